/*
 * A protobuf nano request made of a string programId, an unsigned 64-bit type, and two optional
 * nested messages, LiveMediaInfo as field 3 and PushMediaInfo as field 4. Scalars at their
 * defaults and nested fields left null are not written. The size pass caches each nested message's
 * size, and writeTo then uses that size as the length prefix, so nested fields must not change
 * between the two passes. mergeFrom creates a nested message on first sight and merges into it
 * afterwards.
 */
package com.tencent.protobuf.liveState.iliveRoomPlay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its caller LiveStateService (ilivesdk/livestateservice), in the form of the generated nano
 * siblings: the fields are the ones it sets or reads; the tree gives neither their numbers nor their exact
 * types.
 */
public final class ShutLiveReq extends MessageNano {
    private static volatile ShutLiveReq[] _emptyArray;
    /**
     * Must be non-null; the size and write passes call equals on it.
     */
    public String programId;
    public long type;
    public LiveMediaInfo liveMediaInfo;
    public PushMediaInfo pushMediaInfo;

    public static ShutLiveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ShutLiveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShutLiveReq() {
        clear();
    }

    public ShutLiveReq clear() {
        this.programId = "";
        this.type = 0L;
        // null means the nested message is absent, while an all-zero instance is still sent.
        this.liveMediaInfo = null;
        this.pushMediaInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.programId);
        }
        if (this.type != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.type);
        }
        if (this.liveMediaInfo != null) {
            // Adds the tag, a length prefix and the nested size, and stores that size in the
            // nested message: an all-zero LiveMediaInfo still costs 1 + 1 + 0 = 2 bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.liveMediaInfo);
        }
        if (this.pushMediaInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.pushMediaInfo);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.programId.equals("")) {
            output.writeString(1, this.programId);
        }
        if (this.type != 0L) {
            output.writeUInt64(2, this.type);
        }
        if (this.liveMediaInfo != null) {
            // The length written here comes from the size cached during computeSerializedSize.
            output.writeMessage(3, this.liveMediaInfo);
        }
        if (this.pushMediaInfo != null) {
            output.writeMessage(4, this.pushMediaInfo);
        }
        super.writeTo(output);
    }

    @Override
    public ShutLiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 16, 26 and 34 are fields 1 to 4; 26 and 34 carry wire type 2, which is
            // length-delimited.
            if (tag == 10) {
                this.programId = input.readString();
            } else if (tag == 16) {
                this.type = input.readUInt64();
            } else if (tag == 26) {
                // An existing instance is reused, so a second occurrence of field 3 merges its
                // fields into the first instead of replacing it.
                if (this.liveMediaInfo == null) {
                    this.liveMediaInfo = new LiveMediaInfo();
                }
                // readMessage reads the length and limits the nested mergeFrom to that many bytes.
                input.readMessage(this.liveMediaInfo);
            } else if (tag == 34) {
                if (this.pushMediaInfo == null) {
                    this.pushMediaInfo = new PushMediaInfo();
                }
                input.readMessage(this.pushMediaInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ShutLiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws when the bytes are malformed or parsing ends on an end-group tag.
        return (ShutLiveReq) MessageNano.mergeFrom(new ShutLiveReq(), data);
    }

    public static ShutLiveReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ShutLiveReq().mergeFrom(input);
    }
}
