/*
 * Carries an anchor and room id followed by eight int32 figures named for pixels, CPU, memory,
 * disk and bandwidth, and converts them to and from protobuf wire bytes with the nano runtime. All
 * ten fields are varints numbered 1 to 10 in declaration order, written in that order and skipped
 * when zero. computeSerializedSize and writeTo repeat the same ten tests and field numbers. Adding
 * or renumbering a field means changing clear, both of those methods and the tag chain in
 * mergeFrom together, or sizes, output and parsing drift apart.
 */
package com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written as the nano form of the iliveStreamControl message of the same name in
 * trpcprotocol/ilive/iliveStreamControl/IliveStreamControl.java (Lite), whose field numbers and types it takes.
 */
public final class AnchorGearChooseReq extends MessageNano {
    private static volatile AnchorGearChooseReq[] _emptyArray;
    public long anchorId;
    public long roomId;
    /**
     * The eight int32 fields from here on carry no unit or range check in this class; any int
     * value is accepted and sent as is.
     */
    public int pixelsX;
    public int pixelsY;
    public int cpuFreq;
    public int cpuCore;
    public int mem;
    public int disk;
    public int uploadBandwidth;
    public int downloadBandwidth;

    public static AnchorGearChooseReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorGearChooseReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorGearChooseReq() {
        clear();
    }

    public AnchorGearChooseReq clear() {
        this.anchorId = 0L;
        this.roomId = 0L;
        this.pixelsX = 0;
        this.pixelsY = 0;
        this.cpuFreq = 0;
        this.cpuCore = 0;
        this.mem = 0;
        this.disk = 0;
        this.uploadBandwidth = 0;
        this.downloadBandwidth = 0;
        // Marks the cached size stale; without this, a size cached before clear would be reused
        // for the emptied message.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base size, then adds a tag plus varint bytes for each non-zero field.
        int size = super.computeSerializedSize();
        if (this.anchorId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.anchorId);
        }
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
        }
        if (this.pixelsX != 0) {
            // Example: pixelsX 1080 is varint 0xB8 0x08, two bytes, plus one tag byte, so it adds
            // 3.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.pixelsX);
        }
        if (this.pixelsY != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.pixelsY);
        }
        if (this.cpuFreq != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.cpuFreq);
        }
        if (this.cpuCore != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.cpuCore);
        }
        if (this.mem != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.mem);
        }
        if (this.disk != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.disk);
        }
        if (this.uploadBandwidth != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.uploadBandwidth);
        }
        if (this.downloadBandwidth != 0) {
            // Field 10 still fits a one-byte tag, since tags stay below 128 for fields 1 to 15.
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.downloadBandwidth);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.anchorId != 0L) {
            output.writeInt64(1, this.anchorId);
        }
        if (this.roomId != 0L) {
            output.writeInt64(2, this.roomId);
        }
        if (this.pixelsX != 0) {
            output.writeInt32(3, this.pixelsX);
        }
        if (this.pixelsY != 0) {
            output.writeInt32(4, this.pixelsY);
        }
        if (this.cpuFreq != 0) {
            output.writeInt32(5, this.cpuFreq);
        }
        if (this.cpuCore != 0) {
            output.writeInt32(6, this.cpuCore);
        }
        if (this.mem != 0) {
            output.writeInt32(7, this.mem);
        }
        if (this.disk != 0) {
            output.writeInt32(8, this.disk);
        }
        if (this.uploadBandwidth != 0) {
            output.writeInt32(9, this.uploadBandwidth);
        }
        if (this.downloadBandwidth != 0) {
            output.writeInt32(10, this.downloadBandwidth);
        }
        super.writeTo(output);
    }

    @Override
    public AnchorGearChooseReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number times 8 (wire type 0): 8 for field 1 up to 80 for field
            // 10.
            if (tag == 8) {
                this.anchorId = input.readInt64();
            } else if (tag == 16) {
                this.roomId = input.readInt64();
            } else if (tag == 24) {
                this.pixelsX = input.readInt32();
            } else if (tag == 32) {
                this.pixelsY = input.readInt32();
            } else if (tag == 40) {
                this.cpuFreq = input.readInt32();
            } else if (tag == 48) {
                this.cpuCore = input.readInt32();
            } else if (tag == 56) {
                this.mem = input.readInt32();
            } else if (tag == 64) {
                this.disk = input.readInt32();
            } else if (tag == 72) {
                this.uploadBandwidth = input.readInt32();
            } else if (tag == 80) {
                this.downloadBandwidth = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Decodes a complete byte array into a new instance; fields absent from the bytes stay 0.
     */
    public static AnchorGearChooseReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (AnchorGearChooseReq) MessageNano.mergeFrom(new AnchorGearChooseReq(), data);
    }

    public static AnchorGearChooseReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorGearChooseReq().mergeFrom(input);
    }
}
