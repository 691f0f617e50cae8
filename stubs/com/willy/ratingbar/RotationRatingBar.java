/*
 * Stand-in for the com.willy.ratingbar library: the star bar whose stars that become
 * filled turn once round when the rating rises.
 */
package com.willy.ratingbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

public class RotationRatingBar extends BaseRatingBar {
    private ValueAnimator animator;
    private float turnedDegrees;
    private int firstTurning;
    private int lastTurning = -1;

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onRatingChanged(float oldRating, float newRating) {
        if (animator != null) {
            animator.cancel();
        }
        if (newRating <= oldRating) {
            lastTurning = -1;
            return;
        }
        firstTurning = (int) Math.floor(oldRating);
        lastTurning = (int) Math.ceil(newRating) - 1;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(400);
        animator.addUpdateListener(a -> {
            turnedDegrees = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected float getStarRotation(int index) {
        return index >= firstTurning && index <= lastTurning ? turnedDegrees % 360f : 0f;
    }
}
