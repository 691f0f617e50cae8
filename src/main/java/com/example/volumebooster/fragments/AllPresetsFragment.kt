/*
 * Shows a two-column grid of equalizer presets and, when one is tapped, sends its name and five
 * band values to the host MainActivity and returns to the equalizer screen. onViewCreated wires
 * the back button and calls setUpRv, which builds the tile list and passes this fragment to
 * AllPresetsRvAdapter as its PresetClick callback. The adapter reports taps through presetClick,
 * which matches the tile label to a branch that calls setPresetName, setvalues and the private
 * startEqualizer helper on the activity. Every activity call casts activity to MainActivity, so
 * the fragment must be hosted by that activity and still attached when a click or back press
 * arrives, or the cast throws.
 */
package com.example.volumebooster.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.example.volumebooster.R
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.adapter.AllPresetsRvAdapter
import com.example.volumebooster.databinding.FragmentAllPresetsBinding
import com.example.volumebooster.modelClasses.AllPresetsDataClass
import com.example.volumebooster.utils.PresetClick

class AllPresetsFragment : Fragment(), PresetClick {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so everything that touches the views runs from
     * onViewCreated onward.
     */
    lateinit var binding: FragmentAllPresetsBinding
    private var presetInterCounter = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAllPresetsBinding.inflate(inflater, container, false)
        // The fragment manager attaches this root to container itself, which is why the inflate
        // call passes false instead of attaching it here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes back to the equalizer screen by the same route a preset tap uses, but leaves the
        // current preset name and band values untouched.
        binding.backBtn.setOnClickListener {
            (activity as MainActivity).onNavClickHandel("equalizer")
        }
        // Must run after binding is set, because setUpRv writes the adapter and layout manager
        // onto binding.rv.
        setUpRv()
    }

    /**
     * Rebuilds the full list on every view creation, so tiles are never carried over from an
     * earlier view. The add order is the display order, giving 13 tiles. Each label is later
     * handed back to presetClick and must match one of its when keys exactly, including case and
     * spaces, as in "Vocal Boost" and "Small Room". ContextCompat.getDrawable returns a nullable
     * Drawable, so a tile may carry no image.
     */
    private fun setUpRv() {
        val dataList: ArrayList<AllPresetsDataClass> = ArrayList()
        dataList.clear()
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_custom), "Custom"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_normal),
                "Normal"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_rock),
                "Rock"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_rap),
                "Rap"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_classical),
                "Classical"
            )
        )

        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_dance),
                "Dance"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_enhance),
                "Enhance"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_plate),
                "Plate"
            )
        )

        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_rnb),
                "RNB"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_hiphop),
                "HipHop"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_bass),
                "Bass"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_vocalboost),
                "Vocal Boost"
            )
        )
        dataList.add(
            AllPresetsDataClass(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_small_room),
                "Small Room"
            )
        )


        // The fragment itself is passed as the PresetClick listener, so taps in the adapter arrive
        // at presetClick below.
        binding.rv.adapter = AllPresetsRvAdapter(
            dataList,
            requireContext(),
            requireActivity(),
            this
        )

        // With a span count of 2 the 13 tiles fill six full rows plus a seventh row holding only
        // the last tile.
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 2)
    }


    /**
     * Matches the label exactly and case-sensitively; because the when has no else branch, a label
     * with no matching key does nothing and the screen stays put. The name stored with
     * setPresetName is not always the tile label: "Classical" stores "Classic", "Small Room"
     * stores "Room" and "Vocal Boost" stores "Vocal".
     */
    override fun presetClick(presetName: String) {
        when (presetName) {
            "Custom" -> {
                (activity as MainActivity).setPresetName("Custom")
                (activity as MainActivity).onNavClickHandel("equalizer")

            }
            "Normal" -> {
                (activity as MainActivity).setPresetName("Normal")
                (activity as MainActivity).setvalues(listOf(2, 4, -2, -3, -1))
                // Each branch stores a label, five band values and an upper-case key, then
                // navigates. For example, tapping Rock stores "Rock" and [5, 2, -3, -6, -3], calls
                // startEqualizer with "ROCK", and returns to the equalizer screen.
                startEqualizer("NORMAL")
                (activity as MainActivity).onNavClickHandel("equalizer")

            }
            "Rock" -> {
                (activity as MainActivity).setPresetName("Rock")
                (activity as MainActivity).setvalues(listOf(5, 2, -3, -6, -3))
                startEqualizer("ROCK")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }
            "Rap" -> {
                (activity as MainActivity).setPresetName("Rap")
                (activity as MainActivity).setvalues(listOf(2, 3, 4, 1, 2))
                startEqualizer("RAP")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }
            "Classical" -> {
                (activity as MainActivity).setPresetName("Classic")
                (activity as MainActivity).setvalues(listOf(-15, -15, -15, 15, 15))
                // The activity receives "Classic" and the key "CLASSIC" here, not the tile's own
                // spelling "Classical".
                startEqualizer("CLASSIC")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }
            "Pop" -> {
                (activity as MainActivity).setPresetName("Pop")
                (activity as MainActivity).setvalues(listOf(-2, 0, 0, 1, 4))
                startEqualizer("POP")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }
            "Dance" -> {
                (activity as MainActivity).setPresetName("Dance")
                (activity as MainActivity).setvalues(listOf(8, 6, 2, 0, 0))
                startEqualizer("DANCE")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }
            "Enhance" -> {
                (activity as MainActivity).setPresetName("Enhance")
                (activity as MainActivity).setvalues(listOf(1, 1, 1, 1, 1))
                startEqualizer("ENHANCE")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }

            "Plate" -> {
                (activity as MainActivity).setPresetName("Plate")
                (activity as MainActivity).setvalues(listOf(-15, -15, -15, -15, -15))
                // Plate sets all five bands to the same value of -15, so no band is favoured over
                // another.
                startEqualizer("PLATE")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }
            "Bass" -> {
                (activity as MainActivity).setPresetName("Bass")
                (activity as MainActivity).setvalues(listOf(6, 4, 6, 2, 0))
                startEqualizer("BASS")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }

            "RNB" -> {
                (activity as MainActivity).setPresetName("RNB")
                (activity as MainActivity).setvalues(listOf(2, 6, 4, 0, -2))
                startEqualizer("RNB")
                (activity as MainActivity).onNavClickHandel("equalizer")
            }
            "HipHop" -> {
                (activity as MainActivity).setPresetName("HipHop")
                (activity as MainActivity).setvalues(listOf(6, 5, 8, 2, 0))
                // The key passed here is "HIPPOP", which differs from the stored name "HipHop";
                // whatever reads the key receives this exact spelling.
                startEqualizer("HIPPOP")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }
            "Large Room" -> {
                // This branch, like the Hall and Small Room branches, calls startEqualizer before
                // the band values are set, so the activity receives the key before it receives the
                // new band values.
                startEqualizer("LARGEROOM")
                (activity as MainActivity).setvalues(listOf(-3, -3, -3, -3, 1))
                (activity as MainActivity).setPresetName("Large")

                (activity as MainActivity).onNavClickHandel("equalizer")

            }
            "Electronic" -> {
                (activity as MainActivity).setPresetName("Electric")
                (activity as MainActivity).setvalues(listOf(4, 4, 3, 2, -1))
                startEqualizer("ELECTRONIC")
                (activity as MainActivity).onNavClickHandel("equalizer")

            }
            "Deep" -> {
                (activity as MainActivity).setvalues(listOf(0, 0, 2, 6, 6))
                (activity as MainActivity).setPresetName("Deep")
                startEqualizer("DEEP")
                (activity as MainActivity).onNavClickHandel("equalizer")

            }
            "Folk" -> {
                (activity as MainActivity).setPresetName("Folk")
                (activity as MainActivity).setvalues(listOf(4, 3, 2, 1, 1))
                startEqualizer("FOLK")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }
            "Hall" -> {
                // This is the only branch that passes a mixed-case key, "Hall", rather than an
                // all-upper-case one.
                startEqualizer("Hall")
                (activity as MainActivity).setvalues(listOf(5, 5, 5, 5, 15))
                (activity as MainActivity).onNavClickHandel("equalizer")
                (activity as MainActivity).setPresetName("Hall")

            }
            "Jazz" -> {
                (activity as MainActivity).setPresetName("Jazz")
                (activity as MainActivity).setvalues(listOf(3, 3, 1, 1, -1))
                startEqualizer("JAZZ")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }

            "Piano" -> {
                (activity as MainActivity).setPresetName("Piano")
                (activity as MainActivity).setvalues(listOf(0, 3, 0, 0, 1))
                startEqualizer("PIANO")
                (activity as MainActivity).onNavClickHandel("equalizer")


            }
            "Small Room" -> {
                (activity as MainActivity).setPresetName("Room")
                // Small Room sends the same band values as Classical, [-15, -15, -15, 15, 15], so
                // the two presets differ only in their stored name and key.
                startEqualizer("SMALLROOM")
                (activity as MainActivity).setvalues(listOf(-15, -15, -15, 15, 15))
                (activity as MainActivity).onNavClickHandel("equalizer")

            }
            "Vocal Boost" -> {
                (activity as MainActivity).setPresetName("Vocal")
                (activity as MainActivity).setvalues(listOf(10, 10, 5, -5, -3))
                // Vocal Boost raises the first two bands by 10 and lowers the last two, giving
                // [10, 10, 5, -5, -3].
                startEqualizer("VOCALBOOST")
                (activity as MainActivity).onNavClickHandel("equalizer")

            }
        }
    }

    /**
     * Forwards the preset key to MainActivity.startEqualizer together with a fixed leading false,
     * five values of 100 and a trailing true, so the key is the only argument that changes between
     * presets.
     */
    private fun startEqualizer(presetName: String) {
        (activity as MainActivity).startEqualizer(
            false,
            100,
            100,
            100,
            100,
            100,
            true,
            presetName
        )
    }
}
