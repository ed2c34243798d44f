/*
 * Carries six fields, uid, feedsId, feedsType, picUrls, videoUrl and createTime, numbered 1 to 6
 * in the protobuf nano encoding. clear resets all of them to 0 or empty. computeSerializedSize and
 * writeTo each include a field only when it differs from that default, in the same order, so the
 * computed size matches the bytes written. mergeFrom reads tags until the end of input and stores
 * each known field, with later occurrences overwriting earlier ones.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeleteFeedsReq extends MessageNano {
    private static volatile DeleteFeedsReq[] _emptyArray;
    /**
     * Encoded as uint32 but held in an int, so values from 2^31 up read back negative.
     */
    public int createTime;
    public String feedsId;
    /**
     * Signed int32 on the wire: a negative feedsType costs ten bytes as a varint, while small
     * positive values take one.
     */
    public int feedsType;
    public String picUrls;
    public long uid;
    public String videoUrl;

    public static DeleteFeedsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeleteFeedsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeleteFeedsReq() {
        clear();
    }

    public DeleteFeedsReq clear() {
        this.uid = 0;
        // The strings must stay non-null, because the size and write paths call equals on them.
        this.feedsId = "";
        this.feedsType = 0;
        this.picUrls = "";
        this.videoUrl = "";
        this.createTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (!this.feedsId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.feedsId);
        }
        if (this.feedsType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.feedsType);
        }
        if (!this.picUrls.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.picUrls);
        }
        if (!this.videoUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.videoUrl);
        }
        // Last field: returns the total directly when createTime is set, otherwise falls through
        // and returns size unchanged.
        if (this.createTime != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(6, this.createTime);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0) {
            output.writeUInt64(1, this.uid);
        }
        if (!this.feedsId.equals("")) {
            output.writeString(2, this.feedsId);
        }
        if (this.feedsType != 0) {
            output.writeInt32(3, this.feedsType);
        }
        if (!this.picUrls.equals("")) {
            output.writeString(4, this.picUrls);
        }
        if (!this.videoUrl.equals("")) {
            output.writeString(5, this.videoUrl);
        }
        if (this.createTime != 0) {
            output.writeUInt32(6, this.createTime);
        }
        super.writeTo(output);
    }

    @Override
    public DeleteFeedsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is field * 8 + wire type: 8, 24 and 48 are varint fields 1, 3 and 6; 18, 34
            // and 42 are string fields 2, 4 and 5.
            switch (tag) {
                case 8:
                    this.uid = input.readUInt64();
                    break;
                case 18:
                    this.feedsId = input.readString();
                    break;
                case 24:
                    this.feedsType = input.readInt32();
                    break;
                case 34:
                    this.picUrls = input.readString();
                    break;
                case 42:
                    this.videoUrl = input.readString();
                    break;
                case 48:
                    this.createTime = input.readUInt32();
                    break;
                default:
                    // Other tags are skipped; a false result marks an end-group tag and stops
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Merges the whole array into a new instance, so absent fields keep the defaults set by clear.
     */
    public static DeleteFeedsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeleteFeedsReq(), data);
    }

    public static DeleteFeedsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeleteFeedsReq().mergeFrom(input);
    }
}
