/*
 * Encodes and decodes the two-field stop request: programId as field 1, a string, and type as
 * field 2, an unsigned 32-bit varint. Default values are left out on the wire, and writeTo and
 * computeSerializedSize apply the same checks so the computed size matches the bytes written.
 * Decoding goes through mergeFrom, which the parseFrom helpers call on a new instance.
 */
package com.tencent.ilivesdk.startliveservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The stop request (command 1505/8).
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class ShutLiveReq extends MessageNano {
    /**
     * Shared empty array, created lazily once; the inner null check runs under the runtime's lock
     * so that only one array is published.
     */
    private static volatile ShutLiveReq[] _emptyArray;
    public String programId;
    public int type;

    public static ShutLiveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ShutLiveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShutLiveReq() {
        clear();
    }

    /**
     * Restores the defaults and sets cachedSize to -1, so a stale size is never reused after the
     * fields change.
     */
    public ShutLiveReq clear() {
        programId = "";
        type = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // programId must not be null when writing or sizing, since equals is called on it.
        if (!this.programId.equals("")) {
            output.writeString(1, programId);
        }
        // A Java int is written as unsigned 32 bits, so a negative type costs a five-byte varint.
        // For example, programId "ab" with type 8 encodes as 0x0A 0x02 'a' 'b' 0x10 0x08, six
        // bytes in all.
        if (this.type != 0) {
            output.writeUInt32(2, type);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, programId);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, type);
        }
        return size;
    }

    @Override
    public ShutLiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited (1 << 3 | 2).
                case 10:
                    programId = input.readString();
                    break;
                // Tag 16 is field 2 as a varint (2 << 3 | 0); readUInt32 returns the raw 32 bits,
                // so a value written from a negative int reads back unchanged.
                case 16:
                    type = input.readUInt32();
                    break;
                // Any other tag is skipped; a false result from parseUnknownField means an
                // end-group tag, which ends the message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ShutLiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ShutLiveReq(), data);
    }

    public static ShutLiveReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ShutLiveReq().mergeFrom(input);
    }
}
