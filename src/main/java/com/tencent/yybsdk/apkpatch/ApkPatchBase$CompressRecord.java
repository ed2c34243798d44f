package com.tencent.yybsdk.apkpatch;

/**
 * Immutable. The constructor's offset argument is stored as newOffset, and level fits in one byte.
 */
public class ApkPatchBase$CompressRecord {
    public final int newOffset;
    public final int compressedSize;
    public final int uncompressedSize;
    public final byte level;
    public ApkPatchBase$CompressRecord(int offset, int compressedSize, int uncompressedSize, byte level) {
        super();
        this.newOffset = offset;
        this.compressedSize = compressedSize;
        this.uncompressedSize = uncompressedSize;
        this.level = level;
    }
}
