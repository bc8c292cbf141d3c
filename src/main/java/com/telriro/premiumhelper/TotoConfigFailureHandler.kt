package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.LoadResult
import kotlin.jvm.internal.Ref

/**
 * Toto config callback for a [LoadResult.Failure] result: clears the given flag.
 */
class TotoConfigFailureHandler(private val flag: Ref.BooleanRef) : (LoadResult.Failure) -> Unit {
    override fun invoke(failure: LoadResult.Failure) {
        StartupPerformanceTracker.getInstance().onTotoConfigFinished()
        // Only failures clear the flag. The tracker hears the Toto step finished on both paths.
        flag.element = false
    }
}
