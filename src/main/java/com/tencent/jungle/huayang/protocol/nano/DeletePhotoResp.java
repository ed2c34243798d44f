/*
 * Holds one unsigned 32-bit retCode and converts it to and from the protobuf nano wire format. The
 * field is left out of the encoding when it is 0, so a parsed message with no field 1 shows the 0
 * that clear() set.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeletePhotoResp extends MessageNano {
    private static volatile DeletePhotoResp[] _emptyArray;
    /**
     * Stored in a signed int, so unsigned values of 2^31 and above read back as negative numbers.
     */
    public int retCode;

    public static DeletePhotoResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeletePhotoResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeletePhotoResp() {
        clear();
    }

    public DeletePhotoResp clear() {
        this.retCode = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int retCode = this.retCode;
        // Example: retCode 300 costs one tag byte plus two varint bytes, 3 in all. A negative int
        // is treated as unsigned and takes five value bytes. Zero adds nothing.
        return retCode != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(1, retCode) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int retCode = this.retCode;
        // Uses the same non-zero test as computeSerializedSize, so the size and the written bytes
        // agree.
        if (retCode != 0) {
            output.writeUInt32(1, retCode);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public DeletePhotoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. If the field repeats, the last value wins.
            if (tag == 8) {
                this.retCode = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DeletePhotoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeletePhotoResp(), data);
    }

    public static DeletePhotoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeletePhotoResp().mergeFrom(input);
    }
}
