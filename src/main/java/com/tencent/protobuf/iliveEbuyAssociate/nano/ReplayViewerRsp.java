/*
 * Holds one protobuf nano response message with these fields: a signed code (field 1), the text
 * fields msg and jumpUrl (fields 2 and 3), a signed 64-bit goodsNum (field 4) and an optional
 * nested GoodOnsale top (field 5). Decoding runs through parseFrom into mergeFrom, and encoding
 * runs through computeSerializedSize and writeTo. Defaults (zero, empty string, null top) are not
 * written, so a decoded message without field 5 keeps top null.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReplayViewerRsp extends MessageNano
{
  private static volatile ReplayViewerRsp[] _emptyArray;
  public int code;
  public long goodsNum;
  public String jumpUrl;
  public String msg;
  public GoodOnsale top;

  public ReplayViewerRsp()
  {
    clear();
  }

  public static ReplayViewerRsp[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new ReplayViewerRsp[0];
      }
    return _emptyArray;
  }

  public static ReplayViewerRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ReplayViewerRsp(), data);
  }

  public static ReplayViewerRsp parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ReplayViewerRsp().mergeFrom(input);
  }

  public ReplayViewerRsp clear()
  {
    this.code = 0;
    this.msg = "";
    this.jumpUrl = "";
    this.goodsNum = 0L;
    // top uses null, not an empty object, to mean absent, and the size and write steps test for
    // null before touching it.
    this.top = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    // code is int32 on the wire, so a negative code is sign-extended to 64 bits and takes ten
    // bytes.
    if (this.code != 0)
      i += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    if (!this.msg.equals(""))
      i += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
    if (!this.jumpUrl.equals(""))
      i += CodedOutputByteBufferNano.computeStringSize(3, this.jumpUrl);
    if (this.goodsNum != 0L)
      i += CodedOutputByteBufferNano.computeInt64Size(4, this.goodsNum);
    // Counts the field tag, the length prefix and the nested message's own serialized size.
    if (this.top != null)
      i += CodedOutputByteBufferNano.computeMessageSize(5, this.top);
    return i;
  }

  @Override
  public ReplayViewerRsp mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int i = input.readTag();
      switch (i)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, i))
          break;
      case 0:
        return this;
      case 8:
        this.code = input.readInt32();
        break;
      case 18:
        this.msg = input.readString();
        break;
      case 26:
        this.jumpUrl = input.readString();
        break;
      case 32:
        this.goodsNum = input.readInt64();
        break;
      // Tag 42 is field 5, length-delimited (5<<3|2). An existing top object is reused, so a
      // second field-5 entry merges into the first instead of replacing it.
      case 42:
        if (this.top == null)
          this.top = new GoodOnsale();
        input.readMessage(this.top);
        break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.code != 0)
      output.writeInt32(1, this.code);
    if (!this.msg.equals(""))
      output.writeString(2, this.msg);
    if (!this.jumpUrl.equals(""))
      output.writeString(3, this.jumpUrl);
    if (this.goodsNum != 0L)
      output.writeInt64(4, this.goodsNum);
    if (this.top != null)
      output.writeMessage(5, this.top);
    super.writeTo(output);
  }
}
