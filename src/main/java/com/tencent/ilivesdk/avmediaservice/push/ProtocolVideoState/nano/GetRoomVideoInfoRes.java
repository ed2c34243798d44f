/*
 * Holds one response message for the nano protobuf runtime and converts it to and from the wire
 * format: three uint32 fields and three repeated lists of nested messages. mergeFrom reads tags
 * until the input ends, and it appends repeated entries to any entries already present; parseFrom
 * runs it on a fresh instance. Serialising needs computeSerializedSize before writeTo, because
 * writeMessage emits each nested element's cached size and the size pass is what fills that cache
 * in. MessageNano.toByteArray calls them in that order. clear restores the defaults: zeros and
 * shared empty arrays.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRoomVideoInfoRes extends MessageNano {
    /**
     * Lazily created zero-length array that every caller of emptyArray shares. It is volatile so
     * the unlocked first check sees a fully published array.
     */
    private static volatile GetRoomVideoInfoRes[] _emptyArray;
    public VideoStageInfo[] stageReadyInfos;
    public int uint32LiveType;
    public VideoBufingInfo[] videoBufingInfos;
    public VideoLiveInfo[] videoPlayingInfos;
    public int videoStatus;
    /**
     * Field 1, a uint32 held in a signed int, so values above Integer.MAX_VALUE read back
     * negative. Fields 5 and 6 are omitted at 0, but this one is written even when it is 0.
     */
    public int whiteRoomFlag;

    public GetRoomVideoInfoRes() {
        clear();
    }

    /**
     * Double-checked locking on the library-wide lock, so only one array is ever stored and later
     * calls skip the lock.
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
     * Parses a complete buffer; malformed bytes surface as InvalidProtocolBufferNanoException from
     * MessageNano.mergeFrom.
     */
    public static GetRoomVideoInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRoomVideoInfoRes(), data);
    }

    public static GetRoomVideoInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetRoomVideoInfoRes().mergeFrom(input);
    }

    /**
     * Resets every field and returns this for chaining. Setting cachedSize to -1 marks the cached
     * size stale, so the next size query recomputes it.
     */
    public GetRoomVideoInfoRes clear() {
        whiteRoomFlag = 0;
        // Repeated fields start as shared empty arrays rather than null, so callers can iterate
        // them without a null check.
        videoPlayingInfos = VideoLiveInfo.emptyArray();
        stageReadyInfos = VideoStageInfo.emptyArray();
        videoBufingInfos = VideoBufingInfo.emptyArray();
        videoStatus = 0;
        uint32LiveType = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Each term counts tag bytes plus payload bytes. The fields and conditions here must match
        // writeTo so the total equals the bytes written.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt32Size(1, whiteRoomFlag);
        // A null array, an empty array and null entries all add nothing, and writeTo skips the
        // same cases.
        if (videoPlayingInfos != null && videoPlayingInfos.length > 0) {
            for (int i = 0; i < videoPlayingInfos.length; i++) {
                VideoLiveInfo element = videoPlayingInfos[i];
                if (element != null) {
                    // computeMessageSize asks the element for its size, which also caches that
                    // size for writeMessage to use later.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (stageReadyInfos != null && stageReadyInfos.length > 0) {
            for (int i = 0; i < stageReadyInfos.length; i++) {
                VideoStageInfo element = stageReadyInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (videoBufingInfos != null && videoBufingInfos.length > 0) {
            for (int i = 0; i < videoBufingInfos.length; i++) {
                VideoBufingInfo element = videoBufingInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        // Zero is the default and is left out, so a reader gets 0 either way.
        if (videoStatus != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, videoStatus);
        }
        if (uint32LiveType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, uint32LiveType);
        }
        return size;
    }

    @Override
    public GetRoomVideoInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each pass reads one tag, which is the field number shifted left three bits plus the wire
        // type: 8 is field 1 as a varint, 18 is field 2 length-delimited, 48 is field 6 as a
        // varint.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the merge.
                case 0:
                    return this;
                default: {
                    // Unrecognised fields are skipped. parseUnknownField returns false on an
                    // end-group tag, which closes this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    whiteRoomFlag = input.readUInt32();
                    break;
                }
                case 18: {
                    // Counts how many consecutive field-2 entries follow, starting with the tag
                    // just read, then rewinds so they can be read below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Merge appends and keeps existing entries. For example, 2 present entries and
                    // 3 new ones give an array of 5: the old ones are copied to 0 and 1, and the
                    // new ones are read into 2, 3 and 4.
                    int i = videoPlayingInfos == null ? 0 : videoPlayingInfos.length;
                    VideoLiveInfo[] newArray = new VideoLiveInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(videoPlayingInfos, 0, newArray, 0, i);
                    }
                    // Each entry but the last is followed by readTag to consume the next repeat's
                    // tag, which was already counted. The last entry is not, because the outer
                    // loop's readTag must see the following field.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VideoLiveInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new VideoLiveInfo();
                    input.readMessage(newArray[i]);
                    videoPlayingInfos = newArray;
                    break;
                }
                case 26: {
                    // Same append scheme as field 2, for tag 26 (field 3, length-delimited).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = stageReadyInfos == null ? 0 : stageReadyInfos.length;
                    VideoStageInfo[] newArray = new VideoStageInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(stageReadyInfos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VideoStageInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new VideoStageInfo();
                    input.readMessage(newArray[i]);
                    stageReadyInfos = newArray;
                    break;
                }
                case 34: {
                    // Same append scheme, for tag 34 (field 4, length-delimited).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = videoBufingInfos == null ? 0 : videoBufingInfos.length;
                    VideoBufingInfo[] newArray = new VideoBufingInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(videoBufingInfos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VideoBufingInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new VideoBufingInfo();
                    input.readMessage(newArray[i]);
                    videoBufingInfos = newArray;
                    break;
                }
                case 40: {
                    videoStatus = input.readUInt32();
                    break;
                }
                case 48: {
                    uint32LiveType = input.readUInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending number, under the same conditions computeSerializedSize used.
        output.writeUInt32(1, whiteRoomFlag);
        if (videoPlayingInfos != null && videoPlayingInfos.length > 0) {
            for (int i = 0; i < videoPlayingInfos.length; i++) {
                VideoLiveInfo element = videoPlayingInfos[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (stageReadyInfos != null && stageReadyInfos.length > 0) {
            for (int i = 0; i < stageReadyInfos.length; i++) {
                VideoStageInfo element = stageReadyInfos[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (videoBufingInfos != null && videoBufingInfos.length > 0) {
            for (int i = 0; i < videoBufingInfos.length; i++) {
                VideoBufingInfo element = videoBufingInfos[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (videoStatus != 0) {
            output.writeUInt32(5, videoStatus);
        }
        if (uint32LiveType != 0) {
            output.writeUInt32(6, uint32LiveType);
        }
        // Calls the base writer last, mirroring the base size term added first in
        // computeSerializedSize.
        super.writeTo(output);
    }
}
