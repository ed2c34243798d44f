/*
 * Carries two byte payloads, a 64-bit mask and a boolean, and encodes or decodes them as protobuf
 * fields 1 to 4 through the nano runtime. parseFrom creates an instance and fills it with
 * mergeFrom. computeSerializedSize and writeTo test the same default conditions in the same order,
 * so a field left at its default is neither counted nor written.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class PushMsg_SetAdmin extends MessageNano {
  private static volatile PushMsg_SetAdmin[] _emptyArray;
  public byte[] msg;
  /**
   * Holds an unsigned 64-bit varint in a signed long, so values above Long.MAX_VALUE appear
   * negative. Such a value is still non-zero and gets written, and its varint takes 10 bytes.
   */
  public long rightsMask;
  public boolean setAdmin;
  public byte[] sig;

  public PushMsg_SetAdmin() {
    clear();
  }

  public static PushMsg_SetAdmin[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PushMsg_SetAdmin[0];
        }
      }
    }
    return _emptyArray;
  }

  public static PushMsg_SetAdmin parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PushMsg_SetAdmin(), data);
  }

  public PushMsg_SetAdmin clear() {
    // Arrays.equals compares contents, so any zero-length array counts as the default, not just
    // this shared one; an empty msg or sig is never written.
    msg = WireFormatNano.EMPTY_BYTES;
    rightsMask = 0L;
    setAdmin = false;
    sig = WireFormatNano.EMPTY_BYTES;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!Arrays.equals(msg, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(1, msg);
    }
    // Example: rightsMask 5 adds one tag byte (16) and one varint byte, 2 bytes in all.
    if (rightsMask != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, rightsMask);
    }
    if (setAdmin) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, setAdmin);
    }
    if (!Arrays.equals(sig, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(4, sig);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!Arrays.equals(msg, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(1, msg);
    }
    if (rightsMask != 0L) {
      output.writeUInt64(2, rightsMask);
    }
    if (setAdmin) {
      output.writeBool(3, setAdmin);
    }
    if (!Arrays.equals(sig, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(4, sig);
    }
    super.writeTo(output);
  }

  public static PushMsg_SetAdmin parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new PushMsg_SetAdmin().mergeFrom(input);
  }

  @Override
  public PushMsg_SetAdmin mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
        // Tags encode field number << 3 | wire type: 10 and 34 are fields 1 and 4 as
        // length-delimited bytes, and 16 and 24 are fields 2 and 3 as varints. A repeated
        // occurrence overwrites the earlier value.
        case 10: {
          msg = input.readBytes();
          break;
        }
        case 16: {
          rightsMask = input.readUInt64();
          break;
        }
        case 24: {
          setAdmin = input.readBool();
          break;
        }
        case 34: {
          sig = input.readBytes();
          break;
        }
      }
    }
  }
}
