/*
 * Holds a response made of an unsigned result code and a list of UserInfo messages, and encodes
 * and decodes it in protobuf wire format. Construction calls clear, which sets result to zero and
 * the list to UserInfo's empty array, so the list is not null after clear. Writing emits result as
 * field 1 and each non-null list element as its own field 2 entry. mergeFrom appends decoded
 * elements to whatever list is already present rather than replacing it.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserBlackListRes extends MessageNano
{
  private static volatile UserBlackListRes[] _emptyArray;
  public int result;
  public UserInfo[] userInfoList;

  public UserBlackListRes()
  {
    clear();
  }

  public static UserBlackListRes[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new UserBlackListRes[0];
      }
    return _emptyArray;
  }

  public static UserBlackListRes parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new UserBlackListRes(), data);
  }

  public static UserBlackListRes parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserBlackListRes().mergeFrom(input);
  }

  public UserBlackListRes clear()
  {
    this.result = 0;
    this.userInfoList = UserInfo.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int totalSize = super.computeSerializedSize();
    if (this.result != 0)
      totalSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
    // Null slots in the array are skipped, so they cost no bytes and are gone after a round trip;
    // writeTo skips them the same way to keep size and output in step.
    if ((this.userInfoList != null) && (this.userInfoList.length > 0))
      for (int j = 0; j < this.userInfoList.length; j++)
      {
        UserInfo info = this.userInfoList[j];
        if (info == null)
          continue;
        totalSize += CodedOutputByteBufferNano.computeMessageSize(2, info);
      }
    return totalSize;
  }

  @Override
  public UserBlackListRes mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      // Tag 8 is field 1 as a varint; tag 18 is field 2 (2 times 8 plus wire type 2,
      // length-delimited) and carries one embedded UserInfo per occurrence.
      switch (tag)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, tag))
          continue;
        // an unparsable field ends the message, like tag 0
      case 0:
        return this;
      case 8:
        this.result = input.readUInt32();
        break;
      case 18:
      {
        // Counts how many consecutive field 2 entries follow, so the array grows once per run:
        // with 2 elements already held and a run of 3, the new array has 5 slots, slots 0 and 1
        // are copied, slots 2 and 3 are read in the loop and slot 4 after it.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
        int j = this.userInfoList == null ? 0 : this.userInfoList.length;
        UserInfo[] infos = new UserInfo[arrayLength + j];
        if (j != 0)
          System.arraycopy(this.userInfoList, 0, infos, 0, j);
        for (; j < infos.length - 1; j++)
        {
          infos[j] = new UserInfo();
          input.readMessage(infos[j]);
          // Consumes the tag of the next entry in the run, so the next readMessage starts at that
          // entry's length.
          input.readTag();
        }
        // the last element is read without consuming the following tag
        infos[j] = new UserInfo();
        input.readMessage(infos[j]);
        this.userInfoList = infos;
        break;
      }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.result != 0)
      output.writeUInt32(1, this.result);
    if ((this.userInfoList != null) && (this.userInfoList.length > 0))
      for (int i = 0; i < this.userInfoList.length; i++)
      {
        UserInfo info = this.userInfoList[i];
        if (info == null)
          continue;
        output.writeMessage(2, info);
      }
    super.writeTo(output);
  }
}
