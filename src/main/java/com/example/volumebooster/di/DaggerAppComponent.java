/*
 * Builds the application graph once per create call. The constructor wires cached providers from
 * the Application instance through the context up to the managers, and inject hands those
 * providers to App's member injector. A DoubleCheck provider builds its object on the first get
 * and returns that same object on later calls.
 */
package com.example.volumebooster.di;

import android.app.Application;
import android.content.Context;

import com.example.volumebooster.App;
import com.example.volumebooster.App_MembersInjector;
import com.example.volumebooster.managers.AdsManager;
import com.example.volumebooster.managers.AdsManager_Factory;
import com.example.volumebooster.managers.BillingManagerV5;
import com.example.volumebooster.managers.BillingManagerV5_Factory;
import com.example.volumebooster.managers.PreferencesManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * AppComponent's implementation. The context, the preferences, billing and ads managers are
 * singletons (DoubleCheck); no activity or fragment injector is bound, so the dispatching
 * injector's maps are empty.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> providesContextProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<BillingManagerV5> billingManagerV5Provider;

  private Provider<AdsManager> adsManagerProvider;

  private DaggerAppComponent(AppModule appModule, Application application) {
    Provider<Application> applicationProvider = InstanceFactory.create(application);
    // The context provider is assigned first because the factories below receive it at creation;
    // built earlier, they would capture a null field.
    this.providesContextProvider = DoubleCheck.provider(
        () -> appModule.providesContext(applicationProvider.get()));
    this.preferencesManagerProvider = DoubleCheck.provider(
        () -> new PreferencesManager(providesContextProvider.get()));
    this.billingManagerV5Provider = DoubleCheck.provider(
        BillingManagerV5_Factory.create(providesContextProvider));
    // AdsManager's factory also takes the cached preferences provider, so the ads code and any
    // other user of that provider share one PreferencesManager.
    this.adsManagerProvider = DoubleCheck.provider(
        AdsManager_Factory.create(providesContextProvider, preferencesManagerProvider));
  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(App arg0) {
    // App gets a new dispatching injector on each get, along with the three cached manager
    // providers.
    App_MembersInjector.create(this::dispatchingAndroidInjectorOfObject, preferencesManagerProvider,
        billingManagerV5Provider, adsManagerProvider).injectMembers(arg0);
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      // Each create builds a new AppModule and a new graph, so these singletons are held per
      // component.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
