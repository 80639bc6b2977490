package com.tradplus.appnext;

/**
 * The library's build configuration properties.
 */
public final class BuildConfig {
  /** Value of {@code BuildConfig.DEBUG} for this library. */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.tradplus.appnext";
  /** The type of build for this library, either {@code "debug"} or else {@code "release"}. */
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "36.15.0.10.1";
  public static final String NETWORK_VERSION = "2.7.6.473";


}
