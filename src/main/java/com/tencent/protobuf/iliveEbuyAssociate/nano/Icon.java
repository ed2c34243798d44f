/*
 * Combines two strings (fields 1 and 2), a signed 64-bit total (field 3) and an optional nested
 * ShopGoodsInfo (field 4) in the nano protobuf wire format. The strings start empty and the nested
 * message starts null. The size and write paths both treat those defaults as absent. mergeFrom
 * fills only the fields whose tags appear, and it creates the nested message the first time field
 * 4 is seen.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Icon extends MessageNano
{
  private static volatile Icon[] _emptyArray;
  public String image;
  public ShopGoodsInfo info;
  public String jumpUrl;
  public long total;
  
  public Icon()
  {
    clear();
  }
  
  public static Icon[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new Icon[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static Icon parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new Icon(), data);
  }
  
  public Icon clear()
  {
    // Both strings must stay non-null, because the size and write paths call equals on them.
    this.image = "";
    this.jumpUrl = "";
    this.total = 0L;
    this.info = null;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (!this.image.equals("")) {
      i = j + CodedOutputByteBufferNano.computeStringSize(1, this.image);
    }
    j = i;
    if (!this.jumpUrl.equals("")) {
      j = i + CodedOutputByteBufferNano.computeStringSize(2, this.jumpUrl);
    }
    i = j;
    if (this.total != 0L) {
      // int64 encoding makes a negative total cost ten varint bytes plus the tag.
      i = j + CodedOutputByteBufferNano.computeInt64Size(3, this.total);
    }
    j = i;
    if (this.info != null) {
      j = i + CodedOutputByteBufferNano.computeMessageSize(4, this.info);
    }
    return j;
  }
  
  public static Icon parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new Icon().mergeFrom(input);
  }
  
  @Override
  public Icon mergeFrom(CodedInputByteBufferNano input)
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
        this.image = input.readString();
        break;
      case 18: 
        this.jumpUrl = input.readString();
        break;
      case 24: 
        this.total = input.readInt64();
        break;
      case 34: 
        // Tag 34 is field 4, length-delimited. Repeated occurrences merge into one nested
        // instance.
        if (this.info == null) {
          this.info = new ShopGoodsInfo();
        }
        input.readMessage(this.info);
      }
    }
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.image.equals("")) {
      output.writeString(1, this.image);
    }
    if (!this.jumpUrl.equals("")) {
      output.writeString(2, this.jumpUrl);
    }
    if (this.total != 0L) {
      output.writeInt64(3, this.total);
    }
    if (this.info != null) {
      // Only null is tested here, so any non-null info is written with its tag and length prefix
      // even if it holds no data.
      output.writeMessage(4, this.info);
    }
    super.writeTo(output);
  }
}
