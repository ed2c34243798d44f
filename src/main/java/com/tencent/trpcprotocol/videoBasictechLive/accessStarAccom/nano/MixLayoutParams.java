/*
 * Describes how one input is placed in a mix, as fields 1 through 8 of the nano wire format. The
 * fields are a layer number, an input type, a size and position as doubles, a color string and a
 * watermark id. writeTo and computeSerializedSize visit the fields in the same order with the same
 * skip tests. That keeps the size reported for this nested message in MixInputParams equal to the
 * bytes actually written. Fields at their clear values (zero, positive zero or the empty string)
 * are omitted. mergeFrom assigns whatever tags it meets, and a later occurrence of a field
 * overwrites an earlier one.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MixLayoutParams extends MessageNano {
    private static volatile MixLayoutParams[] _emptyArray;
    public String color;
    public double imageHeight;
    public long imageLayer;
    public double imageWidth;
    public long inputType;
    public double locationX;
    public double locationY;
    public long watermarkId;

    public static MixLayoutParams[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MixLayoutParams[0];
                }
            }
        }
        return _emptyArray;
    }

    public MixLayoutParams() {
        clear();
    }

    public MixLayoutParams clear() {
        this.imageLayer = 0;
        this.inputType = 0;
        this.imageWidth = 0.0d;
        this.imageHeight = 0.0d;
        this.locationX = 0.0d;
        this.locationY = 0.0d;
        // Using the empty string rather than null matters: sizing and writing call equals on
        // color, so a null assigned here would make them throw.
        this.color = "";
        this.watermarkId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Int64 fields are varint-encoded, so the size grows with magnitude. A layer of 3 takes
        // one byte plus the tag, while any negative value takes ten bytes.
        long imageLayer = this.imageLayer;
        if (imageLayer != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, imageLayer);
        }
        long inputType = this.inputType;
        if (inputType != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, inputType);
        }
        // The bit comparison skips only positive zero; negative zero and NaN are sized and
        // written.
        if (Double.doubleToLongBits(this.imageWidth) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(3, this.imageWidth);
        }
        if (Double.doubleToLongBits(this.imageHeight) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(4, this.imageHeight);
        }
        if (Double.doubleToLongBits(this.locationX) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(5, this.locationX);
        }
        if (Double.doubleToLongBits(this.locationY) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(6, this.locationY);
        }
        // An empty color is treated as unset and costs nothing on the wire.
        if (!this.color.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.color);
        }
        long watermarkId = this.watermarkId;
        return watermarkId != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(8, watermarkId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long imageLayer = this.imageLayer;
        if (imageLayer != 0) {
            output.writeInt64(1, imageLayer);
        }
        long inputType = this.inputType;
        if (inputType != 0) {
            output.writeInt64(2, inputType);
        }
        if (Double.doubleToLongBits(this.imageWidth) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(3, this.imageWidth);
        }
        if (Double.doubleToLongBits(this.imageHeight) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(4, this.imageHeight);
        }
        if (Double.doubleToLongBits(this.locationX) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(5, this.locationX);
        }
        if (Double.doubleToLongBits(this.locationY) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(6, this.locationY);
        }
        if (!this.color.equals("")) {
            output.writeString(7, this.color);
        }
        long watermarkId = this.watermarkId;
        if (watermarkId != 0) {
            output.writeInt64(8, watermarkId);
        }
        super.writeTo(output);
    }

    @Override
    public MixLayoutParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // Tags decode as field number times eight plus wire type. 8, 16 and 64 are varint
            // fields 1, 2 and 8. 25, 33, 41 and 49 are 64-bit fields 3 to 6, and 58 is field 7,
            // length-delimited. Any other tag goes to the library's skipper.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 25) {
                        if (tag != 33) {
                            if (tag != 41) {
                                if (tag != 49) {
                                    if (tag != 58) {
                                        if (tag != 64) {
                                            // A false result from the skipper ends parsing early
                                            // and returns the fields read so far.
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            this.watermarkId = input.readInt64();
                                        }
                                    } else {
                                        this.color = input.readString();
                                    }
                                } else {
                                    this.locationY = input.readDouble();
                                }
                            } else {
                                this.locationX = input.readDouble();
                            }
                        } else {
                            this.imageHeight = input.readDouble();
                        }
                    } else {
                        this.imageWidth = input.readDouble();
                    }
                } else {
                    this.inputType = input.readInt64();
                }
            } else {
                this.imageLayer = input.readInt64();
            }
        }
    }

    /**
     * Builds a fresh instance first, so fields absent from data keep their clear values.
     */
    public static MixLayoutParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MixLayoutParams(), data);
    }

    public static MixLayoutParams parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MixLayoutParams().mergeFrom(input);
    }
}
