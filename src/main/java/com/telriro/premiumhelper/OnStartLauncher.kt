/*
 * Each invocation launches a GlobalScope coroutine, tied to no lifecycle, that waits for
 * remoteConfig readiness.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class OnStartLauncher(private val helper: PremiumHelper) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch { helper.onStartCoroutine() }
    }
}
