/*
 * Carries an optional nested CmdErrorCode and a raw response payload as a protobuf nano message.
 * Defaults are null and an empty byte array, and fields at their default are neither counted nor
 * written. mergeFrom reads field 1 into a CmdErrorCode and field 2 into the payload until the
 * input ends. The static parseFrom methods return a new, fully merged instance.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class AppCmdRspBody extends MessageNano {
    /**
     * Single shared empty array, built lazily; volatile so readers outside the lock see it fully
     * initialised.
     */
    private static volatile AppCmdRspBody[] _emptyArray;
    public CmdErrorCode msgCmdErrorCode;
    public byte[] rspbody;

    public static AppCmdRspBody[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AppCmdRspBody[0];
                }
            }
        }
        return _emptyArray;
    }

    public AppCmdRspBody() {
        clear();
    }

    public AppCmdRspBody clear() {
        this.msgCmdErrorCode = null;
        this.rspbody = WireFormatNano.EMPTY_BYTES;
        // Invalidates the cached size so the reset contents are measured afresh.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        CmdErrorCode cmdErrorCode = this.msgCmdErrorCode;
        if (cmdErrorCode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, cmdErrorCode);
        }
        // The same content check is used in writeTo; e.g. a 4-byte rspbody adds 1 tag byte + 1
        // length byte + 4 = 6.
        if (!Arrays.equals(this.rspbody, WireFormatNano.EMPTY_BYTES)) {
            return size + CodedOutputByteBufferNano.computeBytesSize(2, this.rspbody);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        CmdErrorCode cmdErrorCode = this.msgCmdErrorCode;
        if (cmdErrorCode != null) {
            output.writeMessage(1, cmdErrorCode);
        }
        if (!Arrays.equals(this.rspbody, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.rspbody);
        }
        super.writeTo(output);
    }

    @Override
    public AppCmdRspBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A CmdErrorCode already present is kept and merged into, so repeated occurrences
                // of field 1 combine their fields.
                if (this.msgCmdErrorCode == null) {
                    this.msgCmdErrorCode = new CmdErrorCode();
                }
                input.readMessage(this.msgCmdErrorCode);
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited; each occurrence replaces the previous
                // payload.
                this.rspbody = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AppCmdRspBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AppCmdRspBody(), data);
    }

    public static AppCmdRspBody parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AppCmdRspBody().mergeFrom(input);
    }
}
