/*
 * Bundles a stream parameter string, a program id and two optional nested messages, AnchorInfo and
 * AppInfo, into one protobuf-nano request. Strings default to "" and the nested messages to null,
 * and only non-default fields go on the wire, in field-number order 1 to 4. computeSerializedSize
 * and writeTo test the same conditions, which keeps the precomputed length equal to the bytes
 * written. mergeFrom reverses the process tag by tag.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetStreamStatusByAppReq extends MessageNano {
  private static volatile GetStreamStatusByAppReq[] _emptyArray;
  public String streamParam;
  public String programId;
  public AnchorInfo anchorInfo;
  public AppInfo appInfo;

  public GetStreamStatusByAppReq() {
    clear();
  }

  public static GetStreamStatusByAppReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetStreamStatusByAppReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetStreamStatusByAppReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetStreamStatusByAppReq(), data);
  }
  
  /**
   * Nested messages reset to null rather than to empty instances, so an absent field sends nothing
   * and an object is only created once its tag is parsed.
   */
  public GetStreamStatusByAppReq clear() {
    streamParam = "";
    programId = "";
    anchorInfo = null;
    appInfo = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.streamParam.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.streamParam);
    }
    if (!this.programId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.programId);
    }
    if (this.anchorInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.anchorInfo);
    }
    if (this.appInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.appInfo);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.streamParam.equals("")) {
      output.writeString(1, this.streamParam);
    }
    if (!this.programId.equals("")) {
      output.writeString(2, this.programId);
    }
    if (this.anchorInfo != null) {
      output.writeMessage(3, this.anchorInfo);
    }
    if (this.appInfo != null) {
      output.writeMessage(4, this.appInfo);
    }
    super.writeTo(output);
  }
  public static GetStreamStatusByAppReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetStreamStatusByAppReq()
        .mergeFrom(input);
  }

  @Override
  public GetStreamStatusByAppReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while (true) {
      tag = input.readTag();
      // Each tag is (field number << 3) | wire type: 10, 18, 26 and 34 are fields 1 to 4, all
      // length-delimited (wire type 2), and a tag of 0 means the input is exhausted.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.streamParam = input.readString();
          break;
        }
        case 18: {
          this.programId = input.readString();
          break;
        }
        // A repeated tag 26 or 34 merges into the existing nested object instead of replacing it,
        // following protobuf's rule for singular message fields.
        case 26:
          if (this.anchorInfo == null) {
            this.anchorInfo = new AnchorInfo();
          }
          input.readMessage(this.anchorInfo);
          break;
        case 34:
          if (this.appInfo == null) {
            this.appInfo = new AppInfo();
          }
          input.readMessage(this.appInfo);
          break;
      }
    }
  }
}
