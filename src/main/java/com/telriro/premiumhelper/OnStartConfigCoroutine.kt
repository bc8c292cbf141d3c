/*
 * Runs the config fetch as a task of the helper's initTasks.
 */
package com.telriro.premiumhelper

internal suspend fun PremiumHelper.onStartConfigCoroutine() {
    initTasks.runTask { fetchConfigCoroutine() }
}
