/*
 * Holds one request message of seven fields and converts it to and from the protobuf wire format:
 * room and sender ids, a message id, two enum-like ints, a free-form string and an optional nested
 * ReviewMsg. writeTo and computeSerializedSize walk the fields in the same order and skip each one
 * still at its default, so the computed byte count matches what is written. mergeFrom reads tags
 * until the input ends, overwriting scalars and merging into the nested message. The static
 * parseFrom methods build a fresh instance and run that loop. clear resets every field to the
 * defaults that the write-side checks compare against.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SecurityCallbackReq extends MessageNano {
    /**
     * Shared zero-length array, created on first call to emptyArray; volatile so a thread that
     * sees it non-null outside the lock also sees the finished array.
     */
    private static volatile SecurityCallbackReq[] _emptyArray;
    public ReviewMsg callbackReviewMsg;
    public int callbackType;
    public int checkType;
    public String extData;
    public String msgId;
    public long roomId;
    public long senderUid;

    public static SecurityCallbackReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SecurityCallbackReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SecurityCallbackReq() {
        clear();
    }

    /**
     * Also run by the constructor; cachedSize of -1 marks the serialized size as not yet computed,
     * so any size cached before the reset is discarded.
     */
    public SecurityCallbackReq clear() {
        this.roomId = 0;
        this.msgId = "";
        this.senderUid = 0;
        this.callbackType = 0;
        this.extData = "";
        this.checkType = 0;
        this.callbackReviewMsg = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * A field is written only when it differs from the value clear gives it, so a field set back
     * to 0 or "" produces no bytes; msgId and extData must be non-null because equals is called on
     * them.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0) {
            output.writeUInt64(1, this.roomId);
        }
        if (!this.msgId.equals("")) {
            output.writeString(2, this.msgId);
        }
        if (this.senderUid != 0) {
            output.writeUInt64(3, this.senderUid);
        }
        if (this.callbackType != 0) {
            output.writeInt32(4, this.callbackType);
        }
        if (!this.extData.equals("")) {
            output.writeString(5, this.extData);
        }
        if (this.checkType != 0) {
            output.writeInt32(6, this.checkType);
        }
        if (this.callbackReviewMsg != null) {
            output.writeMessage(7, this.callbackReviewMsg);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field; for example roomId 300 adds 3 bytes (one tag byte, two
     * varint bytes) and msgId "abc" adds 5 (tag, length, three chars).
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
        }
        if (!this.msgId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msgId);
        }
        if (this.senderUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.senderUid);
        }
        if (this.callbackType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.callbackType);
        }
        if (!this.extData.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.extData);
        }
        if (this.checkType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.checkType);
        }
        if (this.callbackReviewMsg != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(7, this.callbackReviewMsg);
        }
        return size;
    }

    public SecurityCallbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as a varint, 18 is field 2 length-delimited, 58 is field 7 length-delimited, and 0
            // means end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.roomId = input.readUInt64();
            } else if (tag == 18) {
                this.msgId = input.readString();
            } else if (tag == 24) {
                this.senderUid = input.readUInt64();
            } else if (tag == 32) {
                int value = input.readInt32();
                // Only 0 and 1 are accepted; any other value is consumed from the stream but
                // dropped, leaving callbackType as it was.
                switch (value) {
                    case 0:
                    case 1:
                        this.callbackType = value;
                        break;
                }
            } else if (tag == 42) {
                this.extData = input.readString();
            } else if (tag == 48) {
                int value = input.readInt32();
                // Same filtering: a value other than 0, 10001, 10002 or 10003 is read and ignored.
                switch (value) {
                    case 0:
                    case 10001:
                    case 10002:
                    case 10003:
                        this.checkType = value;
                        break;
                }
            } else if (tag == 58) {
                // An existing nested message is reused, so a second field-7 entry merges into the
                // first rather than replacing it.
                if (this.callbackReviewMsg == null) {
                    this.callbackReviewMsg = new ReviewMsg();
                }
                input.readMessage(this.callbackReviewMsg);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * MessageNano.mergeFrom reads the whole array into this instance and reports malformed input
     * as InvalidProtocolBufferNanoException.
     */
    public static SecurityCallbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SecurityCallbackReq(), data);
    }

    public static SecurityCallbackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SecurityCallbackReq().mergeFrom(input);
    }
}
