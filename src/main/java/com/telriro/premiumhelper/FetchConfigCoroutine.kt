/*
 * Requests the config from totoFeature and passes the result, via handle, to a
 * ConfigFetchCallback.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.handle

internal suspend fun PremiumHelper.fetchConfigCoroutine() {
    totoFeature.getConfig()
        .handle(ConfigFetchCallback(this@fetchConfigCoroutine))
}
