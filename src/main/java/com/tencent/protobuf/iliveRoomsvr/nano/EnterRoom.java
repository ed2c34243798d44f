/*
 * Wraps a single uint32 field, heartEnter, stored as field number 5, in a protobuf nano message.
 * clear zeroes it, mergeFrom fills it from tag 40, and computeSerializedSize and writeTo include
 * it only when it is non-zero, so a zero value encodes as an empty message.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EnterRoom
  extends MessageNano
{
  private static volatile EnterRoom[] _emptyArray;
  /**
   * A uint32 held in a Java int; values above 2^31 - 1 appear negative but keep their bits.
   */
  public int heartEnter;
  
  public EnterRoom()
  {
    clear();
  }
  
  public static EnterRoom[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new EnterRoom[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static EnterRoom parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new EnterRoom(), data);
  }
  
  public static EnterRoom parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new EnterRoom().mergeFrom(input);
  }
  
  public EnterRoom clear()
  {
    this.heartEnter = 0;
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int sizeSoFar = super.computeSerializedSize();
    int size = sizeSoFar;
    if (this.heartEnter != 0) {
      // Field 5 gives a one-byte tag, so heartEnter = 1 adds 2 bytes and 200 adds 3.
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt32Size(5, this.heartEnter);
    }
    return size;
  }
  
  public EnterRoom mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // 40 = 5 << 3 | 0, a varint field; a repeated occurrence overwrites the earlier value.
      case 40: 
        this.heartEnter = input.readUInt32();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.heartEnter != 0) {
      output.writeUInt32(5, this.heartEnter);
    }
    super.writeTo(output);
  }
}
