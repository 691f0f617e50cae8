/*
 * A callback interface that passes the chosen item's string through dropDownListner.
 */
package com.example.volumebooster.utils

interface DropDownListner {
    fun dropDownListner(item:String)
}
