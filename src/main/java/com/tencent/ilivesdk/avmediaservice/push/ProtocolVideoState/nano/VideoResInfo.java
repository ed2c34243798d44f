/*
 * Encodes and decodes a protobuf-nano message of six unsigned 32-bit integers: videoID, width,
 * height, bitrate, definition and originalFlag. computeSerializedSize and writeTo walk the fields
 * in the same order under the same conditions. mergeFrom maps each varint tag back to its field.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoResInfo extends MessageNano {

    private static volatile VideoResInfo[] _emptyArray;

    public int videoID;
    public int width;
    public int height;
    public int bitrate;
    public int definition;
    public int originalFlag;

    public VideoResInfo() {
        clear();
    }

    public static VideoResInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoResInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public static VideoResInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoResInfo(), data);
    }

    public static VideoResInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new VideoResInfo().mergeFrom(input);
    }

    /**
     * Zeroes all six fields and marks the cached size stale with -1.
     */
    public VideoResInfo clear() {
        videoID = 0;
        width = 0;
        height = 0;
        bitrate = 0;
        definition = 0;
        originalFlag = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int i = super.computeSerializedSize();
        // The first four fields are always counted, even at 0. An all-zero message is 8 bytes, two
        // per field. A width of 1280 alone needs a two-byte varint, making its field three bytes.
        i += CodedOutputByteBufferNano.computeUInt32Size(1, videoID);
        i += CodedOutputByteBufferNano.computeUInt32Size(2, width);
        i += CodedOutputByteBufferNano.computeUInt32Size(3, height);
        i += CodedOutputByteBufferNano.computeUInt32Size(4, bitrate);

        // definition and originalFlag are omitted when 0, so a reader cannot tell an explicit 0
        // from an absent field.
        if (definition != 0) {
            i += CodedOutputByteBufferNano.computeUInt32Size(5, definition);
        }
        if (originalFlag != 0) {
            i += CodedOutputByteBufferNano.computeUInt32Size(6, originalFlag);
        }
        return i;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Uses the same order and conditions as computeSerializedSize, keeping the predicted size
        // equal to the bytes written.
        output.writeUInt32(1, videoID);
        output.writeUInt32(2, width);
        output.writeUInt32(3, height);
        output.writeUInt32(4, bitrate);
        if (definition != 0) {
            output.writeUInt32(5, definition);
        }
        if (originalFlag != 0) {
            output.writeUInt32(6, originalFlag);
        }
        super.writeTo(output);
    }

    public VideoResInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int i = input.readTag();
            // Each tag is the field number times eight, all with wire type 0, so tags 8 through 48
            // map to fields 1 through 6. Other tags go to the library to skip, and 0 marks the end
            // of input.
            switch (i) {
                default:
                    if (WireFormatNano.parseUnknownField(input, i))
                        continue;
                    return this;

                case 0:
                    return this;

                case 8:
                    videoID = input.readUInt32();
                    break;

                case 16:
                    width = input.readUInt32();
                    break;

                case 24:
                    height = input.readUInt32();
                    break;

                case 32:
                    bitrate = input.readUInt32();
                    break;

                case 40:
                    definition = input.readUInt32();
                    break;
                case 48:
                    originalFlag = input.readUInt32();
                    break;
            }
        }
    }
}
