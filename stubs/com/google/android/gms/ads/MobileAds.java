// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): it initialises at once and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
  private MobileAds() {}

  public static VersionInfo getVersion() {
    return new VersionInfo(0, 0, 0);
  }

  /** Nothing to set up here: the listener is told at once. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    listener.onInitializationComplete();
  }
}
