package com.telriro.premiumhelper

/**
 * Whether a happy moment is in progress.
 */
class AppState {
    @Volatile
    private var happyMomentInProgress = false

    fun setHappyMomentInProgress(inProgress: Boolean) {
        happyMomentInProgress = inProgress
    }

    fun isHappyMomentInProgress() = happyMomentInProgress

    fun initialize() = setHappyMomentInProgress(false)
}
