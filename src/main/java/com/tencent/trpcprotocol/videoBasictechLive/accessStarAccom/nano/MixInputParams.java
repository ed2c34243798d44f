/*
 * Pairs an optional layout message with an optional crop message and serializes them as nested
 * length-delimited fields 1 and 2 of the nano wire format. Both parts start null after clear. Null
 * parts are left out when sizing and writing, and mergeFrom creates each part the first time its
 * tag appears. MixStreamControlRequest carries a repeated list of these.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MixInputParams extends MessageNano {
    private static volatile MixInputParams[] _emptyArray;
    public MixCropParams cropParams;
    public MixLayoutParams layoutParams;

    public static MixInputParams[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MixInputParams[0];
                }
            }
        }
        return _emptyArray;
    }

    public MixInputParams() {
        clear();
    }

    /**
     * Sub-messages are dropped rather than cleared, so an empty instance writes no bytes of its
     * own.
     */
    public MixInputParams clear() {
        this.layoutParams = null;
        this.cropParams = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        MixLayoutParams mixLayoutParams = this.layoutParams;
        if (mixLayoutParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, mixLayoutParams);
        }
        MixCropParams mixCropParams = this.cropParams;
        // computeMessageSize counts the tag, the length prefix and the child's own serialized
        // size, so each child is sized recursively.
        return mixCropParams != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, mixCropParams) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        MixLayoutParams mixLayoutParams = this.layoutParams;
        if (mixLayoutParams != null) {
            output.writeMessage(1, mixLayoutParams);
        }
        MixCropParams mixCropParams = this.cropParams;
        if (mixCropParams != null) {
            output.writeMessage(2, mixCropParams);
        }
        super.writeTo(output);
    }

    @Override
    public MixInputParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2 (length-delimited), and 18 is field 2. An
                // existing child is reused, so a second occurrence of the same field merges into
                // the first rather than replacing it.
                if (tag == 10) {
                    if (this.layoutParams == null) {
                        this.layoutParams = new MixLayoutParams();
                    }
                    input.readMessage(this.layoutParams);
                } else if (tag != 18) {
                    // Unrecognised tags are skipped; a false result from the library ends parsing
                    // and returns what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.cropParams == null) {
                        this.cropParams = new MixCropParams();
                    }
                    input.readMessage(this.cropParams);
                }
            } else {
                return this;
            }
        }
    }

    public static MixInputParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MixInputParams(), data);
    }

    public static MixInputParams parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MixInputParams().mergeFrom(input);
    }
}
