/*
 * Holds a request made of several numeric ids, an operation code, three lists of strings, a
 * timestamp and two strings, and converts it to and from the protobuf nano wire format. clear()
 * sets every field to its default and drops the cached size. computeSerializedSize and writeTo
 * walk the fields in the same order with the same skip rules, so the computed length matches the
 * bytes written. mergeFrom reads tags until the input ends, overwriting single fields and
 * appending to the lists. The parseFrom helpers always start from a fresh instance.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 反馈违规通知请求包
 */
public final class FeedbackPunishReq extends MessageNano {

    /**
     * Shared zero-length array, created at most once, on the first call to emptyArray.
     */
    private static volatile FeedbackPunishReq[] _emptyArray;

    /**
     * Uses double-checked locking. The unlocked null test avoids taking the library-wide lock once
     * the array exists, and volatile makes the assigned array visible to other threads. The second
     * test inside the lock stops two racing threads from each creating an array.
     */
    public static FeedbackPunishReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FeedbackPunishReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Field 1 on the wire; unlike every other field here it is written even when zero.
     */
    public long uid;
    public int oper;
    public long roomid;
    public long externalId;
    /**
     * Fields 5, 6 and 7 are repeated strings. Null elements are skipped when sizing and writing,
     * so they are gone after a round trip.
     */
    public String[] zbPicUrl;
    public String[] zbAudioUrl;
    public String[] zbVideoUrl;
    public long zbTimestamp;
    public String zbReason;
    public String skey;

    public FeedbackPunishReq() {
        clear();
    }

    /**
     * Resets each field to the default that writeTo leaves out (zero, empty string or the
     * library's shared empty array). It sets cachedSize to -1 so a later size query recomputes
     * instead of reusing a stale value, and returns this for chaining.
     */
    public FeedbackPunishReq clear() {
        uid = 0L;
        oper = 0;
        roomid = 0L;
        externalId = 0L;
        zbPicUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        zbAudioUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        zbVideoUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        zbTimestamp = 0L;
        zbReason = "";
        skey = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // uid has no zero check, so a zero uid still costs 2 bytes: one for the tag and one for
        // the varint 0.
        size += CodedOutputByteBufferNano
                .computeUInt64Size(1, this.uid);
        if (this.oper != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, this.oper);
        }
        if (this.roomid != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(3, this.roomid);
        }
        if (this.externalId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(4, this.externalId);
        }
        // Each non-null element costs its length-prefixed bytes plus a one-byte tag, since the
        // tags for fields 5 to 7 fit in one byte. For {"ab", null, "c"}, dataSize is 3+2=5 and
        // dataCount is 2, so 7 bytes are added.
        if (this.zbPicUrl != null && this.zbPicUrl.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.zbPicUrl.length; i++) {
                String element = this.zbPicUrl[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.zbAudioUrl != null && this.zbAudioUrl.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.zbAudioUrl.length; i++) {
                String element = this.zbAudioUrl[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.zbVideoUrl != null && this.zbVideoUrl.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.zbVideoUrl.length; i++) {
                String element = this.zbVideoUrl[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.zbTimestamp != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(8, this.zbTimestamp);
        }
        // zbReason and skey must not be null here, or equals throws; clear() keeps them as empty
        // strings.
        if (!this.zbReason.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(9, this.zbReason);
        }
        if (!this.skey.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(10, this.skey);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Writes fields in ascending field number with the same skip rules as
        // computeSerializedSize. Any condition changed here must also change there, or the
        // precomputed length will not match the output.
        output.writeUInt64(1, this.uid);
        if (this.oper != 0) {
            output.writeUInt32(2, this.oper);
        }
        if (this.roomid != 0L) {
            output.writeUInt64(3, this.roomid);
        }
        if (this.externalId != 0L) {
            output.writeUInt64(4, this.externalId);
        }
        if (this.zbPicUrl != null && this.zbPicUrl.length > 0) {
            for (int i = 0; i < this.zbPicUrl.length; i++) {
                String element = this.zbPicUrl[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        if (this.zbAudioUrl != null && this.zbAudioUrl.length > 0) {
            for (int i = 0; i < this.zbAudioUrl.length; i++) {
                String element = this.zbAudioUrl[i];
                if (element != null) {
                    output.writeString(6, element);
                }
            }
        }
        if (this.zbVideoUrl != null && this.zbVideoUrl.length > 0) {
            for (int i = 0; i < this.zbVideoUrl.length; i++) {
                String element = this.zbVideoUrl[i];
                if (element != null) {
                    output.writeString(7, element);
                }
            }
        }
        if (this.zbTimestamp != 0L) {
            output.writeUInt64(8, this.zbTimestamp);
        }
        if (!this.zbReason.equals("")) {
            output.writeString(9, this.zbReason);
        }
        if (!this.skey.equals("")) {
            output.writeString(10, this.skey);
        }
        super.writeTo(output);
    }

    @Override
    public FeedbackPunishReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Loops until readTag returns 0 at the end of input. Each case value is (field number <<
        // 3) | wire type; for example, 42 = (5 << 3) | 2 for the length-delimited field 5.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognised tags are skipped. If the library reports that the field cannot
                    // be skipped, parsing stops and keeps what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.uid = input.readUInt64();
                    break;
                }
                case 16: {
                    this.oper = input.readUInt32();
                    break;
                }
                case 24: {
                    this.roomid = input.readUInt64();
                    break;
                }
                case 32: {
                    this.externalId = input.readUInt64();
                    break;
                }
                case 42: {
                    // Counts how many consecutive entries carry tag 42 so the array can be sized
                    // in one step. The new entries are appended after any already held, which is
                    // how repeated fields merge.
                    final int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input,
                                    42);
                    int i = this.zbPicUrl == null
                            ? 0 : this.zbPicUrl.length;
                    final String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.zbPicUrl, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by readTag, which consumes the next
                    // repeated tag. The last element is read alone, so the tag after the run is
                    // left for the outer loop. With two strings held and three incoming, the array
                    // is 5 long and slots 2 to 4 are filled.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = input.readString();
                    this.zbPicUrl = newArray;
                    break;
                }
                // Same append logic as field 5, for tag 50 (field 6).
                case 50: {
                    final int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input,
                                    50);
                    int i = this.zbAudioUrl == null
                            ? 0 : this.zbAudioUrl.length;
                    final String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.zbAudioUrl, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = input.readString();
                    this.zbAudioUrl = newArray;
                    break;
                }
                // Same append logic as field 5, for tag 58 (field 7).
                case 58: {
                    final int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input,
                                    58);
                    int i = this.zbVideoUrl == null
                            ? 0 : this.zbVideoUrl.length;
                    final String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.zbVideoUrl, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = input.readString();
                    this.zbVideoUrl = newArray;
                    break;
                }
                case 64: {
                    this.zbTimestamp = input.readUInt64();
                    break;
                }
                case 74: {
                    this.zbReason = input.readString();
                    break;
                }
                case 82: {
                    this.skey = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static FeedbackPunishReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FeedbackPunishReq(), data);
    }

    /**
     * Reads from an existing stream into a fresh instance until readTag returns 0 or a field
     * cannot be skipped.
     */
    public static FeedbackPunishReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new FeedbackPunishReq().mergeFrom(input);
    }
}
