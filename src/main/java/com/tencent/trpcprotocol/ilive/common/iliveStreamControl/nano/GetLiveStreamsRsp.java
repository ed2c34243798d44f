/*
 * Holds a response made of a status code and message, a list of Stream sub-messages, a switch
 * value, a repeated level list and two further integers, and maps it to the protocol buffer wire
 * format through the nano runtime. writeTo emits fields in the same order and with the same skip
 * rules that computeSerializedSize counts, so the two must change together. mergeFrom reads tags
 * until the input ends. Stream entries are parsed by Stream.mergeFrom through readMessage, and
 * repeated fields append to the arrays already present.
 */
package com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class GetLiveStreamsRsp extends MessageNano {
  private static volatile GetLiveStreamsRsp[] _emptyArray;
  public int code;
  public String message;
  public Stream[] streams;
  public int switch_;
  public int[] levelList;

  /**
   * Serialized as field 7 with unsigned varint encoding, unlike the other int fields.
   */
  public int liveStat;
  public int sugLevel;

  public GetLiveStreamsRsp() {
    clear();
  }

  public static GetLiveStreamsRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetLiveStreamsRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetLiveStreamsRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetLiveStreamsRsp(), data);
  }

  public GetLiveStreamsRsp clear() {
    code = 0;
    // An empty message is treated as absent by both serializers.
    message = "";
    streams = Stream.emptyArray();
    switch_ = 0;
    levelList = WireFormatNano.EMPTY_INT_ARRAY;
    liveStat = 0;
    sugLevel = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if (this.code != 0) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
    }
    if (!this.message.equals("")) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
    }
    if (this.streams != null && this.streams.length > 0) {
      for (int i = 0; i < this.streams.length; i++) {
        Stream element = this.streams[i];
        if (element != null) {
          // computeMessageSize includes the field 3 tag, the length prefix and the Stream's own
          // serialized size.
          computeSerializedSize += CodedOutputByteBufferNano
              .computeMessageSize(3, element);
        }
      }
    }
    if (this.switch_ != 0) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt32Size(4, this.switch_);
    }
    if (this.levelList != null && this.levelList.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.levelList.length; i++) {
        dataSize += CodedOutputByteBufferNano
            .computeInt32SizeNoTag(this.levelList[i]);
      }
      computeSerializedSize += dataSize;
      // levelList is written unpacked, so each element adds one tag byte. For example, [2, 4]
      // gives 2 data bytes plus 2 tag bytes, 4 in total.
      computeSerializedSize += 1 * this.levelList.length;
    }
    if (this.liveStat != 0) {
      // Unsigned varint size: a negative liveStat counts as a large unsigned value and takes 5
      // bytes rather than the 10 a signed int32 would.
      computeSerializedSize += CodedOutputByteBufferNano
          .computeUInt32Size(7, this.liveStat);
    }
    if (this.sugLevel != 0) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt32Size(8, this.sugLevel);
    }
    return computeSerializedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.code != 0) {
      output.writeInt32(1, this.code);
    }
    if (!this.message.equals("")) {
      output.writeString(2, this.message);
    }
    if (this.streams != null && this.streams.length > 0) {
      for (int i = 0; i < this.streams.length; i++) {
        Stream element = this.streams[i];
        if (element != null) {
          // Null elements in streams are skipped, so the written list can be shorter than the
          // array.
          output.writeMessage(3, element);
        }
      }
    }
    if (this.switch_ != 0) {
      output.writeInt32(4, this.switch_);
    }
    if (this.levelList != null && this.levelList.length > 0) {
      for (int i = 0; i < this.levelList.length; i++) {
        output.writeInt32(5, this.levelList[i]);
      }
    }
    if (this.liveStat != 0) {
      output.writeUInt32(7, this.liveStat);
    }
    if (this.sugLevel != 0) {
      output.writeInt32(8, this.sugLevel);
    }
    super.writeTo(output);
  }

  public static GetLiveStreamsRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return new GetLiveStreamsRsp().mergeFrom(input);
  }

  @Override
  public GetLiveStreamsRsp mergeFrom(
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
        case 8: {
          this.code = input.readInt32();
          break;
        }
        case 18: {
          this.message = input.readString();
          break;
        }
        case 26: {
          // Counts the run of consecutive field 3 entries ahead, so the array is resized once for
          // the whole run.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.streams == null ? 0 : this.streams.length;
          Stream[] newArray = new Stream[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.streams, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            // Each entry is a fresh Stream filled by readMessage, which reads the length prefix
            // and parses the bytes within that bound.
            newArray[i] = new Stream();
            input.readMessage(newArray[i]);
            // Consumes the tag of the next entry in the run. The final entry is read below without
            // this step, so the tag that follows stays for the outer loop.
            input.readTag();
          }
          newArray[i] = new Stream();
          input.readMessage(newArray[i]);
          this.streams = newArray;
          break;
        }
        case 32: {
          this.switch_ = input.readInt32();
          break;
        }
        case 40: {
          // Tag 40 is the unpacked field 5, one varint per tag. New values are appended after any
          // entries the list already holds.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
          int i = this.levelList == null ? 0 : this.levelList.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.levelList, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readInt32();
            input.readTag();
          }
          newArray[i] = input.readInt32();
          this.levelList = newArray;
          break;
        }
        case 42: {
          // Tag 42 is the packed encoding of field 5. The code counts the varints inside the
          // length limit, rewinds, then reads them after any existing entries.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.levelList == null ? 0 : this.levelList.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.levelList, 0, newArray, 0, i);
          }
          for (; i < newArray.length; i++) {
            newArray[i] = input.readInt32();
          }
          this.levelList = newArray;
          input.popLimit(limit);
          break;
        }
        case 56:
          // Read as unsigned to match the uint32 encoding used in writeTo.
          this.liveStat = input.readUInt32();
          break;
        case 64:
          this.sugLevel = input.readInt32();
          break;
      }
    }
  }
}
