/*
 * Holds a response made of a session byte string and two repeated sub-message lists, and converts
 * it to and from protobuf nano wire format. computeSerializedSize and writeTo walk the fields in
 * the same order and both skip null array entries, so the size reported matches the bytes written.
 * Each time mergeFrom reads a run of one list's tags, it appends to that list rather than
 * replacing it, so merging into a non-empty instance grows the lists.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class GameCircleGetVideoInfoRes extends
        MessageNano {

    /**
     * Lazily built shared zero-length array handed out by emptyArray, guarded by double-checked
     * locking on the library lock.
     */
    private static volatile GameCircleGetVideoInfoRes[] _emptyArray;

    public static GameCircleGetVideoInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleGetVideoInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public byte[] sessionid;
    public GameCircleVideoLiveInfo[] videoPlayingInfos;
    public GameCircleVideoBufingInfo[] videoBufingInfos;

    public GameCircleGetVideoInfoRes() {
        clear();
    }

    public GameCircleGetVideoInfoRes clear() {
        sessionid = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        // Both lists start as the element types' shared empty arrays, not null, so the length
        // checks below see zero and write nothing.
        videoPlayingInfos = GameCircleVideoLiveInfo.emptyArray();
        videoBufingInfos = GameCircleVideoBufingInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(1, sessionid);
        // Each non-null element is sized as a length-delimited message under field 2, and a null
        // slot adds nothing; for example, an array of three with one null contributes two entries.
        if (videoPlayingInfos != null && videoPlayingInfos.length > 0) {
            for (int i = 0; i < videoPlayingInfos.length; i++) {
                GameCircleVideoLiveInfo element = videoPlayingInfos[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, element);
                }
            }
        }
        if (videoBufingInfos != null && videoBufingInfos.length > 0) {
            for (int i = 0; i < videoBufingInfos.length; i++) {
                GameCircleVideoBufingInfo element = videoBufingInfos[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // The session bytes are written even when empty, unlike the lists.
        output.writeBytes(1, sessionid);
        if (videoPlayingInfos != null && videoPlayingInfos.length > 0) {
            for (int i = 0; i < videoPlayingInfos.length; i++) {
                GameCircleVideoLiveInfo element = videoPlayingInfos[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (videoBufingInfos != null && videoBufingInfos.length > 0) {
            for (int i = 0; i < videoBufingInfos.length; i++) {
                GameCircleVideoBufingInfo element = videoBufingInfos[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public GameCircleGetVideoInfoRes mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    sessionid = input.readBytes();
                    break;
                }
                case 18: {
                    // Counts how many consecutive entries with tag 18 follow, the current one
                    // included, so the array can grow in one step; for example, two existing infos
                    // and three incoming ones give an array of five.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = videoPlayingInfos == null ? 0 : videoPlayingInfos.length;
                    GameCircleVideoLiveInfo[] newArray =
                            new GameCircleVideoLiveInfo[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(videoPlayingInfos, 0, newArray, 0, i);
                    }
                    // After each element except the last, the loop consumes the next tag, which is
                    // known to be 18. The last element is read without consuming a tag, so the
                    // outer loop reads whatever follows.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GameCircleVideoLiveInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new GameCircleVideoLiveInfo();
                    input.readMessage(newArray[i]);
                    videoPlayingInfos = newArray;
                    break;
                }
                case 26: {
                    // Uses the same append logic as field 2, here for the buffering-info list
                    // under tag 26.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int i = videoBufingInfos == null ? 0 : videoBufingInfos.length;
                    GameCircleVideoBufingInfo[] newArray =
                            new GameCircleVideoBufingInfo[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(videoBufingInfos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GameCircleVideoBufingInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new GameCircleVideoBufingInfo();
                    input.readMessage(newArray[i]);
                    videoBufingInfos = newArray;
                    break;
                }
                default: {
                    // An unrecognised tag is skipped; a false result ends parsing and returns what
                    // has been read so far.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static GameCircleGetVideoInfoRes parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new GameCircleGetVideoInfoRes(), data);
    }

    public static GameCircleGetVideoInfoRes parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Builds a fresh instance so its lists start empty and parsed entries are not appended to
        // leftover data.
        return new GameCircleGetVideoInfoRes()
                .mergeFrom(input);
    }
}
