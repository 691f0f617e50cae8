/*
 * Gives the equalizer screen typed references to the views its layout must contain, so callers use
 * fields instead of looking each view up. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from R.layout.fragment_equalizer, bind looks up each
 * required id beneath the root, and the constructor stores what it found in final fields. bind
 * either returns a binding in which every field is non-null, or throws a NullPointerException
 * naming the first id in its lookup order that it could not find. The binding holds no other
 * state, and getRoot hands back the root of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.diegoing.view.seekbar.EasySeekBar;
import com.example.volumebooster.R;
import com.example.volumebooster.fragments.AnalogController;
import com.sdsmdg.harjot.crollerTest.Croller;

public final class FragmentEqualizerBinding implements ViewBinding {
  /**
   * The layout's root, which bind requires to be a FrameLayout; getRoot returns it so the caller
   * can place the whole tree in the UI.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout allPresets;

  @NonNull
  public final LinearLayout bassBtn;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final LinearLayout classicBtn;

  /**
   * Typed as the app's own AnalogController, so the view under R.id.controller3D must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AnalogController controller3D;

  /**
   * controllerBass and crollerVirtualizer share the Croller type, so bind tells them apart only by
   * their ids, not by type.
   */
  @NonNull
  public final Croller controllerBass;

  @NonNull
  public final Croller crollerVirtualizer;

  @NonNull
  public final LinearLayout danceBtn;

  @NonNull
  public final TextView dropdownMenu;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout popBtn;

  @NonNull
  public final ImageView powerBtn;

  /**
   * progressBarLeft and progressBarRight are plain ProgressBar views; this class only holds them
   * and sets no progress on them.
   */
  @NonNull
  public final ProgressBar progressBarLeft;

  @NonNull
  public final ProgressBar progressBarRight;

  @NonNull
  public final LinearLayout rapBtn;

  @NonNull
  public final LinearLayout rockBtn;

  /**
   * seekbar1 through seekbar5 are five EasySeekBar views bound by their numbered ids; the binding
   * stores them and attaches no listeners.
   */
  @NonNull
  public final EasySeekBar seekbar1;

  @NonNull
  public final EasySeekBar seekbar2;

  @NonNull
  public final EasySeekBar seekbar3;

  @NonNull
  public final EasySeekBar seekbar4;

  @NonNull
  public final EasySeekBar seekbar5;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which has
   * already checked every argument for null. Many parameters share a type, so a swapped pair at
   * the call in bind would still compile; the argument order there must match this list.
   */
  private FragmentEqualizerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout allPresets, @NonNull LinearLayout bassBtn,
      @NonNull CardView cardView7, @NonNull LinearLayout classicBtn,
      @NonNull AnalogController controller3D, @NonNull Croller controllerBass,
      @NonNull Croller crollerVirtualizer, @NonNull LinearLayout danceBtn,
      @NonNull TextView dropdownMenu, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout popBtn, @NonNull ImageView powerBtn,
      @NonNull ProgressBar progressBarLeft, @NonNull ProgressBar progressBarRight,
      @NonNull LinearLayout rapBtn, @NonNull LinearLayout rockBtn, @NonNull EasySeekBar seekbar1,
      @NonNull EasySeekBar seekbar2, @NonNull EasySeekBar seekbar3, @NonNull EasySeekBar seekbar4,
      @NonNull EasySeekBar seekbar5, @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.allPresets = allPresets;
    this.bassBtn = bassBtn;
    this.cardView7 = cardView7;
    this.classicBtn = classicBtn;
    this.controller3D = controller3D;
    this.controllerBass = controllerBass;
    this.crollerVirtualizer = crollerVirtualizer;
    this.danceBtn = danceBtn;
    this.dropdownMenu = dropdownMenu;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.popBtn = popBtn;
    this.powerBtn = powerBtn;
    this.progressBarLeft = progressBarLeft;
    this.progressBarRight = progressBarRight;
    this.rapBtn = rapBtn;
    this.rockBtn = rockBtn;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Any exception from bind propagates, so a layout that lacks a required id fails here at
   * inflation rather than later, on first use of a field.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it;
    // attachToRoot is always false here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up 29 required ids in a fixed order and builds the binding only when all are found. It
   * can also be called on a tree inflated elsewhere, as long as that tree's root is a FrameLayout.
   */
  @NonNull
  public static FragmentEqualizerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the failing id when a required view is missing.
    int id;
    // id always holds the id most recently tried. When a lookup returns null, the break skips the
    // return, and the code after the block reads the id that failed. Example: if all_presets is
    // found but bass_btn is not, id is R.id.bass_btn when control reaches getResourceName.
    missingId: {
      id = R.id.all_presets;
      ConstraintLayout allPresets = ViewBindings.findChildViewById(rootView, id);
      if (allPresets == null) {
        break missingId;
      }

      id = R.id.bass_btn;
      LinearLayout bassBtn = ViewBindings.findChildViewById(rootView, id);
      if (bassBtn == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.classic_btn;
      LinearLayout classicBtn = ViewBindings.findChildViewById(rootView, id);
      if (classicBtn == null) {
        break missingId;
      }

      id = R.id.controller3D;
      AnalogController controller3D = ViewBindings.findChildViewById(rootView, id);
      if (controller3D == null) {
        break missingId;
      }

      id = R.id.controllerBass;
      Croller controllerBass = ViewBindings.findChildViewById(rootView, id);
      if (controllerBass == null) {
        break missingId;
      }

      id = R.id.crollerVirtualizer;
      Croller crollerVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (crollerVirtualizer == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both dance_btn and pop_btn are absent, only dance_btn
      // is reported, because it is checked first.
      id = R.id.dance_btn;
      LinearLayout danceBtn = ViewBindings.findChildViewById(rootView, id);
      if (danceBtn == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      TextView dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // linearLayout10 and linearLayout11 are checked before linearLayout7, following this textual
      // order rather than the numbers; the order matters only for which id is reported when
      // several are missing.
      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.pop_btn;
      LinearLayout popBtn = ViewBindings.findChildViewById(rootView, id);
      if (popBtn == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageView powerBtn = ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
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

      id = R.id.rap_btn;
      LinearLayout rapBtn = ViewBindings.findChildViewById(rootView, id);
      if (rapBtn == null) {
        break missingId;
      }

      id = R.id.rock_btn;
      LinearLayout rockBtn = ViewBindings.findChildViewById(rootView, id);
      if (rockBtn == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      EasySeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      EasySeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      EasySeekBar seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      EasySeekBar seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar5;
      EasySeekBar seekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar5 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The FrameLayout cast throws a
      // ClassCastException if bind was given a root of another type, even though every lookup has
      // already run.
      return new FragmentEqualizerBinding((FrameLayout) rootView, allPresets, bassBtn, cardView7,
          classicBtn, controller3D, controllerBass, crollerVirtualizer, danceBtn, dropdownMenu,
          imageView13, imageView14, linearLayout10, linearLayout11, linearLayout7, linearLayout8,
          linearLayout9, popBtn, powerBtn, progressBarLeft, progressBarRight, rapBtn, rockBtn,
          seekbar1, seekbar2, seekbar3, seekbar4, seekbar5, textView11, textView12);
    }
    // getResourceName turns the integer id into its full package:type/entry name, for example one
    // ending in id/bass_btn, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
