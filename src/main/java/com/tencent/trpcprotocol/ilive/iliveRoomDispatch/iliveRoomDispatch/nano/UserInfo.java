/*
 * Holds one user's entry as a protocol buffer message and converts it to and from the wire format
 * with the nano runtime. The constructor calls clear, so every field starts at zero or an empty
 * string rather than null. computeSerializedSize and writeTo test the same conditions in the same
 * field order and skip any field still at its default, so the predicted size matches the bytes
 * written. mergeFrom reads tags until the input ends and overwrites each field it recognizes. The
 * parseFrom methods wrap construction and merging for byte arrays or coded streams.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserInfo extends
    MessageNano {

  private static volatile com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo[] _emptyArray;
  /**
   * Returns one shared zero-length array, created on first use. It uses a second null check under
   * the library lock so concurrent callers get the same instance, and the volatile field makes
   * that array visible to other threads.
   */
  public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * <pre>
   *用户id
   * </pre>
   *
   * <code>uint64 uid = 1;</code>
   */
  public long uid;

  /**
   * <code>string faceUrl = 2;</code>
   */
  public String faceUrl;

  /**
   * <pre>
   *客户端类型
   * </pre>
   *
   * <code>uint32 clientType = 5;</code>
   */
  public int clientType;

  /**
   * <pre>
   *昵称
   * </pre>
   *
   * <code>string nick = 6;</code>
   */
  public String nick;

  /**
   * <code>uint64 enterTs = 7;</code>
   */
  public long enterTs;

  /**
   * <code>string businessData = 8;</code>
   */
  public String businessData;

  /**
   * <code>string logo = 9;</code>
   */
  public String logo;

  /**
   * <code>string businessUid = 12;</code>
   */
  public String businessUid;

  public UserInfo() {
    clear();
  }

  public UserInfo clear() {
    uid = 0L;
    faceUrl = "";
    clientType = 0;
    nick = "";
    enterTs = 0L;
    businessData = "";
    logo = "";
    businessUid = "";
    // Setting cachedSize to -1 marks the memoized size stale, so the next size query recomputes it
    // instead of returning a length for the old field values.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Field 1 costs one tag byte plus the unsigned varint length of uid, so a negative long takes
    // the full ten varint bytes; a zero uid adds nothing, matching writeTo skipping it.
    if (uid != 0L) {
      size += CodedOutputByteBufferNano
        .computeUInt64Size(1, uid);
    }
    // The string fields must stay non-null because equals is called on them here and in writeTo;
    // clear sets them to empty strings for that reason.
    if (!faceUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, faceUrl);
    }
    if (clientType != 0) {
      size += CodedOutputByteBufferNano
        .computeUInt32Size(5, clientType);
    }
    if (!nick.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, nick);
    }
    if (enterTs != 0L) {
      size += CodedOutputByteBufferNano
        .computeUInt64Size(7, enterTs);
    }
    if (!businessData.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, businessData);
    }
    if (!logo.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, logo);
    }
    if (!businessUid.equals("")) {
      // Field 12 still fits a one-byte tag, since tags under 128 need one byte: 12 << 3 | 2 = 98.
      size += CodedOutputByteBufferNano.computeStringSize(12, businessUid);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
                      throws IOException {
    if (uid != 0L) {
      output.writeUInt64(1, uid);
    }
    if (!faceUrl.equals("")) {
      output.writeString(2, faceUrl);
    }
    if (clientType != 0) {
      output.writeUInt32(5, clientType);
    }
    if (!nick.equals("")) {
      output.writeString(6, nick);
    }
    if (enterTs != 0L) {
      output.writeUInt64(7, enterTs);
    }
    if (!businessData.equals("")) {
      output.writeString(8, businessData);
    }
    if (!logo.equals("")) {
      output.writeString(9, logo);
    }
    if (!businessUid.equals("")) {
      output.writeString(12, businessUid);
    }
    super.writeTo(output);
  }

  @Override
  public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    // Each case value is the field number shifted left three bits plus the wire type. For example,
    // nick is 6 << 3 | 2 = 50 and clientType is 5 << 3 | 0 = 40. Fields are never reset here, so a
    // repeated tag overwrites the earlier value and fields absent from the input keep their old
    // ones.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 means the input is exhausted.
        case 0:
          return this;
        default: {
          // Skips a field this class does not know. A false result, given for an end-group tag,
          // stops parsing and returns what has been read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          uid = input.readUInt64();
          break;
        }
        case 18: {
          faceUrl = input.readString();
          break;
        }
        case 40: {
          clientType = input.readUInt32();
          break;
        }
        case 50: {
          nick = input.readString();
          break;
        }
        case 56: {
          enterTs = input.readUInt64();
          break;
        }
        case 66: {
          businessData = input.readString();
          break;
        }
        case 74: {
          logo = input.readString();
          break;
        }
        case 98: {
          businessUid = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
   */
  public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo(), data);
  }

  public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    // Starts from a cleared instance, so fields missing from the input keep their defaults.
    return new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.UserInfo().mergeFrom(input);
  }
}
