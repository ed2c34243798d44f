/*
 * Holds one record of a room as protobuf-nano message fields and converts it to and from the
 * protobuf wire format. clear sets every field to its zero, empty-string or empty-array default,
 * and the constructor calls it, so a fresh instance starts with no null strings or arrays. writeTo
 * emits only fields that differ from those defaults, in ascending field number, and
 * computeSerializedSize applies the same tests so the size it predicts matches the bytes written.
 * mergeFrom reads tags until the input ends, overwriting single fields and appending repeated
 * titleInfo entries, and both parseFrom helpers merge into a newly cleared instance.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class RecordRoomInfo_for_CKV extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked
     * initialization there publishes a fully built array to other threads.
     */
    private static volatile RecordRoomInfo_for_CKV[] _emptyArray;
    public String anchorLogo640;
    public String anchorLogo80;
    public long anchorUin;
    /**
     * Kept as raw bytes rather than a String, so it travels as a length-delimited bytes field (18)
     * and no character decoding happens in this class.
     */
    public byte[] city;
    /**
     * Field 51 on the wire, numbered apart from the 1 to 18 range; its tag 408 is above 127 and so
     * takes two varint bytes.
     */
    public int getFromRoomInfoSvrIsSeted;
    public String nickName;
    public String roomCoverUrl640;
    public String roomCoverUrl90;
    public int roomId;
    public String roomName;
    public int subroomId;
    /**
     * Repeated field 6; mergeFrom appends to whatever is already here, so parsing into a reused
     * instance without calling clear keeps the earlier elements.
     */
    public RichTitleElement[] titleInfo;
    public int totalMoney;
    public int totalPeople;
    public int totalRecordPeople;
    public String vid;
    public String videoCoverUrl;
    public int videoEndActionSvrIsSeted;
    public int videoEndTime;
    public int videoStartTime;

    /**
     * Returns the same empty array on every call, creating it at most once under the library's
     * lazy-init lock; the second null check inside the lock stops two racing threads from each
     * assigning a new array.
     */
    public static RecordRoomInfo_for_CKV[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecordRoomInfo_for_CKV[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecordRoomInfo_for_CKV() {
        clear();
    }

    /**
     * Returns this so calls can be chained; the defaults chosen here are exactly the values
     * writeTo treats as absent, so a cleared message writes none of its own fields.
     */
    public RecordRoomInfo_for_CKV clear() {
        this.roomId = 0;
        this.subroomId = 0;
        this.anchorUin = 0;
        this.vid = "";
        this.roomName = "";
        this.titleInfo = RichTitleElement.emptyArray();
        this.totalPeople = 0;
        this.totalMoney = 0;
        this.roomCoverUrl90 = "";
        this.videoCoverUrl = "";
        this.videoEndTime = 0;
        this.roomCoverUrl640 = "";
        this.nickName = "";
        this.videoStartTime = 0;
        this.anchorLogo80 = "";
        this.anchorLogo640 = "";
        this.totalRecordPeople = 0;
        this.city = WireFormatNano.EMPTY_BYTES;
        this.videoEndActionSvrIsSeted = 0;
        this.getFromRoomInfoSvrIsSeted = 0;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it instead of reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each numeric field is compared with zero and omitted when zero, which reads back as zero
        // because clear sets that default. writeUInt32 treats the int as unsigned, so a negative
        // value such as -1 is written as its 32-bit pattern in a 5-byte varint.
        int roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt32(1, roomId);
        }
        int subroomId = this.subroomId;
        if (subroomId != 0) {
            output.writeUInt32(2, subroomId);
        }
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            output.writeUInt64(3, anchorUin);
        }
        // Strings are omitted when equal to the empty string, the same default clear assigns.
        if (!this.vid.equals("")) {
            output.writeString(4, this.vid);
        }
        if (!this.roomName.equals("")) {
            output.writeString(5, this.roomName);
        }
        // Elements are written one after another as separate field-6 entries, each
        // length-prefixed; null slots are skipped, so an array like [a, null, b] produces two
        // entries and parses back as a two-element array.
        RichTitleElement[] titleInfo = this.titleInfo;
        if (titleInfo != null && titleInfo.length > 0) {
            int i = 0;
            while (true) {
                RichTitleElement[] elements = this.titleInfo;
                if (i >= elements.length) {
                    break;
                }
                RichTitleElement element = elements[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
                i++;
            }
        }
        int totalPeople = this.totalPeople;
        if (totalPeople != 0) {
            output.writeUInt32(7, totalPeople);
        }
        int totalMoney = this.totalMoney;
        if (totalMoney != 0) {
            output.writeUInt32(8, totalMoney);
        }
        if (!this.roomCoverUrl90.equals("")) {
            output.writeString(9, this.roomCoverUrl90);
        }
        if (!this.videoCoverUrl.equals("")) {
            output.writeString(10, this.videoCoverUrl);
        }
        int videoEndTime = this.videoEndTime;
        if (videoEndTime != 0) {
            output.writeUInt32(11, videoEndTime);
        }
        if (!this.roomCoverUrl640.equals("")) {
            output.writeString(12, this.roomCoverUrl640);
        }
        if (!this.nickName.equals("")) {
            output.writeString(13, this.nickName);
        }
        int videoStartTime = this.videoStartTime;
        if (videoStartTime != 0) {
            output.writeUInt32(14, videoStartTime);
        }
        if (!this.anchorLogo80.equals("")) {
            output.writeString(15, this.anchorLogo80);
        }
        if (!this.anchorLogo640.equals("")) {
            output.writeString(16, this.anchorLogo640);
        }
        int totalRecordPeople = this.totalRecordPeople;
        if (totalRecordPeople != 0) {
            output.writeUInt32(17, totalRecordPeople);
        }
        // Compared by content, so any zero-length array counts as absent just like the shared
        // empty default.
        if (!Arrays.equals(this.city, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(18, this.city);
        }
        int videoEndActionSvrIsSeted = this.videoEndActionSvrIsSeted;
        if (videoEndActionSvrIsSeted != 0) {
            output.writeUInt32(50, videoEndActionSvrIsSeted);
        }
        int getFromRoomInfoSvrIsSeted = this.getFromRoomInfoSvrIsSeted;
        if (getFromRoomInfoSvrIsSeted != 0) {
            output.writeUInt32(51, getFromRoomInfoSvrIsSeted);
        }
        // Runs after the known fields, and computeSerializedSize starts from the base class's size
        // so the two stay in step.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Adds a tag-plus-payload size for each field under the same non-default tests writeTo
        // uses; if the two ever differed, the length recorded for this message would not match the
        // bytes actually written.
        int computeSerializedSize = super.computeSerializedSize();
        int roomId = this.roomId;
        if (roomId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, roomId);
        }
        int subroomId = this.subroomId;
        if (subroomId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, subroomId);
        }
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(3, anchorUin);
        }
        if (!this.vid.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.vid);
        }
        if (!this.roomName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.roomName);
        }
        RichTitleElement[] titleInfo = this.titleInfo;
        if (titleInfo != null && titleInfo.length > 0) {
            int i = 0;
            while (true) {
                RichTitleElement[] elements = this.titleInfo;
                if (i >= elements.length) {
                    break;
                }
                RichTitleElement element = elements[i];
                if (element != null) {
                    // computeMessageSize counts the tag, the length prefix and the nested
                    // message's own size for each non-null element.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
                i++;
            }
        }
        int totalPeople = this.totalPeople;
        if (totalPeople != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, totalPeople);
        }
        int totalMoney = this.totalMoney;
        if (totalMoney != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(8, totalMoney);
        }
        if (!this.roomCoverUrl90.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.roomCoverUrl90);
        }
        if (!this.videoCoverUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.videoCoverUrl);
        }
        int videoEndTime = this.videoEndTime;
        if (videoEndTime != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(11, videoEndTime);
        }
        if (!this.roomCoverUrl640.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(12, this.roomCoverUrl640);
        }
        if (!this.nickName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(13, this.nickName);
        }
        int videoStartTime = this.videoStartTime;
        if (videoStartTime != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(14, videoStartTime);
        }
        if (!this.anchorLogo80.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, this.anchorLogo80);
        }
        if (!this.anchorLogo640.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(16, this.anchorLogo640);
        }
        int totalRecordPeople = this.totalRecordPeople;
        if (totalRecordPeople != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(17, totalRecordPeople);
        }
        if (!Arrays.equals(this.city, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(18, this.city);
        }
        int videoEndActionSvrIsSeted = this.videoEndActionSvrIsSeted;
        if (videoEndActionSvrIsSeted != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(50, videoEndActionSvrIsSeted);
        }
        int getFromRoomInfoSvrIsSeted = this.getFromRoomInfoSvrIsSeted;
        // The last field is folded into the return; when getFromRoomInfoSvrIsSeted is 0 the
        // running total is returned unchanged.
        return getFromRoomInfoSvrIsSeted != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(51, getFromRoomInfoSvrIsSeted) : computeSerializedSize;
    }

    @Override
    public RecordRoomInfo_for_CKV mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type, e.g. 8 is field 1
            // varint, 34 is field 4 length-delimited and 400 is field 50 varint; 0 signals the end
            // of the input.
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.roomId = input.readUInt32();
            } else if (readTag == 16) {
                this.subroomId = input.readUInt32();
            } else if (readTag == 24) {
                this.anchorUin = input.readUInt64();
            } else if (readTag == 34) {
                this.vid = input.readString();
            } else if (readTag == 42) {
                this.roomName = input.readString();
            } else if (readTag == 50) {
                // getRepeatedFieldArrayLength counts how many consecutive tag-50 entries follow,
                // including the one just read, and leaves the input at the first of them; e.g.
                // three back-to-back entries on top of two existing elements give a new array of
                // 5.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                RichTitleElement[] titleInfo = this.titleInfo;
                int length = titleInfo == null ? 0 : titleInfo.length;
                RichTitleElement[] elements = new RichTitleElement[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(titleInfo, 0, elements, 0, length);
                }
                // Every element but the last reads its message and then consumes the next tag,
                // already known to be another 50; the last is read without a following readTag so
                // the outer loop sees whatever tag comes next.
                while (length < elements.length - 1) {
                    elements[length] = new RichTitleElement();
                    input.readMessage(elements[length]);
                    input.readTag();
                    length++;
                }
                elements[length] = new RichTitleElement();
                input.readMessage(elements[length]);
                this.titleInfo = elements;
            } else if (readTag == 56) {
                this.totalPeople = input.readUInt32();
            } else if (readTag == 64) {
                this.totalMoney = input.readUInt32();
            } else if (readTag == 74) {
                this.roomCoverUrl90 = input.readString();
            } else if (readTag == 82) {
                this.videoCoverUrl = input.readString();
            } else if (readTag == 88) {
                this.videoEndTime = input.readUInt32();
            } else if (readTag == 98) {
                this.roomCoverUrl640 = input.readString();
            } else if (readTag == 106) {
                this.nickName = input.readString();
            } else if (readTag == 112) {
                this.videoStartTime = input.readUInt32();
            } else if (readTag == 122) {
                this.anchorLogo80 = input.readString();
            } else if (readTag == 130) {
                this.anchorLogo640 = input.readString();
            } else if (readTag == 136) {
                this.totalRecordPeople = input.readUInt32();
            } else if (readTag == 146) {
                // Replaces rather than appends, as for every non-repeated field, so the last
                // occurrence in the input wins.
                this.city = input.readBytes();
            } else if (readTag == 400) {
                this.videoEndActionSvrIsSeted = input.readUInt32();
            } else if (readTag == 408) {
                this.getFromRoomInfoSvrIsSeted = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new cleared instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static RecordRoomInfo_for_CKV parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RecordRoomInfo_for_CKV(), data);
    }

    /**
     * Reads from the given stream until a zero tag or a stopping unknown tag and returns the new
     * instance.
     */
    public static RecordRoomInfo_for_CKV parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RecordRoomInfo_for_CKV().mergeFrom(input);
    }
}
