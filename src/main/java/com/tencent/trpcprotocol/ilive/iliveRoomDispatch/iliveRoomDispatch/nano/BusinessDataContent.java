/*
 * Wraps a repeated list of nested BusinessDataItem messages (field 1) and converts it to and from
 * the protobuf nano wire format. Each item is written as its own length-delimited record.
 * mergeFrom appends decoded items to the current array rather than replacing it, and clear resets
 * it to the item type's shared empty array.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BusinessDataContent extends MessageNano {
  private static volatile BusinessDataContent[] _emptyArray;

  public BusinessDataItem[] rptMsgDataItem;

  public BusinessDataContent() {
    clear();
  }

  public static BusinessDataContent[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new BusinessDataContent[0];
        }
      }
    }
    return _emptyArray;
  }

  public static BusinessDataContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new BusinessDataContent(), data);
  }

  public BusinessDataContent clear() {
    // Shares BusinessDataItem's single zero-length array, so a cleared instance holds no
    // allocation.
    rptMsgDataItem = BusinessDataItem.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
      int cachedSize = super.computeSerializedSize();
      if (this.rptMsgDataItem != null && this.rptMsgDataItem.length > 0) {
        for (int i = 0; i < this.rptMsgDataItem.length; i++) {
          BusinessDataItem element = this.rptMsgDataItem[i];
          // Null slots are skipped in both the size and the output, so they leave no trace and are
          // absent after a round trip.
          if (element != null) {
            cachedSize += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return cachedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rptMsgDataItem != null && this.rptMsgDataItem.length > 0) {
        for (int i = 0; i < this.rptMsgDataItem.length; i++) {
          BusinessDataItem element = this.rptMsgDataItem[i];
          if (element != null) {
            // writeMessage takes each item's length prefix from its cached size, which the size
            // pass above fills in; toByteArray runs that pass first, and changing an item between
            // the two passes would leave a wrong prefix.
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
  }

  public static BusinessDataContent parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new BusinessDataContent().mergeFrom(input);
  }

  @Override
  public BusinessDataContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts the run of consecutive tag-10 records and rewinds; e.g. three items arriving
            // while one is already held give a four-slot array.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.rptMsgDataItem == null ? 0 : this.rptMsgDataItem.length;
            BusinessDataItem[] newArray = new BusinessDataItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.rptMsgDataItem, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new BusinessDataItem();
              // readMessage reads the length prefix and decodes the item within that limit; the
              // following tag is consumed because the count says another item follows.
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last item is read without consuming the next tag, which the outer loop then
            // reads.
            newArray[i] = new BusinessDataItem();
            input.readMessage(newArray[i]);
            this.rptMsgDataItem = newArray;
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
