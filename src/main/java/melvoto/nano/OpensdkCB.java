/*
 * Serializes and parses one protobuf message made of two uint32 fields (numbers 1 and 2) and six
 * bytes fields (numbers 3 to 7 and 12). computeSerializedSize and writeTo use the same test on
 * each field and emit it only when it differs from its default (zero or a zero-length array), so
 * the size they report matches the bytes written. mergeFrom reads tags until the input ends,
 * overwrites each field it finds and skips the rest. Both parseFrom overloads start from a cleared
 * instance, because the constructor runs clear.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/** 下载视频返回的buffer格式*/
public final class OpensdkCB extends MessageNano
{
    /**
     * Shared zero-length array handed out by emptyArray; volatile, so a thread that reads it as
     * non-null also sees the finished array.
     */
    private static volatile OpensdkCB[] _emptyArray;

    /**
     * <pre>
     * 下载视频开始时间//選填
     * </pre>
     *
     * <code>optional uint32 uint32_start_time = 1;</code>
     */
    public int uint32StartTime;

    /**
     * <pre>
     * 下载视频结束时间//選填
     * </pre>
     *
     * <code>optional uint32 uint32_end_time = 2;</code>
     */
    public int uint32EndTime;

    /**
     * <pre>
     * 直播流id//選填（若没传fileid则为必填）
     * </pre>
     *
     * <code>optional bytes bytes_streamid = 3;</code>
     */
    public byte[] bytesStreamid;

    /**
     * <pre>
     * 视频fileid//選填（若没传streamid则为必填）
     * </pre>
     *
     * <code>optional bytes bytes_fileid = 4;</code>
     */
    public byte[] bytesFileid;

    /**
     * <pre>
     * eSDK或VOD视频id//選填（若没传Video_url则为必填）
     * </pre>
     *
     * <code>optional bytes bytes_videoid = 5;</code>
     */
    public byte[] bytesVideoid;

    /**
     * <pre>
     * MP4视频地址//選填（若没传bytes_videoid则为必填）
     * </pre>
     *
     * <code>optional bytes bytes_videourl = 6;</code>
     */
    public byte[] bytesVideourl;

    /**
     * <pre>
     * 视频分辨率格式
     * </pre>
     *
     * <code>optional bytes bytes_format = 7;</code>
     */
    public byte[] bytesFormat;

    /**
     * <pre>
     * 校验数据
     * </pre>
     *
     * <code>optional bytes bytes_json = 12;</code>
     */
    public byte[] bytesJson;

    /**
     * Double-checked locking: the unlocked check avoids the lock once the array exists, and the
     * second check under InternalNano.LAZY_INIT_LOCK stops two racing threads from each creating
     * one, so every caller gets the same instance.
     */
    public static OpensdkCB[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OpensdkCB[0];
                }
            }
        }
        return _emptyArray;
    }

    public OpensdkCB()
    {
        // With every field at its default, a fresh instance has no field that writeTo would emit.
        clear();
    }

    public OpensdkCB clear() {
        uint32StartTime = 0;
        uint32EndTime = 0;
        bytesStreamid = WireFormatNano.EMPTY_BYTES;
        bytesFileid = WireFormatNano.EMPTY_BYTES;
        bytesVideoid = WireFormatNano.EMPTY_BYTES;
        bytesVideourl = WireFormatNano.EMPTY_BYTES;
        bytesFormat = WireFormatNano.EMPTY_BYTES;
        bytesJson = WireFormatNano.EMPTY_BYTES;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it after
        // the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Adds one tagged entry for each non-default field, using the same tests as writeTo; the two
     * must stay in step, or a length prefix written for this message will not match the bytes that
     * follow it.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The uint32 is held in a Java int, so values above 2^31-1 appear negative; 0 is never
        // written, so after a round trip it cannot be told apart from an unset field.
        if (uint32StartTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, uint32StartTime);
        }
        if (uint32EndTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uint32EndTime);
        }
        // Compares contents, not identity, so any zero-length array counts as unset; for example
        // new byte[0] is skipped the same way WireFormatNano.EMPTY_BYTES is.
        if (!Arrays.equals(bytesStreamid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, bytesStreamid);
        }
        if (!Arrays.equals(bytesFileid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(4, bytesFileid);
        }
        if (!Arrays.equals(bytesVideoid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(5, bytesVideoid);
        }
        if (!Arrays.equals(bytesVideourl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(6, bytesVideourl);
        }
        if (!Arrays.equals(bytesFormat, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(7, bytesFormat);
        }
        if (!Arrays.equals(bytesJson, WireFormatNano.EMPTY_BYTES)) {
            // Field 12 still fits in a one-byte tag: (12 << 3) | 2 = 98, the value mergeFrom
            // matches.
            size += CodedOutputByteBufferNano.computeBytesSize(12, bytesJson);
        }
        return size;
    }

    /**
     * Writes the fields in ascending field number, each behind the same guard that
     * computeSerializedSize uses.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (uint32StartTime != 0) {
            output.writeUInt32(1, uint32StartTime);
        }
        if (uint32EndTime != 0) {
            output.writeUInt32(2, uint32EndTime);
        }
        if (!Arrays.equals(bytesStreamid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, bytesStreamid);
        }
        if (!Arrays.equals(bytesFileid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, bytesFileid);
        }
        if (!Arrays.equals(bytesVideoid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, bytesVideoid);
        }
        if (!Arrays.equals(bytesVideourl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, bytesVideourl);
        }
        if (!Arrays.equals(bytesFormat, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(7, bytesFormat);
        }
        if (!Arrays.equals(bytesJson, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(12, bytesJson);
        }
        super.writeTo(output);
    }

    /**
     * Merges rather than replaces: fields present in the input overwrite the current values,
     * absent fields keep theirs, and a field that repeats keeps its last value. Case labels are
     * wire tags, the field number shifted left three bits plus the wire type; for example bytes
     * field 3 gives (3 << 3) | 2 = 26.
     */
    @Override
    public OpensdkCB mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the parse normally.
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped and discarded. parseUnknownField returns false on
                    // an end-group tag, which ends this message's parse at that point.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    uint32StartTime = input.readUInt32();
                    break;
                }
                case 16: {
                    uint32EndTime = input.readUInt32();
                    break;
                }
                case 26: {
                    bytesStreamid = input.readBytes();
                    break;
                }
                case 34: {
                    bytesFileid = input.readBytes();
                    break;
                }
                case 42: {
                    bytesVideoid = input.readBytes();
                    break;
                }
                case 50: {
                    bytesVideourl = input.readBytes();
                    break;
                }
                case 58: {
                    bytesFormat = input.readBytes();
                    break;
                }
                case 98: {
                    bytesJson = input.readBytes();
                    break;
                }
            }
        }
    }

    public static OpensdkCB parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a fresh instance; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new OpensdkCB(), data);
    }

    public static OpensdkCB parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Reads from the stream's current position until the stream yields tag 0 or an end-group
        // tag.
        return new OpensdkCB().mergeFrom(input);
    }
}
