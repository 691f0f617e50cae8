/*
 * Drives MainActivity under Robolectric and checks what a user sees: the tab pages with their
 * icons and titles, back-button paging and the exit dialog, the drawer entries, the premium and
 * e-mail support paths, and the rating bottom sheet. Each test builds the activity through
 * startMain or its own controller, then runs the main looper so posted work finishes before any
 * assertion. Flags on App and MainActivity are reset before every test, and the billing client's
 * test state is reset after each one. Activities the app starts are read from the application's
 * queue one at a time through nextStarted.
 */
package com.example.volumebooster

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.android.billingclient.api.BillingClient
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.activities.PremiumProActivity
import com.example.volumebooster.activities.ThreeDTestCompletedActivity
import com.example.volumebooster.fragments.RatingBottomSheetFragment
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Cast to App because the tests read its preferenceManager; the getter fetches the application
     * again on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * These flags are reached through the class, not an instance, so a value left by one test
     * would carry into the next. With showBottomSheet false, only a test that raises it, as the
     * rating test does through ThreeDTestCompletedActivity, sees the sheet on resume.
     */
    @Before
    fun resetFlags() {
        App.showBottomSheet = false
        App.firstTimeBottomSheet = true
        MainActivity.isServiceRunning.value = false
    }

    /**
     * Runs after every test, so a purchase set with ownPurchaseForTest does not carry over. The
     * other tests expect the free-user launch, which starts PremiumProActivity.
     */
    @After
    fun resetBilling() = BillingClient.resetForTest()

    private fun startMain(): MainActivity {
        // setup() takes the activity through create, start and resume and makes its views visible.
        // The idle that follows lets work posted during launch run before the caller inspects
        // anything.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Runs every task already due on the main looper without moving the clock; delayed tasks need
     * idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The host draws no frames, so the drawer's slide (computeScroll, called from draw) is stepped here. */
    private fun settle(drawer: DrawerLayout) = repeat(40) {
        // Forty steps of 16 ms, one frame each, advance 640 ms of simulated time, so the slide is
        // finished before isDrawerOpen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }

    /**
     * Pops the oldest recorded launch, so each call returns a different intent, a launch not read
     * here is returned by the next call, and null means none are left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Compares resource ids rather than bitmaps; the shadow remembers which drawable resource the
     * image came from.
     */
    private fun iconRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * singleOrNull gives null both when no sheet is attached and when more than one is, so a
     * duplicate sheet also fails assertNotNull.
     */
    private fun ratingSheet(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheetFragment>().singleOrNull()

    @Test
    fun tabsSwitchPagesIconsAndTitleAndTheBannerFindsNoAd() {
        val main = startMain()
        // A free user's launch starts PremiumProActivity, and with no banner loaded the shimmer
        // stays stopped while the shimmer and ad frame stay hidden.
        assertEquals(PremiumProActivity::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(main.binding.shimmerLayout.isShimmerStarted)
        assertEquals(View.GONE, main.binding.shimmerLayout.visibility)
        assertEquals(View.GONE, main.binding.adFrame.visibility)

        val b = main.binding
        // Each entry pairs a tab view, its page index and toolbar title with its icon view and
        // selected drawable; pages 2 and 4 have no tab in this list.
        val tabs = listOf(
            Triple(b.volume, 0, "V-Booster") to (b.volumeBoosterIcon to R.drawable.nav_booster_selected),
            Triple(b.equalizer, 1, "B-Booster") to (b.equalizerIcon to R.drawable.nav_equilizer_selected),
            Triple(b.musicPlayer, 3, "Music") to (b.musicPlayerIcon to R.drawable.nav_music_selected),
            Triple(b.spkCleaner, 5, "Spk Cleaner") to (b.spkCleanerIcon to R.drawable.nav_speaker_cleaner_selected),
            Triple(b.threeDSound, 6, "3D Sound Test") to (b.threeDSoundIcon to R.drawable.nav_three_d_sound_selected),
        )
        // Walking the list backwards starts at the 3D tab and ends on another tab. The check after
        // the loop therefore proves the 3D icon switched back to unselected.
        for ((tab, icon) in tabs.reversed()) {
            tab.first.performClick()
            idle()
            assertEquals(tab.second, b.viewPager.currentItem)
            assertEquals(tab.third, b.toolbar.toolbarTitleTextView.text.toString())
            assertEquals(icon.second, iconRes(icon.first))
        }
        assertEquals(R.drawable.nav_three_d_sound_unselected, iconRes(b.threeDSoundIcon))
    }

    @Test
    fun backStepsThreeToOneFiveToThreeElseOneAndAsksToExitOnPageZero() {
        val main = startMain()
        val pager = main.binding.viewPager
        // Starts on page 6. Back then goes 6 to 5 (the default step of one), 5 to 3, 3 to 1, and 1
        // to 0 (the default step again).
        main.onNavClickHandel("3DSound")
        for (expected in listOf(5, 3, 1, 0)) {
            main.onBackPressed()
            idle()
            assertEquals(expected, pager.currentItem)
        }
        assertEquals("V-Booster", main.binding.toolbar.toolbarTitleTextView.text.toString())
        assertEquals(R.drawable.nav_booster_selected, iconRes(main.binding.volumeBoosterIcon))

        // On page 0, back no longer pages but shows the exit dialog; tapping no must dismiss it
        // and leave the activity running.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        dialog.requireViewById<View>(R.id.noBtn).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun drawerTogglesStoresVibrationAndOpensSupportRatingPolicyAndPremium() {
        val main = startMain()
        // Discards the PremiumProActivity launch from startup so the later reads see only what the
        // drawer starts.
        nextStarted()
        val drawer = main.binding.drawerLayout
        val nav = main.binding.navigationLayout

        main.binding.toolbar.ivNav.performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        main.binding.toolbar.ivNav.performClick()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        nav.switchOnOff.performClick()
        // Each default is the opposite of the expected value, so the read can pass only if the
        // switch stored a value.
        assertFalse(app.preferenceManager.getBoolean(PreferencesManager.Key.IS_VIBRATION, true))
        nav.switchOnOff.performClick()
        assertTrue(app.preferenceManager.getBoolean(PreferencesManager.Key.IS_VIBRATION, false))

        nav.costumerSupport.performClick()
        // For a free user, the support entry leads to PremiumProActivity rather than an e-mail
        // chooser; the premium test covers the other branch.
        assertEquals(PremiumProActivity::class.java.name, nextStarted()!!.component!!.className)
        nav.getPremium.performClick()
        assertEquals(PremiumProActivity::class.java.name, nextStarted()!!.component!!.className)
        nav.privacyPolicy.performClick()
        val policy = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The policy opens as a plain ACTION_VIEW of the URL string resource.
        assertEquals(main.getString(R.string.privacy_policy_url), policy.dataString)

        nav.giveRatting.performClick()
        idle()
        // The drawer's rating entry opens the sheet directly, without the resume flag.
        assertNotNull(ratingSheet(main))
    }

    @Test
    fun premiumUserGetsNoPremiumScreenAndTheEmailPathForSupport() {
        // The pro subscription is marked as owned before launch, and the next assertion requires
        // that startup then starts no activity.
        BillingClient.ownPurchaseForTest(Constants.ITEM_SKU_PRO_USER_SUB, BillingClient.ProductType.SUBS)
        val main = startMain()
        assertNull(nextStarted())
        // As on a device, the system chooser always resolves; with no e-mail app the toast shows.
        fun app(pkg: String) = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "Main" } }
        @Suppress("DEPRECATION")
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), app("android"))
        val support = main.binding.navigationLayout.costumerSupport
        support.performClick()
        // With only the chooser resolvable and nothing answering a mailto SENDTO, the tap shows
        // the no-client toast and starts nothing.
        assertEquals(main.getString(R.string.no_email_client_found), ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())

        @Suppress("DEPRECATION")
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), app("mail"))
        support.performClick()
        // Once an app resolves mailto, the tap starts a chooser that wraps the SENDTO intent, read
        // back from EXTRA_INTENT.
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
    }

    @Test
    fun ratingSheetOpensOnceOnResumeAfterAScreenSetTheFlag() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        // Setting up ThreeDTestCompletedActivity is what raises App.showBottomSheet here, as the
        // next line checks before MainActivity resumes.
        Robolectric.buildActivity(ThreeDTestCompletedActivity::class.java).setup()
        assertTrue(App.showBottomSheet)
        controller.pause().resume()
        // The pause and resume with the flag set must produce the sheet within 250 ms of simulated
        // time, which also runs a delayed show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        val sheet = ratingSheet(main)!!
        val view = sheet.requireView()

        val bar = view.requireViewById<com.willy.ratingbar.RotationRatingBar>(R.id.simpleRatingBar)
        // Two stars show the emoji2 drawable, and a comment chip flips its selected state on each
        // click.
        bar.rating = 2f
        assertEquals(R.drawable.emoji2, iconRes(view.requireViewById(R.id.emoji)))
        val comment = view.requireViewById<View>(R.id.comment3)
        comment.performClick()
        assertTrue(comment.isSelected)
        comment.performClick()
        assertFalse(comment.isSelected)

        bar.rating = 5f
        // Clears earlier launches so the next started intent is the store page.
        shadowOf(app).clearNextStartedActivities()
        view.requireViewById<View>(R.id.Start).performClick()
        idle()
        assertEquals(main.getString(R.string.thanks_message), ShadowToast.getTextOfLatestToast())
        assertEquals("market://details?id=${main.packageName}", nextStarted()!!.dataString)
        assertNull(ratingSheet(main))

        // A second pause and resume, with nothing raising the flag again, opens no sheet.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertNull(ratingSheet(main))
    }

    @Test
    fun ratingSheetStartWithoutStarAsksForStarsAndCrossCloses() {
        val main = startMain()
        main.binding.navigationLayout.giveRatting.performClick()
        idle()
        val view = ratingSheet(main)!!.requireView()
        // Start with zero stars only shows a toast and keeps the sheet; the cross then dismisses
        // it.
        view.requireViewById<View>(R.id.Start).performClick()
        idle()
        assertEquals(main.getString(R.string.select_stars_to_submit), ShadowToast.getTextOfLatestToast())
        assertNotNull(ratingSheet(main))
        view.requireViewById<View>(R.id.cross).performClick()
        idle()
        assertNull(ratingSheet(main))
    }
}
