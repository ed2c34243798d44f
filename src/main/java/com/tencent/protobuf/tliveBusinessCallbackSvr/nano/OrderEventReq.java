/*
 * Request message that groups a nested Common message, two strings, a repeated list of OrderItem
 * and an unsigned type code. mergeFrom fills or extends these fields from a stream: scalars are
 * replaced, the Common instance is merged into, and order entries are appended. writeTo emits
 * fields 1 to 5 in order and skips nulls, empty strings, zero and empty lists.
 * computeSerializedSize follows the same rules, so the two always agree on length.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OrderEventReq extends MessageNano
{
  private static volatile OrderEventReq[] _emptyArray;
  /**
   * Nested message, null when absent. It is created on demand during parsing.
   */
  public Common common;
  public String identifer;
  /**
   * Repeated entries, each written as field 4. Null elements are tolerated and simply not
   * serialized.
   */
  public OrderItem[] orderList;
  public String programId;
  public int type;
  
  public OrderEventReq()
  {
    clear();
  }
  
  public static OrderEventReq[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new OrderEventReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static OrderEventReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new OrderEventReq(), data);
  }
  
  public OrderEventReq clear()
  {
    this.common = null;
    this.identifer = "";
    this.programId = "";
    // Uses the shared empty array instead of null, so readers can check length without a null
    // test.
    this.orderList = OrderItem.emptyArray();
    this.type = 0;
    // Invalidates any cached size from a previous serialization.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (this.common != null) {
      i = j + CodedOutputByteBufferNano.computeMessageSize(1, this.common);
    }
    j = i;
    if (!this.identifer.equals("")) {
      j = i + CodedOutputByteBufferNano.computeStringSize(2, this.identifer);
    }
    i = j;
    if (!this.programId.equals("")) {
      i = j + CodedOutputByteBufferNano.computeStringSize(3, this.programId);
    }
    j = i;
    // Each non-null order adds its own tag, length prefix and body size. Null slots contribute
    // nothing, matching writeTo.
    if (this.orderList != null)
    {
      j = i;
      if (this.orderList.length > 0)
      {
        int k = 0;
        for (;;)
        {
          j = i;
          if (k >= this.orderList.length) {
            break;
          }
          OrderItem item = this.orderList[k];
          j = i;
          if (item != null) {
            j = i + CodedOutputByteBufferNano.computeMessageSize(4, item);
          }
          k += 1;
          i = j;
        }
      }
    }
    i = j;
    if (this.type != 0) {
      // type is encoded as an unsigned varint under tag 40, which is field 5.
      i = j + CodedOutputByteBufferNano.computeUInt32Size(5, this.type);
    }
    return i;
  }
  
  public static OrderEventReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new OrderEventReq().mergeFrom(input);
  }
  
  public OrderEventReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      switch (i)
      {
      default: 
        if (WireFormatNano.parseUnknownField(input, i)) {
          break;
        }
        return this;
      case 0: 
        return this;
      case 10: 
        // If Common was already set, a second occurrence of tag 10 merges into the existing object
        // instead of replacing it.
        if (this.common == null) {
          this.common = new Common();
        }
        input.readMessage(this.common);
        break;
      case 18: 
        this.identifer = input.readString();
        break;
      case 26: 
        this.programId = input.readString();
        break;
      case 34: 
        // Append the newly read entries after the ones already present
        int k = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
        // i starts as the count of entries already held, and k is the number of consecutive tag-34
        // entries ahead in the input.
        if (this.orderList == null) {
          i = 0;
        } else {
          i = this.orderList.length;
        }
        // Example: 2 existing orders and 3 incoming give an array of 5, with slots 0 and 1 copied
        // and slots 2 to 4 filled below.
        OrderItem[] items = new OrderItem[i + k];
        if (i != 0) {
          System.arraycopy(this.orderList, 0, items, 0, i);
        }
        // Every entry but the last consumes the repeated tag that follows it. The last one leaves
        // the next tag for the outer loop's readTag.
        while (i < items.length - 1)
        {
          items[i] = new OrderItem();
          input.readMessage(items[i]);
          input.readTag();
          i += 1;
        }
        items[i] = new OrderItem();
        input.readMessage(items[i]);
        this.orderList = items;
        break;
      case 40: 
        // Read as unsigned 32-bit into an int, so values above the signed range appear negative in
        // Java.
        this.type = input.readUInt32();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.common != null) {
      output.writeMessage(1, this.common);
    }
    if (!this.identifer.equals("")) {
      output.writeString(2, this.identifer);
    }
    if (!this.programId.equals("")) {
      output.writeString(3, this.programId);
    }
    if ((this.orderList != null) && (this.orderList.length > 0))
    {
      int i = 0;
      while (i < this.orderList.length)
      {
        OrderItem item = this.orderList[i];
        if (item != null) {
          // Orders are written in array order, so element order survives a round trip.
          output.writeMessage(4, item);
        }
        i += 1;
      }
    }
    if (this.type != 0) {
      output.writeUInt32(5, this.type);
    }
    super.writeTo(output);
  }
}
