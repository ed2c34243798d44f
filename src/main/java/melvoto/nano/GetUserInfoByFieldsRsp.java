/*
 * Holds a batch user-info reply: a numeric result code, an error text, a list of UserInfo messages
 * and a list of UserExtraInfo messages, and converts it to and from protobuf nano wire bytes.
 * clear sets the lists to each message type's shared empty array and the text to an empty string.
 * Sizing and writing use matching checks, skipping a zero code, empty text and null list entries.
 * mergeFrom appends each run of repeated messages to the lists already held.
 */
package melvoto.nano;

import com.tencent.protobuf.iliveUserBasicInfo.nano.UserExtraInfo;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 批量获取用户信息
 *
 */
public final class GetUserInfoByFieldsRsp extends MessageNano {
  
  private static volatile GetUserInfoByFieldsRsp[] _emptyArray;
  /**
   * Returns a single shared zero-length array, built on the first call under the library's
   * lazy-init lock, with a second check inside the lock.
   */
  public static GetUserInfoByFieldsRsp[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetUserInfoByFieldsRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * <pre>
   *错误码
   * </pre>
   *
   * <code>uint32 result = 1;</code>
   */
  public int result;
  /**
   * <pre>
   *当错误码非0时，这里是错误提示信息
   * </pre>
   *
   * <code>string errMsg = 2;</code>
   */
  public String errMsg;
  /**
   * <pre>
   *用户信息
   * </pre>
   *
   * <code>repeated UserInfo userInfos = 3;</code>
   */
  public UserInfo[] userInfos;
  /**
   * <pre>
   *用户额外信息
   * </pre>
   *
   * <code>repeated UserExtraInfo userExtraInfos = 4;</code>
   */
  public UserExtraInfo[] userExtraInfos;

  public GetUserInfoByFieldsRsp() {
    clear();
  }

  public GetUserInfoByFieldsRsp clear() {
    result = 0;
    errMsg = "";
    userInfos = UserInfo.emptyArray();
    userExtraInfos = UserExtraInfo.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (result != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
    }
    // An empty errMsg is the proto default and is neither counted nor written; errMsg must not be
    // null here, since equals is called on it.
    if (!errMsg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, errMsg);
    }
    // Each non-null UserInfo adds its tag byte, length prefix and body size; null entries are left
    // out here and in writeTo alike.
    if (userInfos != null && userInfos.length > 0) {
      for (int i = 0; i < userInfos.length; i++) {
        UserInfo element = userInfos[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (userExtraInfos != null && userExtraInfos.length > 0) {
      for (int i = 0; i < userExtraInfos.length; i++) {
        UserExtraInfo element = userExtraInfos[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
                      throws IOException {
    if (result != 0) {
      output.writeUInt32(1, result);
    }
    if (!errMsg.equals("")) {
      output.writeString(2, errMsg);
    }
    if (userInfos != null && userInfos.length > 0) {
      for (int i = 0; i < userInfos.length; i++) {
        UserInfo element = userInfos[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (userExtraInfos != null && userExtraInfos.length > 0) {
      for (int i = 0; i < userExtraInfos.length; i++) {
        UserExtraInfo element = userExtraInfos[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public GetUserInfoByFieldsRsp mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          result = input.readUInt32();
          break;
        }
        case 18: {
          errMsg = input.readString();
          break;
        }
        case 26: {
          // Counts the consecutive tag-26 messages and rewinds, so the array grows once per run;
          // earlier entries are copied to the front and the new ones appended.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 26);
          int i = userInfos == null ? 0 : userInfos.length;
          UserInfo[] newArray =
              new UserInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(userInfos, 0, newArray, 0, i);
          }
          // Each element is a fresh UserInfo filled by readMessage, which reads its length prefix
          // and then the body; the tag after every element but the last is consumed here, leaving
          // the final element's successor for the outer readTag.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new UserInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new UserInfo();
          input.readMessage(newArray[i]);
          userInfos = newArray;
          break;
        }
        case 34: {
          // Same run-based append for field 4, tag 34, using UserExtraInfo elements.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 34);
          int i = userExtraInfos == null ? 0 : userExtraInfos.length;
          UserExtraInfo[] newArray =
              new UserExtraInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(userExtraInfos, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new UserExtraInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new UserExtraInfo();
          input.readMessage(newArray[i]);
          userExtraInfos = newArray;
          break;
        }
        default: {
          // Unknown fields are skipped; a false return from the skip stops parsing and returns
          // what was read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a new reply; malformed input surfaces as
   * InvalidProtocolBufferNanoException.
   */
  public static GetUserInfoByFieldsRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetUserInfoByFieldsRsp(), data);
  }

  /**
   * Reads from a stream positioned at the message, continuing until a zero tag or until the
   * unknown-field skip stops parsing.
   */
  public static GetUserInfoByFieldsRsp parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    return new GetUserInfoByFieldsRsp().mergeFrom(input);
  }
}
