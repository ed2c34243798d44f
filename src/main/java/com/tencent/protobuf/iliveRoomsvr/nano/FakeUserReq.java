/*
 * Carries one unsigned 64-bit and two unsigned 32-bit values as protobuf fields 1 to 3, all
 * varints. Size computation and writeTo skip any field left at zero, and mergeFrom reads fields by
 * tag until the input ends, consuming tags it does not know.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FakeUserReq extends MessageNano {
  private static volatile FakeUserReq[] _emptyArray;
  public long subRoomid;
  /**
   * Read as an unsigned 32-bit varint into a Java int, so wire values above 2147483647 show up
   * here as negative numbers.
   */
  public int userNum;
  public int op;
  
  public static FakeUserReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new FakeUserReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public FakeUserReq() {
    clear();
  }
  
  public FakeUserReq clear() {
    subRoomid = 0L;
    userNum = 0;
    op = 0;
    cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (subRoomid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, subRoomid);
    }
    if (userNum != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, userNum);
    }
    // Zero is the default and is omitted; a negative value still costs five varint bytes because
    // it is encoded as unsigned 32-bit.
    if (op != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, op);
    }
    return size;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (subRoomid != 0L) {
      output.writeUInt64(1, subRoomid);
    }
    if (userNum != 0) {
      output.writeUInt32(2, userNum);
    }
    if (op != 0) {
      output.writeUInt32(3, op);
    }
    super.writeTo(output);
  }
  
  @Override
  public FakeUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 8: 
        subRoomid = input.readUInt64();
        break;
      case 16: 
        userNum = input.readUInt32();
        break;
      case 24: 
        op = input.readUInt32();
        break;
      default: 
        // parseUnknownField consumes the unrecognised field; a false result means an end-group
        // tag, which ends this message.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  /**
   * Throws InvalidProtocolBufferNanoException when data is not a well-formed encoding.
   */
  public static FakeUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new FakeUserReq(), data);
  }
  
  public static FakeUserReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new FakeUserReq().mergeFrom(input);
  }
}
