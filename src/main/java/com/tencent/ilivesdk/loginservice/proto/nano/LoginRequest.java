/*
 * Holds the fields of a login request and converts them to and from the protobuf binary wire
 * format using the nano runtime. clear sets every field to its default. Both computeSerializedSize
 * and writeTo skip any field still at that default, so the two methods must test the same
 * conditions. mergeFrom reads tags until the input ends and stores each known field, overwriting
 * earlier values. The static parseFrom helpers build a fresh cleared instance and merge into it.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class LoginRequest
        extends MessageNano {
    /**
     * Shared zero-length array, created on first use; volatile so that the double-checked locking
     * in emptyArray publishes it correctly to other threads.
     */
    private static volatile LoginRequest[] _emptyArray;
    public int clientType;
    public int versionCode;
    public String device;
    public String accountId;
    public String authKey;
    public String authAppid;
    public String extData;
    /**
     * Written as field 99, length-delimited; a zero-length array means unset.
     */
    public byte[] businessExtData;

    public LoginRequest() {
        this.clear();
    }

    public static LoginRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LoginRequest[0];
                }
            }
        }

        return _emptyArray;
    }

    public static LoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (LoginRequest) MessageNano.mergeFrom(new LoginRequest(), data);
    }

    /**
     * Setting cachedSize to -1 marks the cached serialized size as stale, so the next size query
     * recomputes it after fields change.
     */
    public LoginRequest clear() {
        this.clientType = 0;
        this.versionCode = 0;
        this.device = "";
        this.accountId = "";
        this.authKey = "";
        this.authAppid = "";
        this.extData = "";
        this.businessExtData = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each field adds its tag plus its encoded value only when it is not at its default. The total
     * must equal what writeTo emits, since the output buffer is sized from it.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.clientType);
        }

        if (this.versionCode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.versionCode);
        }

        if (!this.device.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.device);
        }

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

        // Arrays.equals compares contents, so any zero-length array counts as unset, not just the
        // shared constant.
        if (!Arrays.equals(this.businessExtData, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(99, this.businessExtData);
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

        if (!Arrays.equals(this.businessExtData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(99, this.businessExtData);
        }

        super.writeTo(output);
    }

    public static LoginRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new LoginRequest()).mergeFrom(input);
    }

    /**
     * Fields absent from the input keep their current values, and a field seen twice keeps the
     * last value read.
     */
    public LoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type. For
            // example, 8 is field 1 varint (1<<3|0), 26 is field 3 length-delimited (3<<3|2), and
            // 794 is field 99 length-delimited (99<<3|2).
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted.
                case 0:
                    return this;
                case 8:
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
                case 794:
                    this.businessExtData = input.readBytes();
                    break;
                default:
                    // Unrecognised fields are skipped and dropped. parseUnknownField returns false
                    // on an end-group tag, which stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
