package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;

/**
 * Typed references to the fragment_speaker_cleaner layout: the auto and manual cleaning cards.
 * Every field is non-null once bind returns.
 */
public final class FragmentSpeakerCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cleanSpeaker;

  @NonNull
  public final CardView manualCleaningBtn;

  private FragmentSpeakerCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cleanSpeaker, @NonNull CardView manualCleaningBtn) {
    this.rootView = rootView;
    this.cleanSpeaker = cleanSpeaker;
    this.manualCleaningBtn = manualCleaningBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakerCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakerCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root; attached by hand when asked.
    View root = inflater.inflate(R.layout.fragment_speaker_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakerCleanerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports the first missing one.
    int id;
    missingId: {
      id = R.id.clean_speaker;
      CardView cleanSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cleanSpeaker == null) {
        break missingId;
      }

      id = R.id.manualCleaningBtn;
      CardView manualCleaningBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualCleaningBtn == null) {
        break missingId;
      }

      return new FragmentSpeakerCleanerBinding((ConstraintLayout) rootView, cleanSpeaker,
          manualCleaningBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
