/*
 * Describes a set of videos to remove for a session in a room: a kind (field 1), a session id as
 * raw bytes (2), room ids and type (3, 4, 6, 7), a session group (5) and a repeated list of
 * VideoPlayInfo.VideoInfo entries (8). Only videoKind is written unconditionally. Each other
 * scalar is emitted only when non-zero, the byte array only when non-empty, and the list only for
 * its non-null elements. computeSerializedSize applies the same conditions as writeTo so the
 * cached size matches the output. mergeFrom appends list entries to those already present, while
 * scalar fields take the last value read.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class VideoInfoClearUp extends MessageNano {
    private static volatile VideoInfoClearUp[] _emptyArray;
    public long fatherRoomID;
    public long mainRoomID;
    /**
     * Set by clear to a shared zero-length array. It may also be null, which the size and write
     * paths both treat as an empty list.
     */
    public VideoPlayInfo.VideoInfo[] removeVideoInfoList;
    public long roomID;
    public int roomType;
    public int sessionGroupid;
    /**
     * Starts as WireFormatNano.EMPTY_BYTES; any array equal in content to it is left off the wire.
     */
    public byte[] sessionid;
    public int videoKind;

    public static VideoInfoClearUp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoInfoClearUp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static VideoInfoClearUp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoInfoClearUp(), data);
    }

    public static VideoInfoClearUp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoInfoClearUp().mergeFrom(input);
    }

    public VideoInfoClearUp() {
        clear();
    }

    public VideoInfoClearUp clear() {
        this.videoKind = 0;
        this.sessionid = WireFormatNano.EMPTY_BYTES;
        this.roomID = 0;
        this.roomType = 0;
        this.sessionGroupid = 0;
        this.mainRoomID = 0;
        this.fatherRoomID = 0;
        this.removeVideoInfoList = VideoPlayInfo.VideoInfo.emptyArray();
        // Resets the cached size so a reused, cleared message is measured again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // videoKind is counted even when 0, unlike the optional fields below, to match writeTo.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.videoKind);
        // Arrays.equals compares contents, so any zero-length array is treated as absent, not only
        // the shared constant.
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.sessionid);
        }
        long roomID = this.roomID;
        if (roomID != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, roomID);
        }
        int roomType = this.roomType;
        if (roomType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, roomType);
        }
        int sessionGroupid = this.sessionGroupid;
        if (sessionGroupid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, sessionGroupid);
        }
        long mainRoomID = this.mainRoomID;
        if (mainRoomID != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, mainRoomID);
        }
        long fatherRoomID = this.fatherRoomID;
        if (fatherRoomID != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, fatherRoomID);
        }
        VideoPlayInfo.VideoInfo[] videoInfos = this.removeVideoInfoList;
        // A null or empty list adds nothing, so the size is final here.
        if (videoInfos == null || videoInfos.length <= 0) {
            return size;
        }
        int index = 0;
        while (true) {
            VideoPlayInfo.VideoInfo[] currentVideoInfos = this.removeVideoInfoList;
            if (index >= currentVideoInfos.length) {
                return size;
            }
            VideoPlayInfo.VideoInfo videoInfo = currentVideoInfos[index];
            // Null slots are skipped, so they neither cost bytes nor appear in the writeTo output.
            if (videoInfo != null) {
                // Each element costs its one-byte tag, a length varint and its own serialized
                // size.
                size += CodedOutputByteBufferNano.computeMessageSize(8, videoInfo);
            }
            index++;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.videoKind);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.sessionid);
        }
        long roomID = this.roomID;
        if (roomID != 0) {
            output.writeUInt64(3, roomID);
        }
        int roomType = this.roomType;
        if (roomType != 0) {
            output.writeUInt32(4, roomType);
        }
        int sessionGroupid = this.sessionGroupid;
        if (sessionGroupid != 0) {
            output.writeUInt32(5, sessionGroupid);
        }
        long mainRoomID = this.mainRoomID;
        if (mainRoomID != 0) {
            output.writeUInt64(6, mainRoomID);
        }
        long fatherRoomID = this.fatherRoomID;
        if (fatherRoomID != 0) {
            output.writeUInt64(7, fatherRoomID);
        }
        VideoPlayInfo.VideoInfo[] videoInfos = this.removeVideoInfoList;
        // Same null and empty checks as computeSerializedSize, so the bytes written match the size
        // counted.
        if (videoInfos != null && videoInfos.length > 0) {
            int index = 0;
            while (true) {
                VideoPlayInfo.VideoInfo[] currentVideoInfos = this.removeVideoInfoList;
                if (index >= currentVideoInfos.length) {
                    break;
                }
                VideoPlayInfo.VideoInfo videoInfo = currentVideoInfos[index];
                if (videoInfo != null) {
                    output.writeMessage(8, videoInfo);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public VideoInfoClearUp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left 3, ORed with the wire type: 8, 24, 32, 40, 48
            // and 56 are varint fields 1 and 3 to 7, while 18 and 66 are length-delimited fields 2
            // and 8.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (tag != 56) {
                                        if (tag != 66) {
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // Counts the run of consecutive field-8 entries
                                            // starting at the current one, so the array is grown
                                            // once for the whole run rather than once per entry.
                                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                                            VideoPlayInfo.VideoInfo[] oldVideoInfos = this.removeVideoInfoList;
                                            int length = oldVideoInfos == null ? 0 : oldVideoInfos.length;
                                            // New entries go after the existing ones. For example,
                                            // 2 held and 3 on the wire give a 5-slot array with
                                            // new entries at indices 2, 3 and 4.
                                            VideoPlayInfo.VideoInfo[] newVideoInfos = new VideoPlayInfo.VideoInfo[(length + arrayLength)];
                                            if (length != 0) {
                                                System.arraycopy(oldVideoInfos, 0, newVideoInfos, 0, length);
                                            }
                                            while (true) {
                                                int newLength = newVideoInfos.length;
                                                // Each entry except the last is followed by a
                                                // readTag that consumes the next field-8 tag. The
                                                // last entry is read without one, so the outer loop
                                                // reads the following tag itself.
                                                if (length >= newLength - 1) {
                                                    break;
                                                }
                                                newVideoInfos[length] = new VideoPlayInfo.VideoInfo();
                                                input.readMessage(newVideoInfos[length]);
                                                input.readTag();
                                                length++;
                                            }
                                            // Fills the final slot; the run count includes the
                                            // current tag, so at least one new slot always exists
                                            // here.
                                            newVideoInfos[length] = new VideoPlayInfo.VideoInfo();
                                            input.readMessage(newVideoInfos[length]);
                                            // The list is replaced only after the whole run is
                                            // read, so an exception partway through leaves the
                                            // previous list in place.
                                            this.removeVideoInfoList = newVideoInfos;
                                        }
                                    } else {
                                        this.fatherRoomID = input.readUInt64();
                                    }
                                } else {
                                    this.mainRoomID = input.readUInt64();
                                }
                            } else {
                                this.sessionGroupid = input.readUInt32();
                            }
                        } else {
                            this.roomType = input.readUInt32();
                        }
                    } else {
                        this.roomID = input.readUInt64();
                    }
                } else {
                    // A repeated session id replaces the earlier one rather than being joined to
                    // it.
                    this.sessionid = input.readBytes();
                }
            } else {
                this.videoKind = input.readUInt32();
            }
        }
    }
}
