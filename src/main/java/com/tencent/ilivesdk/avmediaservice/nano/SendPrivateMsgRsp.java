/*
 * Carries an error code and error text back from a private-message send and handles their protobuf
 * encoding. Code 0 and the empty string are the absent values: clear() sets them, the size and
 * write methods omit them, and mergeFrom leaves them in place for any field the input lacks.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * <pre>
 * 应答包
 * </pre>
 */
public final class SendPrivateMsgRsp extends MessageNano {
    private static volatile SendPrivateMsgRsp[] _emptyArray;
    /**
     * <pre>
     * 错误码
     * </pre>
     */
    public int errcode;
    /**
     * <pre>
     * 错误消息
     * </pre>
     */
    public String errmsg;

    public SendPrivateMsgRsp() {
        clear();
    }

    public static SendPrivateMsgRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SendPrivateMsgRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SendPrivateMsgRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SendPrivateMsgRsp(), data);
    }

    public static SendPrivateMsgRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SendPrivateMsgRsp().mergeFrom(input);
    }

    public SendPrivateMsgRsp clear() {
        errcode = 0;
        // errmsg must stay non-null, because computeSerializedSize and writeTo call equals on it
        // directly.
        errmsg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (errcode != 0) {
            // An errcode of -1 is sign-extended and takes ten bytes, plus one for the tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, errcode);
        }
        if (!errmsg.equals("")) {
            // The string size is its UTF-8 byte length plus the tag and the length prefix, so "ok"
            // costs four bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (errcode != 0) {
            output.writeInt32(1, errcode);
        }
        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }
        super.writeTo(output);
    }

    @Override
    public SendPrivateMsgRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited. Anything else is
            // skipped.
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
                    errcode = input.readInt32();
                    break;
                }
                case 18: {
                    // A second field-2 entry replaces the first; strings are not concatenated on
                    // merge.
                    errmsg = input.readString();
                    break;
                }
            }
        }
    }
}
