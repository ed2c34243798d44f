/*
 * Holds a layout as two uint32 border sizes and a map from a uint64 key to a Location. The map is
 * null after clear and is created only when mergeFrom meets a map entry. A null map is not
 * written. Sizing and writing both use the runtime's map helpers with the same field number and
 * key and value types, so the two calls must change together.
 */
package com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they read; the tree gives neither their numbers
 * nor their exact types.
 */
public final class LinkMicLocationInfo extends MessageNano {
    private static volatile LinkMicLocationInfo[] _emptyArray;
    /**
     * Stored as an int: wire values above 2147483647 read back negative and are written out again
     * as the same 32-bit pattern.
     */
    public int borderWidth;
    public int borderHeight;
    /**
     * Null means no entries. Each entry is keyed by the uint64 key read from it.
     */
    public java.util.Map<Long, Location> locations;

    public static LinkMicLocationInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicLocationInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkMicLocationInfo() {
        clear();
    }

    public LinkMicLocationInfo clear() {
        this.borderWidth = 0;
        this.borderHeight = 0;
        this.locations = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero border sizes are omitted and read back as 0 from clear.
        if (this.borderWidth != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.borderWidth);
        }
        if (this.borderHeight != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.borderHeight);
        }
        if (this.locations != null) {
            // The arguments are field number 3, key type 4 (uint64) and value type 11 (message),
            // in the standard protobuf descriptor type codes.
            size += InternalNano.computeMapFieldSize(this.locations, 3, 4, 11);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.borderWidth != 0) {
            output.writeUInt32(1, this.borderWidth);
        }
        if (this.borderHeight != 0) {
            output.writeUInt32(2, this.borderHeight);
        }
        if (this.locations != null) {
            InternalNano.serializeMapField(output, this.locations, 3, 4, 11);
        }
        super.writeTo(output);
    }

    @Override
    public LinkMicLocationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.borderWidth = input.readUInt32();
            } else if (tag == 16) {
                this.borderHeight = input.readUInt32();
            } else if (tag == 26) {
                // Each tag-26 occurrence is one map entry. Inside it, tag 8 is the uint64 key and
                // tag 18 is the Location value. mergeMapEntry creates the map through the factory
                // when it is null and then puts the entry, so a repeated key keeps the later
                // value. A new Location is passed on each call, so every entry gets its own value
                // object.
                this.locations = InternalNano.mergeMapEntry(input, this.locations, MapFactories.getMapFactory(), 4, 11, new Location(), 8, 18);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Bytes that fail to parse raise InvalidProtocolBufferNanoException.
     */
    public static LinkMicLocationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (LinkMicLocationInfo) MessageNano.mergeFrom(new LinkMicLocationInfo(), data);
    }

    public static LinkMicLocationInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicLocationInfo().mergeFrom(input);
    }
}
