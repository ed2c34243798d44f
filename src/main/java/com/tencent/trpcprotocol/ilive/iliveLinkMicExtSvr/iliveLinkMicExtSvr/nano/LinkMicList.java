/*
 * Holds a list update: a string id, three repeated LinkMicUser lists (addList, currentList,
 * delList), a uint64 ts and an optional LinkMicLocationInfo. After clear the three lists are the
 * shared empty array, not null. mergeFrom appends to the lists and merges into locations, so
 * merging two inputs gathers the users of both. computeSerializedSize and writeTo walk the same
 * fields in the same order and must be changed together.
 */
package com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they read; the tree gives neither their numbers
 * nor their exact types.
 */
public final class LinkMicList extends MessageNano {
    private static volatile LinkMicList[] _emptyArray;
    public String linkMicId;
    public LinkMicUser[] addList;
    public LinkMicUser[] currentList;
    public LinkMicUser[] delList;
    public long ts;
    /**
     * Stays null until it is assigned or parsed; a null value is omitted on write.
     */
    public LinkMicLocationInfo locations;

    public static LinkMicList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicList[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkMicList() {
        clear();
    }

    public LinkMicList clear() {
        this.linkMicId = "";
        // The lists start as the shared empty array, so a fresh message writes no users and
        // mergeFrom skips its copy step.
        this.addList = LinkMicUser.emptyArray();
        this.currentList = LinkMicUser.emptyArray();
        this.delList = LinkMicUser.emptyArray();
        this.ts = 0L;
        this.locations = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An id equal to its cleared default is left off the wire, and a reader then keeps that
        // same default.
        if (!this.linkMicId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.linkMicId);
        }
        // Null elements are skipped in both sizing and writing. Each list's own field number (2, 3
        // or 4) keeps the three lists apart on the wire.
        if (this.addList != null) {
            for (LinkMicUser element : this.addList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.currentList != null) {
            for (LinkMicUser element : this.currentList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.delList != null) {
            for (LinkMicUser element : this.delList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        // ts is sent as a uint64, so a negative long goes out as its unsigned 64-bit value, taking
        // a 10-byte varint.
        if (this.ts != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.ts);
        }
        if (this.locations != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.locations);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.linkMicId.equals("")) {
            output.writeString(1, this.linkMicId);
        }
        if (this.addList != null) {
            for (LinkMicUser element : this.addList) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.currentList != null) {
            for (LinkMicUser element : this.currentList) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.delList != null) {
            for (LinkMicUser element : this.delList) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.ts != 0L) {
            output.writeUInt64(5, this.ts);
        }
        if (this.locations != null) {
            output.writeMessage(6, this.locations);
        }
        super.writeTo(output);
    }

    @Override
    public LinkMicList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.linkMicId = input.readString();
            } else if (tag == 18) {
                // The first tag-18 tag has already been read. getRepeatedFieldArrayLength counts
                // it together with the tag-18 entries that directly follow, then rewinds, so
                // arrayLength is at least 1. Example: addList holds 2 users and 3 entries follow
                // in a row, giving a new array of 5 with the old 2 copied to the front.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.addList == null ? 0 : this.addList.length;
                LinkMicUser[] newArray = new LinkMicUser[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.addList, 0, newArray, 0, i);
                }
                // Every element but the last reads its message and then the next tag, which is
                // known to be 18 again. The last is read without consuming a tag, so the outer
                // readTag sees whatever follows. In the example, indices 2 and 3 are read in the
                // loop and index 4 after it.
                while (i < newArray.length - 1) {
                    newArray[i] = new LinkMicUser();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new LinkMicUser();
                input.readMessage(newArray[i]);
                this.addList = newArray;
            } else if (tag == 26) {
                // Same append scheme as addList, applied to field 3.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = this.currentList == null ? 0 : this.currentList.length;
                LinkMicUser[] newArray = new LinkMicUser[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.currentList, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new LinkMicUser();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new LinkMicUser();
                input.readMessage(newArray[i]);
                this.currentList = newArray;
            } else if (tag == 34) {
                // Same append scheme for field 4. Runs for the three lists may interleave, and
                // each run appends to its own array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int i = this.delList == null ? 0 : this.delList.length;
                LinkMicUser[] newArray = new LinkMicUser[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.delList, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new LinkMicUser();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new LinkMicUser();
                input.readMessage(newArray[i]);
                this.delList = newArray;
            } else if (tag == 40) {
                // A varint for field 5. A later occurrence overwrites an earlier one.
                this.ts = input.readUInt64();
            } else if (tag == 50) {
                // Repeated occurrences of field 6 merge into one LinkMicLocationInfo rather than
                // replacing it.
                if (this.locations == null) {
                    this.locations = new LinkMicLocationInfo();
                }
                input.readMessage(this.locations);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Bytes that fail to parse raise InvalidProtocolBufferNanoException.
     */
    public static LinkMicList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (LinkMicList) MessageNano.mergeFrom(new LinkMicList(), data);
    }

    public static LinkMicList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicList().mergeFrom(input);
    }
}
