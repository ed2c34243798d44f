/*
 * Encodes and decodes a request made of an optional nested Common message (field 1) and a repeated
 * list of TdData messages (field 2), using the nano protobuf runtime. On output, Common comes
 * first, then each non-null list element as its own length-delimited field 2 entry; null elements
 * and an empty or null list write nothing. On input, a run of consecutive field 2 entries is
 * appended to the existing list in one array resize. Parsing into a non-empty instance therefore
 * adds to the list rather than replacing it.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DataEventReq extends MessageNano {
    private static volatile DataEventReq[] _emptyArray;
    public Common common;
    public TdData[] eventList;

    public static DataEventReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DataEventReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DataEventReq() {
        clear();
    }

    public DataEventReq clear() {
        this.common = null;
        // Starts from the shared empty TdData array instead of null, so a fresh message holds no
        // events without a new allocation.
        this.eventList = TdData.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Common commonMessage = this.common;
        if (commonMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, commonMessage);
        }
        TdData[] events = this.eventList;
        // A null or empty list adds no bytes; otherwise each non-null element costs its own tag,
        // length prefix and body.
        if (events == null || events.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            TdData[] currentEvents = this.eventList;
            if (i >= currentEvents.length) {
                return size;
            }
            TdData element = currentEvents[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
            i++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Common commonMessage = this.common;
        if (commonMessage != null) {
            output.writeMessage(1, commonMessage);
        }
        TdData[] events = this.eventList;
        if (events != null && events.length > 0) {
            int i = 0;
            while (true) {
                TdData[] currentEvents = this.eventList;
                if (i >= currentEvents.length) {
                    break;
                }
                TdData element = currentEvents[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public DataEventReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.common == null) {
                    this.common = new Common();
                }
                input.readMessage(this.common);
            } else if (tag == 18) {
                // The library counts how many field 2 entries follow back to back, starting with
                // the one just tagged, and leaves the read position unchanged so they can be read
                // below.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                TdData[] existing = this.eventList;
                int i = 0;
                if (existing != null) {
                    i = existing.length;
                }
                // Example: 2 events already held and a run of 3 entries give a 5-slot array; the
                // first 2 are copied over and slots 2 to 4 are parsed.
                int newArrayLength = i + arrayLength;
                TdData[] newArray = new TdData[newArrayLength];
                if (i != 0) {
                    System.arraycopy(this.eventList, 0, newArray, 0, i);
                }
                while (i < newArrayLength - 1) {
                    newArray[i] = new TdData();
                    input.readMessage(newArray[i]);
                    // Consumes the tag of the next entry in the run. The last entry is read after
                    // the loop without this, so the outer loop's readTag sees the tag that follows
                    // the run.
                    input.readTag();
                    i++;
                }
                newArray[i] = new TdData();
                input.readMessage(newArray[i]);
                this.eventList = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DataEventReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DataEventReq(), data);
    }

    public static DataEventReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DataEventReq().mergeFrom(input);
    }
}
