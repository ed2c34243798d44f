package com.tencent.yybsdk.apkpatch;

public class ApkPatchBase$PatchFileHeaderWholeAPK {
    public static final int SIZE = 36;
    public byte[] newAPKMd5;
    public int size;

    public ApkPatchBase$PatchFileHeaderWholeAPK() {
    }
}
