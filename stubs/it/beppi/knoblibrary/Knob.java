/*
 * Stand-in for the Knob library: a rotary knob with numbered states 0..N. In a layout android:max
 * gives the highest state (default 100) and android:progress the first state. setState and turning
 * the knob by touch tell the OnStateChanged listener; forceState moves it without telling.
 */
package it.beppi.knoblibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Knob extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** States are spread over 300 degrees, from lower left (0) over the top to lower right. */
    private static final float START_ANGLE = 120f;
    private static final float SWEEP_ANGLE = 300f;

    /** Receives the state the knob was turned or set to. */
    public interface OnStateChanged {
        void onState(int state);
    }

    private final int numberOfStates;
    private int state;
    /** The state the indicator is drawn at; it trails state while an animated forceState runs. */
    private float shownState;
    private ValueAnimator animator;
    private OnStateChanged listener;

    private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public Knob(Context context) {
        this(context, null);
    }

    public Knob(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Knob(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int highest = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        numberOfStates = Math.max(1, highest + 1);
        state = clamp(attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "progress", 0));
        shownState = state;
        bodyPaint.setColor(Color.rgb(40, 40, 56));
        trackPaint.setColor(Color.rgb(90, 90, 110));
        trackPaint.setStyle(Paint.Style.STROKE);
        levelPaint.setColor(Color.rgb(76, 175, 80));
        levelPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setColor(Color.WHITE);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getState() {
        return state;
    }

    /** Moves the knob to this state and tells the listener. */
    public void setState(int state) {
        forceState(state, false);
        if (listener != null) {
            listener.onState(this.state);
        }
    }

    /** Moves the knob to this state without telling the listener. */
    public void forceState(int state) {
        forceState(state, false);
    }

    /** Moves the knob to this state without telling the listener, turning it visibly if animate. */
    public void forceState(int state, boolean animate) {
        this.state = clamp(state);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate && shownState != this.state) {
            animator = ValueAnimator.ofFloat(shownState, this.state);
            animator.setDuration(300);
            animator.addUpdateListener(a -> {
                shownState = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            shownState = this.state;
            invalidate();
        }
    }

    public void setOnStateChanged(OnStateChanged listener) {
        this.listener = listener;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(numberOfStates - 1, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (180 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec),
                resolveSize(preferred, heightMeasureSpec));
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
        float stroke = radius * 0.08f;
        float arcRadius = radius - stroke;
        arcBounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        trackPaint.setStrokeWidth(stroke);
        levelPaint.setStrokeWidth(stroke);
        float fraction = numberOfStates <= 1 ? 0f : shownState / (numberOfStates - 1);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * fraction, false, levelPaint);

        float bodyRadius = arcRadius - stroke * 1.5f;
        canvas.drawCircle(cx, cy, bodyRadius, bodyPaint);
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction);
        indicatorPaint.setStrokeWidth(stroke);
        canvas.drawLine(cx + (float) Math.cos(angle) * bodyRadius * 0.35f,
                cy + (float) Math.sin(angle) * bodyRadius * 0.35f,
                cx + (float) Math.cos(angle) * bodyRadius * 0.85f,
                cy + (float) Math.sin(angle) * bodyRadius * 0.85f, indicatorPaint);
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
            case MotionEvent.ACTION_UP:
                turnTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Turns to the state at the touch point's angle; in the gap below the centre it stays put. */
    private void turnTo(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        float fromStart = (float) ((degrees - START_ANGLE + 720) % 360);
        if (fromStart > SWEEP_ANGLE) {
            return;
        }
        int touched = clamp(Math.round(fromStart / SWEEP_ANGLE * (numberOfStates - 1)));
        if (touched != state) {
            setState(touched);
        }
    }
}
