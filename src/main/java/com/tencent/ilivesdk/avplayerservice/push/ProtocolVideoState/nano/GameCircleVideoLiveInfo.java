/*
 * Models a message with a channel, a time value, a repeated list of nested VideoResInfo messages,
 * a uuid and a uin, and encodes or decodes it in protobuf nano format. clear() puts in the empty
 * array from VideoResInfo.emptyArray(), so loops over the list need no null check after a reset.
 * computeSerializedSize and writeTo emit each non-null list entry as its own field-3 record
 * between nowTime and uuid. mergeFrom appends incoming entries to whatever the list already holds.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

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
     * Entry order is kept on the wire. Null slots are skipped when sizing and writing, so they
     * disappear after a round trip.
     */
    public VideoResInfo[] videoResList;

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

    public GameCircleVideoLiveInfo() {
        clear();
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
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.videoChanel) + CodedOutputByteBufferNano.computeUInt32Size(2, this.nowTime);
        // Each entry is counted with its own field-3 tag and length prefix; a null list or a null
        // entry adds nothing. Example: two entries whose bodies are 4 bytes each cost 1 + 1 + 4 =
        // 6 bytes apiece, 12 in total.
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
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, videoResInfo);
                }
                i++;
            }
        }
        // uuid is always counted, costing 2 bytes even when empty; uin is counted only when
        // nonzero.
        int computeBytesSize = computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(4, this.uuid);
        long uin = this.uin;
        return uin != 0 ? computeBytesSize + CodedOutputByteBufferNano.computeUInt64Size(5, uin) : computeBytesSize;
    }

    /**
     * Emits fields in the same order and with the same null and zero skips as
     * computeSerializedSize; the two must agree, or a length prefix taken from the computed size
     * would not match the bytes.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeUInt32(1, this.videoChanel);
        codedOutputByteBufferNano.writeUInt32(2, this.nowTime);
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

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleVideoLiveInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int i;
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.videoChanel = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 16) {
                this.nowTime = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 26) {
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                VideoResInfo[] currentList = this.videoResList;
                if (currentList == null) {
                    i = 0;
                } else {
                    i = currentList.length;
                }
                // Example: with 2 entries already present and a run of 3 incoming records the
                // array has 5 slots; slots 0 and 1 are copied, and slots 2 to 4 are parsed.
                VideoResInfo[] mergedList = new VideoResInfo[(repeatedFieldArrayLength + i)];
                if (i != 0) {
                    System.arraycopy(currentList, 0, mergedList, 0, i);
                }
                // Every entry but the last is followed by readTag to consume the next identical
                // field-3 tag. The last is read without it, so the outer loop reads the tag that
                // follows the run.
                while (i < mergedList.length - 1) {
                    mergedList[i] = new VideoResInfo();
                    codedInputByteBufferNano.readMessage(mergedList[i]);
                    codedInputByteBufferNano.readTag();
                    i++;
                }
                mergedList[i] = new VideoResInfo();
                codedInputByteBufferNano.readMessage(mergedList[i]);
                this.videoResList = mergedList;
            } else if (readTag == 34) {
                this.uuid = codedInputByteBufferNano.readBytes();
            } else if (readTag != 40) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.uin = codedInputByteBufferNano.readUInt64();
            }
        }
    }

    public static GameCircleVideoLiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleVideoLiveInfo(), data);
    }

    public static GameCircleVideoLiveInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameCircleVideoLiveInfo().mergeFrom(codedInputByteBufferNano);
    }
}
