package com.tencent.ilive.util;

public class Const {
    /** The preferences file of the live pages (permission rejections). */
    public static final String SP_NAME = "live_sdk_pages";
}
