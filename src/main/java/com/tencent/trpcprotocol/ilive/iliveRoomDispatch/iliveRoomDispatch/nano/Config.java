/*
 * Holds two repeated message lists, RoomidRouteConfig entries as field 1 and AppidRouteConfig
 * entries as field 2, and converts them to and from the protobuf nano wire format. clear() resets
 * both lists to shared empty arrays. computeSerializedSize and writeTo walk the same fields in the
 * same order, so a writer can size a buffer and then write exactly that many bytes. mergeFrom
 * reads tags until end of input and appends every decoded element to the existing arrays rather
 * than replacing them.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Config extends MessageNano {
  /**
   * Holds one zero-length array shared by all callers; it is created on first use by emptyArray().
   */
  private static volatile Config[] _emptyArray;
  public RoomidRouteConfig[] roomidRouteConfig;
  public AppidRouteConfig[] appidRouteConfig;

  public Config() {
    clear();
  }

  /**
   * Uses double-checked locking on the library-wide lazy-init lock; the volatile field makes the
   * finished array visible to every thread once it is set.
   */
  public static Config[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Config[0];
        }
      }
    }
    return _emptyArray;
  }

  public static Config parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Config(), data);
  }

  /**
   * Both fields are set to empty arrays rather than null so that the loops below see length 0;
   * cachedSize of -1 marks the stored serialized size as not yet computed.
   */
  public Config clear() {
    roomidRouteConfig = com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.RoomidRouteConfig.emptyArray();
    appidRouteConfig = com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.AppidRouteConfig.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Null elements are skipped, so an array holding a null entry gets shorter after a round trip.
    // For example, a 5-byte element in field 1 adds 1 tag byte, 1 length byte and 5 body bytes, 7
    // bytes in all.
    if (roomidRouteConfig != null && roomidRouteConfig.length > 0) {
      for (int i = 0; i < roomidRouteConfig.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.RoomidRouteConfig element = roomidRouteConfig[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
        }
      }
    }
    if (appidRouteConfig != null && appidRouteConfig.length > 0) {
      for (int i = 0; i < appidRouteConfig.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.AppidRouteConfig element = appidRouteConfig[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (roomidRouteConfig != null && roomidRouteConfig.length > 0) {
      for (int i = 0; i < roomidRouteConfig.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.RoomidRouteConfig element = roomidRouteConfig[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (appidRouteConfig != null && appidRouteConfig.length > 0) {
      for (int i = 0; i < appidRouteConfig.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.AppidRouteConfig element = appidRouteConfig[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    // The base class part is written after the declared fields, in the same order that
    // computeSerializedSize counts them.
    super.writeTo(output);
  }

  public static Config parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new Config().mergeFrom(input);
  }

  @Override
  public Config mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        default: {
          // Unknown fields are skipped and their data is not kept; the method returns early only
          // when the skip reports false, as it does for an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with the length-delimited wire type.
        case 10: {
          // getRepeatedFieldArrayLength counts the run of consecutive tag-10 entries ahead and
          // then rewinds the input. For example, with 2 entries already held and 3 in the run,
          // newArray has length 5, slots 0 and 1 are copied, and slots 2 to 4 are decoded.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
          int i = roomidRouteConfig == null ? 0 : roomidRouteConfig.length;
          com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.RoomidRouteConfig[] newArray =
              new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.RoomidRouteConfig[i + arrayLength];
          if (i != 0) {
            System.arraycopy(roomidRouteConfig, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.RoomidRouteConfig();
            input.readMessage(newArray[i]);
            // Consumes the tag of the next entry in the run. The last entry skips this step so
            // that the outer loop's readTag reads whatever tag follows the run.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.RoomidRouteConfig();
          input.readMessage(newArray[i]);
          roomidRouteConfig = newArray;
          break;
        }
        // Tag 18 is field 2 with the length-delimited wire type; it follows the same append steps
        // as field 1.
        case 18: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
          int i = appidRouteConfig == null ? 0 : appidRouteConfig.length;
          com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.AppidRouteConfig[] newArray =
              new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.AppidRouteConfig[i + arrayLength];
          if (i != 0) {
            System.arraycopy(appidRouteConfig, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.AppidRouteConfig();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.AppidRouteConfig();
          input.readMessage(newArray[i]);
          appidRouteConfig = newArray;
          break;
        }
      }
    }
  }
}
