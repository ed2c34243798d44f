/*
 * Protobuf nano message with three fields: field 1 is a uint64 uid, field 2 is a repeated tlv
 * list, and field 3 is a nested UserExtraInfo. computeSerializedSize and writeTo skip the same
 * defaults (zero uid, null tlv entries, null extraInfo), so the computed size matches the bytes
 * written. mergeFrom reads tags until input ends and appends repeated entries to any existing
 * ones.
 */
package melvoto.nano;

import com.tencent.protobuf.iliveUserBasicInfo.nano.UserExtraInfo;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserTlvInfo extends MessageNano
{
  /**
   * A single zero-length array is shared by all callers. It is created lazily under double-checked
   * locking, and volatile makes the published reference visible to other threads.
   */
  private static volatile UserTlvInfo[] _emptyArray;
  public UserExtraInfo extraInfo;
  public tlv[] tlvs;
  public long uid;

  public UserTlvInfo()
  {
    clear();
  }

  public static UserTlvInfo[] emptyArray()
  {
    if (_emptyArray == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
      if (_emptyArray == null) _emptyArray = new UserTlvInfo[0];
    }
    return _emptyArray;
  }

  public static UserTlvInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return (UserTlvInfo)MessageNano.mergeFrom(new UserTlvInfo(), data);
  }

  public static UserTlvInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserTlvInfo().mergeFrom(input);
  }

  public UserTlvInfo clear()
  {
    this.uid = 0L;
    this.tlvs = tlv.emptyArray();
    this.extraInfo = null;
    // A cachedSize of -1 marks any previously computed size as stale after a reset.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (this.uid != 0L) i = j + CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
    j = i;
    if (this.tlvs != null)
    {
      j = i;
      if (this.tlvs.length > 0)
      {
        int k = 0;
        for (;;)
        {
          j = i;
          if (k >= this.tlvs.length) break;
          tlv element = this.tlvs[k];
          j = i;
          // Null array elements add nothing here, just as writeTo skips them.
          if (element != null) j = i + CodedOutputByteBufferNano.computeMessageSize(2, element);
          k++;
          i = j;
        }
      }
    }
    i = j;
    if (this.extraInfo != null) i = j + CodedOutputByteBufferNano.computeMessageSize(3, this.extraInfo);
    return i;
  }

  @Override
  public UserTlvInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // A tag is (field number << 3) | wire type. 8 is field 1 as a varint, 18 is field 2
      // length-delimited, and 26 is field 3 length-delimited. A tag of 0 means the input is
      // exhausted.
      int i = input.readTag();
      switch (i)
      {
      case 0:
        return this;
      case 8:
        this.uid = input.readUInt64();
        break;
      case 18:
      {
        // The count covers the tag already read plus the run of consecutive field-2 tags that
        // follow. New entries are appended after existing ones. For example, 2 existing entries
        // and 3 incoming give an array of 5, with indices 2 to 4 filled from input.
        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
        int k = this.tlvs == null ? 0 : this.tlvs.length;
        tlv[] newTlvs = new tlv[length + k];
        if (k != 0) System.arraycopy(this.tlvs, 0, newTlvs, 0, k);
        // every entry but the last is followed by the tag of the next one
        for (; k < newTlvs.length - 1; k++)
        {
          newTlvs[k] = new tlv();
          input.readMessage(newTlvs[k]);
          input.readTag();
        }
        // The last entry is read without consuming the following tag, so the outer loop's readTag
        // sees it.
        newTlvs[k] = new tlv();
        input.readMessage(newTlvs[k]);
        this.tlvs = newTlvs;
        break;
      }
      case 26:
        // Repeated occurrences of field 3 merge into the same object instead of replacing it.
        if (this.extraInfo == null) this.extraInfo = new UserExtraInfo();
        input.readMessage(this.extraInfo);
        break;
      default:
        // Unrecognised fields are skipped. A false result ends parsing and keeps what has been
        // read so far.
        if (!WireFormatNano.parseUnknownField(input, i)) return this;
        break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.uid != 0L) output.writeUInt64(1, this.uid);
    if (this.tlvs != null)
    {
      int i = 0;
      while (i < this.tlvs.length)
      {
        tlv element = this.tlvs[i];
        if (element != null) output.writeMessage(2, element);
        i++;
      }
    }
    if (this.extraInfo != null) output.writeMessage(3, this.extraInfo);
    // Unknown-field data handled by the base class is written after the known fields.
    super.writeTo(output);
  }
}
