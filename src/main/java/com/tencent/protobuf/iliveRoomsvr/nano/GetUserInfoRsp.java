/*
 * Holds a repeated list of UserInfo messages as protobuf field 1, each length-delimited.
 * computeSerializedSize and writeTo both skip null elements, so the reported size matches the
 * written bytes; mergeFrom appends parsed elements to the existing array rather than replacing it.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserInfoRsp extends MessageNano {
  private static volatile GetUserInfoRsp[] _emptyArray;
  public UserInfo[] userInfo;
  
  public static GetUserInfoRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetUserInfoRsp[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public GetUserInfoRsp() {
    clear();
  }
  
  public GetUserInfoRsp clear() {
    // Shares UserInfo's single empty array, so a cleared message allocates nothing for the list.
    userInfo = UserInfo.emptyArray();
    cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((userInfo != null) && (userInfo.length > 0)) {
      for (int i = 0; i < userInfo.length; i++) {
        UserInfo element = userInfo[i];
        // Null entries are skipped here and in writeTo alike; otherwise the size would count bytes
        // never written.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((userInfo != null) && (userInfo.length > 0)) {
      for (int i = 0; i < userInfo.length; i++) {
        UserInfo element = userInfo[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }
  
  @Override
  public GetUserInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 10: 
        // Tag 10 is field 1 with length-delimited wire type ((1 << 3) | 2); this counts the run of
        // consecutive tag-10 entries starting here, so one allocation holds existing plus new
        // elements.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        int i = userInfo == null ? 0 : userInfo.length;
        UserInfo[] newArray = new UserInfo[i + arrayLength];
        if (i != 0) {
          System.arraycopy(userInfo, 0, newArray, 0, i);
        }
        for (; i < newArray.length - 1; i++) {
          newArray[i] = new UserInfo();
          input.readMessage(newArray[i]);
          // Consumes the next tag-10 header between elements; after the last element the next tag
          // is left for the outer loop's readTag.
          input.readTag();
        }
        newArray[i] = new UserInfo();
        // readMessage reads the length prefix and merges that many bytes into the fresh instance.
        input.readMessage(newArray[i]);
        userInfo = newArray;
        break;
      default: 
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public static GetUserInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetUserInfoRsp(), data);
  }
  
  public static GetUserInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetUserInfoRsp().mergeFrom(input);
  }
}
