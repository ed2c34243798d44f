/*
 * Holds a single byte-string field, bytesNickname, as field 1 under tag 10, and converts it to and
 * from the wire format. Empty content counts as unset: it is neither written nor counted in the
 * size, and clear() restores that empty state.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class HeartBeat extends MessageNano {
    private static volatile HeartBeat[] _emptyArray;
    public byte[] bytesNickname;

    public static HeartBeat[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HeartBeat[0];
                }
            }
        }
        return _emptyArray;
    }

    public HeartBeat() {
        clear();
    }

    public HeartBeat clear() {
        this.bytesNickname = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Arrays.equals compares contents, so any zero-length array is omitted, not only the
        // shared constant.
        if (!Arrays.equals(this.bytesNickname, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.bytesNickname);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (Arrays.equals(this.bytesNickname, WireFormatNano.EMPTY_BYTES)) {
            return size;
        }
        // computeBytesSize covers the tag, the length prefix and the bytes, e.g. a 4-byte nickname
        // adds 1 + 1 + 4 = 6.
        return size + CodedOutputByteBufferNano.computeBytesSize(1, this.bytesNickname);
    }

    public HeartBeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A repeated tag 10 replaces the earlier value rather than joining them, so the
                // last occurrence wins.
                this.bytesNickname = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // parseUnknownField skips any other field; when it returns false parsing stops and
                // the message is returned as read so far.
                return this;
            }
        }
    }

    public static HeartBeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HeartBeat(), data);
    }

    public static HeartBeat parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HeartBeat().mergeFrom(input);
    }
}
