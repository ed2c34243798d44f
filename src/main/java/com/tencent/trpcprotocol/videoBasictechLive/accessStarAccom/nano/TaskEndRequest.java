/*
 * Describes a request with two 64-bit ids and six text fields and converts it to and from protobuf
 * bytes. The fields are numbered 1 to 8, and computeSerializedSize and writeTo handle them in that
 * order. Both leave out zero ids and empty strings, so the size and the written bytes agree.
 * Parsing starts from cleared defaults, and mergeFrom overwrites only the fields found in the
 * input.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaskEndRequest
    extends MessageNano {

    /**
     * Shared zero-length array, built once behind the library's lazy-init lock.
     */
    private static volatile TaskEndRequest[] _emptyArray;
    public long uid;
    public long roomid;
    public String taskId;
    public String programId;
    public String filmId;
    public String filmTitle;
    public String filmType;
    public String extdata;

    public TaskEndRequest() {
        clear();
    }

    public static TaskEndRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskEndRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TaskEndRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskEndRequest(), data);
    }

    public static TaskEndRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
        return new TaskEndRequest().mergeFrom(input);
    }

    /**
     * Strings are reset to empty rather than null, which the equals checks in the size and write
     * paths need.
     */
    public TaskEndRequest clear() {
        uid = 0L;
        roomid = 0L;
        taskId = "";
        programId = "";
        filmId = "";
        filmTitle = "";
        filmType = "";
        extdata = "";
        // -1 forces the next size query to recompute.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For uid 1000 the field costs one tag byte and two varint bytes; a zero uid costs
        // nothing.
        if (uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        }
        if (roomid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
        }
        if (!taskId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, taskId);
        }
        if (!programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, programId);
        }
        if (!filmId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, filmId);
        }
        if (!filmTitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, filmTitle);
        }
        if (!filmType.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, filmType);
        }
        if (!extdata.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, extdata);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
        // Fields are written in number order, but mergeFrom below dispatches on each tag and so
        // accepts them in any order.
        if (uid != 0L) {
            output.writeInt64(1, uid);
        }
        if (roomid != 0L) {
            output.writeInt64(2, roomid);
        }
        if (!taskId.equals("")) {
            output.writeString(3, taskId);
        }
        if (!programId.equals("")) {
            output.writeString(4, programId);
        }
        if (!filmId.equals("")) {
            output.writeString(5, filmId);
        }
        if (!filmTitle.equals("")) {
            output.writeString(6, filmTitle);
        }
        if (!filmType.equals("")) {
            output.writeString(7, filmType);
        }
        if (!extdata.equals("")) {
            output.writeString(8, extdata);
        }
        super.writeTo(output);
    }

    @Override
    public TaskEndRequest mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized tags are skipped so that messages carrying extra fields still
                    // parse; false from the skip signals an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    uid = input.readInt64();
                    break;
                }
                case 16: {
                    roomid = input.readInt64();
                    break;
                }
                // Tag 26 is field 3, length-delimited (3 << 3 | 2), and the same pattern gives
                // tags 34 through 66 for fields 4 to 8. taskId is field 3 here but field 7 in
                // TaskBeginRequest, so the two messages' bytes are not interchangeable.
                case 26: {
                    taskId = input.readString();
                    break;
                }
                case 34: {
                    programId = input.readString();
                    break;
                }
                case 42: {
                    filmId = input.readString();
                    break;
                }
                case 50: {
                    filmTitle = input.readString();
                    break;
                }
                case 58: {
                    filmType = input.readString();
                    break;
                }
                case 66: {
                    extdata = input.readString();
                    break;
                }
            }
        }
    }
}
