/*
 * Plain holder for one entry's offset, compression method and compressed size.
 */
package com.tencent.yybsdk.apkpatch.storage;

public class SavedCdfhInfo{
    public int offset;
    public short compressionMethod;
    public int compressedSize;
}
