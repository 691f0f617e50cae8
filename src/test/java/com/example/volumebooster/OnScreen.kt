package com.example.volumebooster

import android.graphics.Rect
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Brings [view] into view as a user scrolls to it, then checks that all of it lies on screen inside [page]. */
fun assertOnScreenIn(page: View, view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val pageRect = Rect()
    val viewRect = Rect()
    assertTrue(page.getGlobalVisibleRect(pageRect))
    assertTrue(view.getGlobalVisibleRect(viewRect))
    assertEquals(view.height, viewRect.height())
    assertTrue("$viewRect lies outside the page $pageRect", pageRect.contains(viewRect))
}
