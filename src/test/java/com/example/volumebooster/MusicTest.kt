/*
 * Exercises MainActivity's music features against a fake media provider. It covers permission
 * requests and denials, MediaStore audio listed on page 4, playing a tapped row, the player page
 * on page 3 with its times, seek bar and Visualizer level, and the time-formatting helpers.
 * FakeMediaProvider is registered under MediaStore's authority, so rows added with insertSong come
 * back from the app's query, and the query's selection and sort order are recorded for checking.
 * Permission answers go straight to onRequestPermissionsResult, and idleUntil runs the main looper
 * with short real sleeps while the list loads.
 */
package com.example.volumebooster

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.media.audiofx.Visualizer
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.volumebooster.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowVisualizer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** Stands in for the device's media provider: keeps inserted rows and the last query's selection and order. */
class FakeMediaProvider : ContentProvider() {
    /**
     * Rows are kept in insertion order and returned unfiltered; selection and sortOrder are only
     * recorded, never applied.
     */
    private val rows = mutableListOf<ContentValues>()
    var selection: String? = null
    var sortOrder: String? = null

    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // values!! throws on a null insert, and the returned Uri ends in the row's 1-based
        // position.
        rows.add(values!!)
        return Uri.withAppendedPath(uri, rows.size.toString())
    }
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        this.selection = selection
        this.sortOrder = sortOrder
        // Each row is projected onto the requested columns, with null where a row lacks one; when
        // rows exist, a null projection throws at projection!!.
        return MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
    }
    /**
     * Type, delete and update do nothing: there is no type, and no rows are affected.
     */
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The host's Visualizer gives no capture size range (a device gives min and max); this one does. */
@Implements(Visualizer::class)
class SizedShadowVisualizer : ShadowVisualizer() {
    companion object {
        @JvmStatic @Implementation
        fun getCaptureSizeRange(): IntArray = intArrayOf(128, 1024)
    }
}

