/*
 * Holds seven double-valued settings as a protocol buffer nano message and converts them to and
 * from the wire format. clear() sets every field to 0 and invalidates the cached size.
 * computeSerializedSize() and writeTo() apply the same per-field skip test, so the computed size
 * matches the bytes actually written. mergeFrom() reads tags until the input ends, fills the
 * fields it recognises and skips the rest. Each parseFrom overload builds a fresh instance and
 * merges into it.
 */
package com.tencent.protobuf.tliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class HarvestConf extends MessageNano {
  /**
   * Shared zero-length array, created on the first call to emptyArray(). It is volatile so that
   * other threads see it fully set once the double-checked lock has run.
   */
  private static volatile HarvestConf[] _emptyArray;
  /**
   * Wire field numbers: limit1, limit2, limit3 and gate are fields 1 to 4, and the three Param
   * fields below are fields 10, 11 and 12. No field in this message uses numbers 5 to 9.
   */
  public double limit1;
  public double limit2;
  public double limit3;
  public double gate;
  public double limit2Param1;
  public double limit2Param2;
  public double limit3Param1;

  public static HarvestConf[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new HarvestConf[0];
        }
      }
    }
    return _emptyArray;
  }

  public HarvestConf() {
    clear();
  }

  public HarvestConf clear() {
    limit1 = 0D;
    limit2 = 0D;
    limit3 = 0D;
    gate = 0D;
    limit2Param1 = 0D;
    limit2Param2 = 0D;
    limit3Param1 = 0D;
    // -1 marks the serialized size as not yet computed, so the next size request recomputes it
    // from the reset fields.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Compares raw bits rather than values. Positive 0.0 is skipped, but -0.0 and NaN have other
    // bit patterns, so they are still written and survive a round trip.
    if (Double.doubleToLongBits(this.limit1)
        != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(1, this.limit1);
    }
    if (Double.doubleToLongBits(this.limit2)
        != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(2, this.limit2);
    }
    if (Double.doubleToLongBits(this.limit3)
        != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(3, this.limit3);
    }
    if (Double.doubleToLongBits(this.gate)
        != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(4, this.gate);
    }
    if (Double.doubleToLongBits(this.limit2Param1)
        != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(10, this.limit2Param1);
    }
    if (Double.doubleToLongBits(this.limit2Param2)
        != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(11, this.limit2Param2);
    }
    if (Double.doubleToLongBits(this.limit3Param1)
        != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(12, this.limit3Param1);
    }
    return size;
  }

  /**
   * Writes the fields in ascending field-number order under the same conditions as
   * computeSerializedSize(). Changing one test without the other would make the cached size
   * disagree with the output.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (Double.doubleToLongBits(this.limit1)
        != Double.doubleToLongBits(0D)) {
      output.writeDouble(1, this.limit1);
    }
    if (Double.doubleToLongBits(this.limit2)
        != Double.doubleToLongBits(0D)) {
      output.writeDouble(2, this.limit2);
    }
    if (Double.doubleToLongBits(this.limit3)
        != Double.doubleToLongBits(0D)) {
      output.writeDouble(3, this.limit3);
    }
    if (Double.doubleToLongBits(this.gate)
        != Double.doubleToLongBits(0D)) {
      output.writeDouble(4, this.gate);
    }
    if (Double.doubleToLongBits(this.limit2Param1)
        != Double.doubleToLongBits(0D)) {
      output.writeDouble(10, this.limit2Param1);
    }
    if (Double.doubleToLongBits(this.limit2Param2)
        != Double.doubleToLongBits(0D)) {
      output.writeDouble(11, this.limit2Param2);
    }
    if (Double.doubleToLongBits(this.limit3Param1)
        != Double.doubleToLongBits(0D)) {
      output.writeDouble(12, this.limit3Param1);
    }
    super.writeTo(output);
  }

  @Override
  public HarvestConf mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input is exhausted, so the fields read so far are returned.
        case 0:
          return this;
        default: {
          // Unknown tags are skipped and their data dropped. A false result, such as for an
          // end-group tag, stops parsing and returns what has been read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Each tag is (field number << 3) | 1, where 1 is the wire type for a 64-bit double. Field
        // 1 gives 8|1 = 9, field 4 gives 33 and field 10 gives 81. If a field repeats in the
        // input, the later value overwrites the earlier one.
        case 9: {
          this.limit1 = input.readDouble();
          break;
        }
        case 17: {
          this.limit2 = input.readDouble();
          break;
        }
        case 25: {
          this.limit3 = input.readDouble();
          break;
        }
        case 33: {
          this.gate = input.readDouble();
          break;
        }
        case 81: {
          this.limit2Param1 = input.readDouble();
          break;
        }
        case 89: {
          this.limit2Param2 = input.readDouble();
          break;
        }
        case 97: {
          this.limit3Param1 = input.readDouble();
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a new instance. Malformed or truncated data raises
   * InvalidProtocolBufferNanoException.
   */
  public static HarvestConf parseFrom(
      byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new HarvestConf(), data);
  }

  public static HarvestConf parseFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new HarvestConf().mergeFrom(input);
  }
}
