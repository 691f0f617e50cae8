/*
 * Holds typed references to the music_list_rv view tree: album and title text views, a thumbnail
 * image and a CardView under a ConstraintLayout root. Callers either inflate the layout or pass an
 * already inflated root to bind. Every child must be found, or construction stops with an
 * exception.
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

public final class MusicListRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView musicThumbnail;

  @NonNull
  public final TextView title;

  private MusicListRvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView album,
      @NonNull CardView cardView3, @NonNull ImageView musicThumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.album = album;
    this.cardView3 = cardView3;
    this.musicThumbnail = musicThumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicListRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container at inflate time and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicListRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so only an explicit request adds the view, and
    // that request needs a non-null parent.
    View root = inflater.inflate(R.layout.music_list_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicListRvBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the error after the block names the first missing child,
    // checked in the order album, cardView3, music_thumbnail, title.
    missingId: {
      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.music_thumbnail;
      ImageView musicThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (musicThumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root that is not a ConstraintLayout fails the
      // cast.
      return new MusicListRvBinding((ConstraintLayout) rootView, album, cardView3, musicThumbnail,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, not a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
