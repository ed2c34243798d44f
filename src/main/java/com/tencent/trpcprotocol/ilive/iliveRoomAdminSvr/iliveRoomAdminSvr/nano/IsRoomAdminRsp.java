/*
 * Holds a small protobuf nano message with a signed result code, an error text and an unsigned
 * admin flag, and converts it to and from the wire format. The constructor calls clear, so every
 * field starts at its default before use. computeSerializedSize and writeTo must skip the same
 * default-valued fields in the same order, because the library sizes the output with the first and
 * then fills it with the second. mergeFrom reads tagged fields until the input ends.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IsRoomAdminRsp extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray and built on first use under the library's
     * lock; being volatile lets the double-checked null test see a fully built array.
     */
    private static volatile IsRoomAdminRsp[] _emptyArray;
    public String errMsg;
    public int isAdmin;
    public int ret;

    public IsRoomAdminRsp() {
        clear();
    }

    public static IsRoomAdminRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IsRoomAdminRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static IsRoomAdminRsp parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IsRoomAdminRsp(), byteArray);
    }

    /**
     * Resets each field to its protobuf default and sets cachedSize to -1, so the next size query
     * recomputes instead of reusing an old count; returns this for chaining.
     */
    public IsRoomAdminRsp clear() {
        this.ret = 0;
        this.errMsg = "";
        this.isAdmin = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A ret of 0 is not sent, so a reader sees 0 either way; a negative int32 is sign-extended
        // to a 64-bit varint, so ret -1 costs 1 tag byte plus 10 value bytes.
        int retValue = this.ret;
        if (retValue != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, retValue);
        }
        // errMsg must not be null, because equals is called on it here and in writeTo.
        if (!this.errMsg.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
        }
        int isAdminValue = this.isAdmin;
        return isAdminValue != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(3, isAdminValue) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int retValue = this.ret;
        if (retValue != 0) {
            codedOutputByteBufferNano.writeInt32(1, retValue);
        }
        if (!this.errMsg.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.errMsg);
        }
        int isAdminValue = this.isAdmin;
        if (isAdminValue != 0) {
            codedOutputByteBufferNano.writeUInt32(3, isAdminValue);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static IsRoomAdminRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new IsRoomAdminRsp().mergeFrom(codedInputByteBufferNano);
    }

    @Override
    public IsRoomAdminRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag packs field number times 8 plus wire type: 8 is field 1 varint, 18 is field 2
            // length-delimited, 24 is field 3 varint; 0 means the input is used up.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.ret = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                this.errMsg = codedInputByteBufferNano.readString();
            } else if (readTag != 24) {
                // Any other tag is skipped; parseUnknownField returns false only for an end-group
                // tag, which ends this message. A field seen twice keeps its last value.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.isAdmin = codedInputByteBufferNano.readUInt32();
            }
        }
    }
}
