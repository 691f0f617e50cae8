/*
 * Stand-in for the drawer-card-behaviour library: a DrawerLayout that, while a drawer slides open,
 * moves the main content aside with it and turns it into a card: scaled down (setViewScale),
 * raised (setViewElevation, dp) and with rounded corners (setRadius, dp), each set per drawer side.
 */
package com.rupins.drawercardbehaviour;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class CardDrawerLayout extends DrawerLayout {

    /** How the content looks when the drawer of one side is fully open. */
    private static final class CardSettings {
        float scale = 1f;
        float elevationPx;
        float radiusPx;
    }

    private final SparseArray<CardSettings> settingsBySide = new SparseArray<>();
    private float currentRadiusPx;

    public CardDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public CardDrawerLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDrawerLayout(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                applyCard(drawerView, slideOffset);
            }
        });
    }

    /** Height and width scale of the content (0..1) when the drawer at gravity is open. */
    public void setViewScale(int gravity, float scale) {
        settingsFor(gravity).scale = Math.max(0f, Math.min(1f, scale));
    }

    /** Elevation in dp of the content when the drawer at gravity is open. */
    public void setViewElevation(int gravity, float elevationDp) {
        settingsFor(gravity).elevationPx = elevationDp * getResources().getDisplayMetrics().density;
    }

    /** Corner radius in dp of the content when the drawer at gravity is open. */
    public void setRadius(int gravity, float radiusDp) {
        settingsFor(gravity).radiusPx = radiusDp * getResources().getDisplayMetrics().density;
    }

    private int absoluteSide(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private CardSettings settingsFor(int gravity) {
        int side = absoluteSide(gravity);
        CardSettings settings = settingsBySide.get(side);
        if (settings == null) {
            settings = new CardSettings();
            settingsBySide.put(side, settings);
        }
        return settings;
    }

    /**
     * A drawer opened or closed before the first layout, or without animation, is only placed by
     * layout: the card then follows the most open drawer's position.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View openest = null;
        float openestOffset = -1f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity == Gravity.NO_GRAVITY || child.getWidth() == 0
                    || settingsBySide.get(absoluteSide(gravity)) == null) {
                continue;
            }
            float offset = absoluteSide(gravity) == Gravity.LEFT
                    ? child.getRight() / (float) child.getWidth()
                    : (getWidth() - child.getLeft()) / (float) child.getWidth();
            offset = Math.max(0f, Math.min(1f, offset));
            if (offset > openestOffset) {
                openest = child;
                openestOffset = offset;
            }
        }
        if (openest != null) {
            applyCard(openest, openestOffset);
        }
    }

    private void applyCard(View drawerView, float slideOffset) {
        int side = absoluteSide(((LayoutParams) drawerView.getLayoutParams()).gravity);
        CardSettings settings = settingsBySide.get(side);
        if (settings == null) {
            return;
        }
        float scale = 1f - (1f - settings.scale) * slideOffset;
        float shift = drawerView.getWidth() * slideOffset * (side == Gravity.LEFT ? 1f : -1f);
        currentRadiusPx = settings.radiusPx * slideOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                continue;
            }
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(shift);
            ViewCompat.setElevation(child, settings.elevationPx * slideOffset);
            if (currentRadiusPx > 0f) {
                child.setOutlineProvider(roundedOutline);
                child.setClipToOutline(true);
            } else {
                child.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                child.setClipToOutline(false);
            }
            child.invalidateOutline();
        }
    }

    private final ViewOutlineProvider roundedOutline = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), currentRadiusPx);
        }
    };
}
