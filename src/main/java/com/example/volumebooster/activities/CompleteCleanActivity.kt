/*
 * Shows the end-of-cleaning screen for one mode, then after a 10-second countdown either moves to
 * the next mode's cleaning screen or stops at a dialog. onCreate reads the mode from the launching
 * intent, wires the toolbar and buttons, loads a banner and starts the countdown. The timer's
 * onFinish calls setNextModeTrack, which either starts AutoCleanSpeakerActivity with the next mode
 * and closes this screen, or calls showStopDialogue for non-premium users after mode_1 or mode_2.
 * The lifecycle methods share the timer field: they cancel it on pause and destroy and restart it
 * from the full 10 seconds on resume.
 */
package com.example.volumebooster.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.databinding.ActivityCompleteCleanBinding
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.utils.Constants
import com.google.android.gms.ads.AdSize

class CompleteCleanActivity : AppCompatActivity() {
    lateinit var binding: ActivityCompleteCleanBinding
    private var timer: CountDownTimer? = null
    /**
     * Mode name from the "MODE" extra, e.g. "mode_3". setNextModeTrack picks the next screen from
     * it, and any value outside mode_1 to mode_5 lets the countdown end with no navigation.
     */
    var mode: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteCleanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        App.showBottomSheet = true
        AnalyticsManager.logEvent("speaker_cleaning_complete_screen")

        if (intent.hasExtra("MODE")) {
            mode = intent.getStringExtra("MODE")!!
        } else {
            finish()
        }
        initViews()
        showAds()
        initCountDownTimer()

    }

    private fun showAds() {
        App.mInstance.adsManager.showBanner(
            this,
            AdSize.LARGE_BANNER,
            binding.adFrame,
            getString(R.string.ADMOB_BANNER_V2),
            binding.shimmerLayout
        )
    }

    private fun initViews() {
        if (isAppPremium()) {
            binding.toolbar.premiumIcon.visibility = View.INVISIBLE
        }
        binding.toolbar.toolbarTitleTextView.text = "Cleaning"
        binding.toolbar.ivNav.setImageDrawable(getDrawable(R.drawable.back_icon))

        binding.toolbar.ivNav.setOnClickListener {
            finish()
        }
        binding.goBackHome.setOnClickListener {
            AnalyticsManager.logEvent("speaker_cleaner_complete_home_btn")
            finish()
        }
        binding.tryOtherModes.setOnClickListener {
            AnalyticsManager.logEvent("speaker_cleaner_complete_try_other_mode_btn")
            // Passes Constants.FROM_COMPLETION under Constants.ACTIVITY so the mode selection
            // screen can tell it was opened from here, then closes this one.
            val dialogueIntent = Intent(this, SelectModeActivity::class.java)
            dialogueIntent.putExtra(Constants.ACTIVITY, Constants.FROM_COMPLETION)
            startActivity(dialogueIntent)
            finish()
        }
    }

    private fun initCountDownTimer() {
        // Counts down 10000 ms with a tick every 1000 ms.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4500 ms left shows "4 Sec".
                binding.timerTv.text = "${millisUntilFinished/1000} Sec"
            }

            override fun onFinish() {
                // A finished countdown is not started again on resume.
                timer = null
                // Any exception thrown while starting the next screen or building the dialog is
                // dropped, which leaves the user on this screen.
                try {
                    setNextModeTrack()
                } catch (_: Exception) {

                }
            }

        }.start()
    }

    private fun setNextModeTrack() {
        val intent = Intent(this, AutoCleanSpeakerActivity::class.java)
        // Modes advance in a cycle, mode_1 to mode_5 and back to mode_1, passed under the
        // lowercase "mode" key. mode_1 and mode_2 advance only for premium users; for others the
        // cycle stops at the dialog. mode_3 to mode_5 advance for everyone.
        when (mode) {
            "mode_1" -> {
                if (isAppPremium()) {
                    intent.putExtra("mode", "mode_2")
                    startActivity(intent)
                    finish()
                } else {
                    showStopDialogue()
                }

            }
            "mode_2" -> {
                if (isAppPremium()) {
                    intent.putExtra("mode", "mode_3")
                    startActivity(intent)
                    finish()
                } else {
                    showStopDialogue()
                }
            }
            "mode_3" -> {
                intent.putExtra("mode", "mode_4")
                startActivity(intent)
                finish()
            }
            "mode_4" -> {
                intent.putExtra("mode", "mode_5")
                startActivity(intent)
                finish()
            }
            "mode_5" -> {
                intent.putExtra("mode", "mode_1")
                startActivity(intent)
                finish()
            }

        }
    }


    private fun showStopDialogue() {
        val dialog =
            Dialog(this@CompleteCleanActivity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can't be cancelled, so it closes only through one of its two buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.oops_dialogue_layout)
        val displayMetrics = this.resources.displayMetrics
        val width = (displayMetrics.widthPixels)

        dialog.setCancelable(false)

        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.background_dark)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val prevButton = dialog.findViewById<CardView>(R.id.try_previous)
        // Restarts cleaning from mode_1 and closes this screen, so back does not return to it.
        prevButton.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, AutoCleanSpeakerActivity::class.java)
            intent.putExtra("mode", "mode_1")
            startActivity(intent)
            finish()
        }

        val premiumButton = dialog.findViewById<CardView>(R.id.get_premium)
        // Sends the user to the premium screen and closes this one.
        premiumButton.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, PremiumProActivity::class.java))
            finish()
        }
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancelling here stops onFinish from firing while the screen is in the background. onResume
     * starts the countdown again.
     */
    override fun onPause() {
        super.onPause()
        try {
            timer?.cancel()
        } catch (e: Exception) {
            Log.d("TAG", "onPause: ")
        }
    }

    override fun onResume() {
        super.onResume()
        // Cancelling first keeps two countdowns from running together after start. start always
        // begins again from 10 s, so time spent before a pause is not kept. This also runs right
        // after onCreate and restarts the countdown started there.
        timer?.cancel()
        timer?.start()
    }

    override fun onDestroy() {
        if (timer != null) {
            // Cancelling stops onFinish from starting another screen after this one is destroyed.
            timer!!.cancel()
        }
        super.onDestroy()
    }



    private fun isAppPremium(): Boolean {
        // A missing preference reads as false, so users count as not premium until the key is set.
        return (App.mInstance.preferenceManager.getBoolean(
            PreferencesManager.Key.IS_APP_PREMIUM,
            false
        ))
    }


}
