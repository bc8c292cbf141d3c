package com.telriro.premiumhelper.ui.settings.secret

import billing.PurchaseHandler
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.util.ShakeDetector

/**
 * What the secret screen works on.
 */
class PhSecretScreenManager(
    val settingsStore: Preferences,
    val purchaseHandler: PurchaseHandler,
    val shakeDetector: ShakeDetector,
)
