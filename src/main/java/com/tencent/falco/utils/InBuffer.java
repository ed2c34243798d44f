package com.tencent.falco.utils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the big-endian binary layout of the backend's pushes: unsigned ints, signed shorts, bytes and
 * fixed-length buffers. Reading past the end throws an EOFException.
 */
public class InBuffer {
    private final DataInputStream in;

    public InBuffer(byte[] data) {
        in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public long readInt() throws IOException {
        return in.readInt() & 0xFFFFFFFFL;
    }

    public short readShort() throws IOException {
        return in.readShort();
    }

    public byte readByte() throws IOException {
        return in.readByte();
    }

    public void readBuffer(byte[] buffer) throws IOException {
        in.readFully(buffer);
    }
}
