/*
 * Holds one stream identifier as a protobuf-nano request message and converts it to and from the
 * wire format. The constructor calls clear() to set the empty defaults. computeSerializedSize and
 * writeTo emit field 1 only when the identifier is non-empty, and mergeFrom reads tags until the
 * input ends.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetCodecInfoReq extends MessageNano {
  /**
   * Shared zero-length array, created lazily under the library lock; volatile so the
   * double-checked read in emptyArray() sees a fully built array.
   */
  private static volatile GetCodecInfoReq[] _emptyArray;
  public String streamid;

  public GetCodecInfoReq() {
    clear();
  }

  public static GetCodecInfoReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetCodecInfoReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetCodecInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetCodecInfoReq(), data);
  }
  
  public GetCodecInfoReq clear() {
    streamid = "";
    // Setting -1 marks any cached serialized size as stale, so the size is recomputed after a
    // reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // An empty id is skipped, so it costs zero bytes and decodes back to the default from clear();
    // writeTo must skip the same case or the computed size and the written bytes disagree.
    if (!this.streamid.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.streamid);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.streamid.equals("")) {
      output.writeString(1, this.streamid);
    }
    super.writeTo(output);
  }
  public static GetCodecInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetCodecInfoReq()
        .mergeFrom(input);
  }

  @Override
  public GetCodecInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2); a second
        // occurrence overwrites the earlier value.
        case 10: {
          this.streamid = input.readString();
          break;
        }
      }
    }
  }
}
