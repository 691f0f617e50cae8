/*
 * Binds the music player layout, so callers reach its sixteen required views as fields of one
 * object. inflate builds the tree from R.layout.fragment_music_player and hands the root to bind.
 * bind finds each id beneath that root and passes the results to the private constructor. A
 * missing id ends bind with a NullPointerException naming that id, instead of returning a binding.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView currentTimeDuration;

  @NonNull
  public final ImageView imageView11;

  /**
   * listMusic is a MaterialButton and musicPreview a CircleImageView; the views under these ids
   * must be these classes or subclasses, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialButton listMusic;

  @NonNull
  public final CircleImageView musicPreview;

  /**
   * musicSeek is the platform SeekBar; the binding sets no range or listener on it.
   */
  @NonNull
  public final SeekBar musicSeek;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView previousBtn;

  @NonNull
  public final TextView remainingTimeDuration;

  /**
   * view6 through view10 and view19 are typed only as View, so any view class passes their
   * lookups; bind checks that they exist, not what kind they are.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view19;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Called only by bind. Several parameters share the ImageView, TextView or View types, so their
   * positions at the call site must match this list exactly.
   */
  private FragmentMusicPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull TextView currentTimeDuration,
      @NonNull ImageView imageView11, @NonNull MaterialButton listMusic,
      @NonNull CircleImageView musicPreview, @NonNull SeekBar musicSeek, @NonNull ImageView nextBtn,
      @NonNull ImageView playPauseBtn, @NonNull ImageView previousBtn,
      @NonNull TextView remainingTimeDuration, @NonNull View view10, @NonNull View view19,
      @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.currentTimeDuration = currentTimeDuration;
    this.imageView11 = imageView11;
    this.listMusic = listMusic;
    this.musicPreview = musicPreview;
    this.musicSeek = musicSeek;
    this.nextBtn = nextBtn;
    this.playPauseBtn = playPauseBtn;
    this.previousBtn = previousBtn;
    this.remainingTimeDuration = remainingTimeDuration;
    this.view10 = view10;
    this.view19 = view19;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it. addView below does the attaching, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed bind leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the failing id when a required view is missing.
    int id;
    // Example: if view19 is missing, the eleven lookups before it succeed and id is left at
    // R.id.view19. The throw reports view19 even if view6 through view9 are missing too, because
    // they are never checked.
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.currentTimeDuration;
      TextView currentTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeDuration == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.list_music;
      MaterialButton listMusic = ViewBindings.findChildViewById(rootView, id);
      if (listMusic == null) {
        break missingId;
      }

      id = R.id.musicPreview;
      CircleImageView musicPreview = ViewBindings.findChildViewById(rootView, id);
      if (musicPreview == null) {
        break missingId;
      }

      id = R.id.music_seek;
      SeekBar musicSeek = ViewBindings.findChildViewById(rootView, id);
      if (musicSeek == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      ImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      ImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.remainingTimeDuration;
      TextView remainingTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeDuration == null) {
        break missingId;
      }

      // view10 and view19 are looked up before view6 through view9, so the reported id follows
      // this textual order, not the numbers.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have passed. The FrameLayout cast fails with a
      // ClassCastException for any other root type.
      return new FragmentMusicPlayerBinding((FrameLayout) rootView, constraintLayout6,
          currentTimeDuration, imageView11, listMusic, musicPreview, musicSeek, nextBtn,
          playPauseBtn, previousBtn, remainingTimeDuration, view10, view19, view6, view7, view8,
          view9);
    }
    // The message gives the resource's full name, such as one ending in id/view19, rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
