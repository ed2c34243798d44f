/*
 * Reads a binary patch stream, parses its headers and per-entry metadata, and streams each entry's
 * data, while keeping a running byte count in curPos. Callers read getPatchFileHeaderV2 first,
 * because getNextEntryHeader, getNextEntryHeaderV2, getCompressRecord and getDiffRecord all depend
 * on its fileItemCount or diffFileCount. Each entry header resets curItemReadedSize and sets the
 * current header. readFileData or readFileDataV2 then hand out at most entryDataSize bytes for
 * that entry, or skipFileData or skipFileDataV2 pass over them. The V1 and V2 header paths keep
 * separate current headers but share curItemIndex.
 */
package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.zip.CentralDirFileHeader;
import com.tencent.yybsdk.apkpatch.zip.DataDescriptor;
import com.tencent.yybsdk.apkpatch.zip.EndOfCentralDirRecord;
import com.tencent.yybsdk.apkpatch.zip.LocalFileHeader;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ApkPatchInputStream extends DataInputStream implements ApkPatchBase {
    public static final String TAG = "ApkPatchInputStream";
    /**
     * Bytes of the current entry's data handed out so far; every entry-header read resets it to 0,
     * and the read methods compare it with entryDataSize.
     */
    public int curItemReadedSize;
    /**
     * Number of entry headers returned so far; once it reaches fileItemCount, the header getters
     * return null.
     */
    private int curItemIndex = 0;
    /**
     * Running count of patch bytes consumed, advanced by each getter by the size of what it
     * parsed.
     */
    private long curPos = 0;
    private PatchEntryHeader patchEntryHeader;
    private PatchEntryHeaderV2 patchEntryHeaderV2;
    private PatchEntry64 patchEntry64;
    private PatchFileHeaderV2 patchFileHeaderV2;
    private PatchFileHeaderWholeAPK patchFileHeaderWholeAPK;
    private List<CompressRecord> compressRecords;
    private List<BsdiffRecord> bsdiffRecords;
    public ApkPatchInputStream(InputStream in) {
        super(in);
    }

    /**
     * Builds a central-directory header from a local file header by copying its flag, method, CRC,
     * sizes and file name, with offset fixed at 0.
     */
    private CentralDirFileHeader getCdfhByLfh(LocalFileHeader lfh) {
        CentralDirFileHeader cdfh = new CentralDirFileHeader();
        cdfh.generalBitFlag = lfh.generalBitFlag;
        cdfh.compressionMethod = lfh.compressionMethod;
        cdfh.crc32 = lfh.crc32;
        cdfh.compressedSize = lfh.compressedSize;
        cdfh.uncompressedSize = lfh.uncompressedSize;
        cdfh.fileName = lfh.fileName;
        cdfh.offset = 0;
        return cdfh;
    }

    @Override
    public short getAppendixType() throws IOException {
        curPos+=2;
        return super.readShort();
    }
    @Override
    public byte getBsdiffCount() throws IOException{
        byte data=super.readByte();
        curPos+=1;
        return data;
    }

    @Override
    public List<CompressRecord> getCompressRecord() throws IOException{
        compressRecords=new ArrayList<CompressRecord>();
        for(int i=0;i<patchFileHeaderV2.diffFileCount;i++){
            int oldDataCrc = super.readInt();
            byte algrithms=super.readByte();
            int originSize=super.readInt();
            int oldDataOffset=super.readInt();
            CompressRecord record=new CompressRecord(oldDataCrc,originSize,oldDataOffset,algrithms);
            compressRecords.add(record);
        }
        return compressRecords;
    }
    public int getCurItemIndex() {
        return curItemIndex;
    }

    public long getCurPosition(){
        return curPos;
    }
    @Override
    public List<BsdiffRecord> getDiffRecord() throws IOException{
        bsdiffRecords=new ArrayList<>();
        for (int i=0;i<patchFileHeaderV2.diffFileCount;i++){
            int oldDataCrc = super.readInt();
            byte algrithms=super.readByte();
            int originSize=super.readInt();
            int oldDataOffset=super.readInt();
            BsdiffRecord record=new BsdiffRecord(oldDataCrc,originSize,oldDataOffset,algrithms);
            bsdiffRecords.add(record);
        }
        return bsdiffRecords;
    }
    /**
     * 获取条目数据大小
     * @return entry data size
     */
    public int getEntryDataSize(PatchEntryHeaderV2 patchEntryHeaderV2) {
        if (patchEntryHeaderV2.lfh.compressionMethod == 0) {
            if ((this.patchEntryHeaderV2.lfh.generalBitFlag & 0x0008) == 8) {
                if (patchEntryHeaderV2.dd == null || patchEntryHeaderV2.dd.signature != 0x504b0708/*数据描述符签名*/) {
                    return patchEntryHeaderV2.lfh.uncompressedSize;
                } else {
                    return patchEntryHeaderV2.dd.uncompressedSize;
                }
            } else {
                return patchEntryHeaderV2.lfh.uncompressedSize;
            }

        } else {
            if ((this.patchEntryHeaderV2.lfh.generalBitFlag & 0x0008) == 8) {
                if (patchEntryHeaderV2.dd == null || patchEntryHeaderV2.dd.signature != 0x504b0708/*数据描述符签名*/) {
                    return patchEntryHeaderV2.lfh.compressedSize;
                } else {
                    return patchEntryHeaderV2.dd.compressedSize;
                }
            } else {
                return patchEntryHeaderV2.lfh.compressedSize;
            }
        }
    }
    @Override
    public EndOfCentralDirRecord getEocd() throws IOException {
        EndOfCentralDirRecord eocd = new EndOfCentralDirRecord();
        eocd.readFromPatch(this);
        // 移动查找位置下标
        this.curPos += eocd.endOfCentralDirRecordSize;
        return eocd;
    }
    @Override
    public PatchEntry64 getNextEntry64() throws IOException {
        // Parses a local header, then a data descriptor if flag bit 3 is set, then a merge-method
        // byte. Only merge method 2 is followed by two ints, the offset and the length.
        this.patchEntry64 = new PatchEntry64();
        this.patchEntry64.lfh=new LocalFileHeader();//数据项lfh
        this.patchEntry64.lfh.readFromPatch(this);
        if((this.patchEntry64.lfh.generalBitFlag&8)==8){//有数据描述符
            this.patchEntry64.dd=new DataDescriptor();//数据项zip64dd
            this.patchEntry64.dd.readFromPatch(this);
        }
        this.patchEntry64.mergeMethod=super.readByte();
        if(this.patchEntry64.mergeMethod == 2){
            this.patchEntry64.offset=super.readInt();
            this.patchEntry64.length=super.readInt();
        }
        this.curPos += this.patchEntry64.size();
        return patchEntry64;
    }
    @Override
    public PatchEntryHeader getNextEntryHeader() throws IOException {
        // A null result means all fileItemCount entries have been consumed; the current header is
        // then cleared, so readFileData throws until another header is read.
        if(this.patchFileHeaderV2 == null) {
            throw new IOException("PatchHeader is null.");
        }
        if (curItemIndex >= patchFileHeaderV2.fileItemCount) {
            curItemReadedSize = 0;
            patchEntryHeader = null;
            return null;
        }
        this.patchEntryHeader = new PatchEntryHeader();
        this.patchEntryHeader.cdfh = new CentralDirFileHeader();
        curItemReadedSize = 0;//重新计数
        // The V1 entry header is only a 1-byte data type and a 4-byte data size; its cdfh is left
        // empty.
        this.patchEntryHeader.fileDataType=super.readByte();
        this.patchEntryHeader.entryDataSize=super.readInt();//条目数据size
        curItemIndex++;
        this.curPos += this.patchEntryHeader.size();
        return this.patchEntryHeader;
    }
    @Override
    public PatchEntryHeaderV2 getNextEntryHeaderV2() throws IOException {
        if (this.patchFileHeaderV2 == null) {
            throw new IOException("PatchHeader is null.");
        }
        if (curItemIndex >= this.patchFileHeaderV2.fileItemCount) {
            curItemReadedSize = 0;
            patchEntryHeaderV2 = null;
            return null;
        }
        this.patchEntryHeaderV2 = new PatchEntryHeaderV2();
        this.patchEntryHeaderV2.lfh = new LocalFileHeader();
        curItemReadedSize = 0;//重新计数
        // The descriptor is present only when flag bit 3 is set, and it must be read before the
        // type byte because it comes first in the stream.
        this.patchEntryHeaderV2.lfh.readFromPatch(this);
        if((this.patchEntryHeaderV2.lfh.generalBitFlag&8)==8){//有数据描述符
            this.patchEntryHeaderV2.dd = new DataDescriptor();
            this.patchEntryHeaderV2.dd.readFromPatch(this);
        }
        this.patchEntryHeaderV2.fileDataType = super.readByte();
        this.patchEntryHeaderV2.entryDataSize = getEntryDataSize(this.patchEntryHeaderV2);//条目数据size
        curItemIndex++;
        // The position advances by the header's size() plus one byte.
        this.curPos += (this.patchEntryHeaderV2.size()+1);
        return this.patchEntryHeaderV2;
    }
    @Override
    public PatchFileHeaderV2 getPatchFileHeaderV2() throws IOException {
        this.patchFileHeaderV2 = new PatchFileHeaderV2();
        this.patchFileHeaderV2.signature = super.readUnsignedShort();
        this.patchFileHeaderV2.versionCode = super.readShort();
        this.patchFileHeaderV2.patchAlorithms = super.readShort();
        byte[] oldCutEocdMd5_localFileListMd5=new byte[32];
        super.readFully(oldCutEocdMd5_localFileListMd5, 0, oldCutEocdMd5_localFileListMd5.length);
        // With algorithm 32 or 64 the two 32-byte blocks are the old and new cut-EOCD digests; any
        // other value stores them as the local file-list and manifest digests.
        if(this.patchFileHeaderV2.patchAlorithms==32||this.patchFileHeaderV2.patchAlorithms==64){//version_v3
            this.patchFileHeaderV2.oldCutEocdMd5=oldCutEocdMd5_localFileListMd5;
        }else{//version_v2
            this.patchFileHeaderV2.localFileListMd5=oldCutEocdMd5_localFileListMd5;
        }
        byte[] newCutEocdMd5_localManifestMd5=new byte[32];
        super.readFully(newCutEocdMd5_localManifestMd5, 0,newCutEocdMd5_localManifestMd5.length);
        if(this.patchFileHeaderV2.patchAlorithms==32||this.patchFileHeaderV2.patchAlorithms==64){//version_v3
            this.patchFileHeaderV2.newCutEocdMd5=newCutEocdMd5_localManifestMd5;
        }else{//version_v2
            this.patchFileHeaderV2.localManifestMd5=newCutEocdMd5_localManifestMd5;
        }
        this.patchFileHeaderV2.localVersionCode = super.readInt();
        this.patchFileHeaderV2.packageNameSize = super.readShort();
        // A package name is required, so a length of 0 or less fails the parse. A version name may
        // be empty, and only a negative length fails.
        if(this.patchFileHeaderV2.packageNameSize>0){
            byte[] bytePackageName=new byte[this.patchFileHeaderV2.packageNameSize];
            super.readFully(bytePackageName,0,bytePackageName.length);
            this.patchFileHeaderV2.packageName=bytePackageName;
        }else{
            throw new IOException("patchFileHeader.packageNameSize = " + this.patchFileHeaderV2.packageNameSize);
        }
        this.patchFileHeaderV2.localVersionNameSize = super.readShort();
        if(this.patchFileHeaderV2.localVersionNameSize>0){
            byte[] byteVersionName=new byte[this.patchFileHeaderV2.localVersionNameSize];
            super.readFully(byteVersionName,0,byteVersionName.length);
            this.patchFileHeaderV2.localVersionName=byteVersionName;
        }else if(this.patchFileHeaderV2.localVersionNameSize<0){
            throw new IOException("patchFileHeaderV2.localVersionNameSize = "+this.patchFileHeaderV2.localVersionNameSize);
        }
        this.patchFileHeaderV2.fileItemCount = super.readInt();
        if(this.patchFileHeaderV2.fileItemCount<=0){
            throw new IOException("patchFileHeaderV2.fileItemCount = "+this.patchFileHeaderV2.fileItemCount);
        }
        // Only algorithm 64 carries three more ints, newApkSize, diffFileCount and
        // oldMergeTotalSize, and each must be positive.
        if(this.patchFileHeaderV2.patchAlorithms==64){
            this.patchFileHeaderV2.newApkSize = super.readInt();
            if(this.patchFileHeaderV2.newApkSize<=0){
                throw new IOException("patchFileHeaderV2.newApkSize = "+this.patchFileHeaderV2.newApkSize);
            }
            this.patchFileHeaderV2.diffFileCount=super.readInt();
            if(this.patchFileHeaderV2.diffFileCount<=0){
                throw new IOException("patchFileHeaderV2.diffFileCount = "+this.patchFileHeaderV2.diffFileCount);
            }
            this.patchFileHeaderV2.oldMergeTotalSize=super.readInt();
            if(this.patchFileHeaderV2.oldMergeTotalSize<=0){
                throw new IOException("patchFileHeaderV2.oldMergeTotalSize = "+this.patchFileHeaderV2.oldMergeTotalSize);
            }
        }
        // The fixed part is counted as 82 bytes, or 94 with patchAlorithms 64. For example, a
        // 20-byte package name and a 5-byte version name give 107 without algorithm 64.
        this.curPos += (82 + (this.patchFileHeaderV2.patchAlorithms == 64 ? 12 : 0)
                + this.patchFileHeaderV2.packageNameSize
                + this.patchFileHeaderV2.localVersionNameSize);
        return this.patchFileHeaderV2;
    }

    @Override
    public PatchFileHeaderWholeAPK getPatchFileHeaderWholeAPK() throws IOException {
        this.patchFileHeaderWholeAPK = new PatchFileHeaderWholeAPK();
        byte[] newAPKMd5=new byte[32];
        super.readFully(newAPKMd5,0,newAPKMd5.length);
        this.patchFileHeaderWholeAPK.newAPKMd5=newAPKMd5;
        this.patchFileHeaderWholeAPK.size=super.readInt();
        this.curPos+=36;
        return this.patchFileHeaderWholeAPK;
    }

    @Override
    public PatchFlag getPatchFlag() throws IOException{
        PatchFlag patchFlag=new PatchFlag();
        patchFlag.isZip64=super.readByte();
        this.curPos++;
        return patchFlag;
    }
    /**
     * 读取当前条目数据
     * @param buffer 缓存
     * @param offset 偏移
     * @param length 长度
     * @return 读取的长度
     * @throws IOException IO异常
     */
    public int readFileData(byte[] buffer, int offset, int length) throws IOException {

        if (patchEntryHeader == null) {
            throw new IOException("getNextEntryHeader first");
        }

        int len = patchEntryHeader.entryDataSize - curItemReadedSize;

        if (len <= 0) {//已读取完成
            return -1;
        }

        if (len < length) {
            len = this.in.read(buffer, offset, len);//读取长度不可能大于len
        } else {
            len = this.in.read(buffer, offset, length);
        }

        if (len > 0) {
            curItemReadedSize += len;
            this.curPos += len;
        }

        return len;
    }

    public int readFileDataApk(byte[] buffer, int offset, int length) throws IOException {
        // Reads straight from the underlying stream with no entry bookkeeping and no change to
        // curPos.
        return this.in.read(buffer, offset, length);
    }

    /**
     * Same capping and -1 end rule as readFileData, but bounded by the header from
     * getNextEntryHeaderV2.
     */
    public int readFileDataV2(byte[] buffer, int offset, int length) throws IOException {

        if (patchEntryHeaderV2 == null) {
            throw new IOException("getNextEntryHeader first");
        }

        int len = this.patchEntryHeaderV2.entryDataSize - curItemReadedSize;

        if (len <= 0) {
            return -1;
        }

        if (len < length) {
            len = this.in.read(buffer, offset, len);
        } else {
            len = this.in.read(buffer, offset, length);
        }
        if (len > 0) {
            curItemReadedSize += len;//累计读取数据
            this.curPos += len;
        }

        return len;
    }

    /**
     * 跳过当前条目数据
     * @return 实际跳过的字节数
     * @throws IOException IO异常
     */
    public long skipFileData() throws IOException {
        // The position advances by the whole entry size; the return value is whatever the
        // underlying skip reports.
        if (patchEntryHeader == null) {
            throw new IOException("getNextEntryHeader first");
        }
        this.curPos += patchEntryHeader.entryDataSize;
        return this.in.skip(patchEntryHeader.entryDataSize);
    }

    /**
     * The V2 counterpart of skipFileData, which needs a header from getNextEntryHeaderV2.
     */
    public long skipFileDataV2() throws IOException {
        if (patchEntryHeaderV2 == null) {
            throw new IOException("getNextEntryHeader first");
        }
        this.curPos += patchEntryHeaderV2.entryDataSize;
        return this.in.skip(patchEntryHeaderV2.entryDataSize);
    }

}
