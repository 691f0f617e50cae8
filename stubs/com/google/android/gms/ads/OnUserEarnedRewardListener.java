// Stand-in for the Google Mobile Ads SDK: told when the user has watched a rewarded ad through.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
  void onUserEarnedReward();
}
