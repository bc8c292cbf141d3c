package com.telriro.premiumhelper

import ads.AdShowError
import ads.ShowAdCallback

/**
 * [ShowAdCallback] that calls [onDone] when the ad is dismissed or fails to show.
 */
class AdCallbackAdapter(private val onDone: (() -> Unit)?) : ShowAdCallback() {
    override fun onAdDismissed() {
        onDone?.invoke()
    }

    /**
     * Failure to show is treated like dismissal, so onDone runs either way.
     */
    override fun onAdFailedToShow(error: AdShowError) {
        onDone?.invoke()
    }
}
