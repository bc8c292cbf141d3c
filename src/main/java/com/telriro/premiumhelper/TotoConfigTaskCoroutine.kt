package com.telriro.premiumhelper

/**
 * Coroutine for the Toto config step of PremiumHelper init.
 */
internal class TotoConfigTaskCoroutine(private val helper: PremiumHelper) {

    suspend fun run(): Boolean {
        // Passes the Boolean from awaitTotoConfig through unchanged to the caller.
        return helper.awaitTotoConfig()
    }
}
