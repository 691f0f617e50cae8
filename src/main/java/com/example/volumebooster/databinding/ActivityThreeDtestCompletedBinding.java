/*
 * Binds the activity_three_dtest_completed layout, exposing six child views as typed final fields
 * alongside the private root. Both inflate overloads inflate the layout without attaching,
 * optionally add it to the given parent, and then call bind. bind searches the root for each id in
 * a fixed order. It builds the object only when all six are found, otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.volumebooster.R;

public final class ActivityThreeDtestCompletedBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView back;

    public final ConstraintLayout constraintLayout3;

    public final LinearLayout home;

    public final LottieAnimationView lottieAnimationView4;

    /**
     * Uses the same R.id.test2_crown as activity_three_dsound_test. Ids with the same name share
     * one constant across layouts, but bind searches only under this binding's own root.
     */
    public final ImageView test2Crown;

    public final LinearLayout testAnotherSound;

    /**
     * Only bind calls this constructor, after null-checking every argument. The argument order
     * must match this parameter list.
     */
    private ActivityThreeDtestCompletedBinding(ConstraintLayout rootView, ImageView back,
            ConstraintLayout constraintLayout3, LinearLayout home,
            LottieAnimationView lottieAnimationView4, ImageView test2Crown,
            LinearLayout testAnotherSound) {
        this.rootView = rootView;
        this.back = back;
        this.constraintLayout3 = constraintLayout3;
        this.home = home;
        this.lottieAnimationView4 = lottieAnimationView4;
        this.test2Crown = test2Crown;
        this.testAnotherSound = testAnotherSound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThreeDtestCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThreeDtestCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root itself. The parent still
        // supplies layout params when non-null.
        View root = inflater.inflate(R.layout.activity_three_dtest_completed, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThreeDtestCompletedBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still naming the absent view. For
        // example, if back and constraintLayout3 exist but home does not, the exception names home
        // and the last three lookups are skipped.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.home;
            LinearLayout home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView4;
            LottieAnimationView lottieAnimationView4 = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView4 == null) {
                break missingId;
            }

            id = R.id.test2_crown;
            ImageView test2Crown = ViewBindings.findChildViewById(rootView, id);
            if (test2Crown == null) {
                break missingId;
            }

            id = R.id.testAnotherSound;
            LinearLayout testAnotherSound = ViewBindings.findChildViewById(rootView, id);
            if (testAnotherSound == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a ConstraintLayout, or it
            // throws ClassCastException.
            return new ActivityThreeDtestCompletedBinding((ConstraintLayout) rootView, back,
                    constraintLayout3, home, lottieAnimationView4, test2Crown, testAnotherSound);
        }
        // Runs only after a break, so id always holds the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
