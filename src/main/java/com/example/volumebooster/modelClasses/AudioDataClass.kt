package com.example.volumebooster.modelClasses

import android.graphics.Bitmap
import android.net.Uri

/**
 * One music row from MediaStore; albumArtPath holds the embedded album art, when there is one.
 */
data class AudioDataClass(
    val title: String,
    val id: String,
    val album: String,
    val duration: Long,
    val size: String,
    val path: String,
    val uri: Uri,
    val albumArtPath: Bitmap?
)
