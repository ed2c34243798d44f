/*
 * Pairs an app id with a token byte array and converts the pair to and from protobuf wire bytes
 * through the nano runtime. The same zero-means-absent rule drives clear(), the size count,
 * writeTo and mergeFrom. As a result, an instance with id 0 and an empty token serializes to
 * nothing, and parsing empty input yields exactly that instance.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * <pre>
 * sdk数据
 * </pre>
 */
public final class SdkData extends MessageNano {
    /**
     * Zero-length array created lazily by emptyArray(). The null check is repeated inside the
     * shared lock, so two racing threads still end up with a single instance.
     */
    private static volatile SdkData[] _emptyArray;
    /**
     * <pre>
     * sdkappid
     * </pre>
     */
    public int sdkAppId;
    /**
     * <pre>
     * sdk鉴权票据
     * </pre>
     */
    public byte[] sdkAppToken;

    public SdkData() {
        clear();
    }

    public static SdkData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SdkData[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SdkData parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SdkData(), data);
    }

    public static SdkData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SdkData().mergeFrom(input);
    }

    public SdkData clear() {
        sdkAppId = 0;
        sdkAppToken = WireFormatNano.EMPTY_BYTES;
        // A value of -1 marks the cached size as stale, so the next size query recomputes it from
        // the cleared fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sdkAppId != 0) {
            // sdkAppId is written as uint32. Java has no unsigned int, so a negative value goes
            // out as its unsigned equivalent and costs five bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, sdkAppId);
        }
        if (!Arrays.equals(sdkAppToken, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, sdkAppToken);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (sdkAppId != 0) {
            output.writeUInt32(1, sdkAppId);
        }
        if (!Arrays.equals(sdkAppToken, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, sdkAppToken);
        }
        super.writeTo(output);
    }

    @Override
    public SdkData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    sdkAppId = input.readUInt32();
                    break;
                }
                case 18: {
                    // readBytes replaces the whole array, so a repeated field 2 keeps only the
                    // last token seen.
                    sdkAppToken = input.readBytes();
                    break;
                }
            }
        }
    }
}
