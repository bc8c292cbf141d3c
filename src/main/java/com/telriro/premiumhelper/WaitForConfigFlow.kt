/*
 * Returns true once initFlow holds true, suspending until it emits true if needed.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.flow.first

internal suspend fun PremiumHelper.waitForConfigFlow(): Boolean {
    if (!initFlow.value) {
        initFlow.first { it }
    }
    return true
}
