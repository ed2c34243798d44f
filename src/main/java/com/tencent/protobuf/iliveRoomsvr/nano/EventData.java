/*
 * Combines eight varint fields and six nested messages into one protobuf nano message. Nested
 * fields are null until set or parsed. mergeFrom creates each nested message on its first tag and
 * merges later occurrences into the same instance. writeTo and computeSerializedSize skip null
 * nested messages and write present ones with a length prefix taken from the nested message's own
 * size. Size calculation and writing test identical conditions in the same field order, which
 * keeps the computed size equal to the bytes written.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EventData
  extends MessageNano
{
  private static volatile EventData[] _emptyArray;
  /**
   * For nested message fields, null means absent and is never written; an instance left with all
   * defaults is still written, as an empty length-delimited field.
   */
  public AuthInfo authInfo;
  public EnterRoom msgEnterRoom;
  public HeartBeat msgHeartBeat;
  public LeaveRoom msgLeaveRoom;
  public int roomType;
  public int uint32EventType;
  /**
   * uint64 values live in Java longs, so the top half of the unsigned range reads as negative.
   */
  public long uint64EnterCount;
  public long uint64EventTime;
  public long uint64RoomId;
  public long uint64RootId;
  public long uint64TinyId;
  public long uint64UserId;
  public UserInfo userInfo;
  public RoomUserNumInfo usernumInfo;
  
  public EventData()
  {
    clear();
  }
  
  public static EventData[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new EventData[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static EventData parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new EventData(), data);
  }
  
  public static EventData parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new EventData().mergeFrom(input);
  }
  
  public EventData clear()
  {
    this.uint64UserId = 0L;
    this.uint64RootId = 0L;
    this.uint64RoomId = 0L;
    this.uint64TinyId = 0L;
    this.uint32EventType = 0;
    this.uint64EventTime = 0L;
    // Sub-messages are dropped rather than cleared, so a reused EventData does not merge new input
    // into stale nested objects.
    this.msgEnterRoom = null;
    this.msgLeaveRoom = null;
    this.msgHeartBeat = null;
    this.userInfo = null;
    this.usernumInfo = null;
    this.uint64EnterCount = 0L;
    this.authInfo = null;
    this.roomType = 0;
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    // Each present field adds its tag size plus its value size, and nested messages also add a
    // varint length. For example, authInfo holding only authType = 1 has 2 bytes of content, so
    // field 15 adds 1 tag byte + 1 length byte + 2 = 4.
    int sizeSoFar = super.computeSerializedSize();
    int size = sizeSoFar;
    if (this.uint64UserId != 0L) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt64Size(1, this.uint64UserId);
    }
    sizeSoFar = size;
    if (this.uint64RootId != 0L) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeUInt64Size(2, this.uint64RootId);
    }
    size = sizeSoFar;
    if (this.uint64RoomId != 0L) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt64Size(3, this.uint64RoomId);
    }
    sizeSoFar = size;
    if (this.uint64TinyId != 0L) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeUInt64Size(4, this.uint64TinyId);
    }
    size = sizeSoFar;
    if (this.uint32EventType != 0) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt32Size(5, this.uint32EventType);
    }
    sizeSoFar = size;
    if (this.uint64EventTime != 0L) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeUInt64Size(6, this.uint64EventTime);
    }
    size = sizeSoFar;
    if (this.msgEnterRoom != null) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeMessageSize(8, this.msgEnterRoom);
    }
    sizeSoFar = size;
    if (this.msgLeaveRoom != null) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeMessageSize(9, this.msgLeaveRoom);
    }
    size = sizeSoFar;
    if (this.msgHeartBeat != null) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeMessageSize(10, this.msgHeartBeat);
    }
    sizeSoFar = size;
    if (this.userInfo != null) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeMessageSize(12, this.userInfo);
    }
    size = sizeSoFar;
    if (this.usernumInfo != null) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeMessageSize(13, this.usernumInfo);
    }
    sizeSoFar = size;
    if (this.uint64EnterCount != 0L) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeUInt64Size(14, this.uint64EnterCount);
    }
    size = sizeSoFar;
    if (this.authInfo != null) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeMessageSize(15, this.authInfo);
    }
    sizeSoFar = size;
    if (this.roomType != 0) {
      // Field 16 needs a two-byte tag (16 << 3 = 128), so a roomType of 1 adds 3 bytes.
      sizeSoFar = size + CodedOutputByteBufferNano.computeUInt32Size(16, this.roomType);
    }
    // The last step stored its total in sizeSoFar, so that local, not size, holds the result.
    return sizeSoFar;
  }
  
  public EventData mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      // Tags are field number << 3 | wire type: 8 through 48 are varint fields 1 to 6, 112 is
      // varint field 14, and 66, 74, 82, 98, 106 and 122 are the length-delimited fields 8, 9, 10,
      // 12, 13 and 15.
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        // Unknown fields are skipped; an end-group tag ends parsing of this message.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 8: 
        this.uint64UserId = input.readUInt64();
        break;
      case 16: 
        this.uint64RootId = input.readUInt64();
        break;
      case 24: 
        this.uint64RoomId = input.readUInt64();
        break;
      case 32: 
        this.uint64TinyId = input.readUInt64();
        break;
      case 40: 
        this.uint32EventType = input.readUInt32();
        break;
      case 48: 
        this.uint64EventTime = input.readUInt64();
        break;
      case 66: 
        // Reusing an existing sub-message means repeated occurrences of field 8 merge their
        // contents instead of replacing them.
        if (this.msgEnterRoom == null) {
          this.msgEnterRoom = new EnterRoom();
        }
        // readMessage reads the length prefix and limits parsing of msgEnterRoom to that many
        // bytes.
        input.readMessage(this.msgEnterRoom);
        break;
      case 74: 
        if (this.msgLeaveRoom == null) {
          this.msgLeaveRoom = new LeaveRoom();
        }
        input.readMessage(this.msgLeaveRoom);
        break;
      case 82: 
        if (this.msgHeartBeat == null) {
          this.msgHeartBeat = new HeartBeat();
        }
        input.readMessage(this.msgHeartBeat);
        break;
      case 98: 
        if (this.userInfo == null) {
          this.userInfo = new UserInfo();
        }
        input.readMessage(this.userInfo);
        break;
      case 106: 
        if (this.usernumInfo == null) {
          this.usernumInfo = new RoomUserNumInfo();
        }
        input.readMessage(this.usernumInfo);
        break;
      case 112: 
        this.uint64EnterCount = input.readUInt64();
        break;
      case 122: 
        if (this.authInfo == null) {
          this.authInfo = new AuthInfo();
        }
        input.readMessage(this.authInfo);
        break;
      // 128 = 16 << 3 | 0, read from the input as a two-byte varint tag.
      case 128: 
        this.roomType = input.readUInt32();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Fields go out in ascending field number, mirroring computeSerializedSize condition by
    // condition.
    if (this.uint64UserId != 0L) {
      output.writeUInt64(1, this.uint64UserId);
    }
    if (this.uint64RootId != 0L) {
      output.writeUInt64(2, this.uint64RootId);
    }
    if (this.uint64RoomId != 0L) {
      output.writeUInt64(3, this.uint64RoomId);
    }
    if (this.uint64TinyId != 0L) {
      output.writeUInt64(4, this.uint64TinyId);
    }
    if (this.uint32EventType != 0) {
      output.writeUInt32(5, this.uint32EventType);
    }
    if (this.uint64EventTime != 0L) {
      output.writeUInt64(6, this.uint64EventTime);
    }
    if (this.msgEnterRoom != null) {
      // Each nested message is written as its tag, its length, then its own writeTo output.
      output.writeMessage(8, this.msgEnterRoom);
    }
    if (this.msgLeaveRoom != null) {
      output.writeMessage(9, this.msgLeaveRoom);
    }
    if (this.msgHeartBeat != null) {
      output.writeMessage(10, this.msgHeartBeat);
    }
    if (this.userInfo != null) {
      output.writeMessage(12, this.userInfo);
    }
    if (this.usernumInfo != null) {
      output.writeMessage(13, this.usernumInfo);
    }
    if (this.uint64EnterCount != 0L) {
      output.writeUInt64(14, this.uint64EnterCount);
    }
    if (this.authInfo != null) {
      output.writeMessage(15, this.authInfo);
    }
    if (this.roomType != 0) {
      output.writeUInt32(16, this.roomType);
    }
    super.writeTo(output);
  }
}
