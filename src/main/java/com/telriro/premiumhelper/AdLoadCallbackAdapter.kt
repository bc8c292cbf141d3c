/*
 * Turns full-screen ad listener events into ShowAdCallback calls, mapping closed to dismissed; a
 * null callback drops every event.
 */
package com.telriro.premiumhelper

import ads.AdFailure
import ads.AdShowError
import ads.FullScreenAdListener
import ads.ShowAdCallback
import com.telriro.premiumhelper.util.ScreenConfigLoader

/**
 * [FullScreenAdListener] that forwards its events to a [ShowAdCallback].
 */
class AdLoadCallbackAdapter(
    enabled: Boolean,
    screenConfigLoader: ScreenConfigLoader,
    private val callback: ShowAdCallback?,
    timeoutMs: Long,
) : FullScreenAdListener(enabled, screenConfigLoader, timeoutMs) {

    override fun onAdClicked() { callback?.onAdClicked() }

    override fun onAdClosed() { callback?.onAdDismissed() }

    override fun onAdFailedToShow(error: AdFailure) {
        // Only the failure message carries over; the error gets code -1 and the fixed string
        // "undefined" as its third argument.
        callback?.onAdFailedToShow(AdShowError(-1, error.message, "undefined"))
    }

    override fun onAdImpression() { callback?.onAdImpression() }

    override fun onAdShown() { callback?.onAdShown() }
}
