/*
 * Robolectric tests cover the equalizer screens in MainActivity: the power button, preset buttons,
 * band bars and the bass and virtualizer dials on page f1, and the preset cards on page f2. Each
 * action is checked through the EqualizerService start or stop intent it records, read with
 * nextService, and through the labels and bar values it sets. StrengthShadowAudioEffect supplies
 * the strength parameters the host lacks, and only the dial test installs it.
 */
package com.example.volumebooster

import android.content.Intent
import android.media.audiofx.AudioEffect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.adapter.AllPresetsRvAdapter
import com.example.volumebooster.databinding.ItemAllPresetsRvBindingImpl
import com.example.volumebooster.fragments.AllPresetsFragment
import com.example.volumebooster.fragments.EqualizerFragment
import com.example.volumebooster.services.EqualizerService
import com.example.volumebooster.utils.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

/**
 * The host's BassBoost and Virtualizer have no parameters. A device's answer parameter 0 (strength supported, an int)
 * with 1 and parameter 1 (strength, a short) with 0 until one is set.
 */
@Implements(AudioEffect::class)
class StrengthShadowAudioEffect : ShadowAudioEffect() {
    /**
     * Reads the parameter id as an int at offset 0 in native byte order. Id 0 gets a 4-byte int of
     * 1, and any other id gets a zeroed 2-byte buffer, which reads as a short 0.
     */
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
        Optional.of(if (parameter.order(ByteOrder.nativeOrder()).getInt(0) == 0)
            ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0, 1) else ByteBuffer.allocate(2))
}

