/*
 * Holds a protobuf nano message with a byte-string field 1 and two repeated nested-message lists:
 * field 2 of GameCircleVideoLiveInfo and field 3 of GameCircleVideoBufingInfo. writeTo always
 * writes sessionid, then each non-null list element as a length-delimited nested message.
 * computeSerializedSize follows the same order and skips the same nulls, so the two agree.
 * mergeFrom overwrites sessionid with its last occurrence and appends newly parsed elements to the
 * existing arrays, creating a new element object for each entry.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCircleGetVideoInfoRes extends MessageNano {
    private static volatile GameCircleGetVideoInfoRes[] _emptyArray;
    public byte[] sessionid;
    public GameCircleVideoBufingInfo[] videoBufingInfos;
    public GameCircleVideoLiveInfo[] videoPlayingInfos;

    public static GameCircleGetVideoInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleGetVideoInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameCircleGetVideoInfoRes() {
        clear();
    }

    /**
     * The list fields start as each element class's shared empty array, so no array is allocated
     * for this instance until data arrives.
     */
    public GameCircleGetVideoInfoRes clear() {
        this.sessionid = WireFormatNano.EMPTY_BYTES;
        this.videoPlayingInfos = GameCircleVideoLiveInfo.emptyArray();
        this.videoBufingInfos = GameCircleVideoBufingInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // sessionid is written even when empty, as a tag and a zero length.
        output.writeBytes(1, this.sessionid);
        GameCircleVideoLiveInfo[] playingInfos = this.videoPlayingInfos;
        int bufingIndex = 0;
        if (playingInfos != null && playingInfos.length > 0) {
            int playingIndex = 0;
            while (true) {
                GameCircleVideoLiveInfo[] currentPlayingInfos = this.videoPlayingInfos;
                if (playingIndex >= currentPlayingInfos.length) {
                    break;
                }
                GameCircleVideoLiveInfo element = currentPlayingInfos[playingIndex];
                // Null slots are skipped, so an array with gaps encodes fewer entries than its
                // length; the decoded array comes back shorter and holds no nulls.
                if (element != null) {
                    // writeMessage emits the tag, then the element's size as a varint, then the
                    // element's own fields.
                    output.writeMessage(2, element);
                }
                playingIndex++;
            }
        }
        GameCircleVideoBufingInfo[] bufingInfos = this.videoBufingInfos;
        if (bufingInfos != null && bufingInfos.length > 0) {
            while (true) {
                GameCircleVideoBufingInfo[] currentBufingInfos = this.videoBufingInfos;
                if (bufingIndex < currentBufingInfos.length) {
                    GameCircleVideoBufingInfo element2 = currentBufingInfos[bufingIndex];
                    if (element2 != null) {
                        output.writeMessage(3, element2);
                    }
                    bufingIndex++;
                } else {
                    break;
                }
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int bufingIndex = 0;
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, this.sessionid);
        GameCircleVideoLiveInfo[] playingInfos = this.videoPlayingInfos;
        if (playingInfos != null && playingInfos.length > 0) {
            int playingIndex = 0;
            while (true) {
                GameCircleVideoLiveInfo[] currentPlayingInfos = this.videoPlayingInfos;
                if (playingIndex >= currentPlayingInfos.length) {
                    break;
                }
                GameCircleVideoLiveInfo element = currentPlayingInfos[playingIndex];
                if (element != null) {
                    // computeMessageSize adds the tag, the length varint and the nested message's
                    // size. It is applied only to non-null elements, mirroring writeTo.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                playingIndex++;
            }
        }
        GameCircleVideoBufingInfo[] bufingInfos = this.videoBufingInfos;
        // An empty or null field-3 list leaves the size unchanged.
        if (bufingInfos == null || bufingInfos.length <= 0) {
            return size;
        }
        while (true) {
            GameCircleVideoBufingInfo[] currentBufingInfos = this.videoBufingInfos;
            if (bufingIndex >= currentBufingInfos.length) {
                return size;
            }
            GameCircleVideoBufingInfo element2 = currentBufingInfos[bufingIndex];
            if (element2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, element2);
            }
            bufingIndex++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleGetVideoInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with the length-delimited type; 18 and 26 are fields 2 and 3, where
            // each element is a length-delimited nested message.
            if (tag == 10) {
                this.sessionid = input.readBytes();
            } else if (tag == 18) {
                // Counts the run of consecutive field-2 entries that starts with the one just
                // read. The old elements are copied to the front of an array enlarged by that
                // count.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                GameCircleVideoLiveInfo[] oldPlayingInfos = this.videoPlayingInfos;
                int i = oldPlayingInfos == null ? 0 : oldPlayingInfos.length;
                GameCircleVideoLiveInfo[] newArray = new GameCircleVideoLiveInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(oldPlayingInfos, 0, newArray, 0, i);
                }
                // Each slot gets a new element that readMessage fills by reading the length prefix
                // and parsing the bytes inside it. The tag between elements is consumed here, and
                // the tag after the last element is left for the outer loop. For example, 2 old
                // elements and a run of 2 give length 4, and slots 2 and 3 are filled.
                while (true) {
                    int newLength = newArray.length;
                    if (i < newLength - 1) {
                        newArray[i] = new GameCircleVideoLiveInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    } else {
                        newArray[newLength - 1] = new GameCircleVideoLiveInfo();
                        input.readMessage(newArray[newLength - 1]);
                        this.videoPlayingInfos = newArray;
                        break;
                    }
                }
            } else if (tag == 26) {
                // Same run-based append for field-3 elements, placed after any already held.
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                GameCircleVideoBufingInfo[] oldBufingInfos = this.videoBufingInfos;
                int i = oldBufingInfos == null ? 0 : oldBufingInfos.length;
                GameCircleVideoBufingInfo[] newArray2 = new GameCircleVideoBufingInfo[(arrayLength2 + i)];
                if (i != 0) {
                    System.arraycopy(oldBufingInfos, 0, newArray2, 0, i);
                }
                while (true) {
                    int newLength = newArray2.length;
                    if (i < newLength - 1) {
                        newArray2[i] = new GameCircleVideoBufingInfo();
                        input.readMessage(newArray2[i]);
                        input.readTag();
                        i++;
                    } else {
                        newArray2[newLength - 1] = new GameCircleVideoBufingInfo();
                        input.readMessage(newArray2[i]);
                        this.videoBufingInfos = newArray2;
                        break;
                    }
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Other tags are skipped; false from parseUnknownField signals an end-group tag
                // and stops parsing.
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a new, cleared instance.
     */
    public static GameCircleGetVideoInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleGetVideoInfoRes(), data);
    }

    /**
     * Reads from the stream's current position until a zero tag or an end-group tag.
     */
    public static GameCircleGetVideoInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameCircleGetVideoInfoRes().mergeFrom(input);
    }
}
