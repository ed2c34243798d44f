/*
 * Holds one response message with numeric result and stream fields, four byte blobs and three URL
 * lists, and converts it to and from the protobuf wire format using the nano runtime. The
 * constructor calls clear() so every field starts at its default. computeSerializedSize and
 * writeTo walk the fields in the same field-number order and skip the same defaults, so the
 * predicted size matches the bytes written. mergeFrom reads tags until the end of input; it
 * overwrites scalars and byte fields but appends to the URL arrays, so merging into a used
 * instance accumulates URLs. The parseFrom helpers build a fresh instance and merge into it.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class RespVideoAccessInfo extends MessageNano {
    /**
     * Shared zero-length array created once by emptyArray(); volatile so the double-checked lock
     * there publishes the instance to other threads.
     */
    private static volatile RespVideoAccessInfo[] _emptyArray;
    public byte[] bytesPlayinfo;
    public byte[] encKey;
    public byte[] encSign;
    public byte[] extInfo;
    public String[] h5Url;
    public String[] hlsUrl;
    public int liveType;
    public int result;
    public String[] rtmpUrl;
    public int sdkType;
    public int status;
    public int streamId;
    public int vidReused;
    public int videoId;

    /**
     * Returns the same zero-length array on every call; the null check is repeated under
     * InternalNano.LAZY_INIT_LOCK so two racing threads cannot each install a different array.
     */
    public static RespVideoAccessInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespVideoAccessInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Decodes a complete byte array into a new instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static RespVideoAccessInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespVideoAccessInfo(), data);
    }

    public RespVideoAccessInfo() {
        clear();
    }

    public RespVideoAccessInfo clear() {
        this.result = 0;
        this.streamId = 0;
        // One shared empty byte array serves as the default for all four byte fields;
        // serialization compares against it by content with Arrays.equals, so any zero-length
        // array counts as unset.
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        this.encSign = emptyBytes;
        this.encKey = emptyBytes;
        this.videoId = 0;
        this.status = 0;
        this.liveType = 0;
        this.bytesPlayinfo = emptyBytes;
        this.vidReused = 0;
        this.sdkType = 0;
        // The three URL lists share one empty string array; mergeFrom builds new arrays when
        // appending, so parsing never writes into this shared instance.
        String[] emptyStrings = WireFormatNano.EMPTY_STRING_ARRAY;
        this.h5Url = emptyStrings;
        this.rtmpUrl = emptyStrings;
        this.hlsUrl = emptyStrings;
        this.extInfo = emptyBytes;
        // -1 marks the cached size as not yet computed, so the next size query recomputes it after
        // the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int length;
        // Field 1 is counted unconditionally, even when result is 0, matching writeTo; a negative
        // result takes the ten-byte varint form of int32.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        int streamId = this.streamId;
        // Each optional scalar adds its tag and varint only when non-zero, mirroring the checks in
        // writeTo; e.g. streamId 300 adds 1 tag byte plus 2 varint bytes, 3 bytes in all.
        if (streamId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, streamId);
        }
        byte[] encSign = this.encSign;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        // Byte fields are skipped when their content equals the empty array; computeBytesSize
        // covers the tag, the length prefix and the data.
        if (!Arrays.equals(encSign, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(8, this.encSign);
        }
        if (!Arrays.equals(this.encKey, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(9, this.encKey);
        }
        int videoId = this.videoId;
        if (videoId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(10, videoId);
        }
        int status = this.status;
        if (status != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(11, status);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(12, liveType);
        }
        if (!Arrays.equals(this.bytesPlayinfo, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(13, this.bytesPlayinfo);
        }
        int vidReused = this.vidReused;
        if (vidReused != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(15, vidReused);
        }
        int sdkType = this.sdkType;
        if (sdkType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(16, sdkType);
        }
        String[] h5Url = this.h5Url;
        // index is used only by the hlsUrl loop below; the h5Url and rtmpUrl loops keep their own
        // position counters.
        int index = 0;
        if (h5Url == null || h5Url.length <= 0) {
            length = computeSerializedSize;
        } else {
            int dataSize = 0;
            int position = 0;
            int count = 0;
            while (true) {
                String[] urls = this.h5Url;
                if (position >= urls.length) {
                    break;
                }
                String url = urls[position];
                // Null entries are skipped here and in writeTo, so they neither add bytes nor
                // appear on the wire.
                if (url != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(url);
                }
                position++;
            }
            // Tags for fields 17 to 19 are two-byte varints (field 17 gives tag 138, above 127),
            // hence two bytes per non-null entry on top of computeStringSizeNoTag; e.g. two
            // 10-character ASCII URLs add 2*(1+10) + 2*2 = 26 bytes.
            length = computeSerializedSize + dataSize + (count * 2);
        }
        String[] rtmpUrl = this.rtmpUrl;
        if (rtmpUrl != null && rtmpUrl.length > 0) {
            int dataSize = 0;
            int position = 0;
            int count = 0;
            while (true) {
                String[] urls = this.rtmpUrl;
                if (position >= urls.length) {
                    break;
                }
                String url = urls[position];
                if (url != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(url);
                }
                position++;
            }
            length = length + dataSize + (count * 2);
        }
        String[] hlsUrl = this.hlsUrl;
        if (hlsUrl != null && hlsUrl.length > 0) {
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] urls = this.hlsUrl;
                if (index >= urls.length) {
                    break;
                }
                String url = urls[index];
                if (url != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(url);
                }
                index++;
            }
            length = length + dataSize + (count * 2);
        }
        // Field 20 goes last, with a two-byte tag of 162, and is counted only when extInfo has
        // content.
        return !Arrays.equals(this.extInfo, WireFormatNano.EMPTY_BYTES) ? length + CodedOutputByteBufferNano.computeBytesSize(20, this.extInfo) : length;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // result is always written first, even at 0, so output from this writer always carries
        // field 1.
        output.writeInt32(1, this.result);
        int streamId = this.streamId;
        if (streamId != 0) {
            output.writeUInt32(7, streamId);
        }
        byte[] encSign = this.encSign;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        if (!Arrays.equals(encSign, emptyBytes)) {
            output.writeBytes(8, this.encSign);
        }
        if (!Arrays.equals(this.encKey, emptyBytes)) {
            output.writeBytes(9, this.encKey);
        }
        int videoId = this.videoId;
        if (videoId != 0) {
            output.writeUInt32(10, videoId);
        }
        int status = this.status;
        if (status != 0) {
            output.writeUInt32(11, status);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            output.writeUInt32(12, liveType);
        }
        if (!Arrays.equals(this.bytesPlayinfo, emptyBytes)) {
            output.writeBytes(13, this.bytesPlayinfo);
        }
        int vidReused = this.vidReused;
        if (vidReused != 0) {
            output.writeUInt32(15, vidReused);
        }
        int sdkType = this.sdkType;
        if (sdkType != 0) {
            output.writeUInt32(16, sdkType);
        }
        // Repeated strings go out as one tagged entry per non-null element in array order, so
        // mergeFrom sees each list as a consecutive run of the same tag.
        String[] h5Url = this.h5Url;
        int index = 0;
        if (h5Url != null && h5Url.length > 0) {
            int position = 0;
            while (true) {
                String[] urls = this.h5Url;
                if (position >= urls.length) {
                    break;
                }
                String url = urls[position];
                if (url != null) {
                    output.writeString(17, url);
                }
                position++;
            }
        }
        String[] rtmpUrl = this.rtmpUrl;
        if (rtmpUrl != null && rtmpUrl.length > 0) {
            int position = 0;
            while (true) {
                String[] urls = this.rtmpUrl;
                if (position >= urls.length) {
                    break;
                }
                String url = urls[position];
                if (url != null) {
                    output.writeString(18, url);
                }
                position++;
            }
        }
        String[] hlsUrl = this.hlsUrl;
        if (hlsUrl != null && hlsUrl.length > 0) {
            while (true) {
                String[] urls = this.hlsUrl;
                if (index >= urls.length) {
                    break;
                }
                String url = urls[index];
                if (url != null) {
                    output.writeString(19, url);
                }
                index++;
            }
        }
        if (!Arrays.equals(this.extInfo, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(20, this.extInfo);
        }
        // Base-class output follows all known fields; computeSerializedSize starts from the
        // matching base size.
        super.writeTo(output);
    }

    public static RespVideoAccessInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespVideoAccessInfo().mergeFrom(input);
    }

    @Override
    public RespVideoAccessInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int i;
        while (true) {
            // readTag returns 0 at end of input, which ends the merge; each other tag is the field
            // number times eight plus the wire type, e.g. 66 is field 8, length-delimited.
            int readTag = input.readTag();
            switch (readTag) {
                case 0:
                    return this;
                // Only result codes 0 to 9 and 16 to 19 are stored; any other value is still
                // consumed from the input, and result keeps its previous value, e.g. 12 is dropped
                // while 17 is kept.
                case 8:
                    int readInt32 = input.readInt32();
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            break;
                        default:
                            switch (readInt32) {
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                    break;
                                default:
                                    // unknown result codes are ignored
                                    continue;
                            }
                    }
                    this.result = readInt32;
                    break;
                case 56:
                    this.streamId = input.readUInt32();
                    break;
                case 66:
                    this.encSign = input.readBytes();
                    break;
                case 74:
                    this.encKey = input.readBytes();
                    break;
                case 80:
                    this.videoId = input.readUInt32();
                    break;
                case 88:
                    this.status = input.readUInt32();
                    break;
                case 96:
                    this.liveType = input.readUInt32();
                    break;
                case 106:
                    this.bytesPlayinfo = input.readBytes();
                    break;
                case 120:
                    this.vidReused = input.readUInt32();
                    break;
                case 128:
                    this.sdkType = input.readUInt32();
                    break;
                case 138:
                    // getRepeatedFieldArrayLength counts how many consecutive tag-138 entries
                    // start here, so the whole run is read in one pass and appended after any URLs
                    // already held; e.g. 2 held plus a run of 3 gives an array of 5.
                    int h5UrlCount = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                    String[] oldH5Url = this.h5Url;
                    if (oldH5Url == null) {
                        i = 0;
                    } else {
                        i = oldH5Url.length;
                    }
                    String[] newH5Url = new String[(i + h5UrlCount)];
                    if (i != 0) {
                        System.arraycopy(oldH5Url, 0, newH5Url, 0, i);
                    }
                    // Between entries readTag consumes the next tag of the run; the last entry is
                    // read outside the loop so that the tag after the run is left for the outer
                    // loop.
                    while (i < newH5Url.length - 1) {
                        newH5Url[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newH5Url[i] = input.readString();
                    this.h5Url = newH5Url;
                    break;
                case 146:
                    // Same append logic as h5Url, applied to the run of tag 146.
                    int rtmpUrlCount = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                    String[] oldRtmpUrl = this.rtmpUrl;
                    if (oldRtmpUrl == null) {
                        i = 0;
                    } else {
                        i = oldRtmpUrl.length;
                    }
                    String[] newRtmpUrl = new String[(i + rtmpUrlCount)];
                    if (i != 0) {
                        System.arraycopy(oldRtmpUrl, 0, newRtmpUrl, 0, i);
                    }
                    while (i < newRtmpUrl.length - 1) {
                        newRtmpUrl[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newRtmpUrl[i] = input.readString();
                    this.rtmpUrl = newRtmpUrl;
                    break;
                case 154:
                    int hlsUrlCount = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                    String[] oldHlsUrl = this.hlsUrl;
                    if (oldHlsUrl == null) {
                        i = 0;
                    } else {
                        i = oldHlsUrl.length;
                    }
                    String[] newHlsUrl = new String[(i + hlsUrlCount)];
                    if (i != 0) {
                        System.arraycopy(oldHlsUrl, 0, newHlsUrl, 0, i);
                    }
                    while (i < newHlsUrl.length - 1) {
                        newHlsUrl[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newHlsUrl[i] = input.readString();
                    this.hlsUrl = newHlsUrl;
                    break;
                case 162:
                    this.extInfo = input.readBytes();
                    break;
                // Unrecognised tags are skipped by parseUnknownField; when it returns false the
                // merge stops and returns the fields read so far.
                default:
                    if (WireFormatNano.parseUnknownField(input, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
