/*
 * Protocol-buffer nano message with eight scalar fields: three longs encoded as uint64 (fields 1,
 * 2 and 8) and five ints encoded as uint32 (fields 3 to 7). The constructor calls clear() to zero
 * every field. computeSerializedSize() and writeTo() both omit any field equal to zero, so the
 * counted size matches the written bytes. mergeFrom() reads varint fields by tag until the input
 * ends, and parseFrom() combines construction and merging for a byte array or a stream.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetAnchorInfoReq extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray() under the library's init lock.
     */
    private static volatile GetAnchorInfoReq[] _emptyArray;
    public long anchorUin;

    public long anchorUinSide;

    public int roomGameType;

    public int specRoomId;

    public int roomOnly;

    public int channel;

    public int fetchTrivialInfo;

    /**
     * Field 8 is serialized independently of the 32-bit specRoomId in field 4, so either, both or
     * neither may be present.
     */
    public long specRoomIdU64;

    /**
     * Double-checked initialization. The outer null check avoids locking after the first call, and
     * the inner check keeps two racing threads from each creating an array.
     */
    public static GetAnchorInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetAnchorInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAnchorInfoReq() {
        clear();
    }

    /**
     * Zero is both the default and the value omitted on write, so a field set to 0 cannot be told
     * apart from one never sent.
     */
    public GetAnchorInfoReq clear() {
        anchorUin = 0L;
        anchorUinSide = 0L;
        roomGameType = 0;
        specRoomId = 0;
        roomOnly = 0;
        channel = 0;
        fetchTrivialInfo = 0;
        specRoomIdU64 = 0L;

        // Invalidates the size cached by the base class so it is recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Conditions must match writeTo() one for one. A field that is sized but not written, or
        // the reverse, corrupts the enclosing length prefix when this message is nested.
        int size = super.computeSerializedSize();
        // uint64 sizing treats the long as unsigned, so a negative value takes the full ten varint
        // bytes plus its tag byte.
        if (this.anchorUin != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(1, this.anchorUin);
        }
        if (this.anchorUinSide != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(2, this.anchorUinSide);
        }
        if (this.roomGameType != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(3, this.roomGameType);
        }
        if (this.specRoomId != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(4, this.specRoomId);
        }
        if (this.roomOnly != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(5, this.roomOnly);
        }
        if (this.channel != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(6, this.channel);
        }
        if (this.fetchTrivialInfo != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(7, this.fetchTrivialInfo);
        }
        if (this.specRoomIdU64 != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(8, this.specRoomIdU64);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields are written in field-number order. A message with only anchorUin = 1 serializes
        // to two bytes: tag 8, then value 1.
        if (this.anchorUin != 0L) {
            output.writeUInt64(1, this.anchorUin);
        }
        if (this.anchorUinSide != 0L) {
            output.writeUInt64(2, this.anchorUinSide);
        }
        if (this.roomGameType != 0) {
            output.writeUInt32(3, this.roomGameType);
        }
        if (this.specRoomId != 0) {
            output.writeUInt32(4, this.specRoomId);
        }
        if (this.roomOnly != 0) {
            output.writeUInt32(5, this.roomOnly);
        }
        if (this.channel != 0) {
            output.writeUInt32(6, this.channel);
        }
        if (this.fetchTrivialInfo != 0) {
            output.writeUInt32(7, this.fetchTrivialInfo);
        }
        if (this.specRoomIdU64 != 0L) {
            output.writeUInt64(8, this.specRoomIdU64);
        }
        // Appends whatever the base class writes, after the known fields.
        super.writeTo(output);
    }

    @Override
    public GetAnchorInfoReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Every known field is a varint, so each tag is its field number times 8: 8 for field 1 up
        // to 64 for field 8.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A field that appears twice keeps its last value.
                case 8:
                    this.anchorUin = input.readUInt64();
                    break;
                case 16:
                    this.anchorUinSide = input.readUInt64();
                    break;
                case 24:
                    this.roomGameType = input.readUInt32();
                    break;
                case 32:
                    this.specRoomId = input.readUInt32();
                    break;
                case 40:
                    this.roomOnly = input.readUInt32();
                    break;
                case 48:
                    this.channel = input.readUInt32();
                    break;
                case 56:
                    this.fetchTrivialInfo = input.readUInt32();
                    break;
                case 64:
                    this.specRoomIdU64 = input.readUInt64();
                    break;
                // Unknown tags are skipped and parsing continues; a false return, as at an
                // end-group tag, ends it.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new, cleared instance.
     */
    public static GetAnchorInfoReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetAnchorInfoReq(), data);
    }

    /**
     * Reads from the stream's current position and stops after the terminating tag.
     */
    public static GetAnchorInfoReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new GetAnchorInfoReq().mergeFrom(input);
    }
}
