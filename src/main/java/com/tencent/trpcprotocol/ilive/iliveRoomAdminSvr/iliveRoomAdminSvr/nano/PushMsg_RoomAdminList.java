/*
 * Holds a list of RoomAdminDetail entries plus a flag, and converts them to and from the protobuf
 * wire format through the nano runtime. The static parseFrom methods create a fresh instance and
 * fill it with mergeFrom, which reads tags until the input ends. computeSerializedSize and writeTo
 * walk the same fields in the same order, so the computed size matches the bytes written, and
 * defaults (no admins, false) are left out.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PushMsg_RoomAdminList extends MessageNano {
  /**
   * Shared zero-length array returned by emptyArray(); the volatile field and the lock below make
   * the lazy creation happen once across threads.
   */
  private static volatile PushMsg_RoomAdminList[] _emptyArray;
  public RoomAdminDetail[] admins;
  public boolean isMasterInRoom;

  public PushMsg_RoomAdminList() {
    clear();
  }

  public static PushMsg_RoomAdminList[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PushMsg_RoomAdminList[0];
        }
      }
    }
    return _emptyArray;
  }

  public static PushMsg_RoomAdminList parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PushMsg_RoomAdminList(), data);
  }

  public PushMsg_RoomAdminList clear() {
    admins = RoomAdminDetail.emptyArray();
    isMasterInRoom = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (admins != null && admins.length > 0) {
      for (int i = 0; i < admins.length; i++) {
        RoomAdminDetail element = admins[i];
        // Null entries are skipped here and in writeTo, so an array [a, null, b] is counted and
        // written as two entries, and a null admins array writes nothing.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (isMasterInRoom) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, isMasterInRoom);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (admins != null && admins.length > 0) {
      for (int i = 0; i < admins.length; i++) {
        RoomAdminDetail element = admins[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (isMasterInRoom) {
      output.writeBool(2, isMasterInRoom);
    }
    super.writeTo(output);
  }

  public static PushMsg_RoomAdminList parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new PushMsg_RoomAdminList().mergeFrom(input);
  }

  @Override
  public PushMsg_RoomAdminList mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped and not kept, so writeTo does not reproduce them; a false
          // result, such as on an end-group tag, ends parsing with what was read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2). The count covers this
        // entry and the consecutive field-1 entries after it, and the new entries are appended to
        // any admins already present. Example: with 2 existing admins and 3 incoming, the new
        // array has 5 slots. Indices 2 and 3 are read in the loop, each followed by readTag to
        // step over the next identical tag. Index 4 is read last without consuming the tag after
        // it, which the outer loop then reads.
        case 10: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = admins == null ? 0 : admins.length;
          RoomAdminDetail[] newArray = new RoomAdminDetail[i + arrayLength];
          if (i != 0) {
            System.arraycopy(admins, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new RoomAdminDetail();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new RoomAdminDetail();
          input.readMessage(newArray[i]);
          admins = newArray;
          break;
        }
        case 16: {
          isMasterInRoom = input.readBool();
          break;
        }
      }
    }
  }
}
