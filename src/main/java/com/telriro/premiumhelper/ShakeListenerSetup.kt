package com.telriro.premiumhelper

/**
 * Registers a [ShakeListener] when ads are enabled and an interstitial is ready.
 */
internal class ShakeListenerSetup(private val helper: PremiumHelper) {

    suspend fun run() {
        // Checked once here; if either check fails, no listener is set.
        if (helper.isAdsEnabled() && helper.adManager.isInterstitialReady()) {
            helper.shakeDetector.setListener(ShakeListener(helper))
        }
    }
}
