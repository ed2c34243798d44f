/*
 * Carries one uid and one picture URL string and converts them to and from the protobuf nano wire
 * format. DeletePhotoReq uses it as the element of its repeated field. Unlike the other messages
 * here, both fields are always sized and written, even at their defaults.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeletePhoto extends MessageNano {
    private static volatile DeletePhoto[] _emptyArray;
    public long uid;
    public String picUrl;

    public static DeletePhoto[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeletePhoto[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeletePhoto() {
        clear();
    }

    public DeletePhoto clear() {
        this.uid = 0L;
        // picUrl must stay non-null, because computeSerializedSize and writeTo use it without a
        // null check.
        this.picUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Both fields count even at their defaults. Example: uid 0 and an empty picUrl cost 2
        // bytes each (a tag plus a zero varint, and a tag plus a zero length), 4 in all.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uid) + CodedOutputByteBufferNano.computeStringSize(2, this.picUrl);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt64(1, this.uid);
        output.writeString(2, this.picUrl);
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public DeletePhoto mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Tag 8 is field 1 as a varint. uid is unsigned on the wire, so values above
                // Long.MAX_VALUE come back negative.
                this.uid = input.readUInt64();
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited.
                this.picUrl = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DeletePhoto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeletePhoto(), data);
    }

    public static DeletePhoto parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeletePhoto().mergeFrom(input);
    }
}
