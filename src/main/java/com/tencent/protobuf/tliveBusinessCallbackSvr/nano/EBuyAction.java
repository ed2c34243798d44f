/*
 * Represents a message with a string programId (field 1), a string screenMsg (field 2) and an
 * unsigned 32-bit type (field 3), and handles its nano protobuf encoding. The size calculation and
 * writeTo emit fields in number order and skip any left at "" or 0, so the two methods must change
 * together. mergeFrom overwrites fields as their tags appear and returns at the end of input.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EBuyAction extends MessageNano {
    private static volatile EBuyAction[] _emptyArray;
    public String programId;
    public String screenMsg;
    public int type;

    public static EBuyAction[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EBuyAction[0];
                }
            }
        }
        return _emptyArray;
    }

    public EBuyAction() {
        clear();
    }

    public EBuyAction clear() {
        this.programId = "";
        this.screenMsg = "";
        // type lives in a signed Java int though it is encoded as uint32; values above
        // Integer.MAX_VALUE show up negative here.
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.programId);
        }
        if (!this.screenMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.screenMsg);
        }
        int typeValue = this.type;
        if (typeValue != 0) {
            // Example: type 300 costs 3 bytes (one tag byte and a two-byte varint); a negative int
            // costs 6, since uint32 encoding writes all 32 bits as a 5-byte varint.
            return size + CodedOutputByteBufferNano.computeUInt32Size(3, typeValue);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.programId.equals("")) {
            output.writeString(1, this.programId);
        }
        if (!this.screenMsg.equals("")) {
            output.writeString(2, this.screenMsg);
        }
        int typeValue = this.type;
        if (typeValue != 0) {
            output.writeUInt32(3, typeValue);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public EBuyAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2 as length-delimited strings; tag 24 is field 3 as
            // a varint.
            if (tag == 10) {
                this.programId = input.readString();
            } else if (tag == 18) {
                this.screenMsg = input.readString();
            } else if (tag == 24) {
                this.type = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static EBuyAction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new EBuyAction(), data);
    }

    /**
     * Reads until the stream reports no more tags, so the caller must bound the input to this
     * message's bytes.
     */
    public static EBuyAction parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EBuyAction().mergeFrom(input);
    }
}
