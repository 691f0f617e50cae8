/*
 * Clicks on free items and clicks on premium items go to separate methods, each reporting the
 * clicked position.
 */
package com.example.volumebooster.utils

interface OnItemClick {
    fun onClickFree(position:Int)
    fun onClickPremium(position:Int)
}
