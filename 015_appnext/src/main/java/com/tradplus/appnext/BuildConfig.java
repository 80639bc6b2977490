package com.tradplus.appnext;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final java.lang.String LIBRARY_PACKAGE_NAME = "com.tradplus.appnext";
  public static final java.lang.String BUILD_TYPE = "release";
  public static final java.lang.String NETWORK_VERSION = "2.6.5.473";
  public static final java.lang.String VERSION_NAME = "36.10.9.0.1";
}
