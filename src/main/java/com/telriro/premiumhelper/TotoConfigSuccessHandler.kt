package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

/**
 * Toto config success callback: refreshes the remote config manager and stores the fetch time.
 */
class TotoConfigSuccessHandler(private val helper: PremiumHelper) : (Any) -> Unit {
    override fun invoke(config: Any) {
        // The received value goes unused; only the fact of success matters.
        handleConfigReceived(config)
    }

    private fun handleConfigReceived(config: Any) {
        StartupPerformanceTracker.getInstance().onTotoConfigFinished()
        helper.remoteConfigManager.refresh()
        // Written in wall-clock milliseconds after the refresh, so it reflects the latest success.
        helper.preferences.putLong("toto_get_config_timestamp", System.currentTimeMillis())
    }
}
