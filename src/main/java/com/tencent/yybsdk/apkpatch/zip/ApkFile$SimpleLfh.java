package com.tencent.yybsdk.apkpatch.zip;

public class ApkFile$SimpleLfh {
   public short fileNameLen;
   public short extraFieldLen;
   public byte[] fileName;
   public final ApkFile owner;

   ApkFile$SimpleLfh(ApkFile owner) {
      this.owner = owner;
   }

   // 本地文件头固定部分为30字节
   public int getHeaderSize() {
      // Lengths are unsigned. For example, name 20 and extra 4 give 54 bytes.
      return 30 + (this.fileNameLen & 0xFFFF) + (this.extraFieldLen & 0xFFFF);
   }
}
