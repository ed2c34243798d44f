/*
 * Converts a protobuf nano message to and from the wire format: a channel, a time, a repeated list
 * of VideoResInfo sub-messages, uuid bytes and a uin. clear() sets the list to whatever
 * VideoResInfo.emptyArray() returns, and the byte field and numbers to empty and zero.
 * computeSerializedSize() and writeTo() walk the list in the same order and skip null entries in
 * both, which keeps the computed size equal to what is written. mergeFrom() appends each run of
 * field-3 records to the list already held rather than replacing it.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCircleVideoLiveInfo extends MessageNano {
    private static volatile GameCircleVideoLiveInfo[] _emptyArray;
    public int nowTime;
    public long uin;
    public byte[] uuid;
    public int videoChanel;
    /**
     * Null entries are tolerated: serialization skips them, so a list of three with one null is
     * written as two records.
     */
    public VideoResInfo[] videoResList;

    public GameCircleVideoLiveInfo() {
        clear();
    }

    public static GameCircleVideoLiveInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleVideoLiveInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GameCircleVideoLiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleVideoLiveInfo(), data);
    }

    public GameCircleVideoLiveInfo clear() {
        this.videoChanel = 0;
        this.nowTime = 0;
        this.videoResList = VideoResInfo.emptyArray();
        this.uuid = WireFormatNano.EMPTY_BYTES;
        this.uin = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.videoChanel) + CodedOutputByteBufferNano.computeUInt32Size(2, this.nowTime);
        VideoResInfo[] videoResList = this.videoResList;
        // Field 3 is repeated, so each non-null element adds its own tag, length prefix and body;
        // an empty or null list adds nothing.
        if (videoResList != null && videoResList.length > 0) {
            int i = 0;
            while (true) {
                VideoResInfo[] currentList = this.videoResList;
                if (i >= currentList.length) {
                    break;
                }
                VideoResInfo videoResInfo = currentList[i];
                if (videoResInfo != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, videoResInfo);
                }
                i++;
            }
        }
        int computeBytesSize = serializedSize + CodedOutputByteBufferNano.computeBytesSize(4, this.uuid);
        long uin = this.uin;
        // uin is the only field omitted at zero; fields 1, 2 and 4 are always counted.
        return uin != 0 ? computeBytesSize + CodedOutputByteBufferNano.computeUInt64Size(5, uin) : computeBytesSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeUInt32(1, this.videoChanel);
        codedOutputByteBufferNano.writeUInt32(2, this.nowTime);
        VideoResInfo[] videoResList = this.videoResList;
        if (videoResList != null && videoResList.length > 0) {
            int i = 0;
            while (true) {
                VideoResInfo[] currentList = this.videoResList;
                if (i >= currentList.length) {
                    break;
                }
                VideoResInfo videoResInfo = currentList[i];
                if (videoResInfo != null) {
                    codedOutputByteBufferNano.writeMessage(3, videoResInfo);
                }
                i++;
            }
        }
        codedOutputByteBufferNano.writeBytes(4, this.uuid);
        long uin = this.uin;
        if (uin != 0) {
            codedOutputByteBufferNano.writeUInt64(5, uin);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static GameCircleVideoLiveInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameCircleVideoLiveInfo().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleVideoLiveInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8 and 16 are fields 1 and 2 as varints; 26 is field 3, length-delimited.
            if (readTag == 8) {
                this.videoChanel = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 16) {
                this.nowTime = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 26) {
                // getRepeatedFieldArrayLength counts how many consecutive field-3 records follow,
                // starting with the current one, then rewinds, so the array is sized once per run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                VideoResInfo[] videoResList = this.videoResList;
                int length = videoResList == null ? 0 : videoResList.length;
                // New records go after the existing ones: with 2 already held and 3 in the run,
                // merged has length 5 and indices 2 to 4 are filled.
                VideoResInfo[] merged = new VideoResInfo[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(videoResList, 0, merged, 0, length);
                }
                while (length < merged.length - 1) {
                    merged[length] = new VideoResInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    // Consumes the tag of the next record in the run; the last record is read
                    // after the loop without this call, because the outer loop reads the following
                    // tag itself.
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                merged[length] = new VideoResInfo();
                codedInputByteBufferNano.readMessage(merged[length]);
                this.videoResList = merged;
            } else if (readTag == 34) {
                this.uuid = codedInputByteBufferNano.readBytes();
            } else if (readTag == 40) {
                this.uin = codedInputByteBufferNano.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }
}
