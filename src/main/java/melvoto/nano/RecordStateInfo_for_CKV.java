/*
 * Holds one record's state as a protocol buffer nano message and converts it to and from the wire
 * format. writeTo and computeSerializedSize visit the same fields in the same order and apply the
 * same skip rules, so the computed size matches the bytes written. mergeFrom reads tags until the
 * input ends. It overwrites scalar fields and appends to the repeated OpensdkCB list. The
 * constructor runs clear, so a fresh instance holds only defaults and encodes to zero bytes. The
 * two parseFrom methods each create a fresh instance and merge the input into it.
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

public final class RecordStateInfo_for_CKV extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray. It is volatile, so a thread that sees it as
     * non-null also sees the fully built array.
     */
    private static volatile RecordStateInfo_for_CKV[] _emptyArray;
    /**
     * Fields named uint32 hold unsigned wire values in a Java int. A value above 2147483647 reads
     * back as a negative number, but its bits are unchanged, so it re-encodes to the same bytes.
     */
    public int uint32Flag;
    public byte[] bytesM3U8Path;
    public byte[] bytesSdkFileid;
    public byte[] bytesSdkJson;
    public byte[] bytesSdkVideourl;
    public byte[] bytesVid;
    /**
     * Written with writeInt32, so a negative value is sign-extended and takes ten varint bytes on
     * the wire.
     */
    public int int32TranscodeResult;
    /**
     * Repeated field 23. Null elements are skipped by both writeTo and computeSerializedSize, and
     * mergeFrom appends to this array rather than replacing it.
     */
    public OpensdkCB[] rptExtraCb;
    public int uint32Callbacktime;
    public int uint32Indeletewhitelist;
    public int uint32Inuinwhitelist;
    public int uint32IsHls;
    public int uint32HlsState;
    public int uint32Mp4State;
    public int uint32Roomid;
    public int uint32SdkStarttime;
    public int uint32SdkStoptime;
    public int uint32Starttime;
    public int uint32State;
    public int uint32Stoptime;
    public int uint32Subroomid;
    /**
     * Holds an unsigned 64-bit wire value in a signed long, so values of 2^63 or more appear
     * negative.
     */
    public long uint64Anchor;

    /**
     * Returns the same zero-length array on every call and creates it only once, under the
     * library's lazy-init lock. The second null check inside the lock stops two racing threads
     * from both creating it.
     */
    public static RecordStateInfo_for_CKV[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecordStateInfo_for_CKV[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecordStateInfo_for_CKV() {
        this.clear();
    }

    /**
     * Resets each field to the value writeTo treats as absent (0, EMPTY_BYTES or an empty array),
     * so nothing is encoded after a clear. Returns this so calls can be chained.
     */
    public RecordStateInfo_for_CKV clear() {
        this.uint64Anchor = 0L;
        this.uint32State = 0;
        this.uint32Roomid = 0;
        this.uint32Subroomid = 0;
        this.bytesVid = WireFormatNano.EMPTY_BYTES;
        this.uint32Starttime = 0;
        this.uint32Stoptime = 0;
        this.uint32Callbacktime = 0;
        this.uint32IsHls = 0;
        this.bytesM3U8Path = WireFormatNano.EMPTY_BYTES;
        this.int32TranscodeResult = 0;
        this.uint32Mp4State = 0;
        this.uint32HlsState = 0;
        this.uint32Inuinwhitelist = 0;
        this.uint32Indeletewhitelist = 0;
        this.uint32Flag = 0;
        this.bytesSdkFileid = WireFormatNano.EMPTY_BYTES;
        this.bytesSdkVideourl = WireFormatNano.EMPTY_BYTES;
        this.uint32SdkStarttime = 0;
        this.uint32SdkStoptime = 0;
        this.bytesSdkJson = WireFormatNano.EMPTY_BYTES;
        this.rptExtraCb = OpensdkCB.emptyArray();
        // -1 marks the cached size as unknown, so the next getSerializedSize call recomputes it
        // instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in field-number order and skips each one that still holds its default. The
     * conditions must stay identical to those in computeSerializedSize, because callers size their
     * buffers from that method.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uint64Anchor != 0L) {
            output.writeUInt64(1, this.uint64Anchor);
        }

        if (this.uint32State != 0) {
            output.writeUInt32(2, this.uint32State);
        }

        if (this.uint32Roomid != 0) {
            output.writeUInt32(3, this.uint32Roomid);
        }

        if (this.uint32Subroomid != 0) {
            output.writeUInt32(4, this.uint32Subroomid);
        }

        // Arrays.equals compares contents, so any zero-length array is skipped, not only the
        // shared EMPTY_BYTES instance.
        if (!Arrays.equals(this.bytesVid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, this.bytesVid);
        }

        if (this.uint32Starttime != 0) {
            output.writeUInt32(6, this.uint32Starttime);
        }

        if (this.uint32Stoptime != 0) {
            output.writeUInt32(7, this.uint32Stoptime);
        }

        if (this.uint32Callbacktime != 0) {
            output.writeUInt32(8, this.uint32Callbacktime);
        }

        if (this.uint32IsHls != 0) {
            output.writeUInt32(9, this.uint32IsHls);
        }

        if (!Arrays.equals(this.bytesM3U8Path, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(10, this.bytesM3U8Path);
        }

        if (this.int32TranscodeResult != 0) {
            output.writeInt32(11, this.int32TranscodeResult);
        }

        if (this.uint32Mp4State != 0) {
            output.writeUInt32(12, this.uint32Mp4State);
        }

        if (this.uint32HlsState != 0) {
            output.writeUInt32(13, this.uint32HlsState);
        }

        if (this.uint32Inuinwhitelist != 0) {
            output.writeUInt32(14, this.uint32Inuinwhitelist);
        }

        if (this.uint32Indeletewhitelist != 0) {
            output.writeUInt32(15, this.uint32Indeletewhitelist);
        }

        if (this.uint32Flag != 0) {
            output.writeUInt32(16, this.uint32Flag);
        }

        if (!Arrays.equals(this.bytesSdkFileid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(17, this.bytesSdkFileid);
        }

        if (!Arrays.equals(this.bytesSdkVideourl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(18, this.bytesSdkVideourl);
        }

        if (this.uint32SdkStarttime != 0) {
            output.writeUInt32(19, this.uint32SdkStarttime);
        }

        if (this.uint32SdkStoptime != 0) {
            output.writeUInt32(20, this.uint32SdkStoptime);
        }

        if (!Arrays.equals(this.bytesSdkJson, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(22, this.bytesSdkJson);
        }

        // Each non-null element is written as its own length-delimited entry under field number
        // 23.
        if (this.rptExtraCb != null && this.rptExtraCb.length > 0) {
            for (int i = 0; i < this.rptExtraCb.length; ++i) {
                OpensdkCB cb = this.rptExtraCb[i];
                if (cb != null) {
                    output.writeMessage(23, cb);
                }
            }
        }

        // The base MessageNano.writeTo writes nothing, so the output holds only the fields above.
        super.writeTo(output);
    }

    /**
     * Adds up the encoded size of exactly the fields writeTo emits, using the same conditions. For
     * example, uint32Roomid = 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all, while a
     * default 0 costs nothing.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uint64Anchor != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uint64Anchor);
        }

        if (this.uint32State != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.uint32State);
        }

        if (this.uint32Roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.uint32Roomid);
        }

        if (this.uint32Subroomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.uint32Subroomid);
        }

        if (!Arrays.equals(this.bytesVid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(5, this.bytesVid);
        }

        if (this.uint32Starttime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.uint32Starttime);
        }

        if (this.uint32Stoptime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.uint32Stoptime);
        }

        if (this.uint32Callbacktime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, this.uint32Callbacktime);
        }

        if (this.uint32IsHls != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, this.uint32IsHls);
        }

        if (!Arrays.equals(this.bytesM3U8Path, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(10, this.bytesM3U8Path);
        }

        if (this.int32TranscodeResult != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.int32TranscodeResult);
        }

        if (this.uint32Mp4State != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(12, this.uint32Mp4State);
        }

        if (this.uint32HlsState != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(13, this.uint32HlsState);
        }

        if (this.uint32Inuinwhitelist != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, this.uint32Inuinwhitelist);
        }

        if (this.uint32Indeletewhitelist != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(15, this.uint32Indeletewhitelist);
        }

        if (this.uint32Flag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(16, this.uint32Flag);
        }

        if (!Arrays.equals(this.bytesSdkFileid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(17, this.bytesSdkFileid);
        }

        if (!Arrays.equals(this.bytesSdkVideourl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(18, this.bytesSdkVideourl);
        }

        if (this.uint32SdkStarttime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(19, this.uint32SdkStarttime);
        }

        if (this.uint32SdkStoptime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(20, this.uint32SdkStoptime);
        }

        if (!Arrays.equals(this.bytesSdkJson, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(22, this.bytesSdkJson);
        }

        if (this.rptExtraCb != null && this.rptExtraCb.length > 0) {
            for (int i = 0; i < this.rptExtraCb.length; ++i) {
                OpensdkCB cb = this.rptExtraCb[i];
                if (cb != null) {
                    // computeMessageSize counts the tag, the length prefix and the nested
                    // message's own encoded size.
                    size += CodedOutputByteBufferNano.computeMessageSize(23, cb);
                }
            }
        }

        return size;
    }

    /**
     * Each tag is the field number times 8 plus the wire type. For example, 42 = 5*8+2 is field 5,
     * length-delimited, and 128 = 16*8+0 is field 16, varint. When a scalar field appears more
     * than once, the last value read wins.
     */
    public RecordStateInfo_for_CKV mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the buffer or at the current limit, which ends
                // the parse.
                case 0:
                    return this;
                case 8:
                    this.uint64Anchor = input.readUInt64();
                    break;
                case 16:
                    this.uint32State = input.readUInt32();
                    break;
                case 24:
                    this.uint32Roomid = input.readUInt32();
                    break;
                case 32:
                    this.uint32Subroomid = input.readUInt32();
                    break;
                case 42:
                    this.bytesVid = input.readBytes();
                    break;
                case 48:
                    this.uint32Starttime = input.readUInt32();
                    break;
                case 56:
                    this.uint32Stoptime = input.readUInt32();
                    break;
                case 64:
                    this.uint32Callbacktime = input.readUInt32();
                    break;
                case 72:
                    this.uint32IsHls = input.readUInt32();
                    break;
                case 82:
                    this.bytesM3U8Path = input.readBytes();
                    break;
                case 88:
                    this.int32TranscodeResult = input.readInt32();
                    break;
                case 96:
                    this.uint32Mp4State = input.readUInt32();
                    break;
                case 104:
                    this.uint32HlsState = input.readUInt32();
                    break;
                case 112:
                    this.uint32Inuinwhitelist = input.readUInt32();
                    break;
                case 120:
                    this.uint32Indeletewhitelist = input.readUInt32();
                    break;
                case 128:
                    this.uint32Flag = input.readUInt32();
                    break;
                case 138:
                    this.bytesSdkFileid = input.readBytes();
                    break;
                case 146:
                    this.bytesSdkVideourl = input.readBytes();
                    break;
                case 152:
                    this.uint32SdkStarttime = input.readUInt32();
                    break;
                case 160:
                    this.uint32SdkStoptime = input.readUInt32();
                    break;
                case 178:
                    this.bytesSdkJson = input.readBytes();
                    break;
                case 186:
                    // Counts how many consecutive entries with tag 186 start at the current one,
                    // then rewinds, so the array is grown once per run instead of once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                    // Existing elements are kept, and the new ones are appended after them.
                    int i = this.rptExtraCb == null ? 0 : this.rptExtraCb.length;
                    OpensdkCB[] cbs = new OpensdkCB[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rptExtraCb, 0, cbs, 0, i);
                    }

                    // Each element except the last is followed by readTag to consume the next
                    // entry's repeated tag. The last is read without it, so the outer loop's
                    // readTag sees the field that follows. Example: with 2 existing entries and 3
                    // new ones, the array has length 5; indexes 2 and 3 are read in the loop and
                    // index 4 after it.
                    while (i < cbs.length - 1) {
                        cbs[i] = new OpensdkCB();
                        input.readMessage(cbs[i]);
                        input.readTag();
                        ++i;
                    }

                    cbs[i] = new OpensdkCB();
                    input.readMessage(cbs[i]);
                    this.rptExtraCb = cbs;
                    break;
                default:
                    // parseUnknownField skips a field this class does not know and returns false
                    // on an end-group tag, which ends parsing. Skipped fields are not stored, so
                    // re-encoding this object drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * MessageNano.mergeFrom parses the whole array and throws InvalidProtocolBufferNanoException
     * on malformed data.
     */
    public static RecordStateInfo_for_CKV parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RecordStateInfo_for_CKV(), data);
    }

    /**
     * Reads from the given stream until its end or its current limit.
     */
    public static RecordStateInfo_for_CKV parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new RecordStateInfo_for_CKV()).mergeFrom(input);
    }
}
