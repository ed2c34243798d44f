/*
 * Holds a batch response: a uint32 result code and a list of nested AnchorVidListInfo messages,
 * each written as a length-delimited field 2 record. Serialization skips a zero result and null
 * list entries, and parsing builds a fresh AnchorVidListInfo per record, appending to any list
 * already present.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetAnchorRelatedInfoRsp extends MessageNano {
    private static volatile BatchGetAnchorRelatedInfoRsp[] _emptyArray;
    public int result;
    /**
     * Starts as AnchorVidListInfo.emptyArray(), the shared zero-length array, which parsing
     * replaces rather than mutates.
     */
    public AnchorVidListInfo[] anchorVidListInfoList;

    public static BatchGetAnchorRelatedInfoRsp[] emptyArray() {
        if (_emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchGetAnchorRelatedInfoRsp[0];
                }
            }
        return _emptyArray;
    }

    public static BatchGetAnchorRelatedInfoRsp parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchGetAnchorRelatedInfoRsp(), data);
    }

    public BatchGetAnchorRelatedInfoRsp() {
        this.clear();
    }

    public BatchGetAnchorRelatedInfoRsp clear() {
        this.result = 0;
        // Uses the element type's shared empty array, so a reset allocates nothing for the list.
        this.anchorVidListInfoList = AnchorVidListInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(final CodedOutputByteBufferNano output)
            throws IOException {
        if (this.result != 0) {
            output.writeUInt32(1, this.result);
        }
        if (this.anchorVidListInfoList != null && this.anchorVidListInfoList.length > 0) {
            for (int i = 0; i < this.anchorVidListInfoList.length; i++) {
                final AnchorVidListInfo element = this.anchorVidListInfoList[i];
                if (element != null) {
                    // writeMessage writes the tag, then the element's size, then the element's own
                    // fields.
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        }
        if (this.anchorVidListInfoList != null && this.anchorVidListInfoList.length > 0) {
            for (int i = 0; i < this.anchorVidListInfoList.length; i++) {
                final AnchorVidListInfo element = this.anchorVidListInfoList[i];
                if (element != null) {
                    // Adds the tag, the length prefix and each element's full serialized size;
                    // null entries are skipped exactly as in writeTo.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    /**
     * Scalars take the last value read; list records accumulate across runs and across repeated
     * merges.
     */
    public BatchGetAnchorRelatedInfoRsp mergeFrom(
            final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.result = input.readUInt32();
                    break;
                case 18: {
                    // Example: an empty list and 2 consecutive tag-18 records give a 2-slot array;
                    // slot 0 is parsed and readTag consumes the second tag, then slot 1 is parsed
                    // without reading ahead.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.anchorVidListInfoList == null ? 0 : this.anchorVidListInfoList.length;
                    final AnchorVidListInfo[] newArray = new AnchorVidListInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.anchorVidListInfoList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; ++i) {
                        // A new instance per record, so entries never share state; readMessage
                        // bounds the element's parse to its record's length.
                        newArray[i] = new AnchorVidListInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new AnchorVidListInfo();
                    input.readMessage(newArray[i]);
                    this.anchorVidListInfoList = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped and lost; false from an end-group tag ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    /**
     * Parses from a stream positioned at the start of the message.
     */
    public static BatchGetAnchorRelatedInfoRsp parseFrom(final CodedInputByteBufferNano input)
            throws IOException {
        return new BatchGetAnchorRelatedInfoRsp().mergeFrom(input);
    }
}
