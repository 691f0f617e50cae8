/*
 * Hosts the app's single screen: a drawer, a pager of tool pages switched by a row of tabs, and a
 * mini music player below the pages. Tab clicks and back presses go through onNavClickHandel and
 * backPressViews. Each picks a pager page, highlights one tab icon, and pauses or resumes playback
 * around the speaker-cleaner and 3D-sound pages. Choosing music first asks for audio permissions,
 * then scans MediaStore on an IO coroutine into musicArrayList, and plays the chosen entry through
 * setAndPlay, which builds a fresh MediaPlayer and a Visualizer on its session. Other screens read
 * playback position and audio level from fields here, and push equalizer band values through
 * LiveData and startEqualizer, which hands the current audio session to a foreground
 * EqualizerService.
 */
package com.example.volumebooster.activities

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.adapter.MainPagerAdapter
import com.example.volumebooster.adapter.MusicListRvAdapter
import com.example.volumebooster.databinding.ActivityMainBinding
import com.example.volumebooster.fragments.RatingBottomSheetFragment
import com.example.volumebooster.managers.AnalyticsManager
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.modelClasses.AudioDataClass
import com.example.volumebooster.services.EqualizerService
import com.example.volumebooster.utils.PermissionsUtil
import com.example.volumebooster.utils.SelectMusic
import com.google.android.gms.ads.AdSize
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity(), SelectMusic {
    /**
     * Set in onCreate before any listener is wired; every view access below goes through it.
     */
    lateinit var binding: ActivityMainBinding
    private var visualizer: Visualizer? = null
    /**
     * Starts as the shared player from App and is replaced by a new instance on every track change
     * in setMusic, so code must read it through this field rather than keep its own reference.
     */
    private var mediaPlayer: MediaPlayer?= null
    /**
     * Audio session of the current player, 0 until one is read. It is sent to EqualizerService as
     * the sessionId extra, which is why setMusic refreshes it after building each new player.
     */
    var mediaAudioId: Int = 0
    lateinit var musicListRvAdapter: MusicListRvAdapter
    /**
     * Set once getAllExternalAudioFiles finishes; after that handelMusicList reuses musicArrayList
     * instead of querying MediaStore again.
     */
    private var listLoaded: Boolean = false
    /**
     * Becomes true only after setMusic has prepared and started a track. Until then the play
     * button opens the music list, and next and previous do nothing.
     */
    var setDataSource: Boolean = false
    private var openPremium: Boolean = false
    private var ratingCountDoneComplete: Boolean = false
    private var showRating: Boolean = false
    /**
     * Set by onPause only when it paused playback for an interstitial, so onResume restarts only
     * playback it stopped itself.
     */
    private var mediaPlayerPaused: Boolean = false
    /**
     * True only while handelOnCleaning has paused a playing track. playBackFromCleaner resumes and
     * clears it, so music the user stopped stays stopped.
     */
    private var openCleaner3D: Boolean = false
    private var mediaPlayerDuration: Int = 0
    /**
     * Index into musicArrayList of the current track. setTrack reads album art at this index, so
     * it has to be updated before setTrack runs.
     */
    private var positionInList: Int = 0
    private var trackNameMain: String = ""
    private var musicListClick: Boolean = false
    /**
     * While true, the play button starts entry 0 of the list instead of toggling the player;
     * setAndPlay clears it when the first track is chosen.
     */
    private var playFirstMusic: Boolean = true
    /**
     * Preset label handed over through setText and relabelled by setPresetName; stays null until
     * setText is called.
     */
    private var presetTextView: TextView? = null
    private var showEqualizerAd:Boolean=false
    private var isFirstAdShown:Boolean=false
    /**
     * Counters are reset when the matching tab is tapped after isFirstAdShown is true;
     * showEqualizerAdCounter also grows with each setPresetName call.
     */
    private var showVolumeBoostAdCounter = 0
    private var showEqualizerAdCounter = 0
    private var clickCountEqualizer=0

    private var currentRating: Float = 0f
    private val TAG="MAIN_ACTIVITY"

    /**
     * Cover of the current track, copied from the list in setTrack; null when the file has no
     * embedded picture.
     */
    var musicBitmap: Bitmap? = null

    /**
     * Filled from MediaStore, newest first. Its indices are the positions passed to
     * onMusicSelected and walked by nextSong and previousSong.
     */
    var musicArrayList = ArrayList<AudioDataClass>()

    /**
     * Both are written as mm:ss on the UI thread by the visualizer callback, for other screens to
     * read.
     */
    var currentTime: String = "00:00"
    var remainingTime: String = "00:00"
    /**
     * Running minimum and maximum of the waveform RMS level. They are not reset when the track
     * changes, so the range spans every track played since creation.
     */
    var minSoundIntensity = Double.MAX_VALUE
    var maxSoundIntensity = Double.MIN_VALUE
    var averageSoundDecibels = 0.0

    private var rattingOrPremiumCount = 4
    private var showInterMusic = 2


    /**
     * Created in onCreate and shown while the MediaStore scan in handelMusicList runs.
     */
    internal lateinit var loadingDialog: Dialog

    /**
     * Order matters here. The binding is inflated before the premium check touches toolbar views,
     * and the loading dialog and player reference exist before initViews and musicView wire
     * listeners that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A non-premium user gets PremiumProActivity started on top at every creation of this
        // activity; premium users instead have the toolbar and drawer upgrade entries hidden.
        if (!App.mInstance.preferenceManager.getBoolean(
                PreferencesManager.Key.IS_APP_PREMIUM,
                false
            )
        ) {
            startActivity(Intent(this, PremiumProActivity::class.java))
        }
        else{
            binding.toolbar.premiumIcon.visibility=View.INVISIBLE
            binding.navigationLayout.getPremium.visibility=View.INVISIBLE
        }
        loadingDialog = createLoadingDialog(this)
        mediaPlayer = App.mediaPlayer
        // Any exception while reading the session id leaves mediaAudioId at 0 and is only logged.
        try{
            mediaAudioId = mediaPlayer?.audioSessionId ?: 0

        }catch (e:Exception){
            Log.d(TAG, "onCreate: ${e.localizedMessage}")
        }

        musicListRvAdapter = MusicListRvAdapter()
        binding.toolbar.ivNav.setOnClickListener {
            syncDrawer()
        }
        binding.toolbar.premiumIcon.visibility=View.VISIBLE
        binding.toolbar.premiumIcon.setOnClickListener {
            // Set to false before each user-tapped launch of PremiumProActivity in this class.
            openPremiumAuto = false
            startActivity(Intent(this, PremiumProActivity::class.java))
        }
        showAd()
        initViews()
        musicView()

    }


    /**
     * Asks App's ads manager to load a standard banner into adFrame, passing shimmerLayout along
     * with the ad unit string.
     */
    private fun showAd() {
        App.mInstance.adsManager.showBanner(
            this, AdSize.BANNER,
            binding.adFrame,
            getString(R.string.ADMOB_BANNER_V2), binding.shimmerLayout
        )
    }



    /**
     * Toggles the start drawer. Every drawer menu action calls it afterwards, so the drawer closes
     * once the action has been launched.
     */
    private fun syncDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

    }

    /**
     * Drawer styling shrinks the main view to 80% height with rounded corners while the drawer is
     * open. The elevation call is wrapped so any exception from it is ignored and setup continues.
     */
    private fun initViews() {
        binding.drawerLayout.setViewScale(GravityCompat.START, 0.8f) //set height scale for main view (0f to 1f)
        binding.drawerLayout.setRadius(GravityCompat.START, 35f) //set end container's corner radius (dp)
        try {
            binding.drawerLayout.setViewElevation(GravityCompat.START, 20f) //set main view elevation when drawer open (dp)
        } catch (ignored: Exception) {
        }
        binding.viewPager.offscreenPageLimit = 1
        // Swiping is turned off, so pages change only through setCurrentItem calls from tabs, back
        // presses and the music list.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = MainPagerAdapter(this)
        binding.viewPager.setCurrentItem(0, false)
        // Volume and equalizer taps raise their ad flag and, once isFirstAdShown is true, reset
        // their ad counter before switching page.
        binding.volume.setOnClickListener {
            showVolumeBoostAd=true
            if (isFirstAdShown) {
                showVolumeBoostAdCounter = 0
            }
            onNavClickHandel("volume")
        }
        binding.equalizer.setOnClickListener {
            showEqualizerAd=true
            if (isFirstAdShown) {
                showEqualizerAdCounter = 0
            }
            onNavClickHandel("equalizer")

        }
        binding.spkCleaner.setOnClickListener {
            onNavClickHandel("spkCleaner")
        }
        binding.musicPlayer.setOnClickListener {
            onNavClickHandel("music")
        }
        binding.musicPlayView.setOnClickListener {
            AnalyticsManager.logEvent("music_player_view_main")
            onNavClickHandel("music")
        }
        binding.threeDSound.setOnClickListener {
            onNavClickHandel("3DSound")
        }
        binding.navigationLayout.backBtn.setOnClickListener {
            syncDrawer()
        }
        binding.navigationLayout.getPremium.setOnClickListener {
            openPremiumAuto = false
            startActivity(Intent(this, PremiumProActivity::class.java))

            syncDrawer()
        }

        // Vibration Start
        binding.navigationLayout.switchOnOff.setOnCheckedChangeListener { _, isChecked ->
            App.instance.preferenceManager.put(PreferencesManager.Key.IS_VIBRATION, isChecked)
        }
        // Support email is a premium feature: free users are sent to PremiumProActivity instead.
        // Either way the drawer then closes.
        binding.navigationLayout.costumerSupport.setOnClickListener {
            if (App.mInstance.preferenceManager.getBoolean(
                    PreferencesManager.Key.IS_APP_PREMIUM,
                    false
                )
            ) {
                customerSupport()
            } else {
                openPremiumAuto = false
                startActivity(Intent(this, PremiumProActivity::class.java))
            }
            syncDrawer()
        }
        binding.navigationLayout.giveRatting.setOnClickListener {
            openRatingBottomSheet()
            syncDrawer()
        }
        binding.navigationLayout.privacyPolicy.setOnClickListener {
            showPrivacyPolicy(this)
            syncDrawer()
        }

    }

    /**
     * Returns null when there is no player and 0 when reading the id throws, so callers have to
     * handle both.
     */
    fun audioSessionId(): Int? {
        return try {
            mediaPlayer?.audioSessionId

        } catch (e: Exception) {
            Log.d(TAG, "audioSessionId: ${e.localizedMessage}")
            0
        }
    }

    /**
     * Opens the privacy policy string only when URLUtil accepts it as a URL; otherwise the tap
     * does nothing.
     */
    private fun showPrivacyPolicy(context: Context) {
        if (URLUtil.isValidUrl(context.getString(R.string.privacy_policy_url))) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        context.getString(R.string.privacy_policy_url)
                    )
                )
            )
        }
    }

    /**
     * Page 0 asks whether to leave the app. Other pages step back through the tab order, but 3
     * (music) and 5 (speaker cleaner) go back two pages, past the presets page 2 and the music
     * list page 4. For example, 4 goes to 3, 3 to 1, 2 to 1 and 6 to 5. backPressViews then
     * repaints the tabs for the page landed on.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem == 0) {
            showBackPressDialogue()
        } else {
            if (binding.viewPager.currentItem == 3) {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 2
                backPressViews()
            } else if (binding.viewPager.currentItem == 5) {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 2
                backPressViews()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                backPressViews()
            }
        }
    }

    /**
     * Mirrors onNavClickHandel for the pages a back press lands on: one icon selected, the toolbar
     * title set, and playback resumed when arriving on a tab page or paused when arriving on the
     * cleaner or 3D page. Pages 2 and 4 have no branch, so the views stay as they were.
     */
    private fun backPressViews() {
        when (binding.viewPager.currentItem) {
            0 -> {
                binding.topNavTabs.visibility = View.VISIBLE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_selected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_unselected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_unselected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_unselected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_unselected
                    )
                )
                binding.musicPlayView.visibility = View.VISIBLE
                binding.toolbar.toolbarTitleTextView.text = getString(R.string.v_booster)
                // Resumes music that handelOnCleaning paused, now that the user has left the
                // speaker-cleaner or 3D-sound page.
                playBackFromCleaner()
            }
            1 -> {
                binding.topNavTabs.visibility = View.VISIBLE
                binding.musicPlayView.visibility = View.GONE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_unslected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_selected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_unselected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_unselected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_unselected
                    )
                )
                binding.toolbar.toolbarTitleTextView.text = getString(R.string.b_booster)
                playBackFromCleaner()
            }
            3 -> {
                binding.topNavTabs.visibility = View.VISIBLE
                binding.musicPlayView.visibility = View.GONE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_unslected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_unselected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_selected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_unselected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_unselected
                    )
                )
                binding.toolbar.toolbarTitleTextView.text = getString(R.string.music)
                playBackFromCleaner()
            }
            5 -> {
                binding.topNavTabs.visibility = View.VISIBLE
                binding.musicPlayView.visibility = View.GONE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_unslected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_unselected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_unselected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_selected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_unselected
                    )
                )
                binding.toolbar.toolbarTitleTextView.text = "Spk Cleaner"
                // Landing on the speaker cleaner from a later page pauses any playing music, the
                // same as choosing it from the tab row.
                handelOnCleaning()


            }
            6 -> {
                binding.topNavTabs.visibility = View.VISIBLE
                binding.musicPlayView.visibility = View.GONE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_unslected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_unselected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_unselected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_unselected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_selected
                    )
                )
                binding.toolbar.toolbarTitleTextView.text = "3D Sound Test"
                handelOnCleaning()

            }
        }
    }

    /**
     * Builds a new exit dialog on each call, sized to 90% of the screen width with wrapped height;
     * a 1080 px wide screen gives 972 px. It cannot be cancelled by back or outside taps, only by
     * its two buttons.
     */
    private fun showBackPressDialogue() {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.back_press_dialogue_main)
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, height)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val noBtn = dialog.findViewById<TextView>(R.id.noBtn)
        val yesBtn = dialog.findViewById<TextView>(R.id.yesBtn)
        noBtn.setOnClickListener {
            dialog.dismiss()
        }
        // Confirming finishes every activity of the task and then ends the process with status 0.
        yesBtn.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
            exitProcess(0)
        }
        // Any exception from show is only printed, so the back press then has no visible effect.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Single router for page changes, keyed by plain strings: volume 0, equalizer 1, all presets
     * 2, music 3, spkCleaner 5, 3DSound 6. musicList reaches page 4 only after the permissions
     * pass. Each tab branch selects its own icon and unselects the other four. An unknown string
     * matches no branch and changes nothing.
     */
    fun onNavClickHandel(clicked: String) {
        when (clicked) {
            "volume" -> {
                AnalyticsManager.logEvent("volume_booster ")
                binding.topNavTabs.visibility = View.VISIBLE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_selected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_unselected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_unselected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_unselected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_unselected
                    )
                )
                // The mini player bar stays visible over the booster, equalizer, presets and list
                // pages, but is hidden on the full music page and on the two tool pages.
                binding.musicPlayView.visibility = View.VISIBLE
                binding.viewPager.setCurrentItem(0)
                binding.toolbar.toolbarTitleTextView.text = "V-Booster"
                playBackFromCleaner()
            }

            "equalizer" -> {
                AnalyticsManager.logEvent("bass_booster")
                binding.topNavTabs.visibility = View.VISIBLE
                binding.musicPlayView.visibility = View.VISIBLE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_unslected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_selected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_unselected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_unselected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_unselected
                    )
                )
                binding.viewPager.setCurrentItem(1)
                binding.toolbar.toolbarTitleTextView.text = "B-Booster"
                playBackFromCleaner()
            }

            "all presets" -> {
                binding.topNavTabs.visibility = View.GONE
                binding.viewPager.setCurrentItem(2)
                binding.musicPlayView.visibility = View.VISIBLE
            }

            "music" -> {
                AnalyticsManager.logEvent("music_player")
                binding.topNavTabs.visibility = View.VISIBLE
                binding.musicPlayView.visibility = View.GONE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_unslected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_unselected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_selected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_unselected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_unselected
                    )
                )
                binding.viewPager.setCurrentItem(3)
                binding.toolbar.toolbarTitleTextView.text = "Music"
                playBackFromCleaner()
            }

            "spkCleaner" -> {
                binding.topNavTabs.visibility = View.VISIBLE
                binding.viewPager.setCurrentItem(5)
                binding.musicPlayView.visibility = View.GONE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_unslected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_unselected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_unselected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_selected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_unselected
                    )
                )
                binding.toolbar.toolbarTitleTextView.text = "Spk Cleaner"
                 // Pauses any playing track and remembers doing so, so a later volume, equalizer
                 // or music tab restarts it.
                 handelOnCleaning()
                AnalyticsManager.logEvent("speaker_cleaner")
            }

            "3DSound" -> {
                AnalyticsManager.logEvent("three_d_sound")
                binding.topNavTabs.visibility = View.VISIBLE
                binding.musicPlayView.visibility = View.GONE
                binding.volumeBoosterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_booster_unslected
                    )
                )
                binding.equalizerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_equilizer_unselected
                    )
                )
                binding.musicPlayerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_music_unselected
                    )
                )
                binding.spkCleanerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_speaker_cleaner_unselected
                    )
                )
                binding.threeDSoundIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.nav_three_d_sound_selected
                    )
                )
                binding.viewPager.setCurrentItem(6)
                binding.toolbar.toolbarTitleTextView.text = "3D Sound Test"
                 handelOnCleaning()
            }


            // Opens the music list once the permissions are granted
            "musicList" -> {
                // Marks the request as a list click, then asks for permissions. The list opens
                // directly if every permission is already granted, or from permissionLauncher once
                // the user grants all of them.
                musicListClick = true
                requestPermissions()
            }
        }


    }

    /**
     * checkMusicState runs while the player is still playing, so the button switches to its play
     * icon before the pause. If the player is stopped or null nothing happens, openCleaner3D stays
     * false, and no later resume occurs.
     */
    private fun handelOnCleaning(){
        try {
            if (mediaPlayer?.isPlaying==true){
                checkMusicState()
                mediaPlayer?.pause()
                openCleaner3D=true

            }
        }catch (e:Exception){
            Log.d(TAG, "handelOnCleaning: ${e.localizedMessage}")
        }
    }
    /**
     * Restarts only after handelOnCleaning paused playback, and shows the pause icon because the
     * track is playing again.
     */
    private fun playBackFromCleaner(){
        if (openCleaner3D){
            mediaPlayer?.start()
            openCleaner3D=false
            binding.btnPlay.setImageResource(R.drawable.icon_pause_music)
        }
    }

    /**
     * The dialog is shown on the main thread before the coroutine starts. The scan runs on
     * Dispatchers.IO and every view update switches back to Main. After the first scan the cached
     * list is reused, so files added later appear only in a newly created activity.
     */
    private fun handelMusicList() {
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            if (!listLoaded) {
                musicArrayList = getAllExternalAudioFiles(this@MainActivity)
            }
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                AnalyticsManager.logEvent("music_list")
                // Passes this activity both as context and as the SelectMusic listener, so a tap
                // in the list comes back through onMusicSelected.
                musicListRvAdapter.setUpAdapter(musicArrayList, this@MainActivity, this@MainActivity)
                binding.topNavTabs.visibility = View.GONE
                binding.viewPager.setCurrentItem(4)
                binding.musicPlayView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Queries external audio flagged as music, newest first by DATE_ADDED, and builds one
     * AudioDataClass per row whose file exists on disk. It blocks the calling thread while reading
     * every file's album art, which is why handelMusicList runs it on Dispatchers.IO. A row with a
     * null title, id, album, size or path throws on its !! and is skipped by the catch. A null
     * cursor yields an empty list, and listLoaded is set in every case.
     */
    fun getAllExternalAudioFiles(context: Context): ArrayList<AudioDataClass> {

        val audioList = ArrayList<AudioDataClass>()
        val projection = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM_ID
        )
        val sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC"
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0",
            null,
            sortOrder
        )
            ?.use { cursor ->
                while (cursor.moveToNext()) {
                    val title =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    val id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                    val album =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                    val albumPath =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                    val song_size = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                    val path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val duration =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))

                    // A null duration counts as 0 ms.
                    val audioDuration: Long = duration?.toLong() ?: 0

                    try {
                        val file = File(path)
                        // Album art is read before the existence check. For a row whose file is
                        // gone, the retriever fails and returns null, and the row is then dropped
                        // at file.exists.
                        val albumArt = extractEmbeddedAlbumArt(path!!)
                        val aud = AudioDataClass(
                            title!!,
                            id!!,
                            album!!,
                            audioDuration,
                            song_size!!,
                            path,
                            Uri.fromFile(file),
                            albumArt,

                        )
                        if (file.exists()) audioList.add(aud)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        listLoaded = true
        return audioList
    }

    /**
     * Cannot be cancelled by back or outside taps, so it stays up until handelMusicList dismisses
     * it. The transparent window background leaves the look to the loading layout.
     */
    private fun createLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflate the custom loading layout
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    /**
     * Returns the embedded cover decoded as a Bitmap. It returns null when the file has no
     * picture, cannot be opened, or holds bytes BitmapFactory cannot decode. The retriever is
     * released in finally on every path, failures included.
     */
    private fun extractEmbeddedAlbumArt(audioFilePath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null

        try {
            retriever.setDataSource(audioFilePath)
            val artBytes = retriever.embeddedPicture

            if (artBytes != null) {
                // Convert the byte array to a bitmap using BitmapFactory
                bitmap = BitmapFactory.decodeByteArray(artBytes, 0, artBytes.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Handle exceptions if the file is not a valid audio file or doesn't contain an image
        } finally {
            retriever.release()
        }

        return bitmap
    }

    /**
     * Opens the music list at once when every permission for this API level is already granted;
     * otherwise the launcher's callback opens it.
     */
    private fun requestPermissions() {
        requestAudioPermissions {
            handelMusicList()
        }
    }



    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires. The callback opens the music list only when every
     * requested permission came back granted. If the system says a rationale should be shown for
     * any denied permission, the request is made again right away. If none qualifies, as after a
     * permanent denial, PermissionsUtil shows its own dialog, even when some permissions were
     * granted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResults ->
            val approvedPermissionList: List<String> =
                permissionResults.filterValues { it }.map { it.key }
            val deniedPermissionList: List<String> =
                permissionResults.filterValues { !it }.map { it.key }

            if (approvedPermissionList.isNotEmpty()) {
                if (approvedPermissionList.size == permissionResults.size) {
                    // All requested permissions are granted: open the music list they were asked for
                    handelMusicList()
                } else {
                    // Some requested permissions are granted, others are denied
                }
            }

            if (deniedPermissionList.isNotEmpty()) {
                for (permission in deniedPermissionList) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // Goes through requestAudioPermissions, which launches this launcher again
                        // because not all permissions are granted. The return stops the loop and
                        // skips the dialog.
                        requestAudioPermissions {
                            handelMusicList()
                        }
                        return@registerForActivityResult
                    }
                }
                PermissionsUtil.showCustomDialog(this)
            }

        }

    /**
     * From TIRAMISU (API 33) on, the set is READ_MEDIA_AUDIO plus RECORD_AUDIO; older versions ask
     * for RECORD_AUDIO with read and write external storage. Only the whole set counts: one
     * missing permission launches the request again for all of them.
     */
    private fun requestAudioPermissions(onPermissionGiven: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!allPermissionsGranted13(this)) {
                permissionLauncher.launch(REQUIRED_PERMISSIONS_13)
            } else {
                onPermissionGiven()
            }
        } else {
            if (!allPermissionsGranted(this)) {
                permissionLauncher.launch(REQUIRED_PERMISSIONS)
            } else {
                onPermissionGiven()
            }
        }
    }

    /**
     * True only if every permission in the Android 13 set is granted to the given context.
     */
    private fun allPermissionsGranted13(context: Context): Boolean = REQUIRED_PERMISSIONS_13.all {
        Log.d("CAMERA_FRAGMENT" , "Camera Permission Granted")
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Same all-granted check over the pre-Android 13 set.
     */
    private fun allPermissionsGranted(context: Context): Boolean = REQUIRED_PERMISSIONS.all {
        Log.d("CAMERA_FRAGMENT" , "Camera Permission Granted")
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Set for versions before Android 13. RECORD_AUDIO is in both sets because creating the
     * Visualizer in visualizerDetectSound requires it.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Set used by requestAudioPermissions and allPermissionsGranted13 when SDK_INT is at least
     * TIRAMISU.
     */
    var REQUIRED_PERMISSIONS_13 = arrayOf(
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.RECORD_AUDIO,
    )


    /**
     * Wires the mini player's three buttons; all of them act on musicArrayList and positionInList.
     */
    private fun musicView() {
        binding.btnPlay.setOnClickListener {
            playPauseHandelMusic()
        }
        binding.btnNext.setOnClickListener {
            nextSong()
        }
        binding.btnPrevious.setOnClickListener {
            previousSong()
        }
    }

    /**
     * Before any track has been prepared, the button opens the music list instead of playing.
     * While playFirstMusic is still true it plays entry 0, which needs a non-empty list. Otherwise
     * checkMusicState runs first, so the icon shows the state the toggle is about to produce, and
     * then the player pauses or starts.
     */
    fun playPauseHandelMusic() {
        if (setDataSource) {
            if (playFirstMusic) {
                setAndPlay(0, musicArrayList[0].path, musicArrayList[0].title)
            } else {
                checkMusicState()
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                } else {
                    mediaPlayer?.start()
                }
            }
        } else {
            onNavClickHandel("musicList")
        }
    }

    /**
     * Moves one entry down the list and plays it; at the last index it only logs, so playback ends
     * there. The completion listener in setMusic calls it, so tracks advance on their own.
     * Example: with 3 tracks at position 1, a call plays index 2, and the next call logs and
     * stays.
     */
    fun nextSong() {
        if (setDataSource) {
            if ((musicArrayList.size - 1)==positionInList){
                // Already at the last track
                Log.d(TAG, "nextSong: INDEX_OUT_OF_BOUND")
            }else{
                // The index is raised before setTrack, which reads album art at positionInList.
                positionInList += 1
                musicArrayList[positionInList].path.also { setMusic(it) }
                musicArrayList[positionInList].title.also { setTrack(it) }
                Log.d("FROM_MAIN_ACTIVITY", "nextSong: ${musicArrayList[positionInList]}")
            }

        }

    }

    /**
     * Steps back one entry unless already at index 0, where the call does nothing.
     */
    fun previousSong() {
        if (setDataSource) {
            if (0 != positionInList) {
                positionInList -= 1
                musicArrayList[positionInList].path.also { setMusic(it) }
                musicArrayList[positionInList].title.also { setTrack(it) }
                Log.d("FROM_MAIN_ACTIVITY", "nextSong: ${musicArrayList[positionInList]}")
            }

        }
    }

    /**
     * Throws a NullPointerException when no player exists, so it can only be called once a player
     * is set.
     */
    fun playing(): Boolean {
        return mediaPlayer?.isPlaying!!
    }

    /**
     * Releases the current player, App's own on the first call, and builds a new one, prepared
     * synchronously on the calling thread before it starts. The flag, duration and session id
     * change only after start succeeds; any failure is printed and leaves setDataSource as it was.
     * The old Visualizer is torn down and a new one attached, because a Visualizer is bound to the
     * session of the player it was made for.
     */
    private fun setMusic(musicUri: String) {
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                    setDataSource(musicUri)
                    prepare()
                    start()
                    this@MainActivity.setDataSource = true
                    binding.btnPlay.setImageResource(R.drawable.icon_pause_music)
                    mediaPlayerDuration = mediaPlayer?.duration!!
                    // Refreshes the session id that startEqualizer sends, since each new
                    // MediaPlayer gets its own session.
                    mediaAudioId= mediaPlayer?.audioSessionId!!
                    visualizer?.enabled = false
                    visualizer?.release()
                    visualizer = null
                    visualizerDetectSound()
                    // On completion the next entry starts, which chains through the rest of the
                    // list from the current position.
                    setOnCompletionListener {
                        Log.d(TAG, "setMusic: Release on completion")
                        nextSong()
                    }
                }

        } catch (e: Exception) {
            println("Exception of type : $e")
            Log.d("AXCEPTION_MEDIA", "setMusic: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Attaches a Visualizer to the current player's session with the largest capture size the
     * device allows, capturing at half the maximum rate. Only waveform data is used; the FFT
     * callback is empty. Each waveform is reduced to an RMS level on the capture thread, and the
     * shared fields are written inside runOnUiThread, so they change only on the main thread.
     */
    private fun visualizerDetectSound() {
        Log.d(TAG, "visualizerDetectSound: ")
        visualizer = mediaPlayer?.let { Visualizer(it.audioSessionId) }
        visualizer?.apply {
            // getCaptureSizeRange returns a pair of minimum and maximum; index 1 takes the
            // maximum.
            captureSize = Visualizer.getCaptureSizeRange()[1]

            setDataCaptureListener(
                object : Visualizer.OnDataCaptureListener {
                    override fun onWaveFormDataCapture(
                        visualizer: Visualizer,
                        waveform: ByteArray,
                        samplingRate: Int
                    ) {
                        val intensityDb = calculateSoundIntensity(waveform)
                        runOnUiThread {
                            // Min and max only ever widen, so averageSoundDecibels is the current
                            // level as a percent of the range seen so far.
                            minSoundIntensity = min(minSoundIntensity, intensityDb)
                            maxSoundIntensity = max(maxSoundIntensity, intensityDb)
                            averageSoundDecibels =
                                calculateAverage(intensityDb, minSoundIntensity, maxSoundIntensity)
                            // Any exception while reading position or duration is only logged, and
                            // the previous strings stay.
                            try {
                                // Example: a position of 75,500 ms gives "01:15". With no player
                                // the let is skipped and toString of null stores the text "null".
                                currentTime =
                                    mediaPlayer?.currentPosition?.let {
                                        milliToFormattedTime(
                                            it
                                        )
                                    }.toString()
                                // Uses duration minus position: a duration of 200,000 and a
                                // position of 75,500 leave 124,500 ms, shown as "02:04".
                                remainingTime = mediaPlayer?.currentPosition
                                    ?.let { mediaPlayer?.duration?.let { it1 -> remainingTime(it, it1) } }
                                    .toString()
                                Log.d(
                                    TAG,
                                    "Average Value: $averageSoundDecibels _________ $currentTime _____________remaining__ $remainingTime"
                                )
                            }catch (e:Exception){
                                Log.d(TAG, "onWaveFormDataCapture: ${e.localizedMessage}")
                            }


                        }
                    }

                    override fun onFftDataCapture(
                        visualizer: Visualizer,
                        fft: ByteArray,
                        samplingRate: Int
                    ) {
                    }
                },
                Visualizer.getMaxCaptureRate() / 2,
                true,
                true
            )

            // Capture begins only once enabled is set, after the size and listener are configured;
            // a Visualizer refuses a capture size change while enabled.
            enabled = true


        }
    }
    /**
     * Truncates to whole seconds and does not roll minutes into hours: 3,725,000 ms is 3725 s,
     * printed as "62:05", and 999 ms prints "00:00".
     */
    fun milliToFormattedTime(durationInMillis: Int): String {
        val seconds = durationInMillis / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        // Format minutes and seconds with leading zeros if needed
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * Same mm:ss formatting applied to duration minus currentPosition; for example 60,000 and
     * 15,250 leave 44,750 ms, printed as "00:44".
     */
    fun remainingTime(currentPosition: Int , duration: Int): String {
        val durationInMillis=duration-currentPosition
        val seconds = durationInMillis / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        // Format minutes and seconds with leading zeros if needed
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
    /**
     * Root mean square of the waveform bytes, which are unsigned 8-bit samples centred on 128
     * (silence), so the result lies in 0..128. For [131, 124] it is sqrt((9 + 16) / 2) ≈ 3.54. An
     * empty array gives 0.0 / 0, which is NaN.
     */
    private fun calculateSoundIntensity(waveform: ByteArray): Double {
        var sum = 0.0
        for (i in waveform.indices) {
            // Masking with 0xFF reads the signed byte as 0..255 before re-centring, so the byte
            // -128 (unsigned 128) counts as silence.
            val sample = ((waveform[i].toInt() and 0xFF) - 128).toDouble()
            sum += sample * sample
        }

        return Math.sqrt(sum / waveform.size)
    }

    /**
     * Sets the icon for the state the player is about to enter, so it must run before the pause or
     * start it goes with. A playing player gets the play icon because it is about to pause.
     */
    private fun checkMusicState() {
        if (mediaPlayer?.isPlaying==true){
            binding.btnPlay.setImageResource(R.drawable.icon_play_music)
        }else{
            binding.btnPlay.setImageResource(R.drawable.icon_pause_music)
        }
    }

    /**
     * Lets other screens return to the volume page through the same routing as a tab tap.
     */
    fun setCurrentItem() {

        onNavClickHandel("volume")
    }

    /**
     * Reads the album art of musicArrayList[positionInList], so positionInList must already point
     * at the track being shown. Glide shows music_placeholder while loading, on error, and when
     * the bitmap is null because the file had no cover.
     */
    private fun setTrack(trackName: String) {
        binding.track.text = trackName
        trackNameMain = trackName
        musicBitmap = musicArrayList[positionInList].albumArtPath
        musicBitmap.also { Log.d(TAG, "setTrack: $it") }
        Glide.with(this)
            .load(musicBitmap)
            .placeholder(R.drawable.music_placeholder) // Optional: Placeholder image while loading
            .error(R.drawable.music_placeholder) // Optional: Error image if loading fails
            .into(binding.musicPlaceholder)
    }

    /**
     * Called by the list adapter with the tapped row's path, title and index into musicArrayList.
     */
    override fun onMusicSelected(path: String, trackName: String, position: Int) {
        setAndPlay(position, path, trackName)


    }

    /**
     * positionInList is assigned before setMusic and setTrack because setTrack reads the album art
     * at that index. Next and previous stay visible from the first chosen track on. The pager then
     * moves to the music page, which also resumes music paused by handelOnCleaning.
     */
    private fun setAndPlay(position: Int, path: String, trackName: String) {
        binding.btnNext.visibility = View.VISIBLE
        binding.btnPrevious.visibility = View.VISIBLE
        playFirstMusic = false
        positionInList = position
        setMusic(path)
        setTrack(trackName)
        onNavClickHandel("music")
    }

    /**
     * Both getters throw a NullPointerException when there is no player.
     */
    fun mediaPlayerCurrentPosition(): Int {
        return mediaPlayer?.currentPosition!!
    }

    fun mediaPlayerDuration(): Int {
        return mediaPlayer?.duration!!
    }

    /**
     * Does nothing when no player exists; the position is in milliseconds.
     */
    fun mediaPlayerSeekTo(seekTo: Int) {
        mediaPlayer?.seekTo(seekTo)
    }

    /**
     * Stops a playing track, releases the player and the visualizer, and stops EqualizerService
     * when the shared isServiceRunning flag holds true.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception from stopping is swallowed, so release still runs.
            if (mediaPlayer?.isPlaying == true){
                mediaPlayer?.stop()
            }

        }catch (e:Exception){
            e.localizedMessage
        }
        mediaPlayer?.release()
        visualizer?.setEnabled(false)
        visualizer?.release()
        visualizer = null

        if (isServiceRunning.value==true) {
            Log.d("TAG", "listners:disabledbtn ")

            EqualizerService.stopService(this)
        }


    }

    /**
     * Same check as the context-taking version, with this activity as the context.
     */
    private fun allPermissionsGranted(): Boolean = REQUIRED_PERMISSIONS.all {
        Log.d("CAMERA_FRAGMENT" , "Camera Permission Granted")
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Same Android 13 check, with this activity as the context.
     */
    private fun allPermissionsGranted13(): Boolean = REQUIRED_PERMISSIONS_13.all {
        Log.d("CAMERA_FRAGMENT" , "Camera Permission Granted")
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Shows a new rating sheet on each call. The tag passed is the fragment's own, which is null
     * before it has been added.
     */
    private fun openRatingBottomSheet() {
        val fragment = RatingBottomSheetFragment()
        fragment.show(supportFragmentManager, fragment.tag)
    }


    /**
     * Opens an email chooser with a fixed subject and the app name in the body text.
     */
    private fun customerSupport() {
        showEmailChooser(
            "support@mail.example",
            "Support/Feedback",
            "${getString(R.string.app_name)} - Application"
        )
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to email apps. If nothing resolves the
     * intent, or starting it throws ActivityNotFoundException, a short toast says no email client
     * was found.
     */
    fun showEmailChooser(supportEmail: String, subject: String, text: String) {

        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, text)

            val chooser = Intent.createChooser(emailIntent, "Send Email")
            if (emailIntent.resolveActivity(packageManager) != null) {

                startActivity(chooser)
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.no_email_client_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_email_client_found), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback only if onPause paused it for an interstitial, and clears the flag so
        // later resumes leave playback alone.
        if (mediaPlayerPaused){
            mediaPlayerPaused=false
            mediaPlayer?.start()
        }
        // The rating sheet opens only while App.firstTimeBottomSheet and App.showBottomSheet are
        // both true, 200 ms after resuming. The coroutine runs in lifecycleScope, so it is
        // cancelled if the activity is destroyed during the delay.
        if (App.firstTimeBottomSheet) {
            if (App.showBottomSheet) {
                lifecycleScope.launch {
                    delay(200)
                    openRatingBottomSheet()
                    App.firstTimeBottomSheet = false
                }
            } else {
                App.showBottomSheet = false
            }
        } else {
            App.firstTimeBottomSheet = false
        }
    }

    /**
     * Pauses playback only when App flags that an interstitial is showing, and clears that flag;
     * any other pause leaves music playing in the background.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ${App.mInstance.isInterShow}")

        if (App.mInstance.isInterShow) {
            App.mInstance.isInterShow = false
            try {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayerPaused = true
                    mediaPlayer?.pause()
                }
            } catch (e: Exception) {
                Log.d(TAG, "onPause: ${e.localizedMessage}")
            }
        }
        openPremium = true

    }

    /**
     * Starts true and is set to false before each user-tapped PremiumProActivity launch in this
     * class.
     */
    var openPremiumAuto = true


    private var showVolumeBoostAd = true

    companion object {
        /**
         * Shared by all instances through the companion object; onDestroy stops EqualizerService
         * when it holds true.
         */
        var isServiceRunning = MutableLiveData(false)
    }

    /**
     * The counter starts at 4, so the first call raises it to 5 and returns true. The next four
     * calls return false, the sixth reaches 10 and returns true, and every fifth call after that
     * does too.
     */
    private fun checkInAppPurchaseCounter(): Boolean {
        rattingOrPremiumCount++
        return rattingOrPremiumCount == 5 || rattingOrPremiumCount % 5 == 0
    }

    /**
     * LiveData holders for the five band gains; setvalues writes them in this order, and observers
     * get each change.
     */
    var sixtyValue = MutableLiveData(0)
    var twoThirtyValue = MutableLiveData(0)
    var nineTenValue = MutableLiveData(0)
    var fourteenValue = MutableLiveData(0)
    var thirtyValue = MutableLiveData(0)

    /**
     * Starts EqualizerService as a foreground service, or hands a running one a new intent. The
     * intent carries the five band values, the preset flags and name, and the current mediaAudioId
     * as sessionId. The second band is sent under the key twoTenValue. From Android 8 on, the
     * service has to call startForeground soon after starting, or the system treats it as an
     * error.
     */
    fun startEqualizer(
        applyEqPresetCustom: Boolean,
        sixtyValue: Int,
        twoTenValue: Int,
        nineTenValue: Int,
        fourteenValue: Int,
        thirtyValue: Int,
        applypreset:Boolean=false,
        presetName:String="Normal"
    ) {
        val intent = Intent(this, EqualizerService::class.java)
        intent.putExtra("applyEqPresetCustom", applyEqPresetCustom)
        intent.putExtra("sixtyValue", sixtyValue)
        intent.putExtra("twoTenValue", twoTenValue)
        intent.putExtra("nineTenValue", nineTenValue)
        intent.putExtra("fourteenValue", fourteenValue)
        intent.putExtra("thirtyValue", thirtyValue)
        intent.putExtra("applyPreset", applypreset)
        intent.putExtra("presetName", presetName)
        intent.putExtra("sessionId", mediaAudioId)
        ContextCompat.startForegroundService(this, intent)
    }



    /**
     * Expects at least five entries, index 0 going to sixtyValue through index 4 to thirtyValue;
     * [3, 0, -2, 1, 4] sets sixtyValue to 3 and thirtyValue to 4. A shorter list throws
     * IndexOutOfBoundsException, and setting value must happen on the main thread.
     */
    fun setvalues(gainLevels: List<Int>) {
        sixtyValue.value = gainLevels[0]
        twoThirtyValue.value = gainLevels[1]
        nineTenValue.value = gainLevels[2]
        fourteenValue.value = gainLevels[3]
        thirtyValue.value = gainLevels[4]
    }

    /**
     * Keeps a reference to the given TextView so setPresetName can relabel it; the reference is
     * held until the next call replaces it.
     */
    fun setText(dropdownMenu: TextView) {
        presetTextView = dropdownMenu
    }

    /**
     * Counts preset changes and updates the stored label; with no TextView registered, only the
     * counters move.
     */
    fun setPresetName(presetName: String) {
        clickCountEqualizer++
        showEqualizerAdCounter++
        Log.d(TAG, "setPresetName: $clickCountEqualizer")
        presetTextView?.text = presetName
    }




    /**
     * Scales currentValue to a percent of the min..max range: current 40, min 10 and max 70 give
     * (30 / 60) * 100 = 50. When min equals max, as after a first nonzero reading, the result is 0
     * / 0, which is NaN.
     */
    private fun calculateAverage(currentValue: Double, minValue: Double, maxValue: Double): Double {
        return ((currentValue - minValue) / (maxValue - minValue)) * 100
    }

}
