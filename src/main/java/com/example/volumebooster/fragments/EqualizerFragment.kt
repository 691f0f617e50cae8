/*
 * Runs an equalizer screen whose five band sliders, preset buttons, power button and two dials
 * feed values into the hosting MainActivity and into audio effects on its media session. onCreate
 * raises the editing flag, fills a default equalizer model if none exists, and starts a polling
 * loop. That loop mirrors the activity's sound level into two progress bars and tracks its audio
 * session id. onViewCreated wires the dials and listeners, then binds activity LiveData back into
 * the sliders and the power tint. Slider moves and presets call startEqualizer on the activity,
 * while the dials build their own effect objects that onDestroy releases before lowering the
 * editing flag.
 */
package com.example.volumebooster.fragments

import android.content.Context
import android.media.audiofx.BassBoost
import android.media.audiofx.Virtualizer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.example.volumebooster.R
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.databinding.FragmentEqualizerBinding
import com.example.volumebooster.services.EqualizerService
import com.example.volumebooster.utils.DropDownListner
import com.example.volumebooster.utils.Settings
import com.sdsmdg.harjot.crollerTest.Croller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class EqualizerFragment : Fragment(), DropDownListner {
    lateinit var binding: FragmentEqualizerBinding
    private var ctx: Context? = null
    /**
     * Held only so the next dial change and onDestroy can release it; each bass dial change
     * replaces it with a new instance.
     */
    private var bassBoost: BassBoost? = null
    private var virtualizer: Virtualizer? = null
    private lateinit var bassController: Croller
    private lateinit var virtualizerController: Croller
    private var showInter = false
    /**
     * Last audio session id seen by the polling loop in onCreate; it starts at 0, which is also
     * what the loop falls back to when the activity lookup throws.
     */
    private var audioSesionId: Int = 0
    var TAG = "EQUILIZER_FRAGMENT"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentEqualizerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays true from here until onDestroy sets it back to false.
        Settings.isEditing = true
        // On first use a model is created with reverb preset 0 and bass strength 52; a model that
        // already exists is kept as it is.
        if (Settings.equalizerModel == null) {
            Settings.equalizerModel = EqualizerModel()
            Settings.equalizerModel.reverbPreset = 0
            Settings.equalizerModel.bassStrength = 52
        }

        // Poll the sound level and audio session on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs until lifecycleScope is cancelled when the fragment is destroyed; each pass
            // does its work inside the main-thread block because it touches views and the
            // activity.
            while (true) {
                withContext(Dispatchers.Main) {
                    val soundDecibals = (activity as MainActivity).averageSoundDecibels
                    // Only readings strictly between 0 and 99 are shown, rounded, so 45.6 becomes
                    // 46; anything else, including exactly 0 or 99, pins both bars at 2.
                    if (soundDecibals > 0 && soundDecibals < 99) {
                        binding.progressBarLeft.progress = soundDecibals.roundToInt()
                        binding.progressBarRight.progress = soundDecibals.roundToInt()
                    } else {
                        binding.progressBarLeft.progress = 2
                        binding.progressBarRight.progress = 2
                    }

                    // Any exception here, including a failed cast of the activity, yields 0.
                    val navSessionId = try {
                        (activity as MainActivity).audioSessionId()
                    } catch (e: Exception) {
                        0
                    }
                    // An unchanged id ends this pass of the block at once; only a new id is stored
                    // and followed by the 500 ms pause.
                    if (audioSesionId == navSessionId) {
                        return@withContext
                    }
                    try {
                        if (navSessionId != null) {
                            audioSesionId = navSessionId
                        }
                        delay(500)
                    } catch (e: Exception) {
                        Log.d(TAG, "onCreate: ${e.localizedMessage}")
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dials come first, then buttons and sliders, then the LiveData bindings that push the
        // activity's current values into the sliders and the power tint.
        initViews()
        initListners()

        updateSeekBars() // livedata
        observerPowerOnOffEq() // livedata


        // update presets dropdown for UI display
        (activity as MainActivity).setText(binding.dropdownMenu)

    }

    private fun initListners() {

        binding.powerBtn.setOnClickListener {
            showInterProcess {
                powrBtnHandel()
            }
        }


        // Each slider writes its value back and then applyPresets re-reads all five, so one move
        // resends the whole band set, not just the changed band.
        binding.seekbar1.setEasySeekBarLister { value ->
            // Update UI or handle value change
            binding.seekbar1.value = value
            applyPresets()
        }
        binding.seekbar2.setEasySeekBarLister { value ->
            // Update UI or handle value change
            binding.seekbar2.value = value
            applyPresets()
        }
        binding.seekbar3.setEasySeekBarLister { value ->
            // Update UI or handle value change
            binding.seekbar3.value = value
            applyPresets()
        }
        binding.seekbar4.setEasySeekBarLister { value ->
            // Update UI or handle value change
            binding.seekbar4.value = value
            applyPresets()
        }
        binding.seekbar5.setEasySeekBarLister { value ->
            // Update UI or handle value change
            binding.seekbar5.value = value
            applyPresets()
        }

        binding.allPresets.setOnClickListener {
            showInterProcess {
                (activity as MainActivity).onNavClickHandel("all presets")
            }
        }
        // Rock, Rap and Dance go through showInterProcess and start the equalizer before setting
        // values and name; Pop, Classic and Bass call the activity directly and set name and
        // values first.
        binding.rockBtn.setOnClickListener {
            showInterProcess {
                startEqualizer("ROCK")
                (activity as MainActivity).setvalues(listOf(5,2,-3,-6,-3))
                (activity as MainActivity).setPresetName("Rock")
            }
        }
        binding.rapBtn.setOnClickListener {
            showInterProcess {
                startEqualizer("RAP")
                (activity as MainActivity).setvalues(listOf(2,3,4,1,2))
                (activity as MainActivity).setPresetName("Rap")

            }
        }
        binding.danceBtn.setOnClickListener {
            showInterProcess {
                startEqualizer("DANCE")
                (activity as MainActivity).setvalues(listOf(8,6,2,0,0))
                (activity as MainActivity).setPresetName("Dance")


            }
        }
        binding.popBtn.setOnClickListener {
            (activity as MainActivity).setPresetName("Pop")
            // Set the values list for the 'Pop' preset
            (activity as MainActivity).setvalues(listOf(-2,0,0,1,4))
            startEqualizer("POP")
        }
        binding.classicBtn.setOnClickListener {
            (activity as MainActivity).setPresetName("Classic")
            // Set the values list for the 'Classic' preset
            (activity as MainActivity).setvalues(listOf(-15,-15,-15,15,15))
            startEqualizer("CLASSIC")
        }
        binding.bassBtn.setOnClickListener {
            (activity as MainActivity).setPresetName("Bass")
            (activity as MainActivity).setvalues(listOf(6,4,6,2,0))
            startEqualizer("BASS")
        }



    }

    /**
     * Sets the preset label to "All Presets", then toggles on the activity's service flag. When
     * the service is running, it greys the button and stops EqualizerService; otherwise it tints
     * the button and starts the equalizer with all five bands at 100.
     */
    private fun powrBtnHandel(
    ) {

        (activity as MainActivity).setPresetName("All Presets")
        // A null flag counts as not running, so the first press starts the equalizer.
        if(MainActivity.isServiceRunning.value == true)
        {
            Log.d("TAG", "listners:disabledbtn ")
            binding.powerBtn.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.grayColor
            )
            EqualizerService.stopService(requireActivity())


        }
        else { // enabled : pass default equalizer values
            binding.powerBtn.imageTintList = ContextCompat.getColorStateList(requireContext(),R.color.ad_btn)
            (activity as MainActivity).startEqualizer(
                true,
                100, 100, 100, 100, 100
            )

            Log.d("TAG", "listners:enabled ")
        }

    }

    /**
     * Scales each slider value by 100 for startEqualizer and hands the unscaled list to setvalues.
     * A slider at 3 becomes 300, and one at -6 becomes -600. The call passes false with "Normal"
     * as the name, unlike startEqualizer(presetName), which passes true with the preset's name.
     */
    private fun applyPresets() {
        val value60 = binding.seekbar1.value * 100
        val value230 = binding.seekbar2.value * 100
        val value910 = binding.seekbar3.value * 100
        val value14K = binding.seekbar4.value * 100
        val value60K = binding.seekbar5.value * 100
        (activity as MainActivity).setvalues(listOf(binding.seekbar1.value,binding.seekbar2.value,binding.seekbar3.value,binding.seekbar4.value,binding.seekbar5.value))
        binding.dropdownMenu.text = "Custom"
        (activity as MainActivity).startEqualizer(true,value60,value230,value910,value14K,value60K,false,"Normal")


    }

    /**
     * Binds the activity's five LiveData sources to the five sliders in band order.
     */
    private fun updateSeekBars() {
        // Create a MediatorLiveData instance
        val mediator = MediatorLiveData<Unit>()

        // Add sources to the MediatorLiveData
        mediator.addSource((activity as MainActivity).sixtyValue) { level -> binding.seekbar1.value = level }
        mediator.addSource((activity as MainActivity).twoThirtyValue) { level -> binding.seekbar2.value = level }
        mediator.addSource((activity as MainActivity).nineTenValue) { level -> binding.seekbar3.value = level }
        mediator.addSource((activity as MainActivity).fourteenValue) { level -> binding.seekbar4.value = level }
        mediator.addSource((activity as MainActivity).thirtyValue) { level -> binding.seekbar5.value = level }

        // Observe the MediatorLiveData so its sources stay active
        mediator.observe(viewLifecycleOwner) { }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Sets up the two rotary dials; both listeners follow the same release, rebuild, configure and
     * set-strength sequence on the activity's mediaAudioId.
     */
    private fun initViews() {
        bassController = binding.controllerBass
        virtualizerController = binding.crollerVirtualizer
        virtualizerController.invalidate()


        bassController.setOnProgressChangedListener { progress ->
            try {
                val mAudioSessionNo = (activity as MainActivity).mediaAudioId
                // Each progress change releases the previous BassBoost and builds a new one on the
                // activity's session at the highest priority, Int.MAX_VALUE. If that fails, the
                // catch below logs it, so the dial does nothing.
                bassBoost?.release()
                bassBoost = BassBoost(Int.MAX_VALUE,mAudioSessionNo)
                bassBoost!!.enabled = Settings.isEqualizerEnabled
                val bassBoostSettingTemp = bassBoost?.properties.toString()
                val bassBoostSetting = BassBoost.Settings(bassBoostSettingTemp)
                // The model's bass strength is applied through properties first, but setStrength
                // below runs afterwards with the dial-derived value, so the final strength comes
                // from the dial.
                bassBoostSetting.strength = Settings.equalizerModel.bassStrength
                bassBoost?.properties = bassBoostSetting

                Log.d(TAG, "initViews: " + bassBoost?.enabled + " %%%% " + bassBoost?.properties.toString() + ", " + progress)

                if (bassBoost != null) {
                    // Progress is scaled by 52.63158 and truncated: progress 10 gives 526.3158,
                    // stored as 526, and progress 19 gives 999.99, stored as 999. The same value
                    // goes to Settings.bassStrength and to the effect.
                    val bassValue = (progress * 52.63158f).toInt().toShort()

                    Settings.bassStrength = bassValue
                    bassBoost!!.setStrength(bassValue)

                }
            } catch (e: Exception) {
                Log.d(TAG, "initViews: " + e.localizedMessage)
            }

        }


        virtualizerController.setOnProgressChangedListener { progress ->
            try {
                val mAudioSessionNo = (activity as MainActivity).mediaAudioId
                // Follows the same pattern as the bass dial: the previous effect is released, and
                // the catch below handles a failure.
                virtualizer?.release()
                virtualizer = Virtualizer(Int.MAX_VALUE,mAudioSessionNo)
                virtualizer!!.enabled = (Settings.isEqualizerEnabled)
                val virtualizerSettingTemp = virtualizer?.properties.toString()
                val virtualizerSetting = Virtualizer.Settings(virtualizerSettingTemp)
                // As with bass, the model's virtualizerStrength set through properties is
                // overwritten by the setStrength call below.
                virtualizerSetting.strength = Settings.equalizerModel.virtualizerStrength
                virtualizer?.properties = virtualizerSetting

                Log.d(TAG, "initViews:virtualizer:::  " + virtualizer?.enabled + " %%%% " + virtualizer?.properties.toString() + ", " + progress)

                if (virtualizer != null) {
                    // Uses the same scaling as the bass dial: progress 5 gives 263.1579, so 263
                    // goes to Settings.virtualizerStrength and to the effect.
                    val virtualizerValue = (progress * 52.63158f).toInt().toShort()
                    Settings.virtualizerStrength = virtualizerValue
                    virtualizer!!.setStrength(virtualizerValue)

                }
            } catch (e: Exception) {
                Log.d(TAG, "initViews: " + e.localizedMessage)
            }

        }


    }



    /**
     * Releases and clears both effects built by the dials, then lowers the editing flag raised in
     * onCreate. A dial that was never touched leaves its field null, so nothing is released for
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bassBoost != null) {
            bassBoost!!.release()
            bassBoost = null
        }
        if (virtualizer != null) {
            virtualizer!!.release()
            virtualizer = null
        }
        Settings.isEditing = false
    }

    // drop list
    override fun dropDownListner(item: String) {
        // drop down list items name
        Toast.makeText(requireContext(), "ItemSelected: $item", Toast.LENGTH_SHORT).show()

    }

    /**
     * Starts the equalizer for a named preset: false, all five bands at 100, then true and the
     * name, such as "ROCK".
     */
    private fun startEqualizer(presetName:String) {
        (activity as MainActivity).startEqualizer(
            false,
            100, 100, 100, 100, 100,true,presetName
        )

    }

    /**
     * Keeps the power button tint in step with the service flag, grey when stopped and ad_btn when
     * running, so a start or stop made outside this screen also updates the button. The
     * observation ends with the view lifecycle.
     */
    private fun observerPowerOnOffEq()
    {
        val serviceRunningLiveData = MainActivity.isServiceRunning

        serviceRunningLiveData.observe(viewLifecycleOwner, Observer { isRunning ->
            if (!isRunning) {
                binding.powerBtn.imageTintList = ContextCompat.getColorStateList(
                    requireContext(),R.color.grayColor)
                Log.d("TAG", "listners:disabledobs ")

                Log.d("progress", "onCreateView:${isRunning} ")


            } else {
                binding.powerBtn.imageTintList = ContextCompat.getColorStateList(
                    requireContext(),R.color.ad_btn)

                Log.d("progress", "onCreateView:${isRunning} ")


            }
        })

    }

    /**
     * Runs the given block immediately and synchronously; the power button and the Rock, Rap,
     * Dance and all-presets buttons route through it.
     */
    private fun showInterProcess(adHidden: () -> Unit) {
        adHidden.invoke()
    }


}
