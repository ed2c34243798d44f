/*
 * Holds a request of two unsigned integers and three strings and converts it to and from the
 * protobuf nano wire format. computeSerializedSize and writeTo both leave out fields at their
 * default of 0 or the empty string, checking them in the same order. mergeFrom sets each field it
 * reads, keeping the last value when a field number repeats. Field numbers outside 1 to 5 are
 * skipped on read and not kept.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetPrecodeRequest extends MessageNano {

    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK. It is volatile so
     * the unlocked first check in emptyArray sees a complete array.
     */
    private static volatile GetPrecodeRequest[] _emptyArray;
    public int clientType;
    public int versionCode;
    public String device;
    public String authAppid;
    public String sn;

    public GetPrecodeRequest() {
        clear();
    }

    public static GetPrecodeRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetPrecodeRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetPrecodeRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetPrecodeRequest(), data);
    }

    public static GetPrecodeRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new GetPrecodeRequest().mergeFrom(input);
    }

    public GetPrecodeRequest clear() {
        clientType = 0;
        versionCode = 0;
        device = "";
        authAppid = "";
        sn = "";
        // Marks the cached size as stale so it is recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // clientType and versionCode are uint32 on the wire but held in signed ints. A negative
        // Java value is sized and written as a 5-byte varint.
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, clientType);
        }
        if (versionCode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, versionCode);
        }
        if (!device.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, device);
        }
        if (!authAppid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, authAppid);
        }
        // sn must be non-null. An empty sn adds nothing, while "A1" adds 1 + 1 + 2 = 4 bytes.
        if (!sn.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, sn);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (clientType != 0) {
            output.writeUInt32(1, clientType);
        }
        if (versionCode != 0) {
            output.writeUInt32(2, versionCode);
        }
        if (!device.equals("")) {
            output.writeString(3, device);
        }
        if (!authAppid.equals("")) {
            output.writeString(4, authAppid);
        }
        if (!sn.equals("")) {
            output.writeString(5, sn);
        }
        super.writeTo(output);
    }

    @Override
    public GetPrecodeRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped without being stored. A false return, on an
                    // end-group tag, stops the read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint (1 << 3 | 0). The string fields use wire type 2;
                // for example, 42 is field 5 (5 << 3 | 2).
                case 8: {
                    clientType = input.readUInt32();
                    break;
                }
                case 16: {
                    versionCode = input.readUInt32();
                    break;
                }
                case 26: {
                    device = input.readString();
                    break;
                }
                case 34: {
                    authAppid = input.readString();
                    break;
                }
                case 42: {
                    sn = input.readString();
                    break;
                }
            }
        }
    }

}
