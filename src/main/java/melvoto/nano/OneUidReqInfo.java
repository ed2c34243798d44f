/*
 * Holds a message of a uint64 uid and two uint32 fields, clientType and isAnchor, and converts it
 * to and from the protobuf nano wire format. clear, called by the constructor, zeroes all three
 * fields, and zero fields are skipped on output. computeSerializedSize and writeTo share field
 * order and skip tests so their byte counts agree; mergeFrom reads tags until the input ends.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OneUidReqInfo extends MessageNano {
    /**
     * A zero-length array is built once on first call and shared. The second null check inside the
     * lock stops a second copy from being made.
     */
    private static volatile OneUidReqInfo[] _emptyArray;
    public int clientType;
    public int isAnchor;
    public long uid;

    public static OneUidReqInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OneUidReqInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static OneUidReqInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OneUidReqInfo(), data);
    }

    public static OneUidReqInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OneUidReqInfo().mergeFrom(input);
    }

    public OneUidReqInfo() {
        clear();
    }

    public OneUidReqInfo clear() {
        this.uid = 0;
        this.clientType = 0;
        this.isAnchor = 0;
        // -1 makes the next size query recompute instead of reusing an old figure.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.uid;
        // uid 1 costs a tag byte plus a one-byte varint, 2 bytes in all.
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, clientType);
        }
        int isAnchor = this.isAnchor;
        // The last field is folded into the return, under the same zero test that writeTo applies.
        return isAnchor != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(3, isAnchor) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            output.writeUInt32(2, clientType);
        }
        int isAnchor = this.isAnchor;
        if (isAnchor != 0) {
            output.writeUInt32(3, isAnchor);
        }
        super.writeTo(output);
    }

    @Override
    public OneUidReqInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are fields 1 to 3 as varints; a later value overwrites an earlier
            // one.
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 16) {
                this.clientType = input.readUInt32();
            } else if (tag == 24) {
                this.isAnchor = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Unknown fields are skipped; when the skip returns false, the message read so far
                // is returned.
                return this;
            }
        }
    }
}
