/*
 * Holds a request with an unsigned 64-bit uin and unsigned 32-bit start and size values, and
 * converts it to and from protobuf wire format with the nano runtime. A new or cleared object has
 * every field at zero. computeSerializedSize and writeTo skip zero fields in the same field order,
 * so the reported size matches the bytes written, and mergeFrom reads the fields back by tag.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserBlackListReq extends MessageNano
{
  /**
   * Shared zero-length array, created once under the library's lazy-init lock; volatile so the
   * unlocked null test in emptyArray sees a fully published array.
   */
  private static volatile UserBlackListReq[] _emptyArray;
  public int size;
  public int start;
  public long uin;

  public UserBlackListReq()
  {
    clear();
  }

  public static UserBlackListReq[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new UserBlackListReq[0];
      }
    return _emptyArray;
  }

  public static UserBlackListReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new UserBlackListReq(), data);
  }

  public static UserBlackListReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserBlackListReq().mergeFrom(input);
  }

  public UserBlackListReq clear()
  {
    this.uin = 0L;
    this.start = 0;
    this.size = 0;
    // -1 marks the cached byte size as not yet computed, so the next size query counts again after
    // the reset.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int totalSize = super.computeSerializedSize();
    // Zero fields add nothing: for example uin 300 costs one tag byte plus two varint bytes, three
    // in all, while uin 0 costs none and decodes back as zero.
    if (this.uin != 0L)
      totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
    if (this.start != 0)
      totalSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.start);
    if (this.size != 0)
      totalSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.size);
    return totalSize;
  }

  @Override
  public UserBlackListReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      // Each tag is the field number times 8 plus wire type 0 (varint): 8 is uin, 16 is start and
      // 24 is size, and a repeated tag overwrites the earlier value.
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
        this.start = input.readUInt32();
        break;
      case 24:
        this.size = input.readUInt32();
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
    if (this.start != 0)
      output.writeUInt32(2, this.start);
    if (this.size != 0)
      output.writeUInt32(3, this.size);
    super.writeTo(output);
  }
}
