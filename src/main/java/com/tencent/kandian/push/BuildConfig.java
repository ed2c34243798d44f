package com.tencent.kandian.push;

public final class BuildConfig
{
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_VERSION = "301";
  public static final boolean DEBUG = false;
  public static final Boolean IS_64_BIT;
  public static final Boolean IS_PUBLIC_VERSION = Boolean.valueOf(true);
  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.kandian.push";
  public static final String VERSION_NAME = "3.2.6";
  public static final Integer VERSION_CODE = Integer.valueOf(81);

  static
  {
    Boolean localBoolean1 = Boolean.valueOf(false);
    IS_64_BIT = localBoolean1;
  }
}
