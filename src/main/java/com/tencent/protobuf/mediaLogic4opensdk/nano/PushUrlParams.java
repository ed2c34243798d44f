/*
 * Carries two push parameters, an int32 roomGameType as field 1 and a string sceneId as field 2,
 * and converts them to and from protocol buffer bytes. PushStoreCtx embeds it as field 3, so the
 * size computed here becomes the length prefix written there. Both fields are dropped from the
 * output when they hold their defaults, 0 and "".
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PushUrlParams extends MessageNano {
    private static volatile PushUrlParams[] _emptyArray;
    public int roomGameType;
    public String sceneId;

    public PushUrlParams() {
        clear();
    }

    public static PushUrlParams[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushUrlParams[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int roomGameType = this.roomGameType;
        if (roomGameType != 0) {
            // roomGameType is sized as int32, so a negative value takes ten varint bytes, while
            // zero is omitted altogether.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, roomGameType);
        }
        // sceneId must be non-null because equals is called on it; clear() sets it to "".
        return !this.sceneId.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.sceneId) : computeSerializedSize;
    }

    public PushUrlParams clear() {
        this.roomGameType = 0;
        this.sceneId = "";
        // -1 marks the cached size as stale, so it is recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int roomGameType = this.roomGameType;
        if (roomGameType != 0) {
            output.writeInt32(1, roomGameType);
        }
        if (!this.sceneId.equals("")) {
            output.writeString(2, this.sceneId);
        }
        super.writeTo(output);
    }

    public static PushUrlParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushUrlParams(), data);
    }

    public static PushUrlParams parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushUrlParams().mergeFrom(input);
    }

    @Override
    public PushUrlParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                // Tag 8 is field 1 varint and tag 18 is field 2 length-delimited; any other field
                // is skipped, and an end-group tag ends parsing.
                this.roomGameType = input.readInt32();
            } else if (readTag == 18) {
                this.sceneId = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }
}
