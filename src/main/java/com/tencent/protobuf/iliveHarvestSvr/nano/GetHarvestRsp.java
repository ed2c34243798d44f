/*
 * Holds one response message and converts it to and from the protobuf wire format with the nano
 * runtime. To encode, the runtime first calls computeSerializedSize, whose result is cached in
 * cachedSize, and then calls writeTo, which must emit exactly the bytes that were counted. To
 * decode, parseFrom goes into mergeFrom, which reads tags until the input ends. Scalar and string
 * fields holding 0 or the empty string are never written, so a reader sees them as absent and
 * falls back to the same defaults that clear sets. The two array fields hold nested RecmdLive and
 * DistributedDetail messages, each written as its own length-prefixed record.
 */
package com.tencent.protobuf.iliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetHarvestRsp extends MessageNano {
    /**
     * Single zero-length array shared by every caller of emptyArray; volatile so a thread that
     * sees it non-null also sees the finished array.
     */
    private static volatile GetHarvestRsp[] _emptyArray;
    /**
     * Field 24; clear sets it to DistributedDetail's shared empty array rather than null, and
     * mergeFrom appends decoded elements to whatever is already stored.
     */
    public DistributedDetail[] detail;
    public int endtime;
    public String firstFrameUrl;
    public String logoFullUrl;
    public String nickName;
    /**
     * orderAmount and orderCount use signed int64 encoding on the wire, unlike uid, which uses
     * uint64.
     */
    public long orderAmount;
    public long orderCount;
    /**
     * Field 20; like detail, it starts as a shared empty array and grows by appending during
     * mergeFrom.
     */
    public RecmdLive[] recmdLive;
    public String recordedShareUrl;
    public int recordedTooLongFlag;
    public String recordedTooLongWording;
    public int recordedValid;
    public int retcode;
    public int sendflowFlag;
    public int subcmd;
    public int totalMoney;
    public int totalPeople;
    public int totalPopularity;
    public int totalTime;
    public long uid;
    public String userLogoUrl;
    public String videoId;

    /**
     * Creates the array lazily; the second null check inside the lock stops two threads that both
     * saw null from each creating one.
     */
    public static GetHarvestRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetHarvestRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHarvestRsp() {
        // Running clear here means no string or array field starts as null.
        clear();
    }

    /**
     * Resets every field to the value writeTo treats as absent. Setting cachedSize to -1 marks the
     * stored size as stale, so getSerializedSize recomputes it. Returns this so that an instance
     * can be reused, for example by chaining clear with mergeFrom.
     */
    public GetHarvestRsp clear() {
        this.retcode = 0;
        this.subcmd = 0;
        this.totalPeople = 0;
        this.totalMoney = 0;
        this.totalTime = 0;
        this.nickName = "";
        this.userLogoUrl = "";
        this.uid = 0;
        this.endtime = 0;
        this.videoId = "";
        this.firstFrameUrl = "";
        this.recordedShareUrl = "";
        this.sendflowFlag = 0;
        this.recordedValid = 0;
        this.recordedTooLongFlag = 0;
        this.recordedTooLongWording = "";
        this.logoFullUrl = "";
        this.recmdLive = RecmdLive.emptyArray();
        this.orderAmount = 0;
        this.orderCount = 0;
        this.totalPopularity = 0;
        this.detail = DistributedDetail.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending field-number order and skips any that hold a default. The skip
     * tests must match computeSerializedSize exactly, because the output buffer and any enclosing
     * length prefix are sized from that method.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int retcode = this.retcode;
        if (retcode != 0) {
            output.writeUInt32(1, retcode);
        }
        int subcmd = this.subcmd;
        if (subcmd != 0) {
            output.writeUInt32(2, subcmd);
        }
        int totalPeople = this.totalPeople;
        if (totalPeople != 0) {
            output.writeUInt32(3, totalPeople);
        }
        int totalMoney = this.totalMoney;
        if (totalMoney != 0) {
            output.writeUInt32(4, totalMoney);
        }
        int totalTime = this.totalTime;
        if (totalTime != 0) {
            output.writeUInt32(5, totalTime);
        }
        if (!this.nickName.equals("")) {
            output.writeString(6, this.nickName);
        }
        if (!this.userLogoUrl.equals("")) {
            output.writeString(7, this.userLogoUrl);
        }
        long uid = this.uid;
        if (uid != 0) {
            output.writeUInt64(8, uid);
        }
        int endtime = this.endtime;
        if (endtime != 0) {
            output.writeUInt32(9, endtime);
        }
        if (!this.videoId.equals("")) {
            output.writeString(10, this.videoId);
        }
        if (!this.firstFrameUrl.equals("")) {
            output.writeString(11, this.firstFrameUrl);
        }
        if (!this.recordedShareUrl.equals("")) {
            output.writeString(12, this.recordedShareUrl);
        }
        int sendflowFlag = this.sendflowFlag;
        if (sendflowFlag != 0) {
            output.writeUInt32(13, sendflowFlag);
        }
        int recordedValid = this.recordedValid;
        if (recordedValid != 0) {
            output.writeUInt32(14, recordedValid);
        }
        int recordedTooLongFlag = this.recordedTooLongFlag;
        if (recordedTooLongFlag != 0) {
            output.writeUInt32(15, recordedTooLongFlag);
        }
        if (!this.recordedTooLongWording.equals("")) {
            output.writeString(16, this.recordedTooLongWording);
        }
        if (!this.logoFullUrl.equals("")) {
            output.writeString(17, this.logoFullUrl);
        }
        // Each non-null element becomes its own field-20 record, with a length prefix taken from
        // the element's own size. Null slots are skipped, and a null or empty array writes
        // nothing.
        RecmdLive[] recmdLiveArr = this.recmdLive;
        // Counter for the detail loop further down; nothing changes it before that loop, so it
        // still holds 0 when the loop starts.
        int detailIndex = 0;
        if (recmdLiveArr != null && recmdLiveArr.length > 0) {
            int liveIndex = 0;
            while (true) {
                RecmdLive[] lives = this.recmdLive;
                if (liveIndex >= lives.length) {
                    break;
                }
                RecmdLive live = lives[liveIndex];
                if (live != null) {
                    output.writeMessage(20, live);
                }
                liveIndex++;
            }
        }
        long orderAmount = this.orderAmount;
        if (orderAmount != 0) {
            output.writeInt64(21, orderAmount);
        }
        long orderCount = this.orderCount;
        if (orderCount != 0) {
            output.writeInt64(22, orderCount);
        }
        int totalPopularity = this.totalPopularity;
        if (totalPopularity != 0) {
            output.writeUInt32(23, totalPopularity);
        }
        // Field 24 is written the same way as field 20: one length-prefixed record for each
        // non-null element.
        DistributedDetail[] distributedDetailArr = this.detail;
        if (distributedDetailArr != null && distributedDetailArr.length > 0) {
            while (true) {
                DistributedDetail[] details = this.detail;
                if (detailIndex >= details.length) {
                    break;
                }
                DistributedDetail distributedDetail = details[detailIndex];
                if (distributedDetail != null) {
                    output.writeMessage(24, distributedDetail);
                }
                detailIndex++;
            }
        }
        // Base-class output comes after all of the known fields.
        super.writeTo(output);
    }

    /**
     * Adds up the tag, length and value bytes of every field that writeTo would emit, using the
     * same non-default tests, so the two methods must be changed together.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int retcode = this.retcode;
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, retcode);
        }
        int subcmd = this.subcmd;
        if (subcmd != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, subcmd);
        }
        int totalPeople = this.totalPeople;
        if (totalPeople != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, totalPeople);
        }
        int totalMoney = this.totalMoney;
        if (totalMoney != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, totalMoney);
        }
        int totalTime = this.totalTime;
        if (totalTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, totalTime);
        }
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.nickName);
        }
        if (!this.userLogoUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.userLogoUrl);
        }
        long uid = this.uid;
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(8, uid);
        }
        int endtime = this.endtime;
        if (endtime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, endtime);
        }
        if (!this.videoId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.videoId);
        }
        if (!this.firstFrameUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.firstFrameUrl);
        }
        if (!this.recordedShareUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.recordedShareUrl);
        }
        int sendflowFlag = this.sendflowFlag;
        if (sendflowFlag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(13, sendflowFlag);
        }
        int recordedValid = this.recordedValid;
        if (recordedValid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, recordedValid);
        }
        int recordedTooLongFlag = this.recordedTooLongFlag;
        if (recordedTooLongFlag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(15, recordedTooLongFlag);
        }
        if (!this.recordedTooLongWording.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.recordedTooLongWording);
        }
        if (!this.logoFullUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.logoFullUrl);
        }
        // Each non-null element adds its tag, its length varint and its body size; null slots add
        // nothing, matching writeTo.
        RecmdLive[] recmdLiveArr = this.recmdLive;
        int detailIndex = 0;
        if (recmdLiveArr != null && recmdLiveArr.length > 0) {
            int liveIndex = 0;
            while (true) {
                RecmdLive[] lives = this.recmdLive;
                if (liveIndex >= lives.length) {
                    break;
                }
                RecmdLive live = lives[liveIndex];
                if (live != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(20, live);
                }
                liveIndex++;
            }
        }
        long orderAmount = this.orderAmount;
        if (orderAmount != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(21, orderAmount);
        }
        long orderCount = this.orderCount;
        if (orderCount != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(22, orderCount);
        }
        int totalPopularity = this.totalPopularity;
        if (totalPopularity != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(23, totalPopularity);
        }
        DistributedDetail[] distributedDetailArr = this.detail;
        // A null or empty detail array returns the running total at once; otherwise the loop below
        // returns the total after it has counted the last element.
        if (distributedDetailArr == null || distributedDetailArr.length <= 0) {
            return size;
        }
        while (true) {
            DistributedDetail[] details = this.detail;
            if (detailIndex >= details.length) {
                return size;
            }
            DistributedDetail distributedDetail = details[detailIndex];
            if (distributedDetail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, distributedDetail);
            }
            detailIndex++;
        }
    }

    /**
     * Each tag is the field number shifted left by three, plus the wire type. For example, 8 is
     * field 1 as a varint and 50 is field 6 as length-delimited. A scalar seen twice keeps its
     * last value, while array fields grow by appending.
     */
    @Override
    public GetHarvestRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 when the input is used up, which is the normal end of this
            // message.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.retcode = input.readUInt32();
                    break;
                case 16:
                    this.subcmd = input.readUInt32();
                    break;
                case 24:
                    this.totalPeople = input.readUInt32();
                    break;
                case 32:
                    this.totalMoney = input.readUInt32();
                    break;
                case 40:
                    this.totalTime = input.readUInt32();
                    break;
                case 50:
                    this.nickName = input.readString();
                    break;
                case 58:
                    this.userLogoUrl = input.readString();
                    break;
                case 64:
                    this.uid = input.readUInt64();
                    break;
                case 72:
                    this.endtime = input.readUInt32();
                    break;
                case 82:
                    this.videoId = input.readString();
                    break;
                case 90:
                    this.firstFrameUrl = input.readString();
                    break;
                case 98:
                    this.recordedShareUrl = input.readString();
                    break;
                case 104:
                    this.sendflowFlag = input.readUInt32();
                    break;
                case 112:
                    this.recordedValid = input.readUInt32();
                    break;
                case 120:
                    this.recordedTooLongFlag = input.readUInt32();
                    break;
                case 130:
                    this.recordedTooLongWording = input.readString();
                    break;
                case 138:
                    this.logoFullUrl = input.readString();
                    break;
                case 162:
                    // Tag 162 is field 20, length-delimited. getRepeatedFieldArrayLength counts
                    // this tag and every directly following 162, then rewinds, so one array can be
                    // sized for the whole run. Example: with 2 elements already stored and a run
                    // of 3, the new array has 5 slots. Slots 2 and 3 are each read and followed by
                    // readTag, which consumes the next 162. Slot 4 is read last with no tag read
                    // after it, leaving the next tag for the outer loop.
                    int liveCount = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                    RecmdLive[] recmdLiveArr = this.recmdLive;
                    int length = recmdLiveArr == null ? 0 : recmdLiveArr.length;
                    RecmdLive[] newArray = new RecmdLive[(liveCount + length)];
                    // Copying the existing elements first makes a second run of field 20 append to
                    // the array rather than replace it.
                    if (length != 0) {
                        System.arraycopy(recmdLiveArr, 0, newArray, 0, length);
                    }
                    while (true) {
                        if (length >= newArray.length - 1) {
                            newArray[length] = new RecmdLive();
                            input.readMessage(newArray[length]);
                            this.recmdLive = newArray;
                            break;
                        } else {
                            newArray[length] = new RecmdLive();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                    }
                    break;
                case 168:
                    this.orderAmount = input.readInt64();
                    break;
                case 176:
                    this.orderCount = input.readInt64();
                    break;
                case 184:
                    this.totalPopularity = input.readUInt32();
                    break;
                case 194:
                    // Tag 194 is field 24, and it uses the same count, grow, copy and read scheme
                    // as field 20, with DistributedDetail elements.
                    int detailCount = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                    DistributedDetail[] distributedDetailArr = this.detail;
                    int length2 = distributedDetailArr == null ? 0 : distributedDetailArr.length;
                    DistributedDetail[] newArray2 = new DistributedDetail[(detailCount + length2)];
                    if (length2 != 0) {
                        System.arraycopy(distributedDetailArr, 0, newArray2, 0, length2);
                    }
                    while (true) {
                        if (length2 >= newArray2.length - 1) {
                            newArray2[length2] = new DistributedDetail();
                            input.readMessage(newArray2[length2]);
                            this.detail = newArray2;
                            break;
                        } else {
                            newArray2[length2] = new DistributedDetail();
                            input.readMessage(newArray2[length2]);
                            input.readTag();
                            length2++;
                        }
                    }
                    break;
                default:
                    // parseUnknownField skips a tag this class does not know. It returns false on
                    // an end-group tag, which also ends this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Decodes a whole byte array into a new instance; MessageNano.mergeFrom reports malformed
     * bytes as InvalidProtocolBufferNanoException.
     */
    public static GetHarvestRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetHarvestRsp(), data);
    }

    /**
     * Reads from the given stream until it ends or an end-group tag appears, so the caller decides
     * where the message stops.
     */
    public static GetHarvestRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetHarvestRsp().mergeFrom(input);
    }
}
