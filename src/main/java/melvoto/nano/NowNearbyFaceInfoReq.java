/*
 * Encodes a request carrying a list of 64-bit ids, a read type and a list of strings as a protocol
 * buffer nano message. writeTo emits each id and each non-null string as its own tagged entry, and
 * computeSerializedSize counts those entries the same way. mergeFrom grows the arrays as entries
 * arrive, accepting ids either one per tag or in packed length-delimited form. It appends to
 * arrays already present rather than replacing them.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NowNearbyFaceInfoReq extends MessageNano {
    private static volatile NowNearbyFaceInfoReq[] _emptyArray;
    /**
     * Field 3. Null elements are skipped when sizing and writing, so they do not survive a round
     * trip.
     */
    public String[] fields;
    public int readType;
    /**
     * Field 1. Cleared to the shared empty long array, so an empty request writes no ids.
     */
    public long[] uids;
    
    public NowNearbyFaceInfoReq() {
        clear();
    }
    
    /**
     * Lazily creates one shared zero-length array, using double-checked locking on
     * InternalNano.LAZY_INIT_LOCK.
     */
    public static NowNearbyFaceInfoReq[] emptyArray() {
        if (NowNearbyFaceInfoReq._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (NowNearbyFaceInfoReq._emptyArray == null) {
                    NowNearbyFaceInfoReq._emptyArray = new NowNearbyFaceInfoReq[0];
                }
            }
        }
        return NowNearbyFaceInfoReq._emptyArray;
    }
    
    public static NowNearbyFaceInfoReq parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NowNearbyFaceInfoReq(), array);
    }
    
    public static NowNearbyFaceInfoReq parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new NowNearbyFaceInfoReq().mergeFrom(codedInputByteBufferNano);
    }
    
    /**
     * Resets both arrays to shared empty arrays and invalidates the cached size. A later mergeFrom
     * therefore starts appending from length 0.
     */
    public NowNearbyFaceInfoReq clear() {
        this.uids = WireFormatNano.EMPTY_LONG_ARRAY;
        this.readType = 0;
        this.fields = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Each id costs its varint plus one tag byte, because field 1's tag fits in one byte. For
        // example, {1, 300} gives 1+2 varint bytes and 2 tag bytes, 5 in all.
        if (this.uids != null && this.uids.length > 0) {
            int n = 0;
            for (int i = 0; i < this.uids.length; ++i) {
                n += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.uids[i]);
            }
            computeSerializedSize = computeSerializedSize + n + this.uids.length * 1;
        }
        if (this.readType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.readType);
        }
        // Only non-null strings are counted, in both the payload and the tag total, matching
        // writeTo. For example, {"a", null, "bc"} gives 2+3 length-prefixed bytes and 2 tag bytes,
        // 7 in all.
        if (this.fields != null && this.fields.length > 0) {
            int n2 = 0;
            int n3 = 0;
            for (int j = 0; j < this.fields.length; ++j) {
                final String s = this.fields[j];
                if (s != null) {
                    ++n3;
                    n2 += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                }
            }
            computeSerializedSize = computeSerializedSize + n2 + n3 * 1;
        }
        return computeSerializedSize;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Writes ids unpacked, one tag per element, which is what the per-element tag byte in
        // computeSerializedSize assumes.
        if (this.uids != null && this.uids.length > 0) {
            for (int i = 0; i < this.uids.length; ++i) {
                codedOutputByteBufferNano.writeUInt64(1, this.uids[i]);
            }
        }
        if (this.readType != 0) {
            codedOutputByteBufferNano.writeUInt32(2, this.readType);
        }
        if (this.fields != null && this.fields.length > 0) {
            for (int j = 0; j < this.fields.length; ++j) {
                final String s = this.fields[j];
                if (s != null) {
                    codedOutputByteBufferNano.writeString(3, s);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    @Override
    public NowNearbyFaceInfoReq mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8: {
                    // getRepeatedFieldArrayLength counts the consecutive tag-8 entries starting
                    // with the one just read, then restores the position. With 2 existing ids and
                    // 3 entries, the array grows to 5.
                    final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 8);
                    final int n = (this.uids == null) ? 0 : this.uids.length;
                    final long[] uids = new long[n + repeatedFieldArrayLength];
                    if (n != 0) {
                        System.arraycopy(this.uids, 0, uids, 0, n);
                    }
                    int i;
                    // Every value but the last is followed by reading the next tag, which the
                    // count showed is 8. The last value's following tag is left for the outer
                    // loop, so a different field after the run is dispatched normally.
                    for (i = n; i < uids.length - 1; ++i) {
                        uids[i] = codedInputByteBufferNano.readUInt64();
                        codedInputByteBufferNano.readTag();
                    }
                    uids[i] = codedInputByteBufferNano.readUInt64();
                    this.uids = uids;
                    continue;
                }
                case 10: {
                    // Packed form: the length prefix becomes a limit and a first pass counts the
                    // varints. The position is then rewound and the values are read again into an
                    // array of exact size; a 3-byte payload holding 1 and 300 yields 2 ids.
                    final int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                    final int position = codedInputByteBufferNano.getPosition();
                    int n2 = 0;
                    while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                        codedInputByteBufferNano.readUInt64();
                        ++n2;
                    }
                    codedInputByteBufferNano.rewindToPosition(position);
                    final int n3 = (this.uids == null) ? 0 : this.uids.length;
                    final long[] uids2 = new long[n3 + n2];
                    if (n3 != 0) {
                        System.arraycopy(this.uids, 0, uids2, 0, n3);
                    }
                    for (int j = n3; j < uids2.length; ++j) {
                        uids2[j] = codedInputByteBufferNano.readUInt64();
                    }
                    this.uids = uids2;
                    // popLimit restores the enclosing limit, so reading continues after the packed
                    // payload.
                    codedInputByteBufferNano.popLimit(pushLimit);
                    continue;
                }
                case 16: {
                    this.readType = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 26: {
                    // Strings use the same counting scheme as unpacked ids, each readTag consuming
                    // the next tag-26 entry's tag.
                    final int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    final int n4 = (this.fields == null) ? 0 : this.fields.length;
                    final String[] fields = new String[n4 + repeatedFieldArrayLength2];
                    if (n4 != 0) {
                        System.arraycopy(this.fields, 0, fields, 0, n4);
                    }
                    int k;
                    for (k = n4; k < fields.length - 1; ++k) {
                        fields[k] = codedInputByteBufferNano.readString();
                        codedInputByteBufferNano.readTag();
                    }
                    fields[k] = codedInputByteBufferNano.readString();
                    this.fields = fields;
                    continue;
                }
                default: {
                    // Unknown tags are skipped. A false result from parseUnknownField ends parsing
                    // with the fields read so far.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
        // Reached when readTag returns 0 at the end of input.
        return this;
    }
}
