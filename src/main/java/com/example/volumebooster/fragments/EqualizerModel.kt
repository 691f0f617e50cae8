package com.example.volumebooster.fragments

/**
 * The equalizer's saved effect settings.
 */
class EqualizerModel {
    var reverbPreset: Short = 0
    var bassStrength: Short = 0
    var virtualizerStrength: Short = 0
}
