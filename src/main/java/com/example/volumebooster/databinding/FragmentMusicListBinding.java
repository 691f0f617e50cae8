/*
 * Binds the music list layout, which needs two views beneath a FrameLayout root: a RecyclerView
 * under R.id.music_rv and a LinearLayout under R.id.not_found_lay. inflate builds the tree and
 * passes it to bind. bind either returns a binding with both views set, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;

public final class FragmentMusicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView musicRv;

  @NonNull
  public final LinearLayout notFoundLay;

  private FragmentMusicListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView musicRv,
      @NonNull LinearLayout notFoundLay) {
    this.rootView = rootView;
    this.musicRv = musicRv;
    this.notFoundLay = notFoundLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true, addView attaches the root, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the failing id when a required view is missing.
    int id;
    // music_rv is checked first, so if both views are missing, the message names music_rv only.
    missingId: {
      id = R.id.music_rv;
      RecyclerView musicRv = ViewBindings.findChildViewById(rootView, id);
      if (musicRv == null) {
        break missingId;
      }

      id = R.id.not_found_lay;
      LinearLayout notFoundLay = ViewBindings.findChildViewById(rootView, id);
      if (notFoundLay == null) {
        break missingId;
      }

      // The root given to bind must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentMusicListBinding((FrameLayout) rootView, musicRv, notFoundLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
