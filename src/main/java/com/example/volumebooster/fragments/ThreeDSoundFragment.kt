/*
 * Shows three 3D sound buttons, and each one opens ThreeDSoundTestActivity with its own sound
 * value under Constants.THREE_D_SOUND. Every tap first logs an analytics event. The first sound
 * opens for everyone. The other two open straight away only when the stored premium flag is true;
 * otherwise the tap goes through Utils.watchAdOrBuyPremium. Premium state is read from preferences
 * on each check and is never cached.
 */
package com.example.volumebooster.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.example.volumebooster.App
import com.example.volumebooster.activities.PremiumProActivity
import com.example.volumebooster.activities.ThreeDSoundTestActivity
import com.example.volumebooster.databinding.FragmentThreeDSoundBinding
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.utils.Constants
import com.example.volumebooster.utils.Utils

class ThreeDSoundFragment : Fragment() {
    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentThreeDSoundBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentThreeDSoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Crowns are hidden only here, so a purchase made while this view exists leaves them shown
        // until the view is created again.
        if (isPremium()){
            binding.floatInTimeCrown.isVisible = false
            binding.threeDBeatBalkanCrown.isVisible = false
        }
        // No premium check on this button, so this sound is always free.
        binding.threeDSurroundHd.setOnClickListener {

            AnalyticsManager.logEvent("three_d_surround_hd_btn")
            val intent = Intent(requireContext(), ThreeDSoundTestActivity::class.java)
            intent.putExtra(Constants.THREE_D_SOUND, Constants.SOUND_ONE)
            startActivity(intent)

        }
        binding.floatInTime.setOnClickListener {
            AnalyticsManager.logEvent("float_in_time_three_d_btn")
            // Premium is checked again at tap time rather than taken from onViewCreated, so a
            // purchase made since then takes effect at once.
            if (isPremium()){
                val intent = Intent(requireContext(), ThreeDSoundTestActivity::class.java)
                intent.putExtra(Constants.THREE_D_SOUND, Constants.SOUND_TWO)
                startActivity(intent)
            } else {
                // Buying opens the premium screen; a watched ad opens the same sound as on the
                // premium path.
                Utils.watchAdOrBuyPremium(
                    requireActivity(),
                    onBuyPremium = {startPremium()},
                    afterAdSuccess = {val intent = Intent(requireContext(), ThreeDSoundTestActivity::class.java)
                        intent.putExtra(Constants.THREE_D_SOUND, Constants.SOUND_TWO)
                        startActivity(intent)}
                )
            }

        }
        // Follows the same gate as floatInTime but passes SOUND_THREE.
        binding.threeDBeatBalkan.setOnClickListener {
            AnalyticsManager.logEvent("three_d_beat_balkan_float_in_time_three_d_hd_btn")
            if (isPremium()){
                val intent = Intent(requireContext(), ThreeDSoundTestActivity::class.java)
                intent.putExtra(Constants.THREE_D_SOUND, Constants.SOUND_THREE)
                startActivity(intent)

            } else {
                Utils.watchAdOrBuyPremium(
                    requireActivity(),
                    onBuyPremium = {startPremium()},
                    afterAdSuccess = {val intent = Intent(requireContext(), ThreeDSoundTestActivity::class.java)
                        intent.putExtra(Constants.THREE_D_SOUND, Constants.SOUND_THREE)
                        startActivity(intent)}
                )
            }

        }

    }

    private fun startPremium() {
        val intent = Intent(requireContext(), PremiumProActivity::class.java)
        startActivity(intent)
    }
    /**
     * A missing IS_APP_PREMIUM key falls back to false, so the user counts as not premium until
     * the flag is written.
     */
    fun isPremium(): Boolean {
        return App.mInstance.preferenceManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false)
    }

}
