/*
 * Binds the premium screen's layout, made up of text views, image views, a card view and an inner
 * ConstraintLayout, to typed fields. `inflate` builds the tree from the activity_premium layout
 * and passes its root to `bind`. `bind` looks up each required id in a fixed order and returns a
 * fully populated instance. If any view is absent, it instead throws a NullPointerException naming
 * the first missing id. Unlike the other two screens, this one has no nested bindings, so every
 * field is a plain view.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;

/**
 * All public fields are final and set once in the private constructor, so they keep pointing at
 * the views found when the tree was bound.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boostVolum;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView contWithLimited;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TextView orText;

  @NonNull
  public final TextView premiumButton;

  @NonNull
  public final TextView removeAdBtn;

  @NonNull
  public final TextView textV;

  /**
   * Typed as CardView, not TextView, because `bind` stores whatever the lookup for the textView15
   * id returns into a CardView variable.
   */
  @NonNull
  public final CardView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boostVolum,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView contWithLimited, @NonNull ImageView imageView15,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView imageView19,
      @NonNull TextView orText, @NonNull TextView premiumButton, @NonNull TextView removeAdBtn,
      @NonNull TextView textV, @NonNull CardView textView15, @NonNull TextView textView16,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.boostVolum = boostVolum;
    this.btnBack = btnBack;
    this.constraintLayout3 = constraintLayout3;
    this.contWithLimited = contWithLimited;
    this.imageView15 = imageView15;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.orText = orText;
    this.premiumButton = premiumButton;
    this.removeAdBtn = removeAdBtn;
    this.textV = textV;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView only when attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, so a break from this block leaves it naming the view that was
    // missing. For example, if boostVolum and btn_back are found but constraintLayout3 is not, id
    // is R.id.constraintLayout3.
    missingId: {
      id = R.id.boostVolum;
      TextView boostVolum = ViewBindings.findChildViewById(rootView, id);
      if (boostVolum == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // This inner ConstraintLayout is a child found by id and is separate from the root
      // ConstraintLayout that is cast later.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.cont_with_limited;
      TextView contWithLimited = ViewBindings.findChildViewById(rootView, id);
      if (contWithLimited == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.premium_button;
      TextView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.remove_ad_btn;
      TextView removeAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeAdBtn == null) {
        break missingId;
      }

      id = R.id.textV;
      TextView textV = ViewBindings.findChildViewById(rootView, id);
      if (textV == null) {
        break missingId;
      }

      id = R.id.textView15;
      CardView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is cast to ConstraintLayout here,
      // so a root of any other type fails with ClassCastException.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, boostVolum, btnBack,
          constraintLayout3, contWithLimited, imageView15, imageView17, imageView18, imageView19,
          orText, premiumButton, removeAdBtn, textV, textView15, textView16, textView18);
    }
    // Maps the recorded id to its full resource name for the message. Views later in the order are
    // not checked once one is missing, so at most one id is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
