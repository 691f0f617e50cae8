/*
 * Wraps the activity_premium_pro layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, and bind also accepts a view
 * that was inflated elsewhere. bind looks up each required child id under the root and constructs
 * the object only when all of them are found. The first id that cannot be found aborts with a
 * NullPointerException naming that resource. getRoot returns the top-level view for use as the
 * activity content.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;

public final class ActivityPremiumProBinding implements ViewBinding {

    /**
     * bind casts the top-level view to ConstraintLayout, so the layout's outermost element must be
     * a ConstraintLayout, or bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView cancelSubs;

    public final ConstraintLayout constraintLayout10;

    public final TextView cont;

    public final TextView contLimVersion;

    public final ImageView crossIv;

    public final LinearLayout linearLayout;

    public final CardView removeAdBuy;

    public final TextView text;

    public final TextView textView12;

    /**
     * Typed LinearLayout, so the view carrying R.id.textView4 must be a LinearLayout or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    public final LinearLayout textView4;

    public final LinearLayout unlock;

    /**
     * Only bind calls this constructor, after every argument has passed a null check, so no field
     * of a built instance is null. Several parameters share a type, so swapped arguments in the
     * bind call would still compile and silently assign the wrong views.
     */
    private ActivityPremiumProBinding(ConstraintLayout rootView,
            TextView cancelSubs,
            ConstraintLayout constraintLayout10,
            TextView cont,
            TextView contLimVersion,
            ImageView crossIv,
            LinearLayout linearLayout,
            CardView removeAdBuy,
            TextView text,
            TextView textView12,
            LinearLayout textView4,
            LinearLayout unlock) {
        this.rootView = rootView;
        this.cancelSubs = cancelSubs;
        this.constraintLayout10 = constraintLayout10;
        this.cont = cont;
        this.contLimVersion = contLimVersion;
        this.crossIv = crossIv;
        this.linearLayout = linearLayout;
        this.removeAdBuy = removeAdBuy;
        this.text = text;
        this.textView12 = textView12;
        this.textView4 = textView4;
        this.unlock = unlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumProBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build layout
        // params from it, and attaching is done separately below so that bind always receives the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_premium_pro, parent, false);
        // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumProBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this labeled block on null and skips the return. The lookups
        // therefore run in the listed order, and id still holds the first missing one. For
        // example, if cancel_subs exists but constraintLayout10 does not, id equals
        // R.id.constraintLayout10 on exit and no later lookup runs.
        missingId: {
            id = R.id.cancel_subs;
            TextView cancelSubs = ViewBindings.findChildViewById(rootView, id);
            if (cancelSubs == null) {
                break missingId;
            }

            id = R.id.constraintLayout10;
            ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout10 == null) {
                break missingId;
            }

            id = R.id.cont;
            TextView cont = ViewBindings.findChildViewById(rootView, id);
            if (cont == null) {
                break missingId;
            }

            id = R.id.cont_lim_version;
            TextView contLimVersion = ViewBindings.findChildViewById(rootView, id);
            if (contLimVersion == null) {
                break missingId;
            }

            id = R.id.cross_iv;
            ImageView crossIv = ViewBindings.findChildViewById(rootView, id);
            if (crossIv == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.remove_ad_buy;
            CardView removeAdBuy = ViewBindings.findChildViewById(rootView, id);
            if (removeAdBuy == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView4;
            LinearLayout textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.unlock;
            LinearLayout unlock = ViewBindings.findChildViewById(rootView, id);
            if (unlock == null) {
                break missingId;
            }

            return new ActivityPremiumProBinding((ConstraintLayout) rootView, cancelSubs,
                    constraintLayout10, cont, contLimVersion, crossIv, linearLayout, removeAdBuy,
                    text, textView12, textView4, unlock);
        }
        // getResourceName turns the numeric id into its readable package:type/name form, so the
        // message shows which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
