package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.ShakeDetector
import configuration.Configuration

/**
 * Shows an interstitial on shake when AppLovin is the ads provider.
 */
class ShakeListener(private val helper: PremiumHelper): ShakeDetector.Listener {
    override fun onShake() {
        // Shakes under any other ads provider are ignored and no interstitial is shown.
        if (helper.adManager.getAdProvider() == Configuration.AdsProvider.APPLOVIN) {
            helper.adManager.showInterstitial()
        }
    }
}
