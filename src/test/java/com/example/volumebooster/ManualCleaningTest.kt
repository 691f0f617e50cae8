/*
 * Checks the manual speaker-cleaning tone generator in two hosts: ManualCleaningActivity, reached
 * from MainActivity's speaker-cleaner page, and ManualCleaningFragment added to MainActivity. A
 * custom AudioTrack shadow records every 16-bit buffer the app writes into a shared list, which is
 * cleared before each test. The shadow can also stall one write to stage a race between two writer
 * threads. Tests turn the dial, start playback and join the app's writer thread, then inspect the
 * recorded samples for length, channel match, amplitude and frequency before checking the stop and
 * done dialogs.
 */
package com.example.volumebooster

import android.media.AudioTrack
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.activities.ManualCleaningActivity
import com.example.volumebooster.fragments.ManualCleaningFragment
import com.sdsmdg.harjot.crollerTest.Croller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ManualCleaningTest.SampleKeepingTrack::class])
class ManualCleaningTest {

    /**
     * Robolectric's AudioTrack drops 16-bit samples (write(ShortArray) gives 0, so play() and
     * pause() then throw); this one takes them as a device does and keeps them for the test.
     */
    @Implements(AudioTrack::class)
    class SampleKeepingTrack : ShadowAudioTrack() {
        /**
         * Replaces the native short write. holdNext is cleared atomically, so only the first write
         * after it is set is held. A held write counts held down, waits up to 1 s for otherWrite,
         * and only then records. Any other write records first and then counts otherWrite down.
         * Returning size reports every sample as written.
         */
        @Implementation
        protected fun native_write_short(data: ShortArray, offset: Int, size: Int, format: Int, blocking: Boolean): Int {
            val holding = holdNext.getAndSet(false)
            if (holding) {
                held.countDown()
                otherWrite.await(1, TimeUnit.SECONDS)
            }
            // Copies only offset to offset + size, so later changes to data do not alter what the
            // test reads.
            written.add(data.copyOfRange(offset, offset + size))
            if (!holding) otherWrite.countDown()
            return size
        }

        companion object {
            /**
             * A copy-on-write list because writes arrive on the app's audio threads while the test
             * thread reads.
             */
            val written = CopyOnWriteArrayList<ShortArray>()
            /** When set, the next write waits (1 s at most) for another write: a slow fill on a busy device. */
            val holdNext = AtomicBoolean()
            /**
             * These are vars, replaced before each race, because a CountDownLatch cannot be raised
             * again once it reaches zero.
             */
            var held = CountDownLatch(1)
            var otherWrite = CountDownLatch(1)
        }
    }

    /** The dial turned twice while the first tone is still being written: the last value's tone stays. */
    private fun assertLastDialValueStays(dial: Croller, thread: () -> Thread?) {
        // Fresh latches come first; holdNext then stalls the 300 Hz write until another write
        // records or 1 s passes. Waiting on held proves the first thread is inside its write
        // before the dial moves to 600. The final check passes only if no 300 Hz buffer is
        // recorded after the 600 Hz one.
        SampleKeepingTrack.held = CountDownLatch(1)
        SampleKeepingTrack.otherWrite = CountDownLatch(1)
        SampleKeepingTrack.holdNext.set(true)
        dial.setProgress(300)
        // thread() is read again after each change, so the thread current after 300 and the one
        // after 600 are joined separately, each for at most 10 s.
        val first = thread()!!
        assertTrue(SampleKeepingTrack.held.await(10, TimeUnit.SECONDS))
        dial.setProgress(600)
        first.join(10000)
        thread()!!.join(10000)
        assertToneHz(600, SampleKeepingTrack.written.last())
    }

