/*
 * Holds one protobuf nano message of six unsigned 32-bit values and converts it to and from the
 * wire format. writeTo always emits fields 1 to 4 but emits fields 5 and 6 only when they are
 * non-zero, and computeSerializedSize counts the same fields under the same tests. mergeFrom reads
 * varint tags until the input ends and skips unknown ones.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoResInfo extends MessageNano {
    private static volatile VideoResInfo[] _emptyArray;
    /**
     * Fields 1 to 4 are written even when zero; uint32 values above 2147483647 read back into
     * these ints as negative numbers.
     */
    public int videoID;
    public int width;
    public int height;
    public int bitrate;
    /**
     * Fields 5 and 6 are left out while zero, so a reader that merges this output keeps its own
     * earlier values for them.
     */
    public int definition;
    public int originalFlag;

    public static VideoResInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoResInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoResInfo() {
        clear();
    }

    /**
     * Resets all six values and marks the cached size unknown, so a reused instance serializes and
     * sizes correctly.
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
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeUInt32(1, this.videoID);
        output.writeUInt32(2, this.width);
        output.writeUInt32(3, this.height);
        output.writeUInt32(4, this.bitrate);
        if (this.definition != 0) {
            output.writeUInt32(5, this.definition);
        }
        if (this.originalFlag != 0) {
            output.writeUInt32(6, this.originalFlag);
        }
        super.writeTo(output);
    }

    /**
     * For example, videoID 1, width 640, height 360 and bitrate 0 with the rest zero costs 2 + 3 +
     * 3 + 2 = 10 bytes, because 640 and 360 each need two varint bytes after their tag byte.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.videoID);
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.width);
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.height);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.bitrate);
        if (this.definition != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.definition);
        }
        if (this.originalFlag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.originalFlag);
        }
        return size;
    }

    @Override
    public VideoResInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Varint tags are the field number times 8, so 8, 16, 24, 32, 40 and 48 map to fields
            // 1 to 6.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.videoID = input.readUInt32();
                    break;
                case 16:
                    this.width = input.readUInt32();
                    break;
                case 24:
                    this.height = input.readUInt32();
                    break;
                case 32:
                    this.bitrate = input.readUInt32();
                    break;
                case 40:
                    this.definition = input.readUInt32();
                    break;
                case 48:
                    this.originalFlag = input.readUInt32();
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

    public static VideoResInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoResInfo(), data);
    }

    public static VideoResInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new VideoResInfo().mergeFrom(input);
    }
}
