/*
 * Carries two strings, field 1 and field 2, and encodes and decodes them with protobuf nano. The
 * empty string is the default: clear resets both to "", and writeTo and computeSerializedSize
 * leave out any field equal to "", so an empty value and an absent one decode the same way.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CodecIOSInfo extends MessageNano {
  /**
   * Shared zero-length array, built lazily under the library lock with a double null check so
   * concurrent first calls still see one instance.
   */
  private static volatile CodecIOSInfo[] _emptyArray;

  public String deviceType = "";

  public String osVersion = "";

  public CodecIOSInfo() {
    clear();
  }

  public static CodecIOSInfo[] emptyArray() {

    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {

        if (_emptyArray == null) {
          _emptyArray = new CodecIOSInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static CodecIOSInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new CodecIOSInfo(), data);
  }

  public static CodecIOSInfo parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new CodecIOSInfo().mergeFrom(input);
  }

  public CodecIOSInfo clear() {
    deviceType = "";
    osVersion = "";
    // Invalidates the cached size so a later size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // This test must match the one in writeTo; if they differ, the byte count a parent uses as the
    // length prefix no longer matches what is written.
    if (!this.deviceType.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceType);
    }
    if (!this.osVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.osVersion);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.deviceType.equals("")) {
      output.writeString(1, this.deviceType);
    }
    if (!this.osVersion.equals("")) {
      output.writeString(2, this.osVersion);
    }
    super.writeTo(output);
  }

  @Override
  public CodecIOSInfo mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited; when the field occurs twice, the later string
        // overwrites the earlier one.
        case 10: {
          this.deviceType = input.readString();
          break;
        }
        case 18: {
          this.osVersion = input.readString();
          break;
        }
        // Anything else is skipped; a false result ends parsing early with the fields read so far.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
