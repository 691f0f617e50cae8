/*
 * Binds the navigation_layout view tree, whose root is a LinearLayout, to typed fields. These are
 * six image views (one of them backBtn), four ConstraintLayout containers, a CardView, a
 * SwitchCompat and a text view. inflate creates the tree, and bind resolves all thirteen children
 * by ID. bind returns the object only when every lookup succeeds and otherwise throws with the
 * first missing resource name. Fields are final and set once, so they always refer to the views
 * found at bind time.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;

public final class NavigationLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts to it and fails with ClassCastException for any other
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The field name follows the resource ID costumer_support, with the underscore turned into camel
   * case.
   */
  @NonNull
  public final ConstraintLayout costumerSupport;

  @NonNull
  public final CardView getPremium;

  @NonNull
  public final ConstraintLayout giveRatting;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageViewPP;

  @NonNull
  public final ImageView imageViewRateUs;

  @NonNull
  public final ImageView imageViewfeedback;

  @NonNull
  public final ConstraintLayout privacyPolicy;

  /**
   * bind fails with ClassCastException if the view under switchOnOff is not a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat switchOnOff;

  @NonNull
  public final TextView txt;

  /**
   * The view under vibration_switch is a ConstraintLayout container, while the toggle widget is
   * switchOnOff.
   */
  @NonNull
  public final ConstraintLayout vibrationSwitch;

  /**
   * The constructor is private; bind is its only caller and passes a found view for every
   * parameter.
   */
  private NavigationLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout costumerSupport, @NonNull CardView getPremium,
      @NonNull ConstraintLayout giveRatting, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageViewPP,
      @NonNull ImageView imageViewRateUs, @NonNull ImageView imageViewfeedback,
      @NonNull ConstraintLayout privacyPolicy, @NonNull SwitchCompat switchOnOff,
      @NonNull TextView txt, @NonNull ConstraintLayout vibrationSwitch) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.costumerSupport = costumerSupport;
    this.getPremium = getPremium;
    this.giveRatting = giveRatting;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageViewPP = imageViewPP;
    this.imageViewRateUs = imageViewRateUs;
    this.imageViewfeedback = imageViewfeedback;
    this.privacyPolicy = privacyPolicy;
    this.switchOnOff = switchOnOff;
    this.txt = txt;
    this.vibrationSwitch = vibrationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only lends layout
    // parameters and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.navigation_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its search, so a break leaves id naming the view that was
    // not found. For example, if privacy_policy is missing, the nine earlier views are found and
    // the message names privacy_policy.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.costumer_support;
      ConstraintLayout costumerSupport = ViewBindings.findChildViewById(rootView, id);
      if (costumerSupport == null) {
        break missingId;
      }

      id = R.id.get_premium;
      CardView getPremium = ViewBindings.findChildViewById(rootView, id);
      if (getPremium == null) {
        break missingId;
      }

      id = R.id.give_ratting;
      ConstraintLayout giveRatting = ViewBindings.findChildViewById(rootView, id);
      if (giveRatting == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageViewPP;
      ImageView imageViewPP = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPP == null) {
        break missingId;
      }

      id = R.id.imageViewRateUs;
      ImageView imageViewRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRateUs == null) {
        break missingId;
      }

      id = R.id.imageViewfeedback;
      ImageView imageViewfeedback = ViewBindings.findChildViewById(rootView, id);
      if (imageViewfeedback == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      ConstraintLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.switchOnOff;
      // Assigning to a SwitchCompat variable makes a view of another type under this ID fail here
      // with ClassCastException.
      SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.vibration_switch;
      ConstraintLayout vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point.
      return new NavigationLayoutBinding((LinearLayout) rootView, backBtn, costumerSupport,
          getPremium, giveRatting, imageView7, imageView8, imageViewPP, imageViewRateUs,
          imageViewfeedback, privacyPolicy, switchOnOff, txt, vibrationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message appends the resource name, so the crash identifies which view was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
