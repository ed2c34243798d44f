/*
 * Encodes and decodes five signed int32 fields, numbered 1 to 5: codecType, width, height, bitrate
 * and frameRate. Any field equal to 0 is omitted from both the size count and the output, so a
 * decoded 0 may mean either absent or zero. mergeFrom matches each varint tag to its field and
 * skips the rest, and the parseFrom overloads apply it to a new cleared instance.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoInfo extends MessageNano {

    private static volatile VideoInfo[] _emptyArray;
    public int bitrate;
    public int codecType;
    public int frameRate;
    public int height;
    public int width;

    /**
     * Shares one zero-length array across callers, created on first use under double-checked
     * locking with a volatile field.
     */
    public static VideoInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoInfo() {
        clear();
    }

    public VideoInfo clear() {
        codecType = 0;
        width = 0;
        height = 0;
        bitrate = 0;
        frameRate = 0;
        // Marks the cached size stale so size queries recompute after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-zero field costs a 1-byte tag plus its varint. For codecType 1, width 1280 and
        // height 720 that is 2 + 3 + 3 = 8 bytes, since 1280 and 720 each need 2 varint bytes.
        if (this.codecType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.codecType);
        }
        if (this.width != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.height);
        }
        // A negative int32 is sign-extended and takes 10 bytes, so bitrate -1 adds 11 bytes.
        if (this.bitrate != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.bitrate);
        }
        if (this.frameRate != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.frameRate);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Must use the same zero tests and order as computeSerializedSize, or a parent's length
        // prefix would disagree with the bytes written.
        if (this.codecType != 0) {
            output.writeInt32(1, this.codecType);
        }
        if (this.width != 0) {
            output.writeInt32(2, this.width);
        }
        if (this.height != 0) {
            output.writeInt32(3, this.height);
        }
        if (this.bitrate != 0) {
            output.writeInt32(4, this.bitrate);
        }
        if (this.frameRate != 0) {
            output.writeInt32(5, this.frameRate);
        }
        super.writeTo(output);
    }

    public static VideoInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new VideoInfo().mergeFrom(input);
    }

    @Override
    public VideoInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // All five fields are varints, so each tag is the field number times 8: 8, 16, 24,
                // 32 and 40. A field seen twice keeps its last value.
                case 8: {
                    this.codecType = input.readInt32();
                    break;
                }
                case 16: {
                    this.width = input.readInt32();
                    break;
                }
                case 24: {
                    this.height = input.readInt32();
                    break;
                }
                case 32: {
                    this.bitrate = input.readInt32();
                    break;
                }
                case 40: {
                    this.frameRate = input.readInt32();
                    break;
                }
                default: {
                    // Fields with other tags are skipped and not retained. A false return, as on
                    // an end-group tag, stops with the values read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Decodes a whole byte array into a fresh instance. Invalid or truncated data raises
     * InvalidProtocolBufferNanoException.
     */
    public static VideoInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoInfo(), data);
    }
}
