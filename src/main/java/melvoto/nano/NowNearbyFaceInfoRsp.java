/*
 * Holds a response message with a uint32 result in field 1 and a repeated FaceInfo message in
 * field 2, and converts it to and from the protobuf nano wire format. The constructor runs clear,
 * which sets the defaults that serialization leaves out. computeSerializedSize and writeTo visit
 * the fields in the same order under the same skip tests, so the predicted size equals the bytes
 * written. mergeFrom reads tags until input ends, overwriting result and appending to faceInfos.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NowNearbyFaceInfoRsp extends MessageNano {
    /**
     * A shared zero-length array is built on first use under the library lock; volatile makes the
     * finished array visible to every thread that sees it non-null.
     */
    private static volatile NowNearbyFaceInfoRsp[] _emptyArray;
    public FaceInfo[] faceInfos;
    public int result;

    public static NowNearbyFaceInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NowNearbyFaceInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static NowNearbyFaceInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NowNearbyFaceInfoRsp(), data);
    }

    public static NowNearbyFaceInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NowNearbyFaceInfoRsp().mergeFrom(input);
    }

    public NowNearbyFaceInfoRsp() {
        clear();
    }

    public NowNearbyFaceInfoRsp clear() {
        this.result = 0;
        this.faceInfos = FaceInfo.emptyArray();
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int result = this.result;
        // Zero is the default and is not written; result 300 costs one tag byte plus a two-byte
        // varint, 3 bytes in all.
        if (result != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
        }
        FaceInfo[] faceInfos = this.faceInfos;
        if (faceInfos != null && faceInfos.length > 0) {
            int index = 0;
            while (true) {
                FaceInfo[] currentInfos = this.faceInfos;
                if (index >= currentInfos.length) {
                    break;
                }
                FaceInfo element = currentInfos[index];
                // Null slots are skipped here and in writeTo alike, which keeps the size in step
                // with the output.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                index++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int result = this.result;
        if (result != 0) {
            output.writeUInt32(1, result);
        }
        FaceInfo[] faceInfos = this.faceInfos;
        if (faceInfos != null && faceInfos.length > 0) {
            int index = 0;
            while (true) {
                FaceInfo[] currentInfos = this.faceInfos;
                if (index >= currentInfos.length) {
                    break;
                }
                FaceInfo element = currentInfos[index];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public NowNearbyFaceInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1<<3|0), and tag 18 is field 2 length-delimited
            // (2<<3|2); a repeated result keeps the last value read.
            if (tag == 8) {
                this.result = input.readUInt32();
            } else if (tag == 18) {
                // Counts the current entry plus each directly following tag 18, then rewinds the
                // input, so the array is grown only once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                FaceInfo[] faceInfos = this.faceInfos;
                int length = faceInfos == null ? 0 : faceInfos.length;
                // New entries are appended after those already held; with 2 held and 3 incoming,
                // the new length is 5.
                FaceInfo[] newArray = new FaceInfo[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(faceInfos, 0, newArray, 0, length);
                }
                int index = length;
                while (true) {
                    if (index >= newArray.length - 1) {
                        break;
                    }
                    // Every entry but the last is followed by another tag 18, which readTag
                    // consumes; in the example, indexes 2 and 3 are filled here.
                    newArray[index] = new FaceInfo();
                    input.readMessage(newArray[index]);
                    input.readTag();
                    index++;
                }
                // The last entry, index 4 in the example, is read without taking a tag, leaving
                // the next tag to the outer loop.
                newArray[index] = new FaceInfo();
                input.readMessage(newArray[index]);
                this.faceInfos = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
