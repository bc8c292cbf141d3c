package com.telriro.premiumhelper

/**
 * First step of [PremiumHelper] initialization: waits for the first stage to complete,
 * then finishes initialization.
 */
internal class DoInitializeFirstStep(private val helper: PremiumHelper) {

    suspend fun run() {
        helper.awaitFirstStep()
        // Runs only after awaitFirstStep returns; if that throws, finishing is skipped.
        helper.finishInitialization()
    }
}
