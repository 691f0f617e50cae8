/*
 * Binds the activity_select_mode layout and exposes its RecyclerView plus its toolbar, which is
 * wrapped in a nested ToolbarLayoutMainBinding rather than held as a raw view. Both inflate
 * overloads end in bind. bind looks up the two ids in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;

public final class ActivitySelectModeBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView modsRv;

    /**
     * Holds a nested binding object, not a View. bind builds it from the view found under
     * R.id.toolbar.
     */
    public final ToolbarLayoutMainBinding toolbar;

    private ActivitySelectModeBinding(ConstraintLayout rootView, RecyclerView modsRv,
            ToolbarLayoutMainBinding toolbar) {
        this.rootView = rootView;
        this.modsRv = modsRv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_mode, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectModeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.modsRv;
            RecyclerView modsRv = ViewBindings.findChildViewById(rootView, id);
            if (modsRv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View, because only the nested binding below needs the toolbar's
            // inner structure.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null. Any
            // exception it throws leaves this method unchanged, and no ActivitySelectModeBinding
            // is built.
            ToolbarLayoutMainBinding binding_toolbar = ToolbarLayoutMainBinding.bind(toolbar);

            return new ActivitySelectModeBinding((ConstraintLayout) rootView, modsRv,
                    binding_toolbar);
        }
        // id here is whichever of modsRv or toolbar failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
