package billing

/** Hears which products the user owns: bought now, or found among earlier purchases. */
interface PurchaseServiceListener {
    fun onProductPurchased(sku: String)

    fun onProductRestored(sku: String)
}
