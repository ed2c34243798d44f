/*
 * Returns a boolean and an unsigned 32-bit value as protobuf fields 1 and 2, both varints. Each
 * field is sent only when it differs from its default (false, 0), and mergeFrom assigns fields in
 * the order their tags arrive, so a repeated tag leaves the last value.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetIsRoomMemberRsp extends MessageNano {
  private static volatile GetIsRoomMemberRsp[] _emptyArray;
  public boolean isRoomMember;
  public int clientType;
  
  public static GetIsRoomMemberRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetIsRoomMemberRsp[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public GetIsRoomMemberRsp() {
    clear();
  }
  
  public GetIsRoomMemberRsp clear() {
    isRoomMember = false;
    clientType = 0;
    // cachedSize -1 forces the next size query to recompute rather than reuse a stale figure.
    cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Only true is encoded, taking tag 8 plus a one-byte varint, two bytes in all; false is the
    // default and contributes nothing.
    if (isRoomMember) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, isRoomMember);
    }
    if (clientType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, clientType);
    }
    return size;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (isRoomMember) {
      output.writeBool(1, isRoomMember);
    }
    if (clientType != 0) {
      output.writeUInt32(2, clientType);
    }
    super.writeTo(output);
  }
  
  @Override
  public GetIsRoomMemberRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 8: 
        // readBool treats any nonzero varint as true, so values other than 1 still parse as true.
        isRoomMember = input.readBool();
        break;
      case 16: 
        // Unsigned on the wire but held in an int, so values above 2147483647 appear negative.
        clientType = input.readUInt32();
        break;
      default: 
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public static GetIsRoomMemberRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetIsRoomMemberRsp(), data);
  }
  
  public static GetIsRoomMemberRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetIsRoomMemberRsp().mergeFrom(input);
  }
}
