/*
 * Wraps a single app id that identifies the sending app, and encodes it to and decodes it from
 * protobuf wire format. A zero id counts as absent, so it is neither counted nor written, and an
 * instance parsed from empty input reports 0.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * <pre>
 * 用来区分是哪个APP发送过来的消息
 * </pre>
 */
public final class SyncExt extends MessageNano {
    private static volatile SyncExt[] _emptyArray;
    /**
     * <pre>
     * 消息的发送者的app_id
     * </pre>
     */
    public int fromAppid;

    public SyncExt() {
        clear();
    }

    public static SyncExt[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncExt[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SyncExt parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SyncExt(), data);
    }

    public static SyncExt parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SyncExt().mergeFrom(input);
    }

    public SyncExt clear() {
        fromAppid = 0;
        // Without this reset, a size cached before clear() could be reused for the now-empty
        // message.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (fromAppid != 0) {
            // The size is the tag plus a varint. Ids below 128 take two bytes in all, while 300
            // needs two value bytes and so takes three.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, fromAppid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (fromAppid != 0) {
            output.writeUInt32(1, fromAppid);
        }
        super.writeTo(output);
    }

    @Override
    public SyncExt mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Only tag 8, field 1 as a varint, is read and all others are skipped. If field 1
            // appears more than once, the last value wins.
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
                    fromAppid = input.readUInt32();
                    break;
                }
            }
        }
    }
}
