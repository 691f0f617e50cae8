/*
 * Robolectric tests hosted in PremiumActivity cover four areas: how the ads manager behaves when
 * no ad arrives and after a subscription is owned, how AdsCounter spaces interstitials, how the
 * dropdown and premium adapters bind their rows, and how CustomSeekBarDrawable sizes its fill.
 * Billing state and AdsCounter.adsCounter live for the whole process. Each test therefore relies
 * on the @After reset to start as a free user with a count of 0.
 */
package com.example.volumebooster

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.example.volumebooster.activities.PremiumActivity
import com.example.volumebooster.adapter.CustomDropdownAdapter
import com.example.volumebooster.adapter.PremiumAdapter
import com.example.volumebooster.adapter.PremiumItem
import com.example.volumebooster.managers.AdsManager
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.utils.AdsCounter
import com.example.volumebooster.utils.Constants
import com.example.volumebooster.utils.CustomSeekBarDrawable
import com.example.volumebooster.utils.DropDownListner
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdSize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Builds PremiumActivity up to resumed, giving each test an activity context for views and ad
     * calls.
     */
    private fun host() = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()

    @After
    fun resetStandIns() {
        // Without these resets, a purchase owned in one test and the interstitial count would
        // carry into the next test, since both outlive the test instance.
        BillingClient.resetForTest()
        AdsCounter.adsCounter = 0
    }

    @Test
    fun adsFailQuietlyAndAnOwnedPurchaseStopsThem() {
        val activity = host()
        val ads = App.instance.adsManager
        val frame = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)

        // The checks run straight after the call, so on this host the banner path hides the frame
        // and shimmer and leaves the shimmer stopped before it returns.
        ads.showBanner(activity, AdSize.BANNER, frame, "banner", shimmer)
        assertEquals(View.GONE, frame.visibility)
        assertEquals(View.GONE, shimmer.visibility)
        assertFalse(shimmer.isShimmerStarted)
        // The frame is made visible again so that the next check shows loadNativeAd itself hides
        // it.
        frame.visibility = View.VISIBLE
        ads.loadNativeAd(activity, frame, AdsManager.NativeAdType.NOMEDIA_MEDIUM, "native", shimmer)
        assertEquals(View.GONE, frame.visibility)
        var done = 0
        // The callback has run once by the next line. The one dialog shown is counted so that the
        // premium call below can prove it opens none.
        ads.loadInterstitialAd(activity) { done++ }
        assertEquals(1, done)
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        val prefs = App.instance.preferenceManager
        assertFalse(prefs.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false))
        // Owning the subscription sets all three flags checked below in the preferences.
        BillingClient.ownPurchaseForTest(Constants.ITEM_SKU_PRO_USER_SUB, BillingClient.ProductType.SUBS)
        assertTrue(prefs.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false))
        assertTrue(prefs.getBoolean(PreferencesManager.Key.IS_BOOST_250, false))
        assertTrue(prefs.getBoolean(PreferencesManager.Key.UNLOCK_MODES, false))

        frame.visibility = View.VISIBLE
        // For a premium user the banner adds no child view and still hides the frame.
        ads.showBanner(activity, AdSize.BANNER, frame, "banner", shimmer)
        assertEquals(0, frame.childCount)
        assertEquals(View.GONE, frame.visibility)
        // done goes from 1 to 2 while the dialog count stays at 1, so the callback runs without a
        // dialog.
        ads.loadInterstitialAd(activity) { done++ }
        assertEquals(2, done)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun everyThirdCallGoesThroughAnInterstitial() {
        // The counter is set before the host is built so that the first call counts from 0.
        AdsCounter.adsCounter = 0
        val activity = host()
        var actions = 0
        // Worked count: calls one and two only run the action, and the third runs it and shows a
        // dialog, so actions reaches 3 with exactly one dialog.
        repeat(2) { AdsCounter.showInterAds(activity) { actions++ } }
        assertEquals(2, actions)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        AdsCounter.showInterAds(activity) { actions++ }
        assertEquals(3, actions)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun adaptersBindTheirRowsAndADropDownClickReachesTheListener() {
        val activity = host()
        var chosen = ""
        // The listener records the clicked item so the test can see which row reached it.
        val dropdown = CustomDropdownAdapter(activity, listOf("Normal", "Rock"), object : DropDownListner {
            override fun dropDownListner(item: String) { chosen = item }
        })
        val parent = ListView(activity)
        assertEquals("Normal", (dropdown.getView(0, null, parent) as TextView).text.toString())
        // getDropDownView binds position 1, and clicking its text view sends that row's text to
        // the listener.
        val row = dropdown.getDropDownView(1, null, parent).findViewById<TextView>(R.id.custom_dropdown_text)
        assertEquals("Rock", row.text.toString())
        row.performClick()
        assertEquals("Rock", chosen)

        val premium = PremiumAdapter(listOf(PremiumItem("Remove ads", R.drawable.check_icon, R.drawable.check_icon, R.drawable.check_icon)))
        // The RecyclerView only serves as the parent for inflating the row layout.
        val holder = premium.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        premium.onBindViewHolder(holder, 0)
        assertEquals(1, premium.itemCount)
        assertEquals("Remove ads", holder.name.text.toString())
        assertTrue(holder.imageView3.drawable != null)
    }

    @Test
    fun seekBarDrawableFillsInProportionToItsLevel() {
        val rects = ArrayList<RectF>()
        // Records each round rect the drawable draws; RectF(rect) makes a copy, so later changes
        // to the passed object don't alter what was recorded.
        val canvas = object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
                rects.add(RectF(rect))
            }
        }
        val drawable = CustomSeekBarDrawable(1, 2, 3, 4, 8f, 400)
        drawable.setBounds(0, 0, 600, 20)
        // By the expected rects, each draw records three round rects. The first spans the 400 px
        // track centred in the 600 px bounds (100 to 500), and the third is the fill. At level
        // 2500 of 10000 the fill is 2500 / 10000 x 400 = 100 px wide, so it ends at 200.
        drawable.level = 2500
        drawable.draw(canvas)
        assertEquals(RectF(100f, 0f, 500f, 20f), rects[0])
        assertEquals(RectF(100f, 0f, 200f, 20f), rects[2])
        drawable.level = 10000
        drawable.draw(canvas)
        // rects[5] is the fill of the second draw; at level 10000 it covers the whole track from
        // 100 to 500.
        assertEquals(RectF(100f, 0f, 500f, 20f), rects[5])
    }
}
