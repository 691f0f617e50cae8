/*
 * Drives a volume-boost screen where preset buttons, a rotary knob and a seek bar each set the
 * music stream volume through AudioManager and an extra gain through a LoudnessEnhancer bound to
 * the audio session id read from MainActivity. onViewCreated first builds the audio effects, then
 * wires the listeners and starts a loop that copies MainActivity's averaged decibel value into two
 * level bars. Presets above 50% check a stored premium or boost flag; when it is unset,
 * Utils.watchAdOrBuyPremium gets two callbacks, one that opens the premium screen and drops to a
 * low level and one that applies the preset. The enhancer is released and rebuilt each time it is
 * enabled, and it is released again in onDestroy.
 */
package com.example.volumebooster.fragments

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.activities.PremiumProActivity
import com.example.volumebooster.databinding.FragmentVolumeBinding
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class VolumeFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentVolumeBinding
    /**
     * Only assigned on API 28 and above and only if the constructor succeeds, which is why
     * onDestroy checks isInitialized before releasing it.
     */
    lateinit var equalizer: Equalizer
    lateinit var audioManager: AudioManager
    /**
     * Null until created, whenever creation throws, and briefly between release and rebuild; every
     * use goes through a safe call.
     */
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Set by the mute button and cleared by btnReset, so any level change ends the muted state.
     */
    var isMuted = false
    val TAG = "VOLUME_FRAGMENT"
    private var openPremium: Boolean = true
    /**
     * Holds the raw knob state. setLoudBase applies it as the enhancer gain right after each
     * rebuild, and the preset's setTargetGain call then replaces it. For example, knob state 75
     * gives 75 mB briefly, then 1000 mB.
     */
    private var targetGain = 0

    var sessionId = 0
    private var counter = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = FragmentVolumeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE hides the crown but keeps its layout space.
        if (App.mInstance.preferenceManager.getBoolean(
                PreferencesManager.Key.IS_APP_PREMIUM,
                false
            )
        ) {
            binding.crownIcon.visibility = View.INVISIBLE
        }
        // The boost flag unlocks every level, so all four crowns are removed with GONE, which also
        // frees their layout space, and the background is swapped.
        if (App.instance.preferenceManager.getBoolean(
                PreferencesManager.Key.IS_BOOST_250,
                false
            )
        ) {
            binding.btn250Crown.visibility = View.GONE
            binding.btn150Crown.visibility = View.GONE
            binding.btn100Crown.visibility = View.GONE
            binding.btn200Crown.visibility = View.GONE
            binding.imageView3.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.volume_shifter_bg
                )
            )
            binding.crownIcon.visibility = View.INVISIBLE
        }



        // Equalizer is only built on API 28 and above. A failure, including a ClassCastException
        // when the host is not MainActivity, is logged, and the equalizer stays uninitialized.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val audioSessionId = (activity as MainActivity).mediaAudioId
                equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                equalizer.enabled = true

            } catch (e: Exception) {
                Log.d(TAG, "onViewCreated: ${e.localizedMessage}")
            }
        }
        try {
            val audioSessionId = (activity as MainActivity).mediaAudioId
            // If this throws, loudnessEnhancer stays null until the next setLoudEnable(true) tries
            // to create it again.
            loudnessEnhancer = LoudnessEnhancer(audioSessionId)

        } catch (e: Exception) {
            Log.d(TAG, "onViewCreated: ${e.localizedMessage}")
            e.printStackTrace()
        }

        // setMaxVolume uses this field, so it must be assigned before the listeners can fire.
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        initListners()
        knobStateChange()
        percentageBtnClicks()
        handelVerticlProgressBar()


    }

    private fun handelVerticlProgressBar() {

        // Runs on IO but switches to Main on each pass, so the bars are only touched on the main
        // thread. withContext checks for cancellation, so the loop ends when lifecycleScope is
        // cancelled.
        lifecycleScope.launch(Dispatchers.IO) {
            // Keeps the level meters in sync with the measured sound level
            while (true) {
                withContext(Dispatchers.Main) {
                    val averageSoundDecibels = (activity as MainActivity).averageSoundDecibels
                    // Readings outside the open range 0 to 99, such as 0 or 120, show a floor of
                    // 2. A reading of 45.6 rounds to 46 on both bars.
                    if (averageSoundDecibels > 0.0 && averageSoundDecibels < 99.0) {
                        binding.progressBarLeft.progress = averageSoundDecibels.roundToInt()
                        binding.progressBarRight.progress = averageSoundDecibels.roundToInt()
                    } else {
                        binding.progressBarLeft.progress = 2
                        binding.progressBarRight.progress = 2

                    }
                }
            }

        }

    }

    private fun percentageBtnClicks() {

        // Muting zeroes the knob, the bar and the stream volume but leaves the enhancer gain
        // untouched. Unmuting returns to 10% of the stream maximum.
        binding.mute.setOnClickListener {
            AnalyticsManager.logEvent("mute_volume")
            if (!isMuted) {
                isMuted = true
                binding.knob.forceState(0)
                binding.progressBar.progress = 0.0f
                checkInterstitialAd()
                setSystemVolume(0)
                binding.muteIcon.setImageDrawable(resources.getDrawable(R.drawable.mute_speaker_icon))
            } else {
                isMuted = false
                btnReset()
                binding.knob.forceState(10)
                binding.progressBar.progress = 10.0f
                checkInterstitialAd()
                setSystemVolume(10)
            }
        }


        // setLoudEnable rebuilds the enhancer before setTargetGain, so the 600 mB gain lands on
        // the new instance.
        binding.i30Percent.setOnClickListener {

            AnalyticsManager.logEvent("30%_volume")

            btnReset()
            binding.i30PercentSelector.visibility = View.VISIBLE
            binding.knob.forceState(30)
            binding.progressBar.progress = 30.0f
            checkInterstitialAd()
            setSystemVolume(30)
            setLoudEnable(true)
            setTargetGain(600)

        }


        // The knob and bar show 50, but the stream is set to 60% of its maximum, with a 1000 mB
        // gain.
        binding.i50Percent.setOnClickListener {

            AnalyticsManager.logEvent("50%_volume")

            btnReset()
            binding.i50PercentSelector.visibility = View.VISIBLE

            binding.knob.forceState(50)
            binding.progressBar.progress = 50.0f
            checkInterstitialAd()
            setSystemVolume(60)
            setLoudEnable(true)
            setTargetGain(1000)

        }


        // Gated on IS_APP_PREMIUM. When it is set, the preset applies straight away: knob 104 with
        // the second flag, bar 100, stream 90% and 3000 mB.
        binding.i100Percent.setOnClickListener {
            AnalyticsManager.logEvent("100%_volume")
            if (App.mInstance.preferenceManager.getBoolean(
                    PreferencesManager.Key.IS_APP_PREMIUM, false
                )) {

                btnReset()
                binding.i100PercentSelector.visibility = View.VISIBLE
                binding.knob.forceState(104, true)
                binding.progressBar.progress = 100.0f
                checkInterstitialAd()
                setSystemVolume(90)
                setLoudEnable(true)
                setTargetGain(3000)

            } else {
                // The first lambda clears openPremiumAuto, opens PremiumProActivity and drops to
                // knob 0, stream 30% and 100 mB, ending with btnReset so no selector stays shown.
                // The second lambda applies the full 100% preset.
                Utils.watchAdOrBuyPremium(requireActivity(), null, {
                    (activity as MainActivity).openPremiumAuto = false
                    startActivity(Intent(requireContext(), PremiumProActivity::class.java))
                    binding.knob.forceState(0)
                    binding.progressBar.progress = 0.0f
                    setSystemVolume(30)
                    setLoudEnable(true)
                    setTargetGain(100)

                    btnReset()
                }, {
                    btnReset()
                    binding.i100PercentSelector.visibility = View.VISIBLE
                    binding.knob.forceState(104, true)
                    binding.progressBar.progress = 100.0f
                    checkInterstitialAd()
                    setSystemVolume(90)
                    setLoudEnable(true)
                    setTargetGain(3000)

                })
            }

        }

        // Knob 162 matches the 162 threshold in knobStateChange. This preset uses a 5000 mB gain
        // and the full stream volume.
        binding.i150Percent.setOnClickListener {
            AnalyticsManager.logEvent("150%_volume")
            if (App.mInstance.preferenceManager.getBoolean(
                    PreferencesManager.Key.IS_APP_PREMIUM, false
                )
            ) {

                btnReset()
                binding.i150PercentSelector.visibility = View.VISIBLE
                checkInterstitialAd()
                binding.knob.forceState(162, true)
                binding.progressBar.progress = 160.0f
                setLoudEnable(true)
                setTargetGain(5000)
                setSystemVolume(100)

            } else {
                Utils.watchAdOrBuyPremium(requireActivity(), null, {
                    (activity as MainActivity).openPremiumAuto = false
                    startActivity(Intent(requireContext(), PremiumProActivity::class.java))
                    binding.knob.forceState(0)
                    binding.progressBar.progress = 0.0f
                    setSystemVolume(30)
                    setLoudEnable(true)
                    setTargetGain(100)

                    btnReset()
                }, {
                    btnReset()
                    binding.i150PercentSelector.visibility = View.VISIBLE
                    checkInterstitialAd()
                    binding.knob.forceState(162, true)
                    binding.progressBar.progress = 160.0f
                    setLoudEnable(true)
                    setTargetGain(5000)
                    setSystemVolume(100)

                })
            }

        }


        // Same pattern as 150% but with knob 200 and 7500 mB; the flag is read through
        // App.instance.
        binding.i200Percent.setOnClickListener {
            AnalyticsManager.logEvent("200%_volume")

            if (App.instance.preferenceManager.getBoolean(
                    PreferencesManager.Key.IS_APP_PREMIUM, false
                )
            ) {
                btnReset()
                binding.i200PercentSelector.visibility = View.VISIBLE
                checkInterstitialAd()
                binding.knob.forceState(200, true)
                binding.progressBar.progress = 200.0f
                setLoudEnable(true)
                setTargetGain(7500)
                setSystemVolume(100)
            } else {
                Utils.watchAdOrBuyPremium(requireActivity(), null, {
                    (activity as MainActivity).openPremiumAuto = false
                    startActivity(Intent(requireContext(), PremiumProActivity::class.java))
                    binding.knob.forceState(0)
                    binding.progressBar.progress = 0.0f
                    setSystemVolume(30)
                    setLoudEnable(true)
                    setTargetGain(100)

                    btnReset()
                }, {
                    btnReset()
                    binding.i200PercentSelector.visibility = View.VISIBLE
                    checkInterstitialAd()
                    binding.knob.forceState(200, true)
                    binding.progressBar.progress = 200.0f
                    setLoudEnable(true)
                    setTargetGain(7500)
                    setSystemVolume(100)
                })
            }
        }

        // Gated on IS_BOOST_250 rather than IS_APP_PREMIUM. setMaxVolume moves the knob and bar,
        // and then the gain is raised to 10000 mB.
        binding.i250Percent.setOnClickListener {
            AnalyticsManager.logEvent("250%_volume")
            Log.d(
                "CHECK_BOOOL",
                "percentageBtnClicks: ${
                    App.instance.preferenceManager.getBoolean(
                        PreferencesManager.Key.IS_BOOST_250,
                        false
                    )
                }"
            )
            if (App.instance.preferenceManager.getBoolean(PreferencesManager.Key.IS_BOOST_250, false)) {

                btnReset()
                binding.i250PercentSelector.visibility = View.VISIBLE
                setMaxVolume()
                setLoudEnable(true)
                setTargetGain(10000)
                // Sets the stream to its maximum again, which also moves the seek bar to 100.
                setSystemVolume(100)
                binding.knob.forceState(250)
            } else {
                Utils.watchAdOrBuyPremium(requireActivity(), null, {
                    (activity as MainActivity).openPremiumAuto = false
                    startActivity(Intent(requireContext(), PremiumProActivity::class.java))
                    binding.knob.forceState(0)
                    binding.progressBar.progress = 0.0f
                    setSystemVolume(30)
                    setLoudEnable(true)
                    setTargetGain(100)
                    btnReset()
                }, {
                    btnReset()
                    binding.i250PercentSelector.visibility = View.VISIBLE
                    setMaxVolume()
                    setLoudEnable(true)
                    setTargetGain(10000)
                    setSystemVolume(100)
                    binding.knob.forceState(250)
                })
            }
        }

    }

    /**
     * Sets the stream straight to its maximum index with no UI flags, moves the knob to 250 and
     * the bar to 269, then broadcasts CHANGE_BOOST with boostPercent 2.0. setPackage limits
     * delivery to receivers in that one package.
     */
    private fun setMaxVolume() {
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            0
        )
        binding.knob.forceState(250, true)
        binding.progressBar.progress = 269.0f
        val intent2 = Intent("CHANGE_BOOST")
        intent2.setPackage("com.volumebooster.speakeramplifier.bassboost")
        intent2.putExtra("boostPercent", 2.0f)
        requireActivity().sendBroadcast(intent2)
    }

    /**
     * Thresholds are checked from the highest down, so the first match wins; for example, state
     * 170 takes the 162 branch. Below 30, only selectors are cleared and targetGain is stored, and
     * the enhancer is left as it was.
     */
    private fun knobStateChange() {
        binding.knob.setOnStateChanged { state ->
            vibrate()
            Log.d("TAGState", "onState" + state.toFloat())
            binding.progressBar.progress = state.toFloat()
            targetGain = state
            btnReset()
            // Without the boost flag, a state of 250 or more snaps back to 120 at full stream
            // volume and 3000 mB, and shows the 50% selector.
            if (state >= 250) {
                if (App.instance.preferenceManager.getBoolean(
                        PreferencesManager.Key.IS_BOOST_250,
                        false
                    )
                ) {
                    setMaxVolume()
                    setLoudEnable(true)
                    setTargetGain(10000)
                    setSystemVolume(100)
                    binding.i250PercentSelector.visibility = View.VISIBLE
                } else {

                    binding.knob.forceState(120)
                    binding.progressBar.progress = 120.0f
                    setSystemVolume(100)
                    setLoudEnable(true)
                    setTargetGain(3000)
                    btnReset()
                    binding.i50PercentSelector.visibility = View.VISIBLE
                }

            } else if (state >= 200) {
                if (App.instance.preferenceManager.getBoolean(
                        PreferencesManager.Key.IS_BOOST_250,
                        false
                    )
                ) {

                    setLoudEnable(true)
                    setTargetGain(7500)
                    binding.i200PercentSelector.visibility = View.VISIBLE
                } else {
                    moveToPremiumn()
                }
            } else if (state >= 162) {
                if (App.instance.preferenceManager.getBoolean(
                        PreferencesManager.Key.IS_BOOST_250,
                        false
                    )
                ) {
                    setLoudEnable(true)
                    setTargetGain(5000)
                    binding.i150PercentSelector.visibility = View.VISIBLE
                } else {
                    moveToPremiumn()
                }
            } else if (state >= 139) {
                if (App.instance.preferenceManager.getBoolean(
                        PreferencesManager.Key.IS_BOOST_250,
                        false
                    )
                ) return@setOnStateChanged
                binding.knob.forceState(120)
                binding.progressBar.progress = 120.0f
                setLoudEnable(true)
                setTargetGain(3000)
                btnReset()
                binding.i100PercentSelector.visibility = View.VISIBLE


            } else if (state >= 50) {

                setLoudEnable(true)
                setTargetGain(1000)
                binding.i50PercentSelector.visibility = View.VISIBLE

            } else if (state >= 30) {

                setLoudEnable(true)
                setTargetGain(600)
                binding.i30PercentSelector.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Caps the knob at 120 with 80% stream volume and a 3000 mB gain, and shows the 50% selector.
     * It does not open the premium screen.
     */
    private fun moveToPremiumn() {
        binding.knob.forceState(120)
        binding.progressBar.progress = 120.0f
        setSystemVolume(80)
        setLoudEnable(true)
        setTargetGain(3000)
        btnReset()
        binding.i50PercentSelector.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // openPremium is reset to true on each resume.
        openPremium = true
    }

    /**
     * Also swaps the mute icon back to unmuted and clears isMuted, so any level change ends mute.
     */
    private fun btnReset() {
        isMuted = false
        binding.i30PercentSelector.visibility = View.INVISIBLE
        binding.i50PercentSelector.visibility = View.INVISIBLE
        binding.i100PercentSelector.visibility = View.INVISIBLE
        binding.i150PercentSelector.visibility = View.INVISIBLE
        binding.i200PercentSelector.visibility = View.INVISIBLE
        binding.i250PercentSelector.visibility = View.INVISIBLE
        binding.muteIcon.setImageDrawable(resources.getDrawable(R.drawable.un_mute_icon))
    }

    private fun vibrate() {
        // The default of true means vibration stays on unless the preference is stored as false.
        if (App.instance.preferenceManager.getBoolean(
                PreferencesManager.Key.IS_VIBRATION,
                true
            )
        ) {
            val v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            // Vibrate for 100 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Uses a one-shot VibrationEffect of 100 ms at the default amplitude.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                //deprecated in API 26
                v.vibrate(100)
            }
        }
    }

    private fun initListners() {
        binding.appCompatSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Fires for programmatic changes too, since fromUser is ignored. setSystemVolume sets
            // this seek bar, which calls back here and calls setSystemVolume again with the same
            // value; that second setProgress does not change the value, so it fires no callback
            // and the chain stops after one repeat.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                vibrate()
                setSystemVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }


    /**
     * Releases any current enhancer, then, when enabling, creates one for the current session and
     * hands off to setLoudBase, which rebuilds it again and applies targetGain. It returns false
     * only if something in this chain throws. Disabling leaves the field null and returns true.
     */
    private fun setLoudEnable( isEnable: Boolean):Boolean {
        try {
            // enabled is written before release so the old instance is turned off before it is
            // freed.
            loudnessEnhancer?.enabled = isEnable
            loudnessEnhancer?.release()
            loudnessEnhancer = null

            if (isEnable) {

                Log.d(TAG, "setLoudEnable: loud enable ${(activity as MainActivity).mediaAudioId}")
                val audioSessionId = (activity as MainActivity).mediaAudioId
                loudnessEnhancer = LoudnessEnhancer(audioSessionId).apply {
                    enabled = true
                }
                return setLoudBase(true)
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }

    /**
     * Creates an enhancer, disables and releases it, then creates another, which is left enabled
     * with targetGain applied. Any exception propagates to setLoudEnable's catch.
     */
    private fun setLoudBase( isEnable: Boolean): Boolean {
        loudnessEnhancer?.enabled = isEnable
        loudnessEnhancer?.release()
        loudnessEnhancer = null

        if (isEnable) {
            val audioSessionId = (activity as MainActivity).mediaAudioId
            loudnessEnhancer = LoudnessEnhancer(audioSessionId).apply {
                enabled = true
            }
            loudnessEnhancer?.enabled = false
            loudnessEnhancer?.release()
            loudnessEnhancer = null
            Log.d(TAG, "setLoudBase: setlaudbase ${(activity as MainActivity).mediaAudioId}")
            val newAudioSessionId = (activity as MainActivity).mediaAudioId
            loudnessEnhancer = LoudnessEnhancer(newAudioSessionId).apply {
                enabled = true
            }

            // The gain is in millibels, so a knob state of 120 here means 1.2 dB until the
            // caller's setTargetGain replaces it.
            loudnessEnhancer?.setTargetGain(targetGain)

        }
        return true
    }

    /**
     * percent is a percentage of the stream's maximum volume, set as the nearest stream volume
     * index, e.g. 30 on a stream of 15 steps gives 5. Flags 0 means no system volume panel or sound
     * is shown.
     */
    fun setSystemVolume(percent: Int) {
        // Setting the seek bar first triggers onProgressChanged whenever the value actually
        // changes.
        binding.appCompatSeekBar.progress = percent
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (percent * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100f).roundToInt(),
            0
        )
    }


    private fun setTargetGain(value: Int) {
        // Does nothing when no enhancer exists. Values are millibels, so 3000 is 30 dB.
        loudnessEnhancer?.setTargetGain(value)
    }



    private fun checkInterstitialAd() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The enhancer reference is released but not cleared. The isInitialized guard avoids
        // UninitializedPropertyAccessException when the equalizer was never built.
        loudnessEnhancer?.release()
        if (::equalizer.isInitialized) equalizer.release()

    }


}
