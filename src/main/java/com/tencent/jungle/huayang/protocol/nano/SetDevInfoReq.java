/*
 * Defines a request message with two enum-like int fields, type and status, whose defaults are
 * non-zero (1 and 10), plus a byte-array code. A field is written only when it differs from its
 * default, so type 1 or status 10 never appear on the wire, and a reader relies on clear()
 * restoring the same defaults. On parsing, only listed values are accepted: type must be 1 through
 * 6 and status 10 or 11. Any other number is read and dropped, leaving the field at its previous
 * value.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class SetDevInfoReq extends MessageNano {
    private static volatile SetDevInfoReq[] _emptyArray;
    public byte[] code;
    public int status;
    public int type;

    public static SetDevInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetDevInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetDevInfoReq() {
        clear();
    }

    public SetDevInfoReq clear() {
        // These defaults must match the comparisons in writeTo and computeSerializedSize; changing
        // one without the others would send or drop values wrongly.
        this.type = 1;
        // The shared empty array serves as the default; writeTo compares contents with
        // Arrays.equals, so any zero-length array also counts as unset.
        this.code = WireFormatNano.EMPTY_BYTES;
        this.status = 10;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written as a signed int32, so a negative type is sign-extended to 64 bits and takes ten
        // bytes.
        if (this.type != 1) {
            output.writeInt32(1, this.type);
        }
        if (!Arrays.equals(this.code, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.code);
        }
        if (this.status != 10) {
            output.writeInt32(3, this.status);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (!Arrays.equals(this.code, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.code);
        }
        if (this.status != 10) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.status);
        }
        return size;
    }

    public SetDevInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // Example: a value of 7 falls to default and is discarded, so type keeps
                    // whatever this instance held, 1 after clear().
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.type = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 18) {
                    // Replaces the whole array, so if field 2 appears twice only the last one is
                    // kept.
                    this.code = input.readBytes();
                } else if (tag == 24) {
                    // Only 10 and 11 are kept; a value of 12, for example, is consumed from the
                    // input but leaves status unchanged.
                    int value2 = input.readInt32();
                    switch (value2) {
                        case 10:
                        case 11:
                            this.status = value2;
                            break;
                        default:
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static SetDevInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetDevInfoReq(), data);
    }

    public static SetDevInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetDevInfoReq().mergeFrom(input);
    }
}
