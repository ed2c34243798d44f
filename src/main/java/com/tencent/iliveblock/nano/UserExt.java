/*
 * Describes one user record as a protobuf nano message: an unsigned 64-bit uid, a nick string, an
 * unsigned sex value and two raw byte fields, logo and signature. GetBlockDetailRsp creates these
 * while parsing its repeated field 3 and writes each as a nested message. A field equal to its
 * default (0, an empty string or a zero-length byte array) is neither counted by
 * computeSerializedSize nor written by writeTo.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class UserExt extends MessageNano {
    private static volatile UserExt[] _emptyArray;
    public byte[] logo;
    public String nick;
    public int sex;
    public byte[] signature;
    public long uid;

    public UserExt() {
        clear();
    }

    public static UserExt[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserExt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt(), data);
    }

    public static UserExt parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt().mergeFrom(input);
    }

    public UserExt clear() {
        this.uid = 0L;
        // The defaults are an empty string and the library's shared empty byte array, which the
        // equality checks below treat as absent.
        this.nick = "";
        this.sex = 0;
        this.logo = WireFormatNano.EMPTY_BYTES;
        this.signature = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int j = super.computeSerializedSize();
        int i = j;
        if (this.uid != 0L) {
            i = j + CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        j = i;
        // A string costs a tag byte, a length varint and its UTF-8 byte count; a nick of 3 ASCII
        // letters adds 1 + 1 + 3 = 5 bytes.
        if (!this.nick.equals("")) {
            j = i + CodedOutputByteBufferNano.computeStringSize(2, this.nick);
        }
        i = j;
        if (this.sex != 0) {
            i = j + CodedOutputByteBufferNano.computeUInt32Size(3, this.sex);
        }
        j = i;
        // Arrays.equals compares contents, so any zero-length logo is left out, not just the
        // shared instance.
        if (!Arrays.equals(this.logo, WireFormatNano.EMPTY_BYTES)) {
            j = i + CodedOutputByteBufferNano.computeBytesSize(4, this.logo);
        }
        i = j;
        if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
            i = j + CodedOutputByteBufferNano.computeBytesSize(5, this.signature);
        }
        return i;
    }

    @Override
    public UserExt mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            int i = input.readTag();
            // Tags 8 and 24 are varints for fields 1 and 3; 18, 34 and 42 are length-delimited
            // fields 2, 4 and 5 (field number times 8 plus wire type 2).
            switch (i) {
                case 0:
                    return this;
                case 8:
                    this.uid = input.readUInt64();
                    break;
                case 18:
                    this.nick = input.readString();
                    break;
                case 24:
                    this.sex = input.readUInt32();
                    break;
                case 34:
                    this.logo = input.readBytes();
                    break;
                case 42:
                    this.signature = input.readBytes();
                    break;
                default:
                    // Unknown fields are skipped; a false return ends this message's parse with
                    // the fields read so far.
                    if (WireFormatNano.parseUnknownField(input, i)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0L) {
            output.writeUInt64(1, this.uid);
        }
        if (!this.nick.equals("")) {
            output.writeString(2, this.nick);
        }
        if (this.sex != 0) {
            output.writeUInt32(3, this.sex);
        }
        // Uses the same emptiness test as computeSerializedSize, which keeps the written length
        // equal to the computed one that the enclosing message uses for its length prefix.
        if (!Arrays.equals(this.logo, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, this.logo);
        }
        if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, this.signature);
        }
        super.writeTo(output);
    }
}
