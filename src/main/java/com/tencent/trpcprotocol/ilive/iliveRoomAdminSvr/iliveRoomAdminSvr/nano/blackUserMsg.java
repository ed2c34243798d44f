/*
 * Carries two pairs of an unsigned 32-bit number and a text reason as fields 1 to 4 and converts
 * them to and from the protobuf nano wire format. clear gives the defaults zero and the empty
 * string. The size pass and writeTo skip any field at its default with identical checks, so both
 * must change together. mergeFrom overwrites each field it reads and keeps the rest.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class blackUserMsg extends MessageNano {
  private static volatile blackUserMsg[] _emptyArray;

  public int punishLoginTime;

  public String punishLoginReason;

  public int punishLaunchTime;

  public String punishLaunchReason;

  public blackUserMsg() {
    clear();
  }

  public static blackUserMsg[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new blackUserMsg[0];
        }
      }
    }
    return _emptyArray;
  }

  public static blackUserMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new blackUserMsg(), data);
  }

  /**
   * Strings start empty rather than null because computeSerializedSize and writeTo call equals on
   * them, which would throw NullPointerException on null.
   */
  public blackUserMsg clear() {
    punishLoginTime = 0;
    punishLoginReason = "";
    punishLaunchTime = 0;
    punishLaunchReason = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
      int cachedSize = super.computeSerializedSize();
      if (this.punishLoginTime != 0) {
        // The int is encoded as unsigned, so a negative value such as -1 takes five varint bytes
        // instead of one.
        cachedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.punishLoginTime);
      }
      if (!this.punishLoginReason.equals("")) {
        // computeStringSize counts the tag, a length prefix and the UTF-8 bytes, so a reason of
        // two Chinese characters needs 1 + 1 + 6 = 8 bytes.
        cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.punishLoginReason);
      }
      if (this.punishLaunchTime != 0) {
        cachedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.punishLaunchTime);
      }
      if (!this.punishLaunchReason.equals("")) {
        cachedSize += CodedOutputByteBufferNano.computeStringSize(4, this.punishLaunchReason);
      }
      return cachedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.punishLoginTime != 0) {
        output.writeUInt32(1, this.punishLoginTime);
      }
      if (!this.punishLoginReason.equals("")) {
        output.writeString(2, this.punishLoginReason);
      }
      if (this.punishLaunchTime != 0) {
        output.writeUInt32(3, this.punishLaunchTime);
      }
      if (!this.punishLaunchReason.equals("")) {
        output.writeString(4, this.punishLaunchReason);
      }
      super.writeTo(output);
  }

  public static blackUserMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new blackUserMsg().mergeFrom(input);
  }

  @Override
  public blackUserMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.punishLoginTime = input.readUInt32();
            break;
          }
          // 18 is field 2 with length-delimited wire type (2 << 3 | 2), and 34 is field 4 in the
          // same way, while 8 and 24 are varints.
          case 18: {
            this.punishLoginReason = input.readString();
            break;
          }
          case 24: {
            this.punishLaunchTime = input.readUInt32();
            break;
          }
          case 34: {
            this.punishLaunchReason = input.readString();
            break;
          }
          default: {
            // An unknown field is skipped and dropped; false signals an end-group tag and stops
            // parsing this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
  }
}
