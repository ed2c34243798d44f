/*
 * Carries a 64-bit return code, a message text, a polling time and an optional nested CodecInfo as
 * a protobuf-nano response. The constructor runs clear(), so every field starts at its default,
 * and a field at its default is neither counted nor written. mergeFrom decodes one tag at a time
 * and dispatches on it. It stops at the end of input or when an unknown field cannot be skipped.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetStreamStatusByAppRsp extends MessageNano {
  private static volatile GetStreamStatusByAppRsp[] _emptyArray;
  public long retCode;
  public String retMsg;
  public long pollingTime;
  public CodecInfo codecInfo;

  public GetStreamStatusByAppRsp() {
    clear();
  }

  public static GetStreamStatusByAppRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetStreamStatusByAppRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetStreamStatusByAppRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetStreamStatusByAppRsp(), data);
  }
  
  public GetStreamStatusByAppRsp clear() {
    retCode = 0L;
    retMsg = "";
    pollingTime = 0L;
    codecInfo = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Only non-zero longs are sized; a negative retCode still counts, as a ten-byte varint plus
    // its one-byte tag.
    if (this.retCode != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.retCode);
    }
    if (!this.retMsg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.retMsg);
    }
    if (this.pollingTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.pollingTime);
    }
    if (this.codecInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.codecInfo);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.retCode != 0L) {
      output.writeInt64(1, this.retCode);
    }
    if (!this.retMsg.equals("")) {
      output.writeString(2, this.retMsg);
    }
    // These checks must mirror computeSerializedSize field by field, because an enclosing
    // writeMessage prefixes this message with the size computed there.
    if (this.pollingTime != 0L) {
      output.writeInt64(3, this.pollingTime);
    }
    if (this.codecInfo != null) {
      output.writeMessage(4, this.codecInfo);
    }
    super.writeTo(output);
  }
  public static GetStreamStatusByAppRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetStreamStatusByAppRsp()
        .mergeFrom(input);
  }

  @Override
  public GetStreamStatusByAppRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while (true) {
      tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.retCode = input.readInt64();
          break;
        }
        case 18: {
          this.retMsg = input.readString();
          break;
        }
        // Tag 24 is field 3 as a varint ((3 << 3) | 0), unlike tag 34, field 4, which is
        // length-delimited; pollingTime is read as a signed 64-bit value.
        case 24: {
          this.pollingTime = input.readInt64();
          break;
        }
        // An existing codecInfo has the new bytes merged into it instead of being replaced.
        case 34:
          if (this.codecInfo == null) {
            this.codecInfo = new CodecInfo();
          }
          input.readMessage(this.codecInfo);
          break;
      }
    }
  }
}
