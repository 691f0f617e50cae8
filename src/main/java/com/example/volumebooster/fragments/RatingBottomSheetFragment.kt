/*
 * Shows a rating sheet whose emoji follows the star count and lets the user toggle five comment
 * rows. On submit it thanks the user and then closes, opening the store listing first for high
 * ratings. The binding is set in onCreateView and used by the listeners that onViewCreated
 * attaches.
 */
package com.example.volumebooster.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.example.volumebooster.R
import com.example.volumebooster.databinding.LayoutRateUsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks for a star rating; 4 or 5 stars also open the app's store page.
 */
class RatingBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutRateUsBottomSheetBinding

    /**
     * Indexed by star count minus one: 1 star shows emoji1 and 5 stars show emoji5.
     */
    private val emojis = intArrayOf(
        R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3, R.drawable.emoji4, R.drawable.emoji5
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutRateUsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.simpleRatingBar.setOnRatingChangeListener { _, rating, _ ->
            val stars = rating.toInt()
            // Fractional ratings are truncated, so 3.5 stars shows emoji3. A zero rating is
            // skipped because emojis[-1] would throw.
            if (stars in 1..5) binding.emoji.setImageResource(emojis[stars - 1])
        }
        for (comment in listOf(binding.comment1, binding.comment2, binding.comment3, binding.comment4, binding.comment5)) {
            comment.setOnClickListener { toggle(comment) }
        }
        binding.cross.setOnClickListener { dismiss() }
        binding.Start.setOnClickListener { submit() }
    }

    private fun toggle(comment: LinearLayout) {
        // The selection state lives on the view itself; the sheet keeps no list of the chosen
        // comments.
        comment.isSelected = !comment.isSelected
        if (comment.isSelected) {
            comment.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ad_btn))
        } else {
            comment.setBackgroundResource(R.drawable.stroke_btn)
        }
    }

    private fun submit() {
        val stars = binding.simpleRatingBar.rating.toInt()
        // A zero rating stops here with a prompt and leaves the sheet open.
        if (stars == 0) {
            Toast.makeText(requireContext(), getString(R.string.select_stars_to_submit), Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(requireContext(), getString(R.string.thanks_message), Toast.LENGTH_SHORT).show()
        if (stars >= 4) openStorePage()
        dismiss()
    }

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            // Tries the market scheme first. If no app handles it, the same listing opens through
            // an https link instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
