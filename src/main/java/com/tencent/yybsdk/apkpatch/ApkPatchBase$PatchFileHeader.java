package com.tencent.yybsdk.apkpatch;

public class ApkPatchBase$PatchFileHeader {
    /**
     * Minimum size in bytes. packageName and localVersionName add the lengths given by their size
     * fields.
     */
    public static final int MINISIZE = 82;

    public int signature;
    public short packageNameSize;
    public byte[] packageName;
    public short localVersionNameSize;
    public byte[] localVersionName;
    public int versionCode;
    public int localVersionCode;
    public byte[] localManifestMd5;
    public byte[] localFileListMd5;
    public int fileItemCount;
    public int patchAlorithms;
}
