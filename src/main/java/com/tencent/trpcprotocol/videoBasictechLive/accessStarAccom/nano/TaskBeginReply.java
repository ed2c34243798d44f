/*
 * Carries an int code and an errmsg string and converts them to and from protobuf bytes. Both
 * fields follow default omission: a zero code or an empty errmsg is neither counted by
 * computeSerializedSize nor written by writeTo, so after a round trip they read back as the same
 * defaults. Parsing starts from clear and lets mergeFrom overwrite only the fields present in the
 * input.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaskBeginReply
    extends MessageNano {

    /**
     * Shared zero-length array, created once under the library's lazy-init lock.
     */
    private static volatile TaskBeginReply[] _emptyArray;
    public int code;
    public String errmsg;

    public TaskBeginReply() {
        clear();
    }

    public static TaskBeginReply[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskBeginReply[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TaskBeginReply parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskBeginReply(), data);
    }

    public static TaskBeginReply parseFrom(CodedInputByteBufferNano input)
        throws IOException {
        return new TaskBeginReply().mergeFrom(input);
    }

    public TaskBeginReply clear() {
        code = 0;
        // errmsg must stay non-null, because the size and write paths call equals on it.
        errmsg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative code is sign-extended to 64 bits, so it costs ten varint bytes plus the tag
        // byte.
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
            output.writeString(2, errmsg);
        }
        super.writeTo(output);
    }

    @Override
    public TaskBeginReply mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Any other tag is skipped, so input carrying fields this class does not declare
                // still parses.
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
                // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2).
                case 18: {
                    errmsg = input.readString();
                    break;
                }
            }
        }
    }
}
