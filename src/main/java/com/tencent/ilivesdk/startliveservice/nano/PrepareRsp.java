/*
 * Holds the reply to a prepare call as a protobuf nano message: a status code, a text message, a
 * nested RoomInfo, a fallback room name and an upload codec number. writeTo and
 * computeSerializedSize walk the same five fields under the same non-default tests, so the size
 * reserved for this message always matches the bytes written. mergeFrom reads the fields back by
 * wire tag, and the two parseFrom helpers wrap it for a byte array or an open stream.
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
 * The prepare answer: the anchor's room and the codec to push with.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class PrepareRsp extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray; volatile so the double-checked lazy
     * setup below is seen by other threads.
     */
    private static volatile PrepareRsp[] _emptyArray;
    public int ret;
    public String msg;
    public RoomInfo info;
    public String defaultRoomName;
    public int uploadCodecType;

    public static PrepareRsp[] emptyArray() {
        if (_emptyArray == null) {
            // Rechecking under the library's shared lock gives concurrent first callers one single
            // instance.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PrepareRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public PrepareRsp() {
        // A new message and a cleared one end up the same, with every field at its protobuf
        // default.
        clear();
    }

    public PrepareRsp clear() {
        ret = 0;
        msg = "";
        info = null;
        defaultRoomName = "";
        uploadCodecType = 0;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it
        // instead of reusing a figure from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field at its default (0, empty string, null) is not written, and a reader gets that
        // same default back; msg and defaultRoomName must stay non-null, since equals is called on
        // them.
        if (this.ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, msg);
        }
        if (info != null) {
            output.writeMessage(3, info);
        }
        if (!this.defaultRoomName.equals("")) {
            output.writeString(4, defaultRoomName);
        }
        if (this.uploadCodecType != 0) {
            output.writeUInt32(5, uploadCodecType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each test must match writeTo exactly, because a parent's length prefix for this message
        // comes from this sum.
        int size = super.computeSerializedSize();
        if (this.ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, msg);
        }
        if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, info);
        }
        if (!this.defaultRoomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, defaultRoomName);
        }
        if (this.uploadCodecType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, uploadCodecType);
        }
        return size;
    }

    @Override
    public PrepareRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as a varint, 18, 26 and 34 are fields 2, 3 and 4 length-delimited, 40 is field 5 as
            // a varint.
            switch (tag) {
                case 0:
                    // Tag 0 means the input, or the current nested limit, is used up.
                    return this;
                case 8:
                    ret = input.readInt32();
                    break;
                case 18:
                    msg = input.readString();
                    break;
                case 26:
                    // Reusing an existing info merges the new bytes into it, so two field-3
                    // records combine instead of the second replacing the first.
                    if (info == null) {
                        info = new RoomInfo();
                    }
                    input.readMessage(info);
                    break;
                case 34:
                    defaultRoomName = input.readString();
                    break;
                case 40:
                    uploadCodecType = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped, not kept; a false return, meaning an end-group
                    // tag, ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static PrepareRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new PrepareRsp(), data);
    }

    public static PrepareRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PrepareRsp().mergeFrom(input);
    }
}
