/*
 * Represents a request with an unsigned 64-bit uid, an unsigned 32-bit isSuper value and a nick
 * string, encoded as protobuf nano fields 1 to 3. computeSerializedSize and writeTo share the same
 * rules for which fields appear. mergeFrom overwrites each field with the last value seen for it.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CleanUserInfoReq extends MessageNano {
    private static volatile CleanUserInfoReq[] _emptyArray;
    public int isSuper;
    public String nick;
    /**
     * Read and written as uint64; values above Long.MAX_VALUE appear as negative longs in Java.
     */
    public long uid;

    public static CleanUserInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CleanUserInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CleanUserInfoReq() {
        clear();
    }

    public CleanUserInfoReq clear() {
        this.uid = 0;
        this.isSuper = 0;
        // nick must stay non-null, since the size and write paths call equals on it.
        this.nick = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // uid is counted unconditionally because writeTo always emits it, even when it is 0; the
        // other two fields are left out at their defaults.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        if (this.isSuper != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.isSuper);
        }
        if (this.nick.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.nick);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt64(1, this.uid);
        if (this.isSuper != 0) {
            output.writeUInt32(2, this.isSuper);
        }
        if (!this.nick.equals("")) {
            output.writeString(3, this.nick);
        }
        super.writeTo(output);
    }

    @Override
    public CleanUserInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.uid = input.readUInt64();
                    break;
                case 16:
                    // The uint32 is stored in an int, so values of 2^31 and above become negative.
                    this.isSuper = input.readUInt32();
                    break;
                case 26:
                    this.nick = input.readString();
                    break;
                default:
                    // Fields other than 1 to 3 are skipped; false means an end-group tag, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CleanUserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CleanUserInfoReq(), data);
    }

    public static CleanUserInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CleanUserInfoReq().mergeFrom(input);
    }
}
