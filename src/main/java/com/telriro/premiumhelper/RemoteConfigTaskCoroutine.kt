package com.telriro.premiumhelper

/**
 * Coroutine for the remote config step of PremiumHelper init.
 */
internal class RemoteConfigTaskCoroutine(private val helper: PremiumHelper) {

    suspend fun run() {
        // Holds no state; each run delegates wholly to awaitRemoteConfig.
        helper.awaitRemoteConfig()
    }
}
