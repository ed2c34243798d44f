/*
 * Request message carrying a source code and a user id, written to and read from the protobuf nano
 * wire format. Both fields default to zero and are left off the wire when zero, so a cleared
 * message serializes to no bytes. computeSerializedSize and writeTo share the same checks, and
 * mergeFrom fills fields by tag until the input ends.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LiveHitInfoReq extends MessageNano {

    private static volatile LiveHitInfoReq[] _emptyArray;

    public static LiveHitInfoReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiveHitInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Field 1, a uint32 held in a Java int; values above 2147483647 read back negative.
     */
    public int src;
    /**
     * Field 2, a uint64 held in a long; values above Long.MAX_VALUE appear negative.
     */
    public long uid;

    public LiveHitInfoReq() {
        clear();
    }

    /**
     * Setting cachedSize to -1 forces the next size request to recompute.
     */
    public LiveHitInfoReq clear() {
        src = 0;
        uid = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.src != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, this.src);
        }
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(2, this.uid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.src != 0) {
            output.writeUInt32(1, this.src);
        }
        if (this.uid != 0L) {
            output.writeUInt64(2, this.uid);
        }
        super.writeTo(output);
    }

    @Override
    public LiveHitInfoReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Tag 8 is field 1 and tag 16 is field 2, both varints. A repeated tag overwrites the
        // earlier value, and unknown tags are skipped.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.src = input.readUInt32();
                    break;
                }
                case 16: {
                    this.uid = input.readUInt64();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LiveHitInfoReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiveHitInfoReq(), data);
    }

    public static LiveHitInfoReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new LiveHitInfoReq().mergeFrom(input);
    }
}
