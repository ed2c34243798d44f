/*
 * Carries a user id and a list of anchor ids and converts them to and from the protocol buffers
 * nano wire format. writeTo emits each list element with its own field-2 tag, and
 * computeSerializedSize counts the bytes the same way. mergeFrom accepts the list both unpacked
 * (tag 16) and packed (tag 18), appending to whatever the list already holds. clear() resets both
 * fields and the constructor calls it.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserListenCheckReq extends MessageNano {
   private static volatile UserListenCheckReq[] _emptyArray;
   /**
    * Set to the shared empty array by clear; an empty list writes nothing at all.
    */
   public long[] anchorUinList;
   public long uin;

   public UserListenCheckReq() {
      this.clear();
   }

   public static UserListenCheckReq[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new UserListenCheckReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static UserListenCheckReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UserListenCheckReq(), data);
   }

   public static UserListenCheckReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new UserListenCheckReq().mergeFrom(input);
   }

   public UserListenCheckReq clear() {
      this.uin = 0L;
      this.anchorUinList = WireFormatNano.EMPTY_LONG_ARRAY;
      // -1 marks the cached size as stale so it is recomputed on the next size query.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      long value = this.uin;
      int size = total;
      if(value != 0L) {
         size = total + CodedOutputByteBufferNano.computeUInt64Size(1, value);
      }

      total = size;
      if(this.anchorUinList != null) {
         total = size;
         if(this.anchorUinList.length > 0) {
            int dataSize = 0;

            for(int index = 0; index < this.anchorUinList.length; ++index) {
               dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.anchorUinList[index]);
            }

            // one tag byte per unpacked element
            size += dataSize + this.anchorUinList.length * 1;
            total = size;
         }
      }

      return total;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      long value = this.uin;
      if(value != 0L) {
         output.writeUInt64(1, value);
      }

      if(this.anchorUinList != null && this.anchorUinList.length > 0) {
         for(int index = 0; index < this.anchorUinList.length; ++index) {
            // Each value is encoded as unsigned 64-bit, so a negative long takes a full 10-byte
            // varint, as computeUInt64SizeNoTag also counts.
            output.writeUInt64(2, this.anchorUinList[index]);
         }
      }

      super.writeTo(output);
   }

   @Override
   public UserListenCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.uin = input.readUInt64();
            break;
         case 16: {
            // Counts the run of consecutive tag-16 entries so the array grows once per run;
            // elements already held stay in front.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            long[] current = this.anchorUinList;
            int index = current == null ? 0 : current.length;
            long[] values = new long[count + index];
            if(index != 0) {
               System.arraycopy(current, 0, values, 0, index);
            }

            // every element but the last is followed by the next element's tag
            for(; index < values.length - 1; ++index) {
               values[index] = input.readUInt64();
               input.readTag();
            }

            values[index] = input.readUInt64();
            this.anchorUinList = values;
            break;
         }
         case 18: {
            // packed encoding: count the elements first, then read them
            int limit = input.pushLimit(input.readRawVarint32());
            int position = input.getPosition();
            int count = 0;
            while(input.getBytesUntilLimit() > 0) {
               input.readUInt64();
               ++count;
            }

            // Rewinding to the block start lets the second pass fill the array the first pass
            // sized; an empty block gives count 0, so the new array holds just the old elements.
            input.rewindToPosition(position);
            long[] current = this.anchorUinList;
            int index = current == null ? 0 : current.length;
            long[] values = new long[count + index];
            if(index != 0) {
               System.arraycopy(current, 0, values, 0, index);
            }

            for(; index < values.length; ++index) {
               values[index] = input.readUInt64();
            }

            this.anchorUinList = values;
            input.popLimit(limit);
            break;
         }
         default:
            // Unknown fields are skipped; a false result, as for an end-group tag, ends the read
            // with the fields parsed so far.
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }
}
