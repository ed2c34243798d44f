/*
 * Carries a playback control request: user and room ids, a string task id, command, current point,
 * playback status, a volume ratio as a double, and a volume switch. It converts these to and from
 * protobuf bytes through the nano runtime. Every field except taskId and volumeRatio is a signed
 * 64-bit varint. Each field is written only when it differs from the default that clear sets.
 * mergeFrom reads fields 1 to 8 back by tag and skips any it does not know.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its caller AccompanyWatchService (keepStateWithServer), in the form of the generated nano
 * siblings: uid, roomid and taskId are numbered and typed as in TaskEndRequest, volumeRatio and
 * adjustVolumeSwitch typed as in TaskBeginRequest; the other numbers and types are not given by the tree.
 */
public final class VideoPlayControlRequest extends MessageNano {
    /**
     * Shared zero-length array, created once under the library lock and published through the
     * volatile field.
     */
    private static volatile VideoPlayControlRequest[] _emptyArray;
    public long uid;
    public long roomid;
    public String taskId;
    public long cmd;
    public long currentPoint;
    public long vodStatus;
    public double volumeRatio;
    public long adjustVolumeSwitch;

    public static VideoPlayControlRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoPlayControlRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoPlayControlRequest() {
        clear();
    }

    public VideoPlayControlRequest clear() {
        this.uid = 0L;
        this.roomid = 0L;
        // taskId must stay non-null: the size and write paths call equals on it.
        this.taskId = "";
        this.cmd = 0L;
        this.currentPoint = 0L;
        this.vodStatus = 0L;
        this.volumeRatio = 0.0;
        this.adjustVolumeSwitch = 0L;
        // Invalidates any cached size, since every field has been reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0L) {
            // Signed int64 varints take 10 bytes for any negative value. A uid of -1 adds 11 bytes
            // with its tag, while a uid of 5 adds 2.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
        }
        if (this.roomid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomid);
        }
        if (!this.taskId.equals("")) {
            // Adds tag, length varint and the string's UTF-8 bytes. A 10-character ASCII task id
            // adds 1 + 1 + 10 = 12 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(3, this.taskId);
        }
        if (this.cmd != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.cmd);
        }
        if (this.currentPoint != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.currentPoint);
        }
        if (this.vodStatus != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.vodStatus);
        }
        // The bit comparison treats -0.0 and NaN as differing from 0.0, so those are still
        // written. Only +0.0 is left off the wire.
        if (Double.doubleToLongBits(this.volumeRatio) != Double.doubleToLongBits(0.0)) {
            // A double is fixed width: 1 tag byte plus 8 bytes, so 9 bytes whatever the value.
            size += CodedOutputByteBufferNano.computeDoubleSize(7, this.volumeRatio);
        }
        if (this.adjustVolumeSwitch != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.adjustVolumeSwitch);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0L) {
            output.writeInt64(1, this.uid);
        }
        if (this.roomid != 0L) {
            output.writeInt64(2, this.roomid);
        }
        if (!this.taskId.equals("")) {
            output.writeString(3, this.taskId);
        }
        if (this.cmd != 0L) {
            output.writeInt64(4, this.cmd);
        }
        if (this.currentPoint != 0L) {
            output.writeInt64(5, this.currentPoint);
        }
        if (this.vodStatus != 0L) {
            output.writeInt64(6, this.vodStatus);
        }
        if (Double.doubleToLongBits(this.volumeRatio) != Double.doubleToLongBits(0.0)) {
            // Uses the same bit test as computeSerializedSize, so the bytes written match the size
            // it reported.
            output.writeDouble(7, this.volumeRatio);
        }
        if (this.adjustVolumeSwitch != 0L) {
            output.writeInt64(8, this.adjustVolumeSwitch);
        }
        super.writeTo(output);
    }

    @Override
    public VideoPlayControlRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are the field number times 8 plus the wire type. 26 is field 3
            // length-delimited, 57 is field 7 as fixed 64-bit, and the others are varints. 0 ends
            // the input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uid = input.readInt64();
            } else if (tag == 16) {
                this.roomid = input.readInt64();
            } else if (tag == 26) {
                // readString reads a length-prefixed UTF-8 string and replaces the previous task
                // id.
                this.taskId = input.readString();
            } else if (tag == 32) {
                this.cmd = input.readInt64();
            } else if (tag == 40) {
                this.currentPoint = input.readInt64();
            } else if (tag == 48) {
                this.vodStatus = input.readInt64();
            } else if (tag == 57) {
                this.volumeRatio = input.readDouble();
            } else if (tag == 64) {
                this.adjustVolumeSwitch = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static VideoPlayControlRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Decodes a full byte array into a fresh, cleared instance. Malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return (VideoPlayControlRequest) MessageNano.mergeFrom(new VideoPlayControlRequest(), data);
    }

    public static VideoPlayControlRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoPlayControlRequest().mergeFrom(input);
    }
}
