/*
 * Holds a batch reply of music information as a protobuf message built on GeneratedMessageV3: two
 * int result codes, a text message and a map from string keys to stMusicFullInfo records. Bytes
 * come in through the static parseFrom overloads, which all route to PARSER and the stream
 * constructor that decodes fields by wire tag. Objects go out through writeTo, and
 * getSerializedSize caches the byte count. The nested Builder is the mutable side: buildPartial
 * copies its values into a new message and freezes the shared map, so later builder edits must
 * copy the map first. MapSongInfoDefaultEntryHolder supplies the map-entry prototype that parsing,
 * writing and sizing all share.
 */
package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Objects;

public final class BatchGetMusicCustomInfoResponse extends GeneratedMessageV3 implements BatchGetMusicCustomInfoResponseOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int RET_FIELD_NUMBER = 1;
   /**
    * ret_ and subRet_ hold 0 when the field was absent, and writeTo leaves out a zero value.
    */
   private int ret_;
   public static final int SUBRET_FIELD_NUMBER = 2;
   private int subRet_;
   public static final int MSG_FIELD_NUMBER = 3;
   /**
    * Holds either a String or a UTF-8 ByteString; getMsg and getMsgBytes swap it to the form asked
    * for and cache it there, and volatile makes a swap done in one thread visible to others.
    */
   private volatile Object msg_;
   public static final int MAPSONGINFO_FIELD_NUMBER = 4;
   /**
    * Stays null until the parser meets a field-4 entry or a Builder hands one over; readers go
    * through internalGetMapSongInfo, which substitutes an empty map field.
    */
   private MapField<String, stMusicFullInfo> mapSongInfo_;
   /**
    * -1 means not yet computed and 1 means initialized; isInitialized fills it on its first call.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * All-default message returned by getDefaultInstance; toBuilder compares against it by identity
    * to skip a needless merge.
    */
   private static final BatchGetMusicCustomInfoResponse DEFAULT_INSTANCE = new BatchGetMusicCustomInfoResponse();
   /**
    * Every static parseFrom and Builder.mergeFrom(CodedInputStream) end here; parsePartialFrom
    * runs the stream constructor without checking isInitialized.
    */
   private static final Parser<BatchGetMusicCustomInfoResponse> PARSER = new AbstractParser<BatchGetMusicCustomInfoResponse>() {
      public BatchGetMusicCustomInfoResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new BatchGetMusicCustomInfoResponse(input, extensionRegistry);
      }
   };

   /**
    * Only passes the builder to the superclass; buildPartial assigns the fields right after this
    * returns.
    */
   private BatchGetMusicCustomInfoResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Sets msg_ to an empty String so getMsg never sees null; ret_ and subRet_ keep 0 and the map
    * stays null.
    */
   private BatchGetMusicCustomInfoResponse() {
      this.msg_ = "";
   }

   /**
    * Lets the protobuf runtime create blank instances through reflection.
    */
   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new BatchGetMusicCustomInfoResponse();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Starts from the blank state of the no-arg constructor, then loops reading tags until readTag
    * returns 0 at end of input or parseUnknownField reports an end-group tag. A scalar seen twice
    * keeps its last value, while map entries accumulate.
    */
   private BatchGetMusicCustomInfoResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry fails with NullPointerException before any byte is read.
      Objects.requireNonNull(extensionRegistry);
      // Bit 1 records that this parse has already created its own mutable map field, so the first
      // field-4 entry allocates it and later entries reuse it.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(!done) {
            int tag = input.readTag();
            // A tag is the field number shifted left by 3, ORed with the wire type: 8 is 1<<3|0
            // (varint ret), 16 is 2<<3|0 (varint subRet), 26 is 3<<3|2 (length-delimited msg), 34
            // is 4<<3|2 (one map entry).
            switch(tag) {
            case 0:
               done = true;
               break;
            case 8:
               this.ret_ = input.readInt32();
               break;
            case 16:
               this.subRet_ = input.readInt32();
               break;
            case 26:
               // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException,
               // so msg_ from the wire is a decoded String.
               this.msg_ = input.readStringRequireUtf8();
               break;
            case 34:
               if ((mutable_bitField0_ & 1) == 0) {
                  this.mapSongInfo_ = MapField.newMapField(BatchGetMusicCustomInfoResponse.MapSongInfoDefaultEntryHolder.defaultEntry);
                  mutable_bitField0_ |= 1;
               }

               // Each field-4 record is a nested entry message with a key and a value, parsed with
               // the default entry's parser. A repeated key overwrites the earlier value through
               // put; for keys a, b, a the map ends with two entries and holds the second value
               // for a.
               MapEntry<String, stMusicFullInfo> mapSongInfo = (MapEntry)input.readMessage(BatchGetMusicCustomInfoResponse.MapSongInfoDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
               this.mapSongInfo_.getMutableMap().put(mapSongInfo.getKey(), mapSongInfo.getValue());
               break;
            default:
               // Unrecognised tags are kept in unknownFields so writeTo can emit them again; a
               // false return, for an end-group tag, stops the loop.
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so a caller such as Builder.mergeFrom can keep the
         // fields read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Wraps other I/O errors so the constructor only throws InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so even an unfinished message has its unknown
         // fields built and frozen.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   /**
    * Reflection and the field accessor table both depend on this descriptor from MusicInfoProxy.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_descriptor;
   }

   /**
    * Reflective lookup of map fields by number; only 4 is a map here, and any other number raises
    * RuntimeException.
    */
   public MapField internalGetMapField(int number) {
      switch(number) {
      case 4:
         return this.internalGetMapSongInfo();
      default:
         throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   /**
    * ensureFieldAccessorsInitialized binds the descriptor's accessor table to this class and its
    * Builder on first use, then returns it.
    */
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(BatchGetMusicCustomInfoResponse.class, BatchGetMusicCustomInfoResponse.Builder.class);
   }

   public int getRet() {
      return this.ret_;
   }

   public int getSubRet() {
      return this.subRet_;
   }

   /**
    * When msg_ holds bytes, decodes them as UTF-8 once and stores the String so later calls skip
    * decoding.
    */
   public String getMsg() {
      Object ref = this.msg_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.msg_ = s;
         return s;
      }
   }

   /**
    * Encodes a stored String to UTF-8 once and caches the bytes; writeTo and getSerializedSize
    * call this to test emptiness, which leaves the byte form ready for writeString.
    */
   public ByteString getMsgBytes() {
      Object ref = this.msg_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.msg_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * A null map means no entries, and the empty map field keeps count, contains and the getters
    * working without allocating storage.
    */
   private MapField<String, stMusicFullInfo> internalGetMapSongInfo() {
      return this.mapSongInfo_ == null ? MapField.emptyMapField(BatchGetMusicCustomInfoResponse.MapSongInfoDefaultEntryHolder.defaultEntry) : this.mapSongInfo_;
   }

   public int getMapSongInfoCount() {
      return this.internalGetMapSongInfo().getMap().size();
   }

   /**
    * A null key throws NullPointerException instead of returning false.
    */
   public boolean containsMapSongInfo(String key) {
      Objects.requireNonNull(key);
      return this.internalGetMapSongInfo().getMap().containsKey(key);
   }

   /**
    * Returns the same map as getMapSongInfoMap.
    */
   @Deprecated
   public Map<String, stMusicFullInfo> getMapSongInfo() {
      return this.getMapSongInfoMap();
   }

   public Map<String, stMusicFullInfo> getMapSongInfoMap() {
      return this.internalGetMapSongInfo().getMap();
   }

   public stMusicFullInfo getMapSongInfoOrDefault(String key, stMusicFullInfo defaultValue) {
      Objects.requireNonNull(key);
      Map<String, stMusicFullInfo> map = this.internalGetMapSongInfo().getMap();
      // Tests containsKey rather than checking get for null, so defaultValue, even a null one, is
      // returned only for absent keys.
      return map.containsKey(key) ? map.get(key) : defaultValue;
   }

   public stMusicFullInfo getMapSongInfoOrThrow(String key) {
      Objects.requireNonNull(key);
      Map<String, stMusicFullInfo> map = this.internalGetMapSongInfo().getMap();
      // An absent key raises IllegalArgumentException with no message.
      if (!map.containsKey(key)) {
         throw new IllegalArgumentException();
      } else {
         return map.get(key);
      }
   }

   /**
    * No field is required, so the check always ends true; storing 1 on the first call makes later
    * calls return at once.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes fields in number order and leaves out proto3 defaults. With ret 0, subRet 5 and an
    * empty msg, only tag 16 with varint 5 is written before the map entries.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.ret_ != 0) {
         output.writeInt32(1, this.ret_);
      }

      if (this.subRet_ != 0) {
         output.writeInt32(2, this.subRet_);
      }

      if (!this.getMsgBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.msg_);
      }

      // Writes each map entry as its own field-4 record built from the default entry; an empty map
      // writes nothing.
      GeneratedMessageV3.serializeStringMapTo(output, this.internalGetMapSongInfo(), BatchGetMusicCustomInfoResponse.MapSongInfoDefaultEntryHolder.defaultEntry, 4);
      // Unknown fields kept from parsing go out last, so data this class did not read survives a
      // parse and write round trip.
      this.unknownFields.writeTo(output);
   }

   /**
    * memoizedSize is -1 until the first call, then the cached total is returned; every field is
    * assigned during construction.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.ret_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.ret_);
         }

         if (this.subRet_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.subRet_);
         }

         if (!this.getMsgBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.msg_);
         }

         // Builds a throwaway MapEntry for each pair just to measure it, so the first call costs
         // time in proportion to the map size.
         for (Map.Entry<String, stMusicFullInfo> entry : this.internalGetMapSongInfo().getMap().entrySet()) {
            MapEntry<String, stMusicFullInfo> mapSongInfo__ = BatchGetMusicCustomInfoResponse.MapSongInfoDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
            size += CodedOutputStream.computeMessageSize(4, mapSongInfo__);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Objects of another type fall to super.equals. msg is compared as decoded text, so a String
    * form and a ByteString form holding the same characters count as equal.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof BatchGetMusicCustomInfoResponse)) {
         return super.equals(obj);
      } else {
         BatchGetMusicCustomInfoResponse other = (BatchGetMusicCustomInfoResponse)obj;
         if (this.getRet() != other.getRet()) {
            return false;
         } else if (this.getSubRet() != other.getSubRet()) {
            return false;
         } else if (!this.getMsg().equals(other.getMsg())) {
            return false;
         } else if (!this.internalGetMapSongInfo().equals(other.internalGetMapSongInfo())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * A memo of 0 means not computed; a hash that really is 0 is recomputed on every call.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Mixes in the descriptor, then each field's number (times 37) and its value (times 53).
         // The map is added only when non-empty, so an empty map and an absent one hash alike, as
         // equals requires.
         int hash = 779;
         hash = hash * 37 + getDescriptor().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + this.getRet();
         hash = hash * 37 + 2;
         hash = hash * 53 + this.getSubRet();
         hash = hash * 37 + 3;
         hash = hash * 53 + this.getMsg().hashCode();
         if (!this.internalGetMapSongInfo().getMap().isEmpty()) {
            hash = hash * 37 + 4;
            hash = hash * 53 + this.internalGetMapSongInfo().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * These overloads all delegate to PARSER and differ only in the input source and whether an
    * extension registry is given.
    */
   public static BatchGetMusicCustomInfoResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BatchGetMusicCustomInfoResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BatchGetMusicCustomInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BatchGetMusicCustomInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BatchGetMusicCustomInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BatchGetMusicCustomInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream forms go through parseWithIOException, so an I/O failure of the stream surfaces as
    * IOException.
    */
   public static BatchGetMusicCustomInfoResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static BatchGetMusicCustomInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, then exactly that many bytes, so several messages can
    * follow one another in one stream.
    */
   public static BatchGetMusicCustomInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static BatchGetMusicCustomInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static BatchGetMusicCustomInfoResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static BatchGetMusicCustomInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public BatchGetMusicCustomInfoResponse.Builder newBuilderForType() {
      return newBuilder();
   }

   public static BatchGetMusicCustomInfoResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static BatchGetMusicCustomInfoResponse.Builder newBuilder(BatchGetMusicCustomInfoResponse prototype) {
      // Copies the prototype's values into a fresh builder through mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public BatchGetMusicCustomInfoResponse.Builder toBuilder() {
      // The default instance gets a blank builder directly, skipping a merge that would copy
      // nothing.
      return this == DEFAULT_INSTANCE ? new BatchGetMusicCustomInfoResponse.Builder() : (new BatchGetMusicCustomInfoResponse.Builder()).mergeFrom(this);
   }

   /**
    * The builder reports its changes to the given parent through onChanged.
    */
   public BatchGetMusicCustomInfoResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      BatchGetMusicCustomInfoResponse.Builder builder = new BatchGetMusicCustomInfoResponse.Builder(parent);
      return builder;
   }

   public static BatchGetMusicCustomInfoResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<BatchGetMusicCustomInfoResponse> parser() {
      return PARSER;
   }

   public Parser<BatchGetMusicCustomInfoResponse> getParserForType() {
      return PARSER;
   }

   public BatchGetMusicCustomInfoResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns GeneratedMessageV3.alwaysUseFieldBuilders; the Builder constructors reach it through
    * maybeForceBuilderInitialization.
    */
   public static boolean access$000() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
   }

   /**
    * Lets Builder.mergeFrom read another message's private map field, giving an empty map field
    * when that message has none.
    */
   static MapField getMapSongInfoField(BatchGetMusicCustomInfoResponse response) {
      return response.internalGetMapSongInfo();
   }

   /**
    * Throws IllegalArgumentException when the bytes are not valid UTF-8; setMsgBytes calls it
    * before storing.
    */
   public static void access$200(ByteString byteString) throws IllegalArgumentException {
      AbstractMessageLite.checkByteStringIsUtf8(byteString);
   }

   /**
    * Mutable counterpart whose fields mirror the message's; its map is copy-on-write once a
    * message has been built from it.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<BatchGetMusicCustomInfoResponse.Builder> implements BatchGetMusicCustomInfoResponseOrBuilder {
      private int bitField0_;
      private int ret_;
      private int subRet_;
      private Object msg_;
      /**
       * Null until the first write. After buildPartial the same object is shared with the built
       * message and frozen, so the next mutation copies it.
       */
      private MapField<String, stMusicFullInfo> mapSongInfo_;

      public static final Descriptors.Descriptor getDescriptor() {
         return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_descriptor;
      }

      public MapField internalGetMapField(int number) {
         switch(number) {
         case 4:
            return this.internalGetMapSongInfo();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      /**
       * Like internalGetMapField, but hands back a writable map field and copies it first if it is
       * frozen.
       */
      public MapField internalGetMutableMapField(int number) {
         switch(number) {
         case 4:
            return this.internalGetMutableMapSongInfo();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(BatchGetMusicCustomInfoResponse.class, BatchGetMusicCustomInfoResponse.Builder.class);
      }

      private Builder() {
         this.msg_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.msg_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         BatchGetMusicCustomInfoResponse.access$000();
      }

      /**
       * Empties the map through the mutable accessor, so a map shared with a built message is
       * copied and never cleared in place.
       */
      public BatchGetMusicCustomInfoResponse.Builder clear() {
         super.clear();
         this.ret_ = 0;
         this.subRet_ = 0;
         this.msg_ = "";
         this.internalGetMutableMapSongInfo().clear();
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_descriptor;
      }

      public BatchGetMusicCustomInfoResponse getDefaultInstanceForType() {
         return BatchGetMusicCustomInfoResponse.getDefaultInstance();
      }

      /**
       * The message's isInitialized always returns true, so this never throws and behaves as
       * buildPartial.
       */
      public BatchGetMusicCustomInfoResponse build() {
         BatchGetMusicCustomInfoResponse result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the scalars and the msg_ reference in whatever form it is stored. It then shares
       * the map field and marks it immutable; the builder keeps the reference, so its next write
       * copies the map and the built message stays unchanged.
       */
      public BatchGetMusicCustomInfoResponse buildPartial() {
         BatchGetMusicCustomInfoResponse result = new BatchGetMusicCustomInfoResponse(this);
         result.ret_ = this.ret_;
         result.subRet_ = this.subRet_;
         result.msg_ = this.msg_;
         result.mapSongInfo_ = this.internalGetMapSongInfo();
         result.mapSongInfo_.makeImmutable();
         this.onBuilt();
         return result;
      }

      public BatchGetMusicCustomInfoResponse.Builder clone() {
         return super.clone();
      }

      public BatchGetMusicCustomInfoResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public BatchGetMusicCustomInfoResponse.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public BatchGetMusicCustomInfoResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public BatchGetMusicCustomInfoResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public BatchGetMusicCustomInfoResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Messages of another type go through the superclass's generic merge by descriptor.
       */
      public BatchGetMusicCustomInfoResponse.Builder mergeFrom(Message other) {
         if (other instanceof BatchGetMusicCustomInfoResponse) {
            return this.mergeFrom((BatchGetMusicCustomInfoResponse)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Merging the default instance does nothing. ret, subRet and msg are overwritten only when
       * the other value is non-default, so merging ret 0 into a builder holding 7 keeps 7. Map
       * entries are added, and the other side wins on equal keys.
       */
      public BatchGetMusicCustomInfoResponse.Builder mergeFrom(BatchGetMusicCustomInfoResponse other) {
         if (other == BatchGetMusicCustomInfoResponse.getDefaultInstance()) {
            return this;
         } else {
            if (other.getRet() != 0) {
               this.setRet(other.getRet());
            }

            if (other.getSubRet() != 0) {
               this.setSubRet(other.getSubRet());
            }

            if (!other.getMsg().isEmpty()) {
               // Copies the stored form, String or bytes, as it is, without re-encoding.
               this.msg_ = other.msg_;
               this.onChanged();
            }

            this.internalGetMutableMapSongInfo().mergeFrom(BatchGetMusicCustomInfoResponse.getMapSongInfoField(other));
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses into a temporary message and merges it in. On failure the partial message taken
       * from the exception is still merged in the finally block before the unwrapped IOException
       * is rethrown, so the builder keeps the fields read before the error.
       */
      public BatchGetMusicCustomInfoResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         BatchGetMusicCustomInfoResponse parsedMessage = null;

         try {
            parsedMessage = (BatchGetMusicCustomInfoResponse)BatchGetMusicCustomInfoResponse.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (BatchGetMusicCustomInfoResponse)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public int getRet() {
         return this.ret_;
      }

      /**
       * Zero is stored like any other value, though writeTo leaves it out; onChanged notifies any
       * parent builder.
       */
      public BatchGetMusicCustomInfoResponse.Builder setRet(int value) {
         this.ret_ = value;
         this.onChanged();
         return this;
      }

      public BatchGetMusicCustomInfoResponse.Builder clearRet() {
         this.ret_ = 0;
         this.onChanged();
         return this;
      }

      public int getSubRet() {
         return this.subRet_;
      }

      public BatchGetMusicCustomInfoResponse.Builder setSubRet(int value) {
         this.subRet_ = value;
         this.onChanged();
         return this;
      }

      public BatchGetMusicCustomInfoResponse.Builder clearSubRet() {
         this.subRet_ = 0;
         this.onChanged();
         return this;
      }

      public String getMsg() {
         Object ref = this.msg_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.msg_ = s;
            return s;
         }
      }

      public ByteString getMsgBytes() {
         Object ref = this.msg_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.msg_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * A null value throws NullPointerException; the String is encoded only when getMsgBytes asks
       * for it.
       */
      public BatchGetMusicCustomInfoResponse.Builder setMsg(String value) {
         Objects.requireNonNull(value);
         this.msg_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Bytes that are not valid UTF-8 throw IllegalArgumentException before msg_ is touched.
       */
      public BatchGetMusicCustomInfoResponse.Builder setMsgBytes(ByteString value) {
         Objects.requireNonNull(value);
         BatchGetMusicCustomInfoResponse.access$200(value);
         this.msg_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Read-only access that never allocates or copies.
       */
      private MapField<String, stMusicFullInfo> internalGetMapSongInfo() {
         return this.mapSongInfo_ == null ? MapField.emptyMapField(BatchGetMusicCustomInfoResponse.MapSongInfoDefaultEntryHolder.defaultEntry) : this.mapSongInfo_;
      }

      /**
       * Calls onChanged before mutating, allocates the map field on first use and copies one
       * frozen by buildPartial.
       */
      private MapField<String, stMusicFullInfo> internalGetMutableMapSongInfo() {
         this.onChanged();
         if (this.mapSongInfo_ == null) {
            this.mapSongInfo_ = MapField.newMapField(BatchGetMusicCustomInfoResponse.MapSongInfoDefaultEntryHolder.defaultEntry);
         }

         if (!this.mapSongInfo_.isMutable()) {
            this.mapSongInfo_ = this.mapSongInfo_.copy();
         }

         return this.mapSongInfo_;
      }

      public int getMapSongInfoCount() {
         return this.internalGetMapSongInfo().getMap().size();
      }

      public boolean containsMapSongInfo(String key) {
         Objects.requireNonNull(key);
         return this.internalGetMapSongInfo().getMap().containsKey(key);
      }

      @Deprecated
      public Map<String, stMusicFullInfo> getMapSongInfo() {
         return this.getMapSongInfoMap();
      }

      public Map<String, stMusicFullInfo> getMapSongInfoMap() {
         return this.internalGetMapSongInfo().getMap();
      }

      public stMusicFullInfo getMapSongInfoOrDefault(String key, stMusicFullInfo defaultValue) {
         Objects.requireNonNull(key);
         Map<String, stMusicFullInfo> map = this.internalGetMapSongInfo().getMap();
         return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      public stMusicFullInfo getMapSongInfoOrThrow(String key) {
         Objects.requireNonNull(key);
         Map<String, stMusicFullInfo> map = this.internalGetMapSongInfo().getMap();
         if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
         } else {
            return map.get(key);
         }
      }

      /**
       * Goes through the mutable accessor, so a map shared with a built message is copied before
       * being cleared.
       */
      public BatchGetMusicCustomInfoResponse.Builder clearMapSongInfo() {
         this.internalGetMutableMapSongInfo().getMutableMap().clear();
         return this;
      }

      /**
       * A null key throws NullPointerException before the map is touched.
       */
      public BatchGetMusicCustomInfoResponse.Builder removeMapSongInfo(String key) {
         Objects.requireNonNull(key);
         this.internalGetMutableMapSongInfo().getMutableMap().remove(key);
         return this;
      }

      @Deprecated
      public Map<String, stMusicFullInfo> getMutableMapSongInfo() {
         return this.internalGetMutableMapSongInfo().getMutableMap();
      }

      /**
       * A null key or value throws NullPointerException, and an existing key gets the new value.
       */
      public BatchGetMusicCustomInfoResponse.Builder putMapSongInfo(String key, stMusicFullInfo value) {
         Objects.requireNonNull(key);
         Objects.requireNonNull(value);
         this.internalGetMutableMapSongInfo().getMutableMap().put(key, value);
         return this;
      }

      public BatchGetMusicCustomInfoResponse.Builder putAllMapSongInfo(Map<String, stMusicFullInfo> values) {
         // Puts every pair into the same writable map, replacing values for keys already present.
         this.internalGetMutableMapSongInfo().getMutableMap().putAll(values);
         return this;
      }

      public final BatchGetMusicCustomInfoResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final BatchGetMusicCustomInfoResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }

   /**
    * The static initializer builds defaultEntry when this class is first used.
    */
   public static final class MapSongInfoDefaultEntryHolder {
      public static final MapEntry<String, stMusicFullInfo> defaultEntry;

      static {
         // Joins the entry descriptor with a STRING key type and a MESSAGE value type whose
         // default is stMusicFullInfo's default instance; parsing, writing, sizing and MapField
         // creation all use this entry.
         defaultEntry = MapEntry.newDefaultInstance(MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_MapSongInfoEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, stMusicFullInfo.getDefaultInstance());
      }

      private MapSongInfoDefaultEntryHolder() {
      }
   }
}
