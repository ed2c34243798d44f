/*
 * Holds a response made of a signed result code, an error text and a list of unsigned 64-bit uids,
 * and converts it to and from the protobuf wire format through the nano runtime. clear() sets the
 * defaults. computeSerializedSize() and writeTo() must skip and emit the same fields in the same
 * order. mergeFrom() reads tags until the input ends, overwriting scalars and appending uids.
 * Fields left at 0, "" or an empty array are not written, so they decode back to the same
 * defaults.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetChatStatusRsp extends MessageNano {
  /**
   * Shared zero-length array built lazily by emptyArray(); volatile so the double-checked null
   * test sees a fully published array.
   */
  private static volatile GetChatStatusRsp[] _emptyArray;
  public int ret;

  public String errMsg;

  public long[] uids;

  public GetChatStatusRsp() {
    clear();
  }

  public static GetChatStatusRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetChatStatusRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetChatStatusRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetChatStatusRsp(), data);
  }

  public GetChatStatusRsp clear() {
    ret = 0;
    errMsg = "";
    uids = WireFormatNano.EMPTY_LONG_ARRAY;
    // -1 marks the cached serialized size as stale, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (ret != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
    }
    // errMsg must not be null here and in writeTo, since equals is called on it.
    if (!errMsg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, errMsg);
    }
    // Each uid is written unpacked with its own one-byte tag, because field 3 with varint type
    // gives tag (3 << 3) | 0 = 24; for example uids {5, 300} cost (1+1) + (2+1) = 5 bytes.
    if (uids != null && uids.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < uids.length; i++) {
        dataSize += CodedOutputByteBufferNano
            .computeUInt64SizeNoTag(uids[i]);
      }
      size += dataSize;
      size += 1 * uids.length;
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (ret != 0) {
      output.writeInt32(1, ret);
    }
    if (!errMsg.equals("")) {
      output.writeString(2, errMsg);
    }
    if (uids != null && uids.length > 0) {
      for (int i = 0; i < uids.length; i++) {
        output.writeUInt64(3, uids[i]);
      }
    }
    super.writeTo(output);
  }

  @Override
  public GetChatStatusRsp mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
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
        case 8: {
          ret = input.readInt32();
          break;
        }
        case 18: {
          errMsg = input.readString();
          break;
        }
        case 24: {
          // Counts the run of consecutive tag-24 entries so the array grows once, with the new
          // values appended after any uids already held.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
          int i = uids == null ? 0 : uids.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(uids, 0, newArray, 0, i);
          }
          // Every value but the last is followed by its repeated tag, which is consumed here; the
          // tag after the last value is left for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readUInt64();
            input.readTag();
          }
          newArray[i] = input.readUInt64();
          uids = newArray;
          break;
        }
        // Packed form of field 3: a length prefix, then back-to-back varints. A first pass only
        // counts the values inside the pushed limit, then the position is rewound and the values
        // are read again into an array extended past the existing uids.
        case 26: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int i = 0;
          int j = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readUInt64();
            i++;
          }
          input.rewindToPosition(j);
          long[] newArray = new long[i + (uids == null ? 0 : uids.length)];
          i = uids == null ? 0 : uids.length;
          if (i != 0) {
            System.arraycopy(uids, 0, newArray, 0, i);
          }
          while (i < newArray.length) {
            newArray[i] = input.readUInt64();
            i++;
          }
          uids = newArray;
          // Restores the outer limit so parsing resumes after the packed block.
          input.popLimit(limit);
          break;
        }
      }
    }
  }

  public static GetChatStatusRsp parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new GetChatStatusRsp().mergeFrom(input);
  }
}
