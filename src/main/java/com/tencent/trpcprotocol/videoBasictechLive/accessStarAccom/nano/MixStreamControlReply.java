/*
 * Carries a result code and an error message as fields 1 and 2 of the nano wire format, with the
 * usual clear, size, write and merge cycle. A zero code and an empty message are both left off the
 * wire. So a reply holding only those values serializes to no bytes and parses back to the same
 * defaults.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MixStreamControlReply extends MessageNano {
    private static volatile MixStreamControlReply[] _emptyArray;
    public int code;
    public String errmsg;

    public static MixStreamControlReply[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MixStreamControlReply[0];
                }
            }
        }
        return _emptyArray;
    }

    public MixStreamControlReply() {
        clear();
    }

    public MixStreamControlReply clear() {
        this.code = 0;
        this.errmsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Int32 values use varint encoding; a negative code is sign-extended and so takes ten
        // bytes plus the tag.
        int code = this.code;
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        // errmsg must be non-null here because equals is called on it; clear sets it to the empty
        // string.
        return !this.errmsg.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.errmsg) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int code = this.code;
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        super.writeTo(output);
    }

    @Override
    public MixStreamControlReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint, and 18 is field 2 as length-delimited text decoded
                // by readString.
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag != 18) {
                    // Other tags are skipped; a false result from the library ends the merge
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.errmsg = input.readString();
                }
            } else {
                return this;
            }
        }
    }

    public static MixStreamControlReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MixStreamControlReply(), data);
    }

    public static MixStreamControlReply parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MixStreamControlReply().mergeFrom(input);
    }
}
