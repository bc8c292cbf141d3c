// Stand-in: an ads module type (an ad service).
package ads

abstract class ShowAdCallback {
    open fun onAdClicked() {}
    open fun onAdDismissed() {}
    open fun onAdFailedToShow(error: AdShowError) {}
    open fun onAdImpression() {}
    open fun onAdShown() {}
}
