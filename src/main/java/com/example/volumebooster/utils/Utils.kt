/*
 * Shows a dialog that offers either buying premium or watching a rewarded ad to continue. Choosing
 * to buy calls onBuyPremium. Choosing to watch hands the activity to
 * RewardAdManager.showRewardedAd and passes afterAdSuccess as its completion lambda.
 */
package com.example.volumebooster.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.volumebooster.R
import com.example.volumebooster.managers.RewardAdManager
import com.google.android.material.card.MaterialCardView

object Utils {

    /**
     * Each button dismisses the dialog before running its callback; onCloseClick defaults to doing
     * nothing, and may be null.
     */
    fun watchAdOrBuyPremium(context: Activity , onCloseClick:(()->Unit)? = {} , onBuyPremium:()-> Unit , afterAdSuccess:()-> Unit){
        val mBuilder = AlertDialog.Builder(context)
        val mInflater: LayoutInflater = context.getLayoutInflater()
        // The layout is inflated with a null parent and its views are looked up on the returned
        // root; if an id is missing, that button simply gets no listener.
        val dialogView: View? = mInflater.inflate(R.layout.buy_pro_or_watch_ad_dialog, null)
        val buyPremium = dialogView?.findViewById<ConstraintLayout?>(R.id.buyPremium)
        val watchAd = dialogView?.findViewById<MaterialCardView?>(R.id.watchAdAndContinue)
        val closeBtn = dialogView?.findViewById<ImageView?>(R.id.closeBtn)

        mBuilder.setView(dialogView)
        val dialog = mBuilder.create()
        dialog.show()
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        closeBtn?.setOnClickListener {
            dialog.dismiss()
            onCloseClick?.invoke()
        }

        buyPremium?.setOnClickListener {
            dialog.dismiss()
            onBuyPremium()
        }

        watchAd?.setOnClickListener {
            dialog.dismiss()
            // The activity is passed as both of showRewardedAd's first two arguments, and
            // afterAdSuccess runs only when that manager invokes the lambda.
            RewardAdManager.showRewardedAd(context , context ){
                afterAdSuccess()
            }
        }
    }

}
