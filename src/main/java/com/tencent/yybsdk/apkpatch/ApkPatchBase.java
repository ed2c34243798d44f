package com.tencent.yybsdk.apkpatch;

/**
 * FILEDATATYPE_* are the one-byte entry data types carried in each patch entry header.
 */
public interface ApkPatchBase {
  final int VERSIONCODE = 3;

  final byte FILEDATATYPE_DIR = 0;
  final byte FILEDATATYPE_NEWAPKDATA = 1;
  final byte FILEDATATYPE_OLDAPKDATA = 2;
  final byte FILEDATATYPE_RAWDIFFDATANOCOMPRESS = 3;
  final byte FILEDATATYPE_RAWXD3DATANOCOMPRESS = 4;

  final int HEADSIGNATURE = 0x0000f0f0;

  final short APPENDIXTYPE_EOCD = 0x0001;
}
