/*
 * Represents the result part of a login reply as a protobuf message: numeric and string
 * identifiers, several unsigned 32-bit values and an optional nested ConfigKeyValue. clear starts
 * every field at zero, empty or null. computeSerializedSize and writeTo skip those defaults under
 * the same tests, in field order 1 to 10. mergeFrom walks the tags until the input ends. It
 * overwrites scalar fields and creates the nested config on first sight, so later occurrences
 * merge into it.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CgiResult extends MessageNano {
    private static volatile CgiResult[] _emptyArray;
    /**
     * uid and tinyId are Java longs but are read and written as unsigned 64-bit values, so wire
     * values at or above 2^63 show up here as negative numbers.
     */
    public long uid;
    public String uidStr;
    public long tinyId;
    public String tinyIdStr;
    public String a2;
    /**
     * a2ExpireTime and timestamp are unsigned 32-bit on the wire but Java ints here, so values
     * above 2^31 - 1 read back as negative.
     */
    public int a2ExpireTime;
    public String openid;
    /**
     * Null means there is no config; it is created only by mergeFrom or by the caller.
     */
    public ConfigKeyValue config;
    public int timestamp;
    public int accountType;

    public CgiResult() {
        clear();
    }

    public static CgiResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CgiResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CgiResult parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CgiResult(), data);
    }

    public static CgiResult parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new CgiResult().mergeFrom(input);
    }

    public CgiResult clear() {
        uid = 0L;
        uidStr = "";
        tinyId = 0L;
        tinyIdStr = "";
        a2 = "";
        a2ExpireTime = 0;
        openid = "";
        // config is reset to null rather than emptied, so a cleared object drops any config that
        // was parsed earlier.
        config = null;
        timestamp = 0;
        accountType = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A uid of 0 or an empty uidStr is not counted, which matches writeTo leaving it out.
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (!this.uidStr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.uidStr);
        }
        if (this.tinyId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.tinyId);
        }
        if (!this.tinyIdStr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.tinyIdStr);
        }
        if (!this.a2.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.a2);
        }
        if (this.a2ExpireTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.a2ExpireTime);
        }
        if (!this.openid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.openid);
        }
        // Counts the tag, the length varint and the config's own size. Computing that size also
        // caches it, and writeMessage reuses the cached value, so sizes must be computed before
        // writeTo, as the runtime's serialization entry points do.
        if (this.config != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.config);
        }
        if (this.timestamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, this.timestamp);
        }
        if (this.accountType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, this.accountType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Writes only fields that differ from their defaults, in the same sequence as the size
        // pass; reordering one pass without the other leaves the recorded length wrong when this
        // message is nested.
        if (this.uid != 0) {
            output.writeUInt64(1, this.uid);
        }
        if (!this.uidStr.equals("")) {
            output.writeString(2, this.uidStr);
        }
        if (this.tinyId != 0) {
            output.writeUInt64(3, this.tinyId);
        }
        if (!this.tinyIdStr.equals("")) {
            output.writeString(4, this.tinyIdStr);
        }
        if (!this.a2.equals("")) {
            output.writeString(5, this.a2);
        }
        if (this.a2ExpireTime != 0) {
            output.writeUInt32(6, this.a2ExpireTime);
        }
        if (!this.openid.equals("")) {
            output.writeString(7, this.openid);
        }
        if (this.config != null) {
            output.writeMessage(8, this.config);
        }
        if (this.timestamp != 0) {
            output.writeUInt32(9, this.timestamp);
        }
        if (this.accountType != 0) {
            output.writeUInt32(10, this.accountType);
        }
        super.writeTo(output);
    }

    @Override
    public CgiResult mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unknown tags are skipped and discarded; a false result stops the merge early
                    // and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // Tag 8 is field 1 as a varint (1*8+0); tag 66 below is field 8 as a
                    // length-delimited message (8*8+2).
                    this.uid = input.readUInt64();
                    break;
                case 18:
                    this.uidStr = input.readString();
                    break;
                case 24:
                    this.tinyId = input.readUInt64();
                    break;
                case 34:
                    this.tinyIdStr = input.readString();
                    break;
                case 42:
                    this.a2 = input.readString();
                    break;
                case 48:
                    this.a2ExpireTime = input.readUInt32();
                    break;
                case 58:
                    this.openid = input.readString();
                    break;
                case 66:
                    // Only the first config occurrence allocates an object; later ones merge into
                    // it, so their fields combine rather than replace.
                    if (this.config == null) {
                        this.config = new ConfigKeyValue();
                    }
                    input.readMessage(this.config);
                    break;
                case 72:
                    this.timestamp = input.readUInt32();
                    break;
                case 80:
                    this.accountType = input.readUInt32();
                    break;
            }
        }
    }
}
