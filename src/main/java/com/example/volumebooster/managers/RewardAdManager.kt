/*
 * Fetches a rewarded ad using the unit id in the ADMOB_REWARD_VIDEO string and shows it on the
 * given activity as soon as it loads; a failed load logs the error and shows the reward_ad_not
 * toast instead.
 */
package com.example.volumebooster.managers

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.example.volumebooster.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Loads and shows one rewarded ad; onRewarded runs only when the user has earned the reward.
 */
object RewardAdManager {

    fun showRewardedAd(activity: Activity, context: Context, onRewarded: () -> Unit) {
        // Nothing is cached, so every call makes a new load request, and two quick calls can show
        // two ads.
        RewardedAd.load(context, context.getString(R.string.ADMOB_REWARD_VIDEO),
            AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    ad.show(activity) { onRewarded() }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("RewardAdManager", "rewarded: ${error.message}")
                    Toast.makeText(context, context.getString(R.string.reward_ad_not), Toast.LENGTH_SHORT).show()
                }
            })
    }
}
