/*
 * Encodes and decodes a two-field nano message. writeTo and computeSerializedSize skip any field
 * equal to its default (0, or the empty string), and mergeFrom reads tags until the input ends,
 * skipping unknown ones. The constructor calls clear, so every new instance starts at the defaults
 * with no cached size.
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
 * The prepare request of the anchor's start page (command 1505/1): room type and device.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class PrepareReq extends MessageNano {
    /**
     * A shared zero-length array, created once using double-checked locking on the nano library's
     * lock; volatile makes the published array visible to other threads.
     */
    private static volatile PrepareReq[] _emptyArray;
    public int roomType;
    public String machine;

    public static PrepareReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PrepareReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PrepareReq() {
        clear();
    }

    public PrepareReq clear() {
        roomType = 0;
        // Starts as the empty string rather than null, because writeTo and computeSerializedSize
        // call equals on it; a null here makes both throw.
        machine = "";
        // -1 marks the serialized size as not yet computed, so it is worked out again after a
        // clear.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Example: roomType 3 with an empty machine writes only tag 8 followed by varint 3, two
        // bytes in all, which matches computeSerializedSize.
        if (this.roomType != 0) {
            output.writeUInt32(1, roomType);
        }
        if (!this.machine.equals("")) {
            output.writeString(2, machine);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, roomType);
        }
        if (!this.machine.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, machine);
        }
        return size;
    }

    @Override
    public PrepareReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has ended, so the loop returns the message as read so far;
                // a field seen twice keeps its last value.
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 18 is field 2 as length-delimited
                // (2 << 3 | 2).
                case 8:
                    roomType = input.readUInt32();
                    break;
                case 18:
                    machine = input.readString();
                    break;
                default:
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which also stops reading.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static PrepareReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PrepareReq(), data);
    }

    public static PrepareReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PrepareReq().mergeFrom(input);
    }
}
