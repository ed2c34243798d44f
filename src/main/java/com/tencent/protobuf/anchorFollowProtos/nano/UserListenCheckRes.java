/*
 * Holds a uin and two lists of unsigned 64-bit values and converts them to and from the protobuf
 * nano wire format. Writing goes through computeSerializedSize and writeTo, which emit each list
 * element with its own tag. Reading goes through parseFrom into mergeFrom, which accepts either
 * list both in that one-tag-per-value form and in the packed form. Merging appends incoming list
 * values after any already held, so parsing into a used instance adds to it instead of replacing
 * it.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserListenCheckRes extends MessageNano
{
  private static volatile UserListenCheckRes[] _emptyArray;
  public long uin;
  public long[] userListenList;
  public long[] userPayList;

  public UserListenCheckRes()
  {
    clear();
  }

  /**
   * Double-checked lazy init of one shared zero-length array: the outer check skips the lock once
   * it exists, and the inner check stops two threads that both passed the outer one from each
   * building it.
   */
  public static UserListenCheckRes[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new UserListenCheckRes[0];
      }
    return _emptyArray;
  }

  public static UserListenCheckRes parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return (UserListenCheckRes)MessageNano.mergeFrom(new UserListenCheckRes(), data);
  }

  public static UserListenCheckRes parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserListenCheckRes().mergeFrom(input);
  }

  /**
   * Lists reset to the library's shared empty long arrays rather than null, so length can be read
   * without a null check; cachedSize -1 marks any earlier computed size as stale.
   */
  public UserListenCheckRes clear()
  {
    this.uin = 0L;
    this.userListenList = WireFormatNano.EMPTY_LONG_ARRAY;
    this.userPayList = WireFormatNano.EMPTY_LONG_ARRAY;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    // Zero is the default and is not sent, so a zero uin and an absent one read back the same.
    if (this.uin != 0L)
      i += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
    if ((this.userListenList != null) && (this.userListenList.length > 0))
    {
      int dataSize = 0;
      for (int k = 0; k < this.userListenList.length; k++)
        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.userListenList[k]);
      // Each element carries its own one-byte tag (16 for field 2), hence one extra byte per
      // element; for example values 1 and 300 take 1 and 2 bytes, giving 3 + 2 = 5 bytes.
      i = i + dataSize + this.userListenList.length * 1;
    }
    if ((this.userPayList != null) && (this.userPayList.length > 0))
    {
      int dataSize = 0;
      for (int j = 0; j < this.userPayList.length; j++)
        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.userPayList[j]);
      i = i + dataSize + this.userPayList.length * 1;
    }
    return i;
  }

  @Override
  public UserListenCheckRes mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // A tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
      // varint, 16 and 24 are fields 2 and 3 as single varints, 18 and 26 are the same fields as
      // length-delimited packed runs, and 0 means input is exhausted.
      int i = input.readTag();
      switch (i)
      {
      // Unknown tags are skipped; parseUnknownField returns false on an end-group tag, which ends
      // this message.
      default:
        if (!WireFormatNano.parseUnknownField(input, i))
          return this;
        break;
      case 0:
        return this;
      case 8:
        this.uin = input.readUInt64();
        break;
      case 16:
      {
        // Counts the consecutive field-2 entries starting here without consuming them, so the
        // array grows once for the whole run.
        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
        int j = this.userListenList == null ? 0 : this.userListenList.length;
        long[] newArray = new long[length + j];
        if (j != 0)
          System.arraycopy(this.userListenList, 0, newArray, 0, j);
        // Reads all but the last value, consuming the following repeated tag after each; the last
        // value is read without a tag so the outer loop reads the next one. Example: 2 held values
        // and a run of 3 give 5 slots, slots 2 and 3 filled here, slot 4 below.
        while (j < -1 + newArray.length)
        {
          newArray[j] = input.readUInt64();
          input.readTag();
          j++;
        }
        newArray[j] = input.readUInt64();
        this.userListenList = newArray;
        break;
      }
      case 18:
      {
        // packed encoding: count the values first, then read them
        int limit = input.pushLimit(input.readRawVarint32());
        // The first pass only counts varints inside the length limit, then rewinds so the second
        // pass fills an array of exact size.
        int position = input.getPosition();
        int count = 0;
        while (input.getBytesUntilLimit() > 0)
        {
          input.readUInt64();
          count++;
        }
        input.rewindToPosition(position);
        int j = this.userListenList == null ? 0 : this.userListenList.length;
        long[] newArray = new long[count + j];
        if (j != 0)
          System.arraycopy(this.userListenList, 0, newArray, 0, j);
        while (j < newArray.length)
        {
          newArray[j] = input.readUInt64();
          j++;
        }
        this.userListenList = newArray;
        // Restores the enclosing limit so later fields past the packed run can be read.
        input.popLimit(limit);
        break;
      }
      case 24:
      {
        // Same one-tag-per-value run handling as field 2, applied to field 3.
        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
        int j = this.userPayList == null ? 0 : this.userPayList.length;
        long[] newArray = new long[length + j];
        if (j != 0)
          System.arraycopy(this.userPayList, 0, newArray, 0, j);
        while (j < -1 + newArray.length)
        {
          newArray[j] = input.readUInt64();
          input.readTag();
          j++;
        }
        newArray[j] = input.readUInt64();
        this.userPayList = newArray;
        break;
      }
      case 26:
      {
        // packed encoding: count the values first, then read them
        int limit = input.pushLimit(input.readRawVarint32());
        int position = input.getPosition();
        int count = 0;
        while (input.getBytesUntilLimit() > 0)
        {
          input.readUInt64();
          count++;
        }
        input.rewindToPosition(position);
        int j = this.userPayList == null ? 0 : this.userPayList.length;
        long[] newArray = new long[count + j];
        if (j != 0)
          System.arraycopy(this.userPayList, 0, newArray, 0, j);
        while (j < newArray.length)
        {
          newArray[j] = input.readUInt64();
          j++;
        }
        this.userPayList = newArray;
        input.popLimit(limit);
        break;
      }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.uin != 0L)
      output.writeUInt64(1, this.uin);
    if ((this.userListenList != null) && (this.userListenList.length > 0))
    {
      int j = 0;
      while (j < this.userListenList.length)
      {
        // Written unpacked, one tag per value, matching the per-element byte counted in
        // computeSerializedSize.
        output.writeUInt64(2, this.userListenList[j]);
        j++;
      }
    }
    if ((this.userPayList != null) && (this.userPayList.length > 0))
    {
      int i = 0;
      while (i < this.userPayList.length)
      {
        output.writeUInt64(3, this.userPayList[i]);
        i++;
      }
    }
    super.writeTo(output);
  }
}
