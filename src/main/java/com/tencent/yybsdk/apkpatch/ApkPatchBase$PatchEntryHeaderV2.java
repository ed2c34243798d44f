package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.zip.CentralDirFileHeader;
import com.tencent.yybsdk.apkpatch.zip.DataDescriptor;
import com.tencent.yybsdk.apkpatch.zip.LocalFileHeader;

public class ApkPatchBase$PatchEntryHeaderV2 {
    public CentralDirFileHeader cdfh;
    public DataDescriptor dd;
    public int entryDataSize;
    public byte fileDataType;
    public LocalFileHeader lfh;

    public ApkPatchBase$PatchEntryHeaderV2() {
    }

    public int size() {
        if ((this.lfh.generalBitFlag & 8) == 8) {
            return (this.lfh.fileNameLen + 30) + this.lfh.extraFieldLen + 16 + 1;
        }
        return (this.lfh.fileNameLen + 30) + this.lfh.extraFieldLen + 1;
    }
}
