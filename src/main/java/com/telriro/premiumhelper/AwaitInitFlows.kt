/*
 * Suspends until both init deferreds complete and returns their results in argument order.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

internal suspend fun awaitInitFlows(justLoadedInitFlow: Deferred<Boolean>, totoConfigInitFlow: Deferred<Boolean>): List<Boolean> {
    return awaitAll(justLoadedInitFlow, totoConfigInitFlow)
}
