/*
 * Holds a repeated list of unsigned 64-bit ids (field 1) and two strings (fields 2 and 3) and
 * converts them to and from the protobuf nano wire format. Output writes the ids unpacked, one tag
 * per value. mergeFrom accepts both the unpacked form and the packed, length-delimited form, and
 * appends to any ids already held. computeSerializedSize mirrors writeTo's per-element layout, so
 * changing one encoding means changing the other.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AppidRouteConfig extends MessageNano {
  private static volatile AppidRouteConfig[] _emptyArray;

  public long[] appids;

  public String serviceName;

  public String target;

  public AppidRouteConfig() {
    clear();
  }

  public static AppidRouteConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new AppidRouteConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  public static AppidRouteConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new AppidRouteConfig(), data);
  }

  public AppidRouteConfig clear() {
    // Uses the library's shared empty long array, so a cleared message allocates nothing and the
    // length checks below skip the field.
    appids = WireFormatNano.EMPTY_LONG_ARRAY;
    serviceName = "";
    target = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
      int cachedSize = super.computeSerializedSize();
      if (this.appids != null && this.appids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.appids.length; i++) {
          long element = this.appids[i];
          dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
        }
        cachedSize += dataSize;
        // Each unpacked id carries its own one-byte tag (8), e.g. ids {1, 300} cost 1 + 2 data
        // bytes plus 2 tag bytes = 5.
        cachedSize += 1 * this.appids.length;
      }
      if (!this.serviceName.equals("")) {
        cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.serviceName);
      }
      if (!this.target.equals("")) {
        cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.target);
      }
      return cachedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.appids != null && this.appids.length > 0) {
        for (int i = 0; i < this.appids.length; i++) {
          output.writeUInt64(1, this.appids[i]);
        }
      }
      if (!this.serviceName.equals("")) {
        output.writeString(2, this.serviceName);
      }
      if (!this.target.equals("")) {
        output.writeString(3, this.target);
      }
      super.writeTo(output);
  }

  public static AppidRouteConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new AppidRouteConfig().mergeFrom(input);
  }

  @Override
  public AppidRouteConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // Counts this field and the directly following fields with the same tag, then rewinds
            // the input, so the array is sized once for the whole run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int i = this.appids == null ? 0 : this.appids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.appids, 0, newArray, 0, i);
            }
            // The tag after each value except the last is consumed here, since the count
            // guarantees it repeats; the tag after the last value is left for the outer loop. With
            // two ids already held and three arriving, the array grows to 5 and slots 2 to 4 are
            // filled.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            newArray[i] = input.readUInt64();
            this.appids = newArray;
            break;
          }
          case 10: {
            // In the packed form one length prefix covers all the varints. The first pass only
            // counts values up to the limit, then rewinds to decode them into an array of exact
            // size.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.appids == null ? 0 : this.appids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.appids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readUInt64();
            }
            this.appids = newArray;
            // Restores the outer limit; without it the stream would stay clipped at this field's
            // end and later fields could not be read.
            input.popLimit(limit);
            break;
          }
          case 18: {
            this.serviceName = input.readString();
            break;
          }
          case 26: {
            this.target = input.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
  }
}
