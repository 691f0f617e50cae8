/*
 * Gives typed access to the views of the layout_rate_us_bottom_sheet tree: a RotationRatingBar,
 * five comment containers each with its own text view, two images, further containers and several
 * text views. inflate builds the tree and passes it to bind. bind finds all twenty children by ID
 * in a fixed order and builds the object only when every one is present; otherwise it throws with
 * the first missing resource name.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;
import com.willy.ratingbar.RotationRatingBar;

public final class LayoutRateUsBottomSheetBinding implements ViewBinding {
  /**
   * This is the root of the tree and is returned by getRoot; every other field is found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name matches the R.id.Start resource. It is a RelativeLayout, separate from
   * the startTv text view.
   */
  @NonNull
  public final RelativeLayout Start;

  /**
   * Each commentN container is paired with a commentNText text view, and bind requires both for
   * all five pairs.
   */
  @NonNull
  public final LinearLayout comment1;

  @NonNull
  public final TextView comment1Text;

  @NonNull
  public final LinearLayout comment2;

  @NonNull
  public final TextView comment2Text;

  @NonNull
  public final LinearLayout comment3;

  @NonNull
  public final TextView comment3Text;

  @NonNull
  public final LinearLayout comment4;

  @NonNull
  public final TextView comment4Text;

  @NonNull
  public final LinearLayout comment5;

  @NonNull
  public final TextView comment5Text;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * This is the rating widget from the com.willy.ratingbar library. A view of another type under
   * the simpleRatingBar ID fails in bind with ClassCastException.
   */
  @NonNull
  public final RotationRatingBar simpleRatingBar;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * The constructor is private, so instances come only from bind, which passes a found view for
   * every parameter.
   */
  private LayoutRateUsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout Start, @NonNull LinearLayout comment1,
      @NonNull TextView comment1Text, @NonNull LinearLayout comment2,
      @NonNull TextView comment2Text, @NonNull LinearLayout comment3,
      @NonNull TextView comment3Text, @NonNull LinearLayout comment4,
      @NonNull TextView comment4Text, @NonNull LinearLayout comment5,
      @NonNull TextView comment5Text, @NonNull ImageView cross, @NonNull ImageView emoji,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout15,
      @NonNull RelativeLayout relativeLayout, @NonNull RotationRatingBar simpleRatingBar,
      @NonNull TextView startTv, @NonNull TextView textView10, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.Start = Start;
    this.comment1 = comment1;
    this.comment1Text = comment1Text;
    this.comment2 = comment2;
    this.comment2Text = comment2Text;
    this.comment3 = comment3;
    this.comment3Text = comment3Text;
    this.comment4 = comment4;
    this.comment4Text = comment4Text;
    this.comment5 = comment5;
    this.comment5Text = comment5Text;
    this.cross = cross;
    this.emoji = emoji;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.relativeLayout = relativeLayout;
    this.simpleRatingBar = simpleRatingBar;
    this.startTv = startTv;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the root gets layout parameters from
    // the parent without being added to it.
    View root = inflater.inflate(R.layout.layout_rate_us_bottom_sheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateUsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error lines below, with id still set to the view just
    // searched for.
    missingId: {
      id = R.id.Start;
      RelativeLayout Start = ViewBindings.findChildViewById(rootView, id);
      if (Start == null) {
        break missingId;
      }

      id = R.id.comment1;
      LinearLayout comment1 = ViewBindings.findChildViewById(rootView, id);
      if (comment1 == null) {
        break missingId;
      }

      id = R.id.comment1_text;
      TextView comment1Text = ViewBindings.findChildViewById(rootView, id);
      if (comment1Text == null) {
        break missingId;
      }

      id = R.id.comment2;
      LinearLayout comment2 = ViewBindings.findChildViewById(rootView, id);
      if (comment2 == null) {
        break missingId;
      }

      id = R.id.comment2_text;
      TextView comment2Text = ViewBindings.findChildViewById(rootView, id);
      if (comment2Text == null) {
        break missingId;
      }

      id = R.id.comment3;
      LinearLayout comment3 = ViewBindings.findChildViewById(rootView, id);
      if (comment3 == null) {
        break missingId;
      }

      id = R.id.comment3_text;
      TextView comment3Text = ViewBindings.findChildViewById(rootView, id);
      if (comment3Text == null) {
        break missingId;
      }

      id = R.id.comment4;
      LinearLayout comment4 = ViewBindings.findChildViewById(rootView, id);
      if (comment4 == null) {
        break missingId;
      }

      id = R.id.comment4_text;
      TextView comment4Text = ViewBindings.findChildViewById(rootView, id);
      if (comment4Text == null) {
        break missingId;
      }

      id = R.id.comment5;
      LinearLayout comment5 = ViewBindings.findChildViewById(rootView, id);
      if (comment5 == null) {
        break missingId;
      }

      id = R.id.comment5_text;
      TextView comment5Text = ViewBindings.findChildViewById(rootView, id);
      if (comment5Text == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      // The found view is assigned to a RotationRatingBar variable, so a different widget type
      // under this ID fails here instead of later.
      RotationRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // This line is reached only after all twenty lookups succeed. The root is cast to
      // ConstraintLayout and fails with ClassCastException if it is another type.
      return new LayoutRateUsBottomSheetBinding((ConstraintLayout) rootView, Start, comment1,
          comment1Text, comment2, comment2Text, comment3, comment3Text, comment4, comment4Text,
          comment5, comment5Text, cross, emoji, linearLayout14, linearLayout15, relativeLayout,
          simpleRatingBar, startTv, textView10, textView11);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
