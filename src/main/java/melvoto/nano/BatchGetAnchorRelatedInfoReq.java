/*
 * Holds a batch request: a client IP as unsigned 32-bit, a terminal type as signed 32-bit, and a
 * list of opaque request buffers, carried as protobuf fields 1 to 3 through the nano runtime.
 * clear() sets the defaults, writeTo and computeSerializedSize skip defaults and null list
 * entries, and mergeFrom appends repeated entries to any already present.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetAnchorRelatedInfoReq extends MessageNano {
    private static volatile BatchGetAnchorRelatedInfoReq[] _emptyArray;
    /**
     * Unsigned field 1 held in int; values above 2147483647 appear negative in Java but are
     * encoded as unsigned.
     */
    public int clientIp;
    /**
     * Field 3; each non-null element becomes its own record, and parsing appends in wire order.
     */
    public byte[][] reqBufList;
    public int termType;

    /**
     * Double-checked lazy creation of one shared zero-length array.
     */
    public static BatchGetAnchorRelatedInfoReq[] emptyArray() {
        if (_emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchGetAnchorRelatedInfoReq[0];
                }
            }
        return _emptyArray;
    }

    public static BatchGetAnchorRelatedInfoReq parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchGetAnchorRelatedInfoReq(), data);
    }

    public BatchGetAnchorRelatedInfoReq() {
        this.clear();
    }

    /**
     * Resets to defaults and marks the cached size as not computed with -1.
     */
    public BatchGetAnchorRelatedInfoReq clear() {
        this.clientIp = 0;
        this.termType = 0;
        this.reqBufList = WireFormatNano.EMPTY_BYTES_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(final CodedOutputByteBufferNano output)
            throws IOException {
        if (this.clientIp != 0) output.writeUInt32(1, this.clientIp);
        // termType uses signed int32 encoding, so a negative value takes ten bytes on the wire
        // rather than five.
        if (this.termType != 0) output.writeInt32(2, this.termType);
        if (this.reqBufList != null && this.reqBufList.length > 0) {
            for (int i = 0; i < this.reqBufList.length; i++) {
                final byte[] element = this.reqBufList[i];
                if (element != null) {
                    output.writeBytes(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientIp != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.clientIp);
        // Must match writeTo: computeInt32Size charges ten bytes for a negative termType.
        if (this.termType != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.termType);
        if (this.reqBufList != null && this.reqBufList.length > 0) {
            int dataCount = 0, dataSize = 0;
            for (int i = 0; i < this.reqBufList.length; i++) {
                final byte[] element = this.reqBufList[i];
                if (element != null) {
                    ++dataCount;
                    dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                }
            }
            size += dataSize;
            // Tag 26 fits in one byte, so each non-null buffer adds 1 tag byte plus its length
            // prefix and data.
            size += 1 * dataCount;
        }
        return size;
    }

    /**
     * Does not clear first; merging into a used instance keeps the earlier reqBufList entries and
     * overwrites the scalars.
     */
    public BatchGetAnchorRelatedInfoReq mergeFrom(
            final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.clientIp = input.readUInt32();
                    break;
                case 16:
                    this.termType = input.readInt32();
                    break;
                case 26: {
                    // Counts the run of consecutive tag-26 records so the list grows once; the
                    // loop reads each element and then the next tag, except for the last, whose
                    // following tag is left for readTag at the top.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.reqBufList == null ? 0 : this.reqBufList.length;
                    final byte[][] newArray = new byte[i + arrayLength][];
                    if (i != 0) {
                        System.arraycopy(this.reqBufList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readBytes();
                        input.readTag();
                    }
                    newArray[i] = input.readBytes();
                    this.reqBufList = newArray;
                    break;
                }
                default:
                    // Skips and drops unknown fields; an end-group tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    public static BatchGetAnchorRelatedInfoReq parseFrom(final CodedInputByteBufferNano input)
            throws IOException {
        return new BatchGetAnchorRelatedInfoReq().mergeFrom(input);
    }
}
