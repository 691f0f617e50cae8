/*
 * Binds the main screen's layout to typed fields. `inflate` builds the view tree from the
 * activity_main layout and passes its root to `bind`. `bind` looks up every required child by id,
 * wraps the toolbar and navigation views in their own binding objects, and hands all of them to
 * the private constructor. The lookups run in a fixed order inside one labeled block, so the first
 * view that is missing ends the search and is reported by resource name in a NullPointerException.
 * The root must be a CardDrawerLayout, because `bind` casts it to that type.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.volumebooster.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.rupins.drawercardbehaviour.CardDrawerLayout;

/**
 * Each instance holds final references to views that were found once at bind time, so callers can
 * use the fields directly without repeating findViewById lookups.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the same object as `drawerLayout`, since `bind` stores the cast
   * root view in both fields.
   */
  @NonNull
  private final CardDrawerLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * Unlike the other fields, this one is not looked up among the children. It is the root view
   * itself, cast to CardDrawerLayout.
   */
  @NonNull
  public final CardDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout equalizer;

  @NonNull
  public final ImageView equalizerIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView musicPlaceholder;

  @NonNull
  public final ConstraintLayout musicPlayView;

  @NonNull
  public final LinearLayout musicPlayer;

  @NonNull
  public final ImageView musicPlayerIcon;

  @NonNull
  public final NavigationView navView;

  /**
   * Holds a nested binding instead of a raw view. `bind` wraps the view found under
   * navigation_layout with `NavigationLayoutBinding.bind`, so its children are reached through
   * this object.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout spkCleaner;

  @NonNull
  public final ImageView spkCleanerIcon;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout threeDSound;

  @NonNull
  public final ImageView threeDSoundIcon;

  /**
   * Also a nested binding, built from the view found under the toolbar id. The same toolbar
   * binding type is used by the manual-cleaning screen's binding.
   */
  @NonNull
  public final ToolbarLayoutMainBinding toolbar;

  @NonNull
  public final LinearLayout topNavTabs;

  @NonNull
  public final TextView track;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout volume;

  @NonNull
  public final ImageView volumeBoosterIcon;

  private ActivityMainBinding(@NonNull CardDrawerLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPlay, @NonNull ImageButton btnPrevious,
      @NonNull CardDrawerLayout drawerLayout, @NonNull LinearLayout equalizer,
      @NonNull ImageView equalizerIcon, @NonNull FrameLayout frameLayout,
      @NonNull ImageView musicPlaceholder, @NonNull ConstraintLayout musicPlayView,
      @NonNull LinearLayout musicPlayer, @NonNull ImageView musicPlayerIcon,
      @NonNull NavigationView navView, @NonNull NavigationLayoutBinding navigationLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout spkCleaner,
      @NonNull ImageView spkCleanerIcon, @NonNull TextView textView2,
      @NonNull LinearLayout threeDSound, @NonNull ImageView threeDSoundIcon,
      @NonNull ToolbarLayoutMainBinding toolbar, @NonNull LinearLayout topNavTabs,
      @NonNull TextView track, @NonNull ViewPager2 viewPager, @NonNull LinearLayout volume,
      @NonNull ImageView volumeBoosterIcon) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.drawerLayout = drawerLayout;
    this.equalizer = equalizer;
    this.equalizerIcon = equalizerIcon;
    this.frameLayout = frameLayout;
    this.musicPlaceholder = musicPlaceholder;
    this.musicPlayView = musicPlayView;
    this.musicPlayer = musicPlayer;
    this.musicPlayerIcon = musicPlayerIcon;
    this.navView = navView;
    this.navigationLayout = navigationLayout;
    this.shimmerLayout = shimmerLayout;
    this.spkCleaner = spkCleaner;
    this.spkCleanerIcon = spkCleanerIcon;
    this.textView2 = textView2;
    this.threeDSound = threeDSound;
    this.threeDSoundIcon = threeDSoundIcon;
    this.toolbar = toolbar;
    this.topNavTabs = topNavTabs;
    this.track = track;
    this.viewPager = viewPager;
    this.volume = volume;
    this.volumeBoosterIcon = volumeBoosterIcon;
  }

  @Override
  @NonNull
  public CardDrawerLayout getRoot() {
    // Returns the drawer layout at the top of the inflated tree, for example to pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given. The parent then only supplies
    // layout parameters, and attaching is done explicitly below, after inflation and before
    // binding.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every successful lookup falls through to the return at the end of the block. Any break skips
    // straight to the exception code below, where id still holds the id that failed.
    missingId: {
      // Each id is assigned before its lookup so that, on a break, the exception can name exactly
      // that id.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // No lookup is done here. The cast throws ClassCastException if the layout's root is not a
      // CardDrawerLayout, which happens before the later children are checked.
      CardDrawerLayout drawerLayout = (CardDrawerLayout) rootView;

      id = R.id.equalizer;
      LinearLayout equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.equalizer_icon;
      ImageView equalizerIcon = ViewBindings.findChildViewById(rootView, id);
      if (equalizerIcon == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.musicPlaceholder;
      ImageView musicPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (musicPlaceholder == null) {
        break missingId;
      }

      id = R.id.musicPlayView;
      ConstraintLayout musicPlayView = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayView == null) {
        break missingId;
      }

      id = R.id.musicPlayer;
      LinearLayout musicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayer == null) {
        break missingId;
      }

      id = R.id.music_player_icon;
      ImageView musicPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerIcon == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      View navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }
      // This nested `bind` checks the included layout's own children and can throw its own
      // missing-view exception, even though the container view itself was found.
      NavigationLayoutBinding binding_navigationLayout = NavigationLayoutBinding.bind(navigationLayout);

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.spkCleaner;
      LinearLayout spkCleaner = ViewBindings.findChildViewById(rootView, id);
      if (spkCleaner == null) {
        break missingId;
      }

      id = R.id.spk_cleaner_icon;
      ImageView spkCleanerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spkCleanerIcon == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.three_d_sound;
      LinearLayout threeDSound = ViewBindings.findChildViewById(rootView, id);
      if (threeDSound == null) {
        break missingId;
      }

      id = R.id.three_d_sound_icon;
      ImageView threeDSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (threeDSoundIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with the navigation layout, a missing view inside the toolbar layout fails here rather
      // than in this method's own checks.
      ToolbarLayoutMainBinding binding_toolbar = ToolbarLayoutMainBinding.bind(toolbar);

      id = R.id.topNavTabs;
      LinearLayout topNavTabs = ViewBindings.findChildViewById(rootView, id);
      if (topNavTabs == null) {
        break missingId;
      }

      id = R.id.track;
      TextView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.volume;
      LinearLayout volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_booster_icon;
      ImageView volumeBoosterIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeBoosterIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast a second time for the
      // `rootView` field, so `rootView` and `drawerLayout` end up holding the same object.
      return new ActivityMainBinding((CardDrawerLayout) rootView, adFrame, btnNext, btnPlay,
          btnPrevious, drawerLayout, equalizer, equalizerIcon, frameLayout, musicPlaceholder,
          musicPlayView, musicPlayer, musicPlayerIcon, navView, binding_navigationLayout,
          shimmerLayout, spkCleaner, spkCleanerIcon, textView2, threeDSound, threeDSoundIcon,
          binding_toolbar, topNavTabs, track, viewPager, volume, volumeBoosterIcon);
    }
    // Turns the failing id into its full resource name. For example, if btn_next is absent after
    // ad_frame was found, id still holds R.id.btn_next, and the name has the form
    // package:id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order. Other views that are also absent are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
