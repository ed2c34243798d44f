/*
 * Carries three values, a 64-bit uin, a byte-array name and a 32-bit count, and encodes them as
 * protobuf fields 1 to 3 through the nano runtime. A field equal to its default (0 or a
 * zero-length array) is left out by both computeSerializedSize and writeTo. The two must apply the
 * same checks so the size matches the output. mergeFrom fills fields from tags until the input
 * ends.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class AnchorCon extends MessageNano {
    /**
     * Shared zero-length array, created once under the runtime's lock and published through the
     * volatile field.
     */
    private static volatile AnchorCon[] _emptyArray;
    public int con;
    public byte[] qtName;
    public long uin;

    public static AnchorCon[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorCon[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorCon() {
        clear();
    }

    public AnchorCon clear() {
        this.uin = 0;
        // The default is the library's shared empty array, and the serializers compare against it
        // by content.
        this.qtName = WireFormatNano.EMPTY_BYTES;
        this.con = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uin = this.uin;
        if (uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
        }
        // Arrays.equals compares contents, so any zero-length array is treated as unset, not only
        // the shared constant.
        if (!Arrays.equals(this.qtName, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.qtName);
        }
        int con = this.con;
        // For example, con = 5 adds 1 tag byte and 1 value byte, 2 in total.
        return con != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(3, con) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uin = this.uin;
        if (uin != 0) {
            output.writeUInt64(1, uin);
        }
        if (!Arrays.equals(this.qtName, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.qtName);
        }
        int con = this.con;
        if (con != 0) {
            output.writeUInt32(3, con);
        }
        super.writeTo(output);
    }

    public static AnchorCon parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorCon().mergeFrom(input);
    }

    public static AnchorCon parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorCon(), data);
    }

    /**
     * Tag 18 = 2<<3|2 is field 2 as length-delimited bytes, and 8 and 24 are varint fields 1 and
     * 3. Reading starts from the current values without clearing them.
     */
    public AnchorCon mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uin = input.readUInt64();
            } else if (tag == 18) {
                this.qtName = input.readBytes();
            } else if (tag == 24) {
                this.con = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
