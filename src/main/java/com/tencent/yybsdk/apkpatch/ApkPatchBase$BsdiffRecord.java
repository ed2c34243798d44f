package com.tencent.yybsdk.apkpatch;

/**
 * Immutable. Holds an offset into the old APK, both sizes, and the compression method as one byte.
 */
public class ApkPatchBase$BsdiffRecord {
    public final int oldOffset;
    public final int compressedSize;
    public final int uncompressedSize;
    public final byte compressMethod;
    public ApkPatchBase$BsdiffRecord(int oldOffset, int compressedSize, int uncompressedSize,
                      byte compressMethod) {
        super();
        this.oldOffset = oldOffset;
        this.compressedSize = compressedSize;
        this.uncompressedSize = uncompressedSize;
        this.compressMethod = compressMethod;
    }
}
