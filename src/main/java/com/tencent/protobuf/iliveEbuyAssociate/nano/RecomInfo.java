/*
 * Holds one protobuf nano message that pairs a string shopGoodsId (field 1) with an unsigned
 * 32-bit type (field 2). It converts to and from the wire format through parseFrom/mergeFrom and
 * computeSerializedSize/writeTo.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecomInfo extends MessageNano
{
  private static volatile RecomInfo[] _emptyArray;
  public String shopGoodsId;
  public int type;

  public RecomInfo()
  {
    clear();
  }

  public static RecomInfo[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new RecomInfo[0];
      }
    return _emptyArray;
  }

  public static RecomInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new RecomInfo(), data);
  }

  public static RecomInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new RecomInfo().mergeFrom(input);
  }

  /**
   * Strings start as empty rather than null because computeSerializedSize and writeTo call equals
   * on shopGoodsId, so the field must stay non-null whenever the message is sized or written.
   */
  public RecomInfo clear()
  {
    this.shopGoodsId = "";
    this.type = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    // An empty string and zero are defaults and are omitted. This condition must match the one in
    // writeTo, or the precomputed size would disagree with the bytes actually written.
    if (!this.shopGoodsId.equals(""))
      i += CodedOutputByteBufferNano.computeStringSize(1, this.shopGoodsId);
    if (this.type != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(2, this.type);
    return i;
  }

  @Override
  public RecomInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int i = input.readTag();
      switch (i)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, i))
          break;
      case 0:
        return this;
      // Tag 10 is field 1 as length-delimited (1<<3|2) and tag 16 is field 2 as varint (2<<3|0).
      // If a field repeats in the input, the later value overwrites the earlier one.
      case 10:
        this.shopGoodsId = input.readString();
        break;
      case 16:
        // The value is read as unsigned 32-bit into a Java int, so wire values above 2147483647
        // show up here as negative numbers.
        this.type = input.readUInt32();
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.shopGoodsId.equals(""))
      output.writeString(1, this.shopGoodsId);
    if (this.type != 0)
      output.writeUInt32(2, this.type);
    super.writeTo(output);
  }
}
