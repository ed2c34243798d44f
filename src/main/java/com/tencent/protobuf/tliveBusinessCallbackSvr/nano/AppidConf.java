/*
 * Holds one app's configuration record, a numeric appid plus two strings, and converts it to and
 * from the protobuf wire format through the nano runtime. The constructor runs clear() so every
 * field starts at its default, and parseFrom builds a fresh instance and fills it through
 * mergeFrom. On output, computeSerializedSize and writeTo must agree on which fields are emitted.
 * Fields holding their default (0 or empty string) are left off the wire, so after parsing they
 * keep the value clear() gave them.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AppidConf extends MessageNano {
    /**
     * Zero-length array built once under the runtime's shared lazy-init lock; volatile lets the
     * unlocked null test in emptyArray see a fully published array.
     */
    private static volatile AppidConf[] _emptyArray;
    public String appName;
    public String appSecret;
    public int appid;

    public AppidConf() {
        clear();
    }

    public static AppidConf[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AppidConf[0];
                }
            }
        }
        return _emptyArray;
    }

    public static AppidConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AppidConf(), data);
    }

    public static AppidConf parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AppidConf().mergeFrom(input);
    }

    public AppidConf clear() {
        this.appid = 0;
        this.appSecret = "";
        this.appName = "";
        // -1 marks any cached serialized size as stale, so the next size request recomputes it
        // from the current fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.appid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.appid);
        }
        if (!this.appSecret.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.appSecret);
        }
        // Follows the same rule as writeTo: an empty appName adds nothing, otherwise its tag,
        // length prefix and bytes are counted.
        if (this.appName.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.appName);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.appid != 0) {
            output.writeUInt32(1, this.appid);
        }
        if (!this.appSecret.equals("")) {
            output.writeString(2, this.appSecret);
        }
        if (!this.appName.equals("")) {
            output.writeString(3, this.appName);
        }
        super.writeTo(output);
    }

    @Override
    public AppidConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags pack field number and wire type as (number << 3) | type: 8 is field 1 as a
            // varint, 18 and 26 are fields 2 and 3 length-delimited; tag 0 means the input is
            // exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.appid = input.readUInt32();
                    break;
                case 18:
                    this.appSecret = input.readString();
                    break;
                case 26:
                    this.appName = input.readString();
                    break;
                default:
                    // Any other tag is skipped; if the skip returns false, parsing stops and the
                    // message is returned with what has been read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
