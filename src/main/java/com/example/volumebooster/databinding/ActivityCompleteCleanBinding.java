/*
 * Gives typed access to the views of the activity_complete_clean layout. inflate builds
 * R.layout.activity_complete_clean and hands its root to bind. bind resolves the ten required
 * children in a fixed order, replaces the included toolbar with its ToolbarLayoutMainBinding and
 * passes them all to the private constructor. Because only bind constructs it, every public field
 * is non-null on any instance that exists.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.volumebooster.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityCompleteCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView goBackHome;

  @NonNull
  public final LottieAnimationView imageView6;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView text250Percent;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final LinearLayout timerView;

  @NonNull
  public final ToolbarLayoutMainBinding toolbar;

  @NonNull
  public final CardView tryOtherModes;

  private ActivityCompleteCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull CardView goBackHome,
      @NonNull LottieAnimationView imageView6, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView text250Percent, @NonNull TextView textView9, @NonNull TextView timerTv,
      @NonNull LinearLayout timerView, @NonNull ToolbarLayoutMainBinding toolbar,
      @NonNull CardView tryOtherModes) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.goBackHome = goBackHome;
    this.imageView6 = imageView6;
    this.shimmerLayout = shimmerLayout;
    this.text250Percent = text250Percent;
    this.textView9 = textView9;
    this.timerTv = timerTv;
    this.timerView = timerView;
    this.toolbar = toolbar;
    this.tryOtherModes = tryOtherModes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root itself.
    // Attaching is then done by hand, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_complete_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteCleanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ad_frame;
      // The lookup covers descendants of rootView but not rootView itself, so a root carrying this
      // id would not satisfy it.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.go_back_home;
      CardView goBackHome = ViewBindings.findChildViewById(rootView, id);
      if (goBackHome == null) {
        break missingId;
      }

      id = R.id.imageView6;
      LottieAnimationView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text250Percent;
      TextView text250Percent = ViewBindings.findChildViewById(rootView, id);
      if (text250Percent == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.timer_view;
      LinearLayout timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's binding goes on to the constructor; the bare view is not kept.
      ToolbarLayoutMainBinding binding_toolbar = ToolbarLayoutMainBinding.bind(toolbar);

      id = R.id.tryOtherModes;
      CardView tryOtherModes = ViewBindings.findChildViewById(rootView, id);
      if (tryOtherModes == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException
      // after all lookups have passed.
      return new ActivityCompleteCleanBinding((ConstraintLayout) rootView, adFrame, goBackHome,
          imageView6, shimmerLayout, text250Percent, textView9, timerTv, timerView, binding_toolbar,
          tryOtherModes);
    }
    // The last id assigned before break names the first absent view. For example, if go_back_home
    // is absent, ad_frame has already been found and id is R.id.go_back_home, so that resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
