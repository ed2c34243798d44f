/*
 * Holds the fields a client sends to log in, two unsigned integers and five strings, serialized as
 * a protobuf message through the nano runtime. The constructor's clear call leaves every field at
 * zero or empty, which is the default that computeSerializedSize and writeTo leave out. mergeFrom
 * fills fields back in as their tags arrive. Callers set the public fields directly and then
 * serialize. No field is checked or required here, so an all-default request encodes to zero
 * bytes.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CgiLoginRequest extends MessageNano {
    private static volatile CgiLoginRequest[] _emptyArray;
    /**
     * clientType and versionCode go out as unsigned 32-bit varints; a negative int is read as a
     * value above 2^31 and takes five bytes.
     */
    public int clientType;
    public int versionCode;
    public String device;
    public String accountId;
    public String authKey;
    public String authAppid;
    public String extData;

    public CgiLoginRequest() {
        clear();
    }

    public static CgiLoginRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CgiLoginRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CgiLoginRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CgiLoginRequest(), data);
    }

    public static CgiLoginRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new CgiLoginRequest().mergeFrom(input);
    }

    /**
     * Returns this so a reused instance can be reset and refilled in one expression; the cached
     * size is dropped because every field may change.
     */
    public CgiLoginRequest clear() {
        clientType = 0;
        versionCode = 0;
        device = "";
        accountId = "";
        authKey = "";
        authAppid = "";
        extData = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.clientType);
        }
        if (this.versionCode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.versionCode);
        }
        // String fields are compared to "" with equals on the field itself, so they must stay
        // non-null, both here and in writeTo.
        if (!this.device.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.device);
        }
        // A string costs its tag, a varint length and its UTF-8 bytes; an accountId of "12345"
        // takes 1 + 1 + 5 = 7 bytes.
        if (!this.accountId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.accountId);
        }
        if (!this.authKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.authKey);
        }
        if (!this.authAppid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.authAppid);
        }
        if (!this.extData.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.extData);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // The emission order and skip conditions mirror computeSerializedSize exactly, so the
        // cached size stays accurate for this output.
        if (this.clientType != 0) {
            output.writeUInt32(1, this.clientType);
        }
        if (this.versionCode != 0) {
            output.writeUInt32(2, this.versionCode);
        }
        if (!this.device.equals("")) {
            output.writeString(3, this.device);
        }
        if (!this.accountId.equals("")) {
            output.writeString(4, this.accountId);
        }
        if (!this.authKey.equals("")) {
            output.writeString(5, this.authKey);
        }
        if (!this.authAppid.equals("")) {
            output.writeString(6, this.authAppid);
        }
        if (!this.extData.equals("")) {
            output.writeString(7, this.extData);
        }
        super.writeTo(output);
    }

    @Override
    public CgiLoginRequest mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are the field number times eight plus the wire type: 8 is field 1 as a varint,
            // 26 is field 3 length-delimited, and so on up to 58 for field 7.
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Any other tag is skipped without being stored, so fields this class does not
                    // know are lost when the object is serialized again.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // A later occurrence of the same tag overwrites the earlier value.
                    this.clientType = input.readUInt32();
                    break;
                case 16:
                    this.versionCode = input.readUInt32();
                    break;
                case 26:
                    this.device = input.readString();
                    break;
                case 34:
                    this.accountId = input.readString();
                    break;
                case 42:
                    this.authKey = input.readString();
                    break;
                case 50:
                    this.authAppid = input.readString();
                    break;
                case 58:
                    this.extData = input.readString();
                    break;
            }
        }
    }
}
