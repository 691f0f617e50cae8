/*
 * Plays the raw audio clip named by the "mode" extra to clean the speaker and shows how far it has
 * played as a percentage and a circular bar. A main-thread tick updates these once a second.
 * onCreate creates the player, and onResume starts it through startPlayer, which also starts the
 * tick. playPause only flips isPause; the tick reads that flag and either pauses the player or
 * keeps going and reschedules itself. When the clip finishes, unless the user has confirmed a
 * stop, the player is released and CompleteCleanActivity opens with the same mode. The back and
 * stop dialogs pause through playPause and then either resume or finish, and onAdShowing resumes
 * or finishes based on the same isStop and isStopCancel flags.
 */
package com.example.volumebooster.activities

import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.databinding.ActivityAutoCleanSpeakerBinding
import com.example.volumebooster.managers.AdsManager
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.utils.CheckAddShowing
import java.util.Timer

class AutoCleanSpeakerActivity : AppCompatActivity(), CheckAddShowing {
    lateinit var binding: ActivityAutoCleanSpeakerBinding
    private var mediaPlayerHandler: Handler? = null
    private var mediaPlayerRunnable: Runnable? = null
    private var timer: Timer? = null
    private val TAG = "AUTO_CLEAN_SPEAKER"
    /**
     * Read by the tick loop each second: when true, the next tick pauses the player and does not
     * reschedule itself.
     */
    var isPause: Boolean = false
    var mediaPlayer: MediaPlayer? = null
    /**
     * Last whole percent computed by the tick, e.g. 15000 ms played of a 60000 ms clip gives 25.
     */
    var playPercentage: Int = 0
    /**
     * Set once the user confirms stop or leave; it keeps the completion listener from opening the
     * completion screen, and it makes onAdShowing finish.
     */
    private var isStop: Boolean = false
    /**
     * Set when the stop dialog is cancelled and cleared by onAdShowing, which then toggles
     * playback instead of restarting it.
     */
    private var isStopCancel: Boolean = false
    private var mode: String = ""
    private var activityPause: Boolean = false
    private var isCleaningCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.showBottomSheet = true

        binding = ActivityAutoCleanSpeakerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsManager.logEvent("auto_clean_speaker")

