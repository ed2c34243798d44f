/*
 * Carries an audio mute request naming two 64-bit users, opUid and dstUid, plus an integer
 * muteOption, and converts it to and from protobuf bytes through the nano runtime. The size and
 * write paths apply the same non-zero tests, so writeTo emits exactly the byte count that
 * computeSerializedSize reports. mergeFrom fills an existing instance field by field. The
 * parseFrom factories start from a cleared one.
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
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they set or read; the tree gives neither their
 * numbers nor their exact types.
 */
public final class MuteAnchorAudioReq extends MessageNano {
    /**
     * Lazily created shared empty array, published through the volatile field after the locked
     * second check.
     */
    private static volatile MuteAnchorAudioReq[] _emptyArray;
    public long opUid;
    public long dstUid;
    public int muteOption;

    public static MuteAnchorAudioReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MuteAnchorAudioReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public MuteAnchorAudioReq() {
        clear();
    }

    public MuteAnchorAudioReq clear() {
        this.opUid = 0L;
        this.dstUid = 0L;
        this.muteOption = 0;
        // Resets the size marker so that a size computed before clear is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.opUid != 0L) {
            // Both uids are unsigned 64-bit varints: a uid of 1000 takes 2 varint bytes plus 1 tag
            // byte. A value with the top bit set takes 10 varint bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.opUid);
        }
        if (this.dstUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.dstUid);
        }
        if (this.muteOption != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.muteOption);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.opUid != 0L) {
            // Fields go out in number order. A field equal to zero is omitted, and on reading it
            // keeps the zero set by clear.
            output.writeUInt64(1, this.opUid);
        }
        if (this.dstUid != 0L) {
            output.writeUInt64(2, this.dstUid);
        }
        if (this.muteOption != 0) {
            output.writeUInt32(3, this.muteOption);
        }
        super.writeTo(output);
    }

    @Override
    public MuteAnchorAudioReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type. 0 means the input
            // has ended.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.opUid = input.readUInt64();
            } else if (tag == 16) {
                this.dstUid = input.readUInt64();
            } else if (tag == 24) {
                this.muteOption = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static MuteAnchorAudioReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (MuteAnchorAudioReq) MessageNano.mergeFrom(new MuteAnchorAudioReq(), data);
    }

    public static MuteAnchorAudioReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MuteAnchorAudioReq().mergeFrom(input);
    }
}
