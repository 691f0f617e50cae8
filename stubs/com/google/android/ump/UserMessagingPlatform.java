// Stand-in for Google's User Messaging Platform (consent SDK, not served by Maven Central): no consent form is
// required on this host, so consent is "not required" and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
  private static ConsentInformation consentInformation;

  private UserMessagingPlatform() {}

  public static synchronized ConsentInformation getConsentInformation(Context context) {
    if (consentInformation == null) {
      consentInformation = new ConsentInformation();
    }
    return consentInformation;
  }

  /** Shows the form only where one is required; with none required the listener is told at once. */
  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }
}
