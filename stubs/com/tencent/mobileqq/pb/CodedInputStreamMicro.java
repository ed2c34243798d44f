// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): reads the protobuf wire format through
// protobuf's CodedInputStream.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class CodedInputStreamMicro {
    private final CodedInputStream in;
    private int lastTag;

    private CodedInputStreamMicro(CodedInputStream in) {
        this.in = in;
    }

    public static CodedInputStreamMicro newInstance(byte[] data) {
        return new CodedInputStreamMicro(CodedInputStream.newInstance(data));
    }

    public static CodedInputStreamMicro newInstance(byte[] data, int offset, int length) {
        return new CodedInputStreamMicro(CodedInputStream.newInstance(data, offset, length));
    }

    /** The next tag, or 0 at the end of the input (or of the current length limit). */
    public int readTag() throws IOException {
        lastTag = in.readTag();
        return lastTag;
    }

    int getLastTag() {
        return lastTag;
    }

    public boolean isAtEnd() throws IOException {
        return in.isAtEnd();
    }

    public boolean skipField(int tag) throws IOException {
        return in.skipField(tag);
    }

    public int readRawVarint32() throws IOException {
        return in.readRawVarint32();
    }

    public int pushLimit(int byteLimit) throws IOException {
        return in.pushLimit(byteLimit);
    }

    public void popLimit(int oldLimit) {
        in.popLimit(oldLimit);
    }

    public boolean readBool() throws IOException {
        return in.readBool();
    }

    public int readInt32() throws IOException {
        return in.readInt32();
    }

    public int readUInt32() throws IOException {
        return in.readUInt32();
    }

    public int readEnum() throws IOException {
        return in.readEnum();
    }

    public long readInt64() throws IOException {
        return in.readInt64();
    }

    public long readUInt64() throws IOException {
        return in.readUInt64();
    }

    public double readDouble() throws IOException {
        return in.readDouble();
    }

    public String readString() throws IOException {
        return in.readString();
    }

    public ByteStringMicro readBytes() throws IOException {
        return new ByteStringMicro(in.readBytes());
    }

    /** Reads a length-delimited message into msg. */
    public void readMessage(MessageMicro<?> msg) throws IOException {
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        msg.mergeFrom(this);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
    }

    static boolean isLengthDelimited(int tag) {
        return WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED;
    }
}
