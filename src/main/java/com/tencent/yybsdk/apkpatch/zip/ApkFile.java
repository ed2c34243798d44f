/*
 * Reads the ZIP structure of an APK in place so callers can locate, size and fingerprint each
 * entry's stored bytes. The constructor opens the file read-only, parses the
 * end-of-central-directory record at the offset ZipUtils reports, walks the central directory that
 * record points to, then checks every entry's local header. Each step needs the previous one's
 * result. proCode tracks how far parsing got and is prefixed to wrapped IOException messages.
 * Queries then combine a central header (offset, sizes) with the matching SimpleLfh (header
 * length) to read entry data through the channel.
 */
package com.tencent.yybsdk.apkpatch.zip;

import com.tencent.yybsdk.apkpatch.utils.MD5;
import com.tencent.yybsdk.apkpatch.utils.ZipUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ApkFile {
    public HashMap<String, SimpleLfh> mLocalFileHeaderList = new HashMap();
    /**
     * Central headers keyed by UTF-8 name, in the order they appear in the file; a repeated name
     * keeps its first position but holds the later header.
     */
    public LinkedHashMap<String, CentralDirFileHeader> mCentralDirFileHeaderList = new LinkedHashMap();
    public EndOfCentralDirRecord mEndOfCentralDirRecord = new EndOfCentralDirRecord();
    public String mApkFileName = null;
    public RandomAccessFile mRaf = null;
    private FileChannel mApkFileChannel = null;
    /**
     * Stage shown in constructor errors: 0 while reading the end record, 4 to 6 inside the central
     * directory walk, and 7 once that walk has finished, so a local header failure also reports 7.
     */
    private int proCode = 0;

    /**
     * Any failure closes the file before leaving. An IOException is rewrapped with proCode in
     * front but keeps the original stack trace; runtime exceptions, such as underflow on truncated
     * data, pass through unchanged.
     */
    public ApkFile(String apkFileName) throws IOException {
        try {
            this.mApkFileName = apkFileName;
            this.mRaf = new RandomAccessFile(apkFileName, "r");
            this.mApkFileChannel = this.mRaf.getChannel();
            this.readEndOfCentralDirRecord(apkFileName);
            this.readCentralDirFileHeaderList();
            this.readLocalFileHeader();
        } catch (IOException cause) {
            this.closeQuietly();
            IOException wrapped = new IOException("proCode=" + this.proCode + "," + cause.getMessage());
            wrapped.setStackTrace(cause.getStackTrace());
            throw wrapped;
        } catch (RuntimeException cause) {
            this.closeQuietly();
            throw cause;
        }
    }

    /**
     * Closing the RandomAccessFile also closes its channel; errors here are dropped so the first
     * exception reaches the caller.
     */
    private void closeQuietly() {
        if (this.mRaf != null) {
            try {
                this.mRaf.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void readCentralDirFileHeaderList() throws IOException {
        int centralDirOffset = this.mEndOfCentralDirRecord.offsetOfStartOfCentralDir;
        // An offset equal to the file size is accepted and maps zero bytes, so no entries are
        // read.
        if (centralDirOffset < 0 || (long)centralDirOffset > this.mApkFileChannel.size()) {
            throw new IOException("central dir offset is error!offset=" + centralDirOffset);
        }
        MappedByteBuffer buffer = this.mApkFileChannel.map(FileChannel.MapMode.READ_ONLY, (long)centralDirOffset, this.mApkFileChannel.size() - (long)centralDirOffset);
        this.proCode = 4;
        boolean reachedEnd = false;

        while(buffer.remaining() >= 4 && !reachedEnd) {
            int signature = buffer.getInt();
            // The raw big-endian read is compared unswapped with the values of
            // CentralDirFileHeader.SIGNATURE and EndOfCentralDirRecord.SIGNATURE; any other value
            // is passed over four bytes at a time.
            if (signature != 1347092738) {
                if (signature == 1347093766) {
                    reachedEnd = true;
                }
            } else {
                CentralDirFileHeader header = new CentralDirFileHeader();
                this.proCode = 5;
                // Leaves the buffer just past this entry's comment, where the next signature is
                // expected.
                header.readFromZip(buffer);
                String name = new String(header.fileName, "UTF-8");
                this.proCode = 6;
                this.mCentralDirFileHeaderList.put(name, header);
            }
        }

        this.proCode = 7;
    }

    private void readEndOfCentralDirRecord(String apkFileName) throws IOException {
        int recordOffset = (int)ZipUtils.findZipEndOfCentralDirectoryRecord(apkFileName);
        MappedByteBuffer buffer = this.mApkFileChannel.map(FileChannel.MapMode.READ_ONLY, (long)recordOffset, this.mApkFileChannel.size() - (long)recordOffset);
        this.mEndOfCentralDirRecord.readFromZip(buffer);
    }

    public void close() throws IOException {
        this.mApkFileChannel.close();
        this.mRaf.close();
    }

    public CentralDirFileHeader getCentralDirFileHeader(String name) {
        return this.mCentralDirFileHeaderList.get(name);
    }

    public LinkedHashMap<String, CentralDirFileHeader> getCentralDirFileHeaderList() {
        return this.mCentralDirFileHeaderList;
    }

    /**
     * The compressed size is the number of bytes the entry occupies in the file, starting at
     * getFileDataPosition.
     */
    public int getFileDataLength(String name) throws FileNotFoundException {
        CentralDirFileHeader header = this.getCentralDirFileHeader(name);
        if (header == null) {
            throw new FileNotFoundException("getFileDataLength,file not found");
        } else {
            return header.compressedSize;
        }
    }

    /**
     * For stored entries (method 0) nothing is read: the result is the decimal string of crc32,
     * widened to long and OR'ed with uncompressedSize. Otherwise the stored bytes are fed to MD5
     * and returned as hex.
     */
    public String getFileDataMD5OrCrc(String name) throws IOException {
        CentralDirFileHeader header = this.getCentralDirFileHeader(name);
        int crc32OrPosition;
        if (header.compressionMethod == 0) {
            crc32OrPosition = header.crc32;
            return "" + ((long)crc32OrPosition | header.uncompressedSize);
        } else {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                throw new IOException("MD5 is not support");
            }

            int dataLength = this.getFileDataLength(name);
            crc32OrPosition = this.getFileDataPosition(name);
            if (dataLength < 0 || crc32OrPosition < 0 || (long)crc32OrPosition + (long)dataLength > this.mApkFileChannel.size()) {
                throw new IOException("file data is out of range!position=" + crc32OrPosition + ",length=" + dataLength);
            }
            // Each pass maps and digests at most 8192 bytes; 20000 bytes take passes of 8192, 8192
            // and 3616. A zero length skips the loop and gives the digest of no input.
            byte[] chunk = new byte[8192];
            int readBytes = 0;

            while(readBytes < dataLength) {
                int chunkLength = dataLength - readBytes;
                if (chunkLength > 8192) {
                    chunkLength = 8192;
                }

                this.mApkFileChannel.map(FileChannel.MapMode.READ_ONLY, (long)(crc32OrPosition + readBytes), (long)chunkLength).get(chunk, 0, chunkLength);
                digest.update(chunk, 0, chunkLength);
                readBytes += chunkLength;
            }

            return MD5.bytesToHexString(digest.digest());
        }
    }

    /**
     * Data starts after the local header, whose extra field can differ in length from the central
     * one; offset 1000 with a 20-byte name and a 4-byte extra field gives 1000 + 30 + 20 + 4 =
     * 1054.
     */
    public int getFileDataPosition(String name) throws FileNotFoundException {
        CentralDirFileHeader header = this.mCentralDirFileHeaderList.get(name);
        if (header == null) {
            throw new FileNotFoundException("getFileDataPosition,file cdf not found");
        } else {
            SimpleLfh lfh = this.mLocalFileHeaderList.get(name);
            if (lfh == null) {
                throw new FileNotFoundException("getFileDataPosition,file lfh not found");
            } else {
                return header.offset + lfh.getHeaderSize();
            }
        }
    }

    /**
     * Every central entry must have a local header with the same decoded name; the first bad
     * offset, signature or name throws and ends the scan.
     */
    public void readLocalFileHeader() throws IOException {
        Iterator<CentralDirFileHeader> iterator = this.mCentralDirFileHeaderList.values().iterator();

        while(iterator.hasNext()) {
            CentralDirFileHeader header = iterator.next();
            int offset = header.offset;
            long fileSize = this.mApkFileChannel.size();
            if (offset < 0 || (long)offset + 30L > fileSize) {
                throw new IOException("cdfh offset is error!offset=" + offset);
            }
            // At most 256 bytes are mapped, never past end of file; after the 30 fixed bytes this
            // leaves room for a name of up to 226 bytes, and longer names fail the range check.
            MappedByteBuffer buffer = this.mApkFileChannel.map(FileChannel.MapMode.READ_ONLY, (long)offset, Math.min(256L, fileSize - (long)offset));
            if (buffer.getInt() != 1347093252) {
                throw new IOException("cdfh offset is error!offset=" + offset);
            }

            SimpleLfh lfh = new SimpleLfh(this);
            // 跳过版本、标记、压缩方式、修改时间、CRC和大小字段
            ((Buffer) buffer).position(buffer.position() + 22);
            // 4 signature bytes plus 22 skipped bytes put the buffer at offset 26, the name length
            // field.
            lfh.fileNameLen = ByteSwapper.swap(buffer.getShort());
            lfh.extraFieldLen = ByteSwapper.swap(buffer.getShort());
            int fileNameLen = lfh.fileNameLen & 0xFFFF;
            if (fileNameLen > buffer.remaining()) {
                throw new IOException("lfh.fileNameLen is out of range!");
            }

            lfh.fileName = new byte[fileNameLen];
            buffer.get(lfh.fileName);
            String lfhName = new String(lfh.fileName, "UTF-8");
            String cdfhName = new String(header.fileName, "UTF-8");
            if (lfhName.equals(cdfhName)) {
                this.mLocalFileHeaderList.put(lfhName, lfh);
            } else {
                throw new IOException("Not equal!,lfh name=" + lfhName + ",cdfh name=" + cdfhName);
            }
        }

    }

    public static class SimpleLfh {
       public short fileNameLen;
       public short extraFieldLen;
       public byte[] fileName;
       public final ApkFile owner;

       SimpleLfh(ApkFile owner) {
          this.owner = owner;
       }

       // 本地文件头固定部分为30字节
       public int getHeaderSize() {
          // Masking treats both lengths as unsigned, so a stored length above 32767 adds its real
          // value instead of a negative one.
          return 30 + (this.fileNameLen & 0xFFFF) + (this.extraFieldLen & 0xFFFF);
       }
    }
}
