/*
 * Holds five scalar fields of a protocol buffer message and converts them to and from the nano
 * wire format. clear() sets every field to its zero or empty value, and these are exactly the
 * values that computeSerializedSize and writeTo leave out, so a fresh or cleared instance encodes
 * no field bytes. computeSerializedSize and writeTo test the same conditions, so the size computed
 * first matches the bytes later written. mergeFrom reads tags until the input ends and overwrites
 * only the fields it recognizes.
 */
package com.tencent.protobuf.iliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CmemCdnFlowStatus extends MessageNano {
    /**
     * Shared zero-length array, created once on first use; volatile so that the unlocked null test
     * in emptyArray sees a fully published array.
     */
    private static volatile CmemCdnFlowStatus[] _emptyArray;
    public long channelid;
    public int isLaunch;
    public int status;
    public String strChannelid;
    public long updateTs;

    public static CmemCdnFlowStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmemCdnFlowStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public CmemCdnFlowStatus() {
        clear();
    }

    public CmemCdnFlowStatus clear() {
        this.channelid = 0;
        this.status = 0;
        this.isLaunch = 0;
        this.updateTs = 0;
        this.strChannelid = "";
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // from the fields.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A field at its default is omitted; for example channelid 5 adds one tag byte plus one
        // varint byte, 2 bytes in all.
        if (this.channelid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.channelid);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.status);
        }
        if (this.isLaunch != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.isLaunch);
        }
        if (this.updateTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.updateTs);
        }
        // An empty string adds nothing, which keeps this count in step with the matching check in
        // writeTo.
        if (this.strChannelid.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(5, this.strChannelid);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelid != 0) {
            output.writeUInt64(1, this.channelid);
        }
        if (this.status != 0) {
            output.writeUInt32(2, this.status);
        }
        if (this.isLaunch != 0) {
            output.writeUInt32(3, this.isLaunch);
        }
        if (this.updateTs != 0) {
            output.writeUInt64(4, this.updateTs);
        }
        if (!this.strChannelid.equals("")) {
            output.writeString(5, this.strChannelid);
        }
        // Whatever the base class writes goes after the numbered fields.
        super.writeTo(output);
    }

    public CmemCdnFlowStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, and
            // 42 is field 5 with type 2, length-delimited (5*8+2). If a tag repeats, the later
            // value wins.
            if (tag == 8) {
                this.channelid = input.readUInt64();
            } else if (tag == 16) {
                this.status = input.readUInt32();
            } else if (tag == 24) {
                this.isLaunch = input.readUInt32();
            } else if (tag == 32) {
                this.updateTs = input.readUInt64();
            } else if (tag == 42) {
                this.strChannelid = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Starts from a fresh instance so no earlier values survive; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static CmemCdnFlowStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmemCdnFlowStatus(), data);
    }

    public static CmemCdnFlowStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmemCdnFlowStatus().mergeFrom(input);
    }
}
