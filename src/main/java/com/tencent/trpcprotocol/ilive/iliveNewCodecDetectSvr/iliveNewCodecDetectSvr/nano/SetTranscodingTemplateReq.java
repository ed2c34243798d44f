/*
 * Encodes and decodes three protobuf fields: streamid (field 1, string), tmplId (field 2, string)
 * and abnormalExpireDuration (field 3, unsigned 64-bit varint). Fields holding their defaults, an
 * empty string or 0, are left out of the output, so a decoded message cannot tell an absent field
 * from an empty or zero one. The wire layout matches TmplInfo field for field, so bytes written by
 * either class parse as the other. mergeFrom only overwrites fields present in the input, which is
 * why parseFrom starts from a new cleared instance.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetTranscodingTemplateReq extends MessageNano {

    private static volatile SetTranscodingTemplateReq[] _emptyArray;
    public long abnormalExpireDuration;
    public String streamid;
    public String tmplId;

    /**
     * Lazily builds one shared zero-length array, using double-checked locking on a volatile field
     * so every caller gets the same instance.
     */
    public static SetTranscodingTemplateReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetTranscodingTemplateReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetTranscodingTemplateReq() {
        clear();
    }

    public SetTranscodingTemplateReq clear() {
        streamid = "";
        tmplId = "";
        abnormalExpireDuration = 0L;
        // Resets the cached size so a later size query does not report the length of earlier
        // contents.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Both strings must be non-null because equals is called on them. Size is tag plus length
        // prefix plus UTF-8 bytes, so a non-ASCII streamid costs more than its char count.
        if (!this.streamid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.streamid);
        }
        if (!this.tmplId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tmplId);
        }
        // Java long is signed, so a value with the top bit set counts as a 10-byte varint. 300
        // takes 2 bytes, making field 3 cost 3 bytes with its tag.
        if (this.abnormalExpireDuration != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.abnormalExpireDuration);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Writes the same fields under the same conditions and in the same order as
        // computeSerializedSize, so the length a parent message prefixes stays correct.
        if (!this.streamid.equals("")) {
            output.writeString(1, this.streamid);
        }
        if (!this.tmplId.equals("")) {
            output.writeString(2, this.tmplId);
        }
        if (this.abnormalExpireDuration != 0L) {
            output.writeUInt64(3, this.abnormalExpireDuration);
        }
        super.writeTo(output);
    }

    public static SetTranscodingTemplateReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new SetTranscodingTemplateReq().mergeFrom(input);
    }

    @Override
    public SetTranscodingTemplateReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    this.streamid = input.readString();
                    break;
                }
                case 18: {
                    this.tmplId = input.readString();
                    break;
                }
                // Tag 24 is field 3 as a varint, (3 << 3) | 0 = 24. readUInt64 returns the raw 64
                // bits, so values above Long.MAX_VALUE arrive as negative longs.
                case 24: {
                    this.abnormalExpireDuration = input.readUInt64();
                    break;
                }
                default: {
                    // A false return from parseUnknownField, as on an end-group tag, stops parsing
                    // and keeps the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static SetTranscodingTemplateReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetTranscodingTemplateReq(), data);
    }
}
