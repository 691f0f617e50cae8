/*
 * Binds the manual cleaning layout. inflate builds the tree from
 * R.layout.fragment_manual_cleaning, bind finds each of its nine required views beneath the root,
 * and the private constructor keeps them in final fields for the caller. A missing view stops bind
 * with a NullPointerException naming that id, so a partly filled binding is never returned.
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
import com.sdsmdg.harjot.crollerTest.Croller;

public final class FragmentManualCleaningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * doneBtn is typed as the ConstraintLayout found under R.id.doneBtn; the binding adds no click
   * handling to it.
   */
  @NonNull
  public final ConstraintLayout doneBtn;

  @NonNull
  public final Croller manualCroller;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final TextView stopText;

  /**
   * Three text fields are AppCompatTextView, while stopText and tvManualPlayPause are plain
   * TextView. The views under these ids must be at least these types, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvManualMaxRange;

  @NonNull
  public final AppCompatTextView tvManualMinRange;

  @NonNull
  public final TextView tvManualPlayPause;

  @NonNull
  public final AppCompatTextView tvManualProgress;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments are positional, so the
   * TextView and AppCompatTextView parameters must keep this order at the call site.
   */
  private FragmentManualCleaningBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout doneBtn, @NonNull Croller manualCroller,
      @NonNull ImageView playPause, @NonNull ImageView stopIcon, @NonNull TextView stopText,
      @NonNull AppCompatTextView tvManualMaxRange, @NonNull AppCompatTextView tvManualMinRange,
      @NonNull TextView tvManualPlayPause, @NonNull AppCompatTextView tvManualProgress) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.manualCroller = manualCroller;
    this.playPause = playPause;
    this.stopIcon = stopIcon;
    this.stopText = stopText;
    this.tvManualMaxRange = tvManualMaxRange;
    this.tvManualMinRange = tvManualMinRange;
    this.tvManualPlayPause = tvManualPlayPause;
    this.tvManualProgress = tvManualProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching, if asked for, is done by
    // addView below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_manual_cleaning, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root that was just added stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentManualCleaningBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the failing id when a required view is missing.
    int id;
    // Example: with doneBtn and manualCroller present but play_pause absent, the third break
    // leaves id at R.id.play_pause and the throw below reports it; later ids such as stopIcon are
    // never checked.
    missingId: {
      id = R.id.doneBtn;
      ConstraintLayout doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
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

      id = R.id.stopIcon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.stopText;
      TextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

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

      // The cast needs the layout root to be a FrameLayout, which matches getRoot's return type.
      return new FragmentManualCleaningBinding((FrameLayout) rootView, doneBtn, manualCroller,
          playPause, stopIcon, stopText, tvManualMaxRange, tvManualMinRange, tvManualPlayPause,
          tvManualProgress);
    }
    // getResourceName makes the message readable; in the example above, the name ends in
    // id/play_pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
