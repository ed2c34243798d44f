/*
 * Pairs a string program id with a 64-bit harvest count as a protocol buffer nano message with
 * fields 1 and 2, and serves as the element type of the response list. Fields equal to their
 * cleared defaults are left out of the output. A cleared instance therefore serializes to zero
 * bytes and parses back to the same defaults.
 */
package com.tencent.protobuf.tliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ProgramHarvest extends MessageNano {
  private static volatile ProgramHarvest[] _emptyArray;
  public String programId;
  /**
   * Encoded as a plain int64 varint: non-negative values take 1 to 9 bytes, and negative values
   * always take ten.
   */
  public long harvest;

  public static ProgramHarvest[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ProgramHarvest[0];
        }
      }
    }
    return _emptyArray;
  }

  public ProgramHarvest() {
    clear();
  }

  public ProgramHarvest clear() {
    programId = "";
    harvest = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Only an id that differs from its cleared default is counted, and this test must stay
    // identical to the one in writeTo().
    if (!this.programId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.programId);
    }
    if (this.harvest != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.harvest);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.programId.equals("")) {
      output.writeString(1, this.programId);
    }
    if (this.harvest != 0L) {
      output.writeInt64(2, this.harvest);
    }
    super.writeTo(output);
  }

  @Override
  public ProgramHarvest mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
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
        // Tag 10 is field 1 as length-delimited, and tag 16 is field 2 as a varint. Any other tag
        // falls to the default branch and is skipped.
        case 10: {
          this.programId = input.readString();
          break;
        }
        case 16: {
          this.harvest = input.readInt64();
          break;
        }
      }
    }
  }

  /**
   * Wraps the byte array and parses it to the end into a new instance.
   */
  public static ProgramHarvest parseFrom(
      byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ProgramHarvest(), data);
  }

  public static ProgramHarvest parseFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new ProgramHarvest().mergeFrom(input);
  }
}
