/*
 * Lists five cleaning modes and starts AutoCleanSpeakerActivity with the chosen one. initRv builds
 * the list, leaving the first mode open and the rest locked unless the premium preference is set;
 * the adapter reports taps back through onClickFree or onClickPremium. A premium tap opens the
 * mode directly when UNLOCK_MODES is stored, and otherwise goes through the watch-ad-or-buy
 * prompt. moveToNextScreen turns the row position into a mode extra and finishes this screen.
 */
package com.example.volumebooster.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.adapter.ModScreenRvAdapter
import com.example.volumebooster.databinding.ActivitySelectModeBinding
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.modelClasses.ModsDataClass
import com.example.volumebooster.utils.OnItemClick
import com.example.volumebooster.utils.Utils

class SelectModeActivity : AppCompatActivity(), OnItemClick {
    /**
     * Target for the countdown text; while it is null, each tick skips the text update.
     */
    private var dialogMessageText: TextView? = null
    private var rewardAdCountDownTimer: CountDownTimer? = null

    /**
     * Cleared when the countdown finishes.
     */
    private var showRewardedInterstitialAd = true
    lateinit var binding: ActivitySelectModeBinding
    private val TAG = "SelectModeActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets the app-wide flag each time this screen is created.
        App.showBottomSheet = true
        AnalyticsManager.logEvent("speaker_cleaner_select_mode_screen")

        // Runs for 7 seconds, ticking each second; millisUntilFinished / 1000 is integer division,
        // so 6400 ms left shows "Loading ad in 6 seconds ...".
        rewardAdCountDownTimer = object : CountDownTimer(7000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dialogMessageText?.text =
                    "Loading ad in " + millisUntilFinished / 1000 + " seconds ..."
                Log.d("TAG", "onTick: rewardAdCountDownTimer")
            }

            override fun onFinish() {
                showRewardedInterstitialAd = false
            }
        }

        initViews()
        initRv()
    }


    private fun initViews() {
        binding.apply {
            toolbar.toolbarTitleTextView.text = "Select Mode"
            toolbar.ivNav.setImageDrawable(getDrawable(R.drawable.back_icon))
            // The back arrow closes this screen with no further checks.
            toolbar.ivNav.setOnClickListener {
                finish()
            }
        }
    }

    private fun initRv() {
        // Modes after the first stay locked unless the app is premium
        var modesLocked = true
        // Premium hides the toolbar premium icon with INVISIBLE, which keeps its layout space, and
        // unlocks modes two to five.
        if (App.mInstance.preferenceManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false)) {
            binding.toolbar.premiumIcon.visibility = View.INVISIBLE
            modesLocked = false
        }

        val list = ArrayList<ModsDataClass>()
        // The first constructor argument takes the lock flag; the first mode always passes false.
        list.add(
            ModsDataClass(
                false,
                getString(R.string.mode_title1_text),
                getString(R.string.mode_Dis1_text)
            )
        )

        list.add(
            ModsDataClass(
                modesLocked,
                getString(R.string.mode_title2_text),
                getString(R.string.mode_Dis2_text)
            )
        )

        list.add(
            ModsDataClass(
                modesLocked,
                getString(R.string.mode_title3_text),
                getString(R.string.mode_Dis3_text)
            )
        )

        list.add(
            ModsDataClass(
                modesLocked,
                getString(R.string.mode_title4_text),
                getString(R.string.mode_Dis4_text)
            )
        )

        list.add(
            ModsDataClass(
                modesLocked,
                getString(R.string.mode_title5_text),
                getString(R.string.mode_Dis5_text)
            )
        )

        binding.modsRv.apply {
            adapter = ModScreenRvAdapter(list, this@SelectModeActivity)
            layoutManager = LinearLayoutManager(this@SelectModeActivity)
            // Tells RecyclerView that adapter changes do not alter its own size.
            setHasFixedSize(true)
            // With LinearLayoutManager's default vertical orientation only the 500 px vertical
            // part of this scroll applies, spread over 6000 ms with the default interpolator.
            smoothScrollBy(200, 500, null, 6000)
        }

    }


    /**
     * With UNLOCK_MODES set, the mode opens directly. Otherwise it opens only through
     * afterAdSuccess, and the premium path goes to the purchase screen instead.
     */
    override fun onClickPremium(position: Int) {
        if(App.mInstance.preferenceManager.getBoolean(PreferencesManager.Key.UNLOCK_MODES, false)){
            AnalyticsManager.logEvent("speaker_cleaner_free_mode_selected")
            moveToNextScreen(position)
        }else{
            Utils.watchAdOrBuyPremium(
                this,
                onBuyPremium = {
                    AnalyticsManager.logEvent("speaker_cleaner_premium_mode_selected")
                    startActivity(Intent(this@SelectModeActivity, PremiumProActivity::class.java))
                }, afterAdSuccess = {
                    AnalyticsManager.logEvent("speaker_cleaner_free_mode_selected")
                    moveToNextScreen(position)
                })
        }
    }

    /**
     * Opens the mode with no premium, preference or ad check.
     */
    override fun onClickFree(position: Int) {
        moveToNextScreen(position)
    }


    private fun moveToNextScreen(position: Int) {
        Log.d(TAG, "moveToNextScreen: $position")
        val intent = Intent(this@SelectModeActivity, AutoCleanSpeakerActivity::class.java)
        // Position n maps to "mode_(n+1)", so tapping the first row sends "mode_1"; any position
        // outside 0 to 5 starts the screen with no mode extra.
        when (position) {
            0 -> {
                intent.putExtra("mode", "mode_1")
            }
            1 -> {
                intent.putExtra("mode", "mode_2")
            }
            2 -> {
                intent.putExtra("mode", "mode_3")
            }
            3 -> {
                intent.putExtra("mode", "mode_4")
            }
            4 -> {
                intent.putExtra("mode", "mode_5")
            }
            5 -> {
                intent.putExtra("mode", "mode_6")
            }
        }
        startActivity(intent)
        // Finishing here means going back from the cleaning screen does not return to this list.
        finish()
    }

}
