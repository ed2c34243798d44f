/*
 * Wraps a single string-to-string map as protobuf field 1, with each entry sent as a nested
 * key/value record. The map stays null until the first entry is read or a caller assigns one.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public final class MsgString extends MessageNano {
  private static volatile MsgString[] _emptyArray;

  public Map<String, String> m;

  public MsgString() {
    clear();
  }

  public static MsgString[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new MsgString[0];
        }
      }
    }
    return _emptyArray;
  }

  public static MsgString parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MsgString(), data);
  }

  public MsgString clear() {
    // Null, not an empty map, is the cleared state; both size and write skip a null map.
    m = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.m != null) {
      // 9 is the protobuf string field type, used for both key and value; the library sizes each
      // entry including its own tag and length prefix.
      size += InternalNano.computeMapFieldSize(this.m, 1, 9, 9/* TYPE_STRING */);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.m != null) {
      InternalNano.serializeMapField(output, this.m, 1, 9, 9/* TYPE_STRING */);
    }
    super.writeTo(output);
  }

  public static MsgString parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new MsgString().mergeFrom(input);
  }

  @Override
  public MsgString mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    // The factory supplies a map on the first entry, so mergeMapEntry can create one when m is
    // null.
    com.google.protobuf.nano.MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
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
        case 10: {
          // Tag 10 is field 1 as a length-delimited entry; inside it, 10 and 18 are the key and
          // value tags, and a repeated key replaces the earlier value.
          this.m = InternalNano.mergeMapEntry(input, this.m, mapFactory, 9, 9, null, 10, 18);
          break;
        }
      }
    }
  }
}
