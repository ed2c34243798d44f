/*
 * Serializes and parses a protobuf nano message with uuid and session id bytes, an operation type,
 * a repeated list of VideoResInfo records, a live type and a uin. The constructor calls clear(),
 * which gives both byte fields the library's empty array and the list whatever
 * VideoResInfo.emptyArray() returns. Fields 1 to 3 are always emitted, the list emits one record
 * per non-null element, and liveType and uin appear only when non-zero. computeSerializedSize()
 * and writeTo() apply the same rules in the same order. mergeFrom() appends field-4 records to any
 * list already held.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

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
    public VideoResInfo[] videoResList;

    public GameCircleVideoNotifyInfo() {
        clear();
    }

    /**
     * Returns one zero-length array, created lazily under the library's lock; the volatile field
     * lets the unlocked first check see a completed assignment.
     */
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

    public static GameCircleVideoNotifyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleVideoNotifyInfo(), data);
    }

    public GameCircleVideoNotifyInfo clear() {
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        this.uuid = emptyBytes;
        this.sessionid = emptyBytes;
        this.operType = 0;
        this.videoResList = VideoResInfo.emptyArray();
        this.liveType = 0;
        this.uin = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // operType is sized as UInt32, so a negative int is taken as its raw 32 bits and costs
        // five varint bytes, not ten.
        int serializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, this.uuid) + CodedOutputByteBufferNano.computeBytesSize(2, this.sessionid) + CodedOutputByteBufferNano.computeUInt32Size(3, this.operType);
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
                    // Each non-null element costs a tag byte, a varint length and its own
                    // serialized size; null elements are skipped both here and in writeTo.
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(4, videoResInfo);
                }
                i++;
            }
        }
        int liveType = this.liveType;
        // A liveType of 0 is omitted on the wire, so a reader gets 0 back from its cleared
        // default.
        if (liveType != 0) {
            serializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, liveType);
        }
        long uin = this.uin;
        return uin != 0 ? serializedSize + CodedOutputByteBufferNano.computeUInt64Size(6, uin) : serializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeBytes(1, this.uuid);
        codedOutputByteBufferNano.writeBytes(2, this.sessionid);
        codedOutputByteBufferNano.writeUInt32(3, this.operType);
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

    public static GameCircleVideoNotifyInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameCircleVideoNotifyInfo().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleVideoNotifyInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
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
                // Counts the run of consecutive field-4 records beginning at the current one, then
                // returns the stream to where it was, so one array can hold the whole run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                VideoResInfo[] videoResList = this.videoResList;
                int length = videoResList == null ? 0 : videoResList.length;
                VideoResInfo[] merged = new VideoResInfo[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(videoResList, 0, merged, 0, length);
                }
                // Fills every new slot but the last, reading the next tag after each; for example,
                // with one record held and a run of 2 the length is 3, the loop fills index 1 and
                // the trailing read fills index 2.
                while (length < merged.length - 1) {
                    merged[length] = new VideoResInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                merged[length] = new VideoResInfo();
                // The last record is read without consuming another tag, so the outer loop's
                // readTag sees whatever follows.
                codedInputByteBufferNano.readMessage(merged[length]);
                this.videoResList = merged;
            } else if (readTag == 40) {
                this.liveType = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 48) {
                this.uin = codedInputByteBufferNano.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }
}
