/*
 * Wraps a BillingServiceImpl created at construction and forwards purchase, listener registration
 * and release calls to it. The constructor stores the service, then applies the key and logging
 * flag. Every later call goes through getBillingService, which throws if the public field has
 * since been set to null.
 */
package live.weather.vitality.studio.forecast.widget.billing

import android.app.Activity
import android.content.Context
import billing.BillingService
import billing.BillingServiceImpl
import billing.PurchaseServiceListener

class BillingRepository @JvmOverloads constructor(context: Context, nonConsumableKeys: List<String> = emptyList(), key: String? = null, enableLogging: Boolean = false) {
    @JvmField
    var billingService: BillingService?

    init {
        // Prefers the application context, falling back to the passed context when
        // getApplicationContext returns null.
        billingService = BillingServiceImpl(context.getApplicationContext() ?: context, nonConsumableKeys)
        getBillingService().setKey(key)
        getBillingService().setLoggingEnabled(enableLogging)
    }

    fun getBillingService(): BillingService {
        return this.billingService ?: throw RuntimeException("Call BillingRepository to initialize billing service")
    }

    fun addPurchaseListener(purchaseServiceListener: PurchaseServiceListener) {
        getBillingService().addPurchaseListener(purchaseServiceListener)
    }

    fun release() {
        getBillingService().release()
    }

    fun purchase(activity: Activity, sku: String) {
        getBillingService().purchase(activity, sku)
    }

    fun removePurchaseListener(purchaseServiceListener: PurchaseServiceListener) {
        getBillingService().removePurchaseListener(purchaseServiceListener)
    }
}
