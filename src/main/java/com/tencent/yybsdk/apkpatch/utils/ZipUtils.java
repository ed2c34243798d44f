/*
 * Locates ZIP structures in an APK on disk and derives digests and offsets from them.
 * findZipEndOfCentralDirectoryRecord scans the file tail backwards for the
 * end-of-central-directory (EOCD) record. The signing-block lookup maps that record, reads the
 * central directory offset from it, and checks for the APK Signing Block just before that offset;
 * getCutEocdMd5 then hashes the file up to that point. Per-entry MD5/CRC values and data offsets
 * come from ApkFile, keyed by UTF-8 entry name in the iteration order of its header map. Buffers
 * read from the file are little-endian, as ZIP fields are, and the field readers assert that
 * order.
 */
package com.tencent.yybsdk.apkpatch.utils;

import com.tencent.yybsdk.apkpatch.zip.ApkFile;
import com.tencent.yybsdk.apkpatch.zip.ByteSwapper;
import com.tencent.yybsdk.apkpatch.zip.CentralDirFileHeader;
import com.tencent.yybsdk.apkpatch.zip.EndOfCentralDirRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZipUtils {
    private static final String TAG = "devuser-ZipUtils";
    /**
     * Compared against an int read little-endian at each candidate EOCD start.
     */
    private static final int ZIP_EOCD_REC_SIG = 0x06054b50;
    private static final int ZIP64_EOCD_LOCATOR_SIG = 0x07064b50;
    private static final int ZIP64_EOCD_LOCATOR_SIZE = 20;
    private static final int ZIP64_EXTER_TYPE = 0x01;
    /**
     * The fixed part of an EOCD record with an empty comment. The three offsets below point, from
     * the record start, to its central directory size, central directory offset and comment length
     * fields.
     */
    private static final int ZIP_EOCD_REC_MIN_SIZE = 22;
    private static final int ZIP_EOCD_CENTRAL_DIR_SIZE_FIELD_OFFSET = 12;
    private static final int ZIP_EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET = 16;
    private static final int ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET = 20;
    private static final int UINT16_MAX_VALUE = 65535;

    private ZipUtils() {
    }

    /**
     * The field readers use absolute ByteBuffer gets, which decode according to the buffer's
     * order. A big-endian buffer would misread every field, so it is rejected up front.
     */
    private static final void assertByteOrderLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Maps each entry name to ApkFile's MD5-or-CRC string for it. An IOException stops the loop
     * and returns whatever was collected so far, which may be an empty map.
     */
    public static Map<String, String> calcFileMD5sOrCRCs(String srcFilePath) {
        Map<String, String> results = new LinkedHashMap<String, String>();
        try {
            ApkFile apkFile = new ApkFile(srcFilePath);
            for (CentralDirFileHeader cdrInfo : apkFile.getCentralDirFileHeaderList().values()) {
                String fileName = new String(cdrInfo.fileName, "UTF-8");
                String md5 = apkFile.getFileDataMD5OrCrc(fileName);
                results.put(fileName, md5);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * 寻找 EOCD (End of Central Directory) 的起始位置，找不到时返回 -1
     */
    public static final long findZipEndOfCentralDirectoryRecord(String filePath) {
        File archiveFile = new File(filePath);
        if (archiveFile.length() < ZIP_EOCD_REC_MIN_SIZE) {
            System.out.println(TAG + "ERROR/" + "[ZipUtils]findZipEndOfCentralDirectoryRecord, File size smaller than EOCD min size");
            return -1;
        }
        // EOCD 最长 comment (0xFFFF) + EOCD 最小长度
        int maxCommentSize = Math.min(65557, (int) archiveFile.length());
        int readedCommentSize = 0;
        int eachSearchSize = Math.min(8096, maxCommentSize); //分段来读文件，保证单次内存开销最小
        // The window starts at the file end and moves backwards. readedCommentSize counts the
        // candidate positions already tested, which equals the comment length a record at the
        // current candidate would need to reach the file end exactly.
        long eachSearchOffset = archiveFile.length();
        long eachSearchStep = eachSearchSize;

        while (true) {
            eachSearchOffset -= eachSearchStep;
            // Ends the search once the remaining budget leaves a window shorter than a record. For
            // example, a 100-byte file with no match: the first window covers all 100 bytes and
            // tests 79 positions, the next window is capped at 21 bytes, and the method returns
            // -1.
            if (eachSearchSize < ZIP_EOCD_REC_MIN_SIZE) {
                return -1;
            }
            ByteBuffer eocdReg = getFileContents(archiveFile, eachSearchOffset, eachSearchSize);
            assertByteOrderLittleEndian(eocdReg);
            // The last start at which a full 22-byte record still fits in the window; the scan
            // runs from here down to index 0.
            int lastBytePos = eocdReg.capacity() - ZIP_EOCD_REC_MIN_SIZE;
            for (int eocdStartPos = lastBytePos; eocdStartPos >= 0; eocdStartPos--, readedCommentSize++) {
                // A matching signature alone is not accepted. The stored comment length must equal
                // the bytes between this record's fixed part and the file end, which rejects
                // signature bytes that turn up inside a comment or entry data.
                if (eocdReg.getInt(eocdStartPos) == ZIP_EOCD_REC_SIG) {
                    int actualCommentLength = ZipUtils.getUnsignedInt16(eocdReg, eocdStartPos + ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET);
                    if (actualCommentLength == readedCommentSize) {
                        if (ApkPatchLog.IS_DEV) {
                            System.out.println(TAG + "DEBUG/" + "[ZipUtils]findZipEndOfCentralDirectoryRecord|" + "actualCommentLength:" + actualCommentLength);
                        }
                        // Converts the window-relative index back into an absolute file offset.
                        return eachSearchOffset + eocdStartPos;
                    }
                }
            }

            // Caps the next window by the remaining budget, maxCommentSize minus the positions
            // already tested. Stepping back by size - 21 makes the new window's last candidate sit
            // one byte before the previous window's first; for example, an 8096-byte window steps
            // back 8075.
            eachSearchSize = Math.min(eachSearchSize, maxCommentSize - readedCommentSize);
            // 下一段与上一段重叠 EOCD 最小长度 - 1 个字节，使搜索位置连续
            eachSearchStep = eachSearchSize - (ZIP_EOCD_REC_MIN_SIZE - 1);
        }
    }

    /**
     * 读取从 EOCD 起始位置到文件末尾的内容
     */
    public static final ByteBuffer getZipEndOfCentralDirectory(String filePath, long eocdStartPos) {
        File archiveFile = new File(filePath);
        // The buffer's position 0 sits at the EOCD signature, which is the record start the offset
        // and size getters below expect.
        return getFileContents(archiveFile, eocdStartPos, (int) (archiveFile.length() - eocdStartPos));
    }

    public static final boolean isZip64EndOfCentralDirectoryLocatorPresent(String filePath, int eocdStartPos) {
        // The ZIP64 EOCD locator is a fixed 20-byte record directly before the EOCD, so only its
        // signature is compared. A position under 20 leaves no room for one.
        int zip64EocdLocatorPos = eocdStartPos - ZIP64_EOCD_LOCATOR_SIZE;
        if (zip64EocdLocatorPos < 0) {
            return false;
        }
        File archiveFile = new File(filePath);
        ByteBuffer eocdReg = getFileContents(archiveFile, zip64EocdLocatorPos, 4);
        assertByteOrderLittleEndian(eocdReg);
        // the buffer holds only the 4 signature bytes read at zip64EocdLocatorPos
        return eocdReg.getInt(0) == ZIP64_EOCD_LOCATOR_SIG;
    }

    /**
     * Walks the extra field as records of a 2-byte type, a 2-byte size and the data. For the ZIP64
     * record (type 1) it reads, in order, uncompressed size, compressed size, offset and disk
     * number, stopping at the first one the record's size does not cover. Values are only printed
     * when ApkPatchLog.IS_DEV is set; nothing is returned.
     */
    public static final void parseZip64ExtensibleDataFields(byte[] extra) {
        if (extra == null) {
            return;
        }
        ByteBuffer buf = ByteBuffer.wrap(extra);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        int length = buf.capacity();
        int cursor = 0;
        // More than 4 bytes must remain, so a trailing header with no data after it ends the walk.
        while (length - cursor > 4) {
            int type = ZipUtils.getUnsignedInt16(buf, cursor);
            cursor += 2;
            int dataSize = ZipUtils.getUnsignedInt16(buf, cursor);
            cursor += 2;
            // Stops when a record's declared size runs past the end of the array, before any of
            // its data is read.
            if (cursor + dataSize > length) {
                System.out.println(TAG + " ERROR/cursor:" + cursor + "dataSize:" + dataSize + " > length:" + length);
                return;
            }
            if (type == ZIP64_EXTER_TYPE) {
                if (dataSize < 8) {
                    return;
                }
                // From here dataSize counts the bytes left in this record. For example, a size of
                // 16 yields both sizes and then returns before the offset.
                dataSize -= 8;
                long uncompressedSize = ZipUtils.getUnsignedInt64(buf, cursor);
                cursor += 8;
                if (ApkPatchLog.IS_DEV) {
                    System.out.println(TAG + " DEBUG/" + "[ZipUtils]parseZip64ExtensibleDataFields|uncompressedSize:" + uncompressedSize);
                }
                if (dataSize < 8) {
                    return;
                }
                dataSize -= 8;
                long compressedSize = ZipUtils.getUnsignedInt64(buf, cursor);
                cursor += 8;
                if (ApkPatchLog.IS_DEV) {
                    System.out.println(TAG + " DEBUG/" + "[ZipUtils]parseZip64ExtensibleDataFields|compressedSize:" + compressedSize);
                }
                if (dataSize < 8) {
                    return;
                }
                dataSize -= 8;
                long offset = ZipUtils.getUnsignedInt64(buf, cursor);
                cursor += 8;
                if (ApkPatchLog.IS_DEV) {
                    System.out.println(TAG + " DEBUG/" + "[ZipUtils]parseZip64ExtensibleDataFields|offset:" + offset);
                }
                if (dataSize < 4) {
                    return;
                }
                long startsDiskNumber = ZipUtils.getUnsignedInt32(buf, cursor);
                if (ApkPatchLog.IS_DEV) {
                    System.out.println(TAG + " DEBUG/" + "[ZipUtils]parseZip64ExtensibleDataFields|startsDiskNumber:" + startsDiskNumber);
                }
                return;

            } else {
                // Records of other types are skipped by their declared size.
                cursor += dataSize;
            }
        }
    }

    private static final long getUnsignedInt32(ByteBuffer buffer, int offset) {
        // Masks to the low 32 bits so values of 2^31 and up come back positive; for example, bytes
        // FF FF FF FF give 4294967295.
        return buffer.getInt(offset) & 0x00000000FFFFFFFFl;
    }

    private static final int getUnsignedInt16(ByteBuffer buffer, int offset) {
        // 0xFFFF read as a short is -1; the mask turns it into 65535.
        return buffer.getShort(offset) & 65535;
    }

    private static final long getUnsignedInt64(ByteBuffer buffer, int offset) {
        return buffer.getLong(offset) & 0xffffffffffffffffL;
    }

    private static final long getUnsignedInt64(long num) {
        return num & 0xffffffffffffffffL;
    }

    public static final long getZipEocdCentralDirectoryOffset(ByteBuffer zipEndOfCentralDirectory) {
        assertByteOrderLittleEndian(zipEndOfCentralDirectory);
        // Reads relative to the buffer's current position, which must be at the EOCD signature, as
        // it is in the buffer from getZipEndOfCentralDirectory.
        int zipEocdStartPos = zipEndOfCentralDirectory.position();
        return getUnsignedInt32(zipEndOfCentralDirectory, zipEocdStartPos + ZIP_EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET);
    }

    public static final long getZipEocdCentralDirectorySizeBytes(ByteBuffer zipEndOfCentralDirectory) {
        assertByteOrderLittleEndian(zipEndOfCentralDirectory);
        int zipEocdStartPos = zipEndOfCentralDirectory.position();
        // Follows the same position rule as the offset getter; the field 12 bytes into the record
        // holds the central directory length in bytes.
        return getUnsignedInt32(zipEndOfCentralDirectory, zipEocdStartPos + ZIP_EOCD_CENTRAL_DIR_SIZE_FIELD_OFFSET);
    }

    /**
     * Returns a byte buffer containing the contents of the specified region of the file.
     * The byte buffer's position is zero, and its byte order is {@link ByteOrder#LITTLE_ENDIAN}.
     *
     * @param file          file to read
     * @param startPosition start position of data to be returned
     * @param size          number of data bytes to be returned
     * @return byte buffer containing the file contents
     */
    private static final ByteBuffer getFileContents(File file, long startPosition, int size) {
        // The array is sized to the request and wrapped whole, so capacity equals size, and the
        // EOCD scan derives its last candidate index from that capacity. Bytes not filled because
        // of an IOException stay zero.
        byte[] buf = new byte[size];
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(file);
            fileInputStream.skip(startPosition);
            fileInputStream.read(buf, 0, size);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        ByteBuffer result = ByteBuffer.wrap(buf);
        result.order(ByteOrder.LITTLE_ENDIAN);
        return result;
    }

    public static Map<String, Integer> getInnerFileOffsets(String srcFilePath) {
        // Maps each entry name to ApkFile's data position for it. An IOException returns the
        // entries gathered so far.
        Map<String, Integer> results = new LinkedHashMap<>();
        try {
            ApkFile apkFile = new ApkFile(srcFilePath);
            Integer datapos;
            for (CentralDirFileHeader header : apkFile.getCentralDirFileHeaderList().values()) {
                String inneName = new String(header.fileName, "UTF-8");
                datapos = apkFile.getFileDataPosition(inneName);
                results.put(inneName, datapos);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * 返回 APK Signing Block 的起始位置；没有签名块时返回中央目录的起始位置，出错时返回 -1
     */
    private static final int getApkSigningBlockPostion(String apkFilePath) {
        int apkSigningNeedPos = -1;
        int eocdStartPos = (int) ZipUtils.findZipEndOfCentralDirectoryRecord(apkFilePath);
        String apkSigingName = null;
        RandomAccessFile rf = null;
        FileChannel fChannel = null;
        byte[] apkSingSig = new byte[16];
        try {
            rf = new RandomAccessFile(apkFilePath, "r");
            fChannel = rf.getChannel();
            // Maps from the EOCD to the file end for EndOfCentralDirRecord to parse. If no EOCD
            // was found the position is -1, the mapping throws, and the catch leaves -1 as the
            // result.
            MappedByteBuffer mbb = fChannel.map(FileChannel.MapMode.READ_ONLY, eocdStartPos, fChannel.size() - eocdStartPos);
            EndOfCentralDirRecord eocRecord = new EndOfCentralDirRecord();
            eocRecord.readFromZip(mbb);
            //rf里面跳24位是写死的常量，APK Signing Block 规定的。后16为是 APK Sig Block 42，
            rf.seek(eocRecord.offsetOfStartOfCentralDir - 24);
            // readLong decodes big-endian, while ZIP and APK fields are little-endian; the value
            // goes through ByteSwapper.swap only after the magic matches.
            long apkSingbLockSize = rf.readLong();

            apkSingbLockSize = ZipUtils.getUnsignedInt64(apkSingbLockSize);

            MappedByteBuffer hugesSigBlock = fChannel.map(FileChannel.MapMode.READ_ONLY, eocRecord.offsetOfStartOfCentralDir - 16, 16);

            hugesSigBlock.get(apkSingSig);
            apkSigingName = new String(apkSingSig, "UTF-8");
            //APK Signing Block 的魔数为 “APK Sig Block 42”
            if (apkSigingName.equals("APK Sig Block 42")) {
                apkSingbLockSize = ByteSwapper.swap(apkSingbLockSize);
                // The stored block size leaves out the leading 8-byte size field, so the block
                // starts at the central directory offset minus size minus 8. For example, offset
                // 100000 and size 4088 give 95904.
                apkSigningNeedPos = eocRecord.offsetOfStartOfCentralDir - (int) apkSingbLockSize - 8;
            } else {
                // Without the magic, the cut point falls back to the central directory start.
                apkSigningNeedPos = eocRecord.offsetOfStartOfCentralDir;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fChannel != null) {
                try {
                    fChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (rf != null) {
                try {
                    rf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return apkSigningNeedPos;

    }


    /**
     * Hashes bytes from the file start up to the signing block start, or up to the central
     * directory start when there is no block. A cut position of 0 or the -1 error value yields an
     * empty string.
     */
    public static final String getCutEocdMd5(String contenFilePath) {
        String md5 = "";
        int needCutPos = getApkSigningBlockPostion(contenFilePath);
        if (needCutPos > 0) {
            md5 = MD5.fileToMD5(contenFilePath, 0, needCutPos);
        }

        return md5;
    }


    /**
     * Hashes everything before the EOCD record, so any signing block and the central directory are
     * included. A position of -1 or 0 is logged and yields an empty string.
     */
    public static final String getCutEocdMd5Old(String contenFilePath) {
        String md5 = "";
        long eocdStartPos = ZipUtils.findZipEndOfCentralDirectoryRecord(contenFilePath);
        if (eocdStartPos > 0) {
            md5 = MD5.fileToMD5(contenFilePath, 0, eocdStartPos);
        } else {
            System.out.println(TAG + "ERROR/" + "[ZipUtils]getCutEocdMd5, eocdStartPos:" + eocdStartPos);
        }
        return md5;
    }


}
