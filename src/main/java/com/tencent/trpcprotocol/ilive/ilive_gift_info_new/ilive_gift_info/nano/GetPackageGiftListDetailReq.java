/*
 * Holds paging parameters, a page number and a page size, as a two-varint protocol buffer message
 * for the nano runtime. Both fields start at zero through clear, and computeSerializedSize and
 * writeTo both omit zero values. mergeFrom reads the fields back from tags 8 and 16 and skips
 * anything else. parseFrom builds a fresh instance and merges the input into it.
 */
package com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetPackageGiftListDetailReq extends
        MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftListDetailReq[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on first use under the library lock with a
     * second null check so every caller gets the same instance.
     */
    public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftListDetailReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftListDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     * 当前页码
     * </pre>
     *
     * <code>uint32 pageNo = 1;</code>
     */
    public int pageNo;

    /**
     * <pre>
     * 每页数量
     * </pre>
     *
     * <code>uint32 pageSize = 2;</code>
     */
    public int pageSize;

    public GetPackageGiftListDetailReq() {
        clear();
    }

    public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftListDetailReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftListDetailReq(), data);
    }

    public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftListDetailReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftListDetailReq().mergeFrom(input);
    }

    public GetPackageGiftListDetailReq clear() {
        pageNo = 0;
        pageSize = 0;
        // Setting cachedSize to -1 marks any memoized size stale after the fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example, pageNo 1 and pageSize 20 each take one tag byte and one value byte, four
        // bytes in all. A pageNo of 0 would leave field 1 out entirely.
        if (pageNo != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, pageNo);
        }
        if (pageSize != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, pageSize);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // The fields go out in number order, matching the size computation above.
        if (pageNo != 0) {
            output.writeUInt32(1, pageNo);
        }
        if (pageSize != 0) {
            output.writeUInt32(2, pageSize);
        }
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftListDetailReq mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Fields are not reset before reading, so merging into a used instance keeps any value the
        // input leaves out, and a repeated tag overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 once the input is exhausted.
                case 0:
                    return this;
                default: {
                    // An unknown field is skipped; false, returned for an end-group tag, ends
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    pageNo = input.readUInt32();
                    break;
                }
                // Tag 16 is field 2 shifted left three bits with varint wire type 0.
                case 16: {
                    pageSize = input.readUInt32();
                    break;
                }
            }
        }
    }
}
