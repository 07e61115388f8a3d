package com.eltebex.xzbd;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.eltebex.xzbd";
  public static final String BUILD_TYPE = "release";
  public static final String UTSVersion = "34453739364142";
  public static final String OAK = "YOUR_APP_KEY";
  public static final int VERSION_CODE = 232;
  public static final String VERSION_NAME = "2.3.2";
}
