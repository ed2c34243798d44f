/*
 * Bundles a user id, a room id and an optional nested PushUrlParams into one protocol buffer
 * message, as fields 1, 2 and 3. The two ids are written only when non-zero, and params only when
 * non-null, so null rather than an empty object marks the nested message as absent. While parsing,
 * a field-3 record is merged into the existing params object, which is created first if needed.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PushStoreCtx extends MessageNano {
    private static volatile PushStoreCtx[] _emptyArray;
    public PushUrlParams params;
    public long roomid;
    public long uid;

    public PushStoreCtx() {
        clear();
    }

    public static PushStoreCtx[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushStoreCtx[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        long roomid = this.roomid;
        if (roomid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, roomid);
        }
        PushUrlParams pushUrlParams = this.params;
        // A non-null params is counted as tag, length varint and body even when all its own fields
        // are defaults, in which case the body is zero bytes.
        return pushUrlParams != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, pushUrlParams) : computeSerializedSize;
    }

    public PushStoreCtx clear() {
        this.uid = 0;
        this.roomid = 0;
        // Resetting to null drops the nested message rather than clearing it in place, so any
        // other holder of the old PushUrlParams keeps its values.
        this.params = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        long roomid = this.roomid;
        if (roomid != 0) {
            output.writeUInt64(2, roomid);
        }
        PushUrlParams pushUrlParams = this.params;
        if (pushUrlParams != null) {
            output.writeMessage(3, pushUrlParams);
        }
        super.writeTo(output);
    }

    public static PushStoreCtx parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushStoreCtx(), data);
    }

    public static PushStoreCtx parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushStoreCtx().mergeFrom(input);
    }

    @Override
    public PushStoreCtx mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.uid = input.readUInt64();
            } else if (readTag == 16) {
                this.roomid = input.readUInt64();
            } else if (readTag == 26) {
                // Reusing an existing params means repeated field-3 records merge: later records
                // overwrite only the nested fields they carry, and the rest remain from earlier
                // records.
                if (this.params == null) {
                    this.params = new PushUrlParams();
                }
                input.readMessage(this.params);
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }
}
