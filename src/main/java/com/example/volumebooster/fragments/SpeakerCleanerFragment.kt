/*
 * Offers two ways into speaker cleaning, and each tap logs its own analytics event before
 * navigating. The automatic button opens SelectModeActivity with an extra marking the launch
 * source. The manual button first sets MainActivity's openPremiumAuto to false and then opens
 * ManualCleaningActivity.
 */
package com.example.volumebooster.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.activities.ManualCleaningActivity
import com.example.volumebooster.activities.SelectModeActivity
import com.example.volumebooster.databinding.FragmentSpeakerCleanerBinding
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.utils.Constants

class SpeakerCleanerFragment : Fragment() {
    lateinit var binding: FragmentSpeakerCleanerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpeakerCleanerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cleanSpeaker.setOnClickListener {
            AnalyticsManager.logEvent("auto_clean_speaker_btn")

            val intent =  Intent(requireContext(), SelectModeActivity::class.java)
            // Puts Constants.FROM_FRAG under the key Constants.ACTIVITY for the started activity
            // to read.
            intent.putExtra(Constants.ACTIVITY, Constants.FROM_FRAG)
            startActivity(intent)
        }

        binding.manualCleaningBtn.setOnClickListener {
            AnalyticsManager.logEvent("manual_clean_speaker_btn")

            (activity as MainActivity).openPremiumAuto = false
            startActivity(Intent(requireContext(), ManualCleaningActivity::class.java))
        }
    }

}
