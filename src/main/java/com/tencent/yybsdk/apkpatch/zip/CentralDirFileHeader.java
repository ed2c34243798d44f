/*
 * Holds the central directory entry fields the patch code uses, parsed from either a stream or a
 * mapped buffer. Little-endian fields are swapped on read, and fields that are not kept are
 * skipped.
 */
package com.tencent.yybsdk.apkpatch.zip;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;

// 核心目录文件头
public class CentralDirFileHeader implements Serializable {
    /**
     * Same value that ApkFile compares against the raw big-endian read of each record's first four
     * bytes.
     */
    public static final int SIGNATURE = 1347092738;
    public static final int MINISIZE = 46;
    private static final long serialVersionUID = 1L;
    public short generalBitFlag;
    public short compressionMethod;
    public int crc32;
    public int compressedSize;
    public int uncompressedSize;
    public byte[] fileName;
    /**
     * Offset of the entry's local header. It is read as a signed int, so values of 2^31 and above
     * come out negative, and ApkFile rejects them.
     */
    public int offset;

    public void dump() {
    }

    /**
     * Expects the stream just past the signature. It skips the two version fields, reads the fixed
     * fields and the name, then skips the extra field and comment so the stream ends at the next
     * record.
     */
    public void readFromZip(DataInputStream stream) throws IOException {
        stream.skipBytes(4);
        this.generalBitFlag = ByteSwapper.swap(stream.readShort());
        this.compressionMethod = ByteSwapper.swap(stream.readShort());
        stream.skipBytes(4);
        this.crc32 = ByteSwapper.swap(stream.readInt());
        this.compressedSize = ByteSwapper.swap(stream.readInt());
        this.uncompressedSize = ByteSwapper.swap(stream.readInt());
        int fileNameLen = ByteSwapper.swap(stream.readShort()) & 0xFFFF;
        int extraFieldLen = ByteSwapper.swap(stream.readShort()) & 0xFFFF;
        int commentLen = ByteSwapper.swap(stream.readShort()) & 0xFFFF;
        stream.skipBytes(8);
        this.offset = ByteSwapper.swap(stream.readInt());
        this.fileName = new byte[fileNameLen];
        stream.readFully(this.fileName, 0, fileNameLen);
        stream.skipBytes(extraFieldLen + commentLen);
    }

    /**
     * Also starts after the signature. There are no length checks, so a truncated record throws a
     * runtime buffer exception rather than an IOException.
     */
    public void readFromZip(MappedByteBuffer buffer) {
        //创建版本,解压所需版本
        buffer.getInt();
        //普通标记
        this.generalBitFlag = ByteSwapper.swap(buffer.getShort());
        //压缩方式
        this.compressionMethod = ByteSwapper.swap(buffer.getShort());
        //上次修改时间
        buffer.getInt();
        //Crc-32校验
        this.crc32 = ByteSwapper.swap(buffer.getInt());
        //压缩大小
        this.compressedSize = ByteSwapper.swap(buffer.getInt());
        //未压缩大小
        this.uncompressedSize = ByteSwapper.swap(buffer.getInt());
        //文件名长度
        int fileNameLen = ByteSwapper.swap(buffer.getShort()) & 0xFFFF;
        //扩展域长度
        int extraFieldLen = ByteSwapper.swap(buffer.getShort()) & 0xFFFF;
        //注释长度
        int commentLen = ByteSwapper.swap(buffer.getShort()) & 0xFFFF;
        //磁盘开始号,内部和外部文件属性
        buffer.getLong();
        //本地文件头结构体的偏移地址
        this.offset = ByteSwapper.swap(buffer.getInt());
        this.fileName = new byte[fileNameLen];
        //获取文件名的字节
        buffer.get(this.fileName, 0, fileNameLen);
        //获取扩展域和注释的字节数，不获取内容，通过将seek定位至下个核心目录
        ((Buffer) buffer).position(buffer.position() + extraFieldLen + commentLen);
    }
}
