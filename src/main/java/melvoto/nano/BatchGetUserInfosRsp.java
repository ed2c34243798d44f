/*
 * Holds a response message with a result code and a repeated UserTlvInfo list, and converts it to
 * and from protobuf wire format with the nano runtime. The constructor calls clear(), and
 * computeSerializedSize and writeTo then emit result as field 1 and each non-null infos entry as
 * field 2 under the same skip rules. mergeFrom loops over tags until the input ends, overwriting
 * result and appending to infos.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetUserInfosRsp extends MessageNano {
  private static volatile BatchGetUserInfosRsp[] _emptyArray;
  public UserTlvInfo[] infos;
  public int result;

  /**
   * Lazily creates one shared zero-length array under the library lock, with a second check inside
   * so concurrent callers do not each create one.
   */
  public static BatchGetUserInfosRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new BatchGetUserInfosRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static BatchGetUserInfosRsp parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new BatchGetUserInfosRsp(), data);
  }

  public BatchGetUserInfosRsp() {
    clear();
  }

  public BatchGetUserInfosRsp clear() {
    result = 0;
    infos = UserTlvInfo.emptyArray();
    // -1 means the serialized size has not been computed for the current values.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A zero result is the default and is left out of both the size and the output.
    if (result != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
    }
    if (infos != null && infos.length > 0) {
      for (int i = 0; i < infos.length; i++) {
        UserTlvInfo element = infos[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (result != 0) {
      output.writeUInt32(1, result);
    }
    if (infos != null && infos.length > 0) {
      for (int i = 0; i < infos.length; i++) {
        UserTlvInfo element = infos[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  public static BatchGetUserInfosRsp parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new BatchGetUserInfosRsp().mergeFrom(input);
  }

  @Override
  public BatchGetUserInfosRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 8 is field 1 as a varint; a repeated occurrence overwrites the earlier value.
        case 8: {
          result = input.readUInt32();
          break;
        }
        case 18: {
          // Tag 18 is field 2, length-delimited. The count covers the tag just read and any
          // identical tags directly after it, so consecutive entries are read in one pass and
          // appended after those already present.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = infos == null ? 0 : infos.length;
          UserTlvInfo[] newArray = new UserTlvInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(infos, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new UserTlvInfo();
            input.readMessage(newArray[i]);
            // Consumes the next element's tag, known to be 18 from the count; the last element
            // leaves its following tag to the outer loop.
            input.readTag();
          }
          newArray[i] = new UserTlvInfo();
          input.readMessage(newArray[i]);
          infos = newArray;
          break;
        }
      }
    }
  }

}
