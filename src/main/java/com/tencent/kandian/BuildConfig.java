package com.tencent.kandian;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.rijvideo";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_VERSION = "301";
  public static final Boolean IS_64_BIT = false;
  public static final Boolean IS_PUBLIC_VERSION = true;
  public static final String VERSION_NAME = "3.2.6";
  public static final int VERSION_CODE = 81;
}
