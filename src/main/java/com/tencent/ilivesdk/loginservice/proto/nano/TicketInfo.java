/*
 * Holds an auth key string and its expiry value as a two-field protobuf message, serialized and
 * parsed with the nano runtime. Fields left at their defaults (empty string, zero) are omitted by
 * both computeSerializedSize and writeTo. mergeFrom restores fields from tags until the input ends
 * and skips any field it does not know.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TicketInfo
        extends MessageNano {
    private static volatile TicketInfo[] _emptyArray;
    public String authKey;
    /**
     * Carried as a uint32 varint, so a wire value above Integer.MAX_VALUE comes back negative in
     * this Java int.
     */
    public int authKeyExpireTime;

    public TicketInfo() {
        this.clear();
    }

    public static TicketInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TicketInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public static TicketInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (TicketInfo) MessageNano.mergeFrom(new TicketInfo(), data);
    }

    public TicketInfo clear() {
        this.authKey = "";
        this.authKeyExpireTime = 0;
        // Setting cachedSize to -1 forces the next size query to recompute.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.authKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.authKey);
        }

        if (this.authKeyExpireTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.authKeyExpireTime);
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.authKey.equals("")) {
            output.writeString(1, this.authKey);
        }

        if (this.authKeyExpireTime != 0) {
            output.writeUInt32(2, this.authKeyExpireTime);
        }

        super.writeTo(output);
    }

    public static TicketInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new TicketInfo()).mergeFrom(input);
    }

    /**
     * Tag 10 is field 1 length-delimited (1<<3|2), and tag 16 is field 2 varint (2<<3|0). Tag 0
     * marks the end of input.
     */
    public TicketInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.authKey = input.readString();
                    break;
                case 16:
                    this.authKeyExpireTime = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped and discarded. False comes back only for an
                    // end-group tag, which ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
