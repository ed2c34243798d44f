/*
 * Holds an unsigned 64-bit uid (field 1) and roomId (field 2) plus an optional nested
 * AnchorGlobalConfig cfg (field 3), and converts them to and from protobuf wire format. The nested
 * message is sized with computeMessageSize and written with writeMessage, which prefixes it with
 * its length, so cfg must not change between sizing and writing.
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

public final class ChatCfgSetReq extends MessageNano {
  /**
   * Zero-length array created lazily and shared by every caller of emptyArray.
   */
  private static volatile ChatCfgSetReq[] _emptyArray;

  public long uid;

  public long roomId;

  public AnchorGlobalConfig cfg;

  public ChatCfgSetReq() {
    clear();
  }

  public static ChatCfgSetReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChatCfgSetReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ChatCfgSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChatCfgSetReq(), data);
  }

  public ChatCfgSetReq clear() {
    uid = 0L;
    roomId = 0L;
    // Resetting cfg to null drops the nested message rather than clearing it, so a later merge
    // builds a fresh one.
    cfg = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A uid above Long.MAX_VALUE is held as a negative long and still encodes, as a ten-byte
    // varint, so the nonzero check covers it.
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
    }
    if (roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, roomId);
    }
    if (cfg != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, cfg);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (uid != 0L) {
      output.writeUInt64(1, uid);
    }
    if (roomId != 0L) {
      output.writeUInt64(2, roomId);
    }
    if (cfg != null) {
      output.writeMessage(3, cfg);
    }
    super.writeTo(output);
  }

  @Override
  public ChatCfgSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // 8 and 16 are fields 1 and 2 with varint wire type (field << 3 | 0); readUInt64 puts the
        // raw 64 bits into a signed long.
        case 8: {
          uid = input.readUInt64();
          break;
        }
        case 16: {
          roomId = input.readUInt64();
          break;
        }
        case 26: {
          if (cfg == null) {
            cfg = new AnchorGlobalConfig();
          }
          input.readMessage(cfg);
          break;
        }
      }
    }
  }

  public static ChatCfgSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChatCfgSetReq().mergeFrom(input);
  }
}
