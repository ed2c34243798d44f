package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EndNewRsp extends MessageNano
{
  private static volatile EndNewRsp[] _emptyArray;
  public int result;

  public EndNewRsp()
  {
    clear();
  }

  public static EndNewRsp[] emptyArray()
  {
    if (_emptyArray == null) synchronized (InternalNano.LAZY_INIT_LOCK)
    {
      if (_emptyArray == null) {
        _emptyArray = new EndNewRsp[0];
      }
    }
    return _emptyArray;
  }

  public static EndNewRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new EndNewRsp(), data);
  }

  public EndNewRsp clear()
  {
    this.result = 0;
    this.cachedSize = -1;
    return this;
  }

  public int computeSerializedSize()
  {
    return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
  }

  public static EndNewRsp parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new EndNewRsp().mergeFrom(input);
  }

  public EndNewRsp mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int readTag = input.readTag();
      // Only tag 8 leaves the switch and reaches the read below; unknown tags are skipped, and tag
      // 0 or an end-group tag returns.
      switch (readTag)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, readTag)) {
          continue;
        }
      case 0:
        return this;
      case 8:
      }
      // A later tag 8 overwrites an earlier one.
      this.result = input.readUInt32();
    }
  }

  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    output.writeUInt32(1, this.result);
    super.writeTo(output);
  }
}
