/*
 * Encodes a request carrying a user id and a gift id as a protocol buffer message for the nano
 * runtime. Both fields are varints at numbers 1 and 2. computeSerializedSize and writeTo check the
 * same non-zero conditions in the same order, so the predicted size matches what is written.
 * mergeFrom reads tags until the input ends, assigning known fields and skipping unknown ones, and
 * the static parseFrom methods start from a cleared instance.
 */
package com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetPackageGiftByIdReq extends
        MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdReq[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on first use under the library lock with a
     * second null check.
     */
    public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <code>uint64 uid = 1;</code>
     */
    public long uid;

    /**
     * <pre>
     * 礼物 ID
     * </pre>
     *
     * <code>uint32 giftId = 2;</code>
     */
    public int giftId;

    public GetPackageGiftByIdReq() {
        clear();
    }

    public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdReq(), data);
    }

    public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdReq().mergeFrom(input);
    }

    public GetPackageGiftByIdReq clear() {
        uid = 0L;
        giftId = 0;
        // Resetting cachedSize to -1 forces the next size query to recompute instead of reusing a
        // stale length.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example, uid 300 needs a one-byte tag plus a two-byte varint, which is three bytes.
        // A giftId of 5 adds two more, so the message is five bytes.
        if (uid != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(1, uid);
        }
        if (giftId != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, giftId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // A zero id is never written, so a receiver cannot tell zero apart from an absent field.
        if (uid != 0L) {
            output.writeUInt64(1, uid);
        }
        if (giftId != 0) {
            output.writeUInt32(2, giftId);
        }
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdReq mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0. Fields are not reset
            // first, so values the input omits are kept.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; an end-group tag makes this return false and
                    // ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    uid = input.readUInt64();
                    break;
                }
                case 16: {
                    giftId = input.readUInt32();
                    break;
                }
            }
        }
    }
}
