/*
 * Holds a decoded push-URL response and converts it to and from protocol buffer bytes. The
 * constructor calls clear() to set defaults. computeSerializedSize() and writeTo() must visit the
 * same fields under the same conditions, or the counted size will not match the bytes written.
 * mergeFrom() reads tags until input ends and assigns each known field. Field 1 is written
 * unconditionally, strings only when non-empty, and field 5 only when non-zero.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRtmpPushUrlRsp extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray(); volatile so the double-checked
     * lazy initialisation publishes it fully to other threads.
     */
    private static volatile GetRtmpPushUrlRsp[] _emptyArray;
    public int expireTs;
    public int result;
    public String rtmpUrl;
    public String serverPart;
    public String streamParam;

    public GetRtmpPushUrlRsp() {
        clear();
    }

    public static GetRtmpPushUrlRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetRtmpPushUrlRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Field 1 is counted unconditionally, so a result of 0 still costs its tag plus one byte,
        // and a negative result is encoded as a ten-byte varint.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        // The string fields are compared with equals, so none may be null; clear() puts "" in
        // each, and an empty string is left off the wire entirely.
        if (!this.rtmpUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.rtmpUrl);
        }
        if (!this.serverPart.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.serverPart);
        }
        if (!this.streamParam.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.streamParam);
        }
        int expireTs = this.expireTs;
        // expireTs is sized as unsigned, so a negative int is treated as a value above 2^31 and
        // takes five varint bytes; zero is omitted.
        return expireTs != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(5, expireTs) : computeSerializedSize;
    }

    public GetRtmpPushUrlRsp clear() {
        this.result = 0;
        this.rtmpUrl = "";
        this.serverPart = "";
        this.streamParam = "";
        this.expireTs = 0;
        // -1 marks the cached serialized size as stale, so the next getCachedSize() recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.result);
        if (!this.rtmpUrl.equals("")) {
            output.writeString(2, this.rtmpUrl);
        }
        if (!this.serverPart.equals("")) {
            output.writeString(3, this.serverPart);
        }
        if (!this.streamParam.equals("")) {
            output.writeString(4, this.streamParam);
        }
        int expireTs = this.expireTs;
        if (expireTs != 0) {
            output.writeUInt32(5, expireTs);
        }
        super.writeTo(output);
    }

    public static GetRtmpPushUrlRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRtmpPushUrlRsp(), data);
    }

    public static GetRtmpPushUrlRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetRtmpPushUrlRsp().mergeFrom(input);
    }

    @Override
    public GetRtmpPushUrlRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 varint, 18, 26 and 34 are fields 2 to 4 length-delimited, and 40 is field 5
            // varint; 0 means the input is exhausted, and the last value read for a field wins.
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.result = input.readInt32();
            } else if (readTag == 18) {
                this.rtmpUrl = input.readString();
            } else if (readTag == 26) {
                this.serverPart = input.readString();
            } else if (readTag == 34) {
                this.streamParam = input.readString();
            } else if (readTag == 40) {
                this.expireTs = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }
}
