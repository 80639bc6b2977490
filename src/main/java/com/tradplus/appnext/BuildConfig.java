package com.tradplus.appnext;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.tradplus.appnext";
  public static final String BUILD_TYPE = "release";
  public static final String NETWORK_VERSION = "2.7.6.473";
  public static final String VERSION_NAME = "36.16.8.0.1";
}
