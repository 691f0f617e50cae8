/*
 * Checks the app start. The Robolectric application is the app's App singleton together with its
 * managers, and SplashActivity opens MainActivity and finishes about five seconds after it is
 * created. This happens both when consent is requested normally and when the consent request
 * fails.
 */
package com.example.volumebooster

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.activities.SplashActivity
import com.example.volumebooster.managers.GoogleMobileAdsConsentManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensMainAfterFiveSecondsWithTheInjectedApp() {
        // RuntimeEnvironment's application is the class named in the manifest, so this cast holds
        // only while that class is App. App.instance, App.mInstance and the managers reached
        // through them must all be the same objects.
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertSame(app.preferenceManager, App.mInstance.preferenceManager)
        assertSame(app.adsManager, App.instance.adsManager)
        assertTrue(app.billingManagerV5 === App.instance.billingManagerV5)

        // The host's clock moves on while the activity is set up: wait from the moment it was created.
        val created = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // At 4.9 s after creation nothing has started and the splash is still open. 200 ms later,
        // at 5.1 s, MainActivity has started and the splash is finishing, so the switch falls
        // within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 4900 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // Leaving the splash leaves App.showInterOnPremium true, the flag that PremiumTest expects
        // the premium close button to clear.
        assertTrue(App.showInterOnPremium)
    }

    @Test
    fun aFailedConsentRequestStillOpensMain() {
        // A ConsentInformation whose update request calls the failure listener at once, with error
        // code 2, and never calls the success listener.
        val refused = object : ConsentInformation() {
            override fun requestConsentInfoUpdate(activity: Activity, params: ConsentRequestParameters,
                onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
                onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener) =
                onFailure.onConsentInfoUpdateFailure(FormError(2, "no consent"))
        }
        // It replaces UserMessagingPlatform's static consentInformation. The static
        // GoogleMobileAdsConsentManager instance is cleared so that the splash does not reuse one
        // made in an earlier test.
        ReflectionHelpers.setStaticField(UserMessagingPlatform::class.java, "consentInformation", refused)
        ReflectionHelpers.setStaticField(GoogleMobileAdsConsentManager::class.java, "instance", null)
        try {
            val created = SystemClock.uptimeMillis()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // A single wait to 5.1 s after creation: the failure path must still reach
            // MainActivity within the same window as a normal start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 5100 - SystemClock.uptimeMillis()))
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
            assertTrue(splash.isFinishing)
        } finally {
            ReflectionHelpers.setStaticField(UserMessagingPlatform::class.java, "consentInformation", null)
            ReflectionHelpers.setStaticField(GoogleMobileAdsConsentManager::class.java, "instance", null)
        }
    }
}
