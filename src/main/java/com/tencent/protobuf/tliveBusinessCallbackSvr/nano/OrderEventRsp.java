/*
 * Response carrying a signed result code and a message string, encoded as a protobuf nano message.
 * Fields at their defaults, 0 and "", are left out of both the size calculation and the output.
 * Parsing runs until the end of input or an end-group tag, and any other unknown tags are skipped.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OrderEventRsp extends MessageNano
{
  /**
   * Shared zero-length array, lazily created once under the library's initialization lock.
   */
  private static volatile OrderEventRsp[] _emptyArray;
  public int errCode;
  public String errMsg;
  
  public OrderEventRsp()
  {
    clear();
  }
  
  public static OrderEventRsp[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new OrderEventRsp[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static OrderEventRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new OrderEventRsp(), data);
  }
  
  public OrderEventRsp clear()
  {
    this.errCode = 0;
    this.errMsg = "";
    // Resets the cached size so the next size query recomputes it from the fields.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (this.errCode != 0) {
      // A negative errCode is sign-extended to a 10-byte varint, so it costs 11 bytes with its
      // tag. A small positive one, such as 3, costs 2.
      i = j + CodedOutputByteBufferNano.computeInt32Size(1, this.errCode);
    }
    j = i;
    // Calls equals on errMsg, so the field must not be null when sizing or writing.
    if (!this.errMsg.equals("")) {
      j = i + CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
    }
    return j;
  }
  
  public static OrderEventRsp parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new OrderEventRsp().mergeFrom(input);
  }
  
  public OrderEventRsp mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      // 8 is field 1 as a varint and 18 is field 2 length-delimited. A repeated tag overwrites the
      // earlier value.
      switch (i)
      {
      default: 
        // Skips unknown fields, and a false return ends parsing with the fields read so far.
        if (WireFormatNano.parseUnknownField(input, i)) {
          break;
        }
        return this;
      case 0: 
        return this;
      case 8: 
        this.errCode = input.readInt32();
        break;
      case 18: 
        this.errMsg = input.readString();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.errCode != 0) {
      output.writeInt32(1, this.errCode);
    }
    if (!this.errMsg.equals("")) {
      output.writeString(2, this.errMsg);
    }
    super.writeTo(output);
  }
}
