/*
 * Shows a music player screen whose playback lives entirely in MainActivity; this fragment only
 * forwards button taps to it and mirrors its state. Each tap calls an activity method and then
 * updates the play icon or the artwork at once. A main-thread handler loop then re-reads duration,
 * position, time texts, play state and artwork from the activity. The isSeeking flag is shared
 * between the seek listener and that loop. The loop starts in onViewCreated and is removed in
 * onDestroyView.
 */
package com.example.volumebooster.fragments

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.volumebooster.R
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.databinding.FragmentMusicPlayerBinding

class MusicPlayerFragment : Fragment() {
    lateinit var binding: FragmentMusicPlayerBinding
    // Uses the main looper so the view updates of the refresh loop run on the UI thread.
    private val handler = android.os.Handler(Looper.getMainLooper())
    // True while the user drags the seek thumb, so the refresh loop leaves its progress alone.
    private var isSeeking = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
         // Reassigned for every new view; reading binding before the first onCreateView throws
         // because it is lateinit.
         binding = FragmentMusicPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.listMusic.setOnClickListener {
            (activity as MainActivity).onNavClickHandel("musicList")
        }
        binding.playPauseBtn.setOnClickListener {
            (activity as MainActivity).playPauseHandelMusic()
            // Updates the icon right after the toggle instead of waiting up to 100 ms for the next
            // loop tick.
            changeIcon()
        }
        binding.nextBtn.setOnClickListener {
            (activity as MainActivity).nextSong()
            // Reloads the artwork right after the track switch, showing the placeholder while
            // loading and if loading fails.
            Glide.with(this).load((activity as MainActivity).musicBitmap)
                .placeholder(R.drawable.music_placeholder)
                .error(R.drawable.music_placeholder)
                .into(binding.musicPreview)
        }
        binding.previousBtn.setOnClickListener {
            (activity as MainActivity).previousSong()
            Glide.with(this).load((activity as MainActivity).musicBitmap)
                .placeholder(R.drawable.music_placeholder)
                .error(R.drawable.music_placeholder)
                .into(binding.musicPreview)

        }
        // Starts the refresh loop before the seek listener is attached; its first tick runs 100 ms
        // later.
        seekbarHandel()
        binding.musicSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                // Sends the seek only on release and only when the activity reports a data source.
                // The progress is in the same units as mediaPlayerCurrentPosition because max
                // comes from mediaPlayerDuration.
                if ((activity as MainActivity).setDataSource && seekBar != null) {
                    (activity as MainActivity).mediaPlayerSeekTo(seekBar.progress)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroyView() {
        // Ends the refresh loop with the view; a new view starts its own.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    // Refreshes seek bar, times, play icon and artwork every 100 ms
    private fun seekbarHandel() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    Log.d("MEDIADURATION", "run: ${(activity as MainActivity).mediaPlayerDuration()}")
                    // Max is reset on every tick so that a new track's duration takes effect. For
                    // example, a duration of 180000 makes the full bar equal 180000.
                    binding.musicSeek.max = (activity as MainActivity).mediaPlayerDuration()
                    // Skipped while the user drags, so the thumb is not snapped back to the
                    // playing position.
                    if (!isSeeking) binding.musicSeek.progress =
                        (activity as MainActivity).mediaPlayerCurrentPosition()
                    binding.currentTimeDuration.text = (activity as MainActivity).currentTime
                    // The remaining time is shown with a leading "-".
                    binding.remainingTimeDuration.text =
                        "-" + ((activity as MainActivity).remainingTime)

                    changeIcon()

                    Glide.with(requireActivity()).load((activity as MainActivity).musicBitmap)
                        .placeholder(R.drawable.music_placeholder)
                        .error(R.drawable.music_placeholder)
                        .into(binding.musicPreview)

                } catch (e: Exception) {
                    // Any exception in the tick, such as the MainActivity cast failing once the
                    // fragment is detached, is only logged.
                    Log.d("MEDIADURATION", "run: ${e.message}")
                }
                // Reposts outside the try, so the loop keeps running after a failed tick until
                // onDestroyView removes it.
                handler.postDelayed(this, 100)
            }
        }, 100)

    }


    /**
     * Shows the pause icon while the activity reports playing and the play icon otherwise;
     * failures are only logged.
     */
    private fun changeIcon() {
        try {
            if ((activity as MainActivity).playing()) {
                binding.playPauseBtn.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.i_pause_player
                    )
                )
            } else {
                binding.playPauseBtn.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.i_play_player
                    )
                )
            }
        } catch (e: Exception) {
            Log.d("TAG", "changeIcon: ${e.message}")
        }
    }


}
