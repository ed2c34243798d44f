/*
 * Plain holder for the ZIP64 end of central directory locator fields, with no logic.
 */
package com.tencent.yybsdk.apkpatch.zip;

public class Zip64EndOfCentralDirLocator {
    public static final int SIGNATURE = 1347094023;
    public int numberOfTheDisk;
    public long relativeOffset;
    public int totalNumberOfDisks;
}
