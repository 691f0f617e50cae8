/*
 * Declares an empty abstract Dagger module that contributes no bindings.
 */
package com.example.volumebooster.di

import dagger.Module

@Module
abstract class UiComponentModule()
