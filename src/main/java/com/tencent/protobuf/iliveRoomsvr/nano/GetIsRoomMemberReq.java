/*
 * Wraps a single unsigned 64-bit value as protobuf field 1 (tag 8, varint). writeTo and
 * computeSerializedSize both omit it when zero, so an all-default message adds no bytes of its own
 * and parses back to 0; mergeFrom keeps the last value if the field appears more than once.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetIsRoomMemberReq extends MessageNano {
  private static volatile GetIsRoomMemberReq[] _emptyArray;
  /**
   * Stored in a signed long; unsigned wire values of 2^63 and above read back as negative.
   */
  public long subRoomid;
  
  public static GetIsRoomMemberReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetIsRoomMemberReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public GetIsRoomMemberReq() {
    clear();
  }
  
  public GetIsRoomMemberReq clear() {
    subRoomid = 0L;
    cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (subRoomid != 0L) {
      // A nonzero value costs one tag byte plus its varint length, e.g. 300 gives 1 + 2 = 3 bytes.
      size += CodedOutputByteBufferNano.computeUInt64Size(1, subRoomid);
    }
    return size;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (subRoomid != 0L) {
      output.writeUInt64(1, subRoomid);
    }
    super.writeTo(output);
  }
  
  @Override
  public GetIsRoomMemberReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 8: 
        subRoomid = input.readUInt64();
        break;
      default: 
        // Unknown tags are consumed and ignored; the result is false only for an end-group tag.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public static GetIsRoomMemberReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetIsRoomMemberReq(), data);
  }
  
  public static GetIsRoomMemberReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetIsRoomMemberReq().mergeFrom(input);
  }
}
