/*
 * Wraps a single uin as protobuf field 1, an unsigned 64-bit varint, and converts it to and from
 * the nano wire format; parseFrom builds a fresh instance and fills it through mergeFrom.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserListenCountReq extends MessageNano
{
  private static volatile UserListenCountReq[] _emptyArray;
  public long uin;

  public UserListenCountReq()
  {
    clear();
  }

  /**
   * Lazily builds one shared zero-length array, taking the lock only until it exists.
   */
  public static UserListenCountReq[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new UserListenCountReq[0];
      }
    return _emptyArray;
  }

  public static UserListenCountReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return (UserListenCountReq)MessageNano.mergeFrom(new UserListenCountReq(), data);
  }

  public static UserListenCountReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserListenCountReq().mergeFrom(input);
  }

  /**
   * cachedSize -1 marks any earlier computed size as stale after the reset.
   */
  public UserListenCountReq clear()
  {
    this.uin = 0L;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    // A zero uin is omitted, so it reads back as zero just as if it were absent.
    if (this.uin != 0L)
      i += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
    return i;
  }

  @Override
  public UserListenCountReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // Tag 8 is field 1 with varint wire type; 0 signals end of input.
      int i = input.readTag();
      switch (i)
      {
      default:
        // Other tags are skipped; a false return, on an end-group tag, stops parsing.
        if (!WireFormatNano.parseUnknownField(input, i))
          return this;
        break;
      case 0:
        return this;
      case 8:
        this.uin = input.readUInt64();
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
    super.writeTo(output);
  }
}
