package com.telriro.premiumhelper

import ads.ContestManager
import sc.a_2

/**
 * Logs the contest result and then calls [onDone].
 */
class ContestDoneHandler(private val onDone: (() -> Unit)?) : (ContestManager.Result) -> Unit {
    override fun invoke(it: ContestManager.Result) {
        onContestResult(it)
    }

    private fun onContestResult(it: ContestManager.Result) {
        val code = it.code
        val message = it.message
        a_2.a("On contest done. Code: $code Message: $message")
        // onDone runs after logging; with a null onDone the result is only logged.
        onDone?.invoke()
    }
}
