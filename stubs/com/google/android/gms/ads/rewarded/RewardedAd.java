// Stand-in for the Google Mobile Ads SDK: rewarded ads; load reports no fill, so no reward is ever earned.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
  public static void load(Context context, String adUnitId, AdRequest request,
      RewardedAdLoadCallback callback) {
    callback.onAdFailedToLoad(LoadAdError.noFill());
  }

  public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
