// Stand-in: an ads module type (an ad service).
package ads

import com.telriro.premiumhelper.util.ScreenConfigLoader

abstract class FullScreenAdListener(
    val enabled: Boolean,
    screenConfigLoader: ScreenConfigLoader,
    timeoutMs: Long,
) {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToShow(error: AdFailure) {}
    open fun onAdImpression() {}
    open fun onAdShown() {}
}
