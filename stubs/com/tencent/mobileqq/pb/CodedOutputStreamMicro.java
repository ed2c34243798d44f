// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): writes the protobuf wire format through
// protobuf's CodedOutputStream.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

public final class CodedOutputStreamMicro {
    final CodedOutputStream out;

    private CodedOutputStreamMicro(CodedOutputStream out) {
        this.out = out;
    }

    public static CodedOutputStreamMicro newInstance(OutputStream output) {
        return new CodedOutputStreamMicro(CodedOutputStream.newInstance(output));
    }

    public static CodedOutputStreamMicro newInstance(byte[] flatArray) {
        return new CodedOutputStreamMicro(CodedOutputStream.newInstance(flatArray));
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void checkNoSpaceLeft() {
        out.checkNoSpaceLeft();
    }

    /** Writes a nested message: its tag, its length, then its fields. */
    public void writeMessage(int fieldNumber, MessageMicro<?> msg) throws IOException {
        out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(msg.getSerializedSize());
        msg.writeTo(this);
    }

    public static int computeMessageSize(int fieldNumber, MessageMicro<?> msg) {
        int size = msg.getSerializedSize();
        return CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