@RunWith(RobolectricTestRunner::class)
class EqualizerTest {
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the oldest service start recorded for the app, or returns null when none is left.
     */
    private fun nextService(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService

    @Before
    fun openEqualizer() {
        // Reset because the static value outlives a test and the power button's action depends on
        // it.
        MainActivity.isServiceRunning.value = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.equalizer.performClick()
        idle()
        // Drains every start recorded so far, so each test sees only the intents its own clicks
        // send.
        while (nextService() != null) { }
    }

    private fun equalizerFragment() =
        activity.supportFragmentManager.findFragmentByTag("f1") as EqualizerFragment

    /**
     * Each extra's default is the opposite of the expected value, and -1 for the levels, so a
     * missing extra fails the check instead of passing by default. The band keys are listed in bar
     * order, first to fifth.
     */
    private fun assertStarted(custom: Boolean, preset: Boolean, presetName: String, levels: List<Int>) {
        val intent = nextService()!!
        assertEquals(EqualizerService::class.java.name, intent.component!!.className)
        assertEquals(custom, intent.getBooleanExtra("applyEqPresetCustom", !custom))
        assertEquals(preset, intent.getBooleanExtra("applyPreset", !preset))
        assertEquals(presetName, intent.getStringExtra("presetName"))
        assertEquals(levels, listOf("sixtyValue", "twoTenValue", "nineTenValue", "fourteenValue", "thirtyValue")
            .map { intent.getIntExtra(it, -1) })
    }

    @Test
    fun equalizerPagePowerAndPresets() {
        val b = equalizerFragment().binding
        assertEquals(1, activity.binding.viewPager.currentItem)

        // Power on: every band at 100, yellow; power off once the service runs: stopped, gray.
        b.powerBtn.performClick()
        assertStarted(true, false, "Normal", listOf(100, 100, 100, 100, 100))
        assertEquals(ContextCompat.getColorStateList(activity, R.color.ad_btn), b.powerBtn.imageTintList)
        // Setting the flag by hand makes the next click treat the service as running, so that
        // click stops it.
        MainActivity.isServiceRunning.value = true
        b.powerBtn.performClick()
        assertEquals(EqualizerService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService.component!!.className)
        assertEquals(ContextCompat.getColorStateList(activity, R.color.grayColor), b.powerBtn.imageTintList)

        // A preset button starts the service with its preset and sets the bars and the label.
        b.rockBtn.performClick()
        // The preset start still carries 100 for every band. ROCK's applied levels come with its
        // name, 500, 200, -300, -600, -300 in EqualizerServiceTest, and the bars show them divided
        // by 100.
        assertStarted(false, true, "ROCK", listOf(100, 100, 100, 100, 100))
        assertEquals("Rock", b.dropdownMenu.text.toString())
        assertEquals(listOf(5, 2, -3, -6, -3), listOf(b.seekbar1, b.seekbar2, b.seekbar3, b.seekbar4, b.seekbar5).map { it.value })

        // "all presets" opens page 2.
        b.allPresets.performClick()
        idle()
        assertEquals(2, activity.binding.viewPager.currentItem)
    }

    @Test
    @Config(shadows = [StrengthShadowAudioEffect::class])
    fun bassAndVirtualizerDialsReachFullStrengthAtTheirTop() {
        // The @Config above installs StrengthShadowAudioEffect, so BassBoost and Virtualizer
        // report strength as supported.
        val page = equalizerFragment()
        val b = page.binding
        // Each turn replaces the dial's effect; the one it replaces is released.
        fun effect(name: String) = ReflectionHelpers.getField<AudioEffect>(page, name)
        // Turning the dial to 1 first creates an effect to hold on to. Turning it to max then
        // replaces that effect, and the old one throws IllegalStateException because it was
        // released.
        b.controllerBass.setProgress(1)
        val firstBass = effect("bassBoost")
        b.controllerBass.setProgress(b.controllerBass.max)
        // The dial's top maps to strength 1000, the top of the 0 to 1000 strength range of
        // BassBoost and Virtualizer.
        assertEquals(1000, Settings.bassStrength.toInt())
        assertThrows(IllegalStateException::class.java) { firstBass.enabled }
        b.crollerVirtualizer.setProgress(1)
        val firstVirtualizer = effect("virtualizer")
        b.crollerVirtualizer.setProgress(b.crollerVirtualizer.max)
        assertEquals(1000, Settings.virtualizerStrength.toInt())
        assertThrows(IllegalStateException::class.java) { firstVirtualizer.enabled }
    }

    @Test
    fun bandBarsSendCustomLevels() {
        val b = equalizerFragment().binding
        b.rockBtn.performClick()
        // Drains the rock start so that assertStarted reads the intent the touch sends.
        nextService()
        // A touch at the top of the second bar moves it to 15: custom levels are the bars x 100.
        val t = SystemClock.uptimeMillis()
        // The bar must be laid out, or a touch at y 0 has no height to map onto.
        assertTrue(b.seekbar2.height > 0)
        // A single ACTION_DOWN at the top centre is enough to move bar 2 to its maximum of 15.
        b.seekbar2.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.seekbar2.width / 2f, 0f, 0))
        // Worked: bar 2 gives 15 x 100 = 1500, and the other bars keep ROCK's 5, -3, -6, -3 as
        // 500, -300, -600, -300. A custom start names the preset Normal.
        assertStarted(true, false, "Normal", listOf(500, 1500, -300, -600, -300))
        assertEquals("Custom", b.dropdownMenu.text.toString())
        // The activity's twoThirtyValue ends up at bar 2's 15.
        assertEquals(15, activity.twoThirtyValue.value)
    }

    @Test
    fun allPresetsCardsLockProAndApplyFree() {
        equalizerFragment().binding.allPresets.performClick()
        idle()
        val page = activity.supportFragmentManager.findFragmentByTag("f2") as AllPresetsFragment
        // Back on page f2 returns to page 1, and the presets page is then opened again for the
        // card checks.
        page.binding.backBtn.performClick()
        assertEquals(1, activity.binding.viewPager.currentItem)
        equalizerFragment().binding.allPresets.performClick()
        idle()
        val rv = page.binding.rv
        // Thirteen preset cards are laid out in two columns.
        assertEquals(13, rv.adapter!!.itemCount)
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        // Scrolls, then measures and lays out the list by hand, so the holder for the position
        // exists without waiting for a frame.
        fun holder(position: Int): AllPresetsRvAdapter.ModRvViewHolder {
            rv.scrollToPosition(position)
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
            rv.layout(rv.left, rv.top, rv.right, rv.bottom)
            return rv.findViewHolderForAdapterPosition(position) as AllPresetsRvAdapter.ModRvViewHolder
        }

        // A pro card (fifth) shows the crown to a user who is not premium and opens the watch-ad-or-buy dialog.
        val pro = holder(4)
        assertTrue(pro.binding is ItemAllPresetsRvBindingImpl)
        assertEquals(View.VISIBLE, pro.binding.proIcon.visibility)
        // A locked card starts no service and only opens the dialog offering watchAdAndContinue.
        pro.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.watchAdAndContinue))
        assertNull(nextService())
        dialog.dismiss()

        // A free card (third, "Rock") applies its preset and returns to the equalizer.
        val rock = holder(2)
        assertEquals("Rock", rock.binding.presetsName.text.toString())
        assertEquals(View.GONE, rock.binding.proIcon.visibility)
        // A free card sends the ROCK preset start, switches the pager back to page 1 and updates
        // the equalizer page, leaving the fourth bar at ROCK's -6.
        rock.itemView.performClick()
        idle()
        assertStarted(false, true, "ROCK", listOf(100, 100, 100, 100, 100))
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals("Rock", equalizerFragment().binding.dropdownMenu.text.toString())
        assertEquals(-6, activity.fourteenValue.value)
    }
}
