package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.util.ScreenConfigLoader

/**
 * Shows a happy moment's interstitial; [onDone] runs when it closes or fails.
 */
class HappyMomentHelper(private val helper: PremiumHelper) {

    fun show(activity: AppCompatActivity, requestCode: Int, onDone: () -> Unit) {
        helper.adManager.showInterstitial(
            activity,
            AdLoadCallbackAdapter(helper.isAdsEnabled(), ScreenConfigLoader(), AdCallbackAdapter(onDone), 5000),
        )
    }
}
