/*
 * Protocol-buffer nano message holding three strings, a nested Resolution message, six integers
 * and a repeated list of KvPair messages under field numbers 1 to 11. The constructor calls
 * clear() to set the defaults. computeSerializedSize() and writeTo() apply the same
 * skip-if-default checks, so the counted size matches the bytes written. mergeFrom() reads tags
 * until the input ends; it overwrites scalars, merges into the nested message and appends list
 * entries. parseFrom() builds a fresh instance and merges the input into it.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Extinfo extends
        MessageNano {
    /**
     * Shared zero-length array that emptyArray() creates once on demand; it is volatile so the
     * double-checked lock in emptyArray() publishes it safely to other threads.
     */
    private static volatile Extinfo[] _emptyArray;

    public String netType;
    public String phoneType;
    public String clientVersion;
    public Resolution resolution;

    /**
     * These integer fields go on the wire as unsigned varints, except isEnableMix (field 8), which
     * uses signed int32 encoding.
     */
    public int contentType;
    public int streamType;
    public int room24HInfo;
    public int isEnableMix;
    public int busiType;
    public int channel;

    /**
     * Repeated field 11. clear() sets it to the shared empty KvPair array rather than null, though
     * the write paths also accept null and skip null elements.
     */
    public KvPair[] kvList;

    public static Extinfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Extinfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public Extinfo() {
        clear();
    }

    /**
     * Resets every field to its default, and a default value is exactly what the serializers leave
     * out. String fields must stay non-null because the serializers call equals on them. Returns
     * this for chaining.
     */
    public Extinfo clear() {
        netType = "";
        phoneType = "";
        clientVersion = "";
        resolution = null;
        contentType = 0;
        streamType = 0;
        room24HInfo = 0;
        isEnableMix = 0;
        busiType = 0;
        channel = 0;
        kvList = KvPair.emptyArray();

        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Each check here must mirror the one in writeTo(). If they diverge, the length prefix
        // written for this message when it is nested no longer matches its bytes.
        int size = super.computeSerializedSize();
        if (!this.netType.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.netType);
        }
        if (!this.phoneType.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.phoneType);
        }
        if (!this.clientVersion.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.clientVersion);
        }
        if (this.resolution != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(4, this.resolution);
        }
        if (this.contentType != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(5, this.contentType);
        }
        if (this.streamType != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(6, this.streamType);
        }
        if (this.room24HInfo != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(7, this.room24HInfo);
        }
        if (this.isEnableMix != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(8, this.isEnableMix);
        }
        if (this.busiType != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(9, this.busiType);
        }
        if (this.channel != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(10, this.channel);
        }
        // Each non-null entry is sized as its own tagged, length-prefixed message, so three
        // entries add three field-11 terms.
        if (this.kvList != null && this.kvList.length > 0) {
            for (int i = 0;
                 i < this.kvList.length; i++) {
                KvPair element = this.kvList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(11, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.netType.equals("")) {
            output.writeString(1, this.netType);
        }
        if (!this.phoneType.equals("")) {
            output.writeString(2, this.phoneType);
        }
        if (!this.clientVersion.equals("")) {
            output.writeString(3, this.clientVersion);
        }
        if (this.resolution != null) {
            output.writeMessage(4, this.resolution);
        }
        if (this.contentType != 0) {
            output.writeUInt32(5, this.contentType);
        }
        if (this.streamType != 0) {
            output.writeUInt32(6, this.streamType);
        }
        if (this.room24HInfo != 0) {
            output.writeUInt32(7, this.room24HInfo);
        }
        if (this.isEnableMix != 0) {
            output.writeInt32(8, this.isEnableMix);
        }
        if (this.busiType != 0) {
            output.writeUInt32(9, this.busiType);
        }
        if (this.channel != 0) {
            output.writeUInt32(10, this.channel);
        }
        if (this.kvList != null && this.kvList.length > 0) {
            for (int i = 0;
                 i < this.kvList.length; i++) {
                KvPair element = this.kvList[i];
                if (element != null) {
                    output.writeMessage(11, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public Extinfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Reads tag by tag. Each tag is the field number shifted left three bits plus the wire
        // type: 34 = 4 << 3 | 2 is the length-delimited resolution message, and 40 = 5 << 3 | 0 is
        // a varint.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted.
                case 0:
                    return this;
                // Placed first but matched only when no other case applies. Unknown fields are
                // skipped, and a false result, as at an end-group tag, stops parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // A scalar field seen twice is overwritten, so the last occurrence wins.
                    this.netType = input.readString();
                    break;
                }
                case 18: {
                    this.phoneType = input.readString();
                    break;
                }
                case 26: {
                    this.clientVersion = input.readString();
                    break;
                }
                case 34: {
                    // An existing Resolution is reused, so a second occurrence of field 4 merges
                    // into it instead of replacing it.
                    if (this.resolution == null) {
                        this.resolution = new Resolution();
                    }
                    input.readMessage(this.resolution);
                    break;
                }
                case 40: {
                    this.contentType = input.readUInt32();
                    break;
                }
                case 48: {
                    this.streamType = input.readUInt32();
                    break;
                }
                case 56: {
                    this.room24HInfo = input.readUInt32();
                    break;
                }
                case 64: {
                    this.isEnableMix = input.readInt32();
                    break;
                }
                case 72: {
                    this.busiType = input.readUInt32();
                    break;
                }
                case 80: {
                    this.channel = input.readUInt32();
                    break;
                }
                case 90: {
                    // Counts the run of consecutive field-11 entries starting at the current one,
                    // then rewinds, so the array grows once per run.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 90);
                    // New entries go after any existing ones. With 2 existing entries and a run of
                    // 3, newArray has length 5: slots 2 and 3 are read in the loop and slot 4
                    // after it.
                    int i = this.kvList == null ? 0 : this.kvList.length;
                    KvPair[] newArray = new KvPair[i
                            + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.kvList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new KvPair();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag, already known from the count to be 90, so the
                        // next readMessage starts at that entry's payload.
                        input.readTag();
                    }

                    // The last entry is read without consuming a tag, which leaves the following
                    // tag for the outer loop.
                    newArray[i] = new KvPair();
                    input.readMessage(newArray[i]);
                    this.kvList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; parsing errors surface as
     * InvalidProtocolBufferNanoException.
     */
    public static Extinfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Extinfo(), data);
    }

    /**
     * Reads from the stream's current position until a 0 tag or an end-group tag.
     */
    public static Extinfo parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new Extinfo().mergeFrom(input);
    }
}
