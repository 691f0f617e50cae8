/*
 * Dagger module that provides the Application as the Context binding, created once per component
 * as a singleton.
 */
package com.example.volumebooster.di

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
 class AppModule {
    @Provides
    @Singleton
   fun providesContext(application: Application): Context {
        return application
    }
}
