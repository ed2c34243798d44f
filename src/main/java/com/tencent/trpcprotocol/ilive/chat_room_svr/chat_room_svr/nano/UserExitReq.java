/*
 * Holds a user-exit request made of a user id, a room id and a chat id, and converts it to and
 * from the protocol buffer wire format. The constructor runs clear(), so a new instance starts
 * with every field at its default. writeTo and computeSerializedSize use the same skip-if-default
 * tests, so the computed size always matches the bytes written. mergeFrom reads tags until the
 * input ends and overwrites only the fields it finds. Both parseFrom methods merge into a freshly
 * cleared instance.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserExitReq extends MessageNano {
    /**
     * Shared zero-length array. emptyArray creates it on its first call, and the volatile field
     * publishes it to other threads.
     */
    private static volatile UserExitReq[] _emptyArray;
    public String chatId;
    public long roomId;
    public long uid;

    public static UserExitReq[] emptyArray() {
        UserExitReq[] arr = _emptyArray;
        if (arr == null) {
            // Double-checked locking: the second read inside the lock stops two racing threads
            // from each creating and storing their own array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                arr = _emptyArray;
                if (arr == null) {
                    UserExitReq[] _arr = new UserExitReq[0];
                    arr = _arr;
                    _emptyArray = _arr;
                }
            }
        }
        return arr;
    }

    public UserExitReq() {
        clear();
    }

    public UserExitReq clear() {
        this.uid = 0;
        this.roomId = 0;
        this.chatId = "";
        // -1 marks the cached serialized size as stale, so the next size query recomputes it from
        // the current fields.
        this.cachedSize = -1;
        return this;
    }

    /**
     * A field still at its default (0 or empty string) is left off the wire, and a reader then
     * sees the default anyway. chatId must be non-null, since equals is called on it.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            // Written as unsigned, so a negative long keeps its bit pattern and takes the full ten
            // varint bytes.
            output.writeUInt64(1, uid);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt64(2, roomId);
        }
        if (!this.chatId.equals("")) {
            output.writeString(3, this.chatId);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, roomId);
        }
        return !this.chatId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.chatId) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is (field << 3) | wireType: 8 is field 1 as a varint, 16 is field 2 as a
            // varint, 26 is field 3 length-delimited, and 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 16) {
                this.roomId = input.readUInt64();
            } else if (tag == 26) {
                this.chatId = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Any other tag is skipped; a false result from the skip ends the read and keeps
                // what was merged so far.
                return this;
            }
        }
    }

    public static UserExitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExitReq(), data);
    }

    public static UserExitReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExitReq().mergeFrom(input);
    }
}
