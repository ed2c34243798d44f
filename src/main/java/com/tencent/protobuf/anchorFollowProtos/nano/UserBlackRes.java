/*
 * Holds a response with one signed result code and converts it to and from protobuf wire format.
 * Unlike the unsigned fields in the neighbouring messages, result is encoded as int32, so a
 * negative code takes a ten-byte varint after its one-byte tag. A zero code is not written at all
 * and decodes back as zero.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserBlackRes extends MessageNano
{
  private static volatile UserBlackRes[] _emptyArray;
  public int result;

  public UserBlackRes()
  {
    clear();
  }

  public static UserBlackRes[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new UserBlackRes[0];
      }
    return _emptyArray;
  }

  public static UserBlackRes parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new UserBlackRes(), data);
  }

  public static UserBlackRes parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserBlackRes().mergeFrom(input);
  }

  public UserBlackRes clear()
  {
    this.result = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int totalSize = super.computeSerializedSize();
    if (this.result != 0)
      totalSize += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
    return totalSize;
  }

  @Override
  public UserBlackRes mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      // Tag 8 matches an empty case that leaves the switch and reaches the read below; every other
      // tag either continues the loop or returns, so only field 1 gets there.
      switch (tag)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, tag))
          continue;
        // an unparsable field ends the message, like tag 0
      case 0:
        return this;
      case 8:
      }
      this.result = input.readInt32();
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.result != 0)
      output.writeInt32(1, this.result);
    super.writeTo(output);
  }
}
