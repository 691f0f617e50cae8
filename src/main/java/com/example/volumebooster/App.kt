package com.example.volumebooster

import android.media.MediaPlayer
import com.example.volumebooster.di.DaggerAppComponent
import com.example.volumebooster.managers.AdsManager
import com.example.volumebooster.managers.BillingManagerV5
import com.example.volumebooster.managers.PreferencesManager
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

class App : DaggerApplication() {

    @Inject
    lateinit var preferenceManager: PreferencesManager

    @Inject
    lateinit var billingManagerV5: BillingManagerV5

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * True while an interstitial is on screen; MainActivity.onPause reads and clears it.
     */
    var isInterShow: Boolean = false

    override fun onCreate() {
        mInstance = this
        mediaPlayer = MediaPlayer()
        super.onCreate()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.factory().create(this)
    }

    companion object {
        lateinit var mInstance: App

        val instance: App
            get() = mInstance

        /**
         * The player whose audio session the screens use until a track is chosen.
         */
        var mediaPlayer: MediaPlayer? = null

        var showInterOnPremium: Boolean = false

        /**
         * Set by the cleaning and 3D test screens; MainActivity shows the rating sheet on its
         * next resume.
         */
        var showBottomSheet: Boolean = false

        /**
         * True until the rating sheet has been shown once.
         */
        var firstTimeBottomSheet: Boolean = true
    }
}
