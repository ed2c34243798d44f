/*
 * Encodes and decodes a two-field protobuf-nano message: videoChanel as unsigned 32-bit field 1
 * and stageUin as unsigned 64-bit field 2, both written even when 0.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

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
     * readUInt64 fills a signed long, so values at or above 2^63 read back negative.
     */
    public long stageUin;

    public VideoStageInfo() {
        clear();
    }

    public static VideoStageInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoStageInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public static VideoStageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoStageInfo(), data);
    }

    public static VideoStageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoStageInfo().mergeFrom(input);
    }

    /**
     * Resets both fields to 0 and marks the cached size stale.
     */
    public VideoStageInfo clear() {
        videoChanel = 0;
        stageUin = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // With both fields at 0 the total is 4 bytes: one tag byte and one value byte for each
        // field.
        int i = super.computeSerializedSize();
        i += CodedOutputByteBufferNano.computeUInt32Size(1, videoChanel);
        i += CodedOutputByteBufferNano.computeUInt64Size(2, stageUin);
        return i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, videoChanel);
        output.writeUInt64(2, stageUin);
        super.writeTo(output);
    }

    /**
     * Tag 8 is field 1 and tag 16 is field 2, both varints. Unknown tags go to the library to
     * skip. Tag 0, or a false return from that skip, ends the parse with the fields read so far.
     */
    public VideoStageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int i = input.readTag();
            switch (i) {
                default:
                    if (WireFormatNano.parseUnknownField(input, i))
                        continue;
                    return this;

                case 0:
                    return this;

                case 8:
                    videoChanel = input.readUInt32();
                    break;

                case 16:
                    stageUin = input.readUInt64();
                    break;
            }
        }
    }
}
