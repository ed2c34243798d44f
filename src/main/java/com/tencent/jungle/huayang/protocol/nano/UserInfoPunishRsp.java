/*
 * Encodes and decodes a protocol-buffer nano response with a signed result code (field 1, tag 8)
 * and a message string (field 2, tag 18). A field is left out of the encoding when it holds its
 * default of 0 or the empty string. computeSerializedSize and writeTo apply the same tests, so the
 * counted size matches the written bytes. mergeFrom overwrites each field it meets and skips any
 * other.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserInfoPunishRsp extends MessageNano {
    private static volatile UserInfoPunishRsp[] _emptyArray;
    public String msg;
    public int result;

    public UserInfoPunishRsp() {
        clear();
    }

    public static UserInfoPunishRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserInfoPunishRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserInfoPunishRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserInfoPunishRsp().mergeFrom(input);
    }

    public static UserInfoPunishRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserInfoPunishRsp(), data);
    }

    /**
     * Resets both fields to the defaults the writers omit and marks the cached size stale with -1.
     */
    public UserInfoPunishRsp clear() {
        this.result = 0;
        this.msg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }
        // equals is called on msg, so msg must not be null when sizing or writing.
        if (this.msg.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.msg);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.result != 0) {
            output.writeInt32(1, this.result);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        super.writeTo(output);
    }

    @Override
    public UserInfoPunishRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until tag 0, which marks the end of input; a false from parseUnknownField means an
        // end-group tag and also ends parsing.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.result = input.readInt32();
                    break;
                case 18:
                    this.msg = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
