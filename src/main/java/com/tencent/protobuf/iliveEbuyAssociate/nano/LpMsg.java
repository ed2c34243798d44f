/*
 * Encodes and decodes one protobuf nano message with three fields: an unsigned 32-bit opt (field
 * 1), a repeated GoodOnsale list infos (field 2) and an unsigned 32-bit total (field 3). Callers
 * build an instance or parse bytes through parseFrom, which runs mergeFrom. Writers call
 * computeSerializedSize and then writeTo, and both apply the same skip rules, so zero numbers and
 * null list entries are left off the wire and read back as defaults.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LpMsg extends MessageNano
{
  private static volatile LpMsg[] _emptyArray;
  public GoodOnsale[] infos;
  public int opt;
  public int total;

  public LpMsg()
  {
    clear();
  }

  /**
   * Lazily builds one shared zero-length array under the library-wide lock; the volatile field and
   * the second null check keep two threads from publishing different arrays.
   */
  public static LpMsg[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new LpMsg[0];
      }
    return _emptyArray;
  }

  public static LpMsg parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new LpMsg(), data);
  }

  public static LpMsg parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new LpMsg().mergeFrom(input);
  }

  public LpMsg clear()
  {
    this.opt = 0;
    this.infos = GoodOnsale.emptyArray();
    this.total = 0;
    // -1 marks the cached serialized size as stale, so the next size query recomputes it from the
    // current fields.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.opt != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(1, this.opt);
    if ((this.infos != null) && (this.infos.length > 0))
    {
      for (int j = 0; j < this.infos.length; j++)
      {
        GoodOnsale onsale = this.infos[j];
        if (onsale != null)
          i += CodedOutputByteBufferNano.computeMessageSize(2, onsale);
      }
    }
    if (this.total != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(3, this.total);
    return i;
  }

  @Override
  public LpMsg mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int i = input.readTag();
      switch (i)
      {
      // Unrecognized tags are skipped. When parseUnknownField returns false, this case falls
      // through to case 0 and parsing stops, just as it does at end of input, where readTag gives
      // 0.
      default:
        if (WireFormatNano.parseUnknownField(input, i))
          break;
      case 0:
        return this;
      case 8:
        this.opt = input.readUInt32();
        break;
      case 18:
        // Tag 18 is field 2 with wire type 2 (2<<3|2). The count covers this entry plus the tag-18
        // entries directly after it, and new entries are appended to any already in infos. For
        // example, with 2 existing and 3 on the wire, k=2 and j=3, so the array grows to 5, the
        // loop fills indexes 2 and 3, and the read after it fills index 4.
        int j = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
        int k;
        if (this.infos == null)
          k = 0;
        else
          k = this.infos.length;
        GoodOnsale[] onsales = new GoodOnsale[k + j];
        if (k != 0)
          System.arraycopy(this.infos, 0, onsales, 0, k);
        // every element but the last is followed by the next element's tag
        for (; k < onsales.length - 1; k++)
        {
          onsales[k] = new GoodOnsale();
          input.readMessage(onsales[k]);
          input.readTag();
        }
        onsales[k] = new GoodOnsale();
        input.readMessage(onsales[k]);
        this.infos = onsales;
        break;
      case 24:
        this.total = input.readUInt32();
        break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.opt != 0)
      output.writeUInt32(1, this.opt);
    if ((this.infos != null) && (this.infos.length > 0))
    {
      for (int i = 0; i < this.infos.length; i++)
      {
        GoodOnsale onsale = this.infos[i];
        if (onsale != null)
          output.writeMessage(2, onsale);
      }
    }
    if (this.total != 0)
      output.writeUInt32(3, this.total);
    super.writeTo(output);
  }
}
