/*
 * Stand-in for the Firebase KTX entry point: the object that Firebase extensions hang off.
 * No Firebase app is needed.
 */
package com.google.firebase.ktx

object Firebase
