/*
 * Describes a stream with five protobuf fields for the nano runtime, all encoded as unsigned
 * varints: a 64-bit uid (1), a 32-bit roomid (2), a 32-bit liveType (3), a 64-bit u64Roomid (4)
 * and a 32-bit channel (5). Every field is skipped when zero, in both computeSerializedSize and
 * writeTo. The two methods must keep identical checks for the cached size to match the bytes
 * written. mergeFrom dispatches on the tag of each field and overwrites it with the last value
 * seen. Fields missing from the input keep their current values, which are zero after clear.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StreamInfo extends MessageNano {
   private static volatile StreamInfo[] _emptyArray;
   public int channel;
   public int liveType;
   public int roomid;
   public long u64Roomid;
   public long uid;

   public StreamInfo() {
      this.clear();
   }

   public static StreamInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new StreamInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public static StreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StreamInfo(), data);
   }

   public static StreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new StreamInfo()).mergeFrom(input);
   }

   /**
    * Zeroing every field means a cleared instance encodes to no bytes; -1 marks the cached size as
    * unknown.
    */
   public StreamInfo clear() {
      this.uid = 0L;
      this.roomid = 0;
      this.liveType = 0;
      this.u64Roomid = 0L;
      this.channel = 0;
      this.cachedSize = -1;
      return this;
   }

   public int computeSerializedSize() {
      // Example: uid 5 and liveType 2, with the rest 0, give 2 + 2 = 4 bytes.
      int size = super.computeSerializedSize();
      long longValue = this.uid;
      if (longValue != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(1, longValue);
      }

      int intValue = this.roomid;
      if (intValue != 0) {
         // int fields go out as uint32, so a negative int is encoded as its unsigned value in a
         // 5-byte varint.
         size += CodedOutputByteBufferNano.computeUInt32Size(2, intValue);
      }

      intValue = this.liveType;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(3, intValue);
      }

      longValue = this.u64Roomid;
      if (longValue != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(4, longValue);
      }

      intValue = this.channel;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(5, intValue);
      }

      return size;
   }

   public StreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            break;
         }

         // Each tag is the field number times 8 plus wire type 0, so 8, 16, 24, 32 and 40 map to
         // fields 1 to 5.
         if (tag != 8) {
            if (tag != 16) {
               if (tag != 24) {
                  if (tag != 32) {
                     if (tag != 40) {
                        // Unknown tags are skipped; parsing stops when skipping returns false,
                        // keeping the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                           break;
                        }
                     } else {
                        this.channel = input.readUInt32();
                     }
                  } else {
                     this.u64Roomid = input.readUInt64();
                  }
               } else {
                  this.liveType = input.readUInt32();
               }
            } else {
               this.roomid = input.readUInt32();
            }
         } else {
            this.uid = input.readUInt64();
         }
      }

      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes fields in number order 1 to 5 with the same zero checks used when sizing.
      long longValue = this.uid;
      if (longValue != 0L) {
         output.writeUInt64(1, longValue);
      }

      int intValue = this.roomid;
      if (intValue != 0) {
         output.writeUInt32(2, intValue);
      }

      intValue = this.liveType;
      if (intValue != 0) {
         output.writeUInt32(3, intValue);
      }

      longValue = this.u64Roomid;
      if (longValue != 0L) {
         output.writeUInt64(4, longValue);
      }

      intValue = this.channel;
      if (intValue != 0) {
         output.writeUInt32(5, intValue);
      }

      super.writeTo(output);
   }
}
