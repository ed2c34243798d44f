/*
 * Returns a status code, an error text and a list of TmplInfo entries as a protobuf-nano response.
 * Scalars are omitted at their defaults. Each non-null TmplInfo becomes its own length-delimited
 * entry under field 3, sized and written through its own methods. mergeFrom grows the array once
 * for each run of consecutive tag-26 entries and appends the new entries after any already held.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetTranscodingTemplateRsp extends MessageNano {
  private static volatile GetTranscodingTemplateRsp[] _emptyArray;
  public int result;
  public String errmsg;
  public TmplInfo[] tmplInfos;

  public GetTranscodingTemplateRsp() {
    clear();
  }

  public static GetTranscodingTemplateRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetTranscodingTemplateRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetTranscodingTemplateRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetTranscodingTemplateRsp(), data);
  }
  
  public GetTranscodingTemplateRsp clear() {
    result = 0;
    errmsg = "";
    // Starts from TmplInfo's shared empty array rather than null; the null checks in
    // computeSerializedSize and writeTo still guard a null that a caller may assign.
    tmplInfos = TmplInfo.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.result != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
    }
    if (!this.errmsg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
    }
    // computeMessageSize adds the tag, the length prefix and the body for each non-null element,
    // so no separate tag count is needed as in a string list.
    if (this.tmplInfos != null && this.tmplInfos.length > 0) {
      for (int i = 0; i < this.tmplInfos.length; i++) {
        TmplInfo element = this.tmplInfos[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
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
    if (this.tmplInfos != null && this.tmplInfos.length > 0) {
      for (int i = 0; i < this.tmplInfos.length; i++) {
        TmplInfo element = this.tmplInfos[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    super.writeTo(output);
  }
  public static GetTranscodingTemplateRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetTranscodingTemplateRsp()
        .mergeFrom(input);
  }

  @Override
  public GetTranscodingTemplateRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          this.result = input.readInt32();
          break;
        }
        case 18: {
          this.errmsg = input.readString();
          break;
        }
        case 26: {
          // Counts the run of consecutive tag-26 entries ahead of the current position, including
          // the one whose tag was just read.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.tmplInfos == null ? 0 : this.tmplInfos.length;
          TmplInfo[] newArray = new TmplInfo[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.tmplInfos, 0, newArray, 0, i);
          }
          // A new TmplInfo is built for each slot and filled from its length-delimited bytes.
          // readTag after each one consumes the next tag 26 of the run, and the final entry skips
          // it so the outer loop sees the following tag. A run of one goes straight to the read
          // after the loop.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new TmplInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new TmplInfo();
          input.readMessage(newArray[i]);
          this.tmplInfos = newArray;
          break;
        }
      }
    }
  }
}
