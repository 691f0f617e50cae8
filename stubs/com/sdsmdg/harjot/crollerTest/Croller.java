/*
 * Stand-in for the Croller library: a round dial. Its value (progress) lies between min and max;
 * setProgress and dragging round the dial change it and tell the listener. In a layout it takes
 * android:min, android:max and android:progress (defaults 0, 100, 0).
 */
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Croller extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** The dial turns through 300 degrees, from lower left (min) over the top to lower right (max). */
    private static final float START_ANGLE = 120f;
    /**
     * The library lets the start offset and sweep angle be set; here both are fixed.
     */
    private static final float SWEEP_ANGLE = 300f;

    /** Receives every new progress value. */
    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private int min;
    private int max;
    private int progress;
    private OnProgressChangedListener listener;

    private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public Croller(Context context) {
        this(context, null);
    }

    public Croller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Croller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads android:min, android:max and android:progress, whereas the Croller library takes
        // its settings from its own app-namespace attributes such as app:max.
        min = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
        max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        if (max < min) {
            max = min;
        }
        progress = clamp(attrs == null ? min : attrs.getAttributeIntValue(ANDROID_NS, "progress", min));
        // Colours are fixed here, and the library's label and colour setters have no counterpart.
        bodyPaint.setColor(Color.rgb(48, 48, 64));
        trackPaint.setColor(Color.rgb(110, 110, 130));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(255, 152, 0));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setColor(Color.rgb(255, 152, 0));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        if (max < min) {
            max = min;
        }
        progress = clamp(progress);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        if (min > max) {
            min = max;
        }
        progress = clamp(progress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the value (kept within min..max), redraws and tells the listener. */
    public void setProgress(int progress) {
        this.progress = clamp(progress);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this.progress);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private int clamp(int value) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (160 * getResources().getDisplayMetrics().density);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        float stroke = radius * 0.1f;
        float arcRadius = radius - stroke;
        arcBounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        float fraction = fraction();
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * fraction, false, progressPaint);

        float bodyRadius = arcRadius - stroke * 1.5f;
        canvas.drawCircle(cx, cy, bodyRadius, bodyPaint);
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction);
        float dotDistance = bodyRadius * 0.75f;
        canvas.drawCircle(cx + (float) (Math.cos(angle) * dotDistance),
                cy + (float) (Math.sin(angle) * dotDistance), stroke * 0.6f, indicatorPaint);

        textPaint.setTextSize(bodyRadius * 0.4f);
        canvas.drawText(String.valueOf(progress), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f,
                textPaint);
    }

    private float fraction() {
        return max == min ? 0f : (progress - min) / (float) (max - min);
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
                turnTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                turnTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                turnTo(event.getX(), event.getY());
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Turns the dial to the touch point's angle; in the gap below the centre it stays put. */
    private void turnTo(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        float fromStart = (float) ((degrees - START_ANGLE + 720) % 360);
        if (fromStart > SWEEP_ANGLE) {
            return;
        }
        int value = min + Math.round(fromStart / SWEEP_ANGLE * (max - min));
        if (value != progress) {
            setProgress(value);
        }
    }
}
