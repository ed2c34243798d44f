/*
 * Protocol-buffer nano message holding two repeated sub-message lists: video entries under field 1
 * and audio entries under field 2. clear() resets both lists to shared zero-length arrays.
 * computeSerializedSize() and writeTo() walk the lists in the same order and skip null entries.
 * mergeFrom() reads tags until the input ends and appends each run of entries to whatever the
 * arrays already hold. parseFrom() merges into a freshly cleared instance, so parsing starts with
 * no leftover state.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CodecInfo extends
        MessageNano {

    /**
     * Lazily created shared zero-length array; volatile so that threads skipping the lock still
     * see the fully built instance.
     */
    private static volatile CodecInfo[] _emptyArray;
    public VideoInfo[] videoInfo;

    public AudioInfo[] audioInfo;

    /**
     * Double-checked lazy init: the unlocked check keeps the common path lock-free, and the second
     * check under the shared nano lock stops two threads from each creating an array.
     */
    public static CodecInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CodecInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public CodecInfo() {
        clear();
    }

    public static CodecInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CodecInfo(), data);
    }

    /**
     * Resets to defaults and sets cachedSize to -1, which marks the serialized size as unknown so
     * it is recomputed on next use; returns this so calls can chain.
     */
    public CodecInfo clear() {
        videoInfo = VideoInfo.emptyArray();
        audioInfo = AudioInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    /**
     * Each non-null entry costs a one-byte tag, a varint length and the entry's own size, and an
     * empty list adds nothing. This must match writeTo exactly, since the encoded length is taken
     * from it.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (videoInfo != null && videoInfo.length > 0) {
            for (int i = 0; i < videoInfo.length; i++) {
                VideoInfo element = videoInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                }
            }
        }
        if (audioInfo != null && audioInfo.length > 0) {
            for (int i = 0; i < audioInfo.length; i++) {
                AudioInfo element = audioInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (videoInfo != null && videoInfo.length > 0) {
            for (int i = 0; i < videoInfo.length; i++) {
                VideoInfo element = videoInfo[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (audioInfo != null && audioInfo.length > 0) {
            for (int i = 0; i < audioInfo.length; i++) {
                AudioInfo element = audioInfo[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    public static CodecInfo parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new CodecInfo()
                .mergeFrom(input);
    }

    @Override
    public CodecInfo mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited).
                // getRepeatedFieldArrayLength counts the tag-10 entries that follow back to back
                // and rewinds, so the array grows only once per run. Example: 2 held entries and a
                // run of 3 give a 5-slot array; slots 2 and 3 are each read and then followed by
                // readTag to consume the next repeated tag, and slot 4 is read alone because the
                // outer loop reads the tag after it.
                case 10: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(
                                    input, 10);
                    int i = videoInfo == null ? 0 : videoInfo.length;
                    VideoInfo[] newArray = new VideoInfo[i + arrayLength];
                    if (i != 0) {
                        // Existing entries are kept, so merging appends to the list instead of
                        // replacing it.
                        System.arraycopy(videoInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VideoInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new VideoInfo();
                    input.readMessage(newArray[i]);
                    videoInfo = newArray;
                    break;
                }
                // Tag 18 is field 2, length-delimited; it uses the same count, grow and append
                // scheme as field 1.
                case 18: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(
                                    input, 18);
                    int i = audioInfo == null ? 0 : audioInfo.length;
                    AudioInfo[] newArray = new AudioInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(audioInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AudioInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new AudioInfo();
                    input.readMessage(newArray[i]);
                    audioInfo = newArray;
                    break;
                }
                // Unknown tags are skipped, not kept; parseUnknownField returns false for an
                // end-group tag, which ends this message.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
