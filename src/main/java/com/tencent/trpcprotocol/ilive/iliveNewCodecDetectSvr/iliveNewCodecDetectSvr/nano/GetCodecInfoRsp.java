/*
 * Carries a status code, an error text and an optional nested CallbackInfo as a protobuf-nano
 * response. Each field left at its default (0, "" or null) is omitted from both the size count and
 * the output. mergeFrom fills fields back by tag, so an omitted field keeps the value that clear()
 * set. The nested message is sized and written through its own methods by way of
 * computeMessageSize and writeMessage.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetCodecInfoRsp extends MessageNano {
  private static volatile GetCodecInfoRsp[] _emptyArray;
  public int result;
  public String errmsg;
  public CallbackInfo callbackInfo;

  public GetCodecInfoRsp() {
    clear();
  }

  public static GetCodecInfoRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetCodecInfoRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetCodecInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetCodecInfoRsp(), data);
  }
  
  public GetCodecInfoRsp clear() {
    result = 0;
    errmsg = "";
    callbackInfo = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A negative result is still written; as an int32 varint it is sign-extended and takes ten
    // bytes plus its tag.
    if (this.result != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
    }
    if (!this.errmsg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
    }
    if (this.callbackInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.callbackInfo);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.result != 0) {
      output.writeInt32(1, this.result);
    }
    if (!this.errmsg.equals("")) {
      output.writeString(2, this.errmsg);
    }
    if (this.callbackInfo != null) {
      output.writeMessage(3, this.callbackInfo);
    }
    super.writeTo(output);
  }
  public static GetCodecInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetCodecInfoRsp()
        .mergeFrom(input);
  }

  @Override
  public GetCodecInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while (true) {
      tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // The library skips unrecognised tags; when it returns false, parsing ends here and the
          // fields read so far are returned.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.result = input.readInt32();
          break;
        }
        case 18: {
          this.errmsg = input.readString();
          break;
        }
        // Tag 26 is field 3, length-delimited; an existing callbackInfo is merged into rather than
        // replaced, so repeated occurrences combine their fields.
        case 26:
          if (this.callbackInfo == null) {
            this.callbackInfo = new CallbackInfo();
          }
          input.readMessage(this.callbackInfo);
          break;
      }
    }
  }
}
