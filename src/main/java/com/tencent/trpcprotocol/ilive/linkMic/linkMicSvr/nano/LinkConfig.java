/*
 * Carries four unsigned varint settings, playType, mediaType, mixType and modelType, as fields 1
 * to 4. computeSerializedSize and writeTo apply the same zero checks in the same order, so the
 * computed size matches the bytes written, and mergeFrom reads each tag back into the matching
 * field. A new or cleared instance has all four at 0, which writes as an empty message.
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
 * The link-mic settings of LinkMicSwitchReq (field 3). Written from its caller LinkMicBizService, in the form of
 * the generated nano siblings; the tree does not give the field numbers (1 to 4 here).
 */
public final class LinkConfig extends MessageNano {
    /**
     * Created once, lazily, and shared by all callers; volatile so the double-checked read in
     * emptyArray sees only a fully built array.
     */
    private static volatile LinkConfig[] _emptyArray;
    public int playType;
    public int mediaType;
    public int mixType;
    public int modelType;

    public static LinkConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkConfig() {
        clear();
    }

    public LinkConfig clear() {
        this.playType = 0;
        this.mediaType = 0;
        this.mixType = 0;
        this.modelType = 0;
        // -1 marks the cached size as unknown, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.playType);
        }
        if (this.mediaType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.mediaType);
        }
        if (this.mixType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.mixType);
        }
        if (this.modelType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.modelType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero fields are omitted; parsing an absent field leaves it at 0, so this loses nothing.
        if (this.playType != 0) {
            output.writeUInt32(1, this.playType);
        }
        if (this.mediaType != 0) {
            output.writeUInt32(2, this.mediaType);
        }
        if (this.mixType != 0) {
            output.writeUInt32(3, this.mixType);
        }
        if (this.modelType != 0) {
            output.writeUInt32(4, this.modelType);
        }
        super.writeTo(output);
    }

    @Override
    public LinkConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted and the message is done.
            if (tag == 0) {
                return this;
            }
            // Tag = field number × 8 + wire type 0 for varints: 8, 16, 24 and 32 are fields 1
            // through 4.
            if (tag == 8) {
                this.playType = input.readUInt32();
            } else if (tag == 16) {
                this.mediaType = input.readUInt32();
            } else if (tag == 24) {
                this.mixType = input.readUInt32();
            } else if (tag == 32) {
                this.modelType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException if the bytes are not a well-formed message.
     */
    public static LinkConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (LinkConfig) MessageNano.mergeFrom(new LinkConfig(), data);
    }

    public static LinkConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkConfig().mergeFrom(input);
    }
}
