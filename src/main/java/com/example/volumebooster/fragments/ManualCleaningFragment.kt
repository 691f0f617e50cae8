/*
 * Plays a continuous sine tone whose pitch follows a rotary knob, with play/pause, a confirm
 * dialogue and lifecycle handling. The knob listener stores the value as Hz in toneProgress and,
 * once armed, calls playSound. playSound fills a one-second stereo buffer on a background thread
 * and writes it to a shared, static, looping AudioTrack. onPause and onDestroy pause or release
 * that track, and initAudioTrack rebuilds it when a pause call fails.
 */
package com.example.volumebooster.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.example.volumebooster.R
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.databinding.FragmentManualCleaningBinding

class ManualCleaningFragment : Fragment() {
    private val TAG="ManualCleaningActivity_"
    var thread: Thread? = null
    /**
     * Set in onPause under the fragment lock and cleared in onResume; tone threads check it before
     * writing.
     */
    var isPaused = false
    private var audioTrack: AudioTrack? = null
    lateinit var binding: FragmentManualCleaningBinding
    /**
     * False until the first knob callback, which only sets it; later callbacks restart the tone.
     */
    private var isTonePlaying = false
    private var toneProgress = 0
    /**
     * Samples per buffer: 88200 shorts are 44100 stereo frames, one second at 44100 Hz.
     */
    private val count = 88200
    /**
     * Set once the knob leaves 0; showDoneDialogue pauses the track only after that.
     */
    private var nobRotatedOnce = false
    var isDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentManualCleaningBinding.inflate(layoutInflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The track must exist before intView wires listeners that write to it and pause it.
        initAudioTrack()
        intView()
    }

    private fun intView() {
        binding.doneBtn.setOnClickListener {
            showDoneDialogue()

        }
        // The knob value from 0 to 1000 is used directly as the tone frequency in Hz and shown
        // with the unit string.
        binding.manualCroller.max=1000
        binding.manualCroller.min=0
        binding.manualCroller.setOnProgressChangedListener { progress ->
            binding.tvManualProgress.setText(progress.toString()+getString(R.string.freqancy_unit))

            // At 0 the play, done and label controls are hidden, so no tone can be started from
            // the buttons.
            if (progress == 0) {
                binding.playPause.setVisibility(View.INVISIBLE)
                binding.doneBtn.setVisibility(View.INVISIBLE)
                binding.tvManualPlayPause.setVisibility(View.INVISIBLE)
            } else {
                binding.playPause.setVisibility(View.VISIBLE)
                binding.doneBtn.setVisibility(View.VISIBLE)
                binding.tvManualPlayPause.setVisibility(View.VISIBLE)
                nobRotatedOnce = true
            }
            toneProgress = progress
            // The first callback only arms the flag; each later one regenerates the buffer at the
            // new frequency and shows the pause state. At 0 the period 44100 / 0 is infinite, so
            // every sample is 0 and the track plays silence.
            if (isTonePlaying) {
                binding.tvManualPlayPause.setText(getString(R.string.pause))
                binding.playPause.setImageDrawable(requireActivity().getDrawable(R.drawable.cleaning_pause_btn))
                playSound(toneProgress.toDouble())
            } else isTonePlaying = true

        }
        binding.playPause.setOnClickListener {
            // The label text decides the branch, so it doubles as the play state.
            if (binding.tvManualPlayPause.text.toString() == "Play") {
                playSound(toneProgress.toDouble())
                binding.tvManualPlayPause.setText(resources.getString(R.string.pause))
                binding.playPause.setImageDrawable(requireActivity().getDrawable(R.drawable.cleaning_pause_btn))
            } else {
                try {
                    audioTrack!!.pause()
                    binding.tvManualPlayPause.setText(getString(R.string.play))
                    binding.playPause.setImageDrawable(requireActivity().getDrawable(R.drawable.cleaning_play_btn))
                } catch (e: IllegalStateException) {
                    // Pausing a track that is not initialised throws; the track is rebuilt instead
                    // and the label stays unchanged.
                    initAudioTrack()
                }

            }
        }
    }

