/*
 * Runs secret-screen setup, then app-state initialization, before building the screen's manager.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.ui.settings.secret.PhSecretScreenManager

/**
 * Sets up the secret screen and creates its [PhSecretScreenManager].
 */
internal class SecretScreenInit(private val helper: PremiumHelper) {

    suspend fun run(): PhSecretScreenManager {
        helper.setupSecretScreen()
        helper.appState.initialize()
        // The manager is built only after both setup calls return, from three components of the
        // helper.
        return PhSecretScreenManager(
            helper.settingsStore,
            helper.purchaseHandler,
            helper.shakeDetector,
        )
    }
}
