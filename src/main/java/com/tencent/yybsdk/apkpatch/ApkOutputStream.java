/*
 * Writes ZIP local file headers, data descriptors and raw data to a file opened read-write,
 * staging writes in an 8192-byte buffer that force() sends to the file channel. The position field
 * counts bytes already sent, and getPosition adds the bytes still buffered to give the offset of
 * the next byte. Each write flushes first when the buffer lacks room. Items too big even for the
 * emptied buffer then go straight to the channel, so bytes keep their call order.
 */
package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.zip.ByteSwapper;
import com.tencent.yybsdk.apkpatch.zip.DataDescriptor;
import com.tencent.yybsdk.apkpatch.zip.LocalFileHeader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ApkOutputStream extends RandomAccessFile {
    private ByteBuffer buffer = ByteBuffer.allocate(8192);
    private FileChannel mFileChannel;
    private int position = 0;

    public ApkOutputStream(String name) throws FileNotFoundException {
        super(name, "rw");
        this.mFileChannel = getChannel();
    }

    /**
     * Adds the count the channel reports writing, whereas force adds the buffered length.
     */
    private synchronized void directWriteBufferToFileChannel(ByteBuffer writeBuffer) throws IOException {
        this.position += this.mFileChannel.write(writeBuffer);
    }

    /**
     * Must run before anything touches the channel directly, or buffered bytes would land after
     * later ones.
     */
    public synchronized void force() throws IOException {
        if (this.buffer.position() > 0) {
            this.position += this.buffer.position();
            this.buffer.flip();
            this.mFileChannel.write(this.buffer);
            this.buffer.clear();
        }
    }

    public synchronized int getPosition() {
        return this.position + this.buffer.position();
    }

    /**
     * Moves the channel and sets the counter together so getPosition stays a file offset:
     * initPosition(100) followed by a 30-byte header gives 130.
     */
    public synchronized void initPosition(int pos) throws IOException {
        this.mFileChannel.position((long) pos);
        this.position = pos;
    }

    public synchronized void writeDataDesV2(DataDescriptor dd) throws IOException {
        // Four 4-byte ints make the 16-byte descriptor.
        if (this.buffer.remaining() < 16) {
            force();
        }
        this.buffer.putInt(dd.signature);
        this.buffer.putInt(ByteSwapper.swap(dd.crc32));
        this.buffer.putInt(ByteSwapper.swap(dd.compressedSize));
        this.buffer.putInt(ByteSwapper.swap(dd.uncompressedSize));
    }

    public synchronized void writeLFHV2(LocalFileHeader header) throws IOException {
        // The fixed part is 30 bytes: the 4-byte signature, five shorts, three ints and two
        // shorts.
        if (this.buffer.remaining() < 30) {
            force();
        }
        // local file header signature "PK\3\4"
        this.buffer.putInt(1347093252);
        this.buffer.putShort(ByteSwapper.swap(header.miniVersion));
        this.buffer.putShort(ByteSwapper.swap(header.generalBitFlag));
        this.buffer.putShort(ByteSwapper.swap(header.compressionMethod));
        this.buffer.putShort(ByteSwapper.swap(header.lastModificationTime));
        this.buffer.putShort(ByteSwapper.swap(header.lastModificationDate));
        this.buffer.putInt(ByteSwapper.swap(header.crc32));
        this.buffer.putInt(ByteSwapper.swap(header.compressedSize));
        this.buffer.putInt(ByteSwapper.swap(header.uncompressedSize));
        this.buffer.putShort(ByteSwapper.swap(header.fileNameLen));
        this.buffer.putShort(ByteSwapper.swap(header.extraFieldLen));
        if (header.fileNameLen > 0) {
            if (this.buffer.remaining() < header.fileNameLen) {
                force();
            }
            // After a flush the buffer is empty, so this holds only for a name longer than 8192
            // bytes, which is written directly.
            if (this.buffer.remaining() < header.fileNameLen) {
                directWriteBufferToFileChannel(ByteBuffer.wrap(header.fileName));
            } else {
                this.buffer.put(header.fileName);
            }
        }
        if (header.extraFieldLen > 0) {
            if (this.buffer.remaining() < header.extraFieldLen) {
                force();
            }
            if (this.buffer.remaining() < header.extraFieldLen) {
                directWriteBufferToFileChannel(ByteBuffer.wrap(header.extraField));
            } else {
                this.buffer.put(header.extraField);
            }
        }
    }

    @Override
    public synchronized int skipBytes(int n) throws IOException {
        // Flushing first keeps buffered bytes before the gap; the skipped region is not written,
        // and n is returned as given.
        force();
        this.mFileChannel.position(this.mFileChannel.position() + ((long) n));
        this.position += n;
        return n;
    }

    public synchronized void writeData(ByteBuffer data) throws IOException {
        if (this.buffer.remaining() < data.remaining()) {
            force();
        }
        // Data still larger than the emptied buffer is written to the channel directly, consuming
        // it from data.
        if (this.buffer.remaining() < data.remaining()) {
            directWriteBufferToFileChannel(data);
        } else {
            this.buffer.put(data);
        }
    }
}
