/*
 * Holds one preset card's image, which may be null, and its name.
 */
package com.example.volumebooster.modelClasses

import android.graphics.drawable.Drawable

data class AllPresetsDataClass(val img: Drawable?, val presetName: String)
