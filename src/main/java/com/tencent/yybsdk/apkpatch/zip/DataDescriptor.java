/*
 * Models the data descriptor that may follow an entry's data: it writes the 16-byte form from a
 * LocalFileHeader and reads either the 32-bit or the 64-bit size form from a patch stream.
 */
package com.tencent.yybsdk.apkpatch.zip;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DataDescriptor {
    public static final int SIGNATURE = 1347094280;
    public static final int MINISIZE = 16;
    public int signature;
    public int crc32;
    public int compressedSize;
    public int uncompressedSize;
    public long compressedSize64;
    public long uncompressedSize64;
    public boolean isZip64 = false;

    /**
     * Writes exactly MINISIZE bytes: the unswapped signature, then the CRC and both sizes swapped
     * to little-endian.
     */
    public static void writeToZip(LocalFileHeader header, DataOutputStream stream) throws IOException {
        stream.writeInt(SIGNATURE);
        stream.writeInt(ByteSwapper.swap(header.crc32));
        stream.writeInt(ByteSwapper.swap(header.compressedSize));
        stream.writeInt(ByteSwapper.swap(header.uncompressedSize));
    }

    /**
     * isZip64 must be set before the call; it selects 4-byte or 8-byte sizes, 16 or 24 bytes in
     * all. The signature is stored but not checked.
     */
    public void readFromPatch(DataInputStream stream) throws IOException {
        this.signature = stream.readInt();
        this.crc32 = ByteSwapper.swap(stream.readInt());
        if (!this.isZip64) {
            this.compressedSize = ByteSwapper.swap(stream.readInt());
            this.uncompressedSize = ByteSwapper.swap(stream.readInt());
        } else {
            this.compressedSize64 = ByteSwapper.swap(stream.readLong());
            this.uncompressedSize64 = ByteSwapper.swap(stream.readLong());
        }

    }
}
