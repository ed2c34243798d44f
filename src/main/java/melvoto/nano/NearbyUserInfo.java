/*
 * Carries one user entry as a protocol buffer nano message of ten fields: unsigned integer values
 * and ids, a UTF-8 string and a raw byte field. parseFrom creates a cleared instance, and
 * mergeFrom fills it tag by tag. For output, computeSerializedSize counts the bytes and writeTo
 * emits the same non-default fields in field-number order. Zero numbers, an empty string and an
 * empty byte array all count as unset and are left out, so they parse back as defaults.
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

public final class NearbyUserInfo extends MessageNano {
    /**
     * Shared zero-length array that emptyArray creates lazily and hands to every caller.
     */
    private static volatile NearbyUserInfo[] _emptyArray;
    public int age;
    public int isQqUser;
    public byte[] logoFullUrl;
    public int makeFriendCareer;
    public int result;
    /**
     * Field 8, a uint64 varint, so a value of 0 is never written.
     */
    public long uin;
    public int userGender;
    public long userId;
    /**
     * The only String field. It is UTF-8 encoded on write and decoded on parse, so its wire length
     * can exceed its char count.
     */
    public String userNick;
    public int vipFlag;
    
    public NearbyUserInfo() {
        clear();
    }
    
    /**
     * The unlocked check avoids the lock once the array exists. The second check under
     * InternalNano.LAZY_INIT_LOCK ensures that only one array is ever assigned.
     */
    public static NearbyUserInfo[] emptyArray() {
        if (NearbyUserInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (NearbyUserInfo._emptyArray == null) {
                    NearbyUserInfo._emptyArray = new NearbyUserInfo[0];
                }
            }
        }
        return NearbyUserInfo._emptyArray;
    }
    
    public static NearbyUserInfo parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NearbyUserInfo(), array);
    }
    
    /**
     * Creates a cleared instance and fills it from the stream's current position until readTag
     * returns 0.
     */
    public static NearbyUserInfo parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new NearbyUserInfo().mergeFrom(codedInputByteBufferNano);
    }
    
    public NearbyUserInfo clear() {
        this.result = 0;
        this.userId = 0L;
        // userNick resets to the empty string rather than null, because computeSerializedSize and
        // writeTo call equals on it.
        this.userNick = "";
        this.userGender = 0;
        this.logoFullUrl = WireFormatNano.EMPTY_BYTES;
        this.age = 0;
        this.makeFriendCareer = 0;
        this.uin = 0L;
        this.vipFlag = 0;
        this.isQqUser = 0;
        // Invalidates the cached serialized size so that getSerializedSize recomputes it after the
        // reset.
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.result != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        }
        if (this.userId != 0L) {
            // userId is field 2 as uint64. For example, a value of 300 adds 1 tag byte and 2
            // varint bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, this.userId);
        }
        if (!this.userNick.equals("")) {
            // String cost is the tag, a length varint and the UTF-8 byte count; for example, "ab"
            // costs 1+1+2 = 4 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.userNick);
        }
        if (this.userGender != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.userGender);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(5, this.logoFullUrl);
        }
        if (this.age != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.age);
        }
        if (this.makeFriendCareer != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, this.makeFriendCareer);
        }
        if (this.uin != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(8, this.uin);
        }
        if (this.vipFlag != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(9, this.vipFlag);
        }
        if (this.isQqUser != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(10, this.isQqUser);
        }
        return computeSerializedSize;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The skip conditions and field numbers must mirror computeSerializedSize exactly, or the
        // output will not fit the size that was counted.
        if (this.result != 0) {
            codedOutputByteBufferNano.writeUInt32(1, this.result);
        }
        if (this.userId != 0L) {
            codedOutputByteBufferNano.writeUInt64(2, this.userId);
        }
        if (!this.userNick.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.userNick);
        }
        if (this.userGender != 0) {
            codedOutputByteBufferNano.writeUInt32(4, this.userGender);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(5, this.logoFullUrl);
        }
        if (this.age != 0) {
            codedOutputByteBufferNano.writeUInt32(6, this.age);
        }
        if (this.makeFriendCareer != 0) {
            codedOutputByteBufferNano.writeUInt32(7, this.makeFriendCareer);
        }
        if (this.uin != 0L) {
            codedOutputByteBufferNano.writeUInt64(8, this.uin);
        }
        if (this.vipFlag != 0) {
            codedOutputByteBufferNano.writeUInt32(9, this.vipFlag);
        }
        if (this.isQqUser != 0) {
            codedOutputByteBufferNano.writeUInt32(10, this.isQqUser);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    @Override
    public NearbyUserInfo mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Tags are field number times 8 plus wire type, so 16 is field 2 as a varint and 26 is
            // field 3 length-delimited.
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.result = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 16: {
                    this.userId = codedInputByteBufferNano.readUInt64();
                    continue;
                }
                case 26: {
                    // The length-delimited bytes of field 3 are decoded as UTF-8 into a new String
                    // that replaces any earlier value.
                    this.userNick = codedInputByteBufferNano.readString();
                    continue;
                }
                case 32: {
                    this.userGender = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 42: {
                    this.logoFullUrl = codedInputByteBufferNano.readBytes();
                    continue;
                }
                case 48: {
                    this.age = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 56: {
                    this.makeFriendCareer = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 64: {
                    this.uin = codedInputByteBufferNano.readUInt64();
                    continue;
                }
                case 72: {
                    this.vipFlag = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 80: {
                    this.isQqUser = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                default: {
                    // An unknown tag is skipped. When parseUnknownField returns false, parsing
                    // stops with the fields read so far.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }
}
