/*
 * Carries streamid (field 1), tmplId (field 2) and abnormalExpireTime (field 3, unsigned 64-bit)
 * and converts them to and from protobuf bytes. Empty strings and 0 are never written, and
 * decoding leaves any field not present at its cleared default. The field numbers and wire types
 * are identical to SetTranscodingTemplateReq, so the two messages share one byte layout. parseFrom
 * runs mergeFrom on a fresh instance, because mergeFrom only overwrites the fields it encounters.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TmplInfo extends MessageNano {

    private static volatile TmplInfo[] _emptyArray;
    public long abnormalExpireTime;
    public String streamid;
    public String tmplId;

    /**
     * Hands out one lazily allocated zero-length array, with double-checked locking so concurrent
     * first calls publish a single instance.
     */
    public static TmplInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TmplInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public TmplInfo() {
        clear();
    }

    public TmplInfo clear() {
        streamid = "";
        tmplId = "";
        abnormalExpireTime = 0L;
        // -1 forces the next size query to recompute instead of returning a stale length.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The strings must be non-null; a streamid of "ab" adds 4 bytes: tag, length and two
        // characters.
        if (!this.streamid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.streamid);
        }
        if (!this.tmplId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tmplId);
        }
        // A negative long is treated as a large unsigned value and takes the full 10 varint bytes.
        if (this.abnormalExpireTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.abnormalExpireTime);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Same checks in the same order as computeSerializedSize, keeping the written length equal
        // to the computed one.
        if (!this.streamid.equals("")) {
            output.writeString(1, this.streamid);
        }
        if (!this.tmplId.equals("")) {
            output.writeString(2, this.tmplId);
        }
        if (this.abnormalExpireTime != 0L) {
            output.writeUInt64(3, this.abnormalExpireTime);
        }
        super.writeTo(output);
    }

    public static TmplInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new TmplInfo().mergeFrom(input);
    }

    @Override
    public TmplInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tags combine field number and wire type: 10 = (1 << 3) | 2, 18 = (2 << 3) | 2,
                // 24 = (3 << 3) | 0. Repeated occurrences of a field leave the last value.
                case 10: {
                    this.streamid = input.readString();
                    break;
                }
                case 18: {
                    this.tmplId = input.readString();
                    break;
                }
                case 24: {
                    this.abnormalExpireTime = input.readUInt64();
                    break;
                }
                default: {
                    // Skipped unknown fields are dropped. A false result, as on an end-group tag,
                    // returns with what was parsed.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException rather than a
     * partially filled object.
     */
    public static TmplInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TmplInfo(), data);
    }
}
