package com.example.volumebooster.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The 3D dial's place in fragment_equalizer; the fragment reads and sets nothing on it.
 */
class AnalogController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
