package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.FileStream.RAFStream;
import com.tencent.yybsdk.apkpatch.bsdiff.BspatchApplier;
import com.tencent.yybsdk.apkpatch.patch64.IOPool;
import com.tencent.yybsdk.apkpatch.patch64.Patch64TaskExecutor;
import com.tencent.yybsdk.apkpatch.zip.ApkFile;

import java.io.InputStream;
import java.util.List;

public class ApkPatchCallable$ApkPatchInfo {
    public BspatchApplier bspatchApplier;
    
    public List<ApkPatchBase$BsdiffRecord> bsdiffRecords;
    
    public List<ApkPatchBase$CompressRecord> compressRecords;
    
    public InputStream decompressedPatch;
    
    public ApkPatchBase$PatchEntry64 entry64;
    
    public ApkPatchBase$PatchEntryHeaderV2 entryHeader;
    
    public ApkPatchBase$PatchFileHeaderV2 patchFileHeader;
    
    public ApkPatchBase$PatchFlag patchFlag;
    
    public ApkPatchInputStream patchReader;
    
    public ApkFile oldApkFile;
    
    public RAFStream oldApkStream = null;
    
    public ApkOutputStream outputStream;
    
    public boolean outputReady = false;
    
    public IOPool ioPool;
    
    public Patch64TaskExecutor taskExecutor;
}
