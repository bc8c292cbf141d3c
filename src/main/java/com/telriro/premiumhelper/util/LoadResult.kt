package com.telriro.premiumhelper.util

/**
 * A loaded value, or the error that stopped the load.
 */
sealed class LoadResult<out T> {
    class Success<T>(val value: T) : LoadResult<T>()

    class Failure(val error: Throwable) : LoadResult<Nothing>()
}
