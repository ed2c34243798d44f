/*
 * Holds a record of five unsigned 64-bit numbers as fields 1 to 5 and converts it to and from the
 * protobuf nano wire format. clear sets each field to zero and marks the size as unknown.
 * computeSerializedSize and writeTo walk the fields in the same order with the same zero checks,
 * so a zero field costs no bytes and reads back as zero. mergeFrom reads tags until the input ends
 * and overwrites each field it meets.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TmemRoomKickInfo extends MessageNano {
  private static volatile TmemRoomKickInfo[] _emptyArray;
  public long adminUid;

  public long adminTinyid;

  public long roommemUid;

  public long roommemTinyid;

  public long endTime;

  public TmemRoomKickInfo() {
    clear();
  }

  /**
   * Returns one shared zero-length array, created on first use under the library's lazy-init lock;
   * the volatile field and the second null check stop two threads from publishing different
   * instances.
   */
  public static TmemRoomKickInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new TmemRoomKickInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static TmemRoomKickInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TmemRoomKickInfo(), data);
  }

  public TmemRoomKickInfo clear() {
    adminUid = 0L;
    adminTinyid = 0L;
    roommemUid = 0L;
    roommemTinyid = 0L;
    endTime = 0L;
    // -1 marks the cached size as not yet computed, so the next size request recomputes it after
    // the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
      // The local shadows the inherited cachedSize field and is only returned here; the base
      // class's getSerializedSize stores it. Each set field costs its tag byte plus its varint,
      // e.g. adminUid = 300 adds 1 + 2 = 3 bytes.
      int cachedSize = super.computeSerializedSize();
      if (this.adminUid != 0L) {
        cachedSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.adminUid);
      }
      if (this.adminTinyid != 0L) {
        cachedSize += CodedOutputByteBufferNano.computeUInt64Size(2, this.adminTinyid);
      }
      if (this.roommemUid != 0L) {
        cachedSize += CodedOutputByteBufferNano.computeUInt64Size(3, this.roommemUid);
      }
      if (this.roommemTinyid != 0L) {
        cachedSize += CodedOutputByteBufferNano.computeUInt64Size(4, this.roommemTinyid);
      }
      if (this.endTime != 0L) {
        cachedSize += CodedOutputByteBufferNano.computeUInt64Size(5, this.endTime);
      }
      return cachedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.adminUid != 0L) {
        output.writeUInt64(1, this.adminUid);
      }
      if (this.adminTinyid != 0L) {
        output.writeUInt64(2, this.adminTinyid);
      }
      if (this.roommemUid != 0L) {
        output.writeUInt64(3, this.roommemUid);
      }
      if (this.roommemTinyid != 0L) {
        output.writeUInt64(4, this.roommemTinyid);
      }
      if (this.endTime != 0L) {
        output.writeUInt64(5, this.endTime);
      }
      super.writeTo(output);
  }

  public static TmemRoomKickInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new TmemRoomKickInfo().mergeFrom(input);
  }

  @Override
  public TmemRoomKickInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // This is a merge, not a reset: fields absent from the input keep their current values, and
      // a field seen twice keeps the last value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 with varint wire type (1 << 3 | 0); 16, 24, 32 and 40 follow the same
          // rule for fields 2 to 5.
          case 8: {
            // Java has no unsigned long, so a value above Long.MAX_VALUE arrives as a negative
            // long.
            this.adminUid = input.readUInt64();
            break;
          }
          case 16: {
            this.adminTinyid = input.readUInt64();
            break;
          }
          case 24: {
            this.roommemUid = input.readUInt64();
            break;
          }
          case 32: {
            this.roommemTinyid = input.readUInt64();
            break;
          }
          case 40: {
            this.endTime = input.readUInt64();
            break;
          }
          default: {
            // Unknown fields are skipped and not kept, so they are gone when the message is
            // written again; a false result means an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
  }
}
