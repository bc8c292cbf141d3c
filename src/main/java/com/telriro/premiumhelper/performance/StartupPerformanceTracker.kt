package com.telriro.premiumhelper.performance

import android.os.Process
import android.os.SystemClock
import sc.a_2

/**
 * Logs when, after the process started, each startup step finished.
 */
object StartupPerformanceTracker {
    fun getInstance() = this

    fun onTotoConfigFinished() {
        val ms = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
        a_2.h("STARTUP_LOGS").a("Toto config finished in $ms ms")
    }
}
