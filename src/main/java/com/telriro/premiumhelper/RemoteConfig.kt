package com.telriro.premiumhelper

import configuration.Configuration
import kotlinx.coroutines.CompletableDeferred

/**
 * Puts the Toto config over the [Configuration] and tells when it is ready.
 */
class RemoteConfig(private val configuration: Configuration, private val totoFeature: TotoFeature) {
    private val ready = CompletableDeferred<Unit>()

    fun refresh() {
        configuration.remoteParams = totoFeature.config
    }

    fun onConfigFetched() {
        refresh()
        ready.complete(Unit)
    }

    suspend fun awaitReady() = ready.await()
}
