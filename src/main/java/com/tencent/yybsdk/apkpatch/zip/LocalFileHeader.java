/*
 * Models a ZIP local file header with every fixed field plus the name and extra field, read from a
 * patch stream or a zip stream. Static helpers write a data descriptor built from a central
 * header. Multi-byte fields are swapped from little-endian on every read.
 */
package com.tencent.yybsdk.apkpatch.zip;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class LocalFileHeader {
    public static final int SIGNATURE = 1347093252;
    /**
     * 30 bytes of fixed fields, signature included, before the name and extra field.
     */
    public static final int MINISIZE = 30;
    /**
     * Same value as DataDescriptor.SIGNATURE, written without swapping.
     */
    public static final int DATA_DESCRIPTOR_SIGNATURE = 1347094280;
    public short miniVersion;
    public short generalBitFlag;
    public short compressionMethod;
    public short lastModificationTime;
    public short lastModificationDate;
    public int crc32;
    public int compressedSize;
    public int uncompressedSize;
    public short fileNameLen;
    public short extraFieldLen;
    public byte[] fileName;
    public byte[] extraField;
    /**
     * One 512-byte heap buffer held statically, so every user of the class shares it.
     */
    public static ByteBuffer byteBuffer = ByteBuffer.allocate(512);

    /**
     * Writes nothing unless general purpose flag bit 3 (value 8) is set. Otherwise it writes 16
     * bytes: the signature, then the CRC and the compressed and uncompressed sizes from the
     * central header.
     */
    public static void writeDataDescriptor(CentralDirFileHeader header, DataOutputStream stream) throws IOException {
        if ((header.generalBitFlag & 8) == 8) {
            stream.writeInt(DATA_DESCRIPTOR_SIGNATURE);
            stream.writeInt(ByteSwapper.swap(header.crc32));
            stream.writeInt(ByteSwapper.swap(header.compressedSize));
            stream.writeInt(ByteSwapper.swap(header.uncompressedSize));
        }

    }

    /**
     * Same output through buffer, which is cleared in either case and must hold at least 16 bytes.
     */
    public static void writeDataDescriptor(CentralDirFileHeader header, FileChannel channel, ByteBuffer buffer) throws IOException {
        ((Buffer) buffer).clear();
        if ((header.generalBitFlag & 8) == 8) {
            buffer.putInt(DATA_DESCRIPTOR_SIGNATURE);
            buffer.putInt(ByteSwapper.swap(header.crc32));
            buffer.putInt(ByteSwapper.swap(header.compressedSize));
            buffer.putInt(ByteSwapper.swap(header.uncompressedSize));
            ((Buffer) buffer).flip();
            channel.write(buffer);
        }

    }

    public void dump() {
    }

    /**
     * Expects the stream at the signature, which is read and discarded without a check.
     */
    public void readFromPatch(DataInputStream stream) throws IOException {
        stream.readInt();
        this.miniVersion = ByteSwapper.swap(stream.readShort());
        this.generalBitFlag = ByteSwapper.swap(stream.readShort());
        this.compressionMethod = ByteSwapper.swap(stream.readShort());
        this.lastModificationTime = ByteSwapper.swap(stream.readShort());
        this.lastModificationDate = ByteSwapper.swap(stream.readShort());
        this.crc32 = ByteSwapper.swap(stream.readInt());
        this.compressedSize = ByteSwapper.swap(stream.readInt());
        this.uncompressedSize = ByteSwapper.swap(stream.readInt());
        this.fileNameLen = ByteSwapper.swap(stream.readShort());
        this.extraFieldLen = ByteSwapper.swap(stream.readShort());
        // Masking to unsigned keeps array sizes positive for lengths above 32767.
        this.fileName = new byte[this.fileNameLen & 0xFFFF];
        this.extraField = new byte[this.extraFieldLen & 0xFFFF];
        stream.readFully(this.fileName, 0, this.fileName.length);
        stream.readFully(this.extraField, 0, this.extraField.length);
    }

    /**
     * Unlike readFromPatch, no signature is read, so the caller must already have consumed those 4
     * bytes.
     */
    public void readFromZip(DataInputStream stream) throws IOException {
        this.miniVersion = ByteSwapper.swap(stream.readShort());
        this.generalBitFlag = ByteSwapper.swap(stream.readShort());
        this.compressionMethod = ByteSwapper.swap(stream.readShort());
        this.lastModificationTime = ByteSwapper.swap(stream.readShort());
        this.lastModificationDate = ByteSwapper.swap(stream.readShort());
        this.crc32 = ByteSwapper.swap(stream.readInt());
        this.compressedSize = ByteSwapper.swap(stream.readInt());
        this.uncompressedSize = ByteSwapper.swap(stream.readInt());
        this.fileNameLen = ByteSwapper.swap(stream.readShort());
        this.extraFieldLen = ByteSwapper.swap(stream.readShort());
        this.fileName = new byte[this.fileNameLen & 0xFFFF];
        this.extraField = new byte[this.extraFieldLen & 0xFFFF];
        stream.readFully(this.fileName, 0, this.fileName.length);
        stream.readFully(this.extraField, 0, this.extraField.length);
    }
}
