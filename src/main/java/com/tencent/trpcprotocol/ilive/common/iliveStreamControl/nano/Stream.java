/*
 * Describes a stream as a list of Frame sub-messages, a name and an optional single Frame, and
 * maps it to the protocol buffer wire format through the nano runtime. computeSerializedSize and
 * writeTo walk the fields in the same order with the same skip rules: null frames, an empty name
 * and a null rawFrame are left out. mergeFrom appends to frames and merges into an existing
 * rawFrame rather than replacing it.
 */
package com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Stream extends MessageNano {
  private static volatile Stream[] _emptyArray;
  public Frame[] frames;
  public String name;
  public Frame rawFrame;

  public Stream() {
    clear();
  }

  public static Stream[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Stream[0];
        }
      }
    }
    return _emptyArray;
  }

  public static Stream parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Stream(), data);
  }

  public Stream clear() {
    frames = Frame.emptyArray();
    name = "";
    // null means no field 3, so writeTo emits nothing for it.
    rawFrame = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if (this.frames != null && this.frames.length > 0) {
      for (int i = 0; i < this.frames.length; i++) {
        Frame element = this.frames[i];
        // Null elements are neither counted nor written, which keeps the size equal to the bytes
        // writeTo emits.
        if (element != null) {
          computeSerializedSize += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
        }
      }
    }
    if (!this.name.equals("")) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeStringSize(2, this.name);
    }
    // A rawFrame is counted even when it holds only defaults, because presence here is decided by
    // null, not by content.
    if (this.rawFrame != null) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeMessageSize(3, this.rawFrame);
    }
    return computeSerializedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.frames != null && this.frames.length > 0) {
      for (int i = 0; i < this.frames.length; i++) {
        Frame element = this.frames[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (this.rawFrame != null) {
      output.writeMessage(3, this.rawFrame);
    }
    super.writeTo(output);
  }

  public static Stream parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return new Stream().mergeFrom(input);
  }

  @Override
  public Stream mergeFrom(
      CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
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
          // Counts the consecutive field 1 entries ahead. With two frames already held and a run
          // of three, the new array has length 5, and slots 2 to 4 are filled.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.frames == null ? 0 : this.frames.length;
          Frame[] newArray = new Frame[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.frames, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Frame();
            input.readMessage(newArray[i]);
            // Consumes the tag of the next frame in the run. The last frame is read below without
            // it, so the outer loop sees the following tag.
            input.readTag();
          }
          newArray[i] = new Frame();
          input.readMessage(newArray[i]);
          this.frames = newArray;
          break;
        }
        case 18: {
          this.name = input.readString();
          break;
        }
        case 26: {
          // A repeated field 3 is merged into the existing Frame instead of replacing it, as
          // protocol buffers do for singular sub-messages.
          if (this.rawFrame == null) {
            this.rawFrame = new Frame();
          }
          input.readMessage(this.rawFrame);
          break;
        }
      }
    }
  }
}
