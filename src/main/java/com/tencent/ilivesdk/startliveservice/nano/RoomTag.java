package com.tencent.ilivesdk.startliveservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A tag of an announced live.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class RoomTag extends MessageNano {
    private static volatile RoomTag[] _emptyArray;
    public String stringText;
    public String stringUrl;
    public int uint32Type;

    public static RoomTag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomTag[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomTag() {
        clear();
    }

    public RoomTag clear() {
        stringText = "";
        stringUrl = "";
        uint32Type = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.stringText.equals("")) {
            output.writeString(1, stringText);
        }
        if (!this.stringUrl.equals("")) {
            output.writeString(2, stringUrl);
        }
        if (this.uint32Type != 0) {
            output.writeUInt32(3, uint32Type);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.stringText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, stringText);
        }
        if (!this.stringUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, stringUrl);
        }
        if (this.uint32Type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, uint32Type);
        }
        return size;
    }

    @Override
    public RoomTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    stringText = input.readString();
                    break;
                case 18:
                    stringUrl = input.readString();
                    break;
                case 24:
                    uint32Type = input.readUInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RoomTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomTag(), data);
    }

    public static RoomTag parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomTag().mergeFrom(input);
    }
}
