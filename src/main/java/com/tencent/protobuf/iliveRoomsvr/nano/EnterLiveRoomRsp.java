/*
 * Defines a message with no fields of its own: parsing accepts any protobuf bytes and discards
 * them, and serialization relies on the base class.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EnterLiveRoomRsp
  extends MessageNano
{
  private static volatile EnterLiveRoomRsp[] _emptyArray;
  
  public EnterLiveRoomRsp()
  {
    clear();
  }
  
  public static EnterLiveRoomRsp[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new EnterLiveRoomRsp[0];
        }
      }
    }
    return _emptyArray;
  }
  
  /**
   * Succeeds for any well-formed protobuf byte array, since all content is ignored.
   */
  public static EnterLiveRoomRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new EnterLiveRoomRsp(), data);
  }
  
  public static EnterLiveRoomRsp parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new EnterLiveRoomRsp().mergeFrom(input);
  }
  
  public EnterLiveRoomRsp clear()
  {
    // Only the cached size needs resetting, since there are no fields.
    this.cachedSize = -1;
    return this;
  }
  
  public EnterLiveRoomRsp mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // No known fields: skip every field until the end of the input.
    int tag;
    do
    {
      // Reading stops at tag 0, or when parseUnknownField returns false on an end-group tag.
      tag = input.readTag();
      if (tag == 0) {
        break;
      }
    } while (WireFormatNano.parseUnknownField(input, tag));
    return this;
  }
}
