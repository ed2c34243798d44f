/*
 * Declares the constants and plain data holders that describe a patch file's layout: header
 * versions, per-entry headers, bsdiff and compression records, and a zip64 flag. The entry classes
 * compute their on-disk byte size from a ZIP local file header, which is 30 fixed bytes plus the
 * name and extra field, with 16 more when general-purpose bit 3 says a data descriptor follows.
 * Apart from the two record classes, every field is public and mutable, so the code filling an
 * object must set lfh (and dd where used) before calling size().
 */
package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.zip.DataDescriptor;
import com.tencent.yybsdk.apkpatch.zip.LocalFileHeader;

import com.tencent.yybsdk.apkpatch.zip.CentralDirFileHeader;
public interface ApkPatchBase {
  /**
   * Interface fields are implicitly public static final, so every implementer reads these values
   * directly.
   */
  final int VERSIONCODE = 3;

  /**
   * Byte codes stored in an entry header's fileDataType field; the five values 0 to 4 are
   * distinct.
   */
  final byte FILEDATATYPE_DIR = 0;
  final byte FILEDATATYPE_NEWAPKDATA = 1;
  final byte FILEDATATYPE_OLDAPKDATA = 2;
  final byte FILEDATATYPE_RAWDIFFDATANOCOMPRESS = 3;
  final byte FILEDATATYPE_RAWXD3DATANOCOMPRESS = 4;

  final int HEADSIGNATURE = 0x0000f0f0;

  final short APPENDIXTYPE_EOCD = 0x0001;

    /**
     * Immutable: all four fields are final and set only by the constructor.
     */
    public static class BsdiffRecord {
        public final int oldOffset;
        public final int compressedSize;
        public final int uncompressedSize;
        public final byte compressMethod;
        public BsdiffRecord(int oldOffset, int compressedSize, int uncompressedSize,
                          byte compressMethod) {
            super();
            this.oldOffset = oldOffset;
            this.compressedSize = compressedSize;
            this.uncompressedSize = uncompressedSize;
            this.compressMethod = compressMethod;
        }
    }

    public static class CompressRecord {
        public final int newOffset;
        public final int compressedSize;
        public final int uncompressedSize;
        public final byte level;
        /**
         * The offset parameter is stored as newOffset.
         */
        public CompressRecord(int offset, int compressedSize, int uncompressedSize, byte level) {
            super();
            this.newOffset = offset;
            this.compressedSize = compressedSize;
            this.uncompressedSize = uncompressedSize;
            this.level = level;
        }
    }

    /**
     * All fields are public and mutable, and size() dereferences lfh, and dd when bit 3 is set
     * with mergeMethod 1, so those must be non-null first.
     */
    public static class PatchEntry64 {
        public DataDescriptor dd;
        public int length;
        public int level;
        public LocalFileHeader lfh;
        public byte mergeMethod;
        public int offset;

        public PatchEntry64() {
        }

        /**
         * Example: name length 20, extra 0, bit 3 set, mergeMethod 1, dd.compressedSize 1000 gives
         * 20+30+0+16+1000 = 1066; with mergeMethod 2 instead it is 66+8 = 74.
         */
        public int size() {
            int size = 0;
            // Mask 8 is bit 3. When it is set, ZIP allows the local header's size fields to be
            // zero, so the compressed size is read from the data descriptor instead.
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
            // mergeMethod has one value, so at most one of the branches for 1, 2 and 3 adds bytes;
            // any other value yields the header size alone.
            if (this.mergeMethod == (byte) 2) {
                size += 8;
            }
            if (this.mergeMethod == (byte) 3) {
                return size + 1;
            }
            return size;
        }
    }

    public static class PatchEntryHeader {
        public CentralDirFileHeader cdfh;
        public int entryDataSize;
        public byte fileDataType;

        public int size() {
            return 0;
        };
    }

    public static class PatchEntryHeaderV2 {
        public CentralDirFileHeader cdfh;
        public DataDescriptor dd;
        public int entryDataSize;
        public byte fileDataType;
        public LocalFileHeader lfh;

        public PatchEntryHeaderV2() {
        }

        /**
         * Same header sizing as PatchEntry64 plus one byte in both branches. For example, a name
         * of 10, an extra field of 4 and bit 3 clear gives 10+30+4+1 = 45.
         */
        public int size() {
            if ((this.lfh.generalBitFlag & 8) == 8) {
                return (this.lfh.fileNameLen + 30) + this.lfh.extraFieldLen + 16 + 1;
            }
            return (this.lfh.fileNameLen + 30) + this.lfh.extraFieldLen + 1;
        }
    }

    public static class PatchFileHeader {
        public static final int MINISIZE = 82;

        public int signature;
        public short packageNameSize;
        public byte[] packageName;
        public short localVersionNameSize;
        public byte[] localVersionName;
        public int versionCode;
        public int localVersionCode;
        public byte[] localManifestMd5;
        public byte[] localFileListMd5;
        public int fileItemCount;
        public int patchAlorithms;
    }

    /**
     * Repeats every PatchFileHeader field and appends five more. The two classes do not subclass
     * each other, so code handling both must read each type's fields separately.
     */
    public static class PatchFileHeaderV2 {
        public static final int MINISIZE = 164;

        public int signature;
        public short packageNameSize;
        public byte[] packageName;
        public short localVersionNameSize;
        public byte[] localVersionName;
        public int versionCode;
        public int localVersionCode;
        public byte[] localManifestMd5;
        public byte[] localFileListMd5;
        public int fileItemCount;
        public int patchAlorithms;

        public int newApkSize;
        public int oldMergeTotalSize;
        public int diffFileCount;
        public byte[] oldCutEocdMd5;
        public byte[] newCutEocdMd5;
    }

    public static class PatchFileHeaderWholeAPK {
        public static final int SIZE = 36;
        public byte[] newAPKMd5;
        public int size;

        public PatchFileHeaderWholeAPK() {
        }
    }

    /**
     * Holds a single byte; isZip64 defaults to 0 until set.
     */
    public static class PatchFlag {
        public byte isZip64;
    }
}
