package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.zip.CentralDirFileHeader;

public class ApkPatchBase$PatchEntryHeader {
    public CentralDirFileHeader cdfh;
    public int entryDataSize;
    public byte fileDataType;

    /**
     * Always returns 0, whatever cdfh and entryDataSize hold.
     */
    public int size() {
        return 0;
    };
}
