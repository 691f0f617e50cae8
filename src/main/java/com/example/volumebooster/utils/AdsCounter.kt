/*
 * Every third call to showInterAds routes its action through the ad manager's loadInterstitialAd,
 * and all other calls run the action at once.
 */
package com.example.volumebooster.utils

import android.app.Activity
import com.example.volumebooster.App

object AdsCounter {

    var adsCounter = 0

    /**
     * The counter is incremented before the check, so calls 3, 6 and 9 return true.
     */
    fun showAd(): Boolean {
        adsCounter++
        return adsCounter % 3 == 0
    }

    fun showInterAds(activity: Activity,action:()-> Unit){
        if (showAd()){
            App.mInstance.adsManager.loadInterstitialAd(activity){
                action()
            }
        }else{
            action()
        }
    }
}
