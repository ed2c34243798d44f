package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EndOldRsp extends MessageNano
{
  private static volatile EndOldRsp[] _emptyArray;
  public int result;

  public EndOldRsp()
  {
    clear();
  }

  public static EndOldRsp[] emptyArray()
  {
    if (_emptyArray == null) synchronized (InternalNano.LAZY_INIT_LOCK)
    {
      if (_emptyArray == null) {
        _emptyArray = new EndOldRsp[0];
      }
    }
    return _emptyArray;
  }

  public static EndOldRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new EndOldRsp(), data);
  }

  public EndOldRsp clear()
  {
    this.result = 0;
    this.cachedSize = -1;
    return this;
  }

  public int computeSerializedSize()
  {
    return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
  }

  public static EndOldRsp parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new EndOldRsp().mergeFrom(input);
  }

  public EndOldRsp mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int readTag = input.readTag();
      // Tags other than 8 are either skipped or end parsing; tag 8 leaves the switch to reach the
      // read below.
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
      // The last tag 8 in the input wins.
      this.result = input.readUInt32();
    }
  }

  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Written unconditionally, matching computeSerializedSize, which always adds this field's
    // size.
    output.writeUInt32(1, this.result);
    super.writeTo(output);
  }
}
