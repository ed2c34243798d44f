package com.tencent.lifecycleeventbus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.lifecycleeventbus";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "3.2.6";

  public static final Boolean IS_64_BIT = Boolean.parseBoolean("false");

  public static final Boolean IS_PUBLIC_VERSION = Boolean.parseBoolean("true");

  public static final String BUILD_VERSION = "301";

  public static final Integer VERSION_CODE = 81;
}
