/*
 * Shows the premium subscription offer. On creation it logs an analytics event, asks the billing
 * manager for details of the pro subscription product, and fills the offer label from price fields
 * stored on BillingManagerV5. The buy button starts the subscription flow, while closing may first
 * wait for an interstitial. Footer text carries tappable phrases that open a URL from string
 * resources in a browser, and the buy button pulses without end.
 */
package com.example.volumebooster.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.databinding.ActivityPremiumProBinding
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.managers.BillingManagerV5
import com.example.volumebooster.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumProActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener or coroutine touches a view; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var binding: ActivityPremiumProBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d("SPLASH_ACTIVITY", "price is " + Constants.oneTimeProductPremiumPrice)

        AnalyticsManager.logEvent("Premium_pro_activity")

        binding.removeAdBuy.setOnClickListener {
            Toast.makeText(this, "Please Wait...!", Toast.LENGTH_SHORT).show()
            AnalyticsManager.logEvent("pro_mode_buy_click")
            App.instance.billingManagerV5.subscription(this)
        }

        // Requests details for the pro subscription product; the label below reads its prices only
        // from BillingManagerV5's static fields, once, when the coroutine runs.
        App.mInstance.billingManagerV5.oneTimePurchaseDetails(Constants.ITEM_SKU_PRO_USER_SUB)

        lifecycleScope.launch(Dispatchers.IO) {

            // The label is written on the main thread, since views may only be changed there.
            withContext(Dispatchers.Main) {

                try {

                // A non-empty after-discount price selects the two-stage offer text, with
                // premiumPrice as the first two weeks' weekly price: premiumPrice "A" and
                // premiumPriceAfterDis "B" give "... A/Week for two weeks, Then B/Week".
                if (BillingManagerV5.premiumPriceAfterDis != "" && BillingManagerV5.premiumPriceAfterDis.length != 0 ) {
                        binding.cont.text =
                            "Get  50% Off  in " + BillingManagerV5.premiumPrice + "/Week for two weeks, Then " + BillingManagerV5.premiumPriceAfterDis + "/Week"
                    } else {
                        // With no discounted price and no premiumPrice, a fixed fallback price is
                        // shown; otherwise the stored premiumPrice is used as the weekly price.
                        if (BillingManagerV5.premiumPrice.length == 0) {
                            binding.cont.text = "Get Premium in $2.99/Week"
                        } else {
                            binding.cont.text =
                                "Get Premium in " + BillingManagerV5.premiumPrice + "/Week"
                        }
                    }


                } catch (e: Exception) {
                    // Any failure while building the label is only logged, so the label keeps
                    // whatever text it already had.
                    Log.d("PREMIUM_PRO", "ERROR : " + e.localizedMessage)
                }

            }
        }

        binding.crossIv.setOnClickListener {
            AnalyticsManager.logEvent("pro_mode_cross")
            onBackPressed()
        }

        binding.cancelSubs.setOnClickListener {
            showCancelSub()
        }

        setAnimation()
        initStringClick()
    }

    override fun onBackPressed() {
        // When the shared flag is set, leaving waits for the interstitial callback, which clears
        // the flag and then closes through the superclass, so the ad path runs once until the flag
        // is set again.
        if (App.showInterOnPremium) {
            App.instance.adsManager.loadInterstitialAd(this) {
                App.showInterOnPremium = false
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Turns two phrases inside the cancel_anytime string into tappable spans; the rest of the text
     * stays plain.
     */
    private fun initStringClick() {
        val textView: TextView = binding.contLimVersion
        val fullText = getString(R.string.cancel_anytime)
        val spannableString = SpannableStringBuilder()
        spannableString.append(fullText)

        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Handle click on "Terms of Service"
                showPrivacyPolicy()
            }
        }

        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Handle click on "Privacy Policy"
                showPrivacyPolicy()
            }
        }

        // Span bounds come from finding each phrase in the resource text, with the end at start
        // plus phrase length: "Terms of Service" found at index 10 spans 10 to 26.
        val startIndex1 = fullText.indexOf("Terms of Service")
        val endIndex1 = startIndex1 + "Terms of Service".length
        val startIndex2 = fullText.indexOf("Privacy Policy")

        val endIndex2 = startIndex2 + "Privacy Policy".length

        spannableString.setSpan(clickableSpan1, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan2, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Separate span objects are needed because setting one span instance again would move it
        // rather than cover a second range; both use the TextView's current text color.
        val colorSpan1 = ForegroundColorSpan(textView.currentTextColor)
        val colorSpan2 = ForegroundColorSpan(textView.currentTextColor)

        spannableString.setSpan(colorSpan1, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan2, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannableString
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showPrivacyPolicy(){
        // An invalid URL in the resource makes the tap do nothing.
        if (URLUtil.isValidUrl(getString(R.string.privacy_policy_url))) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)))
            startActivity(browserIntent)
        }
    }

    private fun showCancelSub() {
        // Any exception from building or starting the browser intent is caught and ignored,
        // leaving the user on this screen.
        try {
            if (URLUtil.isValidUrl(getString(R.string.cancel_subscription_url))) {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        getString(R.string.cancel_subscription_url)
                    )
                )
                startActivity(browserIntent)
            }
        }catch (e: Exception){

        }
    }

    private fun setAnimation() {

        // Both animators go from 90% to full size and back, repeating without end; play().with()
        // runs them together so the button scales evenly.
        val scaleX = ObjectAnimator.ofFloat(binding.removeAdBuy, "scaleX", 0.9f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(binding.removeAdBuy, "scaleY", 0.9f, 1.0f)

        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleX.repeatMode = ObjectAnimator.REVERSE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatMode = ObjectAnimator.REVERSE

        val scaleUpDown = AnimatorSet()
        // A duration set on the AnimatorSet applies to each child, so each half of the pulse takes
        // 500 ms.
        scaleUpDown.duration = 500L

        scaleUpDown.play(scaleX).with(scaleY)
        scaleUpDown.start()


    }
}
