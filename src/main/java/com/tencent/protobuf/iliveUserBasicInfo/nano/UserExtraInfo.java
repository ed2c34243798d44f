/*
 * Describes a user record with the nano protobuf runtime: an unsigned 64-bit uin (field 1), a
 * repeated list of MedalInfo sub-messages (field 2), and six unsigned 32-bit values for level,
 * points, version and activity medal count (fields 3 to 8). clear() sets every scalar to 0 and the
 * list to MedalInfo.emptyArray(). computeSerializedSize and writeTo walk the fields in the same
 * order with the same skip rules, leaving out zero scalars and null list slots, so the size
 * matches the bytes written. mergeFrom overwrites the scalars it finds and appends incoming medals
 * to the existing list.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserExtraInfo extends MessageNano {
    private static volatile UserExtraInfo[] _emptyArray;
    /**
     * Repeated field 2. It may hold null slots, which are skipped when sizing and writing, and may
     * itself be null, which both passes tolerate.
     */
    public MedalInfo[] medalInfoList;
    public long uin;
    public int uint32ActivityMedalCount;
    public int uint32Level;
    public int uint32NextPoint;
    public int uint32Point;
    public int uint32PrePoint;
    public int version;

    public UserExtraInfo() {
        clear();
    }

    public static UserExtraInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExtraInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExtraInfo(), data);
    }

    public UserExtraInfo clear() {
        this.uin = 0;
        // Reset to MedalInfo.emptyArray() rather than null. mergeFrom would still cope with null
        // by treating it as length 0.
        this.medalInfoList = MedalInfo.emptyArray();
        this.uint32Level = 0;
        this.uint32Point = 0;
        this.uint32NextPoint = 0;
        this.uint32PrePoint = 0;
        this.version = 0;
        this.uint32ActivityMedalCount = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uin = this.uin;
        if (uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
        }
        MedalInfo[] medalInfos = this.medalInfoList;
        // Each non-null element is sized as a tag, plus a length prefix, plus its own serialized
        // size. An array holding only nulls adds nothing.
        if (medalInfos != null && medalInfos.length > 0) {
            int i = 0;
            while (true) {
                // The field is re-read on each pass, so the loop bound follows this.medalInfoList
                // itself.
                MedalInfo[] currentInfos = this.medalInfoList;
                if (i >= currentInfos.length) {
                    break;
                }
                MedalInfo element = currentInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i++;
            }
        }
        int level = this.uint32Level;
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, level);
        }
        int point = this.uint32Point;
        if (point != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, point);
        }
        int nextPoint = this.uint32NextPoint;
        if (nextPoint != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, nextPoint);
        }
        int prePoint = this.uint32PrePoint;
        if (prePoint != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, prePoint);
        }
        int version = this.version;
        if (version != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, version);
        }
        int activityMedalCount = this.uint32ActivityMedalCount;
        if (activityMedalCount != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(8, activityMedalCount);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uin = this.uin;
        if (uin != 0) {
            output.writeUInt64(1, uin);
        }
        MedalInfo[] medalInfos = this.medalInfoList;
        if (medalInfos != null && medalInfos.length > 0) {
            int i = 0;
            while (true) {
                MedalInfo[] currentInfos = this.medalInfoList;
                if (i >= currentInfos.length) {
                    break;
                }
                MedalInfo element = currentInfos[i];
                if (element != null) {
                    // Writes the tag, then the element's length, then its bytes. Elements appear
                    // in array order, one field-2 record each.
                    output.writeMessage(2, element);
                }
                i++;
            }
        }
        int level = this.uint32Level;
        if (level != 0) {
            output.writeUInt32(3, level);
        }
        int point = this.uint32Point;
        if (point != 0) {
            output.writeUInt32(4, point);
        }
        int nextPoint = this.uint32NextPoint;
        if (nextPoint != 0) {
            output.writeUInt32(5, nextPoint);
        }
        int prePoint = this.uint32PrePoint;
        if (prePoint != 0) {
            output.writeUInt32(6, prePoint);
        }
        int version = this.version;
        if (version != 0) {
            output.writeUInt32(7, version);
        }
        int activityMedalCount = this.uint32ActivityMedalCount;
        if (activityMedalCount != 0) {
            output.writeUInt32(8, activityMedalCount);
        }
        super.writeTo(output);
    }

    public static UserExtraInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExtraInfo().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2). The other tags, 8 to
            // 64 in steps of 8, are fields 1 and 3 to 8 as varints.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (tag != 56) {
                                        if (tag != 64) {
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // A later occurrence of any scalar tag overwrites the
                                            // earlier value.
                                            this.uint32ActivityMedalCount = input.readUInt32();
                                        }
                                    } else {
                                        this.version = input.readUInt32();
                                    }
                                } else {
                                    this.uint32PrePoint = input.readUInt32();
                                }
                            } else {
                                this.uint32NextPoint = input.readUInt32();
                            }
                        } else {
                            this.uint32Point = input.readUInt32();
                        }
                    } else {
                        this.uint32Level = input.readUInt32();
                    }
                } else {
                    // Counts how many field-2 records follow back to back, starting with the one
                    // just tagged, without consuming them, so the array is grown only once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    MedalInfo[] medalInfos = this.medalInfoList;
                    // Appends to the existing list. With 2 existing medals and 3 incoming, i
                    // starts at 2 and newArray has length 5.
                    int i = medalInfos == null ? 0 : medalInfos.length;
                    MedalInfo[] newArray = new MedalInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(medalInfos, 0, newArray, 0, i);
                    }
                    // Fills every new slot but the last, reading the next tag after each so the
                    // stream sits at the following record. In the example, slots 2 and 3 are
                    // filled here.
                    while (i < newArray.length - 1) {
                        newArray[i] = new MedalInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last slot is read without a following readTag, because the outer loop
                    // reads the next tag itself; this is slot 4 in the example.
                    newArray[i] = new MedalInfo();
                    input.readMessage(newArray[i]);
                    // The list is replaced only after every record has been read. If readMessage
                    // throws, medalInfoList still holds the old array.
                    this.medalInfoList = newArray;
                }
            } else {
                this.uin = input.readUInt64();
            }
        }
    }
}
