package com.telriro.premiumhelper

/**
 * Runs start-up tasks until [complete] is called.
 */
class InitTasks {
    @Volatile
    private var completed = false

    fun complete() {
        completed = true
    }

    suspend fun runTask(task: suspend () -> Unit) {
        if (!completed) task()
    }
}
