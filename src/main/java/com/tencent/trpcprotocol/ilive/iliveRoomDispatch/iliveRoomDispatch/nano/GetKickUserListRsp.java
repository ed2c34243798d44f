/*
 * Converts a response to and from protobuf nano wire bytes: a signed ret code, a repeated UserInfo
 * list, a boolean isFinish, a nested RoomUserNumInfo and an unsigned totalShard, as fields 1 to 5.
 * clear() gives the defaults, computeSerializedSize() and writeTo() skip exactly the
 * default-valued fields so their counts agree, and mergeFrom() reads tags until the input ends,
 * appending parsed users to userList and merging repeated field-4 data into one RoomUserNumInfo.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class GetKickUserListRsp extends MessageNano {
  private static volatile GetKickUserListRsp[] _emptyArray;
  // 返回码
  public long ret;
  // 被踢用户列表
  public UserInfo[] userList;
  // 是否查询完所有数据
  public boolean isFinish;
  // 人数信息
  public RoomUserNumInfo roomUserNumInfo;
  // 分片的总数
  public long totalShard;

  public GetKickUserListRsp() {
    clear();
  }

  public static GetKickUserListRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetKickUserListRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetKickUserListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetKickUserListRsp(), data);
  }

  public GetKickUserListRsp clear() {
    ret = 0L;
    // The shared empty array, not null, so userList can be looped over without a null check.
    userList = com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo.emptyArray();
    isFinish = false;
    // Null means absent; field 4 is written only when an object is set.
    roomUserNumInfo = null;
    totalShard = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (ret != 0L) {
      // Signed int64, not zigzag: a negative ret such as -1 costs 1 tag byte plus 10 varint bytes.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, ret);
    }
    if (userList != null && userList.length > 0) {
      for (int i = 0; i < userList.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo element = userList[i];
        // Null entries are skipped here and in writeTo, so the size and the output match.
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (isFinish) {
      // Written only when true: tag 24 plus one byte makes 2 bytes; false is the default and costs
      // nothing.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, isFinish);
    }
    if (roomUserNumInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, roomUserNumInfo);
    }
    if (totalShard != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(5, totalShard);
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (ret != 0L) {
      output.writeInt64(1, ret);
    }
    if (userList != null && userList.length > 0) {
      for (int i = 0; i < userList.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo element = userList[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (isFinish) {
      output.writeBool(3, isFinish);
    }
    if (roomUserNumInfo != null) {
      output.writeMessage(4, roomUserNumInfo);
    }
    if (totalShard != 0L) {
      output.writeUInt64(5, totalShard);
    }
    super.writeTo(output);
  }

  public static GetKickUserListRsp parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new GetKickUserListRsp().mergeFrom(input);
  }

  @Override
  public GetKickUserListRsp mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // readInt64 pairs with writeInt64, so the sign of ret survives the round trip.
          ret = input.readInt64();
          break;
        }
        case 18: {
          // Counts the consecutive tag-18 users ahead and appends them: with 4 users held and 2 on
          // the wire, newArray has 6 slots, 4 copied and 2 parsed.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = userList == null ? 0 : userList.length;
          com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo[] newArray =
              new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(userList, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo();
            input.readMessage(newArray[i]);
            // Consumes the next user's tag 18, already counted above, so the next readMessage
            // starts on that user's body.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo();
          input.readMessage(newArray[i]);
          userList = newArray;
          break;
        }
        case 24: {
          isFinish = input.readBool();
          break;
        }
        // Tag 34 is field 4, length-delimited: 4 << 3 | 2.
        case 34: {
          // Reuses an existing object, so a second field 4 merges into the first rather than
          // replacing it.
          if (roomUserNumInfo == null) {
            roomUserNumInfo = new RoomUserNumInfo();
          }
          input.readMessage(roomUserNumInfo);
          break;
        }
        case 40: {
          totalShard = input.readUInt64();
          break;
        }
      }
    }
  }
}
