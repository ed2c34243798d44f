/*
 * Protobuf nano message holding a uint32 tid (field 1), a uint64 value (field 2) and raw bytes
 * strValue (field 3). Each field is written and counted only when it differs from its default,
 * which is zero or an empty byte array.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class tlv extends MessageNano
{
  /**
   * A zero-length array shared by all callers and created once under double-checked locking.
   */
  private static volatile tlv[] _emptyArray;
  public byte[] strValue;
  public int tid;
  public long value;

  public tlv()
  {
    clear();
  }

  public static tlv[] emptyArray()
  {
    if (_emptyArray == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
      if (_emptyArray == null) _emptyArray = new tlv[0];
    }
    return _emptyArray;
  }

  public static tlv parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return (tlv)MessageNano.mergeFrom(new tlv(), data);
  }

  public static tlv parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new tlv().mergeFrom(input);
  }

  public tlv clear()
  {
    this.tid = 0;
    this.value = 0L;
    // An empty byte array is the default, so strValue is non-null after clear.
    this.strValue = WireFormatNano.EMPTY_BYTES;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (this.tid != 0) i = j + CodedOutputByteBufferNano.computeUInt32Size(1, this.tid);
    j = i;
    if (this.value != 0L) j = i + CodedOutputByteBufferNano.computeUInt64Size(2, this.value);
    i = j;
    // Arrays.equals compares contents, so any zero-length strValue is left out of the size, and
    // writeTo leaves it out of the output.
    if (!Arrays.equals(this.strValue, WireFormatNano.EMPTY_BYTES)) i = j + CodedOutputByteBufferNano.computeBytesSize(3, this.strValue);
    return i;
  }

  @Override
  public tlv mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int i = input.readTag();
      switch (i)
      {
      case 0:
        return this;
      // Tag 8 is field 1 as a varint, 16 is field 2 as a varint, and 26 is field 3
      // length-delimited.
      case 8:
        this.tid = input.readUInt32();
        break;
      case 16:
        this.value = input.readUInt64();
        break;
      case 26:
        // A repeated field 3 replaces earlier bytes rather than concatenating them.
        this.strValue = input.readBytes();
        break;
      default:
        if (!WireFormatNano.parseUnknownField(input, i)) return this;
        break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.tid != 0) output.writeUInt32(1, this.tid);
    if (this.value != 0L) output.writeUInt64(2, this.value);
    if (!Arrays.equals(this.strValue, WireFormatNano.EMPTY_BYTES)) output.writeBytes(3, this.strValue);
    // The base class writes any retained unknown-field data after the known fields.
    super.writeTo(output);
  }
}
