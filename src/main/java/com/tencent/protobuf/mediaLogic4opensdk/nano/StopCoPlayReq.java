/*
 * Encodes and decodes a protobuf message with the nano runtime: a 32-bit flag (field 1) and a
 * repeated list of 64-bit anchor values (field 2). The constructor calls clear to set the
 * defaults. mergeFrom fills an instance from a byte stream, writeTo emits it, and
 * computeSerializedSize predicts how many bytes writeTo will produce. The size estimate and
 * writeTo must agree: both always include field 1, and both emit field 2 as one tagged varint per
 * element. Decoding accepts field 2 in either packed or unpacked form and appends to any values
 * already present.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StopCoPlayReq extends MessageNano {
   /**
    * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it non-null
    * also sees the finished array.
    */
   private static volatile StopCoPlayReq[] _emptyArray;
   public long[] coPlayAnchor;
   public int isAll;

   public StopCoPlayReq() {
      this.clear();
   }

   /**
    * Checks twice around the runtime's shared lock so only the first caller allocates the array.
    */
   public static StopCoPlayReq[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new StopCoPlayReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static StopCoPlayReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StopCoPlayReq(), data);
   }

   public static StopCoPlayReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new StopCoPlayReq()).mergeFrom(input);
   }

   public StopCoPlayReq clear() {
      this.isAll = 0;
      // Uses the runtime's shared empty long array rather than null, so the size and write paths
      // see length 0; cachedSize -1 marks the cached size as not yet computed.
      this.coPlayAnchor = WireFormatNano.EMPTY_LONG_ARRAY;
      this.cachedSize = -1;
      return this;
   }

   public int computeSerializedSize() {
      // Field 1 is counted even when isAll is 0: one tag byte plus a one-byte varint gives 2
      // bytes.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.isAll);
      long[] anchors = this.coPlayAnchor;
      if (anchors != null && anchors.length > 0) {
         int dataSize = 0;

         // Example: anchors {1, 300} give dataSize 1 + 2 = 3, plus 2 tag bytes, so with field 1
         // the total is 2 + 3 + 2 = 7.
         for(int i = 0; i < this.coPlayAnchor.length; ++i) {
            dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.coPlayAnchor[i]);
         }

         // one tag byte per element
         return size + dataSize + this.coPlayAnchor.length * 1;
      }

      return size;
   }

   public StopCoPlayReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         // readTag returns 0 at end of input, which ends the loop; tag 8 is field 1 as a varint,
         // 16 is field 2 as a single varint, and 18 is field 2 as a packed length-delimited block.
         int tag = input.readTag();
         if (tag == 0) {
            break;
         }

         if (tag != 8) {
            if (tag != 16) {
               if (tag != 18) {
                  // Any other tag is skipped; a false return stops parsing and keeps what has been
                  // read so far.
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                     break;
                  }
               } else {
                  // packed encoding: count the elements first, then read them
                  int limit = input.pushLimit(input.readRawVarint32());
                  int position = input.getPosition();

                  int count;
                  // The first pass only counts the varints inside the pushed limit; for example, a
                  // 3-byte block holding 1 and 300 yields count 2 before rewinding to position.
                  for(count = 0; input.getBytesUntilLimit() > 0; ++count) {
                     input.readUInt64();
                  }

                  input.rewindToPosition(position);
                  long[] oldAnchors = this.coPlayAnchor;
                  int oldLength;
                  if (oldAnchors == null) {
                     oldLength = 0;
                  } else {
                     oldLength = oldAnchors.length;
                  }

                  // New elements go after the existing ones, so several blocks accumulate instead
                  // of replacing each other.
                  long[] newAnchors = new long[count + oldLength];
                  int index = oldLength;
                  if (oldLength != 0) {
                     System.arraycopy(oldAnchors, 0, newAnchors, 0, oldLength);
                  }

                  while(index < newAnchors.length) {
                     newAnchors[index] = input.readUInt64();
                     ++index;
                  }

                  this.coPlayAnchor = newAnchors;
                  // Restores the outer limit so the outer loop can read past the block.
                  input.popLimit(limit);
               }
            } else {
               // Counts how many consecutive tag-16 entries start here (at least this one) without
               // consuming them, so the array is sized once.
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
               long[] oldAnchors = this.coPlayAnchor;
               int oldLength;
               if (oldAnchors == null) {
                  oldLength = 0;
               } else {
                  oldLength = oldAnchors.length;
               }

               long[] newAnchors = new long[arrayLength + oldLength];
               int index = oldLength;
               if (oldLength != 0) {
                  System.arraycopy(oldAnchors, 0, newAnchors, 0, oldLength);
               }

               // Each element except the last is followed by another tag 16, which is consumed
               // here; the last value is read after the loop so the tag that ends the run is left
               // for the outer readTag.
               while(index < newAnchors.length - 1) {
                  newAnchors[index] = input.readUInt64();
                  input.readTag();
                  ++index;
               }

               newAnchors[index] = input.readUInt64();
               this.coPlayAnchor = newAnchors;
            }
         } else {
            // A repeated field 1 overwrites the earlier value; the last one wins.
            this.isAll = input.readUInt32();
         }
      }

      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writing field 1 unconditionally matches how it is counted in computeSerializedSize.
      output.writeUInt32(1, this.isAll);
      long[] anchors = this.coPlayAnchor;
      if (anchors != null && anchors.length > 0) {
         for(int i = 0; i < this.coPlayAnchor.length; ++i) {
            // Elements are written unpacked, each with tag 16, although mergeFrom also accepts
            // packed input.
            output.writeUInt64(2, this.coPlayAnchor[i]);
         }
      }

      super.writeTo(output);
   }
}
