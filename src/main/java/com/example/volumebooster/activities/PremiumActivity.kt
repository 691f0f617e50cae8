/*
 * Shows the premium screen and reveals its back and continue-with-limited buttons only after 3.5
 * seconds. Both buttons then close the screen the same way as the system back key.
 */
package com.example.volumebooster.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.volumebooster.databinding.ActivityPremiumBinding

class PremiumActivity : AppCompatActivity() {
    lateinit var binding : ActivityPremiumBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The 3500 ms delay is posted to the main looper, so the views are changed on the UI
        // thread.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            binding.btnBack.visibility = View.VISIBLE
            binding.contWithLimited.visibility = View.VISIBLE
        },3500)


        binding.btnBack.setOnClickListener{
            onBackPressed()
        }
        binding.contWithLimited.setOnClickListener {
            onBackPressed()
        }
    }
}
