/*
 * Keeps one BillingClient for its whole life, with itself as both connection and purchase
 * listener. A successful setup starts two queries: owned in-app purchases, which set the feature
 * flags and reach listeners as restored, and product details for nonConsumableKeys, which fill
 * skuDetails. purchase reads skuDetails, so it works only after that second answer, and the
 * outcome of a flow arrives in onPurchasesUpdated. Both purchase paths go through ownedSkus, which
 * keeps only completed purchases whose signature checks out against key.
 */
package billing

import android.app.Activity
import android.content.Context
import android.util.Base64
import android.util.Log
import app.lifecycle.AppConfig
import app.weather.FeatureFlags
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Connects to Play Billing at once. When connected, the owned purchases set the remove-ads and VIP
 * flags (a product not owned turns its flag off), and the products in nonConsumableKeys are listed
 * so that they can be bought.
 */
class BillingServiceImpl(context: Context, private val nonConsumableKeys: List<String>) : BillingService,
    BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Iterated through toList copies, so a listener may add or remove listeners while it is being
     * called.
     */
    private val listeners = mutableListOf<PurchaseServiceListener>()
    /**
     * Filled only by the product-details answer, so it is empty until that arrives. A repeated sku
     * overwrites its entry.
     */
    private val skuDetails = mutableMapOf<String, SkuDetails>()
    private var key: String? = null
    private var loggingEnabled = false
    private val billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    init {
        // The connection answer comes later in onBillingSetupFinished. setKey and
        // addPurchaseListener affect restored purchases only if they are called before it arrives.
        billingClient.startConnection(this)
    }

    override fun setKey(key: String?) {
        this.key = key
    }

    override fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    override fun addPurchaseListener(listener: PurchaseServiceListener) {
        listeners.add(listener)
    }

    override fun removePurchaseListener(listener: PurchaseServiceListener) {
        listeners.remove(listener)
    }

    override fun purchase(activity: Activity, sku: String) {
        val details = skuDetails[sku]
        // Before setup, or before the details answer, the request is dropped with only a log line
        // and listeners hear nothing.
        if (!billingClient.isReady || details == null) {
            log("purchase: $sku is not available yet")
            return
        }
        val result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
        log("purchase: $sku ${result.responseCode} ${result.debugMessage}")
    }

    override fun release() {
        listeners.clear()
        billingClient.endConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        log("setup: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // On a failed setup neither query runs, and both flags stay as they were.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            val owned = ownedSkus(purchases)
            // Flags follow ownership exactly: owning only PREMIUM_ID turns remove-ads off and VIP
            // on.
            FeatureFlags.setRemoveAds(AppConfig.REMOVE_ADS_ID in owned)
            FeatureFlags.setVipFeature(AppConfig.PREMIUM_ID in owned)
            owned.forEach { sku -> listeners.toList().forEach { it.onProductRestored(sku) } }
        }
        // With no keys no details are requested, so purchase never finds a product.
        if (nonConsumableKeys.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setSkusList(nonConsumableKeys).setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) list?.forEach { skuDetails[it.sku] = it }
        }
    }

    override fun onBillingServiceDisconnected() {
        log("disconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        log("purchases updated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // A cancelled or failed flow, or a null list, changes nothing.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        ownedSkus(purchases).forEach { sku ->
            when (sku) {
                AppConfig.REMOVE_ADS_ID -> FeatureFlags.setRemoveAds(true)
                AppConfig.PREMIUM_ID -> FeatureFlags.setVipFeature(true)
            }
            listeners.toList().forEach { it.onProductPurchased(sku) }
        }
    }

    /**
     * Pending purchases are dropped, every sku of a multi-product purchase is kept, and the set
     * removes repeats.
     */
    private fun ownedSkus(purchases: List<Purchase>): Set<String> =
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && isSignatureValid(it) }
            .flatMap { it.skus }.toSet()

    // Without a key, purchases are taken as Play reports them.
    private fun isSignatureValid(purchase: Purchase): Boolean {
        val key = key ?: return true
        // Any error, such as a key or signature that is not valid base64, counts as a failed
        // check, so that purchase is treated as not owned.
        return try {
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            log("purchase signature: $e")
            false
        }
    }

    private fun log(message: String) {
        if (loggingEnabled) Log.d("BillingService", message)
    }
}
