/*
 * Holds a checkStatus and a checkCode as signed 64-bit fields 1 and 2 and converts them to and
 * from protobuf bytes. writeTo and computeSerializedSize skip a zero field in the same way, so the
 * counted size matches the written bytes. mergeFrom reads varint tags 8 and 16 until the input
 * ends and skips any other field it can parse.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SkyBeatInfo extends MessageNano {
    private static volatile SkyBeatInfo[] _emptyArray;
    public long checkCode;
    public long checkStatus;

    public static SkyBeatInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SkyBeatInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public SkyBeatInfo() {
        clear();
    }

    /**
     * Both values return to 0, which the write and size methods treat as absent; cachedSize -1
     * forces the next size query to recompute.
     */
    public SkyBeatInfo clear() {
        this.checkStatus = 0;
        this.checkCode = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * int64 uses plain varints, so a negative checkStatus such as -1 costs ten bytes after its tag
     * rather than one.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.checkStatus != 0) {
            output.writeInt64(1, this.checkStatus);
        }
        if (this.checkCode != 0) {
            output.writeInt64(2, this.checkCode);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.checkStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.checkStatus);
        }
        if (this.checkCode != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.checkCode);
        }
        return size;
    }

    public SkyBeatInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // If a field appears more than once in the input, the last value read wins.
                this.checkStatus = input.readInt64();
            } else if (tag == 16) {
                this.checkCode = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SkyBeatInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SkyBeatInfo(), data);
    }

    public static SkyBeatInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SkyBeatInfo().mergeFrom(input);
    }
}
