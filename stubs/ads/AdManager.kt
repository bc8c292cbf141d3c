// Stand-in: the ads module's manager (an ad service).
package ads

import android.app.Activity
import android.util.Log
import configuration.Configuration

class AdManager(private val configuration: Configuration) {
    suspend fun waitForInitialization() {}

    fun getAdProvider() = configuration.adsProvider

    fun isInterstitialReady() = true

    fun showInterstitial(activity: Activity? = null, listener: FullScreenAdListener? = null) {
        if (listener?.enabled == false) {
            listener.onAdFailedToShow(AdFailure("Ads are disabled"))
            return
        }
        Log.i("AdManager", "Interstitial shown")
        listener?.onAdShown()
        listener?.onAdImpression()
        listener?.onAdClosed()
    }
}
