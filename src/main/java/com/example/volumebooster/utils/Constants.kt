/*
 * Holds shared string keys, product identifiers and a price label; the var entries can be
 * reassigned at runtime, unlike the const ones.
 */
package com.example.volumebooster.utils

object Constants {

    const val ACTIVITY = "ACTIVITY"
    const val FROM_COMPLETION = "FROM_COMPLETION"
    const val FROM_FRAG = "FROM_FRAG"


    const val ITEM_SKU_PREMIUM = "premium"
    const val ITEM_SKU_BOOST_PRO = "booster"

    const val ITEM_SKU_REMOVE_ADS_ONLY = "remove_ads"
    var ITEM_SKU_PRO_USER_SUB = "pro_version"

    /**
     * The \$ escape keeps a literal dollar sign, so the value reads 2.99$.
     */
    var oneTimeProductPremiumPrice = "2.99\$"
    const val ITEM_SKU_GET_PREMIUM = "get_premium"

    // for mode premium Mode
    var ITEM_SKU_PREMIUM_MODES = "pro_mode"

    const val THREE_D_SOUND = "3D_SOUND"

    /**
     * Built on THREE_D_SOUND, declared first; this gives "3D_SOUND_one".
     */
    const val SOUND_ONE = "$THREE_D_SOUND" + "_one"
    /**
     * This yields "3D_SOUND_two", and SOUND_THREE likewise ends in "_three".
     */
    const val SOUND_TWO = "$THREE_D_SOUND" + "_two"
    const val SOUND_THREE = "$THREE_D_SOUND" + "_three"

}
