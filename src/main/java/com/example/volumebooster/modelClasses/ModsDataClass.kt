/*
 * Holds one cleaning mode's name, its description and whether it needs premium.
 */
package com.example.volumebooster.modelClasses

data class ModsDataClass(val isPremium: Boolean, val mod: String, val modDescription: String)
