package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.zip.DataDescriptor;
import com.tencent.yybsdk.apkpatch.zip.LocalFileHeader;

public class ApkPatchBase$PatchEntry64 {
    public DataDescriptor dd;
    public int length;
    public int level;
    public LocalFileHeader lfh;
    public byte mergeMethod;
    public int offset;

    public ApkPatchBase$PatchEntry64() {
    }

    public int size() {
        int size = 0;
        if ((this.lfh.generalBitFlag & 8) == 8) {
            size = this.lfh.fileNameLen + 30 + this.lfh.extraFieldLen + 16;
            if (this.mergeMethod == (byte) 1) {
                size += this.dd.compressedSize;
            }
        } else {
            size = this.lfh.fileNameLen + 30 + this.lfh.extraFieldLen;
            if (this.mergeMethod == (byte) 1) {
                size += this.lfh.compressedSize;
            }
        }
        if (this.mergeMethod == (byte) 2) {
            size += 8;
        }
        if (this.mergeMethod == (byte) 3) {
            return size + 1;
        }
        return size;
    }
}
