/*
 * Suspends until the helper's remoteConfig reports it is ready.
 */
package com.telriro.premiumhelper

internal suspend fun PremiumHelper.onStartCoroutine() {
    remoteConfig.awaitReady()
}
