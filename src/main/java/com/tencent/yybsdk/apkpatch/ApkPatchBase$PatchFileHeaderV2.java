package com.tencent.yybsdk.apkpatch;

public class ApkPatchBase$PatchFileHeaderV2 {
    /**
     * V2 adds sizes, the diff count and the cut-EOCD digests, so its minimum is 164 bytes against
     * V1's 82.
     */
    public static final int MINISIZE = 164;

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

    public int newApkSize;
    public int oldMergeTotalSize;
    public int diffFileCount;
    public byte[] oldCutEocdMd5;
    public byte[] newCutEocdMd5;
}
