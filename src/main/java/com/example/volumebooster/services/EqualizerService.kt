package com.example.volumebooster.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.audiofx.Equalizer
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.example.volumebooster.R
import com.example.volumebooster.activities.MainActivity

class EqualizerService : Service() {

    companion object {
        var minLevelMb =
            MutableLiveData<Short>()  // Minimum level in millibels (mB) (it means -30 dB = -3000 mB)
        var maxLevelMb =
            MutableLiveData<Short>()  // Maximum level in millibels (mB) (it means 15 dB = 1500 mB)
        var hasBeenDisabled = MutableLiveData<Boolean>(false)
        /**
         * startForegroundService obliges the service to call startForeground soon; onStartCommand
         * does so for every intent except the stop action.
         */
        fun startService(context: Context, message: String) {
            val serviceIntent = Intent(context, EqualizerService::class.java).apply {
                putExtra("inputExtra", message)
            }
            ContextCompat.startForegroundService(context, serviceIntent)
        }

        fun stopService(context: Context) {
            val serviceIntent = Intent(context, EqualizerService::class.java)
            context.stopService(serviceIntent)
        }
    }

    private var equalizer: Equalizer? = null


    enum class EqualizerPreset {
        POP, RAP, DANCE, PLATE, ENHANCE, FOLK, CLASSIC, ROCK, NORMAL, ELECTRONIC,
        PIANO, RNB, HIPPOP, JAZZ, BASS, VOCALBOOST, DEEP, SMALLROOM, LARGEROOM, HALL
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MainActivity.isServiceRunning.postValue(true)
        if (intent != null) {
            val applyEqPresetCustom = intent.getBooleanExtra("applyEqPresetCustom", false)
            // Default values in case they're not set in the intent
            val sixtyValue = intent.getIntExtra("sixtyValue", 100)
            val twoTenValue = intent.getIntExtra("twoTenValue", 100)
            val nineTenValue = intent.getIntExtra("nineTenValue", 100)
            val fourteenValue = intent.getIntExtra("fourteenValue", 100)
            val thirtyValue = intent.getIntExtra("thirtyValue", 100)
            val applyPreset = intent.getBooleanExtra("applyPreset", false)
            val presetName = intent.getStringExtra("presetName")
            val audioSessionId = intent.getIntExtra("sessionId", 0)
            try {
                // Priority 0 on session 0 attaches to the global output mix, which is what a
                // missing "sessionId" extra falls back to. The previous equalizer is released first.
                equalizer?.release()
                equalizer = null
                equalizer = Equalizer(0, audioSessionId)
                enableEqualizer()  // If needed
                if (applyPreset) {
                    // Assume presetName is the string representation of the enum constant
                    presetName?.let { name ->
                        val preset = mapIntentToEqualizerPreset(name)
                        applyEqualizerPreset(preset)
                    }
                }
                // When both flags are set, the custom levels are applied after the preset and
                // overwrite it band by band.
                if (applyEqPresetCustom) {
                    val savedGainLevels: MutableList<Int> = mutableListOf(
                        sixtyValue,
                        twoTenValue,
                        nineTenValue,
                        fourteenValue,
                        thirtyValue
                    )
                    applyEqualizerPresetCustom(savedGainLevels)
                }
            } catch (e: Exception) {
                // Any failure here, including the non-null assertions in enableEqualizer, is only
                // logged; the service still goes on to the foreground setup below.
                Log.d("TAG", "onStartCommand: ${e.localizedMessage}")
            }
        }
        // A stop intent also runs the block above first, so an equalizer is created and enabled
        // before it is disabled here.
        if (intent?.action == "STOP_FOREGROUND_SERVICES") {
            stopForeground(true)
            disableEqualizer()
            hasBeenDisabled.postValue(true)
            MainActivity.isServiceRunning.postValue(false)
            stopSelf()
            // Not recreated by the system after being killed; a new start intent is needed.
            return START_NOT_STICKY  // Don't restart the service
        }
        createNotificationChannel()
        val context = this

