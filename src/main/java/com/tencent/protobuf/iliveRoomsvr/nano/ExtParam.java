/*
 * Holds four fields and converts them to and from the protobuf binary wire format through the nano
 * runtime. computeSerializedSize and writeTo check the fields in the same order with the same
 * skip-if-default tests, so the reported size matches the bytes written. mergeFrom reads tags
 * until the input ends and overwrites each field it meets. Callers either construct an instance
 * (the constructor runs clear), set fields and serialize, or call parseFrom to get a filled
 * instance.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class ExtParam extends MessageNano {
  /**
   * Shared zero-length array created once under the runtime's lazy-init lock; volatile lets the
   * unlocked first check in emptyArray see a fully published value.
   */
  private static volatile ExtParam[] _emptyArray;
  public int uint32Version;
  public int uint32ClientType;
  public long uint64ExpireTime;
  public byte[] bytesBussinessData;
  
  public static ExtParam[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ExtParam[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public ExtParam() {
    clear();
  }
  
  public ExtParam clear() {
    uint32Version = 0;
    uint32ClientType = 0;
    uint64ExpireTime = 0L;
    bytesBussinessData = WireFormatNano.EMPTY_BYTES;
    // -1 marks the cached size as stale, so the next size query recomputes it instead of reusing a
    // figure from before the reset.
    cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (uint32Version != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, uint32Version);
    }
    if (uint32ClientType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, uint32ClientType);
    }
    if (uint64ExpireTime != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, uint64ExpireTime);
    }
    // An empty array counts as the default and is left off the wire; parsing the output yields an
    // empty array because a new instance starts from clear.
    if (!Arrays.equals(bytesBussinessData, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(4, bytesBussinessData);
    }
    return size;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (uint32Version != 0) {
      output.writeUInt32(1, uint32Version);
    }
    if (uint32ClientType != 0) {
      output.writeUInt32(2, uint32ClientType);
    }
    if (uint64ExpireTime != 0L) {
      output.writeUInt64(3, uint64ExpireTime);
    }
    if (!Arrays.equals(bytesBussinessData, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(4, bytesBussinessData);
    }
    super.writeTo(output);
  }
  
  @Override
  public ExtParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      // Tag 8 is field 1 with varint wire type ((1 << 3) | 0); likewise 16 and 24 are fields 2 and
      // 3, and 34 is field 4 length-delimited ((4 << 3) | 2).
      case 8: 
        uint32Version = input.readUInt32();
        break;
      case 16: 
        uint32ClientType = input.readUInt32();
        break;
      case 24: 
        uint64ExpireTime = input.readUInt64();
        break;
      case 34: 
        bytesBussinessData = input.readBytes();
        break;
      default: 
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public static ExtParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ExtParam(), data);
  }
  
  public static ExtParam parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ExtParam().mergeFrom(input);
  }
}
