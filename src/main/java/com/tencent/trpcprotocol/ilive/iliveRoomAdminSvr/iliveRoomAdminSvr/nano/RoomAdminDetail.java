/*
 * Describes one entry of the admin list: two 64-bit ids, four byte fields and a boolean, mapped to
 * protobuf fields 1 to 7. PushMsg_RoomAdminList decodes each entry by passing an instance to
 * readMessage, which runs mergeFrom over that entry's length-limited bytes. It encodes each entry
 * through writeMessage, which relies on computeSerializedSize matching writeTo. Both methods walk
 * the fields in number order and skip defaults.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class RoomAdminDetail extends MessageNano {
  private static volatile RoomAdminDetail[] _emptyArray;
  /**
   * adminUin and adminTinyid hold unsigned 64-bit values in signed longs; zero is the absent value
   * and is not written.
   */
  public long adminUin;
  public long adminTinyid;
  /**
   * Byte fields keep the raw bytes as read, and an empty array is the absent value.
   */
  public byte[] nickname;
  public byte[] face;
  public byte[] sign;
  public boolean gender;
  public byte[] faceUrl;

  /**
   * clear() resets every field to its default, so a fresh instance writes none of its seven
   * fields.
   */
  public RoomAdminDetail() {
    clear();
  }

  public static RoomAdminDetail[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RoomAdminDetail[0];
        }
      }
    }
    return _emptyArray;
  }

  public static RoomAdminDetail parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RoomAdminDetail(), data);
  }

  public RoomAdminDetail clear() {
    adminUin = 0L;
    adminTinyid = 0L;
    nickname = WireFormatNano.EMPTY_BYTES;
    face = WireFormatNano.EMPTY_BYTES;
    sign = WireFormatNano.EMPTY_BYTES;
    gender = false;
    faceUrl = WireFormatNano.EMPTY_BYTES;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: adminUin 300 needs a two-byte varint, and with its one-byte tag it adds 3 bytes.
    if (adminUin != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, adminUin);
    }
    if (adminTinyid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, adminTinyid);
    }
    if (!Arrays.equals(nickname, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(3, nickname);
    }
    if (!Arrays.equals(face, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(4, face);
    }
    if (!Arrays.equals(sign, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(5, sign);
    }
    // gender appears on the wire only when true; false is the default and costs nothing.
    if (gender) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, gender);
    }
    if (!Arrays.equals(faceUrl, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(7, faceUrl);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (adminUin != 0L) {
      output.writeUInt64(1, adminUin);
    }
    if (adminTinyid != 0L) {
      output.writeUInt64(2, adminTinyid);
    }
    if (!Arrays.equals(nickname, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(3, nickname);
    }
    if (!Arrays.equals(face, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(4, face);
    }
    if (!Arrays.equals(sign, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(5, sign);
    }
    if (gender) {
      output.writeBool(6, gender);
    }
    if (!Arrays.equals(faceUrl, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(7, faceUrl);
    }
    super.writeTo(output);
  }

  public static RoomAdminDetail parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new RoomAdminDetail().mergeFrom(input);
  }

  @Override
  public RoomAdminDetail mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    // Reads until readTag returns 0 at the end of the input or of the entry's limited slice. Each
    // known tag overwrites its field, so the last occurrence wins.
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
        // Tags are field << 3 | wire type: 8, 16 and 48 are varint fields 1, 2 and 6, and 26, 34,
        // 42 and 58 are length-delimited fields 3, 4, 5 and 7.
        case 8: {
          adminUin = input.readUInt64();
          break;
        }
        case 16: {
          adminTinyid = input.readUInt64();
          break;
        }
        case 26: {
          nickname = input.readBytes();
          break;
        }
        case 34: {
          face = input.readBytes();
          break;
        }
        case 42: {
          sign = input.readBytes();
          break;
        }
        case 48: {
          gender = input.readBool();
          break;
        }
        case 58: {
          faceUrl = input.readBytes();
          break;
        }
      }
    }
  }
}
