/*
 * Holds two optional nested messages, an OsInfo under field 1 and a CpuInfo under field 2, and
 * converts them to and from the protobuf nano wire format. computeSerializedSize and writeTo apply
 * the same null tests, so the size a parent writes as a length prefix matches the bytes actually
 * written. mergeFrom reads tags until the input ends and merges into nested objects already
 * present.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CodecAndroidInfo extends MessageNano {
  /**
   * Zero-length array created once and shared by every caller; the volatile field plus the second
   * null check under the library lock keep two threads from publishing different instances.
   */
  private static volatile CodecAndroidInfo[] _emptyArray;

  public OsInfo osInfo;

  public CpuInfo cpuInfo;

  public CodecAndroidInfo() {
    clear();
  }

  public static CodecAndroidInfo[] emptyArray() {

    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {

        if (_emptyArray == null) {
          _emptyArray = new CodecAndroidInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static CodecAndroidInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new CodecAndroidInfo(), data);
  }

  public static CodecAndroidInfo parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new CodecAndroidInfo().mergeFrom(input);
  }

  public CodecAndroidInfo clear() {
    osInfo = null;
    cpuInfo = null;
    // -1 marks the cached size as stale so the next size query recomputes it instead of reusing a
    // value from before the clear.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (osInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.osInfo);
    }
    if (cpuInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.cpuInfo);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (osInfo != null) {
      output.writeMessage(1, this.osInfo);
    }
    if (cpuInfo != null) {
      output.writeMessage(2, this.cpuInfo);
    }
    super.writeTo(output);
  }

  @Override
  public CodecAndroidInfo mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); reading into an existing OsInfo merges
        // a repeated occurrence rather than replacing it.
        case 10: {
          if (this.osInfo == null) {
            this.osInfo = new OsInfo();
          }
          input.readMessage(this.osInfo);
          break;
        }
        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
        case 18: {
          if (this.cpuInfo == null) {
            this.cpuInfo = new CpuInfo();
          }
          input.readMessage(this.cpuInfo);
          break;
        }
        // Unrecognised or mis-typed tags are skipped; a false result, as at an end-group tag,
        // stops parsing and returns what was read so far.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
