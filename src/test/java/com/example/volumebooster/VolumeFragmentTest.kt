/*
 * Checks MainActivity's volume page for a free user and, in the knob test, with the pro
 * subscription owned. The tests cover the level buttons, the rotary knob, mute and the locked
 * levels. Each test builds the page through volumePage, which also gives the music stream 100
 * steps. Three outputs are then read side by side: the knob and progress bar, the stream volume
 * from AudioManager, and the LoudnessEnhancer gain read by reflection. selectorsShown names the
 * levels whose selectors are visible, so the mapping from a setting to a level can be checked by
 * label.
 */
package com.example.volumebooster

import android.content.Context
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Looper
import android.os.Vibrator
import android.view.View
import com.android.billingclient.api.BillingClient
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.activities.PremiumProActivity
import com.example.volumebooster.fragments.VolumeFragment
import com.example.volumebooster.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VolumeFragmentTest {

    /**
     * These are lateinit fields filled in by volumePage, so each test must call volumePage before
     * it reads them.
     */
    private lateinit var activity: MainActivity
    private lateinit var audioManager: AudioManager

    /** MainActivity as the app opens it (page 0 is the volume page), on a device with 100 volume steps. */
    private fun volumePage(): VolumeFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the start-up work, including the start of the premium screen. Reading that
        // intent removes it from the queue, so later reads see only intents the test causes.
        shadowOf(Looper.getMainLooper()).idle()
        // A user who is not premium gets the premium screen on top at start.
        assertEquals(PremiumProActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The maximum is set after the page is built, and the page uses whatever maximum is
        // current at each change; the later switch to 15 steps relies on this.
        shadowOf(audioManager).setStreamMaxVolume(100)
        return activity.supportFragmentManager.fragments.filterIsInstance<VolumeFragment>().single()
    }

    private fun click(view: View) {
        // The looper is idled after each click so that any work the click posts has run before the
        // assertions.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun streamVolume() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    /**
     * The gain of the page's LoudnessEnhancer. The host neither lists live effects nor keeps their session on
     * SDK 35, so the enhancer is read from the page's private field.
     */
    private fun gain(page: VolumeFragment): Int {
        val field = VolumeFragment::class.java.getDeclaredField("loudnessEnhancer").apply { isAccessible = true }
        // targetGain is a float in millibels, and toInt drops any fraction, so whole numbers such
        // as 600 can be compared.
        return (field.get(page) as LoudnessEnhancer).targetGain.toInt()
    }

    private fun selectorsShown(page: VolumeFragment): List<String> = with(page.binding) {
        // Labels come back in the fixed order from 30 to 250; an empty list means no selector is
        // shown.
        listOf(
            "30" to i30PercentSelector, "50" to i50PercentSelector, "100" to i100PercentSelector,
            "150" to i150PercentSelector, "200" to i200PercentSelector, "250" to i250PercentSelector
        ).filter { it.second.visibility == View.VISIBLE }.map { it.first }
    }

    @After
    fun resetBilling() {
        BillingClient.resetForTest()
    }

    @Test
    fun levelButtonsSetKnobStreamGainAndTheirSelector() {
        val page = volumePage()

        click(page.binding.i30Percent)
        assertEquals(30, page.binding.knob.state)
        assertEquals(30f, page.binding.progressBar.progress)
        assertEquals(30, streamVolume())
        assertEquals(600, gain(page))
        assertEquals(listOf("30"), selectorsShown(page))

        // The knob value and the stream level can differ: 50 % sets the knob to 50 but the stream
        // to 60 of 100 steps, with a gain of 1000.
        click(page.binding.i50Percent)
        assertEquals(50, page.binding.knob.state)
        assertEquals(60, streamVolume())
        assertEquals(1000, gain(page))
        assertEquals(listOf("50"), selectorsShown(page))

        // The levels are shares of the stream's steps: 30 % of 15 steps is 5.
        shadowOf(audioManager).setStreamMaxVolume(15)
        click(page.binding.i30Percent)
        assertEquals(5, streamVolume())
    }

    @Test
    fun lockedLevelsOpenTheWatchAdOrBuyDialogAndBuyingDropsToTheFallback() {
        val page = volumePage()
        // The test starts from the 30 level so that a fallback can be told apart from a level that
        // was left unchanged.
        click(page.binding.i30Percent)

        // Watching an ad: the ad stand-in serves none, so the level is not applied.
        click(page.binding.i250Percent)
        val adDialog = ShadowDialog.getLatestDialog()
        assertTrue(adDialog.isShowing)
        click(adDialog.findViewById<View>(R.id.watchAdAndContinue)!!)
        assertFalse(adDialog.isShowing)
        assertEquals(activity.getString(R.string.reward_ad_not), ShadowToast.getTextOfLatestToast())
        // The refused level changes nothing: the 30 selector and the 30 stream steps stay.
        assertEquals(listOf("30"), selectorsShown(page))
        assertEquals(30, streamVolume())

        // Buy premium: the premium screen opens and the page drops to the fallback level.
        click(page.binding.i150Percent)
        val buyDialog = ShadowDialog.getLatestDialog()
        // The 150 tap shows a new dialog object, not the one that was closed.
        assertTrue(buyDialog !== adDialog && buyDialog.isShowing)
        click(buyDialog.findViewById<View>(R.id.buyPremium)!!)
        assertFalse(buyDialog.isShowing)
        // This intent comes from the buy tap, because volumePage already removed the launch intent
        // from the queue.
        assertEquals(PremiumProActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.openPremiumAuto)
        // The fallback sets the knob to 0 and the gain to 100 and hides every selector, but leaves
        // the stream at 30 steps.
        assertEquals(0, page.binding.knob.state)
        assertEquals(30, streamVolume())
        assertEquals(100, gain(page))
        assertEquals(emptyList<String>(), selectorsShown(page))
    }

    @Test
    fun knobRangesMapToGainsAndLockedRangesFallBackUntilBoostIsBought() {
        val page = volumePage()
        val knob = page.binding.knob
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // setState alone, with no touch, updates the page and vibrates. A knob value of 40 falls
        // in the 30 level, with a gain of 600.
        knob.setState(40)
        assertTrue(shadowOf(vibrator).isVibrating)
        assertEquals(40f, page.binding.progressBar.progress)
        assertEquals(600, gain(page))
        assertEquals(listOf("30"), selectorsShown(page))

        knob.setState(120)
        assertEquals(1000, gain(page))
        assertEquals(listOf("50"), selectorsShown(page))

        // For a free user the knob is pulled back from 150 to 120, yet the gain and the selector
        // follow the 100 level.
        knob.setState(150)
        assertEquals(120, knob.state)
        assertEquals(3000, gain(page))
        assertEquals(listOf("100"), selectorsShown(page))

        // 210 is also pulled back to 120. The stream gets 80 of 100 steps, while the gain stays at
        // 3000 and the selector shows 50.
        knob.setState(210)
        assertEquals(120, knob.state)
        assertEquals(80, streamVolume())
        assertEquals(3000, gain(page))
        assertEquals(listOf("50"), selectorsShown(page))

        // A bought subscription sets IS_BOOST_250 through the app's billing manager.
        BillingClient.ownPurchaseForTest(Constants.ITEM_SKU_PRO_USER_SUB, BillingClient.ProductType.SUBS)
        // Once the subscription is owned, 210 is kept, with a gain of 7500 and the 200 selector.
        // 250 then reaches all 100 steps and a gain of 10000.
        knob.setState(210)
        assertEquals(210, knob.state)
        assertEquals(7500, gain(page))
        assertEquals(listOf("200"), selectorsShown(page))

        knob.setState(250)
        assertEquals(100, streamVolume())
        assertEquals(10000, gain(page))
        assertEquals(listOf("250"), selectorsShown(page))
    }

    @Test
    fun muteTogglesKnobStreamAndIcon() {
        val page = volumePage()
        click(page.binding.i50Percent)

        // Muting from the 50 level sets the knob, bar and stream to zero and shows the mute icon,
        // which is checked by the drawable's resource id.
        click(page.binding.mute)
        assertEquals(0, page.binding.knob.state)
        assertEquals(0f, page.binding.progressBar.progress)
        assertEquals(0, streamVolume())
        assertEquals(R.drawable.mute_speaker_icon, shadowOf(page.binding.muteIcon.drawable).createdFromResId)

        // Unmuting does not restore the 50 level: the knob and stream come back at 10, and no
        // selector is shown.
        click(page.binding.mute)
        assertEquals(10, page.binding.knob.state)
        assertEquals(10, streamVolume())
        assertEquals(R.drawable.un_mute_icon, shadowOf(page.binding.muteIcon.drawable).createdFromResId)
        assertEquals(emptyList<String>(), selectorsShown(page))
    }
}
