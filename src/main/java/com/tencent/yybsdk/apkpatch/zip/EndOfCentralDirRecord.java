/*
 * Parses and writes the ZIP end-of-central-directory record in two encodings: the ZIP form, with
 * fields swapped through ByteSwapper, and a patch form written and read big-endian with no
 * swapping. Readers check the signature, treat the comment length as unsigned and add the record's
 * size to endOfCentralDirRecordSize. Writers emit the same fields in the same order, then the
 * comment when its length is non-zero. The signature is never swapped, so writeInt reproduces the
 * bytes that readInt compared.
 */
package com.tencent.yybsdk.apkpatch.zip;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class EndOfCentralDirRecord {
    public static final int SIGNATURE = 1347093766;
    /**
     * 22 bytes is the fixed part before the comment; MAXSIZE adds the largest possible comment, 22
     * + 65535 = 65557.
     */
    public static final int MINISIZE = 22;
    public static final int MAX_COMMENT_SIZE = 65535;
    public static final int MAXSIZE = 65557;
    public short numberOfDisk;
    public short startsDisk;
    public short numberOfCentralDirOnThisDisk;
    public short totalNumberOfCentralDir;
    public int sizeOfCentralDir;//目录大小
    public int offsetOfStartOfCentralDir;//目录偏移地址
    /**
     * Kept signed: a 65535-byte comment is -1 here, but readers mask it with 0xFFFF before using
     * it as a length.
     */
    public short commentLen;//注释长度
    public byte[] comment;//注释
    /**
     * Readers add to this rather than assign it; a fresh record read with a 10-byte comment holds
     * 22 + 10 = 32.
     */
    public long endOfCentralDirRecordSize = 0L;

    public void dump() {
    }

    /**
     * Fields are taken as stored with no byte swap, matching what writeToPatch writes.
     */
    public void readFromPatch(DataInputStream stream) throws IOException {
        int signature = stream.readInt();
        if (signature != SIGNATURE) {
            throw new IOException("signature != EndOfCentralDirRecord.SIGNATURE");
        } else {
            this.numberOfDisk = stream.readShort();
            this.startsDisk = stream.readShort();
            this.numberOfCentralDirOnThisDisk = stream.readShort();
            this.totalNumberOfCentralDir = stream.readShort();
            this.sizeOfCentralDir = stream.readInt();
            this.offsetOfStartOfCentralDir = stream.readInt();
            this.commentLen = stream.readShort();
            int commentSize = this.commentLen & 0xFFFF;
            this.comment = new byte[commentSize];
            if (commentSize > 0) {
                stream.readFully(this.comment, 0, commentSize);
            }

            this.endOfCentralDirRecordSize += (long)(MINISIZE + commentSize);
        }
    }

    /**
     * Starts at the signature; a comment cut short makes readFully throw EOFException.
     */
    public void readFromZip(DataInputStream stream) throws IOException {
        int signature = stream.readInt();
        if (signature != SIGNATURE) {
            throw new IOException("signature != EndOfCentralDirRecord.SIGNATURE");
        } else {
            this.numberOfDisk = ByteSwapper.swap(stream.readShort());
            this.startsDisk = ByteSwapper.swap(stream.readShort());
            this.numberOfCentralDirOnThisDisk = ByteSwapper.swap(stream.readShort());
            this.totalNumberOfCentralDir = ByteSwapper.swap(stream.readShort());
            this.sizeOfCentralDir = ByteSwapper.swap(stream.readInt());
            this.offsetOfStartOfCentralDir = ByteSwapper.swap(stream.readInt());
            this.commentLen = ByteSwapper.swap(stream.readShort());
            int commentSize = this.commentLen & 0xFFFF;
            this.comment = new byte[commentSize];
            if (commentSize > 0) {
                stream.readFully(this.comment, 0, commentSize);
            }

            this.endOfCentralDirRecordSize += (long)(MINISIZE + commentSize);
        }
    }

    /**
     * ApkFile calls this on a buffer mapped from the record to end of file. The comment length is
     * checked against the remaining bytes, so a bad length gives an IOException instead of an
     * underflow.
     */
    public void readFromZip(MappedByteBuffer buffer) throws IOException {
        //签名
        int signature = buffer.getInt();
        if (signature != SIGNATURE) {
            throw new IOException("signature != EndOfCentralDirRecord.SIGNATURE");
        } else {
            //磁盘编号
            this.numberOfDisk = ByteSwapper.swap(buffer.getShort());
            //核心目录开始位置的磁盘编号
            this.startsDisk = ByteSwapper.swap(buffer.getShort());
            //此盘中的核心目录数量
            this.numberOfCentralDirOnThisDisk = ByteSwapper.swap(buffer.getShort());
            //核心目录的个数
            this.totalNumberOfCentralDir = ByteSwapper.swap(buffer.getShort());
            //核心目录的大小
            this.sizeOfCentralDir = ByteSwapper.swap(buffer.getInt());
            //核心目录开始位置相对于ZIp档案的偏移地址
            this.offsetOfStartOfCentralDir = ByteSwapper.swap(buffer.getInt());
            //ZIP档案注释长度
            this.commentLen = ByteSwapper.swap(buffer.getShort());
            //ZIP档案注释
            int commentSize = this.commentLen & 0xFFFF;
            if (commentSize > buffer.remaining()) {
                throw new IOException("commentLen is out of range!");
            }
            this.comment = new byte[commentSize];
            if (commentSize > 0) {
                buffer.get(this.comment, 0, commentSize);
            }

            this.endOfCentralDirRecordSize += (long)(MINISIZE + commentSize);
        }
    }

    /**
     * A non-zero commentLen needs comment to be set; readFromPatch reads this output back.
     */
    public void writeToPatch(DataOutputStream stream) throws IOException {
        stream.writeInt(SIGNATURE);
        stream.writeShort(this.numberOfDisk);
        stream.writeShort(this.startsDisk);
        stream.writeShort(this.numberOfCentralDirOnThisDisk);
        stream.writeShort(this.totalNumberOfCentralDir);
        stream.writeInt(this.sizeOfCentralDir);
        stream.writeInt(this.offsetOfStartOfCentralDir);
        stream.writeShort(this.commentLen);
        if (this.commentLen != 0) {
            stream.write(this.comment);
        }

    }

    public void writeToZip(DataOutputStream stream) throws IOException {
        stream.writeInt(SIGNATURE);
        stream.writeShort(ByteSwapper.swap(this.numberOfDisk));
        stream.writeShort(ByteSwapper.swap(this.startsDisk));
        stream.writeShort(ByteSwapper.swap(this.numberOfCentralDirOnThisDisk));
        stream.writeShort(ByteSwapper.swap(this.totalNumberOfCentralDir));
        stream.writeInt(ByteSwapper.swap(this.sizeOfCentralDir));
        stream.writeInt(ByteSwapper.swap(this.offsetOfStartOfCentralDir));
        stream.writeShort(ByteSwapper.swap(this.commentLen));
        if (this.commentLen != 0) {
            stream.write(this.comment);
        }

    }

    /**
     * buffer must have room for the 22 fixed bytes after clear; the comment is written straight
     * from its array rather than through buffer.
     */
    public void writeToZip(FileChannel channel, ByteBuffer buffer) throws IOException {
        ((Buffer) buffer).clear();
        buffer.putInt(SIGNATURE);
        buffer.putShort(ByteSwapper.swap(this.numberOfDisk));
        buffer.putShort(ByteSwapper.swap(this.startsDisk));
        buffer.putShort(ByteSwapper.swap(this.numberOfCentralDirOnThisDisk));
        buffer.putShort(ByteSwapper.swap(this.totalNumberOfCentralDir));
        buffer.putInt(ByteSwapper.swap(this.sizeOfCentralDir));
        buffer.putInt(ByteSwapper.swap(this.offsetOfStartOfCentralDir));
        buffer.putShort(ByteSwapper.swap(this.commentLen));
        ((Buffer) buffer).flip();
        channel.write(buffer);
        if (this.commentLen != 0) {
            channel.write(ByteBuffer.wrap(this.comment));
        }

    }
}
