/*
 * Gives typed, final references to the views of the fragment_volume layout, whose root must be a
 * FrameLayout. inflate creates the view tree from R.layout.fragment_volume, optionally adds it to
 * a parent, and hands the root to bind. bind looks up each of the 44 required child views by id in
 * a fixed order and only then calls the private constructor, so a finished instance never holds a
 * null view. If any lookup returns null, bind throws a NullPointerException naming the first id
 * that failed, and no instance is created.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import it.beppi.knoblibrary.Knob;

/**
 * A view binding class for the R.layout.fragment_volume layout.<br>
 * Provides direct access to all Views that have IDs defined in that layout asset.<br>
 * <br>
 * Get an instance of this class by calling {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * or {@link #bind(View)}.
 */
public final class FragmentVolumeBinding implements ViewBinding {
  
  /**
   * Unlike the child fields, this is not looked up by id: it is the view passed to bind itself,
   * kept private and exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final AppCompatSeekBar appCompatSeekBar;
  
  @NonNull
  public final ImageView btn100Crown;
  
  @NonNull
  public final ImageView btn150Crown;
  
  @NonNull
  public final ImageView btn200Crown;
  
  @NonNull
  public final ImageView btn250Crown;
  
  @NonNull
  public final ConstraintLayout constraintLayout4;
  
  /**
   * Declared as CardView despite its name, so the view with id constraintLayout5 must be a
   * CardView or subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final CardView constraintLayout5;
  
  @NonNull
  public final ImageView crownIcon;
  
  /**
   * Each percentage option (30, 50, 100, 150, 200, 250) has a CardView field, a matching
   * ...Selector ImageView and a text...Percent TextView; only the 100 to 250 options also have a
   * btn...Crown ImageView, and mute follows the same card, icon and selector pattern.
   */
  @NonNull
  public final CardView i100Percent;
  
  @NonNull
  public final ImageView i100PercentSelector;
  
  @NonNull
  public final CardView i150Percent;
  
  @NonNull
  public final ImageView i150PercentSelector;
  
  @NonNull
  public final CardView i200Percent;
  
  @NonNull
  public final ImageView i200PercentSelector;
  
  @NonNull
  public final CardView i250Percent;
  
  @NonNull
  public final ImageView i250PercentSelector;
  
  @NonNull
  public final CardView i30Percent;
  
  @NonNull
  public final ImageView i30PercentSelector;
  
  @NonNull
  public final CardView i50Percent;
  
  @NonNull
  public final ImageView i50PercentSelector;
  
  @NonNull
  public final ImageView imageView10;
  
  @NonNull
  public final ImageView imageView12;
  
  @NonNull
  public final ImageView imageView3;
  
  @NonNull
  public final Knob knob;
  
  @NonNull
  public final ConstraintLayout knobLay;
  
  @NonNull
  public final LinearLayout linearLayout;
  
  @NonNull
  public final LinearLayout linearLayout2;
  
  @NonNull
  public final TextView max;
  
  @NonNull
  public final CardView mute;
  
  @NonNull
  public final ImageView muteIcon;
  
  @NonNull
  public final ImageView muteSelector;
  
  /**
   * A CircularProgressBar from an imported library, while progressBarLeft and progressBarRight are
   * platform ProgressBar views, so the three are driven through different APIs.
   */
  @NonNull
  public final CircularProgressBar progressBar;
  
  @NonNull
  public final ProgressBar progressBarLeft;
  
  @NonNull
  public final ProgressBar progressBarRight;
  
  @NonNull
  public final TextView text100Percent;
  
  @NonNull
  public final TextView text150Percent;
  
  @NonNull
  public final TextView text200Percent;
  
  @NonNull
  public final TextView text250Percent;
  
  @NonNull
  public final TextView text30Percent;
  
  @NonNull
  public final TextView text50Percent;
  
  /**
   * view2 to view5 are typed as plain View, so any view class carrying those ids passes the lookup
   * in bind.
   */
  @NonNull
  public final View view2;
  
  @NonNull
  public final View view3;
  
  @NonNull
  public final View view4;
  
  @NonNull
  public final View view5;
  
