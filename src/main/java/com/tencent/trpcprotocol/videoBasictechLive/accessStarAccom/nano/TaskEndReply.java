/*
 * Carries a numeric code and an errmsg string and converts them to and from protobuf bytes.
 * Serialization sizes the message with computeSerializedSize and then emits it with writeTo; both
 * leave out a zero code and an empty errmsg. Parsing begins from a cleared instance, and mergeFrom
 * fills in whichever fields arrive, keeping defaults for the rest.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaskEndReply
    extends MessageNano {

    /**
     * Zero-length array created on first use under double-checked locking and returned to every
     * later caller.
     */
    private static volatile TaskEndReply[] _emptyArray;
    public int code;
    public String errmsg;

    public TaskEndReply() {
        clear();
    }

    public static TaskEndReply[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskEndReply[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TaskEndReply parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskEndReply(), data);
    }

    public static TaskEndReply parseFrom(CodedInputByteBufferNano input)
        throws IOException {
        return new TaskEndReply().mergeFrom(input);
    }

    /**
     * Puts both fields back at their defaults and drops the cached size, so a reused instance
     * serializes from scratch.
     */
    public TaskEndReply clear() {
        code = 0;
        errmsg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        // errmsg is assumed non-null; setting it to null makes this equals call throw.
        if (!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }
        super.writeTo(output);
    }

    @Override
    public TaskEndReply mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        // Reads tag after tag. A field repeated in the input overwrites its earlier value, so the
        // last occurrence wins.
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
                // Tag 8 is field 1 as a varint, read into code as an int.
                case 8: {
                    code = input.readInt32();
                    break;
                }
                case 18: {
                    errmsg = input.readString();
                    break;
                }
            }
        }
    }
}
