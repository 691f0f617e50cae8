// Stand-in for Google Play Billing: a product for sale. The stand-in sells nothing, so none is ever made.
package com.android.billingclient.api;

import java.util.List;

public abstract class ProductDetails {
  public abstract String getProductId();

  public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

  public abstract static class SubscriptionOfferDetails {
    public abstract String getOfferToken();

    public abstract PricingPhases getPricingPhases();
  }

  public abstract static class PricingPhases {
    public abstract List<PricingPhase> getPricingPhaseList();
  }

  public abstract static class PricingPhase {
    public abstract String getFormattedPrice();
  }
}
