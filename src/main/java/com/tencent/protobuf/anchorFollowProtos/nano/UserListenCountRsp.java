/*
 * Carries a uin plus three unsigned 32-bit values in fields 2 to 4 and converts them to and from
 * the nano wire format. Each field is written only when nonzero, and mergeFrom overwrites
 * whichever fields appear in the input, leaving the rest as they were.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserListenCountRsp extends MessageNano
{
  public static final int ERRCODE_BACKEEND_ERR = 2;
  public static final int ERRCODE_REQ_PARAM_ERR = 1;
  private static volatile UserListenCountRsp[] _emptyArray;
  public int fansCount;
  public int followCount;
  public int result;
  public long uin;

  public UserListenCountRsp()
  {
    clear();
  }

  public static UserListenCountRsp[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new UserListenCountRsp[0];
      }
    return _emptyArray;
  }

  public static UserListenCountRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return (UserListenCountRsp)MessageNano.mergeFrom(new UserListenCountRsp(), data);
  }

  public static UserListenCountRsp parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserListenCountRsp().mergeFrom(input);
  }

  /**
   * Resets every field to zero, the value treated as absent on the wire, and marks the cached size
   * stale.
   */
  public UserListenCountRsp clear()
  {
    this.uin = 0L;
    this.followCount = 0;
    this.fansCount = 0;
    this.result = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    // Each nonzero field costs a one-byte tag plus its varint; a uint32 held as a negative int is
    // sized as a five-byte varint.
    if (this.uin != 0L)
      i += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
    if (this.followCount != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(2, this.followCount);
    if (this.fansCount != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(3, this.fansCount);
    if (this.result != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(4, this.result);
    return i;
  }

  @Override
  public UserListenCountRsp mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // Tags 8, 16, 24 and 32 are fields 1 to 4, all varints; 0 ends the input.
      int i = input.readTag();
      switch (i)
      {
      default:
        if (!WireFormatNano.parseUnknownField(input, i))
          return this;
        break;
      case 0:
        return this;
      case 8:
        this.uin = input.readUInt64();
        break;
      case 16:
        // readUInt32 fills a Java int, so values above 2147483647 come back negative; writeTo
        // sends them back out as the same unsigned bits.
        this.followCount = input.readUInt32();
        break;
      case 24:
        this.fansCount = input.readUInt32();
        break;
      case 32:
        this.result = input.readUInt32();
        break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Fields go out in field-number order, and computeSerializedSize must count exactly what is
    // written here.
    if (this.uin != 0L)
      output.writeUInt64(1, this.uin);
    if (this.followCount != 0)
      output.writeUInt32(2, this.followCount);
    if (this.fansCount != 0)
      output.writeUInt32(3, this.fansCount);
    if (this.result != 0)
      output.writeUInt32(4, this.result);
    super.writeTo(output);
  }
}
