/*
 * Carries an int32 retCode (field 1), a string retMsg (field 2) and an optional nested
 * AnchorGlobalConfig cfg (field 3) in protobuf wire format. Sizing and writing skip any field
 * still at its cleared default, so both methods must change together when a field is added.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.AnchorGlobalConfig;

import java.io.IOException;

public final class ChatCfgGetRsp extends MessageNano {
  private static volatile ChatCfgGetRsp[] _emptyArray;

  public int retCode;

  public String retMsg;

  public AnchorGlobalConfig cfg;

  public ChatCfgGetRsp() {
    clear();
  }

  public static ChatCfgGetRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChatCfgGetRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ChatCfgGetRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChatCfgGetRsp(), data);
  }

  public ChatCfgGetRsp clear() {
    retCode = 0;
    retMsg = "";
    cfg = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (retCode != 0) {
      // A negative retCode is sign-extended to ten varint bytes, so retCode -1 costs 11 bytes with
      // its tag.
      size += CodedOutputByteBufferNano.computeInt32Size(1, retCode);
    }
    // retMsg must not be null, since equals is called on it here and in writeTo.
    if (!retMsg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, retMsg);
    }
    if (cfg != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, cfg);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (retCode != 0) {
      output.writeInt32(1, retCode);
    }
    if (!retMsg.equals("")) {
      output.writeString(2, retMsg);
    }
    if (cfg != null) {
      output.writeMessage(3, cfg);
    }
    super.writeTo(output);
  }

  @Override
  public ChatCfgGetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number shifted left three bits and ORed with the wire type: 8 is
      // field 1 as a varint, while 18 is field 2 and 26 is field 3, both length-delimited. 0 means
      // the input is used up.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          retCode = input.readInt32();
          break;
        }
        case 18: {
          retMsg = input.readString();
          break;
        }
        case 26: {
          // An existing cfg is reused, so a repeated field 3 merges into the same object rather
          // than replacing it.
          if (cfg == null) {
            cfg = new AnchorGlobalConfig();
          }
          input.readMessage(cfg);
          break;
        }
      }
    }
  }

  public static ChatCfgGetRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChatCfgGetRsp().mergeFrom(input);
  }
}
