/*
 * Declares the singleton-scoped graph that injects App from the Android injection module,
 * AppModule and UiComponentModule. Its factory takes the Application as a bound instance.
 */
package com.example.volumebooster.di

import android.app.Application
import com.example.volumebooster.App
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

/**
 * The application's graph. Its implementation, DaggerAppComponent, is written out by hand.
 */
@Singleton
@Component(modules = [AndroidInjectionModule::class, AppModule::class, UiComponentModule::class])
interface AppComponent : AndroidInjector<App> {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): AppComponent
    }
}
