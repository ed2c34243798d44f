/*
 * Returns an int32 status, an error string and a list of ProgramHarvest entries as a protocol
 * buffer nano message, using fields 1, 2 and 3. Each ProgramHarvest is embedded as a
 * length-prefixed submessage, so sizing and writing delegate to that class's own methods. Reading
 * appends entries to the existing list and constructs a new ProgramHarvest for each one.
 */
package com.tencent.protobuf.tliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class MGetHarvestRsp extends MessageNano {
  private static volatile MGetHarvestRsp[] _emptyArray;
  public int ret;
  public String err;
  public ProgramHarvest[] infos;

  public static MGetHarvestRsp[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new MGetHarvestRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public MGetHarvestRsp() {
    clear();
  }

  public MGetHarvestRsp clear() {
    ret = 0;
    err = "";
    // Uses ProgramHarvest's shared zero-length array. Because its length is zero, no instance can
    // store into it.
    infos = ProgramHarvest.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // ret is written as a varint, and a negative value is sign-extended to take ten bytes.
    if (this.ret != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.ret);
    }
    if (!this.err.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.err);
    }
    if (this.infos != null && this.infos.length > 0) {
      for (int i = 0; i < this.infos.length; i++) {
        ProgramHarvest element = this.infos[i];
        if (element != null) {
          // computeMessageSize adds the tag, the length prefix and the nested message's own
          // serialized size.
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.ret != 0) {
      output.writeInt32(1, this.ret);
    }
    if (!this.err.equals("")) {
      output.writeString(2, this.err);
    }
    if (this.infos != null && this.infos.length > 0) {
      for (int i = 0; i < this.infos.length; i++) {
        ProgramHarvest element = this.infos[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public MGetHarvestRsp mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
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
        // The tags are 8 for field 1 as a varint, 18 for field 2 as length-delimited and 26 for
        // field 3 as length-delimited.
        case 8: {
          this.ret = input.readInt32();
          break;
        }
        case 18: {
          this.err = input.readString();
          break;
        }
        case 26: {
          // Uses the same append-by-run scheme as the string list: count the consecutive tag-26
          // entries, copy the existing entries, then read each nested message. The intervening tag
          // is consumed after every message except the last.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 26);
          int i = this.infos == null ? 0 : this.infos.length;
          ProgramHarvest[] newArray = new ProgramHarvest[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.infos, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ProgramHarvest();
            // readMessage reads the length prefix and limits parsing of the nested message to that
            // many bytes.
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new ProgramHarvest();
          input.readMessage(newArray[i]);
          this.infos = newArray;
          break;
        }
      }
    }
  }

  public static MGetHarvestRsp parseFrom(
      byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MGetHarvestRsp(), data);
  }

  public static MGetHarvestRsp parseFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new MGetHarvestRsp().mergeFrom(input);
  }
}
