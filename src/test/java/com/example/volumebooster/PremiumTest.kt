/*
 * Drives the two premium screens and the watch-ad-or-buy dialog under Robolectric, and checks that
 * no tap there makes the user premium without a purchase. The first test takes PremiumProActivity
 * through its price text, buy button, cancel-subscription link, legal spans and close button. It
 * then times the delayed buttons of PremiumActivity. The second test opens the dialog from
 * SelectModeActivity three times, once for each button. Results are read from Robolectric's
 * records of started activities, toasts and dialogs, and the main looper is moved by hand to run
 * posted work and delays.
 */
package com.example.volumebooster

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.example.volumebooster.activities.PremiumActivity
import com.example.volumebooster.activities.PremiumProActivity
import com.example.volumebooster.activities.SelectModeActivity
import com.example.volumebooster.managers.BillingManagerV5
import com.example.volumebooster.managers.PreferencesManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun premiumScreensStayUnpaidOpenTheirLinksAndGoBack() {
        // BillingManagerV5's prices and App.showInterOnPremium are static, so they carry over
        // between tests. They are set here before the screen is built, and the close button is
        // later expected to clear the flag.
        BillingManagerV5.premiumPrice = ""
        BillingManagerV5.premiumPriceAfterDis = ""
        App.showInterOnPremium = true
        val activity = Robolectric.buildActivity(PremiumProActivity::class.java).setup().get()
        // The price text is set from a coroutine that hops from the IO pool back to the main thread.
        for (i in 0 until 100) {
            idle()
            if (activity.binding.cont.text.toString() == "Get Premium in \$2.99/Week") break
            Thread.sleep(20)
        }
        assertEquals("Get Premium in \$2.99/Week", activity.binding.cont.text.toString())

        // A buy tap only shows the wait toast and logs the click event; with no finished purchase
        // the premium flag stays false.
        activity.binding.removeAdBuy.performClick()
        idle()
        assertEquals("Please Wait...!", ShadowToast.getTextOfLatestToast())
        assertEquals("pro_mode_buy_click", Firebase.analytics.loggedEvents.last())
        assertFalse(App.instance.preferenceManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false))

        activity.binding.cancelSubs.performClick()
        // nextStartedActivity removes the intent it returns from the shadow's queue, so each later
        // call sees only intents started after it.
        val cancel = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, cancel.action)
        assertEquals(activity.getString(R.string.cancel_subscription_url), cancel.dataString)

        // The legal text is a Spanned. Its clickable spans are compared as a set of the texts they
        // cover, so their order does not matter.
        val legal = activity.binding.contLimVersion.text as Spanned
        val spans = legal.getSpans(0, legal.length, ClickableSpan::class.java)
        assertEquals(setOf("Terms of Service", "Privacy Policy"),
            spans.map { legal.subSequence(legal.getSpanStart(it), legal.getSpanEnd(it)).toString() }.toSet())
        for (span in spans) {
            span.onClick(activity.binding.contLimVersion)
            assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).nextStartedActivity.dataString)
        }

        // Closing shows exactly one dialog, which is already dismissed once the looper has idled.
        // It also clears the interstitial flag and finishes the screen.
        activity.binding.crossIv.performClick()
        idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(App.showInterOnPremium)
        assertTrue(activity.isFinishing)

        // PremiumActivity: both buttons appear after 3.5 s and go back.
        val created = SystemClock.uptimeMillis()
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // Waiting to 3.4 s after creation and then 200 ms more places the moment both buttons
        // appear between 3.4 and 3.6 s. For example, if setup took 150 ms, this first wait is 3250
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 3400 - SystemClock.uptimeMillis()))
        assertEquals(View.INVISIBLE, premium.binding.btnBack.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.VISIBLE, premium.binding.btnBack.visibility)
        assertEquals(View.VISIBLE, premium.binding.contWithLimited.visibility)
        // Continuing with the limited version finishes the screen.
        premium.binding.contWithLimited.performClick()
        assertTrue(premium.isFinishing)
    }

    @Test
    fun watchAdOrBuyDialogClosesBuysAndWatchesNoAd() {
        val activity = Robolectric.buildActivity(SelectModeActivity::class.java).setup().get()
        val app = shadowOf(activity)

        // Each block opens the dialog again and acts on the latest shown dialog.
        activity.onClickPremium(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.closeBtn).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(app.nextStartedActivity)

        activity.onClickPremium(1)
        // Watching closes the dialog and only shows the reward_ad_not toast; nothing is started
        // and the screen stays open.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watchAdAndContinue).performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(activity.getString(R.string.reward_ad_not), ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)
        assertFalse(activity.isFinishing)

        activity.onClickPremium(1)
        // Buying starts PremiumProActivity, which is recognised by the class name of the intent's
        // component.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buyPremium).performClick()
        assertEquals(PremiumProActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