    private fun playSound(freqHz: Double) {
         // Each call starts a new thread. One thread at a time holds the track, and only the
         // newest one writes, so the last knob value is the tone that stays.
         thread = Thread(Runnable {
            try {
                synchronized(this@ManualCleaningFragment) {
                    if (!isPaused && thread === Thread.currentThread()){
                        val sound = ShortArray(count)
                        var i = 0
                        // Same sine sample written to both stereo channels
                        while (i < count) {
                            // The period is 44100 / freqHz frames, e.g. 100 at 441 Hz. 0x7FFF is
                            // the full 16-bit amplitude. i steps by two per frame, so the frame
                            // is i / 2.
                            val sample = (Math.sin(2 * Math.PI * (i / 2) / (44100.0 / freqHz)) * 0x7FFF).toInt().toShort()
                            sound[i++] = sample
                            sound[i++] = sample
                        }
                        // The whole buffer is written into the static track before play; with the
                        // loop points set, play keeps repeating its first part.
                        audioTrack?.write(sound, 0, count)
                        audioTrack?.play()
                    }
                }

            } catch (e: Exception) {
                e.message?.let { Log.e("Exception", it) }
            }
        })
        thread?.start()
    }

    override fun onPause() {
        synchronized(this) { isPaused=true }
        // The flag is set first under the track's lock, so a thread that is playing has finished
        // and is paused below, and a thread that has not reached its check yet skips writing.
        thread?.interrupt()
        // If pause throws, the error is only logged and the label and knob resets below are
        // skipped.
        try {
            if (audioTrack != null){
                audioTrack!!.pause()
            }

            binding.tvManualPlayPause.setText(getString(R.string.play))
            binding.playPause.setImageDrawable(requireActivity().getDrawable(R.drawable.cleaning_play_btn))
            binding.manualCroller.setProgress(0)
        } catch (e: IllegalStateException) {
            Log.d(TAG, "onPause: "+e.localizedMessage)
        }
        super.onPause()
    }

    override fun onResume() {
        isPaused=false
        super.onResume()
    }

    private fun initAudioTrack() {
        // Any earlier track is released first so that rebuilding does not keep its native buffer
        // held.
        audioTrack?.release()
        // The buffer size is count * 2 = 176400 bytes, exactly the 88200 16-bit samples playSound
        // writes; MODE_STATIC means the data is written once and then replayed.
        @SuppressLint("NewApi")
        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
            AudioFormat.ENCODING_PCM_16BIT, count * 2, AudioTrack.MODE_STATIC
        )
        // Loops frames 0 to count / 4 = 22050, half a second of the one-second buffer, repeated
        // without end (-1).
        audioTrack!!.setLoopPoints(0, count / 4, -1)
    }

    override fun onDestroy() {
        try {
            // Either call can throw on a track in a bad state; the error is only logged and the
            // thread is still interrupted.
            audioTrack?.stop()
            audioTrack?.release()
        } catch (e: IllegalStateException) {
            Log.d(TAG, "onDestroy: "+e.localizedMessage)
        }
        thread?.interrupt()
        super.onDestroy()
    }
    private fun showDoneDialogue() {
        // The play state is read from the label before it is reset to Play below, so No can
        // restore it.
        val wasPlaying = binding.tvManualPlayPause.text.toString() == getString(R.string.pause)
        // Pausing is skipped until the knob has moved off 0.
        if (nobRotatedOnce) audioTrack!!.pause()
        binding.tvManualPlayPause.setText(getString(R.string.play))
        binding.playPause.setImageDrawable(requireActivity().getDrawable(R.drawable.cleaning_play_btn))
        val dialog = Dialog(requireActivity(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.back_press_dialogue)
        // The dialogue width is 90% of the screen, e.g. 972 px on a 1080 px wide display.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window
            ?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog.findViewById<TextView>(R.id.noBtn).setOnClickListener {
            // No resumes the tone only if it was playing when the dialogue opened.
            if (wasPlaying) {
                binding.tvManualPlayPause.text = getString(R.string.pause)
                binding.playPause?.setImageDrawable(requireActivity().getDrawable(R.drawable.cleaning_pause_btn)
                )
                playSound(toneProgress.toDouble())
            }
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.yesBtn).setOnClickListener {
            (activity as MainActivity).setCurrentItem()
            // Yes calls MainActivity's setCurrentItem and resets the knob to 0, leaving the tone
            // paused.
            binding.manualCroller.setProgress(0)
            dialog.dismiss()
        }
        // A failure in show is only printed, and the tone stays paused.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
