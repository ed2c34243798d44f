/*
 * Four descriptive strings, fields 1 to 4, round-trip through protobuf nano in ascending field
 * order. Each string defaults to "", clear restores that default, and any field still equal to ""
 * is omitted on write, so an empty string and an absent field decode alike. mergeFrom overwrites a
 * field each time its tag appears, so the last occurrence wins.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeviceInfo extends MessageNano {
  /**
   * Shared zero-length array, created on first use under the library lock; the volatile field and
   * repeated null check stop two threads from each storing their own.
   */
  private static volatile DeviceInfo[] _emptyArray;

  public String deviceBrand = "";

  public String deviceModel = "";

  public String cpuModel = "";

  public String osVersion = "";

  public DeviceInfo() {
    clear();
  }

  public static DeviceInfo[] emptyArray() {

    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {

        if (_emptyArray == null) {
          _emptyArray = new DeviceInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DeviceInfo(), data);
  }

  public static DeviceInfo parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new DeviceInfo().mergeFrom(input);
  }

  public DeviceInfo clear() {
    deviceBrand = "";
    deviceModel = "";
    cpuModel = "";
    osVersion = "";
    // Marks the cached size stale so getSerializedSize recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each present string adds tag, length varint and UTF-8 bytes; for example deviceBrand "abc"
    // adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
    if (!this.deviceBrand.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceBrand);
    }
    if (!this.deviceModel.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceModel);
    }
    if (!this.cpuModel.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.cpuModel);
    }
    if (!this.osVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.osVersion);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Written in the same order and under the same conditions as counted in computeSerializedSize,
    // so the byte count agrees with the output.
    if (!this.deviceBrand.equals("")) {
      output.writeString(1, this.deviceBrand);
    }
    if (!this.deviceModel.equals("")) {
      output.writeString(2, this.deviceModel);
    }
    if (!this.cpuModel.equals("")) {
      output.writeString(3, this.cpuModel);
    }
    if (!this.osVersion.equals("")) {
      output.writeString(4, this.osVersion);
    }
    super.writeTo(output);
  }

  @Override
  public DeviceInfo mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 10, 18, 26 and 34 are fields 1 to 4, each with wire type 2, computed as field << 3
        // | 2.
        case 10: {
          this.deviceBrand = input.readString();
          break;
        }
        case 18: {
          this.deviceModel = input.readString();
          break;
        }
        case 26: {
          this.cpuModel = input.readString();
          break;
        }
        case 34: {
          this.osVersion = input.readString();
          break;
        }
        // Other tags are skipped; a false result stops parsing and keeps what was read.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
