// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): an immutable byte string, held by protobuf's ByteString.
package com.tencent.mobileqq.pb;

import com.google.protobuf.ByteString;

public final class ByteStringMicro {
    public static final ByteStringMicro EMPTY = new ByteStringMicro(ByteString.EMPTY);

    final ByteString bytes;

    ByteStringMicro(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteStringMicro copyFrom(byte[] data) {
        return new ByteStringMicro(ByteString.copyFrom(data));
    }

    public static ByteStringMicro copyFrom(byte[] data, int offset, int size) {
        return new ByteStringMicro(ByteString.copyFrom(data, offset, size));
    }

    public static ByteStringMicro copyFromUtf8(String text) {
        return new ByteStringMicro(ByteString.copyFromUtf8(text));
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    public String toStringUtf8() {
        return bytes.toStringUtf8();
    }

    public int size() {
        return bytes.size();
    }

    public boolean isEmpty() {
        return bytes.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteStringMicro && bytes.equals(((ByteStringMicro) o).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
