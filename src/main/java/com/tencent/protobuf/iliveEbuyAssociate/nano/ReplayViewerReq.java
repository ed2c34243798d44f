/*
 * Holds one protobuf nano request message with associatedId (string, field 1), clientType (signed
 * 64-bit, field 2) and vid (string, field 3), and converts it to and from wire bytes. parseFrom
 * creates an instance and fills it through mergeFrom. Writing goes through computeSerializedSize
 * and then writeTo, which leave out empty strings and a zero clientType.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReplayViewerReq extends MessageNano
{
  private static volatile ReplayViewerReq[] _emptyArray;
  public String associatedId;
  public long clientType;
  public String vid;

  public ReplayViewerReq()
  {
    clear();
  }

  public static ReplayViewerReq[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new ReplayViewerReq[0];
      }
    return _emptyArray;
  }

  public static ReplayViewerReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ReplayViewerReq(), data);
  }

  public static ReplayViewerReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ReplayViewerReq().mergeFrom(input);
  }

  /**
   * Resets every field to its default and marks the size stale. The constructor relies on it, and
   * calling it again lets an instance be reused before another mergeFrom, since mergeFrom only
   * overwrites the fields it actually sees.
   */
  public ReplayViewerReq clear()
  {
    this.associatedId = "";
    this.clientType = 0L;
    this.vid = "";
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (!this.associatedId.equals(""))
      i += CodedOutputByteBufferNano.computeStringSize(1, this.associatedId);
    // clientType is encoded as a plain int64 varint, so a negative value costs ten bytes while
    // small positive values take one or two.
    if (this.clientType != 0L)
      i += CodedOutputByteBufferNano.computeInt64Size(2, this.clientType);
    if (!this.vid.equals(""))
      i += CodedOutputByteBufferNano.computeStringSize(3, this.vid);
    return i;
  }

  @Override
  public ReplayViewerReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // Tag 10 is field 1 (string), tag 16 is field 2 (varint) and tag 26 is field 3 (string,
      // 3<<3|2). Parsing loops until tag 0 or a tag that parseUnknownField declines.
      int i = input.readTag();
      switch (i)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, i))
          break;
      case 0:
        return this;
      case 10:
        this.associatedId = input.readString();
        break;
      case 16:
        this.clientType = input.readInt64();
        break;
      case 26:
        this.vid = input.readString();
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.associatedId.equals(""))
      output.writeString(1, this.associatedId);
    if (this.clientType != 0L)
      output.writeInt64(2, this.clientType);
    if (!this.vid.equals(""))
      output.writeString(3, this.vid);
    super.writeTo(output);
  }
}
