/*
 * Encodes an unsigned 64-bit value (field 1) and a repeated list of unsigned 64-bit values (field
 * 2). The list is written unpacked, one tag per element, but mergeFrom accepts both the unpacked
 * form (tag 16) and the packed form (tag 18) and appends to whatever uin already holds, so merging
 * twice concatenates the lists. The size computation mirrors writeTo element by element.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserInfoReq extends MessageNano {
  private static volatile GetUserInfoReq[] _emptyArray;
  public long subRoomid;
  public long[] uin;
  
  public static GetUserInfoReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetUserInfoReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public GetUserInfoReq() {
    clear();
  }
  
  public GetUserInfoReq clear() {
    subRoomid = 0L;
    uin = WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (subRoomid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, subRoomid);
    }
    if ((uin != null) && (uin.length > 0)) {
      int dataSize = 0;
      for (int i = 0; i < uin.length; i++) {
        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(uin[i]);
      }
      size += dataSize;
      // Field 2's tag 16 fits in one byte, so each unpacked element adds one tag byte: uin = {1,
      // 300} gives dataSize 1 + 2 = 3 plus 2 tag bytes, 5 in total.
      size += 1 * uin.length;
    }
    return size;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (subRoomid != 0L) {
      output.writeUInt64(1, subRoomid);
    }
    if ((uin != null) && (uin.length > 0)) {
      for (int i = 0; i < uin.length; i++) {
        output.writeUInt64(2, uin[i]);
      }
    }
    super.writeTo(output);
  }
  
  @Override
  public GetUserInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 8: 
        subRoomid = input.readUInt64();
        break;
      case 16: {
        // Counts this and the consecutive tag-16 entries that follow without consuming them, so
        // the array grows once for the whole run.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
        int i = uin == null ? 0 : uin.length;
        long[] newArray = new long[i + arrayLength];
        if (i != 0) {
          System.arraycopy(uin, 0, newArray, 0, i);
        }
        // Each element but the last is followed by readTag to consume the next tag-16 header; the
        // tag after the last value is left for the outer loop. With 2 existing and 3 on the wire,
        // newArray holds 5, indexes 2 and 3 read with readTag, index 4 without.
        for (; i < newArray.length - 1; i++) {
          newArray[i] = input.readUInt64();
          input.readTag();
        }
        newArray[i] = input.readUInt64();
        uin = newArray;
        break;
      }
      case 18: {
        // packed encoding
        int length = input.readRawVarint32();
        // pushLimit bounds reads to the packed payload; the first pass only counts varints, then
        // rewindToPosition returns to the start so the second pass fills an exactly sized array.
        int limit = input.pushLimit(length);
        
        int arrayLength = 0;
        int startPos = input.getPosition();
        while (input.getBytesUntilLimit() > 0) {
          input.readUInt64();
          arrayLength++;
        }
        input.rewindToPosition(startPos);
        int i = uin == null ? 0 : uin.length;
        long[] newArray = new long[i + arrayLength];
        if (i != 0) {
          System.arraycopy(uin, 0, newArray, 0, i);
        }
        for (; i < newArray.length; i++) {
          newArray[i] = input.readUInt64();
        }
        
        uin = newArray;
        input.popLimit(limit);
        break;
      }
      default: 
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public static GetUserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetUserInfoReq(), data);
  }
  
  public static GetUserInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetUserInfoReq().mergeFrom(input);
  }
}
