/*
 * Stand-in for the com.willy.ratingbar library: a row of stars showing a rating from
 * 0 to numStars in steps of stepSize. In a layout it takes android:numStars (default 5),
 * android:rating and android:stepSize (default 1). setRating and touching a star change it and
 * tell the OnRatingChangeListener (fromUser tells which).
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Receives each new rating. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars;
    private final float stepSize;
    private float rating;
    private OnRatingChangeListener listener;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads android:numStars, android:rating and android:stepSize, whereas the library reads
        // srb_-prefixed attributes such as srb_numStars in the app namespace.
        numStars = Math.max(1, attrs == null ? 5 : attrs.getAttributeIntValue(ANDROID_NS, "numStars", 5));
        float step = attrs == null ? 1f : attrs.getAttributeFloatValue(ANDROID_NS, "stepSize", 1f);
        stepSize = step > 0f ? step : 1f;
        rating = fit(attrs == null ? 0f : attrs.getAttributeFloatValue(ANDROID_NS, "rating", 0f));
        // Stars are fixed-colour path shapes; the library's empty and filled star drawables cannot
        // be set here.
        filledPaint.setColor(Color.rgb(255, 193, 7));
        emptyPaint.setColor(Color.rgb(189, 189, 189));
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating (kept within 0..numStars, on a step) and tells the listener, not from user. */
    public void setRating(float rating) {
        changeRating(fit(rating), false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private float fit(float value) {
        float stepped = Math.round(value / stepSize) * stepSize;
        return Math.max(0f, Math.min(numStars, stepped));
    }

    private void changeRating(float newRating, boolean fromUser) {
        float oldRating = rating;
        rating = newRating;
        onRatingChanged(oldRating, newRating);
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, newRating, fromUser);
        }
    }

    /** Called after the rating changed, before the listener; subclasses animate here. */
    protected void onRatingChanged(float oldRating, float newRating) {
    }

    /** Degrees by which the star at this index (0-based) is turned when drawn. */
    protected float getStarRotation(int index) {
        return 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * numStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = starWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cell, height) * 0.45f;
        if (radius <= 0f) {
            return;
        }
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            buildStar(cx, cy, radius);
            canvas.save();
            canvas.rotate(getStarRotation(i), cx, cy);
            canvas.drawPath(starPath, emptyPaint);
            float filled = Math.max(0f, Math.min(1f, rating - i));
            if (filled > 0f) {
                canvas.save();
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2f * radius * filled, cy + radius);
                canvas.drawPath(starPath, filledPaint);
                canvas.restore();
            }
            canvas.restore();
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        for (int point = 0; point < 10; point++) {
            double angle = Math.toRadians(-90 + point * 36);
            float r = point % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) (Math.cos(angle) * r);
            float y = cy + (float) (Math.sin(angle) * r);
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                return true;
            // The library, when scrollable, also updates the rating while the finger moves; this
            // stub changes it only on lift, and never below one step.
            case MotionEvent.ACTION_UP:
                float cell = starWidth();
                if (cell > 0f) {
                    float stars = (event.getX() - getPaddingLeft()) / cell;
                    float touched = Math.max(stepSize,
                            Math.min(numStars, (float) Math.ceil(stars / stepSize) * stepSize));
                    if (touched != rating) {
                        changeRating(touched, true);
                    }
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
