/*
 * Holds a request naming two users by unsigned 64-bit ids, uin as field 1 and anchorUin as field
 * 2, and converts it to and from protobuf wire format. clear zeroes both ids. Zero ids are left
 * out of both the size count and the output, and mergeFrom fills the fields back by tag, so an
 * omitted id decodes as zero.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserBlackReq extends MessageNano
{
  /**
   * Zero-length array shared by all callers, built once through double-checked locking on the
   * library lock.
   */
  private static volatile UserBlackReq[] _emptyArray;
  public long anchorUin;
  public long uin;

  public UserBlackReq()
  {
    clear();
  }

  public static UserBlackReq[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new UserBlackReq[0];
      }
    return _emptyArray;
  }

  public static UserBlackReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new UserBlackReq(), data);
  }

  public static UserBlackReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserBlackReq().mergeFrom(input);
  }

  public UserBlackReq clear()
  {
    this.uin = 0L;
    this.anchorUin = 0L;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int totalSize = super.computeSerializedSize();
    if (this.uin != 0L)
      totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
    if (this.anchorUin != 0L)
      totalSize += CodedOutputByteBufferNano.computeUInt64Size(2, this.anchorUin);
    return totalSize;
  }

  @Override
  public UserBlackReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      // Tag 8 is field 1 and 16 is field 2, both varints; a later occurrence of either overwrites
      // the earlier value, and unknown fields are skipped by parseUnknownField.
      switch (tag)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, tag))
          continue;
        // an unparsable field ends the message, like tag 0
      case 0:
        return this;
      case 8:
        this.uin = input.readUInt64();
        break;
      case 16:
        this.anchorUin = input.readUInt64();
        break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.uin != 0L)
      output.writeUInt64(1, this.uin);
    if (this.anchorUin != 0L)
      output.writeUInt64(2, this.anchorUin);
    // Lets the base class write its part after the two ids, matching the base call in
    // computeSerializedSize.
    super.writeTo(output);
  }
}
