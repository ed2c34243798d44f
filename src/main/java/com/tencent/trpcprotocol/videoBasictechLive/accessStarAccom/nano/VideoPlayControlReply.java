/*
 * Holds a numeric code and an errmsg string and converts them to and from protobuf bytes. It uses
 * the same field numbers and tags as TaskBeginReply and TaskEndReply, so bytes produced by any one
 * of them parse into any other. Default values are never written, so an all-default instance
 * writes no field bytes at all.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoPlayControlReply
    extends MessageNano {

    /**
     * Created lazily and shared; the second null check inside the lock stops two racing threads
     * from each storing their own array.
     */
    private static volatile VideoPlayControlReply[] _emptyArray;
    public int code;
    public String errmsg;

    public VideoPlayControlReply() {
        clear();
    }

    public static VideoPlayControlReply[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoPlayControlReply[0];
                }
            }
        }
        return _emptyArray;
    }

    public static VideoPlayControlReply parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoPlayControlReply(), data);
    }

    public static VideoPlayControlReply parseFrom(CodedInputByteBufferNano input)
        throws IOException {
        return new VideoPlayControlReply().mergeFrom(input);
    }

    /**
     * Returns this so that calls can be chained.
     */
    public VideoPlayControlReply clear() {
        code = 0;
        errmsg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A code of 0 is never sent, so a parsed reply cannot tell a sent 0 from an absent field.
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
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
            // The string is written as a length prefix followed by its UTF-8 bytes.
            output.writeString(2, errmsg);
        }
        super.writeTo(output);
    }

    @Override
    public VideoPlayControlReply mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        // Loops until readTag returns 0 at the end of input or an end-group tag is met.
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
                    code = input.readInt32();
                    break;
                }
                // Tag 18 is field 2, length-delimited, read as a string.
                case 18: {
                    errmsg = input.readString();
                    break;
                }
            }
        }
    }
}
