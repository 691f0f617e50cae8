// Stand-in for the Google Mobile Ads SDK: events of an ad shown over the whole screen.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdShowedFullScreenContent() {}

  public void onAdDismissedFullScreenContent() {}
}
