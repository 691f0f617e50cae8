/*
 * Plays a continuous sine tone whose pitch follows a dial from 0 to 1000, with play/pause and a
 * confirm-to-leave dialog. Dial changes update the label and, after the first change, call
 * playSound. playSound fills one second of 16-bit stereo samples on a new thread and writes them
 * into a single static AudioTrack that loops part of the buffer. The worker writes to and starts
 * the track only while holding the activity's lock, and onPause sets isPaused under that same
 * lock. onPause pauses the tone and resets the dial, and onDestroy stops and releases the track.
 */
package com.example.volumebooster.activities

import android.app.Dialog
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.databinding.ActivityManualCleaningBinding
import com.example.volumebooster.managers.AdsManager
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.utils.CheckAddShowing
import kotlin.math.PI
import kotlin.math.sin

class ManualCleaningActivity : AppCompatActivity(), CheckAddShowing {
    lateinit var binding: ActivityManualCleaningBinding
    private var audioTrack: AudioTrack? = null
    /**
     * Last dial value in Hz, 0 to 1000. The play button and the dialog's No button replay the tone
     * at this value.
     */
    private var toneProgress: Int = 0

    /**
     * 44100 frames of two channels, so 88200 samples hold one second of stereo audio at 44100 Hz.
     */
    private val count = 44100 * 2

    /**
     * Becomes true on the first dial change. Later dial changes replay the tone only once this is
     * set.
     */
    private var isTonePlaying = false
    /**
     * Set once the dial has gone above 0. showDoneDialogue pauses the track only after that.
     */
    private var nobRotatedOnce = false
    private val TAG = "ManualCleaningActivity_"
    /**
     * The most recently started tone thread. Older threads see they are no longer this one and
     * write nothing.
     */
    var thread: Thread? = null
    var isDone = false
    /**
     * While true, tone threads skip writing. It is set in onPause and cleared in onResume.
     */
    var isPaused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualCleaningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        App.showBottomSheet = true

        initAudioTrack()

        //Analytics
        AnalyticsManager.logEvent("speaker_cleaner_manual_screen")

        // setup Toolbar
        binding.apply {
            toolbar.apply {
                toolbarTitleTextView.text = "Manual Cleaning"
                ivNav.setImageDrawable(getDrawable(R.drawable.back_icon))
                premiumIcon.visibility = View.GONE
                // The toolbar's stop slot is reused as a Done button, with the done icon and
                // label.
                stopIcon.setImageDrawable(getDrawable(R.drawable.done_icon))
                stopText.text = "Done"
                stopText.setTextColor(getColor(R.color.yellow_text))
            }
        }


        // The back arrow asks for confirmation through the same dialog as Done instead of closing
        // at once.
        binding.toolbar.ivNav.setOnClickListener {
           showDoneDialogue()
        }
        binding.toolbar.stopOrDone.setOnClickListener {
            AnalyticsManager.logEvent("speaker_cleaner_manual_done_btn")
            showDoneDialogue()
        }

        //let's show Ads
        showAds()




