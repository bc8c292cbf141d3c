package com.telriro.premiumhelper

/**
 * Coroutine for the Testy config step of PremiumHelper init.
 */
internal class TestyConfigTaskCoroutine(private val helper: PremiumHelper) {

    suspend fun run() {
        // Exceptions from awaitTestyConfig are not caught here and reach the caller.
        helper.awaitTestyConfig()
    }
}
