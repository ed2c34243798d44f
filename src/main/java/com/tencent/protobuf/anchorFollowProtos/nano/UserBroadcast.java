/*
 * Holds one broadcast record and converts it to and from the protocol buffers nano wire format.
 * The record has room and sub-room ids, an anchor id, a listen count, a list of brief user
 * entries, two nested live-info messages and an opaque byte payload. clear() sets every field to
 * its default and the constructor calls it, so a fresh instance serializes to zero bytes.
 * computeSerializedSize and writeTo visit the fields in the same order and skip the same default
 * values, so the reported size matches what is written. mergeFrom reads tags until end of input:
 * it overwrites scalars, appends list entries and merges into nested messages that already exist.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class UserBroadcast extends MessageNano {
   /**
    * Shared zero-length array, created lazily under the library lock; volatile so the
    * double-checked read in emptyArray sees a fully built array.
    */
   private static volatile UserBroadcast[] _emptyArray;
   public UserLiveInfo anchorInfo;
   public long anchorUin;
   public byte[] businessData;
   public UserLiveInfo fansInfo;
   public long listenNum;
   public long roomid;
   public long subroomid;
   public UserBriefInfo[] userUinList;

   public UserBroadcast() {
      this.clear();
   }

   public static UserBroadcast[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new UserBroadcast[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
    */
   public static UserBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UserBroadcast(), data);
   }

   public static UserBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new UserBroadcast().mergeFrom(input);
   }

   public UserBroadcast clear() {
      this.roomid = 0L;
      this.subroomid = 0L;
      this.anchorUin = 0L;
      this.listenNum = 0L;
      this.userUinList = UserBriefInfo.emptyArray();
      this.fansInfo = null;
      this.anchorInfo = null;
      this.businessData = WireFormatNano.EMPTY_BYTES;
      // -1 marks the cached size as stale, so the next size query recomputes it after the reset.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      // Zero scalars are omitted, as in writeTo; for example roomid 300 adds 3 bytes, one for tag
      // 8 and two for the varint 300.
      int size = super.computeSerializedSize();
      long value = this.roomid;
      if(value != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(1, value);
      }

      value = this.subroomid;
      if(value != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(2, value);
      }

      value = this.anchorUin;
      if(value != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(3, value);
      }

      value = this.listenNum;
      if(value != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(4, value);
      }

      // total and size take turns carrying the running sum, and each block below adds onto
      // whichever one holds the latest value.
      int total = size;
      if(this.userUinList != null) {
         total = size;
         if(this.userUinList.length > 0) {
            int index = 0;

            while(true) {
               total = size;
               if(index >= this.userUinList.length) {
                  break;
               }

               UserBriefInfo info = this.userUinList[index];
               int next = size;
               // Null entries add nothing here and are skipped by writeTo too, so only the
               // non-null entries of the list are counted and written.
               if(info != null) {
                  next = size + CodedOutputByteBufferNano.computeMessageSize(5, info);
               }

               ++index;
               size = next;
            }
         }
      }

      size = total;
      if(this.fansInfo != null) {
         // Field 90 needs a two-byte tag (722 as a varint), which computeMessageSize counts along
         // with the length prefix and the nested message's own size.
         size = total + CodedOutputByteBufferNano.computeMessageSize(90, this.fansInfo);
      }

      total = size;
      if(this.anchorInfo != null) {
         total = size + CodedOutputByteBufferNano.computeMessageSize(91, this.anchorInfo);
      }

      size = total;
      // Arrays.equals compares content, so any zero-length payload is left out, not only the
      // shared EMPTY_BYTES instance.
      if(!Arrays.equals(this.businessData, WireFormatNano.EMPTY_BYTES)) {
         size = total + CodedOutputByteBufferNano.computeBytesSize(99, this.businessData);
      }

      return size;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      long value = this.roomid;
      if(value != 0L) {
         output.writeUInt64(1, value);
      }

      value = this.subroomid;
      if(value != 0L) {
         output.writeUInt64(2, value);
      }

      value = this.anchorUin;
      if(value != 0L) {
         output.writeUInt64(3, value);
      }

      value = this.listenNum;
      if(value != 0L) {
         output.writeUInt64(4, value);
      }

      if(this.userUinList != null && this.userUinList.length > 0) {
         for(int index = 0; index < this.userUinList.length; ++index) {
            UserBriefInfo info = this.userUinList[index];
            if(info != null) {
               output.writeMessage(5, info);
            }
         }
      }

      if(this.fansInfo != null) {
         output.writeMessage(90, this.fansInfo);
      }

      if(this.anchorInfo != null) {
         output.writeMessage(91, this.anchorInfo);
      }

      if(!Arrays.equals(this.businessData, WireFormatNano.EMPTY_BYTES)) {
         output.writeBytes(99, this.businessData);
      }

      super.writeTo(output);
   }

   @Override
   public UserBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         // Each tag is field number times 8 plus wire type; for example 722 is 90*8+2, field 90 as
         // a length-delimited message, and 794 is 99*8+2 for the byte payload.
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.roomid = input.readUInt64();
            break;
         case 16:
            this.subroomid = input.readUInt64();
            break;
         case 24:
            this.anchorUin = input.readUInt64();
            break;
         case 32:
            this.listenNum = input.readUInt64();
            break;
         case 42: {
            // Counts the run of consecutive field-5 entries at this point so the array grows once
            // per run; entries from earlier runs or merges are copied to the front and kept.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            UserBriefInfo[] current = this.userUinList;
            int index = current == null ? 0 : current.length;
            UserBriefInfo[] infos = new UserBriefInfo[count + index];
            if(index != 0) {
               System.arraycopy(current, 0, infos, 0, index);
            }

            // every element but the last is followed by the next element's tag
            for(; index < infos.length - 1; ++index) {
               infos[index] = new UserBriefInfo();
               input.readMessage(infos[index]);
               input.readTag();
            }

            infos[index] = new UserBriefInfo();
            input.readMessage(infos[index]);
            this.userUinList = infos;
            break;
         }
         case 722:
            // Reuses an existing nested message so a repeated field 90 merges into it instead of
            // replacing it.
            if(this.fansInfo == null) {
               this.fansInfo = new UserLiveInfo();
            }

            input.readMessage(this.fansInfo);
            break;
         case 730:
            if(this.anchorInfo == null) {
               this.anchorInfo = new UserLiveInfo();
            }

            input.readMessage(this.anchorInfo);
            break;
         case 794:
            // Unlike the nested messages, the byte payload is replaced by its last occurrence.
            this.businessData = input.readBytes();
            break;
         default:
            // Unknown fields are skipped; a false result, as for an end-group tag, stops the read
            // and returns what was parsed so far.
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }
}
