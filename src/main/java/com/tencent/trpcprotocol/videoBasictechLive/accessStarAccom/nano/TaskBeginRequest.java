/*
 * Describes a task start request and converts it to and from protobuf bytes. The request holds
 * ids, a video URL, a start point, several text fields, repeated MixInputParams sub-messages and
 * two volume settings. computeSerializedSize and writeTo walk fields 1 through 14 in the same
 * order and with the same skip rules, so the byte count one reports matches what the other writes.
 * mergeFrom dispatches on each tag until the input ends, overwriting scalar fields and appending
 * sub-messages to mixParams.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaskBeginRequest
    extends MessageNano {

    /**
     * Lazily created zero-length array shared by all callers.
     */
    private static volatile TaskBeginRequest[] _emptyArray;
    public long uid;
    public long roomid;
    public String videoUrl;
    public long startPoint;
    public String extMsg;
    /**
     * Repeated field 6. clear sets it to an empty array rather than null, though the size and
     * write paths also accept null.
     */
    public MixInputParams[] mixParams;
    public String taskId;
    public String programId;
    public String filmId;
    public String filmTitle;
    public String filmType;
    public String extdata;
    /**
     * Field 13, written as a fixed-width 64-bit double.
     */
    public double volumeRatio;
    public long adjustVolumeSwitch;

    public TaskBeginRequest() {
        clear();
    }

    public static TaskBeginRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskBeginRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TaskBeginRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskBeginRequest(), data);
    }

    public static TaskBeginRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
        return new TaskBeginRequest().mergeFrom(input);
    }

    /**
     * Resets every field to its protobuf default. The constructor relies on this so that no string
     * field starts out null.
     */
    public TaskBeginRequest clear() {
        uid = 0L;
        roomid = 0L;
        videoUrl = "";
        startPoint = 0L;
        extMsg = "";
        // Starts mixParams as an empty array obtained from MixInputParams.
        mixParams = MixInputParams.emptyArray();
        taskId = "";
        programId = "";
        filmId = "";
        filmTitle = "";
        filmType = "";
        extdata = "";
        volumeRatio = 0.0;
        adjustVolumeSwitch = 0L;
        // Invalidates the cached size, which no longer matches the reset fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        }
        if (roomid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
        }
        if (!videoUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, videoUrl);
        }
        if (startPoint != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, startPoint);
        }
        if (!extMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, extMsg);
        }
        // Each non-null element adds its tag, a length prefix and its own encoded size. Null slots
        // are skipped here and in writeTo alike, so the two stay in step.
        if (mixParams != null && mixParams.length > 0) {
            for (int i = 0; i < mixParams.length; i++) {
                MixInputParams element = mixParams[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        if (!taskId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, taskId);
        }
        if (!programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, programId);
        }
        if (!filmId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, filmId);
        }
        if (!filmTitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, filmTitle);
        }
        if (!filmType.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, filmType);
        }
        if (!extdata.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, extdata);
        }
        // Comparing bit patterns rather than values means exactly 0.0 is omitted, while -0.0 is
        // still counted and written because its bits differ from those of 0.0.
        if (Double.doubleToLongBits(volumeRatio) != Double.doubleToLongBits(0.0)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(13, volumeRatio);
        }
        if (adjustVolumeSwitch != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, adjustVolumeSwitch);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
        if (uid != 0L) {
            output.writeInt64(1, uid);
        }
        if (roomid != 0L) {
            output.writeInt64(2, roomid);
        }
        if (!videoUrl.equals("")) {
            output.writeString(3, videoUrl);
        }
        if (startPoint != 0L) {
            output.writeInt64(4, startPoint);
        }
        if (!extMsg.equals("")) {
            output.writeString(5, extMsg);
        }
        // Every non-null element goes out as its own field-6 entry, in array order.
        if (mixParams != null && mixParams.length > 0) {
            for (int i = 0; i < mixParams.length; i++) {
                MixInputParams element = mixParams[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        if (!taskId.equals("")) {
            output.writeString(7, taskId);
        }
        if (!programId.equals("")) {
            output.writeString(8, programId);
        }
        if (!filmId.equals("")) {
            output.writeString(9, filmId);
        }
        if (!filmTitle.equals("")) {
            output.writeString(10, filmTitle);
        }
        if (!filmType.equals("")) {
            output.writeString(11, filmType);
        }
        if (!extdata.equals("")) {
            output.writeString(12, extdata);
        }
        if (Double.doubleToLongBits(volumeRatio) != Double.doubleToLongBits(0.0)) {
            output.writeDouble(13, volumeRatio);
        }
        if (adjustVolumeSwitch != 0L) {
            output.writeInt64(14, adjustVolumeSwitch);
        }
        super.writeTo(output);
    }

    @Override
    public TaskBeginRequest mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips fields this message does not define; a false return means an end-group
                    // tag, which ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    uid = input.readInt64();
                    break;
                }
                case 16: {
                    roomid = input.readInt64();
                    break;
                }
                case 26: {
                    videoUrl = input.readString();
                    break;
                }
                case 32: {
                    startPoint = input.readInt64();
                    break;
                }
                case 42: {
                    extMsg = input.readString();
                    break;
                }
                // Tag 50 is field 6, length-delimited, with one MixInputParams per entry.
                case 50: {
                    // Counts how many tag-50 entries follow in a row, starting with the one just
                    // read, without consuming any input.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    // Existing elements are kept and new ones appended. With 2 already held and 3
                    // consecutive entries, newArray has 5 slots and the first 2 are copied over.
                    int i = this.mixParams == null ? 0 : this.mixParams.length;
                    MixInputParams[] newArray = new MixInputParams[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.mixParams, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by reading the next tag, which the
                    // count above guarantees is another 50. The last element is read without a
                    // tag, so the outer loop reads the tag that follows it.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new MixInputParams();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new MixInputParams();
                    input.readMessage(newArray[i]);
                    this.mixParams = newArray;
                    break;
                }
                case 58: {
                    taskId = input.readString();
                    break;
                }
                case 66: {
                    programId = input.readString();
                    break;
                }
                case 74: {
                    filmId = input.readString();
                    break;
                }
                case 82: {
                    filmTitle = input.readString();
                    break;
                }
                case 90: {
                    filmType = input.readString();
                    break;
                }
                case 98: {
                    extdata = input.readString();
                    break;
                }
                // Tag 105 is field 13 with 64-bit wire type (13 << 3 | 1), matching the
                // fixed-width double.
                case 105: {
                    volumeRatio = input.readDouble();
                    break;
                }
                // Tag 112 is field 14 as a varint (14 << 3 | 0).
                case 112: {
                    adjustVolumeSwitch = input.readInt64();
                    break;
                }
            }
        }
    }
}
