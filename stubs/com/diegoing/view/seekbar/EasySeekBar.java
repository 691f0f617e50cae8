/*
 * Stand-in for the EasySeekBar library: a vertical bar for one equalizer band. Its whole-number
 * value lies between min (bottom) and max (top), by default -15..15 (android:min / android:max in
 * a layout). setValue moves it quietly; a touch or drag moves it and tells the listener.
 */
package com.diegoing.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class EasySeekBar extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Receives the value the user moved the bar to. */
    public interface EasySeekBarListener {
        void onValueChanged(int value);
    }

    private final int min;
    private final int max;
    private int value;
    private EasySeekBarListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EasySeekBar(Context context) {
        this(context, null);
    }

    public EasySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int lowest = attrs == null ? -15 : attrs.getAttributeIntValue(ANDROID_NS, "min", -15);
        int highest = attrs == null ? 15 : attrs.getAttributeIntValue(ANDROID_NS, "max", 15);
        min = Math.min(lowest, highest);
        max = Math.max(lowest, highest);
        value = clamp(0);
        trackPaint.setColor(Color.rgb(90, 90, 110));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setColor(Color.rgb(0, 188, 212));
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
    }

    public int getValue() {
        return value;
    }

    /** Moves the bar to this value (kept within min..max) without telling the listener. */
    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    public void setEasySeekBarLister(EasySeekBarListener listener) {
        this.listener = listener;
    }

    private int clamp(int v) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (32 * density), widthMeasureSpec),
                resolveSize((int) (200 * density), heightMeasureSpec));
    }

    private float thumbRadius() {
        return Math.max(1f, Math.min(getWidth() / 2f, 12 * getResources().getDisplayMetrics().density));
    }

    /** The y coordinate of a value: max at the top of the track, min at its bottom. */
    private float yOf(int v) {
        float top = getPaddingTop() + thumbRadius();
        float bottom = getHeight() - getPaddingBottom() - thumbRadius();
        float fraction = max == min ? 0.5f : (v - min) / (float) (max - min);
        return bottom - fraction * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float radius = thumbRadius();
        trackPaint.setStrokeWidth(radius * 0.5f);
        fillPaint.setStrokeWidth(radius * 0.5f);
        canvas.drawLine(cx, yOf(max), cx, yOf(min), trackPaint);
        canvas.drawLine(cx, yOf(clamp(0)), cx, yOf(value), fillPaint);
        canvas.drawCircle(cx, yOf(value), radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                moveTo(event.getY());
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Sets the value nearest to the touch height and tells the listener when it changed. */
    private void moveTo(float y) {
        float top = yOf(max);
        float bottom = yOf(min);
        float fraction = bottom == top ? 0f : (bottom - y) / (bottom - top);
        int touched = clamp(min + Math.round(fraction * (max - min)));
        if (touched != value) {
            value = touched;
            invalidate();
            if (listener != null) {
                listener.onValueChanged(touched);
            }
        }
    }
}
