package com.tencent.rijvideo;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.tencent.rijvideo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "2.1.7";
  public static final Boolean IS_PUBLIC_VERSION = true;
  public static final String BUILD_VERSION = "1";
  public static final String TENON_ID = "2.1.7_8968d5250";
  public static final String ASSEMBLE_MODE = "tenon";
  public static final String DEFAULT_SPLIT_INFO_VERSION = "2.1.7_1.0.0";
  public static final String[] DYNAMIC_FEATURES = new String[] {
    "message", 
  };
}
