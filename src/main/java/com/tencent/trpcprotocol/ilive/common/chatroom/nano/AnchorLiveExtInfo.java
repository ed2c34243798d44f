/*
 * Holds a chat id and a signed 64-bit timestamp for an anchor's live session, and converts them to
 * and from the protocol buffer wire format. clear() leaves the id empty and the timestamp zero,
 * and neither is written in that state. mergeFrom overwrites each field it encounters and leaves
 * the others as they were.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorLiveExtInfo extends MessageNano {
    /**
     * Singleton empty array, created on demand under a shared lock.
     */
    private static volatile AnchorLiveExtInfo[] _emptyArray;
    public String chatId;
    public long ts;

    public static AnchorLiveExtInfo[] emptyArray() {
        AnchorLiveExtInfo[] arr = _emptyArray;
        if (arr == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                arr = _emptyArray;
                if (arr == null) {
                    AnchorLiveExtInfo[] _arr = new AnchorLiveExtInfo[0];
                    arr = _arr;
                    _emptyArray = _arr;
                }
            }
        }
        return arr;
    }

    public AnchorLiveExtInfo() {
        clear();
    }

    /**
     * chatId is set to an empty string, not null, because the encode methods call equals on it.
     */
    public AnchorLiveExtInfo clear() {
        this.chatId = "";
        this.ts = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is length-delimited: the tag, then the UTF-8 byte count, then the bytes.
        if (!this.chatId.equals("")) {
            output.writeString(1, this.chatId);
        }
        long ts = this.ts;
        if (ts != 0) {
            output.writeInt64(2, ts);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.chatId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.chatId);
        }
        long ts = this.ts;
        // A non-zero timestamp adds its tag and varint size; a negative ts takes ten bytes as
        // signed int64.
        return ts != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(2, ts) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AnchorLiveExtInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 10 is field 1 length-delimited and tag 16 is field 2 as a varint; 0 ends the
            // input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.chatId = input.readString();
            } else if (tag == 16) {
                this.ts = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Unrecognized tags are skipped, and a false result returns early.
                return this;
            }
        }
    }

    public static AnchorLiveExtInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorLiveExtInfo(), data);
    }

    public static AnchorLiveExtInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorLiveExtInfo().mergeFrom(input);
    }
}
