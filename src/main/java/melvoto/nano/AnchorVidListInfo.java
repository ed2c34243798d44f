/*
 * Maps one protobuf message of fourteen fields onto public fields and converts it to and from the
 * wire format through the nano runtime. clear() puts every field at its default, and writeTo and
 * computeSerializedSize each skip any field that holds its default, so a fresh instance adds no
 * bytes of its own. mergeFrom reads tags until the input ends, overwriting scalars and appending
 * to the two repeated byte-string lists; both parseFrom helpers run it on a new instance. writeTo
 * and computeSerializedSize must test the same conditions, or the precomputed size will not match
 * the bytes written.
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

public final class AnchorVidListInfo extends MessageNano {
    /**
     * Shared zero-length array, created on the first emptyArray() call; volatile so a thread that
     * sees it non-null also sees the finished array.
     */
    private static volatile AnchorVidListInfo[] _emptyArray;
    /**
     * The unsigned 32-bit fields (4 to 8 and 14) are held in int, so a wire value above 2147483647
     * reads back as negative in Java.
     */
    public int charm;
    public long anchorUid;
    /**
     * Field 10: each non-null element is one record on the wire, and parsing appends in wire
     * order, so merging twice keeps the earlier entries.
     */
    public byte[][] nowsdkUrlList;
    public byte[] qqSchema;
    /**
     * Nested message for field 11; null means absent, and nothing is written for it.
     */
    public RecordInfo recordInfo;
    public int liveType;
    public byte[] qzoneSchema;
    public int roomMemNum;
    /**
     * Field 9, handled the same way as nowsdkUrlList.
     */
    public byte[][] opensdkUrlList;
    public int liveStatus;
    public byte[] reqBuf;
    public int liveLength;
    public byte[] roomCoverUrl;
    public int liveStartTs;

    /**
     * Double-checked locking under the runtime's shared lazy-init lock: the second null test
     * inside the lock stops two racing threads from each creating an array, and later calls return
     * the same instance without locking.
     */
    public static AnchorVidListInfo[] emptyArray() {
        if (_emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorVidListInfo[0];
                }
            }
        return _emptyArray;
    }

    /**
     * Parses a complete buffer; malformed input raises InvalidProtocolBufferNanoException instead
     * of returning a partial message.
     */
    public static AnchorVidListInfo parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorVidListInfo(), data);
    }

    public AnchorVidListInfo() {
        // Without this the byte fields would start as Java null rather than the empty defaults the
        // write checks compare against.
        this.clear();
    }

    public AnchorVidListInfo clear() {
        this.reqBuf = WireFormatNano.EMPTY_BYTES;
        this.anchorUid = 0L;
        this.roomCoverUrl = WireFormatNano.EMPTY_BYTES;
        this.liveStatus = 0;
        this.liveStartTs = 0;
        this.liveLength = 0;
        this.roomMemNum = 0;
        this.liveType = 0;
        // Both lists share one zero-length array; mergeFrom builds a new array before assigning,
        // so the shared one is not mutated.
        this.opensdkUrlList = this.nowsdkUrlList = WireFormatNano.EMPTY_BYTES_ARRAY;
        this.recordInfo = null;
        this.qzoneSchema = WireFormatNano.EMPTY_BYTES;
        this.qqSchema = WireFormatNano.EMPTY_BYTES;
        this.charm = 0;
        // -1 marks the cached serialized size as not computed, so the next size query recounts
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields go out in ascending field number, and each is skipped when it equals its clear()
     * default.
     */
    public void writeTo(final CodedOutputByteBufferNano output)
            throws IOException {
        // Byte fields compare by content, so any zero-length array counts as unset, not only the
        // shared empty instance.
        if (!Arrays.equals(this.reqBuf, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.reqBuf);
        }
        if (this.anchorUid != 0L) {
            output.writeUInt64(2, this.anchorUid);
        }
        if (!Arrays.equals(this.roomCoverUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.roomCoverUrl);
        }
        if (this.liveStatus != 0) {
            output.writeUInt32(4, this.liveStatus);
        }
        if (this.liveStartTs != 0) {
            output.writeUInt32(5, this.liveStartTs);
        }
        if (this.liveLength != 0) {
            output.writeUInt32(6, this.liveLength);
        }
        if (this.roomMemNum != 0) {
            output.writeUInt32(7, this.roomMemNum);
        }
        if (this.liveType != 0) {
            output.writeUInt32(8, this.liveType);
        }
        // One tag-plus-length record per non-null element; null slots are skipped here and in
        // computeSerializedSize alike, so the two sizes agree.
        if (this.opensdkUrlList != null && this.opensdkUrlList.length > 0) {
            for (int i = 0; i < this.opensdkUrlList.length; i++) {
                final byte[] element = this.opensdkUrlList[i];
                if (element != null) {
                    output.writeBytes(9, element);
                }
            }
        }
        if (this.nowsdkUrlList != null && this.nowsdkUrlList.length > 0) {
            for (int i = 0; i < this.nowsdkUrlList.length; i++) {
                final byte[] element = this.nowsdkUrlList[i];
                if (element != null) {
                    output.writeBytes(10, element);
                }
            }
        }
        if (this.recordInfo != null) {
            output.writeMessage(11, this.recordInfo);
        }
        if (!Arrays.equals(this.qzoneSchema, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(12, this.qzoneSchema);
        }
        if (!Arrays.equals(this.qqSchema, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(13, this.qqSchema);
        }
        if (this.charm != 0) {
            output.writeUInt32(14, this.charm);
        }
        // Appends whatever the base class writes after the declared fields.
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo condition by condition; each compute*Size call counts the tag, any length
     * prefix and the payload.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.reqBuf, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.reqBuf);
        }
        if (this.anchorUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.anchorUid);
        }
        if (!Arrays.equals(this.roomCoverUrl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.roomCoverUrl);
        }
        if (this.liveStatus != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.liveStatus);
        }
        if (this.liveStartTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.liveStartTs);
        }
        if (this.liveLength != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.liveLength);
        }
        if (this.roomMemNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.roomMemNum);
        }
        if (this.liveType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, this.liveType);
        }
        if (this.opensdkUrlList != null && this.opensdkUrlList.length > 0) {
            int dataCount = 0, dataSize = 0;
            for (int i = 0; i < this.opensdkUrlList.length; i++) {
                final byte[] element = this.opensdkUrlList[i];
                if (element != null) {
                    ++dataCount;
                    dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                }
            }
            size += dataSize;
            // Tag 74 for field 9 fits in one varint byte, hence one byte per element; e.g. a
            // 5-byte URL costs 1 length byte + 5 data bytes + 1 tag byte = 7.
            size += 1 * dataCount;
        }
        if (this.nowsdkUrlList != null && this.nowsdkUrlList.length > 0) {
            int dataCount = 0, dataSize = 0;
            for (int i = 0; i < this.nowsdkUrlList.length; i++) {
                final byte[] element = this.nowsdkUrlList[i];
                if (element != null) {
                    ++dataCount;
                    dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.recordInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.recordInfo);
        }
        if (!Arrays.equals(this.qzoneSchema, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(12, this.qzoneSchema);
        }
        if (!Arrays.equals(this.qqSchema, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(13, this.qqSchema);
        }
        if (this.charm != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, this.charm);
        }
        return size;
    }

    /**
     * Merges into the current contents without clearing: scalars and byte fields take the last
     * value read, recordInfo merges into any existing instance, and repeated lists grow.
     */
    public AnchorVidListInfo mergeFrom(
            final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type, e.g. 10 is field 1
            // length-delimited, 16 is field 2 varint, 74 is field 9 length-delimited.
            final int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of the input, which ends the message.
                case 0:
                    return this;
                case 10:
                    this.reqBuf = input.readBytes();
                    break;
                case 16:
                    this.anchorUid = input.readUInt64();
                    break;
                case 26:
                    this.roomCoverUrl = input.readBytes();
                    break;
                case 32:
                    this.liveStatus = input.readUInt32();
                    break;
                case 40:
                    this.liveStartTs = input.readUInt32();
                    break;
                case 48:
                    this.liveLength = input.readUInt32();
                    break;
                case 56:
                    this.roomMemNum = input.readUInt32();
                    break;
                case 64:
                    this.liveType = input.readUInt32();
                    break;
                case 74: {
                    // Counts how many consecutive field-9 records follow, starting with the one
                    // whose tag was just read, so the array grows once per run rather than once
                    // per element.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = this.opensdkUrlList == null ? 0 : this.opensdkUrlList.length;
                    final byte[][] newArray = new byte[i + arrayLength][];
                    if (i != 0) {
                        System.arraycopy(this.opensdkUrlList, 0, newArray, 0, i);
                    }
                    // Example: 2 old URLs and a run of 3 give a 5-slot array; slots 2 and 3 are
                    // each followed by readTag to consume the next repeated tag, and slot 4 is
                    // read below without one, leaving the following tag for the loop's readTag.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readBytes();
                        input.readTag();
                    }
                    newArray[i] = input.readBytes();
                    this.opensdkUrlList = newArray;
                    break;
                }
                case 82: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int i = this.nowsdkUrlList == null ? 0 : this.nowsdkUrlList.length;
                    final byte[][] newArray = new byte[i + arrayLength][];
                    if (i != 0) {
                        System.arraycopy(this.nowsdkUrlList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readBytes();
                        input.readTag();
                    }
                    newArray[i] = input.readBytes();
                    this.nowsdkUrlList = newArray;
                    break;
                }
                case 90:
                    // Reuses an existing nested message, so several field-11 records merge into
                    // one instance.
                    if (this.recordInfo == null) {
                        this.recordInfo = new RecordInfo();
                    }
                    input.readMessage(this.recordInfo);
                    break;
                case 98:
                    this.qzoneSchema = input.readBytes();
                    break;
                case 106:
                    this.qqSchema = input.readBytes();
                    break;
                case 112:
                    this.charm = input.readUInt32();
                    break;
                // Unknown fields are skipped and dropped; parseUnknownField returns false on an
                // end-group tag, which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    /**
     * Reads from an already positioned stream until its end or an end-group tag.
     */
    public static AnchorVidListInfo parseFrom(final CodedInputByteBufferNano input)
            throws IOException {
        return new AnchorVidListInfo().mergeFrom(input);
    }
}
