package com.example.volumebooster;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.volumebooster.speakeramplifier.bassboost";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 79;

  public static final String VERSION_NAME = "70.9";
}
