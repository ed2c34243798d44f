/*
 * Represents a message with uuid and sessionid byte strings, an operType, a repeated list of
 * VideoResInfo entries, a liveType and a uin, and converts it to and from protobuf nano bytes.
 * Fields 1 to 3 are always written, the list writes one field-4 record per non-null entry, and
 * fields 5 and 6 appear only when nonzero. computeSerializedSize and writeTo follow this same
 * order. mergeFrom overwrites scalars and appends list entries, so reusing an instance without
 * clear() keeps the earlier entries.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCircleVideoNotifyInfo extends MessageNano {
    private static volatile GameCircleVideoNotifyInfo[] _emptyArray;
    public int liveType;
    public int operType;
    public byte[] sessionid;
    public long uin;
    public byte[] uuid;
    /**
     * clear() sets this to the shared empty array; the sizing, writing and merging code also
     * accept null here.
     */
    public VideoResInfo[] videoResList;

    public static GameCircleVideoNotifyInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleVideoNotifyInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameCircleVideoNotifyInfo() {
        clear();
    }

    /**
     * Both byte fields receive the same shared empty array, and cachedSize -1 forces the size to
     * be recomputed on next use.
     */
    public GameCircleVideoNotifyInfo clear() {
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        this.sessionid = emptyBytes;
        this.uuid = emptyBytes;
        this.operType = 0;
        this.videoResList = VideoResInfo.emptyArray();
        this.liveType = 0;
        this.uin = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Example with defaults: uuid and sessionid cost 2 bytes each and operType 0 costs 2, so
        // an untouched instance sizes at 6 bytes for these fields; the empty list, liveType and
        // uin add nothing.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, this.uuid) + CodedOutputByteBufferNano.computeBytesSize(2, this.sessionid) + CodedOutputByteBufferNano.computeUInt32Size(3, this.operType);
        VideoResInfo[] currentList = this.videoResList;
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                VideoResInfo[] list = this.videoResList;
                if (i >= list.length) {
                    break;
                }
                VideoResInfo videoResInfo = list[i];
                if (videoResInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, videoResInfo);
                }
                i++;
            }
        }
        // liveType and uin are omitted at zero, so after parsing, a zero in either field cannot be
        // told apart from an absent field.
        int liveType = this.liveType;
        if (liveType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, liveType);
        }
        long uin = this.uin;
        return uin != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(6, uin) : computeSerializedSize;
    }

    /**
     * Must keep the field order and skip rules of computeSerializedSize, because a length prefix
     * taken from the computed size has to match these bytes.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeBytes(1, this.uuid);
        codedOutputByteBufferNano.writeBytes(2, this.sessionid);
        codedOutputByteBufferNano.writeUInt32(3, this.operType);
        VideoResInfo[] currentList = this.videoResList;
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                VideoResInfo[] list = this.videoResList;
                if (i >= list.length) {
                    break;
                }
                VideoResInfo videoResInfo = list[i];
                if (videoResInfo != null) {
                    codedOutputByteBufferNano.writeMessage(4, videoResInfo);
                }
                i++;
            }
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            codedOutputByteBufferNano.writeUInt32(5, liveType);
        }
        long uin = this.uin;
        if (uin != 0) {
            codedOutputByteBufferNano.writeUInt64(6, uin);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleVideoNotifyInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int i;
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.uuid = codedInputByteBufferNano.readBytes();
            } else if (readTag == 18) {
                this.sessionid = codedInputByteBufferNano.readBytes();
            } else if (readTag == 24) {
                this.operType = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 34) {
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                VideoResInfo[] currentList = this.videoResList;
                if (currentList == null) {
                    i = 0;
                } else {
                    i = currentList.length;
                }
                VideoResInfo[] mergedList = new VideoResInfo[(repeatedFieldArrayLength + i)];
                if (i != 0) {
                    System.arraycopy(currentList, 0, mergedList, 0, i);
                }
                // readTag after each entry but the last skips the repeated tag between records.
                // Leaving the last one unread lets the outer loop see the next field's tag.
                while (i < mergedList.length - 1) {
                    mergedList[i] = new VideoResInfo();
                    codedInputByteBufferNano.readMessage(mergedList[i]);
                    codedInputByteBufferNano.readTag();
                    i++;
                }
                mergedList[i] = new VideoResInfo();
                codedInputByteBufferNano.readMessage(mergedList[i]);
                this.videoResList = mergedList;
            } else if (readTag == 40) {
                this.liveType = codedInputByteBufferNano.readUInt32();
            } else if (readTag != 48) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.uin = codedInputByteBufferNano.readUInt64();
            }
        }
    }

    /**
     * Fills a fresh instance from the whole array; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static GameCircleVideoNotifyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleVideoNotifyInfo(), data);
    }

    public static GameCircleVideoNotifyInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameCircleVideoNotifyInfo().mergeFrom(codedInputByteBufferNano);
    }
}
