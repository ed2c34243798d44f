/*
 * Holds a crop rectangle as four doubles, a width, a height and a start point, and converts it to
 * and from the protocol buffers nano wire format. clear resets every field to zero.
 * computeSerializedSize and writeTo walk the fields in the same order and skip each one equal to
 * positive zero. mergeFrom reads tagged values until the input ends, and the parseFrom helpers
 * always hand it a fresh instance.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MixCropParams extends MessageNano {
    private static volatile MixCropParams[] _emptyArray;
    public double cropHeight;
    public double cropWidth;
    public double startLocationX;
    public double startLocationY;

    /**
     * Double-checked lazy creation: once the array exists, the volatile read skips the lock. The
     * second null test under the shared library lock stops two threads from each making an array.
     */
    public static MixCropParams[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MixCropParams[0];
                }
            }
        }
        return _emptyArray;
    }

    public MixCropParams() {
        clear();
    }

    public MixCropParams clear() {
        this.cropWidth = 0.0d;
        this.cropHeight = 0.0d;
        this.startLocationX = 0.0d;
        this.startLocationY = 0.0d;
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Comparing raw bits rather than using == means negative zero and NaN count as set and are
        // written. Only positive zero, the value clear assigns, is left off the wire.
        if (Double.doubleToLongBits(this.cropWidth) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(1, this.cropWidth);
        }
        if (Double.doubleToLongBits(this.cropHeight) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(2, this.cropHeight);
        }
        if (Double.doubleToLongBits(this.startLocationX) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(3, this.startLocationX);
        }
        return Double.doubleToLongBits(this.startLocationY) != Double.doubleToLongBits(0.0d) ? size + CodedOutputByteBufferNano.computeDoubleSize(4, this.startLocationY) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (Double.doubleToLongBits(this.cropWidth) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(1, this.cropWidth);
        }
        if (Double.doubleToLongBits(this.cropHeight) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(2, this.cropHeight);
        }
        if (Double.doubleToLongBits(this.startLocationX) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(3, this.startLocationX);
        }
        if (Double.doubleToLongBits(this.startLocationY) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(4, this.startLocationY);
        }
        super.writeTo(output);
    }

    @Override
    public MixCropParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input, which ends the merge with the fields read so
            // far.
            if (tag == 0) {
                return this;
            }
            // A tag is the field number times eight plus the wire type. So 9 is field 1 with wire
            // type 1, the fixed 64-bit encoding used for doubles, and 17, 25 and 33 are fields 2,
            // 3 and 4.
            if (tag == 9) {
                this.cropWidth = input.readDouble();
            } else if (tag == 17) {
                this.cropHeight = input.readDouble();
            } else if (tag == 25) {
                this.startLocationX = input.readDouble();
            } else if (tag != 33) {
                // Unrecognised tags are skipped; if the library returns false, parsing stops and
                // the partly merged message is returned.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.startLocationY = input.readDouble();
            }
        }
    }

    /**
     * Merges the whole array into a new instance; decoding errors surface as
     * InvalidProtocolBufferNanoException.
     */
    public static MixCropParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MixCropParams(), data);
    }

    public static MixCropParams parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MixCropParams().mergeFrom(input);
    }
}
