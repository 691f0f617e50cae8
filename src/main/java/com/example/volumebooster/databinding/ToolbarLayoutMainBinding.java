/*
 * Binds the views of the main toolbar layout to typed fields, so callers reach each child without
 * their own id lookups. The inflate overloads build the view tree from the layout resource, attach
 * it to a parent if asked, and pass the root to bind. bind looks up every required child by id and
 * returns a binding that holds them all, or throws an exception naming the first id it could not
 * find. An instance keeps no other state, and its fields are fixed once it is constructed.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.volumebooster.R;
import com.google.android.material.card.MaterialCardView;

public final class ToolbarLayoutMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  @NonNull
  public final MaterialCardView premiumIcon;

  @NonNull
  public final ConstraintLayout procard;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final ConstraintLayout stopOrDone;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so bind is the only way to get an instance, and every instance holds all ten child
   * views, none of them null.
   */
  private ToolbarLayoutMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ImageView ivNav,
      @NonNull LottieAnimationView lottieAnimationView3, @NonNull MaterialCardView premiumIcon,
      @NonNull ConstraintLayout procard, @NonNull ImageView stopIcon,
      @NonNull ConstraintLayout stopOrDone, @NonNull TextView stopText,
      @NonNull TextView textView28, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.constraintLayout11 = constraintLayout11;
    this.ivNav = ivNav;
    this.lottieAnimationView3 = lottieAnimationView3;
    this.premiumIcon = premiumIcon;
    this.procard = procard;
    this.stopIcon = stopIcon;
    this.stopOrDone = stopOrDone;
    this.stopText = stopText;
    this.textView28 = textView28;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent to resolve against,
    // and the root stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is left false here and done by addView below, so the root is added once at most.
    View root = inflater.inflate(R.layout.toolbar_layout_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id before its lookup and breaks out on the first null, so lookups stop at the
    // first missing view, and only that one is reported; for example, if premiumIcon is absent, id
    // ends as R.id.premiumIcon and the later lookups never run.
    missingId: {
      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView3;
      LottieAnimationView lottieAnimationView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView3 == null) {
        break missingId;
      }

      id = R.id.premiumIcon;
      MaterialCardView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.procard;
      ConstraintLayout procard = ViewBindings.findChildViewById(rootView, id);
      if (procard == null) {
        break missingId;
      }

      id = R.id.stopIcon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.stopOrDone;
      ConstraintLayout stopOrDone = ViewBindings.findChildViewById(rootView, id);
      if (stopOrDone == null) {
        break missingId;
      }

      id = R.id.stopText;
      TextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text_view;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new ToolbarLayoutMainBinding((ConstraintLayout) rootView, constraintLayout11, ivNav,
          lottieAnimationView3, premiumIcon, procard, stopIcon, stopOrDone, stopText, textView28,
          toolbarTitleTextView);
    }
    // Turns the failing numeric id back into its resource name so that the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
