/*
 * Draws a seek bar track of fixed width seekBarWidth, centered horizontally, with a gradient
 * progress segment whose length follows the drawable's level. Each draw paints three rounded
 * rectangles in order (background, non-progress layer, then progress) into one reused RectF, so
 * later layers cover earlier ones.
 */
package com.example.volumebooster.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class CustomSeekBarDrawable(
    private val progressColorStart: Int,
    private val progressColorEnd: Int,
    private val nonProgressColor: Int,
    private val backgroundColor: Int,
    private val cornerRadius: Float,
    private val seekBarWidth: Int
) : Drawable() {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val nonProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val seekBarRect = RectF()

    init {
        progressPaint.style = Paint.Style.FILL
        nonProgressPaint.style = Paint.Style.FILL
        backgroundPaint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val width = bounds.width()
        val height = bounds.height()
        // The level runs from 0 to 10000; for example, seekBarWidth 400 at level 2500 gives 100 px
        // of progress.
        val progressWidth = (seekBarWidth * (level.toFloat() / 10000)).toInt()

        // Draw the background (custom color)
        backgroundPaint.color = backgroundColor
        // This centers the track horizontally: a bounds width of 500 with seekBarWidth 400 gives
        // left 50 and right 450, over the full height.
        seekBarRect.set((width - seekBarWidth) / 2.toFloat(), 0.toFloat(), (width + seekBarWidth) / 2.toFloat(), height.toFloat())
        canvas.drawRoundRect(seekBarRect, cornerRadius, cornerRadius, backgroundPaint)

        // Draw the non-progress part (custom color)
        nonProgressPaint.color = nonProgressColor
        // This is the same rectangle as the background, so an opaque nonProgressColor covers the
        // background entirely.
        seekBarRect.set((width - seekBarWidth) / 2.toFloat(), 0.toFloat(), (width + seekBarWidth) / 2.toFloat(), height.toFloat())
        canvas.drawRoundRect(seekBarRect, cornerRadius, cornerRadius, nonProgressPaint)

        // Draw the progress part with gradient
        val gradient = LinearGradient(
            seekBarRect.left,
            0.toFloat(),
            seekBarRect.right,
            0.toFloat(),
            progressColorStart,
            progressColorEnd,
            Shader.TileMode.CLAMP
        )
        // The gradient spans the whole track rather than only the filled part, so the end color
        // shows only when progress reaches full.
        progressPaint.shader = gradient
        // The progress rectangle starts at the track's left edge and extends progressWidth pixels,
        // giving 50 to 150 in the example above.
        seekBarRect.set((width - seekBarWidth) / 2.toFloat(), 0.toFloat(), (width - seekBarWidth) / 2.toFloat() + progressWidth, height.toFloat())
        canvas.drawRoundRect(seekBarRect, cornerRadius, cornerRadius, progressPaint)
    }

    override fun setAlpha(alpha: Int) {
        // No-op
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // No-op
    }

    /**
     * This reports OPAQUE whatever the paint colors are, while setAlpha and setColorFilter ignore
     * their arguments.
     */
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
