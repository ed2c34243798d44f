/*
 * Encodes a broadcast chat message with protobuf nano. It holds a sender UserInfo (field 1), a
 * MsgContent body (field 2), unsigned 32-bit client type and version (fields 3 and 4) and an
 * unsigned 64-bit source platform (field 5). Nested messages are held by reference and written
 * only when non-null; numeric fields are written only when non-zero. mergeFrom walks the input tag
 * by tag, filling these fields and skipping tags it does not know, and both parseFrom methods run
 * it on a fresh instance.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BroadCastMsg extends MessageNano {
    private static volatile BroadCastMsg[] _emptyArray;
    public int clientType;
    public int clientVersion;
    public UserInfo fromUser;
    public MsgContent msgContent;
    public long sourcePlatform;

    /**
     * Lazily creates and caches one zero-length array shared by all callers, using double-checked
     * locking on the library's lock.
     */
    public static BroadCastMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BroadCastMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadCastMsg() {
        clear();
    }

    public BroadCastMsg clear() {
        this.fromUser = null;
        this.msgContent = null;
        this.clientType = 0;
        this.clientVersion = 0;
        this.sourcePlatform = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.fromUser != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.fromUser);
        }
        if (this.msgContent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.msgContent);
        }
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.clientType);
        }
        if (this.clientVersion != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.clientVersion);
        }
        // computeSerializedSize must test the same conditions as writeTo, field for field, or the
        // length prefix an enclosing message writes for this one would not match its bytes.
        return this.sourcePlatform != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(5, this.sourcePlatform) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.fromUser != null) {
            output.writeMessage(1, this.fromUser);
        }
        if (this.msgContent != null) {
            output.writeMessage(2, this.msgContent);
        }
        if (this.clientType != 0) {
            output.writeUInt32(3, this.clientType);
        }
        if (this.clientVersion != 0) {
            output.writeUInt32(4, this.clientVersion);
        }
        if (this.sourcePlatform != 0) {
            output.writeUInt64(5, this.sourcePlatform);
        }
        super.writeTo(output);
    }

    public BroadCastMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags decode as field << 3 | wire type: 10 and 18 are fields 1 and 2,
                // length-delimited, and 24, 32 and 40 are fields 3 to 5 as varints.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    // Any other tag is skipped; parseUnknownField returns false
                                    // only on an end-group tag, which ends this message.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.sourcePlatform = input.readUInt64();
                                }
                            } else {
                                this.clientVersion = input.readUInt32();
                            }
                        } else {
                            this.clientType = input.readUInt32();
                        }
                    } else if (this.msgContent == null) {
                        this.msgContent = new MsgContent();
                        input.readMessage(this.msgContent);
                    } else {
                        input.readMessage(this.msgContent);
                    }
                } else if (this.fromUser == null) {
                    this.fromUser = new UserInfo();
                    input.readMessage(this.fromUser);
                } else {
                    input.readMessage(this.fromUser);
                }
            } else {
                // Tag 0 means the input, or the length limit set for a nested read, is exhausted.
                return this;
            }
        }
    }

    public static BroadCastMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BroadCastMsg(), data);
    }

    public static BroadCastMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BroadCastMsg().mergeFrom(input);
    }
}
