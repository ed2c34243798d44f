/*
 * Wraps an id string, an unsigned int opt, a repeated list of GoodOnsale messages and an unsigned
 * total into one nano protobuf message. The repeated field is stored as an array, and clear points
 * it at GoodOnsale's shared empty array. mergeFrom grows the array by copying, appending each run
 * of field-3 entries after any it already holds. computeSerializedSize and writeTo both skip null
 * array slots, so the two stay consistent when the array has holes.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HippoMsg extends MessageNano
{
  private static volatile HippoMsg[] _emptyArray;
  public String associatedId;
  public GoodOnsale[] infos;
  public int opt;
  public int total;
  
  public HippoMsg()
  {
    clear();
  }
  
  public static HippoMsg[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new HippoMsg[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static HippoMsg parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new HippoMsg(), data);
  }
  
  public HippoMsg clear()
  {
    this.associatedId = "";
    this.opt = 0;
    // The shared zero-length array avoids an allocation per instance and leaves the field non-null
    // after clear.
    this.infos = GoodOnsale.emptyArray();
    this.total = 0;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (!this.associatedId.equals("")) {
      i = j + CodedOutputByteBufferNano.computeStringSize(1, this.associatedId);
    }
    int k = i;
    if (this.opt != 0) {
      k = i + CodedOutputByteBufferNano.computeUInt32Size(2, this.opt);
    }
    j = k;
    i = k;
    // Each non-null element adds its tag, length prefix and body. For infos = {a, null}, only a is
    // counted, which matches what writeTo emits.
    if (this.infos != null)
    {
      j = k;
      i = k;
      if (this.infos.length > 0)
      {
        j = 0;
        for (;;)
        {
          i = k;
          if (j >= this.infos.length) {
            break;
          }
          GoodOnsale onsale = this.infos[j];
          i = k;
          if (onsale != null) {
            i = k + CodedOutputByteBufferNano.computeMessageSize(3, onsale);
          }
          j += 1;
          k = i;
        }
      }
    }
    j = i;
    if (this.total != 0) {
      j = i + CodedOutputByteBufferNano.computeUInt32Size(4, this.total);
    }
    return j;
  }
  
  public static HippoMsg parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new HippoMsg().mergeFrom(input);
  }
  
  @Override
  public HippoMsg mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      switch (i)
      {
      default: 
        if (WireFormatNano.parseUnknownField(input, i)) {
          continue;
        }
      case 0: 
        return this;
      case 10: 
        this.associatedId = input.readString();
        break;
      case 16: 
        this.opt = input.readUInt32();
        break;
      case 26: 
        // Counts how many consecutive field-3 tags follow, starting with the one just read,
        // without consuming them. Two back-to-back entries give 2.
        i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
        int j;
        if (this.infos == null) {
          j = 0;
        } else {
          j = this.infos.length;
        }
        // New entries are appended: with 3 existing and 2 read, the new array has 5 slots, and
        // slots 3 and 4 are filled below.
        GoodOnsale[] onsales = new GoodOnsale[j + i];
        if (j != 0) {
          System.arraycopy(this.infos, 0, onsales, 0, j);
        }
        // every element but the last is followed by the tag of the next one
        while (j < onsales.length - 1)
        {
          onsales[j] = new GoodOnsale();
          input.readMessage(onsales[j]);
          input.readTag();
          j += 1;
        }
        // The last element is read without a readTag after it, so the loop's next readTag sees
        // whatever field follows the run.
        onsales[j] = new GoodOnsale();
        input.readMessage(onsales[j]);
        this.infos = onsales;
        break;
      case 32: 
        this.total = input.readUInt32();
      }
    }
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.associatedId.equals("")) {
      output.writeString(1, this.associatedId);
    }
    if (this.opt != 0) {
      output.writeUInt32(2, this.opt);
    }
    if ((this.infos != null) && (this.infos.length > 0))
    {
      int i = 0;
      while (i < this.infos.length)
      {
        GoodOnsale onsale = this.infos[i];
        if (onsale != null) {
          // Each element becomes its own field-3 record, and a null slot is skipped without any
          // output.
          output.writeMessage(3, onsale);
        }
        i += 1;
      }
    }
    if (this.total != 0) {
      output.writeUInt32(4, this.total);
    }
    super.writeTo(output);
  }
}
