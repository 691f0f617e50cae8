/*
 * Shows the screen that follows a finished 3D sound test and lets the user move on to another
 * test. onCreate inflates the binding, logs an analytics event, reads the tested sound from the
 * intent extra and then wires the buttons, so the binding exists before any listener touches it.
 * "Test another sound" checks the stored premium flag. Non-premium users are sent to
 * PremiumProActivity. Premium users get ThreeDSoundTestActivity with the next sound in the cycle,
 * and this screen closes. The home and back buttons only finish the activity.
 */
package com.example.volumebooster.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.volumebooster.App
import com.example.volumebooster.databinding.ActivityThreeDtestCompletedBinding
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.utils.CheckAddShowing
import com.example.volumebooster.utils.Constants

class ThreeDTestCompletedActivity : AppCompatActivity(), CheckAddShowing {
    lateinit var binding: ActivityThreeDtestCompletedBinding
    var TAG = "3D_SOUND_TESTING_COMPLETE"
    /**
     * Starts as an empty string and is replaced in onCreate. startNextSoundTest branches on this
     * value, so it holds the sound that has just been tested.
     */
    private var sound: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThreeDtestCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsManager.logEvent("three_d_sound_test_complete_screen")

        // This is null when the extra is absent. Null and unknown values match no branch in
        // startNextSoundTest, so a premium tap then starts nothing.
        sound = intent.getStringExtra(Constants.THREE_D_SOUND)
        Log.d(TAG, "onCreate: $sound")
        // Must run after binding is assigned, because every listener is set on a binding view.
        // Calling it earlier would read the lateinit binding before it is set and throw.
        initListeners()

        App.showBottomSheet = true
        showInterstitial()
    }

    private fun initListeners() {
        binding.testAnotherSound.setOnClickListener {
            AnalyticsManager.logEvent("three_d_sound_test_complete_screen_test_other_sound_btn")
            startNextSoundTest()
        }
        binding.home.setOnClickListener {
            AnalyticsManager.logEvent("three_d_sound_test_complete_screen_home_btn")
            finish() }
        binding.back.setOnClickListener { finish() }
    }

    /**
     * In the premium path, this screen finishes right after the next test starts, so back from
     * that test skips this screen. For example, with sound equal to SOUND_TWO the next test
     * receives SOUND_THREE.
     */
    private fun startNextSoundTest() {
        if (isPremium()) {
            // The crown is hidden before the when is checked, so it is hidden even when sound
            // matches no branch.
            binding.test2Crown.visibility = View.GONE
            var intent = Intent(this, ThreeDSoundTestActivity::class.java)
            // Cycle to the next sound: one -> two -> three -> one
            when (sound) {
                Constants.SOUND_ONE -> {
                    intent.putExtra(Constants.THREE_D_SOUND, Constants.SOUND_TWO)
                    Log.d(TAG, "startNextSoundTest: $sound  now passing  3D_SOUND_two")
                    startActivity(intent)
                    finish()

                }

                Constants.SOUND_TWO -> {
                    intent.putExtra(Constants.THREE_D_SOUND, Constants.SOUND_THREE)
                    Log.d(TAG, "startNextSoundTest: $sound  now passing  3D_SOUND_three")
                    startActivity(intent)
                    finish()

                }
                Constants.SOUND_THREE -> {
                    intent.putExtra(Constants.THREE_D_SOUND, Constants.SOUND_ONE)
                    Log.d(TAG, "startNextSoundTest: $sound  now passing  3D_SOUND_one")
                    startActivity(intent)
                    finish()

                }
            }
        } else {
            // No finish here, so leaving the premium screen returns the user to this one.
            startActivity(Intent(this, PremiumProActivity::class.java))
        }
    }

    /**
     * A missing flag falls back to false, so a user with no stored value counts as not premium.
     */
    private fun isPremium(): Boolean {
        return App.mInstance.preferenceManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false)
    }

    private fun showInterstitial() {
    }

    override fun onAdShowing() {
    }
}
