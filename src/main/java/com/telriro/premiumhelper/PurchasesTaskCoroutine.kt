package com.telriro.premiumhelper

/**
 * Coroutine for the purchases step of PremiumHelper init.
 */
internal class PurchasesTaskCoroutine(private val helper: PremiumHelper) {

    suspend fun run() {
        // Returns only when awaitPurchases does; any exception propagates to the caller.
        helper.awaitPurchases()
    }
}