  private FragmentVolumeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull ImageView btn100Crown,
      @NonNull ImageView btn150Crown, @NonNull ImageView btn200Crown,
      @NonNull ImageView btn250Crown, @NonNull ConstraintLayout constraintLayout4,
      @NonNull CardView constraintLayout5, @NonNull ImageView crownIcon,
      @NonNull CardView i100Percent, @NonNull ImageView i100PercentSelector,
      @NonNull CardView i150Percent, @NonNull ImageView i150PercentSelector,
      @NonNull CardView i200Percent, @NonNull ImageView i200PercentSelector,
      @NonNull CardView i250Percent, @NonNull ImageView i250PercentSelector,
      @NonNull CardView i30Percent, @NonNull ImageView i30PercentSelector,
      @NonNull CardView i50Percent, @NonNull ImageView i50PercentSelector,
      @NonNull ImageView imageView10, @NonNull ImageView imageView12, @NonNull ImageView imageView3,
      @NonNull Knob knob, @NonNull ConstraintLayout knobLay, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextView max, @NonNull CardView mute,
      @NonNull ImageView muteIcon, @NonNull ImageView muteSelector,
      @NonNull CircularProgressBar progressBar, @NonNull ProgressBar progressBarLeft,
      @NonNull ProgressBar progressBarRight, @NonNull TextView text100Percent,
      @NonNull TextView text150Percent, @NonNull TextView text200Percent,
      @NonNull TextView text250Percent, @NonNull TextView text30Percent,
      @NonNull TextView text50Percent, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.appCompatSeekBar = appCompatSeekBar;
    this.btn100Crown = btn100Crown;
    this.btn150Crown = btn150Crown;
    this.btn200Crown = btn200Crown;
    this.btn250Crown = btn250Crown;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.crownIcon = crownIcon;
    this.i100Percent = i100Percent;
    this.i100PercentSelector = i100PercentSelector;
    this.i150Percent = i150Percent;
    this.i150PercentSelector = i150PercentSelector;
    this.i200Percent = i200Percent;
    this.i200PercentSelector = i200PercentSelector;
    this.i250Percent = i250Percent;
    this.i250PercentSelector = i250PercentSelector;
    this.i30Percent = i30Percent;
    this.i30PercentSelector = i30PercentSelector;
    this.i50Percent = i50Percent;
    this.i50PercentSelector = i50PercentSelector;
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
    this.imageView3 = imageView3;
    this.knob = knob;
    this.knobLay = knobLay;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.max = max;
    this.mute = mute;
    this.muteIcon = muteIcon;
    this.muteSelector = muteSelector;
    this.progressBar = progressBar;
    this.progressBarLeft = progressBarLeft;
    this.progressBarRight = progressBarRight;
    this.text100Percent = text100Percent;
    this.text150Percent = text150Percent;
    this.text200Percent = text200Percent;
    this.text250Percent = text250Percent;
    this.text30Percent = text30Percent;
    this.text50Percent = text50Percent;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
   * layout params; the caller must supply them when it later adds the view somewhere.
   */
  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is used
   * directly for addView.
   */
  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true: with true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the parent. Passing parent still lets the root get layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.fragment_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing view and attachToParent was true, the root has already been
    // added to parent by this point.
    return bind(root);
  }

  /**
   * Builds a new instance on every call with one child search per id, 44 in all; nothing is
   * cached. The root may come from anywhere, not only from inflate, as long as it is a FrameLayout
   * with all the ids below.
   */
  @NonNull
  public static FragmentVolumeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the block and is reported below.
    int id;
    // Labelled block: break missingId jumps past the block with id still holding the id that
    // failed, while the success path returns from inside the block, so the throw below runs only
    // on failure.
    missingId: {
      // Assigning id before each lookup is what lets the error name the failing view; moving the
      // assignment after the lookup would report the previous id instead.
      id = R.id.appCompatSeekBar;
      // findChildViewById returns null when no child has this id. The result is cast to the
      // declared type on assignment, so a view with the right id but an incompatible class throws
      // ClassCastException rather than reaching the missing-view error.
      AppCompatSeekBar appCompatSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (appCompatSeekBar == null) {
        break missingId;
      }

      id = R.id.btn_100_crown;
      ImageView btn100Crown = ViewBindings.findChildViewById(rootView, id);
      if (btn100Crown == null) {
        break missingId;
      }

      id = R.id.btn_150_crown;
      ImageView btn150Crown = ViewBindings.findChildViewById(rootView, id);
      if (btn150Crown == null) {
        break missingId;
      }

      id = R.id.btn_200_crown;
      ImageView btn200Crown = ViewBindings.findChildViewById(rootView, id);
      if (btn200Crown == null) {
        break missingId;
      }

      id = R.id.btn_250_crown;
      ImageView btn250Crown = ViewBindings.findChildViewById(rootView, id);
      if (btn250Crown == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      CardView constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.crownIcon;
      ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.i100Percent;
      CardView i100Percent = ViewBindings.findChildViewById(rootView, id);
      if (i100Percent == null) {
        break missingId;
      }

      id = R.id.i100Percent_selector;
      ImageView i100PercentSelector = ViewBindings.findChildViewById(rootView, id);
      if (i100PercentSelector == null) {
        break missingId;
      }

      id = R.id.i150Percent;
      CardView i150Percent = ViewBindings.findChildViewById(rootView, id);
      if (i150Percent == null) {
        break missingId;
      }

      id = R.id.i150Percent_selector;
      ImageView i150PercentSelector = ViewBindings.findChildViewById(rootView, id);
      if (i150PercentSelector == null) {
        break missingId;
      }

      id = R.id.i200Percent;
      CardView i200Percent = ViewBindings.findChildViewById(rootView, id);
      if (i200Percent == null) {
        break missingId;
      }

      id = R.id.i200Percent_selector;
      ImageView i200PercentSelector = ViewBindings.findChildViewById(rootView, id);
      if (i200PercentSelector == null) {
        break missingId;
      }

      id = R.id.i250Percent;
      CardView i250Percent = ViewBindings.findChildViewById(rootView, id);
      if (i250Percent == null) {
        break missingId;
      }

      id = R.id.i250Percent_selector;
      ImageView i250PercentSelector = ViewBindings.findChildViewById(rootView, id);
      if (i250PercentSelector == null) {
        break missingId;
      }

      id = R.id.i30Percent;
      CardView i30Percent = ViewBindings.findChildViewById(rootView, id);
      if (i30Percent == null) {
        break missingId;
      }

      id = R.id.i30Percent_selector;
      ImageView i30PercentSelector = ViewBindings.findChildViewById(rootView, id);
      if (i30PercentSelector == null) {
        break missingId;
      }

      id = R.id.i50Percent;
      CardView i50Percent = ViewBindings.findChildViewById(rootView, id);
      if (i50Percent == null) {
        break missingId;
      }

      id = R.id.i50Percent_selector;
      ImageView i50PercentSelector = ViewBindings.findChildViewById(rootView, id);
      if (i50PercentSelector == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Example: if the layout lacks the knob view, the 23 lookups above succeed, id becomes
      // R.id.knob, this lookup returns null, and the break skips the remaining 20 lookups; the
      // message then ends with a resource name of the form package:id/knob.
      id = R.id.knob;
      Knob knob = ViewBindings.findChildViewById(rootView, id);
      if (knob == null) {
        break missingId;
      }

      id = R.id.knobLay;
      ConstraintLayout knobLay = ViewBindings.findChildViewById(rootView, id);
      if (knobLay == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.mute;
      CardView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.muteIcon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.mute_selector;
      ImageView muteSelector = ViewBindings.findChildViewById(rootView, id);
      if (muteSelector == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLeft;
      ProgressBar progressBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLeft == null) {
        break missingId;
      }

      id = R.id.progressBarRight;
      ProgressBar progressBarRight = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRight == null) {
        break missingId;
      }

      id = R.id.text100Percent;
      TextView text100Percent = ViewBindings.findChildViewById(rootView, id);
      if (text100Percent == null) {
        break missingId;
      }

      id = R.id.text150Percent;
      TextView text150Percent = ViewBindings.findChildViewById(rootView, id);
      if (text150Percent == null) {
        break missingId;
      }

      id = R.id.text200Percent;
      TextView text200Percent = ViewBindings.findChildViewById(rootView, id);
      if (text200Percent == null) {
        break missingId;
      }

      id = R.id.text250Percent;
      TextView text250Percent = ViewBindings.findChildViewById(rootView, id);
      if (text250Percent == null) {
        break missingId;
      }

      id = R.id.text30Percent;
      TextView text30Percent = ViewBindings.findChildViewById(rootView, id);
      if (text30Percent == null) {
        break missingId;
      }

      id = R.id.text50Percent;
      TextView text50Percent = ViewBindings.findChildViewById(rootView, id);
      if (text50Percent == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned non-null. The cast to FrameLayout happens here,
      // after the lookups, so a root of another type with every id present throws
      // ClassCastException rather than the missing-view error.
      return new FragmentVolumeBinding((FrameLayout) rootView, appCompatSeekBar, btn100Crown,
          btn150Crown, btn200Crown, btn250Crown, constraintLayout4, constraintLayout5, crownIcon,
          i100Percent, i100PercentSelector, i150Percent, i150PercentSelector, i200Percent,
          i200PercentSelector, i250Percent, i250PercentSelector, i30Percent, i30PercentSelector,
          i50Percent, i50PercentSelector, imageView10, imageView12, imageView3, knob, knobLay,
          linearLayout, linearLayout2, max, mute, muteIcon, muteSelector, progressBar,
          progressBarLeft, progressBarRight, text100Percent, text150Percent, text200Percent,
          text250Percent, text30Percent, text50Percent, view2, view3, view4, view5);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with no binding returned; a caller that catches this gets no access to the views
    // that were found before the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
