/*
 * Keeps the premium, boost and modes preference flags in line with Play purchases, and exposes the
 * weekly subscription's prices through companion fields. Construction connects to Play and queries
 * both subscription and one-time purchases, then writes every flag from what the query finds.
 * Later purchase updates only turn flags on. subscription needs the product details that
 * oneTimePurchaseDetails caches, so a call made before they are loaded only starts the load.
 */
package com.example.volumebooster.managers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.volumebooster.utils.Constants

/**
 * Play Billing: reads the owned purchases into the premium flags, loads the weekly subscription's
 * prices and starts its purchase.
 */
class BillingManagerV5(private val context: Context) : PurchasesUpdatedListener {

    private val preferencesManager = PreferencesManager(context)
    /**
     * Filled by oneTimePurchaseDetails and keyed by product id; subscription looks the weekly
     * product up here.
     */
    private val productDetailsMap = HashMap<String, ProductDetails>()

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Runs on construction, so the flags are refreshed each time a manager is built.
     */
    init {
        connect { queryOwnedPurchases() }
    }

    private fun connect(onReady: () -> Unit) {
        // When already connected, the action runs at once instead of waiting for a setup callback.
        if (billingClient.isReady) {
            onReady()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onReady()
                } else {
                    Log.d(TAG, "setup: ${billingResult.debugMessage}")
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "billing service disconnected")
            }
        })
    }

    /**
     * Subscriptions and one-time products together decide the flags, so a lapsed subscription
     * takes premium away again.
     */
    private fun queryOwnedPurchases() {
        val owned = ArrayList<Purchase>()
        // The in-app query starts only inside the subscription callback, so both lists are
        // complete before applyPurchases runs. If either query fails, nothing is written.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { subsResult, subs ->
            if (subsResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            owned.addAll(subs)
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { inAppResult, inApp ->
                if (inAppResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
                owned.addAll(inApp)
                applyPurchases(owned, clearMissing = true)
            }
        }
    }

    private fun applyPurchases(purchases: List<Purchase>, clearMissing: Boolean) {
        val products = HashSet<String>()
        for (purchase in purchases) {
            // Pending or unspecified purchases grant nothing and are not acknowledged.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            products.addAll(purchase.products)
            // Each purchase not yet acknowledged is acknowledged here; the result is only logged.
            if (!purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { result -> Log.d(TAG, "acknowledge: ${result.responseCode}") }
            }
        }
        // Owning only the boost product gives premium false, boost true and modes false. Owning
        // the weekly subscription sets all three to true.
        val premium = products.any { it in PREMIUM_PRODUCTS }
        val boost = premium || Constants.ITEM_SKU_BOOST_PRO in products
        val modes = premium || Constants.ITEM_SKU_PREMIUM_MODES in products
        setFlag(PreferencesManager.Key.IS_APP_PREMIUM, premium, clearMissing)
        setFlag(PreferencesManager.Key.IS_BOOST_250, boost, clearMissing)
        setFlag(PreferencesManager.Key.UNLOCK_MODES, modes, clearMissing)
    }

    private fun setFlag(key: PreferencesManager.Key, owned: Boolean, clearMissing: Boolean) {
        // With clearMissing false, a product that is not owned leaves its flag alone. With it
        // true, purchases holding only the modes product write premium false, boost false and
        // modes true.
        if (owned || clearMissing) preferencesManager.put(key, owned)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancel or an error reaches the else branch and changes no flag.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            applyPurchases(purchases, clearMissing = false)
        } else {
            Log.d(TAG, "purchase not completed: ${billingResult.responseCode}")
        }
    }

    /**
     * Loads the subscription's offer; the first pricing phase is the current weekly price and the
     * last one the price after the discount weeks, when there are two.
     */
    fun oneTimePurchaseDetails(productId: String) {
        connect {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            ) { result, detailsList ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
                for (details in detailsList) {
                    productDetailsMap[details.productId] = details
                    // Only the first offer is read. A product with no offer or no phases is still
                    // cached but leaves the prices untouched.
                    val phases = details.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList ?: continue
                    if (phases.isEmpty()) continue
                    premiumPrice = phases.first().formattedPrice
                    // A single-phase offer writes an empty premiumPriceAfterDis, so a value from
                    // an earlier product does not linger.
                    premiumPriceAfterDis = if (phases.size > 1) phases.last().formattedPrice else ""
                }
            }
        }
    }

    /**
     * Starts the purchase of the weekly subscription once its details are known.
     */
    fun subscription(activity: Activity) {
        val details = productDetailsMap[Constants.ITEM_SKU_PRO_USER_SUB]
        if (details == null) {
            Log.d(TAG, "subscription: no product details for ${Constants.ITEM_SKU_PRO_USER_SUB}")
            // Without cached details, this call starts the load and returns; a later call can then
            // launch the flow.
            oneTimePurchaseDetails(Constants.ITEM_SKU_PRO_USER_SUB)
            return
        }
        // Launching needs an offer token, so a product with no offer returns without starting a
        // purchase.
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offerToken)
                        .build()
                )
            ).build()
        // The outcome arrives in onPurchasesUpdated, not here.
        billingClient.launchBillingFlow(activity, params)
    }

    companion object {
        private const val TAG = "BillingManagerV5"

        private val PREMIUM_PRODUCTS = setOf(
            Constants.ITEM_SKU_PRO_USER_SUB,
            Constants.ITEM_SKU_PREMIUM,
            Constants.ITEM_SKU_GET_PREMIUM
        )

        /**
         * Companion fields are shared by every instance and can be read without one; both stay
         * empty until details load.
         */
        var premiumPrice: String = ""
        var premiumPriceAfterDis: String = ""
    }
}
