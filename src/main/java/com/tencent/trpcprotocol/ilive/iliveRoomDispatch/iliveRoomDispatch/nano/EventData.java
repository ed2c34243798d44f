/*
 * Carries an event record: six unsigned 64-bit scalars (uid, roomId, subRoomId, eventType, ts,
 * roomType) and five optional nested messages, and converts them to and from the protobuf nano
 * wire format. Scalars equal to 0 are omitted, and nested messages are written only when they are
 * not null. mergeFrom overwrites scalars but merges repeated nested occurrences into the instance
 * already held, and computeSerializedSize mirrors writeTo field for field.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EventData extends MessageNano {
  private static volatile EventData[] _emptyArray;
  public long uid;
  public long roomId;
  public long subRoomId;
  public long eventType;
  public long ts;
  /**
   * Each nested message field uses null to mean absent; clear() sets all five to null.
   */
  public EnterRoomEvent msgEnterRoom;
  public LeaveRoomEvent msgLeaveRoom;
  public HeartKick msgHeartKick;
  public UserInfo userInfo;
  public RoomUserNumInfo usernumInfo;
  public long roomType;

  public EventData() {
    clear();
  }

  public static EventData[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new EventData[0];
        }
      }
    }
    return _emptyArray;
  }

  public static EventData parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new EventData(), data);
  }

  public EventData clear() {
    uid = 0L;
    roomId = 0L;
    subRoomId = 0L;
    eventType = 0L;
    ts = 0L;
    msgEnterRoom = null;
    msgLeaveRoom = null;
    msgHeartKick = null;
    userInfo = null;
    usernumInfo = null;
    roomType = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (uid != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(1, uid);
    }
    if (roomId != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, roomId);
    }
    if (subRoomId != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(3, subRoomId);
    }
    // Field numbers 4, 7, 10, 14 and 15 are not declared, so their tags fall to the default case
    // and are skipped.
    if (eventType != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(5, eventType);
    }
    if (ts != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(6, ts);
    }
    // A non-null but empty nested message is still written: for example, an EnterRoomEvent with no
    // data costs 1 tag byte plus a zero length byte, 2 bytes in all.
    if (msgEnterRoom != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(8, msgEnterRoom);
    }
    if (msgLeaveRoom != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(9, msgLeaveRoom);
    }
    if (msgHeartKick != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(11, msgHeartKick);
    }
    if (userInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(12, userInfo);
    }
    if (usernumInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(13, usernumInfo);
    }
    // Field 16 gives tag value 128, which needs a 2-byte varint, so this field costs at least 3
    // bytes; a roomType of 1 takes exactly 3.
    if (roomType != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(16, roomType);
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (uid != 0L) {
      output.writeUInt64(1, uid);
    }
    if (roomId != 0L) {
      output.writeUInt64(2, roomId);
    }
    if (subRoomId != 0L) {
      output.writeUInt64(3, subRoomId);
    }
    if (eventType != 0L) {
      output.writeUInt64(5, eventType);
    }
    if (ts != 0L) {
      output.writeUInt64(6, ts);
    }
    if (msgEnterRoom != null) {
      output.writeMessage(8, msgEnterRoom);
    }
    if (msgLeaveRoom != null) {
      output.writeMessage(9, msgLeaveRoom);
    }
    if (msgHeartKick != null) {
      output.writeMessage(11, msgHeartKick);
    }
    if (userInfo != null) {
      output.writeMessage(12, userInfo);
    }
    if (usernumInfo != null) {
      output.writeMessage(13, usernumInfo);
    }
    if (roomType != 0L) {
      output.writeUInt64(16, roomType);
    }
    // The base class part goes last, matching the order counted in computeSerializedSize.
    super.writeTo(output);
  }

  public static EventData parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new EventData().mergeFrom(input);
  }

  @Override
  public EventData mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        default: {
          // Unknown tags are skipped and discarded; a false result ends parsing with the fields
          // read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tags 8, 16, 24, 40 and 48 are fields 1, 2, 3, 5 and 6 with the varint wire type.
        case 8: {
          uid = input.readUInt64();
          break;
        }
        case 16: {
          roomId = input.readUInt64();
          break;
        }
        case 24: {
          subRoomId = input.readUInt64();
          break;
        }
        case 40: {
          eventType = input.readUInt64();
          break;
        }
        case 48: {
          ts = input.readUInt64();
          break;
        }
        // Tag 66 is field 8, length-delimited. An existing instance is reused, so a second
        // occurrence merges into the first instead of replacing it; the same holds for tags 74,
        // 90, 98 and 106 (fields 9, 11, 12, 13).
        case 66: {
          if (msgEnterRoom == null) {
            msgEnterRoom = new EnterRoomEvent();
          }
          input.readMessage(msgEnterRoom);
          break;
        }
        case 74: {
          if (msgLeaveRoom == null) {
            msgLeaveRoom = new LeaveRoomEvent();
          }
          input.readMessage(msgLeaveRoom);
          break;
        }
        case 90: {
          if (msgHeartKick == null) {
            msgHeartKick = new HeartKick();
          }
          input.readMessage(msgHeartKick);
          break;
        }
        case 98: {
          if (userInfo == null) {
            userInfo = new UserInfo();
          }
          input.readMessage(userInfo);
          break;
        }
        case 106: {
          if (usernumInfo == null) {
            usernumInfo = new RoomUserNumInfo();
          }
          input.readMessage(usernumInfo);
          break;
        }
        // Tag 128 is field 16 as a varint, which is read from the input as a two-byte tag.
        case 128: {
          roomType = input.readUInt64();
          break;
        }
      }
    }
  }
}
