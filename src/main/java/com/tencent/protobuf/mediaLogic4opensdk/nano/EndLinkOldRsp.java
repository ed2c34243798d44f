/*
 * Holds a single uint32 result field as a protobuf nano message, with encoding, size computation
 * and a tag-driven parse that skips unknown fields.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EndLinkOldRsp extends MessageNano {
    private static volatile EndLinkOldRsp[] _emptyArray;
    public int result;

    public static EndLinkOldRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EndLinkOldRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public EndLinkOldRsp() {
        clear();
    }

    public EndLinkOldRsp clear() {
        this.result = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Unlike the fields in the other messages here, result is written even when 0, so the
        // output always holds field 1: two bytes (tag 8, value 0) for a zero result.
        output.writeUInt32(1, this.result);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Always counts field 1 to match writeTo; a result from 0 to 127 costs two bytes, and a
        // negative one costs six.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
    }

    public EndLinkOldRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    // Skips unknown fields; a false result (end-group tag) ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // A later tag 8 overwrites an earlier value.
                    this.result = input.readUInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static EndLinkOldRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new EndLinkOldRsp(), data);
    }

    public static EndLinkOldRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EndLinkOldRsp().mergeFrom(input);
    }
}
