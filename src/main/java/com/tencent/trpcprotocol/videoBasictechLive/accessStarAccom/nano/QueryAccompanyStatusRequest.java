/*
 * Holds a single 64-bit uid and converts it to and from the protobuf wire format. Serialization
 * runs computeSerializedSize and then writeTo, and both skip a zero uid. Parsing creates a cleared
 * instance and hands it to mergeFrom, which reads tags until the input ends.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryAccompanyStatusRequest
    extends MessageNano {

    /**
     * Lazily built zero-length array shared by all callers; volatile plus the re-check inside the
     * lock means only one instance is ever stored, even when several threads call emptyArray at
     * once.
     */
    private static volatile QueryAccompanyStatusRequest[] _emptyArray;
    public long uid;

    public QueryAccompanyStatusRequest() {
        clear();
    }

    public static QueryAccompanyStatusRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryAccompanyStatusRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static QueryAccompanyStatusRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryAccompanyStatusRequest(), data);
    }

    public static QueryAccompanyStatusRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
        return new QueryAccompanyStatusRequest().mergeFrom(input);
    }

    public QueryAccompanyStatusRequest clear() {
        uid = 0L;
        // -1 discards any size cached by an earlier serialization, so the next size request
        // recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero uid is the default and is left out. For uid 300 the field costs one tag byte plus
        // two varint bytes, three in all.
        if (uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
        if (uid != 0L) {
            output.writeInt64(1, uid);
        }
        super.writeTo(output);
    }

    @Override
    public QueryAccompanyStatusRequest mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of the input, which ends the parse.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false result marks an end-group tag, which
                    // also ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                case 8: {
                    uid = input.readInt64();
                    break;
                }
            }
        }
    }
}