    /** One second of stereo frames: a tone of [hz] changes the left channel's sign about 2 x hz times. */
    private fun assertToneHz(hz: Int, tone: ShortArray) {
        // Even indexes hold the left channel of interleaved stereo; each sample maps to true when
        // it is negative.
        val left = (0 until tone.size step 2).map { tone[it] < 0 }
        val signChanges = left.zipWithNext().count { (a, b) -> a != b }
        // A sine of hz over one second crosses zero 2 x hz times, so 440 Hz must give 878 to 882
        // sign changes; the ±2 allows for where the wave starts and stops.
        assertTrue("$signChanges sign changes for $hz Hz", signChanges in 2 * hz - 2..2 * hz + 2)
    }

    @Before
    fun clear() = SampleKeepingTrack.written.clear()

    @Test
    fun dialPlaysAToneAndPlayPauseToggles() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).nextStartedActivity // PremiumProActivity on top for a free user
        main.findViewById<View>(R.id.spkCleaner).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2 tags its page fragments "f" plus the item id, so f5 is the speaker-cleaner
        // page the tab opened.
        assertOnScreenIn(main.supportFragmentManager.findFragmentByTag("f5")!!.requireView(), main.findViewById<View>(R.id.manualCleaningBtn))
        main.findViewById<View>(R.id.manualCleaningBtn).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ManualCleaningActivity::class.java.name, intent.component!!.className)

        val manual = Robolectric.buildActivity(ManualCleaningActivity::class.java, intent).setup().get()
        val dial = manual.findViewById<Croller>(R.id.manualCroller)
        val label = manual.findViewById<TextView>(R.id.tvManualPlayPause)
        val button = manual.findViewById<ImageView>(R.id.play_pause)
        // The dial runs from 0 to 1000, and its progress is shown directly as Hz.
        assertEquals(1000, dial.max)
        dial.setProgress(440)
        assertEquals("440 Hz", manual.findViewById<TextView>(R.id.tv_manual_progress).text.toString())
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        assertEquals("Pause", label.text.toString())
        // Joining the writer thread guarantees its buffer is recorded before it is read.
        manual.thread!!.join(10000)
        val tone = SampleKeepingTrack.written.single()
        // The buffer holds 88,200 samples at two per stereo frame, which makes 44,100 frames.
        assertEquals(88200, tone.size)
        assertTrue((0 until tone.size step 2).all { tone[it] == tone[it + 1] }) // same on both channels
        assertTrue(tone.max() > 32000 && tone.min() < -32000) // a full-scale sine
        assertToneHz(440, tone)

        button.performClick()
        assertEquals("Play", label.text.toString())
        assertLastDialValueStays(dial) { manual.thread }

        // Progress 0 hides the play button. stopOrDone then asks in a dialog, and yes finishes the
        // activity.
        dial.setProgress(0)
        assertEquals(View.INVISIBLE, button.visibility)
        manual.findViewById<View>(R.id.stopOrDone).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBtn).performClick()
        assertTrue(manual.isFinishing)
    }

    @Test
    fun fragmentPlaysAndItsDoneDialogReturnsToTheVolumePage() {
        // nothing in the app shows this fragment: host it in MainActivity, whose page it changes
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = ManualCleaningFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val dial = root.findViewById<Croller>(R.id.manualCroller)
        val label = root.findViewById<TextView>(R.id.tvManualPlayPause)
        dial.setProgress(250)
        assertEquals("250 Hz", root.findViewById<TextView>(R.id.tv_manual_progress).text.toString())
        root.findViewById<View>(R.id.play_pause).performClick()
        assertEquals("Pause", label.text.toString())
        fragment.thread!!.join(10000)
        val tone = SampleKeepingTrack.written.single()
        assertEquals(88200, tone.size)
        assertToneHz(250, tone)
        root.findViewById<View>(R.id.play_pause).performClick()
        assertEquals("Play", label.text.toString())
        assertLastDialValueStays(dial) { fragment.thread }

        // Done followed by yes must send MainActivity's pager to page 0 and reset the dial to 0.
        root.findViewById<View>(R.id.doneBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBtn).performClick()
        assertEquals(0, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(0, dial.progress)
    }
}
