/*
 * Holds a request carrying a user id, a text, a video type code and a program id, and converts it
 * to and from the protocol buffer nano wire format. The constructor calls clear() so every field
 * starts at its default, and mergeFrom reads tagged fields into that state. writeTo and
 * computeSerializedSize emit the same fields and must agree byte for byte.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LiveTopicToCheckReq extends MessageNano {
    /**
     * Zero-length array handed to every caller of emptyArray, created lazily under the library's
     * init lock; volatile lets the unlocked first check see the fully built array.
     */
    private static volatile LiveTopicToCheckReq[] _emptyArray;
    public String programId;
    public String text;
    public long uid;
    public int videoType;

    public static LiveTopicToCheckReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiveTopicToCheckReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiveTopicToCheckReq() {
        clear();
    }

    public static LiveTopicToCheckReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiveTopicToCheckReq(), data);
    }

    public static LiveTopicToCheckReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LiveTopicToCheckReq().mergeFrom(input);
    }

    public LiveTopicToCheckReq clear() {
        this.uid = 0;
        this.text = "";
        this.videoType = 0;
        this.programId = "";
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // uid and text are written even when zero or empty, unlike fields 3 and 4; e.g. uid 0 and
        // text "" still cost 2 bytes each, one tag byte plus one value or length byte.
        output.writeUInt64(1, this.uid);
        output.writeString(2, this.text);
        if (this.videoType != 0) {
            output.writeUInt32(3, this.videoType);
        }
        if (!this.programId.equals("")) {
            output.writeString(4, this.programId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Must count exactly the fields writeTo emits, including the unconditional uid and text.
        int size = (super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uid)) + CodedOutputByteBufferNano.computeStringSize(2, this.text);
        if (this.videoType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.videoType);
        }
        if (this.programId.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(4, this.programId);
    }

    public LiveTopicToCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // varint, 18 field 2 length-delimited, 24 field 3 varint, 34 field 4 length-delimited.
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 18) {
                this.text = input.readString();
            } else if (tag == 24) {
                this.videoType = input.readUInt32();
            } else if (tag == 34) {
                this.programId = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
