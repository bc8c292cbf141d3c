/*
 * Acts as a function on ContestManager.Result, so it can be passed wherever a result callback is
 * expected.
 */
package com.telriro.premiumhelper

import ads.ContestManager
import sc.a_2

/**
 * Logs the contest result and then calls [onDone].
 */
class ContestDoneHandler(private val onDone: (() -> Unit)?) : (ContestManager.Result) -> Unit {
    override fun invoke(result: ContestManager.Result) {
        onContestResult(result)
    }

    private fun onContestResult(result: ContestManager.Result) {
        a_2.a("On contest done. Code: ${result.code} Message: ${result.message}")
        // Runs whatever the result code; a null onDone is skipped.
        onDone?.invoke()
    }
}
