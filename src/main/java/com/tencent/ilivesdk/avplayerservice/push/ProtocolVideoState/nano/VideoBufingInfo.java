/*
 * Pairs a 64-bit uin (field 1) with a 32-bit videoChanel (field 2) as a protobuf nano message.
 * Both fields are always written and always counted, zero or not, which keeps writeTo and
 * computeSerializedSize in step. parseFrom builds a cleared instance and fills it through
 * mergeFrom, where the last value read for a field replaces earlier ones.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoBufingInfo extends MessageNano {
    /**
     * Lazily created zero-length array shared by all callers; volatile so the double-checked
     * creation in emptyArray publishes it fully.
     */
    private static volatile VideoBufingInfo[] _emptyArray;
    public long uin;
    public int videoChanel;

    public static VideoBufingInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoBufingInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static VideoBufingInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoBufingInfo(), data);
    }

    public static VideoBufingInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoBufingInfo().mergeFrom(input);
    }

    public VideoBufingInfo() {
        clear();
    }

    public VideoBufingInfo clear() {
        this.uin = 0;
        this.videoChanel = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Example: uin 1 and videoChanel 0 give 2 + 2 = 4 bytes, since each small varint takes one
        // byte after its one-byte tag.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt32Size(2, this.videoChanel);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt64(1, this.uin);
        output.writeUInt32(2, this.videoChanel);
        super.writeTo(output);
    }

    @Override
    public VideoBufingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 and 16 is field 2, both varints. Other tags go to parseUnknownField,
            // which returns false on an end-group tag and so ends the merge.
            if (tag != 8) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.videoChanel = input.readUInt32();
                }
            } else {
                this.uin = input.readUInt64();
            }
        }
    }
}
