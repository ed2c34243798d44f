/*
 * Wraps a list of OrderItem messages, each stored as an occurrence of field 1. Parsing appends
 * entries to any already present instead of replacing them. writeTo and computeSerializedSize walk
 * the same array in order and both skip null slots. The list defaults to the shared empty
 * OrderItem array, so an empty list writes nothing.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OrderList extends MessageNano
{
  private static volatile OrderList[] _emptyArray;
  /**
   * Never null after clear(), though callers may assign null. Sizing and writing both accept null.
   */
  public OrderItem[] orderList;
  
  public OrderList()
  {
    clear();
  }
  
  public static OrderList[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new OrderList[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static OrderList parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new OrderList(), data);
  }
  
  public OrderList clear()
  {
    this.orderList = OrderItem.emptyArray();
    // Clears any cached size so it is recomputed for the reset list.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    // Sums tag, length prefix and body for each non-null order. A null or empty list leaves the
    // total at the base size.
    if (this.orderList != null)
    {
      i = j;
      if (this.orderList.length > 0)
      {
        int k = 0;
        for (;;)
        {
          i = j;
          if (k >= this.orderList.length) {
            break;
          }
          OrderItem item = this.orderList[k];
          i = j;
          if (item != null) {
            i = j + CodedOutputByteBufferNano.computeMessageSize(1, item);
          }
          k += 1;
          j = i;
        }
      }
    }
    return i;
  }
  
  public static OrderList parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new OrderList().mergeFrom(input);
  }
  
  public OrderList mergeFrom(CodedInputByteBufferNano input)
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
      // Tag 10 marks one length-delimited OrderItem entry.
      case 10: 
        // Append the newly read entries after the ones already present
        int k = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        // i is the number of entries kept from earlier merges, and k counts the consecutive
        // entries with this tag ahead.
        if (this.orderList == null) {
          i = 0;
        } else {
          i = this.orderList.length;
        }
        // Example: an existing list of 1 plus 2 incoming entries gives a 3-slot array. Slot 0 is
        // copied, and slots 1 and 2 are parsed.
        OrderItem[] items = new OrderItem[i + k];
        if (i != 0) {
          System.arraycopy(this.orderList, 0, items, 0, i);
        }
        // Reading the following tag after each non-final entry consumes the repeat marker. The
        // final entry leaves its successor tag for the outer loop.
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
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((this.orderList != null) && (this.orderList.length > 0))
    {
      int i = 0;
      while (i < this.orderList.length)
      {
        OrderItem item = this.orderList[i];
        if (item != null) {
          // Null entries are skipped, matching computeSerializedSize.
          output.writeMessage(1, item);
        }
        i += 1;
      }
    }
    super.writeTo(output);
  }
}
