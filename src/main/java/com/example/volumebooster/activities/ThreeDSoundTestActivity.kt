/*
 * Plays one of three bundled 3D test sounds, chosen by the Constants.THREE_D_SOUND extra, while a
 * progress bar and an elapsed-time label follow playback; when the sound ends,
 * ThreeDTestCompletedActivity opens. A single mediaPlayer field is shared by onCreate, the test
 * buttons, the confirmation dialog and the lifecycle methods. Switching sounds releases the
 * player, creates a new one and re-attaches the completion listener. Back, done and any change to
 * another test go through changeSoundDialogue, which pauses playback until the user answers. Tests
 * 2 and 3 are for premium users only; other users are sent to PremiumProActivity.
 */
package com.example.volumebooster.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.databinding.ActivityThreeDsoundTestBinding
import com.example.volumebooster.managers.AdsManager
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.utils.CheckAddShowing
import com.example.volumebooster.utils.Constants

class ThreeDSoundTestActivity : AppCompatActivity(), CheckAddShowing {
    lateinit var binding: ActivityThreeDsoundTestBinding
    lateinit var mediaPlayer: MediaPlayer
    lateinit var runnable: Runnable
    /**
     * Holds the Constants value of the sound now playing; it is updated on each switch and passed
     * to ThreeDTestCompletedActivity, so that screen receives the test that actually finished.
     */
    var sound: String? = ""
    private var TAG = "3D_SOUND_TESTING"
    val handler = Handler()
    private var showStopInter = false
    var interCountNext = 0
    /**
     * Set only when the user confirms stopping; the completion listener checks it so that leaving
     * does not also open the completed screen.
     */
    private var stopPlaying = false
    /**
     * Last dialog built by changeSoundDialogue; onResume reads it so the sound does not restart
     * while that dialog is on screen.
     */
    private var soundDialog: Dialog? = null
    /**
     * Kept as a field so onDestroy can cancel the endless speaker pulse that setAnimation starts.
     */
    private val animatorSet = AnimatorSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThreeDsoundTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        App.showBottomSheet = true
        AnalyticsManager.logEvent("three_d_sound_test_screen")
        sound = intent.getStringExtra(Constants.THREE_D_SOUND)
        Log.d(TAG, "onCreate: $sound")
        // Premium users see no crown on tests 2 and 3, since those tests are not locked for them.
        if (isPremium()) {
            binding.test2Crown.visibility = View.GONE
            binding.test3Crown.visibility = View.GONE
        }
        // Only the three SOUND_ constants create a player, and each one shows its matching
        // selector before playback starts.
        when (sound) {
            Constants.SOUND_ONE -> {
                sound1ClickUI()
                mediaPlayer = MediaPlayer.create(this@ThreeDSoundTestActivity, R.raw.three_d_sound1)
                mediaPlayer.start()
            }
            Constants.SOUND_TWO -> {
                sound2ClickUI()
                mediaPlayer = MediaPlayer.create(this@ThreeDSoundTestActivity, R.raw.three_d_sound2)
                mediaPlayer.start()
            }
            Constants.SOUND_THREE -> {
                sound3ClickUI()
                mediaPlayer = MediaPlayer.create(this@ThreeDSoundTestActivity, R.raw.three_d_sound3)
                mediaPlayer.start()
            }
        }
        // handelCompleteSound and progress both use mediaPlayer, so they run after the when block
        // has created it.
        handelCompleteSound()
        initClick()
        showAds()
        progress()
        setAnimation()
    }

    private fun showAds() {
        App.mInstance.adsManager.loadNativeAd(this, binding.adFrame, AdsManager.NativeAdType.NOMEDIA_MEDIUM, getString(R.string.ADMOB_NATIVE_WITHOUT_MEDIA_V2), binding.shimmerLayout)
    }

    /**
     * Back and done both open the stop dialog (values 4 and 5); test 1 is open to everyone, while
     * tests 2 and 3 open PremiumProActivity for non-premium users instead of the change dialog.
     */
    private fun initClick() {
        binding.back.setOnClickListener{
            changeSoundDialogue(4)
        }
        binding.done.setOnClickListener{
            AnalyticsManager.logEvent("three_d_sound_done_btn")
            changeSoundDialogue(5)
        }
        binding.test1.setOnClickListener {
            AnalyticsManager.logEvent("three_d_sound_test1_btn")
            sound1Click()
        }
        binding.test2.setOnClickListener {
            AnalyticsManager.logEvent("three_d_sound_test2_btn")
            if (isPremium()) sound2Click() else startActivity(Intent(this, PremiumProActivity::class.java))
        }
        binding.test3.setOnClickListener {
            AnalyticsManager.logEvent("three_d_sound_test3_btn")
            if (isPremium()) sound3Click() else startActivity(Intent(this, PremiumProActivity::class.java))
        }
    }

    /**
     * The runnable posts itself again every 1000 ms and reads the mediaPlayer field on each tick,
     * so it keeps tracking the new player after playNextSound swaps it.
     */
    private fun progress() {
        runnable = object : Runnable {
            override fun run() {
                val duration = mediaPlayer.duration
                val currentPosition = mediaPlayer.currentPosition
                // Float division keeps the percentage from truncating; for example, 47500 ms of a
                // 190000 ms sound gives 0.25 * 100 = 25.
                val progress = (currentPosition.toFloat() / duration * 100).toInt()
                Log.d(TAG, "run: PROGRESS $progress")
                binding.musicProgress.progress = progress
                // Milliseconds become whole seconds and then mm:ss; for example, 75300 ms gives 75
                // s, which is 1 minute and 15 seconds, shown as "01:15".
                val currentTime = currentPosition / 1000
                val minutes = currentTime / 60
                val seconds = currentTime % 60
                val elapsedTime = String.format("%02d:%02d", minutes, seconds)
                if (seconds >= 15) {
                    showStopInter = true
                }
                binding.playingTime.text = elapsedTime
                handler.postDelayed(this, 1000)
            }
        }
        // The first tick runs at once, and onDestroy removes this same runnable to end the loop.
        handler.postDelayed(runnable, 0)
    }

    /**
     * The update loop and animation are stopped before the player is released, so no later tick
     * reads a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
        animatorSet.cancel()
        Log.d(TAG, "onDestroy: $sound")
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
    }

    // soundValue 1..3 switches to that test sound, 4 and 5 stop the test.
    private fun changeSoundDialogue(soundValue: Int) {
        // Playback is paused first. The dialog cannot be cancelled, so playback resumes only
        // through the continue/no button or after a confirmed switch.
        mediaPlayer.pause()
        val dialog = Dialog(this@ThreeDSoundTestActivity)
        soundDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.three_d_sound_dialogue)
        // The dialog is 90% of the screen width; on a 1080 px wide display that is 972 px.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Values 4 and 5 fill the shared layout with stop wording and yes/no buttons, while 1 to 3
        // use change wording with continue/next.
        if (soundValue == 4 || soundValue == 5){
            dialog.findViewById<TextView>(R.id.title).text = getText(R.string.stop_3d_test)
            dialog.findViewById<TextView>(R.id.description).text = getText(R.string.are_you_sure_stop)
            dialog.findViewById<TextView>(R.id.no_continu).text = getText(R.string.no)
            dialog.findViewById<TextView>(R.id.yes_next).text = getText(R.string.yes)
        }else {
            dialog.findViewById<TextView>(R.id.title).text = getText(R.string.change_3d_test)
            dialog.findViewById<TextView>(R.id.description).text = getText(R.string.are_you_sure_change)
            dialog.findViewById<TextView>(R.id.no_continu).text = getText(R.string.continue_)
            dialog.findViewById<TextView>(R.id.yes_next).text = getText(R.string.next)
        }
        dialog.findViewById<TextView>(R.id.no_continu).setOnClickListener {
            mediaPlayer.start()
            dialog.dismiss()
        }
        // Confirming passes the value to playNextSound, which either starts the chosen sound or,
        // for 4 and 5, finishes the screen.
        dialog.findViewById<TextView>(R.id.yes_next).setOnClickListener {
            playNextSound(soundValue)
            dialog.dismiss()
        }
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each sound case stops and releases the current player before creating the next one, then
     * registers the completion listener again, because a listener belongs only to the player it
     * was set on.
     */
    private fun playNextSound(soundValue: Int) {
        when (soundValue) {
            1 -> {
                showInterstitialNextBtn()
                sound1ClickUI()
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                mediaPlayer.release()
                sound = Constants.SOUND_ONE
                mediaPlayer = MediaPlayer.create(this@ThreeDSoundTestActivity, R.raw.three_d_sound1)
                mediaPlayer.start()
                handelCompleteSound()
            }
            2 -> {
                showInterstitialNextBtn()
                sound2ClickUI()
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                mediaPlayer.release()
                sound = Constants.SOUND_TWO
                mediaPlayer = MediaPlayer.create(this@ThreeDSoundTestActivity, R.raw.three_d_sound2)
                mediaPlayer.start()
                handelCompleteSound()
            }
            3 -> {
                showInterstitialNextBtn()
                sound3ClickUI()
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                mediaPlayer.release()
                sound = Constants.SOUND_THREE
                mediaPlayer = MediaPlayer.create(this@ThreeDSoundTestActivity, R.raw.three_d_sound3)
                mediaPlayer.start()
                handelCompleteSound()
            }
            4, 5 -> {
                stopPlaying = true
                finish()
            }
        }
    }

    /**
     * Only one selector is visible at a time; sound1Click to sound3Click read this visibility to
     * tell which test is current.
     */
    private fun sound1ClickUI() {
        binding.test1Selector.visibility = View.VISIBLE
        binding.test2Selector.visibility = View.INVISIBLE
        binding.test3Selector.visibility = View.INVISIBLE
    }

    private fun sound2ClickUI() {
        binding.test1Selector.visibility = View.INVISIBLE
        binding.test2Selector.visibility = View.VISIBLE
        binding.test3Selector.visibility = View.INVISIBLE
    }

    private fun sound3ClickUI() {
        binding.test1Selector.visibility = View.INVISIBLE
        binding.test2Selector.visibility = View.INVISIBLE
        binding.test3Selector.visibility = View.VISIBLE
    }

    /**
     * Back opens the stop dialog instead of closing the screen, and the screen finishes only if
     * the user confirms.
     */
    override fun onBackPressed() {
        changeSoundDialogue(4)
    }

    /**
     * Tapping the test that is already selected does nothing; any other test first asks for
     * confirmation.
     */
    private fun sound1Click() {
        if (binding.test1Selector.visibility != View.VISIBLE) {
            changeSoundDialogue(1)
        }
    }

    private fun sound2Click() {
        if (binding.test2Selector.visibility != View.VISIBLE) {
            changeSoundDialogue(2)
        }
    }

    private fun sound3Click() {
        if (binding.test3Selector.visibility != View.VISIBLE) {
            changeSoundDialogue(3)
        }
    }

    override fun onPause() {
        super.onPause()
        // The call is wrapped so that a player in a state that rejects pause() only produces a log
        // line.
        try {
            mediaPlayer.pause()
        }catch (e: Exception){
            Log.d(TAG, "onPause: ${e.localizedMessage}")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // While the stop or change dialog is up the sound stays paused.
            if (soundDialog?.isShowing != true) mediaPlayer.start()
        }catch (e: Exception){
            Log.d(TAG, "onPause: ${e.localizedMessage}")
        }
    }

    override fun onAdShowing() {

    }

    private fun showInterstitial() {
    }

    /**
     * The listener is attached to the current mediaPlayer. When the sound plays to its end and no
     * stop was confirmed, the completed screen opens with the same sound value and this screen
     * finishes.
     */
    private fun handelCompleteSound() {
        mediaPlayer.setOnCompletionListener {
            if (!stopPlaying){
                val intent = Intent(this, ThreeDTestCompletedActivity::class.java)
                intent.putExtra(Constants.THREE_D_SOUND, sound)
                startActivity(intent)
                finish()
            }
        }
    }
    private fun showInterstitialNextBtn() {
        showInterstitial()
    }
    /**
     * Pulses mainSpeaker between 90% and 100% scale. Both animators repeat forever in reverse, and
     * the set's 500 ms duration applies to each of them, so every grow or shrink takes half a
     * second.
     */
    private fun setAnimation(){
        val scaleX = ObjectAnimator.ofFloat(binding.mainSpeaker, "scaleX", 0.9f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(binding.mainSpeaker, "scaleY", 0.9f, 1.0f)

        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleX.repeatMode = ObjectAnimator.REVERSE

        scaleY.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatMode = ObjectAnimator.REVERSE

        animatorSet.duration = 500
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
    }

    /**
     * Reads IS_APP_PREMIUM from the app's preferences and returns false when the key was never
     * stored.
     */
    private fun isPremium(): Boolean {
        return App.mInstance.preferenceManager.getBoolean(
            PreferencesManager.Key.IS_APP_PREMIUM, false
        )
    }

}
