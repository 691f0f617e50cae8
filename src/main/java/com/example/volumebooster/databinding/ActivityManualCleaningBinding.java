/*
 * Binds the manual-cleaning screen's layout to typed fields: a Croller dial, a play/pause image,
 * range and progress text views, an ad frame, a shimmer layout and the shared toolbar. `inflate`
 * builds the tree from the activity_manual_cleaning layout and hands the root to `bind`. `bind`
 * checks each id in order, stops at the first one that is absent, and throws a
 * NullPointerException naming it.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sdsmdg.harjot.crollerTest.Croller;

/**
 * The root is a ConstraintLayout that is cast in `bind` but, unlike the main screen, is not also
 * exposed as a public field.
 */
public final class ActivityManualCleaningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final Croller manualCroller;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A nested binding built from the included toolbar view, so the toolbar's children are reached
   * through this field.
   */
  @NonNull
  public final ToolbarLayoutMainBinding toolbar;

  @NonNull
  public final AppCompatTextView tvManualMaxRange;

  @NonNull
  public final AppCompatTextView tvManualMinRange;

  @NonNull
  public final TextView tvManualPlayPause;

  @NonNull
  public final AppCompatTextView tvManualProgress;

  private ActivityManualCleaningBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull Croller manualCroller, @NonNull ImageView playPause,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ToolbarLayoutMainBinding toolbar,
      @NonNull AppCompatTextView tvManualMaxRange, @NonNull AppCompatTextView tvManualMinRange,
      @NonNull TextView tvManualPlayPause, @NonNull AppCompatTextView tvManualProgress) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.manualCroller = manualCroller;
    this.playPause = playPause;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.tvManualMaxRange = tvManualMaxRange;
    this.tvManualMinRange = tvManualMinRange;
    this.tvManualPlayPause = tvManualPlayPause;
    this.tvManualProgress = tvManualProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. The root is attached separately
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_manual_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualCleaningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from this block leaves id set to the first id that could not be found. Falling
    // through past every check reaches the return instead.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.manualCroller;
      Croller manualCroller = ViewBindings.findChildViewById(rootView, id);
      if (manualCroller == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Can throw on its own if a view inside the toolbar layout is missing, even though the
      // toolbar container was found.
      ToolbarLayoutMainBinding binding_toolbar = ToolbarLayoutMainBinding.bind(toolbar);

      id = R.id.tv_manual_max_range;
      AppCompatTextView tvManualMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (tvManualMaxRange == null) {
        break missingId;
      }

      id = R.id.tv_manual_min_range;
      AppCompatTextView tvManualMinRange = ViewBindings.findChildViewById(rootView, id);
      if (tvManualMinRange == null) {
        break missingId;
      }

      id = R.id.tvManualPlayPause;
      TextView tvManualPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (tvManualPlayPause == null) {
        break missingId;
      }

      id = R.id.tv_manual_progress;
      AppCompatTextView tvManualProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvManualProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // throws ClassCastException at this point, not a missing-view error.
      return new ActivityManualCleaningBinding((ConstraintLayout) rootView, adFrame, manualCroller,
          playPause, shimmerLayout, binding_toolbar, tvManualMaxRange, tvManualMinRange,
          tvManualPlayPause, tvManualProgress);
    }
    // Converts the recorded id to its package:id/name form, so the exception message names the
    // layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
