/*
 * Reads and writes boolean flags in the private volume_booster_prefs file, keyed by each Key's
 * enum name; put uses apply, so reads see the new value at once while the disk write is queued.
 */
package com.example.volumebooster.managers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's flags in one SharedPreferences file, each under its Key's name.
 */
class PreferencesManager(context: Context) {

    enum class Key {
        IS_APP_PREMIUM,
        IS_BOOST_250,
        IS_VIBRATION,
        UNLOCK_MODES
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences("volume_booster_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: Key, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key.name, defaultValue)
    }

    fun put(key: Key, value: Boolean) {
        preferences.edit().putBoolean(key.name, value).apply()
    }
}
