/*
 * Binds the fragment_three_d_sound layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up five child views by id in a fixed
 * order and either returns a binding holding them all or throws, naming the first id it could not
 * find. The fields are final and set once in the private constructor, so a binding keeps pointing
 * at the tree it was built from.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;

/**
 * Typed references to the fragment_three_d_sound layout: one card per 3D sound, and a crown on
 * the two premium ones. Every field is non-null once bind returns.
 */
public final class FragmentThreeDSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView floatInTime;

  @NonNull
  public final ImageView floatInTimeCrown;

  @NonNull
  public final CardView threeDBeatBalkan;

  @NonNull
  public final ImageView threeDBeatBalkanCrown;

  @NonNull
  public final CardView threeDSurroundHd;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentThreeDSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView floatInTime, @NonNull ImageView floatInTimeCrown,
      @NonNull CardView threeDBeatBalkan, @NonNull ImageView threeDBeatBalkanCrown,
      @NonNull CardView threeDSurroundHd) {
    this.rootView = rootView;
    this.floatInTime = floatInTime;
    this.floatInTimeCrown = floatInTimeCrown;
    this.threeDBeatBalkan = threeDBeatBalkan;
    this.threeDBeatBalkanCrown = threeDBeatBalkanCrown;
    this.threeDSurroundHd = threeDSurroundHd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeDSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeDSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root; attached by hand when asked.
    View root = inflater.inflate(R.layout.fragment_three_d_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeDSoundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports the first missing one.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the return. The
    // return at its end is reached only when all five lookups succeed.
    missingId: {
      id = R.id.float_in_time;
      CardView floatInTime = ViewBindings.findChildViewById(rootView, id);
      if (floatInTime == null) {
        break missingId;
      }

      id = R.id.float_in_time_crown;
      ImageView floatInTimeCrown = ViewBindings.findChildViewById(rootView, id);
      if (floatInTimeCrown == null) {
        break missingId;
      }

      id = R.id.three_d_beat_balkan;
      CardView threeDBeatBalkan = ViewBindings.findChildViewById(rootView, id);
      if (threeDBeatBalkan == null) {
        break missingId;
      }

      id = R.id.three_d_beat_balkan_crown;
      ImageView threeDBeatBalkanCrown = ViewBindings.findChildViewById(rootView, id);
      if (threeDBeatBalkanCrown == null) {
        break missingId;
      }

      id = R.id.three_d_surround_hd;
      CardView threeDSurroundHd = ViewBindings.findChildViewById(rootView, id);
      if (threeDSurroundHd == null) {
        break missingId;
      }

      // The cast is not checked beforehand; a root of another type fails here with
      // ClassCastException.
      return new FragmentThreeDSoundBinding((ConstraintLayout) rootView, floatInTime,
          floatInTimeCrown, threeDBeatBalkan, threeDBeatBalkanCrown, threeDSurroundHd);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing crown
    // gives a message ending in id/float_in_time_crown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
