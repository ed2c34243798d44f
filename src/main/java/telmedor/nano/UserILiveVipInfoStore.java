/*
 * Wraps a list of UserILiveVipInfo records plus one uint64 value as a nano message. Each non-null
 * record is written as its own length-delimited field 1 entry, with null entries skipped by both
 * computeSerializedSize and writeTo, and mergeFrom appends parsed records to the existing array.
 * Nested records are sized, written and read through UserILiveVipInfo's own methods.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserILiveVipInfoStore extends MessageNano {
    private static volatile UserILiveVipInfoStore[] _emptyArray;
    public long uint64WeekZeroTime;
    public UserILiveVipInfo[] userVipInfos;

    public UserILiveVipInfoStore() {
        this.clear();
    }

    public static UserILiveVipInfoStore[] emptyArray() {
        if (UserILiveVipInfoStore._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (UserILiveVipInfoStore._emptyArray == null)
                {
                    UserILiveVipInfoStore._emptyArray = new UserILiveVipInfoStore[0];
                }
            }
        }

        return UserILiveVipInfoStore._emptyArray;
    }

    public static UserILiveVipInfoStore parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        UserILiveVipInfoStore message = new UserILiveVipInfoStore();
        return MessageNano.mergeFrom(message, data);
    }

    public UserILiveVipInfoStore clear() {
        // The list resets to UserILiveVipInfo's shared empty array, so an empty store allocates no
        // array of its own.
        this.userVipInfos = UserILiveVipInfo.emptyArray();
        this.uint64WeekZeroTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int i;
        int size = super.computeSerializedSize();
        if(this.userVipInfos != null && this.userVipInfos.length > 0) {
            i = 0;
            while(i < this.userVipInfos.length) {
                UserILiveVipInfo info = this.userVipInfos[i];
                if(info != null) {
                    // computeMessageSize counts the tag, the length prefix and the record's own
                    // serialized size, so each record's computeSerializedSize runs here.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }

                ++i;
            }
        }

        if(this.uint64WeekZeroTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uint64WeekZeroTime);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i;
        if(this.userVipInfos != null && this.userVipInfos.length > 0) {
            i = 0;
            while(i < this.userVipInfos.length) {
                UserILiveVipInfo info = this.userVipInfos[i];
                if(info != null) {
                    // writeMessage writes the length prefix, then the record's bytes; the null
                    // test matches the one in computeSerializedSize so the totals agree.
                    output.writeMessage(1, info);
                }

                ++i;
            }
        }

        if(this.uint64WeekZeroTime != 0) {
            output.writeUInt64(2, this.uint64WeekZeroTime);
        }

        super.writeTo(output);
    }

    public static UserILiveVipInfoStore parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserILiveVipInfoStore().mergeFrom(input);
    }

    @Override
    public UserILiveVipInfoStore mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while(true) {
            tag = input.readTag();
            if(tag == 0) {
                break;
            }

            // Tag 10 is field 1, length-delimited; consecutive entries are counted up front so the
            // array is reallocated once per run.
            if(tag == 10) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int index;
                if(this.userVipInfos == null) {
                    index = 0;
                }
                else {
                    index = this.userVipInfos.length;
                }

                arrayLength += index;
                UserILiveVipInfo[] newArray = new UserILiveVipInfo[arrayLength];
                if(index != 0) {
                    System.arraycopy(this.userVipInfos, 0, newArray, 0, index);
                }

                // With 1 record held and a run of 3, the array grows to 4; slots 1 and 2 are read
                // with the trailing tag consumed, and slot 3 is read last so the next different
                // tag reaches the loop head.
                while(index < newArray.length - 1) {
                    newArray[index] = new UserILiveVipInfo();
                    // readMessage reads the length prefix, limits input to it and lets the new
                    // record's mergeFrom fill it.
                    input.readMessage(newArray[index]);
                    input.readTag();
                    ++index;
                }

                newArray[index] = new UserILiveVipInfo();
                input.readMessage(newArray[index]);
                this.userVipInfos = newArray;
                continue;
            }

            if(tag == 16) {
                this.uint64WeekZeroTime = input.readUInt64();
                continue;
            }

            // Unknown tags are skipped; a false return, as on an end-group tag, stops parsing.
            if(WireFormatNano.parseUnknownField(input, tag)) {
                continue;
            }

            break;
        }

        return this;
    }
}
