/*
 * Serializes and parses a protobuf message with uint32 fields 1 and 2 and a repeated bytes field 3
 * held as an array of byte arrays. Each uint32 field is written only when it is non-zero. Null
 * entries in field 3 are skipped both when sizing and when writing. mergeFrom overwrites the
 * uint32 fields and appends incoming field 3 entries to the array already held.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * <pre>
 * 用户切后台、上下线、重连返回推流地址
 * </pre>
 */
public final class RecordInfo extends MessageNano
{
  private static volatile RecordInfo[] _emptyArray;

  /**
   * <pre>
   *         0	去拉公网流
  1	去拉私网流
   </pre>
   *
   * <code>optional uint32 status = 1;</code>
   */
  public int status;

  /**
   * <pre>
   * typedef enum{ QAVSDK_VIDEO_ADDRTYPE_IP = 0,QAVSDK_VIDEO_ADDRTYPE_UID = 1,} QAVSDK_VIDEO_ADDRTYPE_ENUM;
   * </pre>
   *
   * <code>optional uint32 type = 2;</code>
   */
  public int type;

  /**
   * <code>repeated bytes recordAddr = 3;</code>
   */
  public byte[][] recordAddr;

  public static RecordInfo[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new RecordInfo[0];
      }
    return _emptyArray;
  }

  public RecordInfo()
  {
    clear();
  }

  public RecordInfo clear()
  {
    this.status = 0;
    this.type = 0;
    // Shared empty byte[][] default, so the loops see length 0 rather than null.
    this.recordAddr = WireFormatNano.EMPTY_BYTES_ARRAY;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.status != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(1, this.status);
    if (this.type != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(2, this.type);
    if ((this.recordAddr != null) && (this.recordAddr.length > 0))
    {
      // Only non-null entries are counted, matching writeTo. Each tag costs one byte because (3 <<
      // 3) | 2 = 26 is below 128.
      int count = 0;
      int dataSize = 0;
      for (int k = 0; k < this.recordAddr.length; k++)
      {
        byte[] bytes = this.recordAddr[k];
        if (bytes != null)
        {
          count++;
          // Adds each element's payload with its length varint but without a tag. For example,
          // entries of 4 and 200 bytes cost 1 + 4 and 2 + 200 (200 needs a two-byte varint), so
          // dataSize = 207 and count = 2, and the field adds 209 in total.
          dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(bytes);
        }
      }
      // one tag byte per non-null element
      i = i + dataSize + count * 1;
    }
    return i;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.status != 0)
      output.writeUInt32(1, this.status);
    if (this.type != 0)
      output.writeUInt32(2, this.type);
    if ((this.recordAddr != null) && (this.recordAddr.length > 0))
      for (int i = 0; i < this.recordAddr.length; i++)
      {
        byte[] bytes = this.recordAddr[i];
        if (bytes != null)
          output.writeBytes(3, bytes);
      }
    super.writeTo(output);
  }

  @Override
  public RecordInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int i = input.readTag();
      switch (i)
      {
      default:
        // Unrecognised tags are skipped and not stored.
        if (WireFormatNano.parseUnknownField(input, i))
          break;
        // falls through: the field could not be skipped
      case 0:
        return this;
      case 8:
        this.status = input.readUInt32();
        break;
      case 16:
        this.type = input.readUInt32();
        break;
      case 26:
        // Counts the run of consecutive tag-26 entries starting with the one just read, then
        // rewinds. The k entries already held stay at the front, so repeated merges keep growing
        // the array.
        int j = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
        int k = (this.recordAddr == null) ? 0 : this.recordAddr.length;
        byte[][] addrs = new byte[j + k][];
        if (k != 0)
          System.arraycopy(this.recordAddr, 0, addrs, 0, k);
        while (k < -1 + addrs.length)
        {
          // Reads each element except the last and consumes its following tag 26; with nothing
          // held and 3 entries, slots 0 and 1 are filled here and slot 2 below.
          addrs[k] = input.readBytes();
          input.readTag();
          k++;
        }
        // last element: its following tag is read by the outer loop
        addrs[k] = input.readBytes();
        this.recordAddr = addrs;
        break;
      }
    }
  }

  public static RecordInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    // Starts from a cleared instance, so the result holds only what the data contains; malformed
    // data raises InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RecordInfo(), data);
  }

  public static RecordInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // Reads until the stream yields tag 0 or an end-group tag.
    return new RecordInfo().mergeFrom(input);
  }
}
