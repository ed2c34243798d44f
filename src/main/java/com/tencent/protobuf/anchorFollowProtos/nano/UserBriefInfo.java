/*
 * Holds a user summary of an unsigned 64-bit id, a nickname, one optional MedalInfo and a list of
 * MedalInfo, and converts it to and from protobuf wire format. clear leaves the id at zero, the
 * name empty, the single medal null and the list set to MedalInfo's empty array. The size count
 * and writeTo test the same conditions in the same field order, so the reported size matches the
 * bytes written. mergeFrom overwrites the id and name, merges into an existing single medal and
 * appends to the medal list.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserBriefInfo extends MessageNano
{
  private static volatile UserBriefInfo[] _emptyArray;
  public MedalInfo msgMedalInfo;
  public MedalInfo[] msgMedalList;
  public String nickName;
  public long userUin;

  public UserBriefInfo()
  {
    clear();
  }

  public static UserBriefInfo[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new UserBriefInfo[0];
      }
    return _emptyArray;
  }

  public static UserBriefInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new UserBriefInfo(), data);
  }

  public static UserBriefInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new UserBriefInfo().mergeFrom(input);
  }

  public UserBriefInfo clear()
  {
    this.userUin = 0L;
    this.nickName = "";
    this.msgMedalInfo = null;
    this.msgMedalList = MedalInfo.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int totalSize = super.computeSerializedSize();
    if (this.userUin != 0L)
      totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.userUin);
    // nickName must be non-null here; clear sets it to an empty string, which is left out and
    // decodes back as empty.
    if (!this.nickName.equals(""))
      totalSize += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
    if (this.msgMedalInfo != null)
      totalSize += CodedOutputByteBufferNano.computeMessageSize(3, this.msgMedalInfo);
    if ((this.msgMedalList != null) && (this.msgMedalList.length > 0))
      for (int j = 0; j < this.msgMedalList.length; j++)
      {
        MedalInfo info = this.msgMedalList[j];
        if (info == null)
          continue;
        totalSize += CodedOutputByteBufferNano.computeMessageSize(4, info);
      }
    return totalSize;
  }

  @Override
  public UserBriefInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      // Tag 8 is the id (field 1, varint); 18, 26 and 34 are fields 2, 3 and 4, each
      // length-delimited (field number times 8 plus 2).
      switch (tag)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, tag))
          continue;
        // an unparsable field ends the message, like tag 0
      case 0:
        return this;
      case 8:
        this.userUin = input.readUInt64();
        break;
      case 18:
        this.nickName = input.readString();
        break;
      case 26:
        // A second field 3 entry merges into the medal already held instead of replacing it; a new
        // MedalInfo is made only when none exists.
        if (this.msgMedalInfo == null)
          this.msgMedalInfo = new MedalInfo();
        input.readMessage(this.msgMedalInfo);
        break;
      case 34:
      {
        // Counts the run of consecutive field 4 entries and grows the list once for the whole run:
        // with 1 medal held and a run of 2, the array has 3 slots, slot 0 is copied, slot 1 is
        // read in the loop and slot 2 after it.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
        int j = this.msgMedalList == null ? 0 : this.msgMedalList.length;
        MedalInfo[] infos = new MedalInfo[arrayLength + j];
        if (j != 0)
          System.arraycopy(this.msgMedalList, 0, infos, 0, j);
        for (; j < infos.length - 1; j++)
        {
          infos[j] = new MedalInfo();
          input.readMessage(infos[j]);
          // Consumes the next field 4 tag in the run so the next readMessage starts at that
          // entry's length.
          input.readTag();
        }
        // the last element is read without consuming the following tag
        infos[j] = new MedalInfo();
        input.readMessage(infos[j]);
        this.msgMedalList = infos;
        break;
      }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.userUin != 0L)
      output.writeUInt64(1, this.userUin);
    if (!this.nickName.equals(""))
      output.writeString(2, this.nickName);
    if (this.msgMedalInfo != null)
      output.writeMessage(3, this.msgMedalInfo);
    // Null slots are skipped here as in the size count, keeping the reported size and the written
    // bytes equal.
    if ((this.msgMedalList != null) && (this.msgMedalList.length > 0))
      for (int i = 0; i < this.msgMedalList.length; i++)
      {
        MedalInfo info = this.msgMedalList[i];
        if (info == null)
          continue;
        output.writeMessage(4, info);
      }
    super.writeTo(output);
  }
}
