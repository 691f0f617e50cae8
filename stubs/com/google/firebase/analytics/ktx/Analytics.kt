/*
 * Stand-in for the Firebase Analytics KTX extension: Firebase.analytics is one process-wide
 * FirebaseAnalytics, made on first use without a Firebase app.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val sharedAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics() }

val Firebase.analytics: FirebaseAnalytics
    get() = sharedAnalytics
