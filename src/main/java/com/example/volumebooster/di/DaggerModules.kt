/*
 * Declares one public top-level string constant and nothing else.
 */
package com.example.volumebooster.di

const val TAG = "DaggerModules"
