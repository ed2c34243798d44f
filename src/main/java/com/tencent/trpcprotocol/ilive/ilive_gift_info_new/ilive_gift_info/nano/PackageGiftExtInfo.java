/*
 * Carries three unsigned varint counters: num as field 1, expireNum as field 2 and expireTs as a
 * 64-bit field 3. writeTo and computeSerializedSize test the same fields for zero in the same
 * order, so the size reported matches the bytes actually written, and mergeFrom maps each tag back
 * onto its field. A new instance, or one after clear(), has all three set to 0.
 */
package com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A backpack gift's holding: how many, how many expire soon and when (seconds).
 *
 * Written in the nano generator's form beside its siblings; the tree holds no .proto, so the
 * field numbers are this file's own.
 */
public final class PackageGiftExtInfo extends MessageNano {
    /**
     * Created once, on first use, and shared; volatile so the lock-free first check in emptyArray
     * never sees a partly built array.
     */
    private static volatile PackageGiftExtInfo[] _emptyArray;
    public int num;
    public int expireNum;
    public long expireTs;

    public static PackageGiftExtInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PackageGiftExtInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public PackageGiftExtInfo() {
        clear();
    }

    public PackageGiftExtInfo clear() {
        num = 0;
        expireNum = 0;
        expireTs = 0L;
        // -1 marks the cached serialized size as stale, so it is recomputed after the fields are
        // reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is left off the wire; a reader that finds no field 1 keeps 0, so
        // a zero value still round-trips.
        if (this.num != 0) {
            output.writeUInt32(1, num);
        }
        if (this.expireNum != 0) {
            output.writeUInt32(2, expireNum);
        }
        if (this.expireTs != 0L) {
            output.writeUInt64(3, expireTs);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These conditions must mirror writeTo field by field; otherwise a length prefix written
        // for an enclosing message would disagree with the bytes that follow it.
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, num);
        }
        if (this.expireNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, expireNum);
        }
        if (this.expireTs != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, expireTs);
        }
        return size;
    }

    @Override
    public PackageGiftExtInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number times 8 plus the wire type, so 8 is field 1 as a
                // varint, 16 is field 2 and 24 is field 3.
                case 8:
                    // If a field appears more than once, each read overwrites the last, so the
                    // final occurrence wins.
                    num = input.readUInt32();
                    break;
                case 16:
                    expireNum = input.readUInt32();
                    break;
                case 24:
                    expireTs = input.readUInt64();
                    break;
                default:
                    // Unknown fields are skipped and not kept; false (an end-group tag) stops the
                    // parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
     */
    public static PackageGiftExtInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PackageGiftExtInfo(), data);
    }

    public static PackageGiftExtInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PackageGiftExtInfo().mergeFrom(input);
    }
}
