/*
 * Handles a fetched config: completes the helper's initTasks, stores the fetch time in
 * preferences, then notifies remoteConfig.
 */
package com.telriro.premiumhelper

internal class ConfigFetchCallback(private val helper: PremiumHelper) : (Any) -> Unit {
    override fun invoke(config: Any) {
        onConfigLoaded(config)
    }

    private fun onConfigLoaded(config: Any) = with(helper) {
        initTasks.complete()

        preferences.putLong("toto_get_config_timestamp", System.currentTimeMillis())
        remoteConfig.onConfigFetched()
    }
}
