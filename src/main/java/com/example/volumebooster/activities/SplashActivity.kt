package com.example.volumebooster.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.databinding.ActivitySplashBinding
import com.example.volumebooster.managers.GoogleMobileAdsConsentManager
import com.google.android.gms.ads.MobileAds
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    private var consentDone: Boolean = false

    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private val TAG = "SplashActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing resource or a failed animation load is only logged, and the splash goes on
        // with whatever the layout already shows.
        try {
            binding.parent.setBackgroundResource(R.drawable.app_theme1)
            binding.lottieAnimationView.setAnimation(R.raw.lottie_splash)
            binding.speakerIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.speaker_icon_splash
                )
            )
        } catch (e: Exception) {
            Log.d("SPLASH_ACTIVITY", "onCreate: ${e.localizedMessage}")
        }
        // The consent flow starts only after a fixed 5000 ms delay, so the splash animation always
        // runs at least five seconds first; a splash left before then starts nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing && !isDestroyed) showConsent()
        }, 5000)
    }
    private fun showConsent() {
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion())

        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this
        ) { consentError ->
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.w(
                    TAG,
                    String.format("%s: %s", consentError.errorCode, consentError.message)
                )
            }
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk()
            } else {
                // Without consent no ad is requested, and the app opens without the ad SDK.
                openMainActivity()
            }
            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                // Regenerate the options menu to include a privacy setting.
                invalidateOptionsMenu()
            }
        }

        // Try to load ads using consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }
    private fun initializeMobileAdsSdk() {
        Log.d(TAG, "initializeMobileAdsSdk: ")
        // This can be reached twice, from the consent callback and from the previous-session check
        // after gatherConsent. getAndSet lets only the first call through, so initSDK runs at most
        // once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        consentDone = true

        // With consent, MainActivity is opened from initSDK's completion callback, and the splash
        // finishes itself there so back does not return to it.
        App.mInstance.adsManager.initSDK(this) {
            App.showInterOnPremium = true
            openMainActivity()
        }

    }
    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

}
