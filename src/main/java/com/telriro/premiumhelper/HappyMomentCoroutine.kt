package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

/**
 * Coroutine for the happy moment: waits, shows it, then clears the in-progress
 * state one second later.
 */
internal class HappyMomentCoroutine(
    private val delayMillis: Int,
    private val helper: PremiumHelper,
    private val activity: AppCompatActivity,
    private val requestCode: Int,
    private val onDone: () -> Unit,
) {

    suspend fun run() {
        delay(delayMillis.toLong())
        helper.happyMomentHelper.show(activity, requestCode, onDone)
        // The flag clears about delayMillis + 1000 ms after start, plus the time show takes. For
        // example, 500 gives 1.5 s.
        delay(1000)
        helper.appState.setHappyMomentInProgress(false)
    }
}
