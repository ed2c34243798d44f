/*
 * Holds one map, liveStatus, from an unsigned 64-bit key to a VideoChangeStatus message, as field
 * 1. Sizing and writing go through InternalNano's map helpers with the same field number and
 * types, and mergeFrom adds one entry for each field-1 record read. When the map is null, after
 * clear(), nothing is written.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they set or read; the tree gives neither their
 * numbers nor their exact types.
 */
public final class LiveStatusInfo extends MessageNano {
    /**
     * Created once, on first use, and shared; volatile so the unlocked check in emptyArray sees
     * only a finished array.
     */
    private static volatile LiveStatusInfo[] _emptyArray;
    public java.util.Map<Long, VideoChangeStatus> liveStatus;

    public static LiveStatusInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiveStatusInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiveStatusInfo() {
        clear();
    }

    public LiveStatusInfo clear() {
        // Null means no map: it is neither sized nor written, and parsing creates one only when an
        // entry arrives.
        this.liveStatus = null;
        // -1 marks the size as unknown so the next request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.liveStatus != null) {
            // 4 and 11 are protobuf's type codes for a uint64 key and a message value; each entry
            // is sized as a nested field-1 record, matching serializeMapField in writeTo.
            size += InternalNano.computeMapFieldSize(this.liveStatus, 1, 4, 11);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.liveStatus != null) {
            InternalNano.serializeMapField(output, this.liveStatus, 1, 4, 11);
        }
        super.writeTo(output);
    }

    @Override
    public LiveStatusInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Tag 10 is field 1, length-delimited, and carries one map entry, with its key
                // tagged 8 and its value tagged 18. A fresh VideoChangeStatus is passed for each
                // entry to receive that value. The map is created through MapFactories when null,
                // and a repeated key replaces the earlier entry.
                this.liveStatus = InternalNano.mergeMapEntry(input, this.liveStatus, MapFactories.getMapFactory(), 4, 11, new VideoChangeStatus(), 8, 18);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException for bytes that do not form a valid message.
     */
    public static LiveStatusInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (LiveStatusInfo) MessageNano.mergeFrom(new LiveStatusInfo(), data);
    }

    public static LiveStatusInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LiveStatusInfo().mergeFrom(input);
    }
}
