/*
 * Holds one unsigned 32-bit count as protobuf field 1 and converts it to and from the nano wire
 * format. parseFrom builds a fresh instance and lets mergeFrom read tags until the input ends.
 * writeTo and computeSerializedSize both leave the field out when it is zero, and their tests must
 * stay in step for the byte counts to match the bytes written.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ExtData extends MessageNano
{
  private static volatile ExtData[] _emptyArray;
  public int totalNum;
  
  public ExtData()
  {
    clear();
  }
  
  public static ExtData[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new ExtData[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ExtData parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ExtData(), data);
  }
  
  public ExtData clear()
  {
    this.totalNum = 0;
    // A value of -1 marks the cached size as stale, so the next size query recomputes it instead
    // of reusing an old figure.
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (this.totalNum != 0) {
      // For totalNum = 300, this adds 3 bytes: one tag byte and a two-byte varint.
      i = j + CodedOutputByteBufferNano.computeUInt32Size(1, this.totalNum);
    }
    return i;
  }
  
  public static ExtData parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ExtData().mergeFrom(input);
  }
  
  @Override
  public ExtData mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      switch (i)
      {
      default: 
        if (WireFormatNano.parseUnknownField(input, i)) {
          continue;
        }
      // Tag 0 means end of input. An unknown field that the library declines to skip also falls
      // through to here and stops the parse.
      case 0: 
        return this;
      case 8: 
        this.totalNum = input.readUInt32();
      }
    }
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.totalNum != 0) {
      output.writeUInt32(1, this.totalNum);
    }
    super.writeTo(output);
  }
}
