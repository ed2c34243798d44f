/*
 * Collects the figures for one patch-algorithm type during patching and flattens them into a
 * single pipe-delimited record: how many files were handled, the old, patch and new byte sizes,
 * and the time spent in each stage. The constructor sets only the patch type. Every other public
 * field starts at zero and is filled in directly by callers.
 */
package com.tencent.yybsdk.apkpatch.statistics;

public class ChunkStatsInfo {

    public int mPatchType = 0; // 补丁算法类型
    public int mFileCount = 0; // 文件个数
    public long mOldFileByteSize = 0L; // 旧的字节个数
    public long mPatchByteSize = 0L; // patch的字节个数
    public long mNewFileByteSize = 0L; // 新生成的字节个数
    public long mTotalCostTime = 0L; // 总耗时
    public long mReadOldFileCostTime = 0L; // 读原文件耗时
    public long mUnzipCostTime = 0L; // 解压耗时
    public long mReadPatchCostTime = 0L; // 读Patch文件耗时
    public long mDiffPatchCostTime = 0L; // Patch耗时
    public long mZipCostTime = 0L; // 写新文件前的压缩耗时
    public long mWriteNewFileCostTime = 0L; // 写新文件耗时

    public ChunkStatsInfo(int pt) {
        this.mPatchType = pt;
    }

    @Override
    public String toString() {
        // Fields are written in a fixed order that differs from declaration order, because total
        // time comes third, right after file count. Anything parsing by position must follow this
        // order. There is no trailing separator: an untouched new ChunkStatsInfo(2) prints
        // "2|0|0|0|0|0|0|0|0|0|0|0", which is twelve values.
        StringBuilder sb = new StringBuilder();
        sb.append(mPatchType).append("|");
        sb.append(mFileCount).append("|");
        sb.append(mTotalCostTime).append("|");
        sb.append(mOldFileByteSize).append("|");
        sb.append(mPatchByteSize).append("|");
        sb.append(mNewFileByteSize).append("|");
        sb.append(mReadOldFileCostTime).append("|");
        sb.append(mUnzipCostTime).append("|");
        sb.append(mReadPatchCostTime).append("|");
        sb.append(mDiffPatchCostTime).append("|");
        sb.append(mZipCostTime).append("|");
        sb.append(mWriteNewFileCostTime);
        return sb.toString();
    }

}
