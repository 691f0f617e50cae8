/*
 * Sets the billing manager field of a BaseActivity from a Dagger provider. create only wraps the
 * provider in a new injector. Each injectMembers call fetches an instance with get() and passes it
 * to the static injectBillingManagerV5, which can also be called directly with an instance already
 * in hand.
 */
package com.example.volumebooster;

import com.example.volumebooster.managers.BillingManagerV5;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BillingManagerV5> billingManagerV5Provider;

  public BaseActivity_MembersInjector(Provider<BillingManagerV5> billingManagerV5Provider) {
    this.billingManagerV5Provider = billingManagerV5Provider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BillingManagerV5> billingManagerV5Provider) {
    return new BaseActivity_MembersInjector(billingManagerV5Provider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectBillingManagerV5(instance, billingManagerV5Provider.get());
  }

  public static void injectBillingManagerV5(BaseActivity instance,
      BillingManagerV5 billingManagerV5) {
    instance.billingManagerV5 = billingManagerV5;
  }
}
