package com.tencent.yybsdk.apkpatch.zip;

/**
 * Declares no fields or methods and holds no state.
 */
public class ApkFile$1 {
}
