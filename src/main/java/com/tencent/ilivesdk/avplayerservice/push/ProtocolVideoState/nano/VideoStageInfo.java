/*
 * Holds one protobuf nano message with an unsigned 32-bit value and an unsigned 64-bit value and
 * converts it to and from the wire format. Both values are written on every serialization, even
 * when zero. writeTo, computeSerializedSize and mergeFrom handle them in the same order.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoStageInfo extends MessageNano {
    private static volatile VideoStageInfo[] _emptyArray;
    public int videoChanel;
    /**
     * Field 2 is carried as a uint64 in a signed long, so values above Long.MAX_VALUE read back as
     * negative.
     */
    public long stageUin;

    public static VideoStageInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoStageInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoStageInfo() {
        clear();
    }

    /**
     * Resets both values and marks the cached size unknown so that the next serialization
     * recomputes it.
     */
    public VideoStageInfo clear() {
        videoChanel = 0;
        stageUin = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeUInt32(1, this.videoChanel);
        output.writeUInt64(2, this.stageUin);
        super.writeTo(output);
    }

    /**
     * A default instance still costs 4 bytes: one tag byte and one zero byte for each of the two
     * fields.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.videoChanel);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.stageUin);
        return size;
    }

    @Override
    public VideoStageInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.videoChanel = input.readUInt32();
                    break;
                // Field 2 as a varint gives 2<<3|0 = 16.
                case 16:
                    this.stageUin = input.readUInt64();
                    break;
                // Unknown tags are skipped and dropped; a false return, given for an end-group
                // tag, ends the message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static VideoStageInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoStageInfo(), data);
    }

    public static VideoStageInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new VideoStageInfo().mergeFrom(input);
    }
}
