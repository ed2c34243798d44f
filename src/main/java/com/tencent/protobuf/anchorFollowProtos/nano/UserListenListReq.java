/*
 * Carries a uin and three unsigned 32-bit values, type, start and size, as protobuf fields 1 to 4,
 * and converts them to and from the nano wire format through matching size, write and merge steps.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserListenListReq extends MessageNano
{
  private static volatile UserListenListReq[] _emptyArray;
  public int size;
  public int start;
  public int type;
  public long uin;

  public UserListenListReq()
  {
    clear();
  }

  /**
   * Lazily builds one shared zero-length array, locking only until it exists.
   */
  public static UserListenListReq[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new UserListenListReq[0];
      }
    return _emptyArray;
  }

  public static UserListenListReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return (UserListenListReq)MessageNano.mergeFrom(new UserListenListReq(), data);
  }

  public static UserListenListReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserListenListReq().mergeFrom(input);
  }

  /**
   * Resets all four fields to zero, which is also what an absent field reads as, and marks the
   * cached size stale.
   */
  public UserListenListReq clear()
  {
    this.uin = 0L;
    this.type = 0;
    this.start = 0;
    this.size = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.uin != 0L)
      i += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
    // Zero fields are skipped; for example uin 5, type 0, start 0 and size 20 cost 2 + 2 = 4
    // bytes, and the receiver cannot tell start 0 from start unset.
    if (this.type != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(2, this.type);
    if (this.start != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(3, this.start);
    if (this.size != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(4, this.size);
    return i;
  }

  @Override
  public UserListenListReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; 0 means the input is used up.
      int i = input.readTag();
      switch (i)
      {
      default:
        // Unknown fields are skipped; a false return, on an end-group tag, ends this message.
        if (!WireFormatNano.parseUnknownField(input, i))
          return this;
        break;
      case 0:
        return this;
      case 8:
        this.uin = input.readUInt64();
        break;
      case 16:
        this.type = input.readUInt32();
        break;
      case 24:
        this.start = input.readUInt32();
        break;
      case 32:
        this.size = input.readUInt32();
        break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Writes exactly the nonzero fields that computeSerializedSize counted, in field-number order.
    if (this.uin != 0L)
      output.writeUInt64(1, this.uin);
    if (this.type != 0)
      output.writeUInt32(2, this.type);
    if (this.start != 0)
      output.writeUInt32(3, this.start);
    if (this.size != 0)
      output.writeUInt32(4, this.size);
    super.writeTo(output);
  }
}
