/*
 * Plain holder for the ZIP64 end of central directory record, whose counts, sizes and offsets are
 * 64-bit, unlike those in EndOfCentralDirRecord.
 */
package com.tencent.yybsdk.apkpatch.zip;

public class Zip64EndOfCentralDirRecord {
    public static final int SIGNATURE = 1347094022;
    public long sizeOfZip64EOCD;
    public short miniVersion;
    public short madeByVersion;
    public int numberOfDisk;
    public int startsDisk;
    public long numberOfCentralDirOnThisDisk;
    public long totalNumberOfCentralDir;
    public long sizeOfCentralDir;
    public long offsetOfStartOfCentralDir;
}
