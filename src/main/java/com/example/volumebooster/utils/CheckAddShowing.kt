/*
 * A single-method callback interface whose implementers receive onAdShowing with no arguments.
 */
package com.example.volumebooster.utils

interface CheckAddShowing {
    fun onAdShowing()
}
