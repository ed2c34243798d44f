/*
 * Groups an anchor id and a sub-room id with two lists, kicked-out users and kicked-out devices,
 * and converts them to and from the nano wire format. The lists are Java arrays of nested
 * messages; clear gives them the shared zero-length arrays from emptyArray. computeSerializedSize
 * and writeTo walk fields 1 to 4 in the same order, sending each non-null element as its own
 * length-delimited entry and skipping zero ids. mergeFrom appends each run of list entries onto
 * the current array instead of replacing it, so parsing into a used object adds to its lists.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KickoutList extends MessageNano {
    private static volatile KickoutList[] _emptyArray;
    public long anchorUid;
    /**
     * Each non-null element becomes one field-3 entry; null slots are skipped on output and so
     * vanish after a round trip.
     */
    public KickoutDevice[] device;
    public long subRoomId;
    /**
     * Each non-null element becomes one field-2 entry; e.g. {a, null, b} sends two entries and
     * parses back as an array of length 2.
     */
    public KickOutUser[] user;

    public KickoutList() {
        clear();
    }

    public static KickoutList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KickoutList[0];
                }
            }
        }
        return _emptyArray;
    }

    public static KickoutList parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KickoutList(), byteArray);
    }

    /**
     * The arrays become zero-length shared instances, so adding elements means assigning a new
     * array, never writing into these.
     */
    public KickoutList clear() {
        this.anchorUid = 0;
        this.user = KickOutUser.emptyArray();
        this.device = KickoutDevice.emptyArray();
        this.subRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long anchorUidValue = this.anchorUid;
        if (anchorUidValue != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, anchorUidValue);
        }
        KickOutUser[] kickOutUserArr = this.user;
        // i serves only the device loop further down; the user loop keeps its own userIndex, so
        // both lists start counting at 0.
        int i = 0;
        if (kickOutUserArr != null && kickOutUserArr.length > 0) {
            int userIndex = 0;
            while (true) {
                KickOutUser[] kickOutUserArr2 = this.user;
                if (userIndex >= kickOutUserArr2.length) {
                    break;
                }
                KickOutUser kickOutUser = kickOutUserArr2[userIndex];
                if (kickOutUser != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, kickOutUser);
                }
                userIndex++;
            }
        }
        KickoutDevice[] kickoutDeviceArr = this.device;
        // Device entries are counted one by one like users, since message fields cannot be packed;
        // each pays its own tag and length prefix.
        if (kickoutDeviceArr != null && kickoutDeviceArr.length > 0) {
            while (true) {
                KickoutDevice[] kickoutDeviceArr2 = this.device;
                if (i >= kickoutDeviceArr2.length) {
                    break;
                }
                KickoutDevice kickoutDevice = kickoutDeviceArr2[i];
                if (kickoutDevice != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, kickoutDevice);
                }
                i++;
            }
        }
        long subRoomIdValue = this.subRoomId;
        // subRoomId is field 4 and adds to the size only when nonzero.
        return subRoomIdValue != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(4, subRoomIdValue) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long anchorUidValue = this.anchorUid;
        if (anchorUidValue != 0) {
            codedOutputByteBufferNano.writeUInt64(1, anchorUidValue);
        }
        KickOutUser[] kickOutUserArr = this.user;
        int i = 0;
        // Users must be written in the same order and with the same null skips as in
        // computeSerializedSize, or the output would not match the space sized for it.
        if (kickOutUserArr != null && kickOutUserArr.length > 0) {
            int userIndex = 0;
            while (true) {
                KickOutUser[] kickOutUserArr2 = this.user;
                if (userIndex >= kickOutUserArr2.length) {
                    break;
                }
                KickOutUser kickOutUser = kickOutUserArr2[userIndex];
                if (kickOutUser != null) {
                    codedOutputByteBufferNano.writeMessage(2, kickOutUser);
                }
                userIndex++;
            }
        }
        KickoutDevice[] kickoutDeviceArr = this.device;
        if (kickoutDeviceArr != null && kickoutDeviceArr.length > 0) {
            while (true) {
                KickoutDevice[] kickoutDeviceArr2 = this.device;
                if (i >= kickoutDeviceArr2.length) {
                    break;
                }
                KickoutDevice kickoutDevice = kickoutDeviceArr2[i];
                if (kickoutDevice != null) {
                    codedOutputByteBufferNano.writeMessage(3, kickoutDevice);
                }
                i++;
            }
        }
        long subRoomIdValue = this.subRoomId;
        if (subRoomIdValue != 0) {
            codedOutputByteBufferNano.writeUInt64(4, subRoomIdValue);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static KickoutList parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new KickoutList().mergeFrom(codedInputByteBufferNano);
    }

    @Override
    public KickoutList mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tags: 8 is field 1 varint, 18 is field 2 nested user, 26 is field 3 nested device,
            // 32 is field 4 varint; 0 is end of input.
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.anchorUid = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 18) {
                // Counts how many back-to-back tag-18 entries start here, including the current
                // one, and leaves the read position at the first of them.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                KickOutUser[] kickOutUserArr = this.user;
                int length = kickOutUserArr == null ? 0 : kickOutUserArr.length;
                // New entries go after the existing ones, e.g. 1 user already present and a run of
                // 3 entries give an array of 4.
                int newLength = repeatedFieldArrayLength + length;
                KickOutUser[] kickOutUserArr2 = new KickOutUser[newLength];
                if (length != 0) {
                    System.arraycopy(kickOutUserArr, 0, kickOutUserArr2, 0, length);
                }
                // All but the last entry are read here, and each readTag consumes the tag-18 of
                // the next entry, which the count above ensures is there; for the example, indexes
                // 1 and 2 are read in this loop.
                while (length < newLength - 1) {
                    kickOutUserArr2[length] = new KickOutUser();
                    codedInputByteBufferNano.readMessage(kickOutUserArr2[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                // The last entry, index 3 in the example, is read without consuming a tag, so the
                // outer loop's readTag sees whatever field follows the run.
                kickOutUserArr2[length] = new KickOutUser();
                codedInputByteBufferNano.readMessage(kickOutUserArr2[length]);
                // The array is swapped in only after every entry has parsed, so if readMessage
                // throws, this.user keeps its old contents.
                this.user = kickOutUserArr2;
            } else if (readTag == 26) {
                // Same run-counting and appending as the user list, for tag 26 device entries.
                int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                KickoutDevice[] kickoutDeviceArr = this.device;
                int length2 = kickoutDeviceArr == null ? 0 : kickoutDeviceArr.length;
                int newLength2 = repeatedFieldArrayLength2 + length2;
                KickoutDevice[] kickoutDeviceArr2 = new KickoutDevice[newLength2];
                if (length2 != 0) {
                    System.arraycopy(kickoutDeviceArr, 0, kickoutDeviceArr2, 0, length2);
                }
                while (length2 < newLength2 - 1) {
                    kickoutDeviceArr2[length2] = new KickoutDevice();
                    codedInputByteBufferNano.readMessage(kickoutDeviceArr2[length2]);
                    codedInputByteBufferNano.readTag();
                    length2++;
                }
                kickoutDeviceArr2[length2] = new KickoutDevice();
                codedInputByteBufferNano.readMessage(kickoutDeviceArr2[length2]);
                this.device = kickoutDeviceArr2;
            } else if (readTag != 32) {
                // Skips tags not listed above; only an end-group tag ends parsing here.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Tag 32 is subRoomId; a later value overwrites an earlier one.
                this.subRoomId = codedInputByteBufferNano.readUInt64();
            }
        }
    }
}
