/*
 * Converts one record of sixteen numbered fields to and from the protocol buffer wire format as a
 * nano message. computeSerializedSize and writeTo skip every field still at its default (zero,
 * false, empty string or empty medal array) under identical tests, so a size computed for nesting
 * matches the bytes written. parseFrom builds a cleared instance and hands it to mergeFrom, which
 * overwrites scalar fields and appends medal ids to any already held.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserILiveVipInfo extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so that a reference set under
     * the lock is seen fully by other threads.
     */
    private static volatile UserILiveVipInfo[] _emptyArray;
    public int clientType;
    public int conNum;
    public int[] medalIdList;
    public long explicitUid;
    public String headUrl;
    public boolean isFollow;
    public int isHide;
    public int isNewRank;
    public long lastOnlineTime;
    public String logoFullUrl;
    public String qtName;
    public int rank;
    public long roomId;
    public int userGender;
    public int userLogTimeStamp;
    public long userUin;

    public UserILiveVipInfo() {
        // Starting from clear gives every string field a non-null empty value, which the equals
        // checks in computeSerializedSize and writeTo call into.
        this.clear();
    }

    public static UserILiveVipInfo[] emptyArray() {
        // Double-checked lazy creation: the unlocked test skips the lock once the array exists,
        // and the second test under the shared lock stops two threads from each creating one.
        if (UserILiveVipInfo._emptyArray == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (UserILiveVipInfo._emptyArray == null)
                {
                    UserILiveVipInfo._emptyArray = new UserILiveVipInfo[0];
                }
            }
        }

        return UserILiveVipInfo._emptyArray;
    }

    public static UserILiveVipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        UserILiveVipInfo message = new UserILiveVipInfo();
        // MessageNano.mergeFrom reads the whole byte array into the fresh message and throws
        // InvalidProtocolBufferNanoException on malformed input.
        return MessageNano.mergeFrom(message, data);
    }

    public UserILiveVipInfo clear() {
        this.userUin = 0;
        this.conNum = 0;
        this.lastOnlineTime = 0;
        this.qtName = "";
        this.headUrl = "";
        this.userGender = 0;
        this.userLogTimeStamp = 0;
        this.clientType = 0;
        this.logoFullUrl = "";
        this.rank = 0;
        this.roomId = 0;
        this.explicitUid = 0;
        // The medal list starts as the library's shared empty int array rather than null, so the
        // length checks below see zero entries.
        this.medalIdList = WireFormatNano.EMPTY_INT_ARRAY;
        this.isFollow = false;
        this.isNewRank = 0;
        this.isHide = 0;
        // A cachedSize of -1 tells MessageNano that any earlier computed size is stale after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int i;
        int medalSize;
        // Each field adds its tag plus encoded value only when non-default, mirroring the tests in
        // writeTo; if the two drift apart, the length prefix written for this message when it is
        // nested will not match its bytes.
        int size = super.computeSerializedSize();
        if(this.userUin != 0) {
            // uint64 fields are sized as varints, so small values cost few bytes: a userUin of 300
            // takes one tag byte and two value bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.userUin);
        }

        if(this.conNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.conNum);
        }

        if(!this.qtName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.qtName);
        }

        if(!this.headUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.headUrl);
        }

        if(this.userGender != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.userGender);
        }

        if(this.userLogTimeStamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.userLogTimeStamp);
        }

        if(this.lastOnlineTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, this.lastOnlineTime);
        }

        if(this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, this.clientType);
        }

        if(!this.logoFullUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.logoFullUrl);
        }

        if(this.rank != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, this.rank);
        }

        if(this.roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(11, this.roomId);
        }

        if(this.explicitUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(12, this.explicitUid);
        }

        // Medal ids go out unpacked, one tagged varint per element; for ids {5, 200} the values
        // take 1 and 2 bytes plus a one-byte tag each, adding 5 bytes.
        if(this.medalIdList != null && this.medalIdList.length > 0) {
            i = 0;
            medalSize = 0;
            // Sums only the varint bytes of each medal id; the tags are added afterwards in one
            // step.
            while(i < this.medalIdList.length) {
                medalSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.medalIdList[i]);
                ++i;
            }

            // one tag byte per element of field 13
            size = size + medalSize + this.medalIdList.length * 1;
        }

        if(this.isFollow) {
            size += CodedOutputByteBufferNano.computeBoolSize(14, this.isFollow);
        }

        if(this.isNewRank != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(15, this.isNewRank);
        }

        // isHide is field 16, whose tag (16 << 3 = 128) no longer fits in one varint byte;
        // computeUInt32Size accounts for the two-byte tag.
        if(this.isHide != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(16, this.isHide);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i;
        // Fields are written in ascending field number, each under the same non-default test used
        // in computeSerializedSize.
        if(this.userUin != 0) {
            output.writeUInt64(1, this.userUin);
        }

        if(this.conNum != 0) {
            output.writeUInt32(2, this.conNum);
        }

        if(!this.qtName.equals("")) {
            output.writeString(3, this.qtName);
        }

        if(!this.headUrl.equals("")) {
            output.writeString(4, this.headUrl);
        }

        if(this.userGender != 0) {
            output.writeUInt32(5, this.userGender);
        }

        if(this.userLogTimeStamp != 0) {
            output.writeUInt32(6, this.userLogTimeStamp);
        }

        if(this.lastOnlineTime != 0) {
            output.writeUInt64(7, this.lastOnlineTime);
        }

        if(this.clientType != 0) {
            output.writeUInt32(8, this.clientType);
        }

        if(!this.logoFullUrl.equals("")) {
            output.writeString(9, this.logoFullUrl);
        }

        if(this.rank != 0) {
            output.writeUInt32(10, this.rank);
        }

        if(this.roomId != 0) {
            output.writeUInt64(11, this.roomId);
        }

        if(this.explicitUid != 0) {
            output.writeUInt64(12, this.explicitUid);
        }

        if(this.medalIdList != null && this.medalIdList.length > 0) {
            i = 0;
            while(i < this.medalIdList.length) {
                // Each medal id gets its own field 13 tag, the unpacked form that mergeFrom's tag
                // 104 branch reads back.
                output.writeUInt32(13, this.medalIdList[i]);
                ++i;
            }
        }

        if(this.isFollow) {
            output.writeBool(14, this.isFollow);
        }

        if(this.isNewRank != 0) {
            output.writeUInt32(15, this.isNewRank);
        }

        if(this.isHide != 0) {
            output.writeUInt32(16, this.isHide);
        }

        super.writeTo(output);
    }

    public static UserILiveVipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserILiveVipInfo().mergeFrom(input);
    }

    @Override
    public UserILiveVipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int index;
        int tag;
        // readTag returns 0 at the end of input, which ends the loop; each tag is the field number
        // shifted left three bits plus the wire type, so 8 is field 1 as a varint and 26 is field
        // 3 as a length-delimited string.
        while((tag = input.readTag()) != 0) {
            switch(tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    // A scalar that appears more than once keeps only the last value read, since
                    // each case simply overwrites.
                    this.userUin = input.readUInt64();
                    continue;
                }
                case 16: {
                    this.conNum = input.readUInt32();
                    continue;
                }
                case 26: {
                    this.qtName = input.readString();
                    continue;
                }
                case 34: {
                    this.headUrl = input.readString();
                    continue;
                }
                case 40: {
                    this.userGender = input.readUInt32();
                    continue;
                }
                case 48: {
                    this.userLogTimeStamp = input.readUInt32();
                    continue;
                }
                case 56: {
                    this.lastOnlineTime = input.readUInt64();
                    continue;
                }
                case 64: {
                    this.clientType = input.readUInt32();
                    continue;
                }
                case 74: {
                    this.logoFullUrl = input.readString();
                    continue;
                }
                case 80: {
                    this.rank = input.readUInt32();
                    continue;
                }
                case 88: {
                    this.roomId = input.readUInt64();
                    continue;
                }
                case 96: {
                    this.explicitUid = input.readUInt64();
                    continue;
                }
                case 104: {
                    // unpacked repeated medal ids
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 104);
                    // getRepeatedFieldArrayLength counts how many tag 104 entries follow back to
                    // back and leaves the stream on the first value, so the array is sized once;
                    // existing ids are kept in front.
                    if(this.medalIdList == null) {
                        index = 0;
                    }
                    else {
                        index = this.medalIdList.length;
                    }

                    // With 2 ids already held and 3 consecutive tag 104 entries, the array grows
                    // to 5; the old ids fill slots 0 and 1 and slots 2 to 4 take the new values.
                    arrayLength += index;
                    int[] newArray = new int[arrayLength];
                    if(index != 0) {
                        System.arraycopy(this.medalIdList, 0, newArray, 0, index);
                    }

                    // Every value but the last is followed by another tag 104 known from the
                    // count, so readTag just steps over it; the last value is read outside the
                    // loop so the tag after the run is left for the main loop.
                    while(index < newArray.length - 1) {
                        newArray[index] = input.readUInt32();
                        input.readTag();
                        ++index;
                    }

                    newArray[index] = input.readUInt32();
                    this.medalIdList = newArray;
                    continue;
                }
                case 106: {
                    // packed repeated medal ids: count first, then rewind and read
                    int limit = input.pushLimit(input.readRawVarint32());
                    // The start position is kept so that after counting the varints under the
                    // pushed limit, the stream can rewind and read them again into a correctly
                    // sized array.
                    int startPosition = input.getPosition();
                    int count = 0;
                    while(input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        ++count;
                    }

                    input.rewindToPosition(startPosition);
                    if(this.medalIdList == null) {
                        index = 0;
                    }
                    else {
                        index = this.medalIdList.length;
                    }

                    // Packed ids are appended to any already held, so unpacked and packed runs of
                    // field 13 in one message accumulate in arrival order.
                    count += index;
                    int[] newArray = new int[count];
                    if(index != 0) {
                        System.arraycopy(this.medalIdList, 0, newArray, 0, index);
                    }

                    while(index < newArray.length) {
                        newArray[index] = input.readUInt32();
                        ++index;
                    }

                    this.medalIdList = newArray;
                    // popLimit restores the outer limit saved by pushLimit; without it the rest of
                    // the enclosing input would look ended.
                    input.popLimit(limit);
                    continue;
                }
                case 112: {
                    this.isFollow = input.readBool();
                    continue;
                }
                case 120: {
                    this.isNewRank = input.readUInt32();
                    continue;
                }
                // Tag 128 is field 16 as a varint, the first tag here that needs two bytes.
                case 128: {
                    this.isHide = input.readUInt32();
                    continue;
                }
                default: {
                    // Unrecognised tags are skipped by parseUnknownField; a false return, as on an
                    // end-group tag, stops parsing and returns the message as read so far.
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }

                    continue;
                }
            }
        }

        return this;
    }
}
