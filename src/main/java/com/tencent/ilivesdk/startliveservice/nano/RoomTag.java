/*
 * Models one tag of an announced live as a small protobuf nano message with a type number, a text
 * and a url. writeTo and computeSerializedSize go by field number, 1 then 2 then 3, rather than
 * declaration order, and both skip defaults; mergeFrom reads the three back by tag. RoomNoticeItem
 * holds these in its repeated roomTags field.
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
 * A tag of an announced live.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the field numbers are those of
 * the same element in anchorFollowProtos (RichTitleElement: uint32Type=1, stringText=2, stringUrl=3).
 */
public final class RoomTag extends MessageNano {
    /**
     * Shared zero-length array; RoomNoticeItem uses it as its empty tag list.
     */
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

    /**
     * Resets to defaults and marks the cached size stale.
     */
    public RoomTag clear() {
        stringText = "";
        stringUrl = "";
        uint32Type = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The type goes first as field 1 although it is declared last; zero is not written.
        if (this.uint32Type != 0) {
            output.writeUInt32(1, uint32Type);
        }
        // stringText and stringUrl must be non-null, since equals is called on them.
        if (!this.stringText.equals("")) {
            output.writeString(2, stringText);
        }
        if (!this.stringUrl.equals("")) {
            output.writeString(3, stringUrl);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Follows the same three tests as writeTo so that the enclosing item's length prefix
        // matches.
        int size = super.computeSerializedSize();
        if (this.uint32Type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, uint32Type);
        }
        if (!this.stringText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, stringText);
        }
        if (!this.stringUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, stringUrl);
        }
        return size;
    }

    @Override
    public RoomTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 8 = 1<<3|0 is the type as a varint; 18 and 26 are fields 2 and 3 length-delimited.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    uint32Type = input.readUInt32();
                    break;
                case 18:
                    stringText = input.readString();
                    break;
                case 26:
                    stringUrl = input.readString();
                    break;
                default:
                    // Unknown fields are skipped and dropped.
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
        // Reads until tag 0, meaning the end of input or of the current limit.
        return new RoomTag().mergeFrom(input);
    }
}
