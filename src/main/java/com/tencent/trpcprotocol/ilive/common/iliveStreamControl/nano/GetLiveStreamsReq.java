/*
 * Carries a request made of a repeated string field, a repeated int32 field and three 64-bit ids,
 * and moves it to and from the protocol buffer wire format through the nano runtime.
 * computeSerializedSize must give exactly the byte count that writeTo later produces, so both walk
 * the fields in the same order with the same skip rules: null strings, empty arrays and zero ids
 * are left out. mergeFrom appends repeated values to whatever arrays the instance already holds,
 * so parsing into a reused object without calling clear accumulates entries.
 */
package com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class GetLiveStreamsReq extends MessageNano {
  private static volatile GetLiveStreamsReq[] _emptyArray;
  public String[] format;
  public int[] level;
  public long anchorId;
  public long roomId;
  public long appId;

  public GetLiveStreamsReq() {
    clear();
  }

  public static GetLiveStreamsReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetLiveStreamsReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetLiveStreamsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetLiveStreamsReq(), data);
  }

  public GetLiveStreamsReq clear() {
    // Shared empty arrays are used instead of null, so the serializers can take the length without
    // a null check.
    format = WireFormatNano.EMPTY_STRING_ARRAY;
    level = WireFormatNano.EMPTY_INT_ARRAY;
    anchorId = 0L;
    roomId = 0L;
    appId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if (this.format != null && this.format.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.format.length; i++) {
        String element = this.format[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      computeSerializedSize += dataSize;
      // Each non-null string is written as its own field 1 entry, so the total is one tag byte per
      // string plus its length-prefixed bytes. For ["flv", null, "hls"], dataCount is 2 and
      // dataSize is 4 + 4, giving 10.
      computeSerializedSize += 1 * dataCount;
    }
    if (this.level != null && this.level.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.level.length; i++) {
        dataSize += CodedOutputByteBufferNano
            .computeInt32SizeNoTag(this.level[i]);
      }
      computeSerializedSize += dataSize;
      // level is written unpacked, with one tag byte per element plus the varint. For [1, 300]
      // that is 1 + 2 data bytes plus 2 tag bytes, 5 in total.
      computeSerializedSize += 1 * this.level.length;
    }
    if (this.anchorId != 0L) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt64Size(3, this.anchorId);
    }
    if (this.roomId != 0L) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt64Size(4, this.roomId);
    }
    if (this.appId != 0L) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt64Size(5, this.appId);
    }
    return computeSerializedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.format != null && this.format.length > 0) {
      for (int i = 0; i < this.format.length; i++) {
        String element = this.format[i];
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    if (this.level != null && this.level.length > 0) {
      for (int i = 0; i < this.level.length; i++) {
        // Each element gets its own field 2 tag, which matches the per-element tag byte counted in
        // computeSerializedSize.
        output.writeInt32(2, this.level[i]);
      }
    }
    if (this.anchorId != 0L) {
      output.writeInt64(3, this.anchorId);
    }
    if (this.roomId != 0L) {
      output.writeInt64(4, this.roomId);
    }
    if (this.appId != 0L) {
      output.writeInt64(5, this.appId);
    }
    super.writeTo(output);
  }

  public static GetLiveStreamsReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return new GetLiveStreamsReq().mergeFrom(input);
  }

  @Override
  public GetLiveStreamsReq mergeFrom(
      CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Counts how many field 1 entries follow back to back from here, so the array is grown
          // once for the whole run rather than once per element.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.format == null ? 0 : this.format.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.format, 0, newArray, 0, i);
          }
          // The tag between consecutive entries is consumed inside the loop. The last value is
          // read outside it, so the tag after the run is left for the next readTag in the outer
          // loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          newArray[i] = input.readString();
          this.format = newArray;
          break;
        }
        case 16: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = this.level == null ? 0 : this.level.length;
          // Existing entries are kept. With level [7] and a run of two, the new array has length
          // 3, and the two values read fill slots 1 and 2.
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.level, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readInt32();
            input.readTag();
          }
          newArray[i] = input.readInt32();
          this.level = newArray;
          break;
        }
        case 18: {
          // Tag 18 is the packed form of field 2: a byte length followed by raw varints. A first
          // pass counts the values inside the pushed limit, then the input rewinds and reads them
          // into the enlarged array. popLimit restores the outer bound afterwards.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.level == null ? 0 : this.level.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.level, 0, newArray, 0, i);
          }
          for (; i < newArray.length; i++) {
            newArray[i] = input.readInt32();
          }
          this.level = newArray;
          input.popLimit(limit);
          break;
        }
        // If an id tag repeats, the last value seen is kept.
        case 24: {
          this.anchorId = input.readInt64();
          break;
        }
        case 32: {
          this.roomId = input.readInt64();
          break;
        }
        case 40: {
          this.appId = input.readInt64();
          break;
        }
      }
    }
  }
}
