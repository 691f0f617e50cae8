/*
 * Robolectric tests cover EqualizerService's lifecycle. A start with a preset builds and enables
 * an Equalizer, runs in the foreground with a media-playback notification that opens MainActivity,
 * and sets MainActivity.isServiceRunning. The stop action or destroy then releases the equalizer.
 * The private equalizer field is read by reflection, and release is detected by a released
 * AudioEffect throwing IllegalStateException when used.
 */
package com.example.volumebooster

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.audiofx.Equalizer
import android.os.Looper
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.services.EqualizerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EqualizerServiceTest {

    /**
     * getDeclaredField throws if the field is missing, and the cast fails if the field holds null.
     */
    private fun equalizerOf(service: EqualizerService) =
        EqualizerService::class.java.getDeclaredField("equalizer").apply { isAccessible = true }.get(service) as Equalizer

    @Test
    fun presetRunsInTheForegroundAndTheStopActionEndsIt() {
        // isServiceRunning is static and outlives a test, so it is reset before the true and false
        // checks below.
        MainActivity.isServiceRunning.value = false
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, EqualizerService::class.java)
            .putExtra("applyPreset", true).putExtra("presetName", "ROCK").putExtra("sessionId", 0)
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1, after create has
        // run.
        val controller = Robolectric.buildService(EqualizerService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val eq = equalizerOf(service)
        assertTrue(eq.enabled)
        // These are ROCK's levels in millibels on the host's five bands. The equalizer screen
        // shows them divided by 100 as 5, 2, -3, -6, -3.
        assertEquals(listOf(500, 200, -300, -600, -300), (0 until eq.numberOfBands).map { eq.getBandLevel(it.toShort()).toInt() })
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, service.foregroundServiceType)
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))
        assertEquals(MainActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertTrue(MainActivity.isServiceRunning.value!!)

        // withIntent replaces the controller's intent, so this second start carries only the stop
        // action.
        controller.withIntent(Intent(app, EqualizerService::class.java).setAction("STOP_FOREGROUND_SERVICES")).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(equalizerOf(service).enabled)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertFalse(MainActivity.isServiceRunning.value!!)
    }

    @Test
    fun aNewStartReleasesTheOldEqualizerAndDestroyReleasesTheLast() {
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, EqualizerService::class.java).putExtra("applyPreset", true).putExtra("presetName", "POP")
        val controller = Robolectric.buildService(EqualizerService::class.java, start).create().startCommand(0, 1)
        val first = equalizerOf(controller.get())
        // startCommand repeats the same intent, so the service builds a second equalizer and the
        // first must already be released.
        controller.startCommand(0, 2)
        assertThrows(IllegalStateException::class.java) { first.enabled }
        val second = equalizerOf(controller.get())
        assertTrue(second.enabled)

        // Stopped without the stop action, as the app's EqualizerService.stopService does.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // destroy alone releases the last equalizer and marks the service as disabled and not
        // running.
        assertThrows(IllegalStateException::class.java) { second.enabled }
        assertTrue(EqualizerService.hasBeenDisabled.value!!)
        assertFalse(MainActivity.isServiceRunning.value!!)
    }
}
