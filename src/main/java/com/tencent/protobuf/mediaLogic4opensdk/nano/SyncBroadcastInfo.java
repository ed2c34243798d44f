/*
 * Holds one sync-broadcast record as a protobuf-nano message and converts it to and from the wire
 * format. clear() sets every field to its proto3 default. writeTo and computeSerializedSize both
 * skip a field exactly when it still holds that default, so the two must stay in step, or the
 * length written ahead of a nested message will not match its bytes. mergeFrom reads tags until
 * the input ends, filling fields by tag and creating the nested ChangeAnchorStatusReq only when
 * its tag appears; both parseFrom helpers run it on a fresh instance.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class SyncBroadcastInfo extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray(); volatile, so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile SyncBroadcastInfo[] _emptyArray;
    public ChangeAnchorStatusReq info;
    public byte[] passInfo;
    public int startTime;
    public int syncNext;
    public int type;
    public long uin;

    /**
     * Double-checked locking on the library's shared lazy-init lock: the unlocked check avoids
     * locking once the array exists, and the locked check stops two threads from both creating it.
     */
    public static SyncBroadcastInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncBroadcastInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SyncBroadcastInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SyncBroadcastInfo(), data);
    }

    public SyncBroadcastInfo() {
        clear();
    }

    public SyncBroadcastInfo clear() {
        this.type = 0;
        this.info = null;
        this.uin = 0;
        this.startTime = 0;
        this.syncNext = 0;
        this.passInfo = WireFormatNano.EMPTY_BYTES;
        // -1 marks the size as unknown, so the next size query recomputes it instead of reusing a
        // stale value.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeUInt32(1, this.type);
        }
        if (this.info != null) {
            output.writeMessage(2, this.info);
        }
        if (this.uin != 0) {
            output.writeUInt64(3, this.uin);
        }
        if (this.startTime != 0) {
            output.writeUInt32(4, this.startTime);
        }
        if (this.syncNext != 0) {
            output.writeInt32(5, this.syncNext);
        }
        // Arrays.equals compares contents, so any zero-length array is left out, not only the
        // shared EMPTY_BYTES instance.
        if (!Arrays.equals(this.passInfo, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, this.passInfo);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
        }
        if (this.info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
        }
        if (this.uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.uin);
        }
        if (this.startTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.startTime);
        }
        if (this.syncNext != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.syncNext);
        }
        // Same test as in writeTo, so field 6 adds to the size exactly when it is written.
        if (Arrays.equals(this.passInfo, WireFormatNano.EMPTY_BYTES)) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeBytesSize(6, this.passInfo);
    }

    public SyncBroadcastInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits, plus the wire type, and 0 means
            // the input has ended. For example, 50 = 6 << 3 | 2 is field 6 as length-delimited
            // bytes, and 40 = 5 << 3 | 0 is field 5 as a varint.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 50) {
                                    // Unknown tags are skipped, so input with extra fields still
                                    // parses; a false return ends parsing here.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.passInfo = input.readBytes();
                                }
                            } else {
                                this.syncNext = input.readInt32();
                            }
                        } else {
                            // Read as unsigned 32-bit but held in an int, so values above 2^31 - 1
                            // show up as negative.
                            this.startTime = input.readUInt32();
                        }
                    } else {
                        this.uin = input.readUInt64();
                    }
                } else {
                    // A second field 2 merges into the existing nested message rather than
                    // replacing it, while scalar fields keep the last value read.
                    if (this.info == null) {
                        this.info = new ChangeAnchorStatusReq();
                    }
                    input.readMessage(this.info);
                }
            } else {
                this.type = input.readUInt32();
            }
        }
    }

    public static SyncBroadcastInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SyncBroadcastInfo().mergeFrom(input);
    }
}
