/*
 * Holds the reply to a user exit, a numeric return code plus a message string, and encodes or
 * decodes it in the protocol buffer wire format. clear() resets both fields and the cached size
 * and is run by the constructor. writeTo and computeSerializedSize leave out fields at their
 * defaults under identical conditions. mergeFrom fills only the fields present in the input.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserExitRsp extends MessageNano {
    /**
     * Lazily created zero-length array shared by every caller of emptyArray.
     */
    private static volatile UserExitRsp[] _emptyArray;
    public int retCode;
    public String retMsg;

    public static UserExitRsp[] emptyArray() {
        UserExitRsp[] arr = _emptyArray;
        if (arr == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                arr = _emptyArray;
                if (arr == null) {
                    UserExitRsp[] _arr = new UserExitRsp[0];
                    arr = _arr;
                    _emptyArray = _arr;
                }
            }
        }
        return arr;
    }

    public UserExitRsp() {
        clear();
    }

    public UserExitRsp clear() {
        this.retCode = 0;
        // retMsg starts as an empty string rather than null, because writeTo and
        // computeSerializedSize call equals on it.
        this.retMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int retCode = this.retCode;
        if (retCode != 0) {
            // int32 encoding sign-extends a negative code to ten varint bytes; for example, -1
            // costs ten bytes where 1 costs one.
            output.writeInt32(1, retCode);
        }
        if (!this.retMsg.equals("")) {
            output.writeString(2, this.retMsg);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // The base size covers anything the superclass writes, and each field adds its own tag
        // plus payload only when writeTo would emit it.
        int size = super.computeSerializedSize();
        int retCode = this.retCode;
        if (retCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retCode);
        }
        return !this.retMsg.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.retMsg) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExitRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; 0 signals end
            // of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.retCode = input.readInt32();
            } else if (tag == 18) {
                this.retMsg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Unknown tags are skipped; a false return stops parsing early.
                return this;
            }
        }
    }

    public static UserExitRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExitRsp(), data);
    }

    public static UserExitRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExitRsp().mergeFrom(input);
    }
}
