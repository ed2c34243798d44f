/*
 * Holds a reply with an int32 code and a string msg, and converts it to and from the protobuf wire
 * format via the nano runtime. Defaults (0 and empty) are left out when writing, and mergeFrom()
 * overwrites each field it meets until the input ends.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddRsp extends MessageNano {

    /**
     * Lazily created shared zero-length array, published through the volatile double-checked lock.
     */
    private static volatile AddRsp[] _emptyArray;

    public int code;

    public String msg;

    public static AddRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public AddRsp() {
        clear();
    }

    public AddRsp clear() {
        code = 0;
        msg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: code 1 costs 2 bytes (tag 8 plus one varint byte); a negative code is
        // sign-extended to a 10-byte varint, 11 bytes in all.
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, msg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!msg.equals("")) {
            output.writeString(2, msg);
        }
        super.writeTo(output);
    }

    @Override
    public AddRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped; a false result (end-group tag) stops parsing and
                    // returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited, following
                // (field << 3) | wire type.
                case 8: {
                    code = input.readInt32();
                    break;
                }
                case 18: {
                    msg = input.readString();
                    break;
                }
            }
        }
    }

    public static AddRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddRsp(), data);
    }

    public static AddRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new AddRsp().mergeFrom(input);
    }
}
