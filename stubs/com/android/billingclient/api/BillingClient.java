// Stand-in for Google Play Billing (not served by Maven Central). It answers unpaid: no products are for sale and
// no purchase is owned. Only a test's own call to ownPurchaseForTest adds an owned purchase; the stand-in then
// reports it to every client's PurchasesUpdatedListener, as Play does for a purchase made elsewhere.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
  public static final class BillingResponseCode {
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int OK = 0;
  }

  public static final class ProductType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";
  }

  private static final List<Purchase> owned = new ArrayList<>();
  private static final List<BillingClient> clients = new ArrayList<>();

  private final PurchasesUpdatedListener listener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
    clients.add(this);
  }

  /** For tests only: the user now owns productId (of the given type). */
  public static void ownPurchaseForTest(String productId, String productType) {
    Purchase purchase = new Purchase(productId, productType, "token-" + productId);
    owned.add(purchase);
    for (BillingClient client : new ArrayList<>(clients)) {
      client.listener.onPurchasesUpdated(ok(), new ArrayList<>(Collections.singletonList(purchase)));
    }
  }

  /** For tests only: forget every owned purchase and client. */
  public static void resetForTest() {
    owned.clear();
    clients.clear();
  }

  private static BillingResult ok() {
    return new BillingResult(BillingResponseCode.OK, "");
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public boolean isReady() {
    return ready;
  }

  public void startConnection(BillingClientStateListener stateListener) {
    ready = true;
    stateListener.onBillingSetupFinished(ok());
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    List<Purchase> result = new ArrayList<>();
    for (Purchase purchase : owned) {
      if (purchase.productType.equals(params.productType)) {
        result.add(purchase);
      }
    }
    responseListener.onQueryPurchasesResponse(ok(), result);
  }

  public void queryProductDetailsAsync(QueryProductDetailsParams params,
      ProductDetailsResponseListener responseListener) {
    responseListener.onProductDetailsResponse(ok(), new ArrayList<>());
  }

  /** Nothing is for sale, so the flow ends unpaid. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    BillingResult result = new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item unavailable");
    listener.onPurchasesUpdated(result, null);
    return result;
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params,
      AcknowledgePurchaseResponseListener responseListener) {
    for (Purchase purchase : owned) {
      if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
        purchase.acknowledged = true;
      }
    }
    responseListener.onAcknowledgePurchaseResponse(ok());
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }
}