        intView()
    }


    private fun showAds() {
        App.mInstance.adsManager.loadNativeAd(
            this,
            binding.adFrame,
            AdsManager.NativeAdType.NOMEDIA_MEDIUM,
            getString(R.string.ADMOB_NATIVE_WITHOUT_MEDIA_V2),
            binding.shimmerLayout
        )
    }

    private fun intView() {
        binding.manualCroller.apply {
            max = 1000
            min = 0
            setOnProgressChangedListener { progress ->
                binding.tvManualProgress.text = "$progress" + getString(R.string.freqancy_unit)
                // At 0 the play/pause and Done controls are hidden, so the play button can't be
                // pressed at 0 Hz.
                if (progress == 0)
                {
                    binding.playPause.visibility = View.INVISIBLE
                    binding.toolbar.stopOrDone.visibility = View.INVISIBLE
                    binding.tvManualPlayPause.visibility = View.INVISIBLE

                }else
                {
                    binding.playPause.visibility = View.VISIBLE
                    binding.toolbar.stopOrDone.visibility = View.VISIBLE
                    binding.tvManualPlayPause.visibility = View.VISIBLE

                    nobRotatedOnce = true
                }
                toneProgress = progress
                if (isTonePlaying) {
                    // The label text doubles as the play state, which the play button and
                    // showDoneDialogue read back.
                    binding.tvManualPlayPause.text = getString(R.string.pause)
                    binding.playPause.setImageDrawable(getDrawable(R.drawable.cleaning_pause_btn))

                    playSound(progress.toDouble())

                } else {
                    isTonePlaying = true
                }

            }
        }
        binding.apply {
            playPause.setOnClickListener {
                // "Play" on the label means the tone is stopped, so a press starts it at the
                // current dial value; any other text means it is playing, and a press pauses the
                // track.
                if (tvManualPlayPause.text.toString() == "Play") {
                    playSound(toneProgress.toDouble())
                    tvManualPlayPause.text = resources.getString(R.string.pause)
                    playPause.setImageDrawable(getDrawable(R.drawable.cleaning_pause_btn))
                } else {
                    try {
                        audioTrack!!.pause()
                        tvManualPlayPause.text = getString(R.string.play)
                        playPause.setImageDrawable(getDrawable(R.drawable.cleaning_play_btn))
                    } catch (_: IllegalStateException) {
                        // If pause throws IllegalStateException, the track is rebuilt and the
                        // label stays as it was.
                        initAudioTrack()
                    }
                }
            }
        }

    }


    private fun playSound(freqHz: Double) {
            // Each call starts a new thread so the buffer is filled off the main thread. One thread
            // at a time holds the track, and only the newest one writes, so the last dial value
            // is the tone that stays.
            thread = Thread {
                try {
                    synchronized(this@ManualCleaningActivity) {
                        if (!isPaused && thread === Thread.currentThread())
                        {
                            // For 100 Hz one period is 44100 / 100 = 441 frames, so frame 110 (i =
                            // 220) lands near the peak and gives about 32767. A freqHz of 0 makes
                            // the divisor infinite, so every sample is 0.
                            val sound = ShortArray(count)
                            // same sine sample on both stereo channels
                            for (i in 0 until count step 2) {
                                // Scales the sine into the full 16-bit range, so a peak of 1.0
                                // becomes 32767. The phase steps once per stereo frame, i / 2.
                                val output = (sin(2 * PI * (i / 2) / (44100.0 / freqHz)) * 32767).toInt().toShort()
                                sound[i] = output
                                sound[i + 1] = output
                            }
                            // Writes all 88200 samples. The loop points set in initAudioTrack then
                            // repeat the first 22050 frames of them.
                            audioTrack?.write(sound, 0, count)
                            audioTrack?.play()
                        }
                    }

                } catch (e: Exception) {
                    // Only exceptions that carry a message are logged; the rest are dropped.
                    e.message?.let { Log.e("Exception",it) }
                }
            }
            thread?.start()
    }

    override fun onPause() {
        // Set under the track's lock before the track is paused, so a thread that is playing has
        // finished and is paused below, and one that starts late writes nothing. The dial is
        // also reset to 0.
        synchronized(this) { isPaused = true }
        thread?.interrupt()
        try {
            audioTrack?.pause()
            binding.tvManualPlayPause.text = getString(R.string.play)
            binding.playPause.setImageDrawable(getDrawable(R.drawable.cleaning_play_btn))
            binding.manualCroller.setProgress(0)
        } catch (e:IllegalStateException){
            Log.d(TAG, "onPause: "+e.localizedMessage)
        }
        super.onPause()
    }

    override fun onResume() {
        // Cleared so that play presses after returning can write again. The tone itself is not
        // restarted here.
        isPaused = false
        super.onResume()
    }

    private fun initAudioTrack() {
        // Any previous track is released first, so only one track is held.
        audioTrack?.release()
        // The buffer size in bytes is 88200 samples × 2 bytes = 176400, the one-second buffer that
        // playSound fills.
        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC, 44100,
            AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
            count * (java.lang.Short.SIZE / 8), AudioTrack.MODE_STATIC
        )
        // Loop points count frames: 0 to 22050 is the first half second, and -1 repeats it with no
        // limit.
        audioTrack!!.setLoopPoints(0, count / 4, -1)
    }

    override fun onDestroy() {
        try {
            // stop throws IllegalStateException on a track that was never initialized. That is
            // logged, and the thread is still interrupted.
            audioTrack?.stop()
            audioTrack?.release()
        }catch (e:IllegalStateException){
            Log.d(TAG, "onDestroy: "+e.localizedMessage)
        }
        thread?.interrupt()
        super.onDestroy()

    }

    private fun showDoneDialogue() {
        // No resumes the tone only if it was playing when the dialogue opened.
        val wasPlaying = binding.tvManualPlayPause.text.toString() == getString(R.string.pause)
        // Until the dial has gone above 0 no tone has been played, so the track is left alone.
        if (nobRotatedOnce) {
            try {
                audioTrack?.pause()
            } catch (_: Exception) {

            }
        }
        binding.tvManualPlayPause.text = getString(R.string.play)
        binding.playPause.setImageDrawable(getDrawable(R.drawable.cleaning_play_btn))
        //show dialogue
        val dialog =
            Dialog(this@ManualCleaningActivity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can't be cancelled, so it closes only through No or Yes.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.back_press_dialogue)
        val displayMetrics = this.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.90).toInt()

        dialog.setCancelable(false)

        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The width is 90% of the screen, e.g. 1080 px gives 972.
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val nobtn = dialog.findViewById<TextView>(R.id.noBtn)
        nobtn.setOnClickListener {
            // No resumes the tone at the last dial value if it was playing.
            if (wasPlaying) {
                binding.tvManualPlayPause.text = getString(R.string.pause)
                binding.playPause?.setImageDrawable(getDrawable(R.drawable.cleaning_pause_btn))
                playSound(toneProgress.toDouble())
            }
            dialog.dismiss()
        }
        val yesBtn = dialog.findViewById<TextView>(R.id.yesBtn)
        yesBtn.setOnClickListener {
            // finish then runs onPause and onDestroy, which pause, stop and release the track.
            isDone = true

            dialog.dismiss()
            finish()
        }
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onBackPressed() {
        // System back goes through the same confirm dialog instead of finishing.
        showDoneDialogue()
    }

    override fun onAdShowing() {
        // When the CheckAddShowing callback fires, the screen closes.
        finish()
    }
}
