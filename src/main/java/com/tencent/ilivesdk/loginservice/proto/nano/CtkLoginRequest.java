/*
 * Holds a request of two unsigned integers and five strings and converts it to and from the
 * protobuf nano wire format. clear sets every field to its zero or empty default, and
 * computeSerializedSize and writeTo both skip any field still at that default. The two methods
 * test the same conditions in the same order, so the written length matches the computed one.
 * mergeFrom overwrites each field it meets, so when a field number appears twice the last value
 * wins. Unknown field numbers are skipped and dropped.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CtkLoginRequest extends MessageNano {

    private static volatile CtkLoginRequest[] _emptyArray;
    public int clientType;
    public int versionCode;
    public String device;
    public String openid;
    public String ctkKey;
    public String authAppid;
    public String extData;

    /**
     * Starts from defaults through clear, so no string field is null before the first write.
     */
    public CtkLoginRequest() {
        clear();
    }

    public static CtkLoginRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CtkLoginRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CtkLoginRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CtkLoginRequest(), data);
    }

    public static CtkLoginRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new CtkLoginRequest().mergeFrom(input);
    }

    public CtkLoginRequest clear() {
        clientType = 0;
        versionCode = 0;
        device = "";
        openid = "";
        ctkKey = "";
        authAppid = "";
        extData = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the default and is never written, so a reader cannot tell a sent 0 from an
        // absent field. With clientType 300 the cost is one tag byte plus two varint bytes, 3 in
        // all.
        if (clientType != 0) {
            // The uint32 value is held in a signed int. A value above Integer.MAX_VALUE appears
            // negative, and computeUInt32Size then counts a 5-byte varint.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, clientType);
        }
        if (versionCode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, versionCode);
        }
        // The string fields are dereferenced here, so they must be non-null. A string costs its
        // tag, a length varint and its UTF-8 bytes, so device "abc" adds 1 + 1 + 3 = 5.
        if (!device.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, device);
        }
        if (!openid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, openid);
        }
        if (!ctkKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, ctkKey);
        }
        if (!authAppid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, authAppid);
        }
        if (!extData.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, extData);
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
        if (!openid.equals("")) {
            output.writeString(4, openid);
        }
        if (!ctkKey.equals("")) {
            output.writeString(5, ctkKey);
        }
        if (!authAppid.equals("")) {
            output.writeString(6, authAppid);
        }
        if (!extData.equals("")) {
            output.writeString(7, extData);
        }
        super.writeTo(output);
    }

    @Override
    public CtkLoginRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Skips any field this message does not define. parseUnknownField returns false on
                // an end-group tag, which ends the read.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is the field number shifted left three bits plus the wire type. 8 is
                // field 1 as a varint (1 << 3 | 0), and 26 is field 3 as length-delimited (3 << 3
                // | 2).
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
                    openid = input.readString();
                    break;
                }
                case 42: {
                    ctkKey = input.readString();
                    break;
                }
                case 50: {
                    authAppid = input.readString();
                    break;
                }
                case 58: {
                    extData = input.readString();
                    break;
                }
            }
        }
    }

}
