/*
 * Carries a login reply as a protobuf message: a signed status code, a message string and an
 * optional nested CgiResult. clear sets the defaults, and the size and write passes skip them in
 * the same order. mergeFrom rebuilds the fields by tag and creates the nested result only when its
 * field appears.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CgiLoginReply extends MessageNano {
    private static volatile CgiLoginReply[] _emptyArray;
    public int retcode;
    public String retmsg;
    /**
     * Stays null until it is set or field 3 is read; null means the field is omitted from the
     * output.
     */
    public CgiResult result;

    public CgiLoginReply() {
        clear();
    }

    public static CgiLoginReply[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CgiLoginReply[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CgiLoginReply parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CgiLoginReply(), data);
    }

    public static CgiLoginReply parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new CgiLoginReply().mergeFrom(input);
    }

    public CgiLoginReply clear() {
        retcode = 0;
        retmsg = "";
        result = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // retcode uses signed int32 encoding, so a negative code is sign-extended to ten bytes; -1
        // costs eleven bytes with its tag.
        if (this.retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
        }
        if (!this.retmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.retmsg);
        }
        // The counted size includes a length prefix taken from the result's own
        // computeSerializedSize; writeMessage later writes that same length before the nested
        // bytes.
        if (this.result != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.result);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.retcode != 0) {
            output.writeInt32(1, this.retcode);
        }
        if (!this.retmsg.equals("")) {
            output.writeString(2, this.retmsg);
        }
        // Must stay in step with the null test in computeSerializedSize, or the cached size would
        // no longer describe these bytes.
        if (this.result != null) {
            output.writeMessage(3, this.result);
        }
        super.writeTo(output);
    }

    @Override
    public CgiLoginReply mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    this.retcode = input.readInt32();
                    break;
                case 18:
                    this.retmsg = input.readString();
                    break;
                case 26:
                    // An existing result is reused, so a second field-3 entry in the input merges
                    // into the first instead of replacing it, and fields the second entry omits
                    // keep the first entry's values.
                    if (this.result == null) {
                        this.result = new CgiResult();
                    }
                    input.readMessage(this.result);
                    break;
            }
        }
    }
}
