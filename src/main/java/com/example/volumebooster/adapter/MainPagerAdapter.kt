/*
 * Supplies the seven main pages to a ViewPager2. FragmentStateAdapter asks for the page count and
 * then calls createFragment by position, and each call gets a new fragment instance. For example,
 * position 3 gives MusicPlayerFragment.
 */
package com.example.volumebooster.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.volumebooster.fragments.AllPresetsFragment
import com.example.volumebooster.fragments.EqualizerFragment
import com.example.volumebooster.fragments.MusicListFragment
import com.example.volumebooster.fragments.MusicPlayerFragment
import com.example.volumebooster.fragments.SpeakerCleanerFragment
import com.example.volumebooster.fragments.ThreeDSoundFragment
import com.example.volumebooster.fragments.VolumeFragment

class MainPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    /**
     * This count must match the when branches below. Raising it without adding branches would make
     * each extra page a SpeakerCleanerFragment through the else branch.
     */
    override fun getItemCount(): Int = 7 // Number of fragments

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> VolumeFragment()
            1 -> EqualizerFragment()
            2 -> AllPresetsFragment()
            3 -> MusicPlayerFragment()
            4 -> MusicListFragment()
            5 -> SpeakerCleanerFragment()
            6 -> ThreeDSoundFragment()
            else -> SpeakerCleanerFragment()
        }
    }
}
