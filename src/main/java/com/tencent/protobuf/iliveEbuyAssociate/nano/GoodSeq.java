/*
 * Carries a string id (field 1) and an unsigned 32-bit sequence (field 2) in the nano protobuf
 * wire format. clear sets the string to empty rather than null, and the size and write paths rely
 * on that when they call equals on it. An empty string or a zero sequence is left off the wire, so
 * it reads back as the default.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GoodSeq extends MessageNano
{
  private static volatile GoodSeq[] _emptyArray;
  public int sequence;
  public String shopGoodsId;
  
  public GoodSeq()
  {
    clear();
  }
  
  public static GoodSeq[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new GoodSeq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static GoodSeq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new GoodSeq(), data);
  }
  
  public GoodSeq clear()
  {
    // This must stay non-null, because computeSerializedSize and writeTo call equals on it without
    // a null check.
    this.shopGoodsId = "";
    this.sequence = 0;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (!this.shopGoodsId.equals("")) {
      // computeStringSize counts the tag, a varint length and the UTF-8 bytes, so a 3-character
      // ASCII id costs 1 + 1 + 3 = 5 bytes.
      i = j + CodedOutputByteBufferNano.computeStringSize(1, this.shopGoodsId);
    }
    j = i;
    if (this.sequence != 0) {
      j = i + CodedOutputByteBufferNano.computeUInt32Size(2, this.sequence);
    }
    return j;
  }
  
  public static GoodSeq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new GoodSeq().mergeFrom(input);
  }
  
  @Override
  public GoodSeq mergeFrom(CodedInputByteBufferNano input)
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
      case 0: 
        return this;
      case 10: 
        // A later occurrence of field 1 overwrites the earlier value.
        this.shopGoodsId = input.readString();
        break;
      case 16: 
        this.sequence = input.readUInt32();
      }
    }
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.shopGoodsId.equals("")) {
      output.writeString(1, this.shopGoodsId);
    }
    if (this.sequence != 0) {
      output.writeUInt32(2, this.sequence);
    }
    super.writeTo(output);
  }
}
