package billing

import android.app.Activity

/** The app's side of Play Billing: the owned products and the purchase flow. */
interface BillingService {
    /** The app's licence key (base64 RSA public key) that purchases are verified with. */
    fun setKey(key: String?)

    fun setLoggingEnabled(enabled: Boolean)

    fun addPurchaseListener(listener: PurchaseServiceListener)

    fun removePurchaseListener(listener: PurchaseServiceListener)

    fun purchase(activity: Activity, sku: String)

    fun release()
}
