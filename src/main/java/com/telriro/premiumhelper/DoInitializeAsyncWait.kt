package com.telriro.premiumhelper

import configuration.Configuration
import sc.a_2

/**
 * Waits for the ad manager to finish initializing when asynchronous ad manager
 * initialization is disabled in the configuration.
 */
internal class DoInitializeAsyncWait(private val helper: PremiumHelper) {

    suspend fun run() {
        // Only the disabled case suspends here. With async init enabled, this step returns without
        // waiting on the ad manager.
        if (!helper.configuration.getBoolean(Configuration.AD_MANAGER_ASYNC_INIT)) {
            a_2.h("STARTUP_LOGS").a("AdManager async init disabled. Waiting for initialization to complete")
            helper.adManager.waitForInitialization()
        }
    }
}
