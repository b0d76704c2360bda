package io.belsatra.sdk.android.bas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "io.belsatra.sdk.android.bas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.10.0";
  public static final int VALUE = 1;
  public static final boolean DEBUG_SDK = false;
  public static final boolean DEBUG_ALTBEACON = false;
}
