/*
 * Sends named events without parameters to Firebase Analytics, using one instance obtained when
 * this object is first accessed.
 */
package com.example.volumebooster.managers

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsManager {
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    fun logEvent(eventName:String) {
        firebaseAnalytics.logEvent(eventName, null)
    }

}
