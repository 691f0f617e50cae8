/*
 * Fills the four dependency fields of an App instance from Dagger providers. The constructor, or
 * the static create, stores one provider per dependency. injectMembers then calls get() on each
 * provider in a fixed order: it first passes the dispatching Android injector to the
 * DaggerApplication base-class injector, then assigns the preferences, billing and ads managers
 * through the static inject methods. Those static methods write straight to fields on App, so a
 * caller that already holds instances can set them without any provider.
 */
package com.example.volumebooster;

import com.example.volumebooster.managers.AdsManager;
import com.example.volumebooster.managers.BillingManagerV5;
import com.example.volumebooster.managers.PreferencesManager;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<BillingManagerV5> billingManagerV5Provider;

  private final Provider<AdsManager> adsManagerProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<BillingManagerV5> billingManagerV5Provider,
      Provider<AdsManager> adsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.billingManagerV5Provider = billingManagerV5Provider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<BillingManagerV5> billingManagerV5Provider,
      Provider<AdsManager> adsManagerProvider) {
    return new App_MembersInjector(androidInjectorProvider, preferenceManagerProvider, billingManagerV5Provider, adsManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The base-class field is set before App's own fields. Whether each get() call here returns a
    // new or a shared instance depends on how Dagger bound that provider.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectBillingManagerV5(instance, billingManagerV5Provider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectPreferenceManager(App instance, PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectBillingManagerV5(App instance, BillingManagerV5 billingManagerV5) {
    instance.billingManagerV5 = billingManagerV5;
  }

  public static void injectAdsManager(App instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
