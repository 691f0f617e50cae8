package com.example.volumebooster

import android.os.Looper
import android.os.SystemClock
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.activities.SplashActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensMainAfterFiveSecondsWithTheInjectedApp() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertSame(app.preferenceManager, App.mInstance.preferenceManager)
        assertSame(app.adsManager, App.instance.adsManager)
        assertTrue(app.billingManagerV5 === App.instance.billingManagerV5)

        // The host's clock moves on while the activity is set up: wait from the moment it was created.
        val created = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 4900 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(App.showInterOnPremium)
    }
}
