/*
 * Holds a routing rule made of a list of room ids and two strings, serviceName and target. Room
 * ids are written with one tag per element but read in both unpacked form (tag 8) and packed form
 * (tag 10). Both read paths append to any ids already present, so repeated merges concatenate the
 * list.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomidRouteConfig extends MessageNano {
  private static volatile RoomidRouteConfig[] _emptyArray;

  public long[] roomIds;

  public String serviceName;

  public String target;

  public RoomidRouteConfig() {
    clear();
  }

  public static RoomidRouteConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RoomidRouteConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  public static RoomidRouteConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RoomidRouteConfig(), data);
  }

  public RoomidRouteConfig clear() {
    // Shared empty array rather than null; mergeFrom still treats a null array as length zero.
    roomIds = WireFormatNano.EMPTY_LONG_ARRAY;
    serviceName = "";
    target = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (roomIds != null && roomIds.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < roomIds.length; i++) {
        dataSize += CodedOutputByteBufferNano
            .computeUInt64SizeNoTag(roomIds[i]);
      }
      // Value bytes are summed first, then one tag byte per element is added, since field 1's tag
      // 8 fits in one byte: ids {1, 300} give 1 + 2 + 2 = 5 bytes.
      size += dataSize;
      size += 1 * roomIds.length;
    }
    if (!serviceName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, serviceName);
    }
    if (!target.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, target);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (roomIds != null && roomIds.length > 0) {
      for (int i = 0; i < roomIds.length; i++) {
        // Unpacked encoding gives each id its own tag, matching the per-element tag byte counted
        // in computeSerializedSize.
        output.writeUInt64(1, roomIds[i]);
      }
    }
    if (!serviceName.equals("")) {
      output.writeString(2, serviceName);
    }
    if (!target.equals("")) {
      output.writeString(3, target);
    }
    super.writeTo(output);
  }

  public static RoomidRouteConfig parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new RoomidRouteConfig().mergeFrom(input);
  }

  @Override
  public RoomidRouteConfig mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // Looks ahead to count this run of consecutive tag-8 values, starting with the current
          // one, then restores the position so the values can be read into one array of the right
          // size.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 8);
          int i = roomIds == null ? 0 : roomIds.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(roomIds, 0, newArray, 0, i);
          }
          // Reads a value and then the following tag for all but the last element; the last value
          // is read without consuming a tag, so the loop's next readTag fetches whatever follows
          // the run.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = input.readUInt64();
            input.readTag();
          }
          newArray[i] = input.readUInt64();
          roomIds = newArray;
          break;
        }
        case 10: {
          int length = input.readRawVarint32();
          // Packed form: the limit confines reading to this field's bytes; a first pass counts
          // varints, then the input rewinds and the values are read into the grown array.
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readUInt64();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = roomIds == null ? 0 : roomIds.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(roomIds, 0, newArray, 0, i);
          }
          for (; i < newArray.length; ++i) {
            newArray[i] = input.readUInt64();
          }
          roomIds = newArray;
          // Restores the outer limit so the loop continues with the rest of the message.
          input.popLimit(limit);
          break;
        }
        case 18: {
          serviceName = input.readString();
          break;
        }
        case 26: {
          target = input.readString();
          break;
        }
      }
    }
  }
}
