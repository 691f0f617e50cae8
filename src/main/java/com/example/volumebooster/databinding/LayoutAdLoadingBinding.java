/*
 * Wraps the layout_ad_loading view tree, a CardView root holding a ProgressBar and a TextView, as
 * typed fields. inflate creates the tree and hands it to bind, which throws if either child is
 * missing.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;

public final class LayoutAdLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar premiumRedCardImg;

  @NonNull
  public final TextView textView4;

  private LayoutAdLoadingBinding(@NonNull CardView rootView,
      @NonNull ProgressBar premiumRedCardImg, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.premiumRedCardImg = premiumRedCardImg;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only lends layout parameters. The explicit add
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for lookup failures. Because id is assigned before
    // each search, the exception names the first child not found, checking the progress bar before
    // textView4.
    missingId: {
      id = R.id.premium_red_Card_img;
      ProgressBar premiumRedCardImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumRedCardImg == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new LayoutAdLoadingBinding((CardView) rootView, premiumRedCardImg, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
