/*
 * Holds one protobuf nano message that pairs a string shopGoodsId (field 1) with an unsigned
 * 32-bit sequence (field 2). It is read through parseFrom and mergeFrom and written through
 * computeSerializedSize and writeTo.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SeqInfo extends MessageNano
{
  private static volatile SeqInfo[] _emptyArray;
  public int sequence;
  public String shopGoodsId;

  public SeqInfo()
  {
    clear();
  }

  public static SeqInfo[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new SeqInfo[0];
      }
    return _emptyArray;
  }

  public static SeqInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new SeqInfo(), data);
  }

  public static SeqInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new SeqInfo().mergeFrom(input);
  }

  public SeqInfo clear()
  {
    this.shopGoodsId = "";
    this.sequence = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (!this.shopGoodsId.equals(""))
      i += CodedOutputByteBufferNano.computeStringSize(1, this.shopGoodsId);
    // A sequence of 0 is never written, so after decoding it cannot be told apart from an absent
    // field; the same holds for an empty shopGoodsId.
    if (this.sequence != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(2, this.sequence);
    return i;
  }

  @Override
  public SeqInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // Reads tag by tag until tag 0 or a tag that parseUnknownField declines. Tag 10 (1<<3|2)
      // sets shopGoodsId and tag 16 (2<<3|0) sets sequence, and a later occurrence of either
      // replaces the earlier one.
      int i = input.readTag();
      switch (i)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, i))
          break;
      case 0:
        return this;
      case 10:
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
    // Writes the fields in field-number order using the same non-default checks as
    // computeSerializedSize, so the written length matches the size computed beforehand.
    if (!this.shopGoodsId.equals(""))
      output.writeString(1, this.shopGoodsId);
    if (this.sequence != 0)
      output.writeUInt32(2, this.sequence);
    super.writeTo(output);
  }
}
