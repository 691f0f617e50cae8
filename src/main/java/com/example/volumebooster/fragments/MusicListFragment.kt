/*
 * Lists the device's music tracks in a RecyclerView once audio-read permissions are granted.
 * onViewCreated creates the adapter and asks for permissions. When all of them are granted, either
 * at once or through permissionLauncher's callback, rvSetUp queries MediaStore on the IO
 * dispatcher and then switches to the main thread to hand the list to the adapter and attach it.
 * listLoaded, set by getAllAudioMusicFiles, makes later setups reuse musicArrayList instead of
 * querying again.
 */
package com.example.volumebooster.fragments

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.volumebooster.activities.MainActivity
import com.example.volumebooster.adapter.MusicListRvAdapter
import com.example.volumebooster.databinding.FragmentMusicListBinding
import com.example.volumebooster.modelClasses.AudioDataClass
import com.example.volumebooster.utils.PermissionsUtil
import com.example.volumebooster.utils.SelectMusic
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicListFragment : Fragment(), SelectMusic {

    lateinit var binding: FragmentMusicListBinding

    /**
     * Set to true after the first query finishes, even if it found no tracks or the cursor was
     * null. Nothing in this class clears it.
     */
    private var listLoaded: Boolean = false

    internal lateinit var musicListRvAdapter: MusicListRvAdapter
    private val STORAGE_PERMISSION_REQUEST_CODE = 1
    private val MEDIA_AUDIO_PERMISSION_REQUEST_CODE = 2

    /**
     * rvSetUp replaces this reference from an IO thread rather than filling it in place. Internal,
     * so other classes in the module can read the loaded tracks.
     */
    internal var musicArrayList: ArrayList<AudioDataClass> = ArrayList()

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. If every permission is granted, the callback sets up the list.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Splits the permission-to-result map into granted and denied names. For example,
        // {READ_MEDIA_AUDIO=false} gives granted=[] and notGranted=[READ_MEDIA_AUDIO].
        val granted = it.filterValues { it == true }.keys.toList()
        val notGranted = it.filterValues { it == false }.keys.toList()

        // An empty result map would pass the size check as 0 == 0, so isNotEmpty keeps that case
        // away from rvSetUp.
        if (granted.isNotEmpty() && granted.size == it.size) {
            rvSetUp()
        } else {
            if (notGranted.isNotEmpty()) {
                // Stops at the first denied permission that still warrants a rationale and asks
                // again, which sends a fresh result back into this same callback.
                notGranted.forEach { permission ->
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                        requestAudioPermissions {
                            rvSetUp()
                        }
                        // Leaves the callback so the custom dialog below is not shown after a
                        // re-request.
                        return@registerForActivityResult
                    }
                }
                // Reached only when no denied permission wants a rationale.
                PermissionsUtil.showCustomDialog(requireContext())
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMusicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before requestAudioPermissions, because rvSetUp calls setUpAdapter on it
        // and the lateinit would throw if it were unset.
        musicListRvAdapter = MusicListRvAdapter()

        requestAudioPermissions {
            rvSetUp()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Picks the permission set by API level, with Android 13 (TIRAMISU) and up using
     * REQUIRED_PERMISSIONS_13. onPermissionGiven runs here only when everything is already
     * granted. Otherwise the result goes to permissionLauncher.
     */
    private fun requestAudioPermissions(onPermissionGiven: () -> Unit) {
        // Android 13 and up reads audio through a different permission set, so both the check and
        // the request switch lists together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionsUtil.allPermissionsGranted13(requireContext())) {
                permissionLauncher.launch(PermissionsUtil.REQUIRED_PERMISSIONS_13)
            } else {
                onPermissionGiven()
            }
        } else {
            if (!PermissionsUtil.allPermissionsGranted(requireContext())) {
                permissionLauncher.launch(PermissionsUtil.REQUIRED_PERMISSIONS)
            } else {
                onPermissionGiven()
            }
        }
    }


    private fun rvSetUp() {
        // Perform background operations
        lifecycleScope.launch(Dispatchers.IO) {
            // A repeated setup, such as one triggered from the permission callback, reuses the
            // loaded list instead of querying MediaStore again.
            if (!listLoaded) {
                musicArrayList = getAllAudioMusicFiles(requireContext())
            }
            Log.d("CHECK_FILES", "rvSetUp: $musicArrayList")
            // Perform UI-related operations on the main thread

            withContext(Dispatchers.Main) {
                // Set up RecyclerView adapter and other UI-related setups here
                binding.notFoundLay.visibility = View.GONE
                // This fragment is passed as the SelectMusic listener for item taps.
                musicListRvAdapter.setUpAdapter(musicArrayList, requireContext(), this@MusicListFragment)
                binding.musicRv.apply {
                    // The RecyclerView is given MainActivity's musicListRvAdapter, not the
                    // instance set up above. The cast throws if the host activity is not a
                    // MainActivity.
                    adapter = (activity as MainActivity).musicListRvAdapter
                    layoutManager = LinearLayoutManager(requireContext())
                    setHasFixedSize(true)
                }
            }
        }
    }


    /**
     * getColumnIndex returns -1 for unknown columns. Every column read below is in the projection,
     * so the lint warning is suppressed.
     */
    @SuppressLint("Range")
    fun getAllAudioMusicFiles(context: Context): ArrayList<AudioDataClass> {
        val musicArrayList: ArrayList<AudioDataClass> = ArrayList()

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

        // Keeps only rows flagged as music, leaving out other audio stored in MediaStore.
        val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"

        val contentResolver: ContentResolver = context.contentResolver
        // Sorted newest first by DATE_ADDED, so the list shows recently added tracks at the top.
        val cursor: Cursor? = contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )

        cursor?.use {
            while (it.moveToNext()) {
                val titleC = it.getString(it.getColumnIndex(MediaStore.Audio.Media.TITLE))
                val idC = it.getString(it.getColumnIndex(MediaStore.Audio.Media._ID))
                val albumC = it.getString(it.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                val albumIdC = it.getString(it.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                val sizeC = it.getString(it.getColumnIndex(MediaStore.Audio.Media.SIZE))
                val pathC = it.getString(it.getColumnIndex(MediaStore.Audio.Media.DATA))
                // A null duration becomes 0L.
                val durationC =
                    it.getString(it.getColumnIndex(MediaStore.Audio.Media.DURATION))?.toLong() ?: 0L

                // A failure on one row is logged and skipped, so the loop goes on with the next
                // track.
                try {
                    val file = File(pathC)
                    val embeddedAlbumArt = extractEmbeddedAlbumArt(pathC)
                    val audioModel = AudioDataClass(titleC,idC,albumC,durationC, sizeC, pathC, Uri.fromFile(file),embeddedAlbumArt)
                    // Rows whose DATA path no longer exists on disk are left out, although their
                    // album art has already been decoded.
                    if (file.exists()){
                        musicArrayList.add(audioModel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        cursor?.close()

        // Marks the list loaded, so rvSetUp will not query again.
        listLoaded = true
        return musicArrayList
    }


    /**
     * Decodes the track's embedded picture into a full-size Bitmap. Returns null when the file has
     * no picture or any read or decode step throws.
     */
    private fun extractEmbeddedAlbumArt(audioFilePath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(audioFilePath)
            val art = retriever.embeddedPicture
            if (art != null) {
                return BitmapFactory.decodeByteArray(art, 0, art.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path, including the early return, so the retriever's resources are
            // always freed.
            retriever.release()
        }
        return null
    }

    override fun onMusicSelected(path: String, trackName: String, position: Int) {

    }


}
