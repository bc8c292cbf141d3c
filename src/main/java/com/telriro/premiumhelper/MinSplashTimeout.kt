package com.telriro.premiumhelper

import kotlinx.coroutines.delay

/**
 * Splashscreen timeout for minimum displaying time
 */
internal suspend fun minSplashTimeout(): Boolean {
    // Minimum splash display of 1500 ms, that is 1.5 seconds.
    delay(1500)
    return true
}