        val stopIntent = Intent(context, EqualizerService::class.java).apply {
            action = "STOP_FOREGROUND_SERVICES"
        }
        val stopPendingIntent = PendingIntent.getService(
            context,
            0,
            stopIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // Intent to open an activity when the notification is clicked
        val activityIntent = Intent(context, MainActivity::class.java)
        val activityPendingIntent = PendingIntent.getActivity(
            context,
            0,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle("Volume Booster")
            .setContentText("Equalizer is Running")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(activityPendingIntent)  // Set the activity PendingIntent
            .addAction(0, "Stop", stopPendingIntent)
            .build()

        // Check for Android version and use the correct startForeground() method call
        if (Build.VERSION.SDK_INT in 29..33) {
            // Android 10 (API 29) to Android 13 (API 33)
            startForeground(1, notification, 0)
        } else if (Build.VERSION.SDK_INT > 33) {
            // From API 34 on, an explicit foreground service type is passed: media playback, as
            // the manifest declares.
            startForeground(
                1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(1, notification)
        }
        // After process death the equalizer is not restored until the app starts the service
        // again.
        return START_NOT_STICKY
    }

    // Enable the equalizer
    fun enableEqualizer() {
        hasBeenDisabled.postValue(false)
        equalizer?.enabled = true
        val numberOfBands = equalizer?.numberOfBands
        val minLevel = equalizer?.bandLevelRange?.get(0) // min level in millibels (mB)
        val maxLevel = equalizer?.bandLevelRange?.get(1) // max level in millibels (mB)
        // setValue must run on the main thread, which holds because this is reached from
        // onStartCommand; elsewhere postValue is used.
        minLevelMb.value = minLevel
        maxLevelMb.value = maxLevel
        // Width of the band range in millibels, e.g. a range of -1500..1500 gives 3000.
        val maxLevelDb = maxLevel?.minus(minLevel!!)!!
        Log.d("loggingsValues", "Number of bands: $numberOfBands")
        Log.d("loggingsValues", "Lowest band level: ${minLevel?.div(100)}dB")
        Log.d("loggingsValues", "Lowest band level: $minLevel")
        Log.d("loggingsValues", "Highest band level: ${maxLevel?.div(100)}dB")
        Log.d("loggingsValues", "Max level: ${maxLevelDb}dB")

        // Throws if equalizer is null; inside onStartCommand the catch there absorbs it.
        val bandsWithFrequencies = List(numberOfBands!!.toInt()) { bandIndex ->
            equalizer?.getCenterFreq(bandIndex.toShort())?.div(1000)  // Convert millihertz to Hz
        }

        // Log the center frequencies of each band
        bandsWithFrequencies.forEachIndexed { index, freq ->
            Log.d("loggingsValues", "Center frequency: $freq Hz")
        }
    }

    // Disable the equalizer
    fun disableEqualizer() {
        equalizer?.enabled = false
        hasBeenDisabled.postValue(true)
    }

    // Function to set equalizer band level
    fun setEqualizerBandLevel(bandIndex: Int, level: Int) {
        // Level is in millibels (100 = 1 dB); toShort keeps only the low 16 bits, so values
        // outside -32768..32767 wrap.
        equalizer?.setBandLevel(bandIndex.toShort(), level.toShort())
    }


    /**
     * valueOf is case-sensitive, so "pop" or any unknown name yields NORMAL rather than failing.
     */
    fun mapIntentToEqualizerPreset(intentValue: String): EqualizerPreset {
        return try {
            EqualizerPreset.valueOf(intentValue)
        } catch (e: IllegalArgumentException) {
            EqualizerPreset.NORMAL
        }
    }


    // Define a map of each preset to its band level values
    val presetGainLevels: Map<EqualizerPreset, List<Int>> = mapOf(
        EqualizerPreset.NORMAL to listOf(0, 0, 0, 0, 0),
        EqualizerPreset.POP to listOf(
            -200,
            0,
            0,
            100,
            400
        ),
        EqualizerPreset.RAP to listOf(200, 300, 400, 100, 200),
        EqualizerPreset.DANCE to listOf(800, 600, 200, 0, 0),
        EqualizerPreset.PLATE to listOf(-1500, -1500, -1500, -1500, -1500),
        EqualizerPreset.ENHANCE to listOf(100, 100, 100, 100, 100),
        EqualizerPreset.FOLK to listOf(400, 300, 200, 100, 100),
        EqualizerPreset.CLASSIC to listOf(-1500, -1500, -1500, 1500, 1500),
        EqualizerPreset.ROCK to listOf(500, 200, -300, -600, -300),
        EqualizerPreset.ELECTRONIC to listOf(400, 400, 300, 200, -100),
        EqualizerPreset.PIANO to listOf(0, 300, 0, 0, 100),
        EqualizerPreset.RNB to listOf(200, 600, 400, 0, -200),
        EqualizerPreset.HIPPOP to listOf(600, 500, 800, 200, 0),
        EqualizerPreset.JAZZ to listOf(300, 300, 100, 100, -100),
        EqualizerPreset.BASS to listOf(600, 400, 600, 200, 0),
        EqualizerPreset.VOCALBOOST to listOf(1000, 1000, 500, -500, -300),
        EqualizerPreset.DEEP to listOf(0, 0, 200, 600, 600),
        EqualizerPreset.SMALLROOM to listOf(-1500, -1500, -1500, 1500, 1500),
        EqualizerPreset.LARGEROOM to listOf(-300, -300, -300, -300, 1000),
        EqualizerPreset.HALL to listOf(500, 500, 500, 500, 1500)
    )

    val defName = "NORMAL"

    // Function to apply a preset
    fun applyEqualizerPreset(preset: EqualizerPreset) {
        // Applying a preset re-enables the equalizer even after disableEqualizer.
        equalizer?.enabled = true
        // Retrieve the gain values for the given preset
        val gainLevels = presetGainLevels[preset] ?: return
        // Get the number of bands and frequencies of the equalizer
        val numberOfBands = equalizer?.numberOfBands ?: 0
        for (band in 0 until numberOfBands) {
            val centerFreq =
                equalizer?.getCenterFreq(band.toShort()) ?: 0
            // Select the correct gain level index, defaulting to the highest available if out of bounds
            val bandIndex = band.coerceIn(0, gainLevels.size - 1)
            val gain = gainLevels[bandIndex]
            // Set the band level for the equalizer
            setEqualizerBandLevel(band, gain)
            Log.d(
                "AndroidEqualizerOwner",
                "applyEqualizerPreset: Setting band $band to gain $gain dB at frequency $centerFreq Hz"
            )
        }
    }

    /**
     * Same index mapping as applyEqualizerPreset; onStartCommand always passes five values in the
     * order 60, 210, 910, 14 and 30.
     */
    fun applyEqualizerPresetCustom(gainLevels: List<Int>) {
        equalizer?.enabled = true
        // Get the number of bands and frequencies of the equalizer
        val numberOfBands = equalizer?.numberOfBands ?: 0
        for (band in 0 until numberOfBands) {
            val centerFreq = equalizer?.getCenterFreq(band.toShort()) ?: 0
            // Select the correct gain level index, defaulting to the highest available if out of bounds
            val bandIndex = band.coerceIn(0, gainLevels.size - 1)
            val gain = gainLevels[bandIndex]
            // Set the band level for the equalizer
            setEqualizerBandLevel(band, gain)
            Log.d(
                "AndroidEqualizerOwner",
                "applyEqualizerPreset: Setting band $band to gain $gain dB at frequency $centerFreq Hz"
            )
        }
    }

    override fun onDestroy() {
        disableEqualizer()
        equalizer?.release()
        equalizer = null
        MainActivity.isServiceRunning.postValue(false)
        super.onDestroy()
    }


    private val CHANNEL_ID = "ForegroundService"

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; recreating an existing channel leaves it
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * Started only; binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
