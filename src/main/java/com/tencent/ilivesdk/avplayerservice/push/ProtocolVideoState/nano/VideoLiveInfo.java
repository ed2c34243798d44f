/*
 * Describes one user's live video through protobuf nano fields 1 to 12: channel, gender, a logo
 * timestamp, nick, the current time, a game id, a list of VideoResInfo resources, uin, user type,
 * a flash URL, a default video id and a P2P flag. nick and flashUrl are raw bytes. Fields 1 to 6
 * and 8 are written and counted on every call, zero or empty. Fields 9 to 12 are emitted only when
 * non-zero or non-empty, and the resource list element by element with nulls skipped.
 * computeSerializedSize follows writeTo's order and conditions, and mergeFrom appends resources
 * while overwriting scalars.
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

public final class VideoLiveInfo extends MessageNano {
    private static volatile VideoLiveInfo[] _emptyArray;
    public int defaultVideoID;
    /**
     * Optional: left off the wire when its contents equal an empty array, unlike nick, which is
     * written on every call.
     */
    public byte[] flashUrl;
    public int gameID;
    public int gender;
    public int logoTimeStamp;
    public byte[] nick;
    public int nowTime;
    public long uin;
    public int userType;
    public int videoChanel;
    /**
     * Starts as a shared zero-length array; null is also accepted and treated as empty when sizing
     * and writing.
     */
    public VideoResInfo[] videoResList;
    public int videoUseP2PFlag;

    public static VideoLiveInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoLiveInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static VideoLiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoLiveInfo(), data);
    }

    public static VideoLiveInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoLiveInfo().mergeFrom(input);
    }

    public VideoLiveInfo() {
        clear();
    }

    public VideoLiveInfo clear() {
        this.videoChanel = 0;
        this.gender = 0;
        this.logoTimeStamp = 0;
        this.nick = WireFormatNano.EMPTY_BYTES;
        this.nowTime = 0;
        this.gameID = 0;
        this.videoResList = VideoResInfo.emptyArray();
        this.uin = 0;
        this.userType = 0;
        this.flashUrl = WireFormatNano.EMPTY_BYTES;
        this.defaultVideoID = 0;
        this.videoUseP2PFlag = 0;
        // -1 forces the next size query to recompute instead of reusing a size from before the
        // clear.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Fields 1 to 6 are counted unconditionally. With all of them zero and an empty nick, each
        // costs 2 bytes, 12 in total, since the empty bytes field still needs a tag and a zero
        // length.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.videoChanel) + CodedOutputByteBufferNano.computeUInt32Size(2, this.gender) + CodedOutputByteBufferNano.computeUInt32Size(3, this.logoTimeStamp) + CodedOutputByteBufferNano.computeBytesSize(4, this.nick) + CodedOutputByteBufferNano.computeUInt32Size(5, this.nowTime) + CodedOutputByteBufferNano.computeUInt32Size(6, this.gameID);
        VideoResInfo[] resInfos = this.videoResList;
        if (resInfos != null && resInfos.length > 0) {
            int i = 0;
            while (true) {
                VideoResInfo[] currentResInfos = this.videoResList;
                if (i >= currentResInfos.length) {
                    break;
                }
                VideoResInfo resInfo = currentResInfos[i];
                if (resInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, resInfo);
                }
                i++;
            }
        }
        // uin (field 8) is counted after the list and regardless of its value, mirroring the order
        // in writeTo.
        int totalSize = size + CodedOutputByteBufferNano.computeUInt64Size(8, this.uin);
        int userType = this.userType;
        if (userType != 0) {
            totalSize += CodedOutputByteBufferNano.computeUInt32Size(9, userType);
        }
        // Arrays.equals compares contents, so a newly allocated zero-length array also counts as
        // absent.
        if (!Arrays.equals(this.flashUrl, WireFormatNano.EMPTY_BYTES)) {
            totalSize += CodedOutputByteBufferNano.computeBytesSize(10, this.flashUrl);
        }
        int defaultVideoID = this.defaultVideoID;
        if (defaultVideoID != 0) {
            totalSize += CodedOutputByteBufferNano.computeUInt32Size(11, defaultVideoID);
        }
        int videoUseP2PFlag = this.videoUseP2PFlag;
        // Field 12 adds its bytes only when the flag is non-zero; otherwise the running total is
        // the result.
        return videoUseP2PFlag != 0 ? totalSize + CodedOutputByteBufferNano.computeUInt32Size(12, videoUseP2PFlag) : totalSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.videoChanel);
        output.writeUInt32(2, this.gender);
        output.writeUInt32(3, this.logoTimeStamp);
        // nick is written even when empty, producing a tag and a zero length.
        output.writeBytes(4, this.nick);
        output.writeUInt32(5, this.nowTime);
        output.writeUInt32(6, this.gameID);
        // Null elements are skipped here exactly as in computeSerializedSize, so the counted and
        // written lengths agree.
        VideoResInfo[] resInfos = this.videoResList;
        if (resInfos != null && resInfos.length > 0) {
            int i = 0;
            while (true) {
                VideoResInfo[] currentResInfos = this.videoResList;
                if (i >= currentResInfos.length) {
                    break;
                }
                VideoResInfo resInfo = currentResInfos[i];
                if (resInfo != null) {
                    output.writeMessage(7, resInfo);
                }
                i++;
            }
        }
        output.writeUInt64(8, this.uin);
        int userType = this.userType;
        if (userType != 0) {
            output.writeUInt32(9, userType);
        }
        if (!Arrays.equals(this.flashUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(10, this.flashUrl);
        }
        int defaultVideoID = this.defaultVideoID;
        if (defaultVideoID != 0) {
            output.writeUInt32(11, defaultVideoID);
        }
        int videoUseP2PFlag = this.videoUseP2PFlag;
        if (videoUseP2PFlag != 0) {
            output.writeUInt32(12, videoUseP2PFlag);
        }
        super.writeTo(output);
    }

    @Override
    public VideoLiveInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag gives 0 at end of input, which falls to the final else and ends the merge.
            if (tag != 0) {
                if (tag == 8) {
                    this.videoChanel = input.readUInt32();
                } else if (tag == 16) {
                    this.gender = input.readUInt32();
                } else if (tag == 24) {
                    this.logoTimeStamp = input.readUInt32();
                } else if (tag == 34) {
                    this.nick = input.readBytes();
                } else if (tag == 40) {
                    this.nowTime = input.readUInt32();
                } else if (tag == 48) {
                    this.gameID = input.readUInt32();
                } else if (tag == 58) {
                    // Tag 58 is field 7, length-delimited (7 << 3 | 2). This counts the run of
                    // consecutive field-7 entries, including the current one, so the array is
                    // grown once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    VideoResInfo[] oldResInfos = this.videoResList;
                    int length = oldResInfos == null ? 0 : oldResInfos.length;
                    // Appends to what is already held: 1 existing resource and 2 incoming give a
                    // 3-slot array filled at indices 1 and 2.
                    VideoResInfo[] newResInfos = new VideoResInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(oldResInfos, 0, newResInfos, 0, length);
                    }
                    while (true) {
                        int newLength = newResInfos.length;
                        // Entries before the last each consume the next field-7 tag with readTag.
                        // The last leaves the following tag for the outer loop to read.
                        if (length >= newLength - 1) {
                            break;
                        }
                        newResInfos[length] = new VideoResInfo();
                        input.readMessage(newResInfos[length]);
                        input.readTag();
                        length++;
                    }
                    newResInfos[length] = new VideoResInfo();
                    input.readMessage(newResInfos[length]);
                    // The new list is assigned only after every entry in the run has been read.
                    this.videoResList = newResInfos;
                } else if (tag == 64) {
                    this.uin = input.readUInt64();
                } else if (tag == 72) {
                    this.userType = input.readUInt32();
                } else if (tag == 82) {
                    this.flashUrl = input.readBytes();
                } else if (tag == 88) {
                    this.defaultVideoID = input.readUInt32();
                } else if (tag == 96) {
                    this.videoUseP2PFlag = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    // Unknown tags are skipped; a false result from parseUnknownField means an
                    // end-group tag, which also ends the merge.
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
