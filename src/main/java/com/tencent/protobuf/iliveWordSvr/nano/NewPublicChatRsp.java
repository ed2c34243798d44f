/*
 * Carries the result of a public chat request (two integer codes, a text message and a chat
 * identifier) and converts it to and from protobuf wire format. The size and write methods share
 * the same field order and skip rules, so the predicted size matches the bytes written. mergeFrom
 * fills the fields from tags until the input ends.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NewPublicChatRsp extends MessageNano {
    /**
     * Lazily created shared empty array returned by emptyArray; the double-checked null test under
     * the shared nano lock creates it only once.
     */
    private static volatile NewPublicChatRsp[] _emptyArray;
    public String chatId;
    public String msg;
    public int newRet;
    public int ret;

    public static NewPublicChatRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NewPublicChatRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public NewPublicChatRsp() {
        clear();
    }

    /**
     * Resets the codes to 0 and the strings to empty, never null, because the size and write
     * methods call equals on the strings; cachedSize -1 stops a stale size from being reused.
     */
    public NewPublicChatRsp clear() {
        this.ret = 0;
        this.msg = "";
        this.chatId = "";
        this.newRet = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int ret = this.ret;
        if (ret != 0) {
            // ret and newRet are int32, so a negative value is sign-extended: ret = -1 costs 1 tag
            // byte plus 10 varint bytes, while ret = 1 costs 2.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!this.msg.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        if (!this.chatId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.chatId);
        }
        int newRet = this.newRet;
        // A zero newRet is left out, so after a round trip zero and absent read the same.
        return newRet != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, newRet) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int ret = this.ret;
        if (ret != 0) {
            codedOutputByteBufferNano.writeInt32(1, ret);
        }
        if (!this.msg.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.msg);
        }
        if (!this.chatId.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.chatId);
        }
        int newRet = this.newRet;
        if (newRet != 0) {
            codedOutputByteBufferNano.writeInt32(4, newRet);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public NewPublicChatRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.ret = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                this.msg = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.chatId = codedInputByteBufferNano.readString();
            } else if (readTag == 32) {
                this.newRet = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static NewPublicChatRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NewPublicChatRsp(), data);
    }

    /**
     * Reads from the given input until its end or current limit.
     */
    public static NewPublicChatRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new NewPublicChatRsp().mergeFrom(codedInputByteBufferNano);
    }
}
