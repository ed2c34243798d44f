package com.tencent.kandian.log;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_VERSION = "301";
  public static final Boolean IS_64_BIT = false;
  public static final Boolean IS_PUBLIC_VERSION = true;
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.kandian.log";
  public static final String VERSION_NAME = "3.2.6";
  public static final Integer VERSION_CODE = 81;
}
