/*
 * One order line: an item id string and an unsigned count. It serves as the element type of
 * repeated order fields in other messages. An empty id and a zero count are treated as absent and
 * never written. Parsing reads tags until the input ends, replacing each field when its tag
 * appears.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OrderItem extends MessageNano
{
  /**
   * Shared zero-length array used by containing messages as the default for their order lists.
   */
  private static volatile OrderItem[] _emptyArray;
  public int count;
  public String itemId;
  
  public OrderItem()
  {
    clear();
  }
  
  public static OrderItem[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new OrderItem[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static OrderItem parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new OrderItem(), data);
  }
  
  public OrderItem clear()
  {
    this.itemId = "";
    this.count = 0;
    // Invalidates the cached size after the fields are reset.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (!this.itemId.equals("")) {
      i = j + CodedOutputByteBufferNano.computeStringSize(1, this.itemId);
    }
    j = i;
    if (this.count != 0) {
      // Count is sized as an unsigned varint. For example, 300 takes 2 bytes plus a 1-byte tag,
      // which is 3.
      j = i + CodedOutputByteBufferNano.computeUInt32Size(2, this.count);
    }
    return j;
  }
  
  public static OrderItem parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new OrderItem().mergeFrom(input);
  }
  
  public OrderItem mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      // Tag 10 is field 1 length-delimited and tag 16 is field 2 as a varint.
      switch (i)
      {
      default: 
        // Unknown fields are skipped, and a false result ends the parse early.
        if (WireFormatNano.parseUnknownField(input, i)) {
          break;
        }
        return this;
      case 0: 
        return this;
      case 10: 
        this.itemId = input.readString();
        break;
      case 16: 
        this.count = input.readUInt32();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.itemId.equals("")) {
      output.writeString(1, this.itemId);
    }
    if (this.count != 0) {
      output.writeUInt32(2, this.count);
    }
    super.writeTo(output);
  }
}
