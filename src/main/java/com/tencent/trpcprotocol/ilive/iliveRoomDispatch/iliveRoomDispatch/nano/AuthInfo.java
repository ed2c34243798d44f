/*
 * Carries an unsigned 32-bit type code, a string key and an unsigned 64-bit id as fields 1 to 3,
 * converted to and from the protobuf nano wire format. Fields left at zero or the empty string are
 * not written and read back as those defaults, so a receiver cannot tell an explicit zero from an
 * absent field.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AuthInfo extends MessageNano {
  private static volatile AuthInfo[] _emptyArray;

  /**
   * 认证类型
   */
  public int authType;

  /**
   * 认证key
   */
  public String authKey;

  /**
   * 认证appid
   */
  public long authAppid;

  public AuthInfo() {
    clear();
  }

  public static AuthInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new AuthInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static AuthInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new AuthInfo(), data);
  }

  public AuthInfo clear() {
    authType = 0;
    // Must stay non-null, because serializing calls equals on it.
    authKey = "";
    authAppid = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
      int cachedSize = super.computeSerializedSize();
      if (this.authType != 0) {
        cachedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.authType);
      }
      if (!this.authKey.equals("")) {
        cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.authKey);
      }
      // Zero is treated as unset; a 64-bit id with the top bit set is still written, as a ten-byte
      // varint.
      if (this.authAppid != 0L) {
        cachedSize += CodedOutputByteBufferNano.computeUInt64Size(3, this.authAppid);
      }
      return cachedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.authType != 0) {
        output.writeUInt32(1, this.authType);
      }
      if (!this.authKey.equals("")) {
        output.writeString(2, this.authKey);
      }
      if (this.authAppid != 0L) {
        output.writeUInt64(3, this.authAppid);
      }
      super.writeTo(output);
  }

  public static AuthInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new AuthInfo().mergeFrom(input);
  }

  @Override
  public AuthInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.authType = input.readUInt32();
            break;
          }
          // Field 2, length-delimited (tag 18); readString decodes the bytes as UTF-8.
          case 18: {
            this.authKey = input.readString();
            break;
          }
          case 24: {
            this.authAppid = input.readUInt64();
            break;
          }
          default: {
            // An unknown field is skipped and not retained; false means an end-group tag, which
            // ends parsing.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
  }
}
