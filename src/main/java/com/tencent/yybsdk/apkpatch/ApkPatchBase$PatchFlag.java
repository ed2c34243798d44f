package com.tencent.yybsdk.apkpatch;

public class ApkPatchBase$PatchFlag {
    /**
     * Kept as a raw byte, not a boolean.
     */
    public byte isZip64;
}
