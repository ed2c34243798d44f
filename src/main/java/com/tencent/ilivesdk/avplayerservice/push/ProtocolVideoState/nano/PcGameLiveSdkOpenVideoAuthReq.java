/*
 * Protocol-buffer nano message with only a 64-bit uin (field 1) and a 32-bit gameid (field 2),
 * both always encoded; parseFrom builds a cleared instance and mergeFrom fills it.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PcGameLiveSdkOpenVideoAuthReq extends MessageNano {
    private static volatile PcGameLiveSdkOpenVideoAuthReq[] _emptyArray;
    public int gameid;
    public long uin;

    public PcGameLiveSdkOpenVideoAuthReq() {
        this.clear();
    }

    /**
     * Lazily builds one shared zero-length array under the library lock, rechecking for null
     * inside it.
     */
    public static PcGameLiveSdkOpenVideoAuthReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PcGameLiveSdkOpenVideoAuthReq[0];
                }
            }
        }

        return _emptyArray;
    }

    public static PcGameLiveSdkOpenVideoAuthReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PcGameLiveSdkOpenVideoAuthReq(), data);
    }

    /**
     * Zeroes both fields and marks the cached size unknown with -1.
     */
    public PcGameLiveSdkOpenVideoAuthReq clear() {
        this.uin = 0L;
        this.gameid = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Both fields are counted even when zero, so a default message is 4 bytes; a gameid of 200
     * needs two varint bytes, making 5.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.gameid);
        return size;
    }

    /**
     * Writes uin then gameid, then any base-class output.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt64(1, this.uin);
        output.writeUInt32(2, this.gameid);
        super.writeTo(output);
    }

    public static PcGameLiveSdkOpenVideoAuthReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new PcGameLiveSdkOpenVideoAuthReq()).mergeFrom(input);
    }

    /**
     * Tag 8 is field 1 as varint, 16 is field 2; tag 0 ends reading, and missing fields keep their
     * prior values.
     */
    public PcGameLiveSdkOpenVideoAuthReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.uin = input.readUInt64();
                    break;
                case 16:
                    this.gameid = input.readUInt32();
                    break;
                default:
                    // Other fields are skipped; an end-group tag stops the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
