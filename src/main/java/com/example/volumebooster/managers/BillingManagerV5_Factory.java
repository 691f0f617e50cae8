/*
 * Supplies BillingManagerV5 instances to Dagger, building each one from a Context taken from the
 * stored provider.
 */
package com.example.volumebooster.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManagerV5_Factory implements Factory<BillingManagerV5> {
  private final Provider<Context> contextProvider;

  public BillingManagerV5_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingManagerV5 get() {
    // Each call asks the provider for a Context and constructs a new BillingManagerV5; this
    // factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static BillingManagerV5_Factory create(Provider<Context> contextProvider) {
    return new BillingManagerV5_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context the caller has already resolved.
   */
  public static BillingManagerV5 newInstance(Context context) {
    return new BillingManagerV5(context);
  }
}
