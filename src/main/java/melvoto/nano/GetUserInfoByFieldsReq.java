/*
 * Holds a request for user details: a list of 64-bit user ids, a list of field-name strings and
 * four unsigned 32-bit option codes, and converts it to and from protobuf nano wire bytes. clear
 * puts every member back to its default, with the two lists set to the library's shared empty
 * arrays. computeSerializedSize and writeTo apply the same skip rules, so zero scalars, empty
 * lists and null strings cost no bytes and are not written. mergeFrom accepts the id list both as
 * separate tagged values and as one packed block, and appends either form to any ids already held.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserInfoByFieldsReq extends MessageNano {

    private static volatile GetUserInfoByFieldsReq[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array under the library's lock, checking twice so that
     * only the first caller allocates it.
     */
    public static GetUserInfoByFieldsReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserInfoByFieldsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     *uid
     * </pre>
     *
     * <code>repeated uint64 uids = 1;</code>
     */
    public long[] uids;
    /**
     * <pre>
     *字段
     * </pre>
     *
     * <code>repeated string fields = 2;</code>
     */
    public String[] fields;
    /**
     * <pre>
     *获取信息类型
     * </pre>
     *
     * <code>uint32 infoType = 3;</code>
     */
    public int infoType;
    /**
     * <code>uint32 readType = 4;</code>
     */
    public int readType;
    /**
     * <pre>
     *业务场景值
     * </pre>
     *
     * <code>uint32 fromScene = 5;</code>
     */
    public int fromScene;
    /**
     * <pre>
     * 获取勋章时需要传的from值
     * </pre>
     *
     * <code>uint32 medalFromType = 6;</code>
     */
    public int medalFromType;

    public GetUserInfoByFieldsReq() {
        clear();
    }

    public GetUserInfoByFieldsReq clear() {
        uids = WireFormatNano.EMPTY_LONG_ARRAY;
        fields = WireFormatNano.EMPTY_STRING_ARRAY;
        infoType = 0;
        readType = 0;
        fromScene = 0;
        medalFromType = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each id is written with its own one-byte tag 8, so the size is the sum of the varint
        // lengths plus one byte per id; for ids 5 and 300 that is 1 + 2 + 2 = 5 bytes.
        if (uids != null && uids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < uids.length; i++) {
                dataSize += CodedOutputByteBufferNano
                        .computeUInt64SizeNoTag(uids[i]);
            }
            size += dataSize;
            size += 1 * uids.length;
        }
        // Null entries are skipped and not counted, matching writeTo; each remaining string adds
        // its length-prefixed size plus one byte for tag 18.
        if (fields != null && fields.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < fields.length; i++) {
                String element = fields[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (infoType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, infoType);
        }
        if (readType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, readType);
        }
        if (fromScene != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, fromScene);
        }
        if (medalFromType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, medalFromType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Ids go out unpacked, one tag-and-value pair each, even though mergeFrom also reads the
        // packed form.
        if (uids != null && uids.length > 0) {
            for (int i = 0; i < uids.length; i++) {
                output.writeUInt64(1, uids[i]);
            }
        }
        if (fields != null && fields.length > 0) {
            for (int i = 0; i < fields.length; i++) {
                String element = fields[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        // Zero option codes are proto defaults and are omitted, under the same tests used when
        // sizing, so the computed size equals the bytes written.
        if (infoType != 0) {
            output.writeUInt32(3, infoType);
        }
        if (readType != 0) {
            output.writeUInt32(4, readType);
        }
        if (fromScene != 0) {
            output.writeUInt32(5, fromScene);
        }
        if (medalFromType != 0) {
            output.writeUInt32(6, medalFromType);
        }
        super.writeTo(output);
    }

    @Override
    public GetUserInfoByFieldsReq mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // getRepeatedFieldArrayLength counts how many consecutive tag-8 values follow,
                    // starting with this one, and rewinds, so the array is sized once; existing
                    // ids are copied to the front so the new ones are appended.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 8);
                    int i = (uids == null) ? 0 : uids.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(uids, 0, newArray, 0, i);
                    }
                    // Every value but the last is followed by its repeated tag, which is consumed
                    // here; the last is read without one so the next pass of the outer loop reads
                    // whatever tag follows. For three consecutive ids the loop reads two values
                    // and two tags, then the final value.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt64();
                    uids = newArray;
                    break;
                }
                case 10: {
                    // Tag 10 is field 1 with the length-delimited wire type, the packed form: a
                    // byte length followed by back-to-back varints. The pushed limit confines the
                    // reads to that block.
                    int length = input.readRawVarint32();
                    int oldLimit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // A first pass only counts the varints and then rewinds; for a 3-byte block
                    // holding 5 and 300 the count is 2, so the array grows by two.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = (uids == null) ? 0 : uids.length;
                    int j = i + arrayLength;
                    long[] temp = new long[j];
                    if (i != 0) {
                        System.arraycopy(uids, 0, temp, 0, i);
                    }
                    while (i < j) {
                        temp[i] = input.readUInt64();
                        i++;
                    }
                    uids = temp;
                    // Restoring the previous limit lets parsing continue past the packed block.
                    input.popLimit(oldLimit);
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    // Same batching as the unpacked ids: count the consecutive tag-18 strings,
                    // copy any existing entries, then append the new ones.
                    int i = (fields == null) ? 0 : fields.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(fields, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    fields = newArray;
                    break;
                }
                // Tags 24, 32, 40 and 48 are fields 3 to 6 as varints; a later occurrence of the
                // same field overwrites an earlier one.
                case 24: {
                    infoType = input.readUInt32();
                    break;
                }
                case 32: {
                    readType = input.readUInt32();
                    break;
                }
                case 40: {
                    fromScene = input.readUInt32();
                    break;
                }
                case 48: {
                    medalFromType = input.readUInt32();
                    break;
                }
                default: {
                    // Unknown tags are skipped; a false return ends parsing and returns the
                    // message as read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new request, reporting malformed data as
     * InvalidProtocolBufferNanoException.
     */
    public static GetUserInfoByFieldsReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetUserInfoByFieldsReq(), data);
    }

    public static GetUserInfoByFieldsReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new GetUserInfoByFieldsReq().mergeFrom(input);
    }
}
