/*
 * Holds nine signed 64-bit values as protobuf int64 fields numbered 1 to 9, in the order clear
 * resets them. The three serialization paths follow one pattern. computeSerializedSize and writeTo
 * test each value against zero in the same field order, and mergeFrom maps each varint tag back to
 * its field. A zero value is never written, so after a round trip it cannot be told apart from one
 * that was never set. Fields with unrecognised tags are skipped during parsing.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Groupon extends MessageNano
{
  private static volatile Groupon[] _emptyArray;
  public long detailId;
  public long endTime;
  public long grouponPrice;
  public long grouponType;
  public long leastBuy;
  public long limitBuy;
  public long maxJoin;
  public long price;
  public long startTime;
  
  public Groupon()
  {
    clear();
  }
  
  public static Groupon[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new Groupon[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static Groupon parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new Groupon(), data);
  }
  
  public Groupon clear()
  {
    // Resetting every field to zero puts the message in the state where all nine fields are
    // omitted from the output.
    this.detailId = 0L;
    this.price = 0L;
    this.grouponPrice = 0L;
    this.limitBuy = 0L;
    this.leastBuy = 0L;
    this.startTime = 0L;
    this.endTime = 0L;
    this.maxJoin = 0L;
    this.grouponType = 0L;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    // The total starts from the base class's size, and each non-zero field is then added to it. i
    // and j take turns as the running total, so each step builds on the one before.
    int j = super.computeSerializedSize();
    int i = j;
    if (this.detailId != 0L) {
      // A negative int64 is sign-extended to ten varint bytes, so detailId = -1 costs 1 + 10 = 11
      // bytes while detailId = 1 costs 2.
      i = j + CodedOutputByteBufferNano.computeInt64Size(1, this.detailId);
    }
    j = i;
    if (this.price != 0L) {
      j = i + CodedOutputByteBufferNano.computeInt64Size(2, this.price);
    }
    i = j;
    if (this.grouponPrice != 0L) {
      i = j + CodedOutputByteBufferNano.computeInt64Size(3, this.grouponPrice);
    }
    j = i;
    if (this.limitBuy != 0L) {
      j = i + CodedOutputByteBufferNano.computeInt64Size(4, this.limitBuy);
    }
    i = j;
    if (this.leastBuy != 0L) {
      i = j + CodedOutputByteBufferNano.computeInt64Size(5, this.leastBuy);
    }
    j = i;
    if (this.startTime != 0L) {
      j = i + CodedOutputByteBufferNano.computeInt64Size(6, this.startTime);
    }
    i = j;
    if (this.endTime != 0L) {
      i = j + CodedOutputByteBufferNano.computeInt64Size(7, this.endTime);
    }
    j = i;
    if (this.maxJoin != 0L) {
      j = i + CodedOutputByteBufferNano.computeInt64Size(8, this.maxJoin);
    }
    i = j;
    if (this.grouponType != 0L) {
      i = j + CodedOutputByteBufferNano.computeInt64Size(9, this.grouponType);
    }
    return i;
  }
  
  public static Groupon parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new Groupon().mergeFrom(input);
  }
  
  @Override
  public Groupon mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      // Each tag is the field number times 8 plus wire type 0, so 8 is field 1 and 72 is field 9.
      int i = input.readTag();
      switch (i)
      {
      default: 
        if (WireFormatNano.parseUnknownField(input, i)) {
          continue;
        }
      case 0: 
        return this;
      case 8: 
        this.detailId = input.readInt64();
        break;
      case 16: 
        this.price = input.readInt64();
        break;
      case 24: 
        this.grouponPrice = input.readInt64();
        break;
      case 32: 
        this.limitBuy = input.readInt64();
        break;
      case 40: 
        this.leastBuy = input.readInt64();
        break;
      case 48: 
        this.startTime = input.readInt64();
        break;
      case 56: 
        this.endTime = input.readInt64();
        break;
      case 64: 
        this.maxJoin = input.readInt64();
        break;
      case 72: 
        // No break is needed here: control leaves the switch and the loop reads the next tag.
        this.grouponType = input.readInt64();
      }
    }
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Each zero test here must match the one in computeSerializedSize. Otherwise a parent's length
    // prefix for this message would disagree with the bytes written.
    if (this.detailId != 0L) {
      output.writeInt64(1, this.detailId);
    }
    if (this.price != 0L) {
      output.writeInt64(2, this.price);
    }
    if (this.grouponPrice != 0L) {
      output.writeInt64(3, this.grouponPrice);
    }
    if (this.limitBuy != 0L) {
      output.writeInt64(4, this.limitBuy);
    }
    if (this.leastBuy != 0L) {
      output.writeInt64(5, this.leastBuy);
    }
    if (this.startTime != 0L) {
      output.writeInt64(6, this.startTime);
    }
    if (this.endTime != 0L) {
      output.writeInt64(7, this.endTime);
    }
    if (this.maxJoin != 0L) {
      output.writeInt64(8, this.maxJoin);
    }
    if (this.grouponType != 0L) {
      output.writeInt64(9, this.grouponType);
    }
    super.writeTo(output);
  }
}
