/*
 * Holds a room-info reply made of a numeric result code and an optional nested RoomTlvInfo
 * message, and converts it to and from protobuf nano wire bytes. clear resets both fields to their
 * proto defaults. computeSerializedSize and writeTo skip those defaults under matching tests, so
 * the counted size agrees with the bytes written. mergeFrom reads tags until the input ends and
 * folds each known field into the current object.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRoomInfoClientRsp extends MessageNano {

    private static volatile GetRoomInfoClientRsp[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on the first call with double-checked locking
     * on the library's lock; the volatile field makes the finished array visible to other threads.
     */
    public static GetRoomInfoClientRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetRoomInfoClientRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>uint32 result = 1;</code>
     */
    public int result;
    /**
     * <pre>
     *房间信息
     * </pre>
     *
     * <code>RoomTlvInfo infos = 2;</code>
     */
    public RoomTlvInfo infos;

    public GetRoomInfoClientRsp() {
        clear();
    }

    public GetRoomInfoClientRsp clear() {
        result = 0;
        infos = null;
        // Setting cachedSize to -1 marks the size as not yet computed, so a stale size is not
        // reused after the fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero result is the proto default and is left off the wire; writeTo uses the same test.
        if (result != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
        }
        if (infos != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, infos);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (result != 0) {
            output.writeUInt32(1, result);
        }
        if (infos != null) {
            output.writeMessage(2, infos);
        }
        super.writeTo(output);
    }

    @Override
    public GetRoomInfoClientRsp mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags pack field number and wire type as number*8+type: 8 is field 1 as a varint, 18
            // is field 2 as length-delimited, and 0 means the input is exhausted.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    result = input.readUInt32();
                    break;
                }
                case 18: {
                    // An existing infos object is reused, so a second occurrence of field 2 merges
                    // into it instead of replacing it.
                    if (infos == null) {
                        infos = new RoomTlvInfo();
                    }
                    input.readMessage(infos);
                    break;
                }
                default: {
                    // Unknown fields are skipped; a false return, as for an end-group tag, stops
                    // parsing and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static GetRoomInfoClientRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRoomInfoClientRsp(), data);
    }

    public static GetRoomInfoClientRsp parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new GetRoomInfoClientRsp().mergeFrom(input);
    }
}
