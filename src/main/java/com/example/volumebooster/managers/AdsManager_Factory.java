/*
 * Supplies AdsManager instances to Dagger: get resolves a Context and a PreferencesManager from
 * the two stored providers and hands both to the AdsManager constructor through newInstance.
 */
package com.example.volumebooster.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManager_Factory implements Factory<AdsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  public AdsManager_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AdsManager get() {
    // Resolves both providers again on every call and constructs a new AdsManager each time; any
    // reuse depends on the caller keeping the instance.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get());
  }

  public static AdsManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new AdsManager_Factory(contextProvider, preferenceManagerProvider);
  }

  /**
   * Static path that skips the providers and takes dependencies that are already resolved.
   */
  public static AdsManager newInstance(Context context, PreferencesManager preferenceManager) {
    return new AdsManager(context, preferenceManager);
  }
}
