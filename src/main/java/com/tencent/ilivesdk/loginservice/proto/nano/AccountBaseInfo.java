/*
 * Holds one account's profile fields as a protobuf message and converts it to and from the
 * protobuf wire format with the nano runtime. The constructor calls clear, so every field starts
 * at zero or the empty string. computeSerializedSize and writeTo then leave out exactly those
 * defaults. mergeFrom reads fields back by tag until the input ends. The size pass and the write
 * pass test the same conditions in the same field order, so the size they report matches the bytes
 * written, and the runtime relies on that when this message is nested or length-prefixed.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AccountBaseInfo extends MessageNano {
    /**
     * Shared zero-length array created on the first call to emptyArray; volatile so a thread that
     * sees it non-null also sees the finished array.
     */
    private static volatile AccountBaseInfo[] _emptyArray;
    public String businessUid;
    public long uid;
    public long tinyid;
    public long explicitId;
    public String nick;
    public int sex;
    public String logoFullUrl;
    public int initialClientType;
    public String signature;
    public int accountType;

    public AccountBaseInfo() {
        clear();
    }

    /**
     * Returns one shared empty array for callers that need a typed zero-length value; the null
     * check is repeated inside the library-wide lock so two racing threads end up with the same
     * instance.
     */
    public static AccountBaseInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AccountBaseInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException instead of a half-filled object.
     */
    public static AccountBaseInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AccountBaseInfo(), data);
    }

    public static AccountBaseInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new AccountBaseInfo().mergeFrom(input);
    }

    /**
     * Resets every field to its wire default and returns this for chaining. String fields are set
     * to empty, never null, because the size and write passes call equals on them. The cachedSize
     * of -1 forces the next size query to recompute.
     */
    public AccountBaseInfo clear() {
        businessUid = "";
        uid = 0L;
        tinyid = 0L;
        explicitId = 0L;
        nick = "";
        sex = 0;
        logoFullUrl = "";
        initialClientType = 0;
        signature = "";
        accountType = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Fields equal to their default are omitted, so after a round trip a nick of "" or a uid
        // of 0 is indistinguishable from a field that was never set.
        if (!this.businessUid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.businessUid);
        }
        // uid, tinyid and explicitId are encoded as unsigned varints, so a negative long is
        // treated as a value of 2^63 or more and costs ten bytes.
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid);
        }
        if (this.tinyid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.tinyid);
        }
        if (this.explicitId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.explicitId);
        }
        if (!this.nick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.nick);
        }
        // The int fields use unsigned 32-bit varints; a sex of 1 costs one tag byte plus one value
        // byte, two bytes in total.
        if (this.sex != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.sex);
        }
        if (!this.logoFullUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.logoFullUrl);
        }
        if (this.initialClientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, this.initialClientType);
        }
        if (!this.signature.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.signature);
        }
        if (this.accountType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, this.accountType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Writes in ascending field number and matches computeSerializedSize condition for
        // condition; if only one side changes, the length recorded by an enclosing message would
        // disagree with the bytes emitted.
        if (!this.businessUid.equals("")) {
            output.writeString(1, this.businessUid);
        }
        if (this.uid != 0) {
            output.writeUInt64(2, this.uid);
        }
        if (this.tinyid != 0) {
            output.writeUInt64(3, this.tinyid);
        }
        if (this.explicitId != 0) {
            output.writeUInt64(4, this.explicitId);
        }
        if (!this.nick.equals("")) {
            output.writeString(5, this.nick);
        }
        if (this.sex != 0) {
            output.writeUInt32(6, this.sex);
        }
        if (!this.logoFullUrl.equals("")) {
            output.writeString(7, this.logoFullUrl);
        }
        if (this.initialClientType != 0) {
            output.writeUInt32(8, this.initialClientType);
        }
        if (!this.signature.equals("")) {
            output.writeString(9, this.signature);
        }
        if (this.accountType != 0) {
            output.writeUInt32(10, this.accountType);
        }
        // Called last, so anything the base class emits follows the known fields.
        super.writeTo(output);
    }

    @Override
    public AccountBaseInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads one field per pass. Each tag packs the field number and wire type as
        // number*8+type, so case 42 is field 5 (nick) with type 2, length-delimited.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input is exhausted, which ends the merge.
                case 0:
                    return this;
                default:
                    // Unrecognized tags are skipped and dropped, so they are not written back out;
                    // a false return, as for an end-group tag, stops parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // Each known field overwrites the current value, so if a field repeats in the
                    // input the last occurrence wins. Fields absent from the input keep whatever
                    // value the object already held.
                    this.businessUid = input.readString();
                    break;
                case 16:
                    this.uid = input.readUInt64();
                    break;
                case 24:
                    this.tinyid = input.readUInt64();
                    break;
                case 32:
                    this.explicitId = input.readUInt64();
                    break;
                case 42:
                    this.nick = input.readString();
                    break;
                case 48:
                    this.sex = input.readUInt32();
                    break;
                case 58:
                    this.logoFullUrl = input.readString();
                    break;
                case 64:
                    this.initialClientType = input.readUInt32();
                    break;
                case 74:
                    this.signature = input.readString();
                    break;
                case 80:
                    this.accountType = input.readUInt32();
                    break;
            }
        }
    }
}
