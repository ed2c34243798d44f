/*
 * Carries a 64-bit id and a version string in protobuf nano form. Only non-default fields are
 * sized and written, and both paths use the same checks so the size and the bytes agree. Parsing
 * overwrites fields from the input, skips unknown tags and stops at the end of the input.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AppInfo extends MessageNano {
  public long appId;
  public String appVer;

  private static volatile AppInfo[] _emptyArray;
  public static AppInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new AppInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public AppInfo() {
    clear();
  }

  public AppInfo clear() {
    appId = 0L;
    // Starts as the empty string rather than null, because the size and write paths call equals on
    // it.
    appVer = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (appId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, appId);
    }
    // An empty version is omitted. "1.0" takes one tag byte, one length byte and three UTF-8
    // bytes, five in all.
    if (!appVer.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, appVer);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (appId != 0L) {
      output.writeUInt64(1, appId);
    }
    if (!appVer.equals("")) {
      output.writeString(2, appVer);
    }
    super.writeTo(output);
  }

  @Override
  public AppInfo mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped and not kept. A false return, as for an end-group tag, ends
          // the merge.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          appId = input.readUInt64();
          break;
        }
        // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2).
        case 18: {
          appVer = input.readString();
          break;
        }
      }
    }
  }

  public static AppInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new AppInfo(), data);
  }

  public static AppInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new AppInfo().mergeFrom(input);
  }
}
