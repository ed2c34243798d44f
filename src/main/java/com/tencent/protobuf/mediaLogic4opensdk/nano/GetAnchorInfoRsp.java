/*
 * Maps a protobuf message of seventeen fields (numbers 1 to 18, with 7 unused) onto public Java
 * fields and converts it to and from the wire format through the protobuf nano runtime. The
 * constructor calls clear, so a new instance starts at proto defaults; parseFrom builds a fresh
 * instance and hands it to mergeFrom, which reads tags until the input ends. MessageNano sizes a
 * buffer with computeSerializedSize before calling writeTo, so both methods must skip exactly the
 * same defaults and null entries. Six fields are repeated strings that mergeFrom appends to, and
 * trivialInfo is a nested UrlTrivialInfo message.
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

/**
 * Instances are mutable: callers set the public fields directly, and any field left at the value
 * clear assigns is left off the wire, except result, which is always written.
 */
public final class GetAnchorInfoRsp extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; volatile, so a thread that reads it as
     * non-null also sees the fully constructed array.
     */
    private static volatile GetAnchorInfoRsp[] _emptyArray;
    /**
     * Field 17, unsigned varint; it is skipped on the wire when it is 0.
     */
    public int bitrate;
    /**
     * Field 6; written only when its length is nonzero, and a parsed value replaces any earlier
     * one instead of being appended.
     */
    public byte[] extInfo;
    /**
     * Field 4; mergeFrom appends parsed entries in order, and null entries are skipped when
     * writing.
     */
    public String[] flvUrl;
    public String[] h265FlvUrl;
    public String[] h265HlsUrl;
    public String[] h265RtmpUrl;
    public String[] hlsUrl;
    public String pureVoiceFlv;
    public String pureVoiceHls;
    public String pureVoiceRtmp;
    public String rawFlvUrl;
    public String rawHlsUrl;
    public String rawRtmpUrl;
    /**
     * Field 1; it is written even when 0, so every serialized message carries at least two bytes:
     * one tag byte and one varint byte.
     */
    public int result;
    public String[] rtmpUrl;
    public byte[] stateInfo;
    /**
     * Field 18; null means absent. mergeFrom creates the object the first time the field appears
     * and merges later occurrences into that same object.
     */
    public UrlTrivialInfo trivialInfo;

    /**
     * Starts from the defaults set by clear, so trivialInfo is the only field that begins as null.
     */
    public GetAnchorInfoRsp() {
        clear();
    }

    /**
     * Double-checked locking on the runtime's shared lock. The first read skips locking once the
     * array exists, and the second read inside the lock stops two threads from both creating one.
     */
    public static GetAnchorInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetAnchorInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static GetAnchorInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetAnchorInfoRsp(), data);
    }

    /**
     * Returns this so calls can chain. An instance must be cleared before reuse, because mergeFrom
     * appends to the repeated arrays rather than replacing them.
     */
    public GetAnchorInfoRsp clear() {
        this.result = 0;
        // The repeated fields share the runtime's zero-length arrays; this sharing is harmless
        // because mergeFrom copies into a newly allocated array rather than writing into the
        // existing one.
        this.rtmpUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        this.hlsUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        this.flvUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        this.extInfo = WireFormatNano.EMPTY_BYTES;
        this.stateInfo = WireFormatNano.EMPTY_BYTES;
        this.h265RtmpUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        this.h265HlsUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        this.h265FlvUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        this.pureVoiceRtmp = "";
        this.pureVoiceHls = "";
        this.pureVoiceFlv = "";
        this.rawRtmpUrl = "";
        this.rawHlsUrl = "";
        this.rawFlvUrl = "";
        this.bitrate = 0;
        this.trivialInfo = null;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // result is counted unconditionally, matching writeTo; for example, result 0 adds one tag
        // byte plus one varint byte, which is 2.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        String[] rtmpUrls = this.rtmpUrl;
        // Each non-null entry costs its length prefix and UTF-8 bytes plus a one-byte tag, since
        // fields 2 to 10 all have tags below 128; for example, entries "ab" and "cde" give
        // (1+2)+(1+3)+2 = 9 bytes.
        if (rtmpUrls != null && rtmpUrls.length > 0) {
            int index = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] urls = this.rtmpUrl;
                if (index >= urls.length) {
                    break;
                }
                String url = urls[index];
                // A null entry is left out of both the byte total and the tag count, mirroring the
                // skip in writeTo.
                if (url != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(url);
                }
                index++;
            }
            // count * 1 is the tag overhead: one byte for each entry actually emitted.
            size = size + dataSize + (count * 1);
        }
        String[] hlsUrls = this.hlsUrl;
        if (hlsUrls != null && hlsUrls.length > 0) {
            int index = 0;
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
            size = size + dataSize + (count * 1);
        }
        String[] flvUrls = this.flvUrl;
        if (flvUrls != null && flvUrls.length > 0) {
            int index = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] urls = this.flvUrl;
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
            size = size + dataSize + (count * 1);
        }
        // A zero-length array is omitted; any nonempty one adds its tag, its length prefix and its
        // bytes.
        if (!Arrays.equals(this.stateInfo, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(5, this.stateInfo);
        }
        if (!Arrays.equals(this.extInfo, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(6, this.extInfo);
        }
        // Fields 8 to 10 are counted the same way as fields 2 to 4, with one-byte tags.
        String[] h265RtmpUrls = this.h265RtmpUrl;
        if (h265RtmpUrls != null && h265RtmpUrls.length > 0) {
            int index = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] urls = this.h265RtmpUrl;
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
            size = size + dataSize + (count * 1);
        }
        String[] h265HlsUrls = this.h265HlsUrl;
        if (h265HlsUrls != null && h265HlsUrls.length > 0) {
            int index = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] urls = this.h265HlsUrl;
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
            size = size + dataSize + (count * 1);
        }
        String[] h265FlvUrls = this.h265FlvUrl;
        if (h265FlvUrls != null && h265FlvUrls.length > 0) {
            int index = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] urls = this.h265FlvUrl;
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
            size = size + dataSize + (count * 1);
        }
        // Singular strings are counted only when nonempty, matching writeTo, and computeStringSize
        // already includes the tag.
        if (!this.pureVoiceRtmp.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.pureVoiceRtmp);
        }
        if (!this.pureVoiceHls.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.pureVoiceHls);
        }
        if (!this.pureVoiceFlv.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.pureVoiceFlv);
        }
        if (!this.rawRtmpUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.rawRtmpUrl);
        }
        if (!this.rawHlsUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.rawHlsUrl);
        }
        // Field 16 is the first field whose tag needs two bytes (16 << 3 = 128), and
        // computeStringSize accounts for that itself.
        if (!this.rawFlvUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.rawFlvUrl);
        }
        // Uses the unsigned computation, so a negative int costs five varint bytes rather than the
        // ten that an int32 field would need.
        int bitrate = this.bitrate;
        if (bitrate != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(17, bitrate);
        }
        UrlTrivialInfo urlTrivialInfo = this.trivialInfo;
        // The nested size includes its tag and length prefix along with the message bytes.
        return urlTrivialInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(18, urlTrivialInfo) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order; result comes first and is written
        // unconditionally, matching the size pass.
        output.writeUInt32(1, this.result);
        String[] rtmpUrls = this.rtmpUrl;
        if (rtmpUrls != null && rtmpUrls.length > 0) {
            int index = 0;
            while (true) {
                String[] urls = this.rtmpUrl;
                if (index >= urls.length) {
                    break;
                }
                String url = urls[index];
                // Each non-null entry becomes its own tag-prefixed record, since repeated strings
                // have no packed form.
                if (url != null) {
                    output.writeString(2, url);
                }
                index++;
            }
        }
        String[] hlsUrls = this.hlsUrl;
        if (hlsUrls != null && hlsUrls.length > 0) {
            int index = 0;
            while (true) {
                String[] urls = this.hlsUrl;
                if (index >= urls.length) {
                    break;
                }
                String url = urls[index];
                if (url != null) {
                    output.writeString(3, url);
                }
                index++;
            }
        }
        String[] flvUrls = this.flvUrl;
        if (flvUrls != null && flvUrls.length > 0) {
            int index = 0;
            while (true) {
                String[] urls = this.flvUrl;
                if (index >= urls.length) {
                    break;
                }
                String url = urls[index];
                if (url != null) {
                    output.writeString(4, url);
                }
                index++;
            }
        }
        // Uses the same zero-length test as computeSerializedSize, so the size estimate and the
        // bytes actually written agree.
        if (!Arrays.equals(this.stateInfo, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, this.stateInfo);
        }
        if (!Arrays.equals(this.extInfo, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, this.extInfo);
        }
        String[] h265RtmpUrls = this.h265RtmpUrl;
        if (h265RtmpUrls != null && h265RtmpUrls.length > 0) {
            int index = 0;
            while (true) {
                String[] urls = this.h265RtmpUrl;
                if (index >= urls.length) {
                    break;
                }
                String url = urls[index];
                if (url != null) {
                    output.writeString(8, url);
                }
                index++;
            }
        }
        String[] h265HlsUrls = this.h265HlsUrl;
        if (h265HlsUrls != null && h265HlsUrls.length > 0) {
            int index = 0;
            while (true) {
                String[] urls = this.h265HlsUrl;
                if (index >= urls.length) {
                    break;
                }
                String url = urls[index];
                if (url != null) {
                    output.writeString(9, url);
                }
                index++;
            }
        }
        String[] h265FlvUrls = this.h265FlvUrl;
        if (h265FlvUrls != null && h265FlvUrls.length > 0) {
            int index = 0;
            while (true) {
                String[] urls = this.h265FlvUrl;
                if (index >= urls.length) {
                    break;
                }
                String url = urls[index];
                if (url != null) {
                    output.writeString(10, url);
                }
                index++;
            }
        }
        // Empty strings are skipped here exactly as in the size pass; any mismatch would leave the
        // preallocated buffer the wrong size.
        if (!this.pureVoiceRtmp.equals("")) {
            output.writeString(11, this.pureVoiceRtmp);
        }
        if (!this.pureVoiceHls.equals("")) {
            output.writeString(12, this.pureVoiceHls);
        }
        if (!this.pureVoiceFlv.equals("")) {
            output.writeString(13, this.pureVoiceFlv);
        }
        if (!this.rawRtmpUrl.equals("")) {
            output.writeString(14, this.rawRtmpUrl);
        }
        if (!this.rawHlsUrl.equals("")) {
            output.writeString(15, this.rawHlsUrl);
        }
        if (!this.rawFlvUrl.equals("")) {
            output.writeString(16, this.rawFlvUrl);
        }
        // Written as an unsigned varint, the encoding that computeUInt32Size measured.
        int bitrate = this.bitrate;
        if (bitrate != 0) {
            output.writeUInt32(17, bitrate);
        }
        // writeMessage emits the nested message's length before its bytes, so the nested size must
        // be known at this point.
        UrlTrivialInfo urlTrivialInfo = this.trivialInfo;
        if (urlTrivialInfo != null) {
            output.writeMessage(18, urlTrivialInfo);
        }
        super.writeTo(output);
    }

    /**
     * Reads from an existing stream until the stream ends or an end-group tag appears, whereas the
     * byte-array overload consumes one whole array.
     */
    public static GetAnchorInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetAnchorInfoRsp().mergeFrom(input);
    }

    /**
     * Each tag is the field number shifted left three bits OR'd with the wire type; for example,
     * 136 = 17 << 3 | 0 for bitrate and 146 = 18 << 3 | 2 for trivialInfo. Scalars keep the last
     * value seen, repeated strings append, and the nested message merges.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public GetAnchorInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            int existingLength = 0;
            // Tag 0 means the input is exhausted, so parsing stops with whatever fields have been
            // read so far.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.result = input.readUInt32();
            } else if (tag == 18) {
                // Counts the consecutive records with this same tag, starting with the one just
                // read, without consuming them, so the array grows only once for each run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                String[] existing = this.rtmpUrl;
                int length = existing == null ? 0 : existing.length;
                // Existing entries are kept and new ones appended; for example, one existing URL
                // plus a run of two gives an array of length 3.
                String[] merged = new String[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                // Every element but the last is followed by a readTag that consumes the next
                // record's tag, already known to be 18. The last element skips that call so the
                // outer loop reads the following tag itself. In the length-3 case, slot 1 reads a
                // string and consumes a tag, then slot 2 reads a string and stops.
                while (true) {
                    int next = length + 1;
                    if (next < merged.length) {
                        merged[length] = input.readString();
                        input.readTag();
                        length = next;
                    } else {
                        merged[length] = input.readString();
                        this.rtmpUrl = merged;
                        break;
                    }
                }
            } else if (tag == 26) {
                // Same run-based append as rtmpUrl, but it uses the counter declared before the
                // tag dispatch, which is reset to 0 on every outer pass.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                String[] existing = this.hlsUrl;
                if (existing != null) {
                    existingLength = existing.length;
                }
                String[] merged = new String[(arrayLength + existingLength)];
                if (existingLength != 0) {
                    System.arraycopy(existing, 0, merged, 0, existingLength);
                }
                while (true) {
                    int next = existingLength + 1;
                    if (next < merged.length) {
                        merged[existingLength] = input.readString();
                        input.readTag();
                        existingLength = next;
                    } else {
                        merged[existingLength] = input.readString();
                        this.hlsUrl = merged;
                        break;
                    }
                }
            } else if (tag == 34) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                String[] existing = this.flvUrl;
                int length = existing == null ? 0 : existing.length;
                String[] merged = new String[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                while (true) {
                    int next = length + 1;
                    if (next < merged.length) {
                        merged[length] = input.readString();
                        input.readTag();
                        length = next;
                    } else {
                        merged[length] = input.readString();
                        this.flvUrl = merged;
                        break;
                    }
                }
            } else if (tag == 42) {
                // Bytes fields replace any previous value rather than appending to it.
                this.stateInfo = input.readBytes();
            } else if (tag == 50) {
                this.extInfo = input.readBytes();
            } else if (tag == 66) {
                // Fields 8 to 10 use the same run-based append, each keyed to its own tag.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                String[] existing = this.h265RtmpUrl;
                int length = existing == null ? 0 : existing.length;
                String[] merged = new String[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                while (true) {
                    int next = length + 1;
                    if (next < merged.length) {
                        merged[length] = input.readString();
                        input.readTag();
                        length = next;
                    } else {
                        merged[length] = input.readString();
                        this.h265RtmpUrl = merged;
                        break;
                    }
                }
            } else if (tag == 74) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                String[] existing = this.h265HlsUrl;
                int length = existing == null ? 0 : existing.length;
                String[] merged = new String[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                while (true) {
                    int next = length + 1;
                    if (next < merged.length) {
                        merged[length] = input.readString();
                        input.readTag();
                        length = next;
                    } else {
                        merged[length] = input.readString();
                        this.h265HlsUrl = merged;
                        break;
                    }
                }
            } else if (tag == 82) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                String[] existing = this.h265FlvUrl;
                int length = existing == null ? 0 : existing.length;
                String[] merged = new String[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                while (true) {
                    int next = length + 1;
                    if (next < merged.length) {
                        merged[length] = input.readString();
                        input.readTag();
                        length = next;
                    } else {
                        merged[length] = input.readString();
                        this.h265FlvUrl = merged;
                        break;
                    }
                }
            } else if (tag == 90) {
                this.pureVoiceRtmp = input.readString();
            } else if (tag == 98) {
                this.pureVoiceHls = input.readString();
            } else if (tag == 106) {
                this.pureVoiceFlv = input.readString();
            } else if (tag == 114) {
                this.rawRtmpUrl = input.readString();
            } else if (tag == 122) {
                this.rawHlsUrl = input.readString();
            } else if (tag == 130) {
                this.rawFlvUrl = input.readString();
            } else if (tag == 136) {
                // Read as an unsigned varint to match writeUInt32.
                this.bitrate = input.readUInt32();
            } else if (tag == 146) {
                // Created lazily so that repeated occurrences of field 18 merge into one object
                // instead of replacing it.
                if (this.trivialInfo == null) {
                    this.trivialInfo = new UrlTrivialInfo();
                }
                input.readMessage(this.trivialInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
