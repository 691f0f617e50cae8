package com.example.volumebooster.utils

/**
 * Single callback receiving the preset name as the caller passes it.
 */
interface PresetClick {
    fun presetClick(presetName:String)
}
