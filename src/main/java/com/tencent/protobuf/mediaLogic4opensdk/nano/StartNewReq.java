/*
 * Builds, sizes, serializes and parses a request message of fifteen scalar, string and
 * embedded-message fields plus a repeated list of KvPair messages, in protobuf nano wire format.
 * clear gives every field its default, and both computeSerializedSize and writeTo skip any field
 * still at that default. They walk the fields in the same order, 1 to 16, so the precomputed size
 * matches the emitted bytes. mergeFrom dispatches on raw tag values, overwrites scalars, merges
 * into an existing Extinfo, and appends to the KvPair list rather than replacing it.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartNewReq extends MessageNano {
    /**
     * Lazily created, shared zero-length array guarded by double-checked locking; volatile makes
     * the unlocked read safe to publish.
     */
    private static volatile StartNewReq[] _emptyArray;
    public int avType;
    /**
     * Field 16, repeated. It defaults to the shared KvPair empty array, not null. The size and
     * write loops still accept null, and they skip null elements.
     */
    public KvPair[] backPrvtKvList;
    public int clientType;
    public int enableLinkMic;
    public Extinfo extinfo;
    public int liveType;
    public long masterAnchor;
    public long mode;
    public int reportType;
    public int roomGameType;
    public int roomid;
    public String sceneId;
    public int sdkType;
    public long u64Roomid;
    public int upstreamType;
    public String usersig;

    public StartNewReq() {
        clear();
    }

    public static StartNewReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StartNewReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static StartNewReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StartNewReq(), data);
    }

    public StartNewReq clear() {
        this.roomid = 0;
        this.clientType = 0;
        this.liveType = 0;
        // Strings default to "" rather than null, because the size and write paths call equals on
        // them and would throw NullPointerException on null.
        this.usersig = "";
        this.sdkType = 0;
        this.extinfo = null;
        this.masterAnchor = 0;
        this.enableLinkMic = 0;
        this.avType = 0;
        this.roomGameType = 0;
        this.sceneId = "";
        this.u64Roomid = 0;
        this.mode = 0;
        this.upstreamType = 0;
        this.reportType = 0;
        // Reuses the shared empty KvPair array, so a cleared message allocates nothing for the
        // list.
        this.backPrvtKvList = KvPair.emptyArray();
        // Invalidates any cached size, since every field has just changed.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Starts from the base class contribution; each field below adds its tag and value bytes
        // only when it differs from its default.
        int size = super.computeSerializedSize();
        int roomid = this.roomid;
        if (roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, roomid);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, clientType);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, liveType);
        }
        // usersig must be non-null here. An empty string is treated as absent and costs nothing.
        if (!this.usersig.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.usersig);
        }
        int sdkType = this.sdkType;
        if (sdkType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, sdkType);
        }
        Extinfo extinfo = this.extinfo;
        // A null Extinfo is omitted. Otherwise its own serialized size plus a length prefix and
        // the tag for field 6 are added.
        if (extinfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, extinfo);
        }
        long masterAnchor = this.masterAnchor;
        if (masterAnchor != 0) {
            // The long is sized as an unsigned 64-bit varint, so a negative value takes the full
            // 10-byte width.
            size += CodedOutputByteBufferNano.computeUInt64Size(7, masterAnchor);
        }
        int enableLinkMic = this.enableLinkMic;
        if (enableLinkMic != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, enableLinkMic);
        }
        int avType = this.avType;
        if (avType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, avType);
        }
        int roomGameType = this.roomGameType;
        if (roomGameType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, roomGameType);
        }
        if (!this.sceneId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.sceneId);
        }
        long u64Roomid = this.u64Roomid;
        if (u64Roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(12, u64Roomid);
        }
        long mode = this.mode;
        if (mode != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(13, mode);
        }
        int upstreamType = this.upstreamType;
        if (upstreamType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, upstreamType);
        }
        int reportType = this.reportType;
        if (reportType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(15, reportType);
        }
        KvPair[] backPrvtKvList = this.backPrvtKvList;
        // An absent or empty list ends the count here, because field 16 is the last field.
        if (backPrvtKvList == null || backPrvtKvList.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            KvPair[] pairs = this.backPrvtKvList;
            if (i >= pairs.length) {
                return size;
            }
            KvPair pair = pairs[i];
            // Null elements are skipped here and in writeTo alike, so the two totals stay equal.
            if (pair != null) {
                // Field 16 with wire type 2 gives tag 16 << 3 | 2 = 130, which needs two varint
                // bytes, so each pair costs 2 bytes plus its length-prefixed body.
                size += CodedOutputByteBufferNano.computeMessageSize(16, pair);
            }
            i++;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in the same order and under the same default checks as
        // computeSerializedSize; changing one method without the other breaks the size that
        // embedding messages rely on.
        int roomid = this.roomid;
        if (roomid != 0) {
            output.writeUInt32(1, roomid);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            output.writeUInt32(2, clientType);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            output.writeUInt32(3, liveType);
        }
        if (!this.usersig.equals("")) {
            output.writeString(4, this.usersig);
        }
        int sdkType = this.sdkType;
        if (sdkType != 0) {
            output.writeUInt32(5, sdkType);
        }
        Extinfo extinfo = this.extinfo;
        if (extinfo != null) {
            output.writeMessage(6, extinfo);
        }
        long masterAnchor = this.masterAnchor;
        if (masterAnchor != 0) {
            output.writeUInt64(7, masterAnchor);
        }
        int enableLinkMic = this.enableLinkMic;
        if (enableLinkMic != 0) {
            output.writeUInt32(8, enableLinkMic);
        }
        int avType = this.avType;
        if (avType != 0) {
            output.writeUInt32(9, avType);
        }
        int roomGameType = this.roomGameType;
        if (roomGameType != 0) {
            output.writeUInt32(10, roomGameType);
        }
        if (!this.sceneId.equals("")) {
            output.writeString(11, this.sceneId);
        }
        long u64Roomid = this.u64Roomid;
        if (u64Roomid != 0) {
            output.writeUInt64(12, u64Roomid);
        }
        long mode = this.mode;
        if (mode != 0) {
            output.writeUInt64(13, mode);
        }
        int upstreamType = this.upstreamType;
        if (upstreamType != 0) {
            output.writeUInt32(14, upstreamType);
        }
        int reportType = this.reportType;
        if (reportType != 0) {
            output.writeUInt32(15, reportType);
        }
        KvPair[] backPrvtKvList = this.backPrvtKvList;
        if (backPrvtKvList != null && backPrvtKvList.length > 0) {
            int i = 0;
            while (true) {
                KvPair[] pairs = this.backPrvtKvList;
                if (i >= pairs.length) {
                    break;
                }
                KvPair pair = pairs[i];
                if (pair != null) {
                    // Each non-null pair is written as its own field-16 record, one after another,
                    // in array order.
                    output.writeMessage(16, pair);
                }
                i++;
            }
        }
        // The base class writes after all declared fields, matching its place at the start of the
        // size total.
        super.writeTo(output);
    }

    public static StartNewReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StartNewReq().mergeFrom(input);
    }

    public StartNewReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is field number << 3 | wire type: 8 is field 1 varint, 34 is field 4
            // length-delimited, and 130 is field 16 length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // Tag 0 means the input is exhausted, so the message read so far is returned.
                    return this;
                case 8:
                    this.roomid = input.readUInt32();
                    break;
                case 16:
                    this.clientType = input.readUInt32();
                    break;
                case 24:
                    this.liveType = input.readUInt32();
                    break;
                case 34:
                    this.usersig = input.readString();
                    break;
                case 40:
                    this.sdkType = input.readUInt32();
                    break;
                case 50:
                    // A second field-6 record merges into the existing Extinfo instead of
                    // replacing it, following protobuf rules for embedded messages.
                    if (this.extinfo == null) {
                        this.extinfo = new Extinfo();
                    }
                    input.readMessage(this.extinfo);
                    break;
                case 56:
                    this.masterAnchor = input.readUInt64();
                    break;
                case 64:
                    this.enableLinkMic = input.readUInt32();
                    break;
                case 72:
                    this.avType = input.readUInt32();
                    break;
                case 80:
                    this.roomGameType = input.readUInt32();
                    break;
                case 90:
                    this.sceneId = input.readString();
                    break;
                case 96:
                    this.u64Roomid = input.readUInt64();
                    break;
                case 104:
                    this.mode = input.readUInt64();
                    break;
                case 112:
                    this.upstreamType = input.readUInt32();
                    break;
                case 120:
                    this.reportType = input.readUInt32();
                    break;
                case 130:
                    // Counts how many consecutive records carry tag 130 starting at the current
                    // one, so the array can be grown once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                    KvPair[] existing = this.backPrvtKvList;
                    int length = existing == null ? 0 : existing.length;
                    // New elements are appended after any existing ones. For example, 2 existing
                    // pairs and a run of 3 give a 5-slot array with the old pairs at 0 and 1.
                    KvPair[] pairs = new KvPair[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(existing, 0, pairs, 0, length);
                    }
                    // Every element except the last is followed by a readTag that consumes the
                    // next 130 tag of the run. In the 5-slot example this loop fills slots 2 and
                    // 3.
                    while (length < pairs.length - 1) {
                        pairs[length] = new KvPair();
                        input.readMessage(pairs[length]);
                        input.readTag();
                        length++;
                    }
                    // The last element is read without consuming a following tag, so the outer
                    // loop reads the next field's tag itself. Slot 4 in the example.
                    pairs[length] = new KvPair();
                    input.readMessage(pairs[length]);
                    this.backPrvtKvList = pairs;
                    break;
                default:
                    // Unknown fields are skipped. If the skip returns false, parsing stops and
                    // returns what was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
