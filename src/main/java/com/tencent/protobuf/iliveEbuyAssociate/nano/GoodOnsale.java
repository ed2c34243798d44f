/*
 * Pairs a nested ShopGoodsInfo message (field 1) with two unsigned 32-bit numbers, sequence (field
 * 2) and type (field 3), and moves them through the nano protobuf wire format. writeTo emits the
 * fields in number order and omits a null message or a zero number. computeSerializedSize applies
 * the same tests, so the length prefix a parent writes agrees with the bytes actually emitted.
 * mergeFrom reads tags until end of input, overwriting the scalars and merging into any nested
 * message it already holds.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GoodOnsale extends MessageNano
{
  private static volatile GoodOnsale[] _emptyArray;
  public int sequence;
  public ShopGoodsInfo shopGood;
  public int type;
  
  public GoodOnsale()
  {
    clear();
  }
  
  public static GoodOnsale[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new GoodOnsale[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static GoodOnsale parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new GoodOnsale(), data);
  }
  
  public GoodOnsale clear()
  {
    this.shopGood = null;
    this.sequence = 0;
    this.type = 0;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (this.shopGood != null) {
      // computeMessageSize counts the tag, the length prefix and the nested message's own size.
      i = j + CodedOutputByteBufferNano.computeMessageSize(1, this.shopGood);
    }
    j = i;
    if (this.sequence != 0) {
      j = i + CodedOutputByteBufferNano.computeUInt32Size(2, this.sequence);
    }
    i = j;
    if (this.type != 0) {
      i = j + CodedOutputByteBufferNano.computeUInt32Size(3, this.type);
    }
    return i;
  }
  
  public static GoodOnsale parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new GoodOnsale().mergeFrom(input);
  }
  
  @Override
  public GoodOnsale mergeFrom(CodedInputByteBufferNano input)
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
        // Tag 10 is field 1, length-delimited. A repeat of the field merges into the same instance
        // instead of replacing it.
        if (this.shopGood == null) {
          this.shopGood = new ShopGoodsInfo();
        }
        input.readMessage(this.shopGood);
        break;
      case 16: 
        this.sequence = input.readUInt32();
        break;
      case 24: 
        // The last case needs no break, because leaving the switch just loops back to read the
        // next tag.
        this.type = input.readUInt32();
      }
    }
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.shopGood != null) {
      output.writeMessage(1, this.shopGood);
    }
    if (this.sequence != 0) {
      output.writeUInt32(2, this.sequence);
    }
    if (this.type != 0) {
      output.writeUInt32(3, this.type);
    }
    super.writeTo(output);
  }
}
