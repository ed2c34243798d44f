/*
 * Wraps an event as a type string plus an opaque byte payload for protobuf nano serialization.
 * writeTo emits only non-default fields, using the same checks that computeSerializedSize uses to
 * size them. mergeFrom reads fields 1 and 2 until the input ends, and later occurrences replace
 * earlier ones.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class CloudEvent extends MessageNano {
  public String eventType;
  /**
   * The payload is kept uninterpreted; this class does not parse it.
   */
  public byte[] eventData;

  private static volatile CloudEvent[] _emptyArray;
  public static CloudEvent[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new CloudEvent[0];
        }
      }
    }
    return _emptyArray;
  }

  public CloudEvent() {
    clear();
  }

  public CloudEvent clear() {
    eventType = "";
    // The default is the shared EMPTY_BYTES constant, which the size and write paths treat as
    // unset.
    eventData = WireFormatNano.EMPTY_BYTES;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!eventType.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, eventType);
    }
    // Compares content. A 3-byte payload costs one tag byte, one length byte and three data bytes;
    // an empty one costs nothing.
    if (!Arrays.equals(eventData, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, eventData);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!eventType.equals("")) {
      output.writeString(1, eventType);
    }
    if (!Arrays.equals(eventData, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(2, eventData);
    }
    super.writeTo(output);
  }

  @Override
  public CloudEvent mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised fields are skipped, so input with extra fields still parses. A false
          // return, as on an end-group tag, stops parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          eventType = input.readString();
          break;
        }
        case 18: {
          eventData = input.readBytes();
          break;
        }
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException on malformed input. The result starts from cleared
   * defaults.
   */
  public static CloudEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new CloudEvent(), data);
  }

  public static CloudEvent parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new CloudEvent().mergeFrom(input);
  }
}
