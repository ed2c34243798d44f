/*
 * Wraps a ReviewChatMsg and a ReviewExtInfo as nested fields 1 and 2 of one protobuf message.
 * Sizing and writing delegate to the nested messages, each written with a length prefix. mergeFrom
 * creates each nested message when its tag first appears and merges later occurrences into it.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReviewMsg extends MessageNano {
    private static volatile ReviewMsg[] _emptyArray;
    /**
     * Both fields are null when absent; a non-null but empty nested message is still written, as a
     * tag and a zero length.
     */
    public ReviewChatMsg chatMsg;
    public ReviewExtInfo extInfo;

    public static ReviewMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReviewMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReviewMsg() {
        clear();
    }

    /**
     * Drops the references to the nested messages rather than clearing them, so objects held
     * elsewhere keep their contents; cachedSize -1 forces a fresh size.
     */
    public ReviewMsg clear() {
        this.chatMsg = null;
        this.extInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        ReviewChatMsg reviewChatMsg = this.chatMsg;
        if (reviewChatMsg != null) {
            // Counts tag, length prefix and nested size, so an empty chatMsg still costs 2 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, reviewChatMsg);
        }
        ReviewExtInfo reviewExtInfo = this.extInfo;
        return reviewExtInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, reviewExtInfo) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ReviewChatMsg reviewChatMsg = this.chatMsg;
        if (reviewChatMsg != null) {
            codedOutputByteBufferNano.writeMessage(1, reviewChatMsg);
        }
        ReviewExtInfo reviewExtInfo = this.extInfo;
        if (reviewExtInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, reviewExtInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReviewMsg mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Reuses an existing chatMsg, so a second occurrence merges field by field rather
                // than replacing it.
                if (this.chatMsg == null) {
                    this.chatMsg = new ReviewChatMsg();
                }
                codedInputByteBufferNano.readMessage(this.chatMsg);
            } else if (readTag == 18) {
                if (this.extInfo == null) {
                    this.extInfo = new ReviewExtInfo();
                }
                codedInputByteBufferNano.readMessage(this.extInfo);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; bad bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ReviewMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReviewMsg(), data);
    }

    public static ReviewMsg parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ReviewMsg().mergeFrom(codedInputByteBufferNano);
    }
}
