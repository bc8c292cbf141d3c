// Stand-in: the billing service, always unpaid.
package billing

open class PurchaseHandler {
    open suspend fun hasActivePurchase() = false
}
