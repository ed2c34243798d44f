/*
 * Describes an item by an item id and a store id, both strings, as a protobuf nano message.
 * Parsing overwrites each field when its tag appears and ignores unknown fields. Serialization
 * writes field 1 and then field 2, omitting empty strings, and computeSerializedSize mirrors
 * writeTo exactly. Both fields must be non-null.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemInfo extends MessageNano
{
  /**
   * Lazily created shared empty array of this type, guarded by the library's lock with a double
   * null check.
   */
  private static volatile ItemInfo[] _emptyArray;
  public String itemId;
  public String storeId;
  
  public ItemInfo()
  {
    clear();
  }
  
  public static ItemInfo[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new ItemInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ItemInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ItemInfo(), data);
  }
  
  public ItemInfo clear()
  {
    this.itemId = "";
    this.storeId = "";
    // Forces computeSerializedSize to recalculate instead of reusing a stale size.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (!this.itemId.equals("")) {
      // An itemId of "abc" adds 1 tag byte, 1 length byte and 3 content bytes, which is 5.
      i = j + CodedOutputByteBufferNano.computeStringSize(1, this.itemId);
    }
    j = i;
    if (!this.storeId.equals("")) {
      j = i + CodedOutputByteBufferNano.computeStringSize(2, this.storeId);
    }
    return j;
  }
  
  public static ItemInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ItemInfo().mergeFrom(input);
  }
  
  public ItemInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A later occurrence of
      // either tag replaces the earlier value.
      switch (i)
      {
      default: 
        // Unrecognized tags are skipped, and a false result ends the parse early.
        if (WireFormatNano.parseUnknownField(input, i)) {
          break;
        }
        return this;
      case 0: 
        return this;
      case 10: 
        this.itemId = input.readString();
        break;
      case 18: 
        this.storeId = input.readString();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.itemId.equals("")) {
      output.writeString(1, this.itemId);
    }
    if (!this.storeId.equals("")) {
      output.writeString(2, this.storeId);
    }
    // The base class writes nothing further here, so the output holds only the fields written
    // above.
    super.writeTo(output);
  }
}
