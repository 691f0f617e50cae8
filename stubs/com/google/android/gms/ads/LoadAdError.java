// Stand-in for the Google Mobile Ads SDK: why a request got no ad.
package com.google.android.gms.ads;

public class LoadAdError {
  private final int code;
  private final String message;

  public LoadAdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  /** What the stand-in answers to every request: it has no ad to serve. */
  public static LoadAdError noFill() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
