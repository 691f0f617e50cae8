/*
 * Places ads into frames the caller supplies. A shimmer placeholder runs while a banner or native
 * ad loads; then either the ad replaces the frame's contents or the frame and the shimmer are both
 * hidden. Interstitials instead cover the screen with a non-cancelable loading dialog and call
 * back once the ad is gone. Each entry point first reads the premium flag from preferences, so a
 * premium flag written by the billing code takes effect on the next call.
 */
package com.example.volumebooster.managers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.databinding.LayoutAdLoadingBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Banner, native and interstitial ads. Premium users get none; every callback still runs.
 */
class AdsManager(private val context: Context, private val preferenceManager: PreferencesManager) {

    /**
     * Maps each native ad style to the layout it is inflated from. That layout needs a
     * NativeAdView root and a TextView with id ad_headline, or the cast or the headline lookup
     * fails.
     */
    enum class NativeAdType(val layoutId: Int) {
        NOMEDIA_MEDIUM(R.layout.admob_native_nomedi_medium_layout)
    }

    private fun isPremium(): Boolean =
        preferenceManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false)

    fun initSDK(activity: Activity, onDone: () -> Unit) {
        MobileAds.initialize(activity) { onDone() }
    }

    /**
     * Used by both the premium path and the failure path. The animation is stopped before the
     * shimmer is hidden so it does not keep running while gone.
     */
    private fun hide(frame: FrameLayout, shimmer: ShimmerFrameLayout) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        frame.visibility = View.GONE
    }

    private fun show(frame: FrameLayout, shimmer: ShimmerFrameLayout, ad: View) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        // Clearing the frame first keeps a reloaded frame from stacking ads.
        frame.removeAllViews()
        frame.addView(ad)
        frame.visibility = View.VISIBLE
    }

    fun showBanner(activity: Activity, adSize: AdSize, frame: FrameLayout, adUnitId: String, shimmer: ShimmerFrameLayout) {
        if (isPremium()) {
            hide(frame, shimmer)
            return
        }
        shimmer.startShimmer()
        val adView = AdView(activity)
        adView.setAdSize(adSize)
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                show(frame, shimmer, adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d(TAG, "banner: ${error.message}")
                hide(frame, shimmer)
            }
        })
        // The AdView is placed into the frame only on load, so a banner that fails to load never
        // appears.
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadNativeAd(activity: Activity, frame: FrameLayout, type: NativeAdType, adUnitId: String, shimmer: ShimmerFrameLayout) {
        if (isPremium()) {
            hide(frame, shimmer)
            return
        }
        shimmer.startShimmer()
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd ->
                if (activity.isDestroyed) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                // The frame is passed as parent only for layout params; show does the adding.
                val adView = LayoutInflater.from(activity).inflate(type.layoutId, frame, false) as NativeAdView
                adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
                adView.setNativeAd(nativeAd)
                show(frame, shimmer, adView)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(TAG, "native: ${error.message}")
                    hide(frame, shimmer)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows layout_ad_loading while the interstitial loads; onDone runs once the ad is closed, or
     * at once when none loads.
     */
    fun loadInterstitialAd(activity: Activity, onDone: () -> Unit) {
        if (isPremium()) {
            onDone()
            return
        }
        val loading = Dialog(activity)
        loading.setContentView(LayoutAdLoadingBinding.inflate(activity.layoutInflater).root)
        // Not cancelable, so the user cannot close the dialog while the load is still in flight.
        loading.setCancelable(false)
        // A transparent window background lets the layout's own shape show without the dialog
        // frame behind it.
        loading.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loading.show()
        // The ad unit id comes from the injected context's resources, while loading and showing
        // use the activity.
        InterstitialAd.load(activity, context.getString(R.string.ADMOB_INTERSTITIAL_V2),
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    loading.dismiss()
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            App.mInstance.isInterShow = true
                        }

                        // The flag is cleared before onDone, so it is already false when the
                        // caller continues.
                        override fun onAdDismissedFullScreenContent() {
                            App.mInstance.isInterShow = false
                            onDone()
                        }
                    })
                    ad.show(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(TAG, "interstitial: ${error.message}")
                    loading.dismiss()
                    // The dialog is closed before onDone so that it does not cover whatever the
                    // caller shows next.
                    onDone()
                }
            })
    }

    companion object {
        private const val TAG = "AdsManager"
    }
}
