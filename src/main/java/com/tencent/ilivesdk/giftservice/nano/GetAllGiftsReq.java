/*
 * Holds the gift list request's three scalar fields and turns them into protobuf bytes and back
 * with the nano runtime. clear resets each field to zero. writeTo and computeSerializedSize both
 * skip zero fields, so the two must list the same fields with the same numbers. GiftService sets
 * the fields and calls MessageNano.toByteArray, which sizes the message through
 * computeSerializedSize before it calls writeTo.
 */
package com.tencent.ilivesdk.giftservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The gift list request of a room: its id and type, and how the gifts are sorted.
 *
 * Written in the nano generator's form for the gift service; the tree holds no such message, so it and its
 * field numbers are this file's own.
 */
public final class GetAllGiftsReq extends MessageNano {
    /**
     * A shared zero-length array, created once under the nano lazy-init lock; volatile lets the
     * double-checked test see it after it is published.
     */
    private static volatile GetAllGiftsReq[] _emptyArray;
    public long roomId;
    public int roomType;
    public int sortType;

    public static GetAllGiftsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetAllGiftsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAllGiftsReq() {
        clear();
    }

    public GetAllGiftsReq clear() {
        roomId = 0L;
        roomType = 0;
        sortType = 0;
        // -1 marks the size as not yet computed, so the next getSerializedSize runs
        // computeSerializedSize again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the wire default, so a room id of 0 writes nothing and reads back as 0 after
        // clear.
        if (this.roomId != 0L) {
            output.writeUInt64(1, roomId);
        }
        if (this.roomType != 0) {
            output.writeUInt32(2, roomType);
        }
        if (this.sortType != 0) {
            output.writeUInt32(3, sortType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        if (this.roomType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, roomType);
        }
        if (this.sortType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, sortType);
        }
        return size;
    }

    @Override
    public GetAllGiftsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as a
            // varint, 16 is field 2 and 24 is field 3. A tag of 0 means the input has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    roomId = input.readUInt64();
                    break;
                case 16:
                    roomType = input.readUInt32();
                    break;
                case 24:
                    sortType = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GetAllGiftsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetAllGiftsReq(), data);
    }

    public static GetAllGiftsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetAllGiftsReq().mergeFrom(input);
    }
}
