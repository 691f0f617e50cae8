/*
 * Robolectric tests cover the speaker-cleaning flow: choosing a mode in SelectModeActivity,
 * playing its raw sound in AutoCleanSpeakerActivity with rotating hints and progress, and
 * CompleteCleanActivity's countdown, which differs for free and premium users. Each screen is
 * launched by hand through start, using the intent the previous screen recorded. The main looper
 * clock is advanced with idle so that timers and playback reach their deadlines. The mode sounds
 * must be registered with the media player before a cleaning screen starts, and owned purchases
 * are reset after each test.
 */
package com.example.volumebooster

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.example.volumebooster.activities.AutoCleanSpeakerActivity
import com.example.volumebooster.activities.CompleteCleanActivity
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.activities.PremiumProActivity
import com.example.volumebooster.activities.SelectModeActivity
import com.example.volumebooster.adapter.ModScreenRvAdapter
import com.example.volumebooster.utils.Constants
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class AutoCleaningTest {

    @After
    fun tearDown() {
        BillingClient.resetForTest()
    }

    /**
     * idle() runs only the tasks due now; a positive ms also moves the clock forward, running
     * delayed tasks such as the hint rotation and the end of playback.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The raw mode_N sounds, 10 s each, as the host's media player knows them. */
    private fun registerModeSounds() {
        val pkg = RuntimeEnvironment.getApplication().packageName
        for (res in intArrayOf(R.raw.mode_1, R.raw.mode_2, R.raw.mode_3, R.raw.mode_4, R.raw.mode_5)) {
            // MediaInfo(10000, 0) gives a 10000 ms duration and no preparation delay. The URI must
            // match the one the activity passes to its player, or the media player has no info for
            // that source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://$pkg/$res"), MediaInfo(10000, 0))
        }
    }

    /**
     * setClass points the intent at cls, so both an empty Intent and one read from
     * nextStartedActivity can launch the screen; setup then runs it to resumed.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    private fun selectMode(): SelectModeActivity {
        val select = start(SelectModeActivity::class.java, Intent())
        // Lets posted work, such as filling the list, run before any rows are read.
        idle()
        return select
    }

    /** The list scrolls itself a little on opening: bring the row into view before use. */
    private fun row(select: SelectModeActivity, position: Int): View {
        val list = select.findViewById<RecyclerView>(R.id.modsRv)
        // Stopping the self-scroll first keeps it from moving the list after scrollToPosition. The
        // !! below fails the test if the row still isn't laid out.
        list.stopScroll()
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun modeOnePlaysItsSoundAndCompletionOpensTheCompleteScreen() {
        registerModeSounds()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reading the intent here removes it, so the read after the clean_speaker click gets the
        // intent that click started.
        shadowOf(main).nextStartedActivity // PremiumProActivity on top for a free user
        main.findViewById<View>(R.id.spkCleaner).performClick()
        idle()
        assertOnScreenIn(main.supportFragmentManager.findFragmentByTag("f5")!!.requireView(), main.findViewById<View>(R.id.clean_speaker))
        main.findViewById<View>(R.id.clean_speaker).performClick()
        val toSelect = shadowOf(main).nextStartedActivity
        assertEquals(SelectModeActivity::class.java.name, toSelect.component!!.className)

        val select = start(SelectModeActivity::class.java, toSelect)
        idle()
        // Row 0 is the first mode and carries the first title and description strings.
        val first = row(select, 0)
        assertEquals(select.getString(R.string.mode_title1_text), first.findViewById<TextView>(R.id.mode_title).text)
        assertEquals(select.getString(R.string.mode_Dis1_text), first.findViewById<TextView>(R.id.textView10).text)
        // Selecting a free mode passes its name under the lower-case key mode and finishes the
        // chooser.
        first.performClick()
        val toClean = shadowOf(select).nextStartedActivity
        assertEquals("mode_1", toClean.getStringExtra("mode"))
        assertTrue(select.isFinishing)

        val clean = start(AutoCleanSpeakerActivity::class.java, toClean)
        // With no preparation delay registered, the player is already STARTED once setup returns.
        val player = shadowOf(clean.mediaPlayer)
        assertEquals(
            DataSource.toDataSource("android.resource://${clean.packageName}/${R.raw.mode_1}"),
            player.dataSource
        )
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // the three hints take turns every 2 s
        val hints = listOf(R.string.turn_volume_max, R.string.turn_volume_max2, R.string.turn_volume_max3)
            .map { clean.getString(it) }
        val hint = clean.findViewById<TextView>(R.id.changingText)
        idle()
        // Any of the three hints may be showing, so the test reads which one and expects the next
        // one 2 s later, wrapping around: if index 2 shows, index 0 follows.
        val shown = hints.indexOf(hint.text.toString())
        assertTrue(shown >= 0)
        idle(2000)
        assertEquals(hints[(shown + 1) % 3], hint.text.toString())

        // pause and resume through the play icon
        clean.findViewById<View>(R.id.play_icon).performClick()
        // The state is checked only after 1 s of clock, so any work the click posts has already
        // run.
        idle(1000)
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
        clean.findViewById<View>(R.id.play_icon).performClick()
        idle()
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        // back asks first; "No" plays on
        clean.onBackPressed()
        // Back asks through a dialog instead of leaving, and noBtn closes that dialog without
        // stopping the sound.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noBtn).performClick()
        idle(1000)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        val percent = clean.findViewById<TextView>(R.id.percentageText).text.toString().toInt()
        // About 3 of the sound's 10 s have played by here: 4 s of clock minus the paused second.
        // The shown percentage must therefore be mid-way, neither 0 nor complete.
        assertTrue("percentage $percent", percent in 1..99)
        idle(1000)
        // One more second of playback must not leave the progress bar below the percentage read
        // just before.
        assertTrue(clean.findViewById<CircularProgressBar>(R.id.circularProgressBar).progress >= percent)

        // Another 10 s runs the sound past its end. Completion hands the mode on under the
        // upper-case key MODE, unlike the lower-case mode key used to start cleaning.
        idle(10000)
        val toComplete = shadowOf(clean).nextStartedActivity
        assertEquals(CompleteCleanActivity::class.java.name, toComplete.component!!.className)
        assertEquals("mode_1", toComplete.getStringExtra("MODE"))
        assertTrue(clean.isFinishing)
    }

    @Test
    fun cleaningPlaysOnWithTheScreenKeptOnAfterTheUserLeavesAndReturns() {
        registerModeSounds()
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept so that the test can drive pause, stop, restart and resume by
        // hand.
        val controller = Robolectric.buildActivity(AutoCleanSpeakerActivity::class.java,
            Intent(app, AutoCleanSpeakerActivity::class.java).putExtra("mode", "mode_1")).setup()
        val clean = controller.get()
        val player = shadowOf(clean.mediaPlayer)
        idle(1000)
        // Leaving the screen pauses the player rather than stopping or releasing it.
        controller.pause().stop()
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
        // Returning resumes the same player, and the window still has FLAG_KEEP_SCREEN_ON set.
        controller.restart().resume()
        idle(1000)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        assertTrue(clean.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun countdownOffersOopsToAFreeUserAndNextModeToAPremiumUser() {
        registerModeSounds()
        val free = start(CompleteCleanActivity::class.java, Intent().putExtra("MODE", "mode_1"))
        // 10100 ms passes the completion countdown by 100 ms. A free user gets the oops dialog
        // instead of a next screen.
        idle(10100)
        assertNull(shadowOf(free).nextStartedActivity)
        val oops = ShadowDialog.getLatestDialog()
        assertTrue(oops.isShowing)
        // try_previous reruns the same mode_1 and finishes the completion screen.
        oops.findViewById<View>(R.id.try_previous).performClick()
        val again = shadowOf(free).nextStartedActivity
        assertEquals(AutoCleanSpeakerActivity::class.java.name, again.component!!.className)
        assertEquals("mode_1", again.getStringExtra("mode"))
        assertTrue(free.isFinishing)

        // the stop dialog ends a cleaning without the complete screen
        val clean = start(AutoCleanSpeakerActivity::class.java, again)
        clean.findViewById<View>(R.id.stopOrDone).performClick()
        // yesBtn finishes the cleaning screen. The 11 s that follow pass the 10 s sound without
        // the complete screen being opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBtn).performClick()
        assertTrue(clean.isFinishing)
        idle(11000)
        assertNull(shadowOf(clean).nextStartedActivity)

        // With the subscription owned, the same countdown starts the next mode, so mode_1 leads to
        // mode_2.
        BillingClient.ownPurchaseForTest(Constants.ITEM_SKU_PRO_USER_SUB, BillingClient.ProductType.SUBS)
        val premium = start(CompleteCleanActivity::class.java, Intent().putExtra("MODE", "mode_1"))
        idle(10100)
        val next = shadowOf(premium).nextStartedActivity
        assertEquals(AutoCleanSpeakerActivity::class.java.name, next.component!!.className)
        assertEquals("mode_2", next.getStringExtra("mode"))

        // tryOtherModes goes back to the chooser, and go_back_home finishes the screen.
        val other = start(CompleteCleanActivity::class.java, Intent().putExtra("MODE", "mode_3"))
        other.findViewById<View>(R.id.tryOtherModes).performClick()
        assertEquals(SelectModeActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
        val home = start(CompleteCleanActivity::class.java, Intent().putExtra("MODE", "mode_3"))
        home.findViewById<View>(R.id.go_back_home).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun premiumModesAskToWatchAnAdOrBuyUnlessModesAreUnlocked() {
        val select = selectMode()
        // Row 0 is a free mode with its pro badge INVISIBLE; row 1 is premium and shows the badge.
        assertEquals(View.INVISIBLE, row(select, 0).findViewById<View>(R.id.clickToPro).visibility)
        assertEquals(View.VISIBLE, row(select, 1).findViewById<View>(R.id.clickToPro).visibility)
        // a row recycled from a free mode to a premium one gets its pro badge back
        val list = select.findViewById<RecyclerView>(R.id.modsRv)
        val adapter = list.adapter as ModScreenRvAdapter
        // Binding one holder to row 0 and then to row 1 checks that bind sets the badge both ways,
        // rather than keeping a recycled row's old visibility.
        val recycled = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(recycled, 0)
        adapter.onBindViewHolder(recycled, 1)
        assertEquals(View.VISIBLE, recycled.binding.clickToPro.visibility)
        // A locked mode starts nothing and shows the choice dialog. buyPremium opens
        // PremiumProActivity while the chooser stays open.
        row(select, 1).performClick()
        assertNull(shadowOf(select).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.buyPremium).performClick()
        assertEquals(PremiumProActivity::class.java.name, shadowOf(select).nextStartedActivity.component!!.className)
        assertFalse(select.isFinishing)

        // Owning the INAPP modes product is enough without the subscription: row 4 starts mode_5
        // directly, with no dialog.
        BillingClient.ownPurchaseForTest(Constants.ITEM_SKU_PREMIUM_MODES, BillingClient.ProductType.INAPP)
        val unlocked = selectMode()
        row(unlocked, 4).performClick()
        assertEquals("mode_5", shadowOf(unlocked).nextStartedActivity.getStringExtra("mode"))
    }
}
