/*
 * Binds the activity_splash layout, giving typed access to a Lottie animation view, an image view
 * and the root itself. Both inflate overloads end in bind. bind finds the two child ids in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.volumebooster.R;

public final class ActivitySplashBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final LottieAnimationView lottieAnimationView;

    /**
     * Not looked up by id. bind fills it with the root view itself, so this field and getRoot()
     * return the same object. It is unrelated to the parent parameter of inflate.
     */
    public final ConstraintLayout parent;

    public final ImageView speakerIcon;

    private ActivitySplashBinding(ConstraintLayout rootView,
            LottieAnimationView lottieAnimationView, ConstraintLayout parent, ImageView speakerIcon
    ) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.parent = parent;
        this.speakerIcon = speakerIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here is inflate's ViewGroup argument, which supplies layout params only. It is
        // not the parent field.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            // No null check is needed because rootView is the bound view itself. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.speakerIcon;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as parent.
            return new ActivitySplashBinding((ConstraintLayout) rootView, lottieAnimationView,
                    parent, speakerIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