@RunWith(RobolectricTestRunner::class)
class MusicTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun quietResume() {
        App.showBottomSheet = false
    }

    private fun idleUntil(done: () -> Boolean) {
        // Tries up to 1000 times, running the main looper and then sleeping 10 ms of real time so
        // work on other threads can post back. That is about 10 s before the AssertionError.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun insertSong(title: String, path: String, dateAdded: Long) {
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, title)
            // dateAdded doubles as the row's _ID, and every song is marked as music with a 200,000
            // ms duration.
            put(MediaStore.Audio.Media._ID, dateAdded)
            put(MediaStore.Audio.Media.ALBUM, "Album $title")
            put(MediaStore.Audio.Media.ALBUM_ID, 7)
            put(MediaStore.Audio.Media.SIZE, 1234)
            put(MediaStore.Audio.Media.DATA, path)
            put(MediaStore.Audio.Media.DATE_ADDED, dateAdded)
            put(MediaStore.Audio.Media.DURATION, 200_000)
            put(MediaStore.Audio.Media.IS_MUSIC, 1)
        })
    }

    @Test
    @Config(shadows = [SizedShadowVisualizer::class])
    fun miniPlayerListsMusicPlaysATappedRowAndThePlayerPageFollows() {
        // Registering under MediaStore.AUTHORITY routes this app's MediaStore inserts and queries
        // to the fake.
        val provider = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        // Only song.mp3 is written to disk. gone.mp3 never exists, yet its row is inserted too
        // and, with the later date, is the first row the provider returns.
        val song = File(app.filesDir, "song.mp3").apply { writeBytes(ByteArray(16)) }.path
        insertSong("Gone", File(app.filesDir, "gone.mp3").path, 200)
        insertSong("Song", song, 100)
        // Gives the player a 200,000 ms duration and no preparation delay for song.mp3, so
        // preparing it succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), ShadowMediaPlayer.MediaInfo(200_000, 0))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Play with no track loaded asks for the permissions; the grant shows the loading dialog,
        // queries MediaStore, then lists the music on page 4.
        activity.binding.btnPlay.performClick()
        grantLastRequest(activity)
        assertTrue(activity.loadingDialog.isShowing)
        idleUntil { (activity.findViewById<RecyclerView>(R.id.music_rv)?.childCount ?: 0) > 0 }
        assertFalse(activity.loadingDialog.isShowing)
        assertEquals(4, activity.binding.viewPager.currentItem)
        // The provider returned both rows, yet the list holds one: the row whose file is missing
        // is absent. The recorded query asks for music only, newest first.
        assertEquals(MediaStore.Audio.Media.IS_MUSIC + " != 0", provider.selection)
        assertEquals(MediaStore.Audio.Media.DATE_ADDED + " DESC", provider.sortOrder)
        val rv = activity.findViewById<RecyclerView>(R.id.music_rv)
        assertEquals(1, rv.adapter!!.itemCount)
        val row = rv.getChildAt(0)
        assertEquals("Song", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Album Song", row.findViewById<TextView>(R.id.album).text.toString())

        // Tapping the row plays its file, shows its title and opens the player page.
        row.performClick()
        // Taken right after the tap so the later idleFor lands at 5,500 ms of playback.
        val started = SystemClock.uptimeMillis()
        assertTrue(activity.playing())
        assertEquals(200_000, activity.mediaPlayerDuration())
        assertEquals("Song", activity.binding.track.text.toString())
        assertEquals(3, activity.binding.viewPager.currentItem)
        activity.binding.btnNext.performClick() // already the last track
        assertEquals("Song", activity.binding.track.text.toString())
        assertTrue(activity.playing())

        // The Visualizer's level feeds averageSoundDecibels and the times the player page shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started + 5_500 - SystemClock.uptimeMillis()))
        // The activity's Visualizer sits in a private field named visualizer, reached by
        // reflection so its waveform source can be replaced.
        val visualizer = Shadow.extract<ShadowVisualizer>(ReflectionHelpers.getField<Visualizer>(activity, "visualizer"))
        var level = 0
        visualizer.setSource(object : ShadowVisualizer.VisualizerSource {
            override fun getWaveForm(waveform: ByteArray): Int {
                waveform.fill(level.toByte())
                return Visualizer.SUCCESS
            }
        })
        // Waveform bytes are unsigned, centred on 128: silence, then loud, then a fifth as loud.
        for (l in intArrayOf(128, 228, 148)) { level = l; visualizer.triggerDataCapture() }
        // The offsets from 128 are 0, 100 and 20 over the three captures, and averageSoundDecibels
        // must end at 20.0.
        assertEquals(20.0, activity.averageSoundDecibels, 0.01)
        // 100 ms more makes 5,600 ms. The current time shows 00:05 in whole seconds, and 200,000 −
        // 5,600 = 194,400 ms remain, shown as -03:14.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val seek = activity.findViewById<SeekBar>(R.id.music_seek)
        assertEquals(200_000, seek.max)
        assertEquals("00:05", activity.findViewById<TextView>(R.id.currentTimeDuration).text.toString())
        assertEquals("-03:14", activity.findViewById<TextView>(R.id.remainingTimeDuration).text.toString())
        val icon = activity.findViewById<ImageView>(R.id.play_pause_btn)
        assertEquals(R.drawable.i_pause_player, shadowOf(icon.drawable).createdFromResId)

        // The thumb stays where it is dragged while the music plays; releasing it seeks the player.
        val x = seek.width / 4f
        // DOWN at an eighth of the width, then MOVE to a quarter; 300 ms of refreshes must not
        // move the thumb while it is held.
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x / 2, 5f, 0))
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 5f, 0))
        val dragged = seek.progress
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(dragged, seek.progress)
        // UP seeks: progress must differ from 5,600, where playback stood, and equal the player's
        // position.
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(5_600, seek.progress)
        assertEquals(seek.progress, activity.mediaPlayerCurrentPosition())

        // Play/pause toggles the player and both icons.
        icon.performClick()
        assertFalse(activity.playing())
        assertEquals(R.drawable.i_play_player, shadowOf(icon.drawable).createdFromResId)
        assertEquals(R.drawable.icon_play_music, shadowOf(activity.binding.btnPlay.drawable).createdFromResId)

        // The player page's refresh loop ends with its view.
        val page = activity.supportFragmentManager.findFragmentByTag("f3")!!
        // f3 is page 3's fragment, and its private field named handler is read by reflection.
        // hasMessagesOrCallbacks is a hidden Handler method, true while anything is queued.
        val refresh = ReflectionHelpers.getField<android.os.Handler>(page, "handler")
        assertTrue(ReflectionHelpers.callInstanceMethod<Boolean>(refresh, "hasMessagesOrCallbacks"))
        // Removing the page must leave nothing queued on that handler.
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(ReflectionHelpers.callInstanceMethod<Boolean>(refresh, "hasMessagesOrCallbacks"))
    }

    /** Answers the activity's last permission request as a user who grants it all. */
    private fun grantLastRequest(activity: MainActivity) {
        // Grants each requested permission both in the shadow application, so later permission
        // checks see it granted, and in the result delivered to the activity.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    @Test
    fun musicTabGrantThenChooseMusicListsTheRows() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        insertSong("Song", File(app.filesDir, "song.mp3").apply { writeBytes(ByteArray(16)) }.path, 100)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The music tab shows page 3, and at that point only READ_MEDIA_AUDIO is requested.
        activity.binding.musicPlayer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, activity.binding.viewPager.currentItem)
        // Page 4, made beside page 3, asks for the permission itself.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        grantLastRequest(activity)
        val rv = activity.findViewById<RecyclerView>(R.id.music_rv)
        // rv exists before its adapter is set, so polling waits for the adapter; the empty-state
        // layout must then be gone.
        idleUntil { rv.adapter != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.not_found_lay).visibility)

        activity.findViewById<View>(R.id.list_music).performClick()
        // The player asks for the rest (RECORD_AUDIO); the grant opens the list.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        grantLastRequest(activity)
        // After this grant the rows load and the pager has moved to page 4.
        idleUntil { rv.childCount > 0 }
        assertEquals(4, activity.binding.viewPager.currentItem)
        assertEquals("Song", rv.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun deniedForGoodShowsTheSettingsDialog() {
        // No provider is registered here, and each denial must still show a dialog while the
        // loading dialog stays hidden.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun denyPlay(): android.app.Dialog {
            activity.binding.btnPlay.performClick()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO),
                request.requestedPermissions.toList())
            // Denies every requested permission by passing PERMISSION_DENIED for each entry.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
        }
        val first = denyPlay()
        assertFalse(activity.loadingDialog.isShowing)
        // cross only dismisses the first dialog, while the second dialog's btn also starts this
        // package's app-details settings screen.
        first.findViewById<View>(R.id.cross).performClick()
        assertFalse(first.isShowing)

        val second = denyPlay()
        second.findViewById<View>(R.id.btn).performClick()
        assertFalse(second.isShowing)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", activity.packageName, null), settings.data)
    }

    @Test
    fun timesAreWholeMinutesAndSeconds() {
        // buildActivity without setup runs no lifecycle, which the formatting helpers do not need.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // 125,999 ms truncates to 125 s, which is 2 min 5 s. 3,600,000 ms stays 60 minutes rather
        // than rolling into hours. Equal position and duration leave 00:00.
        assertEquals("02:05", activity.milliToFormattedTime(125_999))
        assertEquals("60:00", activity.milliToFormattedTime(3_600_000))
        assertEquals("00:00", activity.remainingTime(200_000, 200_000))
    }
}
