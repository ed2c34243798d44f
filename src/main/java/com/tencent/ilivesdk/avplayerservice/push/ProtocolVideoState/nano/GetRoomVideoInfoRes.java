/*
 * Defines a protobuf-nano message with three uint32 scalars (fields 1, 5 and 6) and three repeated
 * nested-message fields (fields 2 to 4), and converts it to and from the protobuf wire format.
 * clear() sets the defaults. computeSerializedSize() and writeTo() walk the fields in field-number
 * order under the same skip rules, so the computed size matches the bytes written. mergeFrom()
 * reads tags until end of input and appends repeated entries to whatever arrays the instance
 * already holds. Both parseFrom overloads merge into a new instance.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRoomVideoInfoRes extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray(); volatile so the double-checked creation
     * publishes a fully built array to other threads.
     */
    private static volatile GetRoomVideoInfoRes[] _emptyArray;
    public VideoStageInfo[] stageReadyInfos;
    /**
     * Unsigned 32-bit on the wire but held in a Java int, so values above 2147483647 read back as
     * negative numbers.
     */
    public int uint32LiveType;
    public VideoBufingInfo[] videoBufingInfos;
    public VideoLiveInfo[] videoPlayingInfos;
    public int videoStatus;
    public int whiteRoomFlag;

    /**
     * The unlocked test skips locking once the array exists; the second test inside the lock stops
     * two racing threads from each creating one.
     */
    public static GetRoomVideoInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetRoomVideoInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message; each
     * call fills a new instance, so nothing carries over between calls.
     */
    public static GetRoomVideoInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (GetRoomVideoInfoRes) MessageNano.mergeFrom(new GetRoomVideoInfoRes(), data);
    }

    public GetRoomVideoInfoRes() {
        clear();
    }

    /**
     * Repeated fields get the shared empty arrays rather than null. Setting cachedSize to -1 marks
     * the stored size as stale, so the next size query recomputes it instead of reusing a value
     * from before the reset.
     */
    public GetRoomVideoInfoRes clear() {
        this.whiteRoomFlag = 0;
        this.videoPlayingInfos = VideoLiveInfo.emptyArray();
        this.stageReadyInfos = VideoStageInfo.emptyArray();
        this.videoBufingInfos = VideoBufingInfo.emptyArray();
        this.videoStatus = 0;
        this.uint32LiveType = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Field 1 is counted even when zero, matching writeTo, which always emits it; fields 5 and
        // 6 below are counted only when nonzero.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.whiteRoomFlag);
        if (this.videoPlayingInfos != null) {
            int i = 0;
            while (true) {
                VideoLiveInfo[] liveInfos = this.videoPlayingInfos;
                if (i >= liveInfos.length) {
                    break;
                }
                VideoLiveInfo videoLiveInfo = liveInfos[i];
                // Null array slots add no bytes here and are skipped in writeTo too; the two
                // methods must keep identical skip rules or the cached size will not match the
                // output.
                if (videoLiveInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, videoLiveInfo);
                }
                i++;
            }
        }
        if (this.stageReadyInfos != null) {
            int i = 0;
            while (true) {
                VideoStageInfo[] stageInfos = this.stageReadyInfos;
                if (i >= stageInfos.length) {
                    break;
                }
                VideoStageInfo videoStageInfo = stageInfos[i];
                if (videoStageInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, videoStageInfo);
                }
                i++;
            }
        }
        if (this.videoBufingInfos != null) {
            int i = 0;
            while (true) {
                VideoBufingInfo[] bufingInfos = this.videoBufingInfos;
                if (i >= bufingInfos.length) {
                    break;
                }
                VideoBufingInfo videoBufingInfo = bufingInfos[i];
                if (videoBufingInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, videoBufingInfo);
                }
                i++;
            }
        }
        int status = this.videoStatus;
        if (status != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, status);
        }
        int liveType = this.uint32LiveType;
        return liveType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(6, liveType) : computeSerializedSize;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Order and skip conditions mirror computeSerializedSize; changing one without the other
        // makes the length written before an embedded copy of this message wrong.
        codedOutputByteBufferNano.writeUInt32(1, this.whiteRoomFlag);
        if (this.videoPlayingInfos != null) {
            int i = 0;
            while (true) {
                VideoLiveInfo[] liveInfos = this.videoPlayingInfos;
                if (i >= liveInfos.length) {
                    break;
                }
                VideoLiveInfo videoLiveInfo = liveInfos[i];
                if (videoLiveInfo != null) {
                    codedOutputByteBufferNano.writeMessage(2, videoLiveInfo);
                }
                i++;
            }
        }
        if (this.stageReadyInfos != null) {
            int i = 0;
            while (true) {
                VideoStageInfo[] stageInfos = this.stageReadyInfos;
                if (i >= stageInfos.length) {
                    break;
                }
                VideoStageInfo videoStageInfo = stageInfos[i];
                if (videoStageInfo != null) {
                    codedOutputByteBufferNano.writeMessage(3, videoStageInfo);
                }
                i++;
            }
        }
        if (this.videoBufingInfos != null) {
            int i = 0;
            while (true) {
                VideoBufingInfo[] bufingInfos = this.videoBufingInfos;
                if (i >= bufingInfos.length) {
                    break;
                }
                VideoBufingInfo videoBufingInfo = bufingInfos[i];
                if (videoBufingInfo != null) {
                    codedOutputByteBufferNano.writeMessage(4, videoBufingInfo);
                }
                i++;
            }
        }
        int status = this.videoStatus;
        if (status != 0) {
            codedOutputByteBufferNano.writeUInt32(5, status);
        }
        int liveType = this.uint32LiveType;
        if (liveType != 0) {
            codedOutputByteBufferNano.writeUInt32(6, liveType);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static GetRoomVideoInfoRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GetRoomVideoInfoRes().mergeFrom(codedInputByteBufferNano);
    }

    /**
     * A tag is the field number shifted left three bits plus the wire type, so 8 is field 1 as a
     * varint and 18 is field 2 length-delimited. readTag returns 0 at end of input. A scalar read
     * twice keeps the later value, while repeated fields grow.
     */
    public GetRoomVideoInfoRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.whiteRoomFlag = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 18) {
                // Counts the consecutive field-2 records ahead, rewinding afterwards, so one array
                // of the final size is built. Example: with 2 entries held and 3 incoming, length
                // is 2 and newLength 5. The old two are copied, and slots 2 and 3 are each read
                // and followed by readTag to step over the next tag 18. Slot 4 is read without
                // reading a tag, leaving the following tag for the outer loop.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                VideoLiveInfo[] oldInfos = this.videoPlayingInfos;
                int length = oldInfos == null ? 0 : oldInfos.length;
                int newLength = repeatedFieldArrayLength + length;
                VideoLiveInfo[] newInfos = new VideoLiveInfo[newLength];
                if (length != 0) {
                    System.arraycopy(oldInfos, 0, newInfos, 0, length);
                }
                while (length < newLength - 1) {
                    newInfos[length] = new VideoLiveInfo();
                    codedInputByteBufferNano.readMessage(newInfos[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                newInfos[length] = new VideoLiveInfo();
                codedInputByteBufferNano.readMessage(newInfos[length]);
                // The field is replaced only after every entry has parsed, so if readMessage
                // throws partway the old array stays in place.
                this.videoPlayingInfos = newInfos;
            } else if (readTag == 26) {
                // Same append scheme for tag 26, field 3 as length-delimited.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                VideoStageInfo[] oldInfos = this.stageReadyInfos;
                int length = oldInfos == null ? 0 : oldInfos.length;
                int newLength = repeatedFieldArrayLength + length;
                VideoStageInfo[] newInfos = new VideoStageInfo[newLength];
                if (length != 0) {
                    System.arraycopy(oldInfos, 0, newInfos, 0, length);
                }
                while (length < newLength - 1) {
                    newInfos[length] = new VideoStageInfo();
                    codedInputByteBufferNano.readMessage(newInfos[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                newInfos[length] = new VideoStageInfo();
                codedInputByteBufferNano.readMessage(newInfos[length]);
                this.stageReadyInfos = newInfos;
            } else if (readTag == 34) {
                // Same append scheme for tag 34, field 4.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                VideoBufingInfo[] oldInfos = this.videoBufingInfos;
                int length = oldInfos == null ? 0 : oldInfos.length;
                int newLength = repeatedFieldArrayLength + length;
                VideoBufingInfo[] newInfos = new VideoBufingInfo[newLength];
                if (length != 0) {
                    System.arraycopy(oldInfos, 0, newInfos, 0, length);
                }
                while (length < newLength - 1) {
                    newInfos[length] = new VideoBufingInfo();
                    codedInputByteBufferNano.readMessage(newInfos[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                newInfos[length] = new VideoBufingInfo();
                codedInputByteBufferNano.readMessage(newInfos[length]);
                this.videoBufingInfos = newInfos;
            } else if (readTag == 40) {
                this.videoStatus = codedInputByteBufferNano.readUInt32();
            } else if (readTag != 48) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.uint32LiveType = codedInputByteBufferNano.readUInt32();
            }
        }
    }
}
