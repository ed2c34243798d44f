/*
 * Wraps a single integer status, stat, as field 1 of a protobuf message and converts it to and
 * from bytes through the nano runtime. A stat of zero is not written, so the default message has a
 * serialized size of zero.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they set or read; the tree gives neither their
 * numbers nor their exact types.
 */
public final class VideoChangeStatus extends MessageNano {
    /**
     * Lazily created shared empty array. The volatile field lets the unlocked check in emptyArray
     * skip the lock once the array exists.
     */
    private static volatile VideoChangeStatus[] _emptyArray;
    public int stat;

    public static VideoChangeStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoChangeStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoChangeStatus() {
        clear();
    }

    public VideoChangeStatus clear() {
        this.stat = 0;
        // -1 forces the size to be recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.stat != 0) {
            // stat = 1 gives 1 tag byte plus 1 varint byte, so 2 bytes. stat = 200 needs 2 varint
            // bytes, so 3 bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.stat);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.stat != 0) {
            output.writeUInt32(1, this.stat);
        }
        super.writeTo(output);
    }

    @Override
    public VideoChangeStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint. readTag yields 0 once the input is used up.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.stat = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static VideoChangeStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (VideoChangeStatus) MessageNano.mergeFrom(new VideoChangeStatus(), data);
    }

    public static VideoChangeStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoChangeStatus().mergeFrom(input);
    }
}
