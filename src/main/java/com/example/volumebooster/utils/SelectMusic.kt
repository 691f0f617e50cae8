package com.example.volumebooster.utils

/**
 * Receives the path, trackName and list position of the chosen item.
 */
interface SelectMusic {
    fun onMusicSelected(path:String,trackName:String,position: Int)
}