        //keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (intent.hasExtra("mode")) {
            mode = intent.getStringExtra("mode")!!
        } else {
            // finish() only schedules closing the activity, so the rest of onCreate still runs
            // with mode left empty.
            finish()
        }

        // mode must be the name of a raw resource; getIdentifier returns 0 when no resource
        // matches, and MediaPlayer.create then returns null, so later mediaPlayer?. calls do
        // nothing.
        val resId = resources.getIdentifier(mode, "raw", packageName)
        mediaPlayer = MediaPlayer.create(this, resId)

        initViews()
        showAds()
    }

    private fun showAds() {
        App.mInstance.adsManager.loadNativeAd(
            this@AutoCleanSpeakerActivity,
            binding.adFrame,
            AdsManager.NativeAdType.NOMEDIA_MEDIUM,
            getString(R.string.ADMOB_NATIVE_WITHOUT_MEDIA_V2),
            binding.shimmerLayout
        )
    }

    private fun initViews() {
        binding.toolbar.toolbarTitleTextView.text = "Cleaning"
        binding.toolbar.ivNav.setImageDrawable(getDrawable(R.drawable.back_icon))
        binding.toolbar.premiumIcon.visibility = View.GONE
        binding.toolbar.stopOrDone.visibility = View.VISIBLE
        binding.toolbar.stopOrDone.isClickable = true
        binding.toolbar.stopOrDone.isFocusable = true


        binding.toolbar.ivNav.setOnClickListener {
            showBackPressDialogue()
        }

        binding.toolbar.stopText.text = "Stop"

        binding.toolbar.stopOrDone.setOnClickListener {
            showStopDialogue()

        }

        val textView = binding.changingText

        val stringResources = intArrayOf(
            R.string.turn_volume_max,
            R.string.turn_volume_max2,
            R.string.turn_volume_max3
        )
        // Cycles the three hint strings every 2 seconds: i goes 0, 1, 2 and then wraps to 0, and
        // each run posts itself again on the same TextView.
        textView.post(object : Runnable {
            var i = 0
            override fun run() {
                textView.setText(stringResources[i])
                i++
                if (i == stringResources.size)
                    i = 0
                textView.postDelayed(this, 2000) // 2000 milliseconds = 2 seconds
            }
        })
    }

    /**
     * Starts audio, then the tick loop, and only then wires the play icon.
     */
    private fun startPlayer() {
        mediaPlayer?.start()
        mediaPlayerUiUpdate()
        initPlayPauseClick()
    }

    private fun initPlayPauseClick() {
        binding.playIcon.setOnClickListener {
            playPause()
        }
    }

    /**
     * Resuming calls mediaPlayerUiUpdate because a paused tick does not reschedule, so the loop
     * has ended. Pausing only sets the flag and icon, so the player itself stops at the next tick,
     * up to one second later.
     */
    private fun playPause() {
        if (this.isPause) {
            this.isPause = false
            binding.playIcon.setImageDrawable(getDrawable(R.drawable.cleaning_pause_btn))
            mediaPlayerUiUpdate()
        } else {
            this.isPause = true
            binding.playIcon.setImageDrawable(getDrawable(R.drawable.cleaning_play_btn))
        }
    }

    /**
     * for update ui
     */
    private fun mediaPlayerUiUpdate() {
        // A loop still waiting for its next tick is removed first, so only one loop runs.
        mediaPlayerRunnable?.let { mediaPlayerHandler?.removeCallbacks(it) }
        // A new main-looper Handler is made on each call; all ticks and UI writes run on the main
        // thread.
        mediaPlayerHandler = Handler(Looper.getMainLooper())
        mediaPlayerRunnable = object : Runnable {
            override fun run() {

                try {
                    if (!isPause) {
                        // Restarts a player that is not playing, for example after a pause was
                        // lifted, so the tick itself resumes audio.
                        val start = mediaPlayer != null && mediaPlayer?.isPlaying == false
                        if (start) {
                            Log.d(TAG, "run: start music")
                            mediaPlayer?.start()
                        }
                        val totalDuration: Float? =
                            mediaPlayer?.duration?.div(1000.toFloat()) // millisec -> sec
                        val progress =
                            (mediaPlayer?.currentPosition?.div(1000.toFloat())) // millisec -> sec
                        // Example: a duration of 60000 ms gives 60 s and a position of 15000 ms
                        // gives 15 s, so 15 / 60 × 100 = 25.0. If mediaPlayer is null, the values
                        // are null, the !! throws, the catch logs it, and the loop ends without
                        // rescheduling.
                        val percentage = (progress?.div(totalDuration!!))?.times(100)
                        playPercentage = percentage?.toInt()!!
                        binding.percentageText.text = playPercentage.toString()
                        binding.circularProgressBar.setProgressWithAnimation(percentage!!)
                        // Rescheduling happens only on this not-paused path, so one pause stops
                        // the loop until mediaPlayerUiUpdate runs again.
                        mediaPlayerHandler?.postDelayed(this, 1000)
                    } else {
                        Log.d(TAG, "run: pause music")
                        mediaPlayer?.let {
                            it.pause()
                        }
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "run: Exception media player UI uodate " + e.message)
                    e.printStackTrace()
                }
            }
        }
        mediaPlayerHandler?.post(mediaPlayerRunnable!!)
        // Set again on each call, replacing the previous listener.
        mediaPlayer?.setOnCompletionListener { //stop and release

            // When isStop is true, a confirmed stop has already ended playback, so no completion
            // screen is shown.
            if (!isStop) {
                isCleaningCompleted = true
                try {
                    timer?.cancel()
                    timer?.purge()
                    timer = null
                    if (mediaPlayer != null) {
                        if (mediaPlayer?.isPlaying == true) {
                            mediaPlayer?.stop()
                        }
                        // Released and nulled so that onDestroy and any later tick see no player.
                        mediaPlayer!!.release()
                        mediaPlayer = null
                    }
                } catch (e: IllegalStateException) {
                }
                // The completion screen receives the same mode under the key "MODE".
                val intent = Intent(this, CompleteCleanActivity::class.java)
                intent.putExtra(
                    "MODE",
                    mode
                )
                startActivity(intent)
                finish()

            }

        }
    }

    override fun onStop() {
        // Undoes the keep-screen-on flag added in onCreate once the activity is no longer visible;
        // onRestart adds it again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
        }
    }

    override fun onDestroy() {
        // Stops and releases the player if the completion listener has not already done so;
        // IllegalStateException from a player in a bad state is swallowed.
        try {  // release media player
            if (mediaPlayer != null) {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        } catch (e: IllegalStateException) {
        }

        //release handler and runnable
        if (mediaPlayerHandler != null) {
            if (mediaPlayerRunnable == null) {
                return
            }
            mediaPlayerHandler!!.removeCallbacks(mediaPlayerRunnable!!)
        }
        mediaPlayerHandler = null
        mediaPlayerRunnable = null
        super.onDestroy()
    }

    /**
     * activityPause, set only when this pause stopped the playback, tells onResume to resume it
     * instead of calling startPlayer again.
     */
    override fun onPause() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            // playPause sets isPause so that the tick loop stays paused, and the direct pause()
            // silences audio at once instead of waiting up to a second for the tick.
            playPause()
            mediaPlayer?.pause()
            activityPause = true
        }
        super.onPause()
    }

    override fun onRestart() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onRestart()
    }

    /**
     * The first resume after onCreate takes the else branch and starts playback and the tick loop;
     * so does a resume after a pause that found the player paused, whose tick pauses it again.
     */
    override fun onResume() {
        super.onResume()
        if (activityPause) {
            activityPause = false
            // start() resumes audio, and then playPause flips isPause back to false and restarts
            // the tick loop that the pause ended.
            mediaPlayer?.start()
            playPause()
        } else {
            startPlayer()
        }
    }

    override fun onBackPressed() {
        showBackPressDialogue()
    }

    private fun showBackPressDialogue() {
        // Forcing isPause to false before playPause means the toggle always ends at true, so
        // opening the dialog pauses whatever the previous state was.
        this@AutoCleanSpeakerActivity.isPause = false
        playPause()
        val dialog = Dialog(this@AutoCleanSpeakerActivity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.back_press_dialogue)
        // The dialog is 90% of the screen width, e.g. 1080 px gives 972 px.
        val width =
            (this@AutoCleanSpeakerActivity.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val noBtn = dialog.findViewById<TextView>(R.id.noBtn)
        val yesBtn = dialog.findViewById<TextView>(R.id.yesBtn)
        noBtn.setOnClickListener {
            // Flips isPause back to false and restarts the tick loop, resuming playback.
            playPause()
            dialog.dismiss()
        }
        yesBtn.setOnClickListener {
            // isStop is set before stop() so that the completion listener, if it runs, does not
            // open the completion screen; both branches below then dismiss and finish.
            isStop = true
            mediaPlayer?.stop()
            if (playPercentage >= 15) {
                dialog.dismiss()
                finish()
            } else {
                dialog.dismiss()
                finish()
            }
        }
        // Any exception from showing the dialog is only printed.
        try {
            dialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun showStopDialogue() {
        // Same forced pause as in the back dialog: isPause is set to false and then toggled to
        // true.
        this.isPause = false
        playPause()
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.stop_dialogue_layout)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val noBtn = dialog.findViewById<TextView>(R.id.cancel)
        val yesBtn = dialog.findViewById<TextView>(R.id.yesBtn)
        noBtn.setOnClickListener {
            // Marks that the stop was cancelled so that onAdShowing toggles playback instead of
            // calling startPlayer again.
            isStopCancel = true
            playPause()
            dialog.dismiss()
        }
        yesBtn.setOnClickListener {
            isStop = true
            mediaPlayer?.stop()
            if (playPercentage >= 15) {
                dialog.dismiss()
                finish()
            } else {
                dialog.dismiss()
                finish()
            }
        }
        try {
            dialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When a stop was confirmed, both premium outcomes finish. When a stop was cancelled, isPause
     * is flipped once more and the flag is cleared. Otherwise isPause is reset and playback
     * restarts through startPlayer.
     */
    override fun onAdShowing() {
        if (isStop) {

            if (!App.mInstance.preferenceManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false)) {
                finish()
            } else {
                finish()
            }

        } else {
            if (isStopCancel) {
                playPause()
                isStopCancel = false
            } else {
                isPause = false
                startPlayer()
            }
        }
    }
}
