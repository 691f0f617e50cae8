/*
 * Gives typed access to the views of the activity_auto_clean_speaker layout. inflate builds
 * R.layout.activity_auto_clean_speaker and passes its root to bind. bind looks up each required
 * child by id, wraps the included toolbar in its own ToolbarLayoutMainBinding, and stores
 * everything in public final fields. The constructor is private and bind is its only caller, so
 * every field is non-null once construction succeeds; a missing child makes bind throw instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityAutoCleanSpeakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView changingText;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Holds the toolbar's binding rather than its root view, so the toolbar's own children are
   * reached through this field.
   */
  @NonNull
  public final ToolbarLayoutMainBinding toolbar;

  @NonNull
  public final View view;

  private ActivityAutoCleanSpeakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull TextView attention, @NonNull TextView changingText,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout linearLayout4,
      @NonNull TextView percentageText, @NonNull ImageView playIcon,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ToolbarLayoutMainBinding toolbar,
      @NonNull View view) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.attention = attention;
    this.changingText = changingText;
    this.circularProgressBar = circularProgressBar;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout4 = linearLayout4;
    this.percentageText = percentageText;
    this.playIcon = playIcon;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoCleanSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoCleanSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching is done by addView below, so bind always
    // receives the layout's own root rather than the parent. Passing attachToParent true with a
    // null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_auto_clean_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoCleanSpeakerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ad_frame;
      // findChildViewById searches below rootView, so the root itself never matches an id here.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.changingText;
      TextView changingText = ViewBindings.findChildViewById(rootView, id);
      if (changingText == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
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
      // The raw toolbar view is not kept; only its binding is passed on to the constructor.
      ToolbarLayoutMainBinding binding_toolbar = ToolbarLayoutMainBinding.bind(toolbar);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityAutoCleanSpeakerBinding((ConstraintLayout) rootView, adFrame, attention,
          changingText, circularProgressBar, constraintLayout, constraintLayout2, linearLayout4,
          percentageText, playIcon, shimmerLayout, binding_toolbar, view);
    }
    // id still holds the value set just before the break, so the message names the first absent
    // view. For example, if play_icon is absent after the first eight lookups succeed, id is
    // R.id.play_icon and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
