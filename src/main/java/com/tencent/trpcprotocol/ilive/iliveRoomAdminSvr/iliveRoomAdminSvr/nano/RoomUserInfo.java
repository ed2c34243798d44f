/*
 * Holds two strings, a boolean and two 64-bit numbers, encoded as protobuf fields 1 to 5. The
 * strings go through readString and writeString as UTF-8, unlike the byte-array fields of
 * RoomAdminDetail. parseFrom builds an instance and fills it with mergeFrom. computeSerializedSize
 * and writeTo check the same defaults in the same order, so the computed size matches what is
 * written.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RoomUserInfo extends MessageNano {
  private static volatile RoomUserInfo[] _emptyArray;
  /**
   * faceUrl and nickName must not be null, because the size and write steps call equals on them;
   * clear() sets both to empty strings.
   */
  public String faceUrl;
  public String nickName;
  public boolean gender;
  public long opTime;
  public long uid;

  public RoomUserInfo() {
    clear();
  }

  public static RoomUserInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RoomUserInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static RoomUserInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RoomUserInfo(), data);
  }

  public RoomUserInfo clear() {
    faceUrl = "";
    nickName = "";
    gender = false;
    opTime = 0L;
    uid = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.faceUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.faceUrl);
    }
    // Example: nickName "abc" costs 5 bytes: one tag byte (18), one length byte and three UTF-8
    // bytes. Non-ASCII characters take more than one byte each, so the size follows the encoded
    // length, not String.length().
    if (!this.nickName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
    }
    if (this.gender) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.gender);
    }
    // opTime and uid are unsigned varints held in longs; zero is the absent value and is skipped.
    if (this.opTime != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(4, this.opTime);
    }
    if (this.uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(5, this.uid);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!this.faceUrl.equals("")) {
      output.writeString(1, this.faceUrl);
    }
    if (!this.nickName.equals("")) {
      output.writeString(2, this.nickName);
    }
    if (this.gender) {
      output.writeBool(3, this.gender);
    }
    if (this.opTime != 0L) {
      output.writeUInt64(4, this.opTime);
    }
    if (this.uid != 0L) {
      output.writeUInt64(5, this.uid);
    }
    super.writeTo(output);
  }

  public static RoomUserInfo parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new RoomUserInfo().mergeFrom(input);
  }

  @Override
  public RoomUserInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
        // 10 and 18 are length-delimited fields 1 and 2, and 24, 32 and 40 are varint fields 3 to
        // 5. A repeated occurrence replaces the earlier value.
        case 10: {
          this.faceUrl = input.readString();
          break;
        }
        case 18: {
          this.nickName = input.readString();
          break;
        }
        case 24: {
          this.gender = input.readBool();
          break;
        }
        case 32: {
          this.opTime = input.readUInt64();
          break;
        }
        case 40: {
          this.uid = input.readUInt64();
          break;
        }
      }
    }
  }
}
