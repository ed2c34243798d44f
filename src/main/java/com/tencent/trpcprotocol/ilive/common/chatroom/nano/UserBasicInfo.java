/*
 * Carries a user's nick and avatar strings as protobuf nano fields 1 and 2. Both default to the
 * empty string, which the size and write methods treat as unset and skip. Both must be non-null
 * when either method runs, because equals is called on them. mergeFrom replaces each string with
 * the last value read and stops when the input ends.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserBasicInfo extends MessageNano {
  private static volatile UserBasicInfo[] _emptyArray;
  public String nick;
  public String avatar;

  public UserBasicInfo() {
    clear();
  }

  public static UserBasicInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new UserBasicInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static UserBasicInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new UserBasicInfo(), data);
  }

  public UserBasicInfo clear() {
    nick = "";
    avatar = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The size counts the tag, a length varint and the UTF-8 bytes of the string.
    if (!this.nick.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.nick);
    }
    if (!this.avatar.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!this.nick.equals("")) {
      output.writeString(1, this.nick);
    }
    if (!this.avatar.equals("")) {
      output.writeString(2, this.avatar);
    }
    super.writeTo(output);
  }

  public static UserBasicInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new UserBasicInfo().mergeFrom(input);
  }

  @Override
  public UserBasicInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited.
        case 10: {
          this.nick = input.readString();
          break;
        }
        case 18: {
          this.avatar = input.readString();
          break;
        }
        default: {
          // Unknown fields are skipped; a false result, such as an end-group tag, returns the
          // message as read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
