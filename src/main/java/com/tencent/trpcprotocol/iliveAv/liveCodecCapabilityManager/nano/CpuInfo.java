/*
 * Describes a CPU by a string in field 1 and two unsigned 32-bit counts in fields 2 and 3,
 * serialised with protobuf nano. Values equal to their defaults ("" or 0) are left out on write,
 * and clear restores exactly those defaults, so a freshly built instance encodes to zero bytes.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CpuInfo extends MessageNano {
  /**
   * Lazily created shared empty array; the volatile read and locked re-check make only one
   * instance visible to all threads.
   */
  private static volatile CpuInfo[] _emptyArray;

  public String hwName = "";

  public int numCores;

  /**
   * Like numCores, this is encoded as uint32 but kept in a Java int, so a wire value above
   * Integer.MAX_VALUE reads back as a negative number.
   */
  public int maxFreq;

  public CpuInfo() {
    clear();
  }

  public static CpuInfo[] emptyArray() {

    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {

        if (_emptyArray == null) {
          _emptyArray = new CpuInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static CpuInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new CpuInfo(), data);
  }

  public static CpuInfo parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new CpuInfo().mergeFrom(input);
  }

  public CpuInfo clear() {
    hwName = "";
    numCores = 0;
    maxFreq = 0;
    // Resets the cached size so it is recomputed after the fields change.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.hwName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.hwName);
    }
    // A zero count is not written, so a reader cannot tell an explicit 0 from a missing field.
    if (this.numCores != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, this.numCores);
    }
    if (this.maxFreq != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, this.maxFreq);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.hwName.equals("")) {
      output.writeString(1, this.hwName);
    }
    if (this.numCores != 0) {
      output.writeUInt32(2, this.numCores);
    }
    if (this.maxFreq != 0) {
      output.writeUInt32(3, this.maxFreq);
    }
    super.writeTo(output);
  }

  @Override
  public CpuInfo mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.hwName = input.readString();
          break;
        }
        // Tag 16 is field 2 with varint wire type 0 (2 << 3 | 0); tag 24 below is field 3 the same
        // way (3 << 3 | 0).
        case 16: {
          this.numCores = input.readUInt32();
          break;
        }
        case 24: {
          this.maxFreq = input.readUInt32();
          break;
        }
        // Unknown tags are skipped; a false result stops the loop and returns the partly filled
        // message.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
