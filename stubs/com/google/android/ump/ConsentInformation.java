// Stand-in for Google's User Messaging Platform: the consent state of this device.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
  public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

  public static final int CONSENT_STATUS_UNKNOWN = 0;
  public static final int CONSENT_STATUS_NOT_REQUIRED = 1;

  private int consentStatus = CONSENT_STATUS_UNKNOWN;

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    // Unlike the UMP SDK, which fetches state and can fail, this at once sets not required and
    // calls onSuccess.
    consentStatus = CONSENT_STATUS_NOT_REQUIRED;
    onSuccess.onConsentInfoUpdateSuccess();
  }

  public boolean canRequestAds() {
    return consentStatus == CONSENT_STATUS_NOT_REQUIRED;
  }

  public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
    return consentStatus == CONSENT_STATUS_UNKNOWN
        ? PrivacyOptionsRequirementStatus.UNKNOWN : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
  }
}
