// Stand-in for the app-store SDK's record of one file inside an APK (outside code): its MD5 or CRC and its offset.
package com.tencent.tmassistantbase.jce;

public final class FileInfoV2 {
  public String md5OrCrc;
  public int offset;

  public FileInfoV2(String md5OrCrc, int offset) {
    this.md5OrCrc = md5OrCrc;
    this.offset = offset;
  }
}
