/*
 * Builds a control request naming a user, a room, a task id string and a template id, followed by
 * any number of MixInputParams entries. Each entry is written as a separate field-5 nested
 * message. clear sets the list to the shared empty array from MixInputParams, so sizing and
 * writing see a non-null list by default, while still tolerating null. computeSerializedSize and
 * writeTo skip null entries and zero or empty scalars in the same order. mergeFrom appends parsed
 * entries to the existing list rather than replacing it.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MixStreamControlRequest extends MessageNano {
    private static volatile MixStreamControlRequest[] _emptyArray;
    public MixInputParams[] mixParams;
    public long mixStreamTemplateid;
    public long roomid;
    public String taskId;
    public long uid;

    public static MixStreamControlRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MixStreamControlRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public MixStreamControlRequest() {
        clear();
    }

    public MixStreamControlRequest clear() {
        this.uid = 0;
        this.roomid = 0;
        this.taskId = "";
        this.mixStreamTemplateid = 0;
        this.mixParams = MixInputParams.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        }
        long roomid = this.roomid;
        if (roomid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
        }
        if (!this.taskId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.taskId);
        }
        long mixStreamTemplateid = this.mixStreamTemplateid;
        if (mixStreamTemplateid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, mixStreamTemplateid);
        }
        MixInputParams[] mixParams = this.mixParams;
        // A null or empty list adds nothing. Otherwise each non-null entry adds its own tag,
        // length prefix and body, and null slots are passed over.
        if (mixParams == null || mixParams.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            MixInputParams[] currentParams = this.mixParams;
            if (i >= currentParams.length) {
                return size;
            }
            MixInputParams params = currentParams[i];
            if (params != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, params);
            }
            i++;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeInt64(1, uid);
        }
        long roomid = this.roomid;
        if (roomid != 0) {
            output.writeInt64(2, roomid);
        }
        if (!this.taskId.equals("")) {
            output.writeString(3, this.taskId);
        }
        long mixStreamTemplateid = this.mixStreamTemplateid;
        if (mixStreamTemplateid != 0) {
            output.writeInt64(4, mixStreamTemplateid);
        }
        MixInputParams[] mixParams = this.mixParams;
        if (mixParams != null && mixParams.length > 0) {
            int i = 0;
            while (true) {
                MixInputParams[] currentParams = this.mixParams;
                if (i >= currentParams.length) {
                    break;
                }
                MixInputParams params = currentParams[i];
                // Null entries are dropped, so a list of three with one null slot writes two
                // field-5 messages and parses back with length two.
                if (params != null) {
                    output.writeMessage(5, params);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public MixStreamControlRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16 and 32 are varint fields 1, 2 and 4. 26 is field 3 as a length-delimited
            // string, and 42 is field 5 as a length-delimited message.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 42) {
                                // A false result from the skipper ends parsing with what has been
                                // merged so far.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Counts how many consecutive field-5 tags start here, including
                                // the one already read, then rewinds the input so the loop below
                                // can read them.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                                MixInputParams[] mixParams = this.mixParams;
                                int i = mixParams == null ? 0 : mixParams.length;
                                // Grows the list by the run length and copies the old entries
                                // first. For example, two existing entries and a run of three give
                                // an array of five, with slots 2 to 4 left to fill.
                                MixInputParams[] newArray = new MixInputParams[(i + arrayLength)];
                                if (i != 0) {
                                    System.arraycopy(mixParams, 0, newArray, 0, i);
                                }
                                // Every slot but the last reads its message and then consumes the
                                // next field-5 tag. The last slot stops after its message, so the
                                // outer loop reads the following tag itself. In the example, slots
                                // 2 and 3 read a tag afterwards and slot 4 does not.
                                while (i < newArray.length - 1) {
                                    newArray[i] = new MixInputParams();
                                    input.readMessage(newArray[i]);
                                    input.readTag();
                                    i++;
                                }
                                newArray[i] = new MixInputParams();
                                input.readMessage(newArray[i]);
                                // The array is swapped in only after every entry parses, so an
                                // exception partway through leaves the earlier list in place.
                                this.mixParams = newArray;
                            }
                        } else {
                            this.mixStreamTemplateid = input.readInt64();
                        }
                    } else {
                        this.taskId = input.readString();
                    }
                } else {
                    this.roomid = input.readInt64();
                }
            } else {
                this.uid = input.readInt64();
            }
        }
    }

    public static MixStreamControlRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MixStreamControlRequest(), data);
    }

    public static MixStreamControlRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MixStreamControlRequest().mergeFrom(input);
    }
}
