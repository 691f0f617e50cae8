/*
 * Follows the 3D sound test from MainActivity's 3D page through ThreeDSoundTestActivity to
 * ThreeDTestCompletedActivity. It does so once for a free user and once for a user who owns the
 * pro subscription. The three raw sounds are registered with ShadowMediaPlayer before each test so
 * the screen can play them. The main looper's clock is moved by hand to drive playback, the time
 * text and the end of a sound. Each started intent is taken from an activity's shadow and used to
 * build the next activity, so the 3D_SOUND extra can be traced from screen to screen.
 */
package com.example.volumebooster

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.activities.PremiumProActivity
import com.example.volumebooster.activities.ThreeDSoundTestActivity
import com.example.volumebooster.activities.ThreeDTestCompletedActivity
import com.example.volumebooster.fragments.ThreeDSoundFragment
import com.example.volumebooster.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThreeDSoundTest {

    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Builds the android.resource URI of a raw sound as a DataSource. Both the registration and
     * the dataSource checks compare against this value, so it must match what the screen gives its
     * player.
     */
    private fun soundSource(resId: Int) =
        DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/$resId")

    @Before
    fun registerSounds() {
        for (resId in listOf(R.raw.three_d_sound1, R.raw.three_d_sound2, R.raw.three_d_sound3)) {
            // MediaInfo(5000, 0) gives each sound a 5000 ms duration and no preparation delay;
            // ShadowMediaPlayer rejects a data source that has no registered info.
            ShadowMediaPlayer.addMediaInfo(soundSource(resId), MediaInfo(5000, 0))
        }
    }

    @After
    fun resetBilling() {
        BillingClient.resetForTest()
    }

    private fun testScreen(intent: Intent): ThreeDSoundTestActivity =
        Robolectric.buildActivity(ThreeDSoundTestActivity::class.java, intent).setup().get()

    @Test
    fun soundOnePlaysToTheCompletedScreenWhichSendsAFreeUserToPremium() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        // A free user gets the premium screen at launch. Reading that intent also removes it from
        // the queue, so the next read sees the test screen's intent.
        assertEquals(PremiumProActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.binding.threeDSound.performClick()
        // After 1 s of looper time the pager is on item 6, and exactly one ThreeDSoundFragment
        // exists.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(6, main.binding.viewPager.currentItem)
        val page = main.supportFragmentManager.fragments.filterIsInstance<ThreeDSoundFragment>().single()
        assertEquals(View.VISIBLE, page.binding.floatInTimeCrown.visibility)

        // A premium sound asks to watch an ad or buy; the free one opens the test. Each card scrolls into view.
        assertOnScreenIn(page.requireView(), page.binding.threeDBeatBalkan)
        assertOnScreenIn(page.requireView(), page.binding.floatInTime)
        // The floatInTime tap only shows the watch-ad-or-buy dialog and starts no activity.
        page.binding.floatInTime.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertOnScreenIn(page.requireView(), page.binding.threeDSurroundHd)
        page.binding.threeDSurroundHd.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ThreeDSoundTestActivity::class.java.name, started.component!!.className)
        // The threeDSurroundHd card passes 3D_SOUND_one, which plays the first raw sound and shows
        // the first selector.
        assertEquals("3D_SOUND_one", started.getStringExtra("3D_SOUND"))

        // The host's clock moves on while the activity is set up: wait from the moment it was created.
        val created = SystemClock.uptimeMillis()
        val test = testScreen(started)
        assertTrue(test.mediaPlayer.isPlaying)
        assertEquals(soundSource(R.raw.three_d_sound1), shadowOf(test.mediaPlayer).dataSource)
        assertEquals(View.VISIBLE, test.binding.test1Selector.visibility)
        // Idling to 2.5 s after creation lands part way through the 5 s sound. The progress lies
        // strictly between 0 and 100, and the time text starts with 00:0 but has moved past 00:00.
        looper.idleFor(Duration.ofMillis(created + 2500 - SystemClock.uptimeMillis()))
        assertTrue(test.binding.musicProgress.progress in 1..99)
        assertEquals("00:0", test.binding.playingTime.text.substring(0, 4))
        assertTrue(test.binding.playingTime.text != "00:00")

        // Three more seconds, about 5.5 s in all, pass the 5000 ms duration. On completion the
        // test screen finishes and hands the same extra to ThreeDTestCompletedActivity.
        looper.idleFor(Duration.ofSeconds(3))
        assertTrue(test.isFinishing)
        val completed = shadowOf(test).nextStartedActivity
        assertEquals(ThreeDTestCompletedActivity::class.java.name, completed.component!!.className)
        assertEquals("3D_SOUND_one", completed.getStringExtra("3D_SOUND"))

        val done = Robolectric.buildActivity(ThreeDTestCompletedActivity::class.java, completed).setup().get()
        // For a free user, testing another sound opens the premium screen and keeps this screen
        // open; home then finishes it.
        done.binding.testAnotherSound.performClick()
        assertEquals(PremiumProActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
        assertFalse(done.isFinishing)
        done.binding.home.performClick()
        assertTrue(done.isFinishing)
    }

    @Test
    fun aPremiumUserSwitchesToSoundTwoInTheChangeDialog() {
        // The pro subscription is owned before the screen is built, so the crown on sound two is
        // already gone at start.
        BillingClient.ownPurchaseForTest(Constants.ITEM_SKU_PRO_USER_SUB, BillingClient.ProductType.SUBS)
        val test = testScreen(Intent(RuntimeEnvironment.getApplication(), ThreeDSoundTestActivity::class.java)
            .putExtra("3D_SOUND", "3D_SOUND_one"))
        assertEquals(View.GONE, test.binding.test2Crown.visibility)
        // The first player is kept here so the test can check that tapping sound two stops it.
        val first = test.mediaPlayer

        test.binding.test2.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Tapping sound two stops the current sound before asking, in a dialog titled
        // change_3d_test, whether to switch.
        assertFalse(first.isPlaying)
        assertEquals(test.getString(R.string.change_3d_test), dialog.findViewById<TextView>(R.id.title).text.toString())
        // Confirming closes the dialog, moves the selector from sound one to sound two and plays
        // the second raw sound, which is read from the screen's current mediaPlayer.
        dialog.findViewById<TextView>(R.id.yes_next).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, test.binding.test2Selector.visibility)
        assertEquals(View.INVISIBLE, test.binding.test1Selector.visibility)
        assertTrue(test.mediaPlayer.isPlaying)
        assertEquals(soundSource(R.raw.three_d_sound2), shadowOf(test.mediaPlayer).dataSource)

        // Six seconds pass the 5000 ms of sound two, so the completed screen gets 3D_SOUND_two.
        looper.idleFor(Duration.ofSeconds(6))
        val completed = shadowOf(test).nextStartedActivity
        assertEquals("3D_SOUND_two", completed.getStringExtra("3D_SOUND"))
        val done = Robolectric.buildActivity(ThreeDTestCompletedActivity::class.java, completed).setup().get()
        // For a premium user, testing another sound opens a test screen for the next sound, three,
        // and finishes the completed screen.
        done.binding.testAnotherSound.performClick()
        val next = shadowOf(done).nextStartedActivity
        assertEquals(ThreeDSoundTestActivity::class.java.name, next.component!!.className)
        assertEquals("3D_SOUND_three", next.getStringExtra("3D_SOUND"))
        assertTrue(done.isFinishing)
    }
}
