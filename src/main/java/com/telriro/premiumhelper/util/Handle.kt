/*
 * Sends a LoadResult to its success or failure callback; failures are ignored by default.
 */
package com.telriro.premiumhelper.util

fun <T> LoadResult<T>.handle(onSuccess: (T) -> Unit, onFailure: (LoadResult.Failure) -> Unit = {}) {
    when (this) {
        is LoadResult.Success -> onSuccess(value)
        is LoadResult.Failure -> onFailure(this)
    }
}
