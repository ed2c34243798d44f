/*
 * Holds one record with thirteen fields and converts it to and from the protobuf wire format:
 * seven text fields (bizID, nick, avatar, country, province, city, desc), three int32 fields (sex,
 * birthYear, status), two int64 times, and a map from int keys to TitleInfo messages. Parsing goes
 * through the static PARSER into a private stream constructor that fills fields tag by tag.
 * Serialization writes only non-default fields, in field-number order, followed by any unknown
 * fields kept from parsing. A built message is not changed through its own methods; edits go
 * through the nested Builder, whose buildPartial hands its values to a new message and freezes the
 * title map. Text fields are held as either String or UTF-8 ByteString and converted lazily to
 * whichever form is asked for.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the same read interface, CutBusinessOrBuilder, as its Builder, so code that only
 * reads can take either a built message or a builder in progress.
 */
public final class CutBusiness extends GeneratedMessageV3 implements CutBusinessOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int BIZID_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a UTF-8 ByteString; the getters below replace it with whichever form
    * was last requested, so the object's type changes over the message's life while its text stays
    * the same. The same holds for every other volatile Object field here.
    */
   private volatile Object bizID_;
   public static final int NICK_FIELD_NUMBER = 2;
   private volatile Object nick_;
   public static final int AVATAR_FIELD_NUMBER = 3;
   private volatile Object avatar_;
   public static final int SEX_FIELD_NUMBER = 4;
   private int sex_;
   public static final int BIRTHYEAR_FIELD_NUMBER = 5;
   private int birthYear_;
   public static final int COUNTRY_FIELD_NUMBER = 6;
   private volatile Object country_;
   public static final int PROVINCE_FIELD_NUMBER = 7;
   private volatile Object province_;
   public static final int CITY_FIELD_NUMBER = 8;
   private volatile Object city_;
   public static final int TITLE_FIELD_NUMBER = 9;
   /**
    * Stays null unless a title entry is parsed or a Builder hands its map over; internalGetTitle
    * substitutes an empty MapField, so readers never see null.
    */
   private MapField<Integer, TitleInfo> title_;
   public static final int DESC_FIELD_NUMBER = 10;
   private volatile Object desc_;
   public static final int STATUS_FIELD_NUMBER = 11;
   private int status_;
   public static final int LOGINTIME_FIELD_NUMBER = 12;
   private long loginTime_;
   public static final int UPDATETIME_FIELD_NUMBER = 13;
   private long updateTime_;
   /**
    * Caches the isInitialized answer: -1 means not yet checked and 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Shared all-default message with empty strings, zero numbers and no title map; toBuilder and
    * Builder.mergeFrom compare against it by identity to skip needless work.
    */
   private static final CutBusiness DEFAULT_INSTANCE = new CutBusiness();
   /**
    * Every static parseFrom variant ends up here; parsePartialFrom builds through the stream
    * constructor, and the AbstractParser wrappers add the initialization check and input handling.
    */
   private static final Parser<CutBusiness> PARSER = new AbstractParser<CutBusiness>() {
      @Override
      public CutBusiness parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new CutBusiness(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which assigns every field right after; super(builder) takes
    * over the builder's unknown fields.
    */
   private CutBusiness(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Starts every text field at the empty string, the proto3 default; numeric fields keep Java's
    * zero and title_ stays null.
    */
   private CutBusiness() {
      this.bizID_ = "";
      this.nick_ = "";
      this.avatar_ = "";
      this.country_ = "";
      this.province_ = "";
      this.city_ = "";
      this.desc_ = "";
   }

   /**
    * Called by the protobuf runtime when it needs a blank instance of this type.
    */
   @Override
   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new CutBusiness();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until readTag returns 0 at end of input, or until parseUnknownField reports an
    * end-group tag. Each tag is (fieldNumber << 3) | wireType; for example, 10 is field 1 with
    * wire type 2 (length-delimited) and 32 is field 4 with wire type 0 (varint). A scalar field
    * that appears twice is simply overwritten, so the last value wins.
    */
   private CutBusiness(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Runs the no-argument constructor first, so a text field whose tag never appears reads as
      // an empty string rather than null.
      this();
      Objects.requireNonNull(extensionRegistry);
      // Bit 0 records that title_ was allocated during this parse, so the map is created once on
      // the first tag 74 and reused for later entries.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(!done) {
            int tag = input.readTag();
            switch(tag) {
               case 0:
                  done = true;
                  break;
               // readStringRequireUtf8 throws on invalid UTF-8, so malformed text aborts the parse
               // instead of being stored.
               case 10:
                  this.bizID_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.nick_ = input.readStringRequireUtf8();
                  break;
               case 26:
                  this.avatar_ = input.readStringRequireUtf8();
                  break;
               // 32 is field 4 as a varint; readInt32 keeps the low 32 bits of the varint, so a
               // negative value sent as a 10-byte varint reads back correctly.
               case 32:
                  this.sex_ = input.readInt32();
                  break;
               case 40:
                  this.birthYear_ = input.readInt32();
                  break;
               case 50:
                  this.country_ = input.readStringRequireUtf8();
                  break;
               case 58:
                  this.province_ = input.readStringRequireUtf8();
                  break;
               case 66:
                  this.city_ = input.readStringRequireUtf8();
                  break;
               // 74 is field 9, length-delimited: each map pair arrives as its own small message
               // holding a key and a value.
               case 74:
                  if ((mutable_bitField0_ & 1) == 0) {
                     this.title_ = MapField.newMapField(CutBusiness.TitleDefaultEntryHolder.defaultEntry);
                     mutable_bitField0_ |= 1;
                  }

                  // Parses the pair with the default entry's parser; a missing key or value takes
                  // the default entry's values, 0 or TitleInfo's default instance.
                  MapEntry<Integer, TitleInfo> title__ = input.readMessage(CutBusiness.TitleDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                  // put replaces any earlier value, so a key repeated on the wire keeps its last
                  // TitleInfo.
                  this.title_.getMutableMap().put(title__.getKey(), title__.getValue());
                  break;
               case 82:
                  this.desc_ = input.readStringRequireUtf8();
                  break;
               // 88, 96 and 104 are fields 11, 12 and 13 as varints; the two int64 fields use
               // readInt64.
               case 88:
                  this.status_ = input.readInt32();
                  break;
               case 96:
                  this.loginTime_ = input.readInt64();
                  break;
               case 104:
                  this.updateTime_ = input.readInt64();
                  break;
               // Unrecognized tags are kept in unknownFields so that re-serializing writes them
               // back out; a false return marks an end-group tag and stops this message.
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
         // merge the fields read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain IO errors are wrapped so the constructor only throws
         // InvalidProtocolBufferException, which still carries the partial message.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so even a partial message has an unknown-field set to
         // read.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   /**
    * The descriptor comes from the PersonBase schema class; reflection, the accessor table and
    * hashCode all depend on it.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return PersonBase.internal_static_trpc_wesee_user_common_CutBusiness_descriptor;
   }

   /**
    * Lets the reflection accessors reach map fields by field number; 9 is the only map field, and
    * any other number throws.
    */
   @Override
   public MapField internalGetMapField(int number) {
      switch(number) {
         case 9:
            return this.internalGetTitle();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   /**
    * ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    * the first time reflection is used, and reuses them after that.
    */
   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return PersonBase.internal_static_trpc_wesee_user_common_CutBusiness_fieldAccessorTable.ensureFieldAccessorsInitialized(CutBusiness.class, CutBusiness.Builder.class);
   }

   /**
    * Returns the cached String when there is one; otherwise decodes the ByteString left by parsing
    * as UTF-8 and stores the String, so later calls skip the decode.
    */
   @Override
   public String getBizID() {
      Object ref = this.bizID_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.bizID_ = s;
         return s;
      }
   }

   /**
    * The reverse of getBizID: encodes a String once and caches the ByteString, which writeTo and
    * getSerializedSize use to test for emptiness and to write the bytes.
    */
   @Override
   public ByteString getBizIDBytes() {
      Object ref = this.bizID_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.bizID_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy String/ByteString swap as getBizID, applied to nick_; the getters for avatar,
    * country, province, city and desc below follow the same pattern.
    */
   @Override
   public String getNick() {
      Object ref = this.nick_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.nick_ = s;
         return s;
      }
   }

   @Override
   public ByteString getNickBytes() {
      Object ref = this.nick_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.nick_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getAvatar() {
      Object ref = this.avatar_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.avatar_ = s;
         return s;
      }
   }

   @Override
   public ByteString getAvatarBytes() {
      Object ref = this.avatar_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.avatar_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public int getSex() {
      return this.sex_;
   }

   @Override
   public int getBirthYear() {
      return this.birthYear_;
   }

   @Override
   public String getCountry() {
      Object ref = this.country_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.country_ = s;
         return s;
      }
   }

   @Override
   public ByteString getCountryBytes() {
      Object ref = this.country_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.country_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getProvince() {
      Object ref = this.province_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.province_ = s;
         return s;
      }
   }

   @Override
   public ByteString getProvinceBytes() {
      Object ref = this.province_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.province_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getCity() {
      Object ref = this.city_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.city_ = s;
         return s;
      }
   }

   @Override
   public ByteString getCityBytes() {
      Object ref = this.city_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.city_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Never returns null: an unset map reads as an empty MapField built from the default entry, so
    * on a fresh message the count is 0 and every lookup misses.
    */
   private MapField<Integer, TitleInfo> internalGetTitle() {
      return this.title_ == null ? MapField.emptyMapField(CutBusiness.TitleDefaultEntryHolder.defaultEntry) : this.title_;
   }

   @Override
   public int getTitleCount() {
      return this.internalGetTitle().getMap().size();
   }

   @Override
   public boolean containsTitle(int key) {
      return this.internalGetTitle().getMap().containsKey(key);
   }

   /**
    * Alias for getTitleMap.
    */
   @Override
   @Deprecated
   public Map<Integer, TitleInfo> getTitle() {
      return this.getTitleMap();
   }

   /**
    * Returns the MapField's read-only map view; on a built message the field was also made
    * immutable by buildPartial.
    */
   @Override
   public Map<Integer, TitleInfo> getTitleMap() {
      return this.internalGetTitle().getMap();
   }

   /**
    * Checks containsKey before get, so defaultValue is returned only for absent keys; for example,
    * with no entry for key 3, getTitleOrDefault(3, d) returns d.
    */
   @Override
   public TitleInfo getTitleOrDefault(int key, TitleInfo defaultValue) {
      Map<Integer, TitleInfo> map = this.internalGetTitle().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
   }

   /**
    * Throws IllegalArgumentException with no message when the key is absent, rather than returning
    * null.
    */
   @Override
   public TitleInfo getTitleOrThrow(int key) {
      Map<Integer, TitleInfo> map = this.internalGetTitle().getMap();
      if (!map.containsKey(key)) {
         throw new IllegalArgumentException();
      } else {
         return map.get(key);
      }
   }

   @Override
   public String getDesc() {
      Object ref = this.desc_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.desc_ = s;
         return s;
      }
   }

   @Override
   public ByteString getDescBytes() {
      Object ref = this.desc_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.desc_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public int getStatus() {
      return this.status_;
   }

   @Override
   public long getLoginTime() {
      return this.loginTime_;
   }

   @Override
   public long getUpdateTime() {
      return this.updateTime_;
   }

   /**
    * The schema has no required fields, so the first call stores 1 and returns true, and later
    * calls read the cached answer.
    */
   @Override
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
    * Writes fields in field-number order and skips each field at its default value (empty string
    * or zero), so an all-default message writes only its unknown fields. The title map is written
    * between city and desc because it is field 9.
    */
   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // getBizIDBytes converts bizID_ to a ByteString in place, so writeString below writes the
      // cached bytes without encoding the string again.
      if (!this.getBizIDBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.bizID_);
      }

      if (!this.getNickBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.nick_);
      }

      if (!this.getAvatarBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.avatar_);
      }

      // A zero sex_ is skipped, so a reader cannot tell an explicit 0 from an unset field; the
      // same holds for every numeric field below.
      if (this.sex_ != 0) {
         output.writeInt32(4, this.sex_);
      }

      if (this.birthYear_ != 0) {
         output.writeInt32(5, this.birthYear_);
      }

      if (!this.getCountryBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 6, this.country_);
      }

      if (!this.getProvinceBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 7, this.province_);
      }

      if (!this.getCityBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 8, this.city_);
      }

      // Writes each pair as a field-9 message holding an int32 key and a TitleInfo value; an empty
      // or unset map writes nothing.
      GeneratedMessageV3.serializeIntegerMapTo(output, this.internalGetTitle(), CutBusiness.TitleDefaultEntryHolder.defaultEntry, 9);
      if (!this.getDescBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 10, this.desc_);
      }

      if (this.status_ != 0) {
         output.writeInt32(11, this.status_);
      }

      if (this.loginTime_ != 0L) {
         output.writeInt64(12, this.loginTime_);
      }

      if (this.updateTime_ != 0L) {
         output.writeInt64(13, this.updateTime_);
      }

      // Unknown fields kept from parsing go last, after every known field.
      this.unknownFields.writeTo(output);
   }

   /**
    * Must agree with writeTo byte for byte, so it tests the same defaults in the same order. The
    * result is cached in memoizedSize, where -1 means not yet computed. For example, bizID "ab"
    * alone costs 1 tag byte, 1 length byte and 2 data bytes, 4 in total.
    */
   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getBizIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.bizID_);
         }

         if (!this.getNickBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.nick_);
         }

         if (!this.getAvatarBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.avatar_);
         }

         if (this.sex_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.sex_);
         }

         if (this.birthYear_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.birthYear_);
         }

         if (!this.getCountryBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.country_);
         }

         if (!this.getProvinceBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, this.province_);
         }

         if (!this.getCityBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, this.city_);
         }

         // Each pair is sized by building a real MapEntry, because an entry's length prefix
         // depends on the encoded sizes of both its key and its value.
         Iterator<Map.Entry<Integer, TitleInfo>> iterator = this.internalGetTitle().getMap().entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<Integer, TitleInfo> entry = iterator.next();
            MapEntry<Integer, TitleInfo> title__ = CutBusiness.TitleDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
            // computeMessageSize counts the field-9 tag, the length varint and the entry body.
            size += CodedOutputStream.computeMessageSize(9, title__);
         }

         if (!this.getDescBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, this.desc_);
         }

         if (this.status_ != 0) {
            size += CodedOutputStream.computeInt32Size(11, this.status_);
         }

         if (this.loginTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(12, this.loginTime_);
         }

         if (this.updateTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(13, this.updateTime_);
         }

         // Unknown fields count toward the size because writeTo emits them.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares field by field through the getters, so a String on one side and a ByteString holding
    * the same UTF-8 on the other compare equal. Objects that are not CutBusiness are handed to
    * super.equals. The getters may swap cached string forms on both messages along the way.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof CutBusiness)) {
         return super.equals(obj);
      } else {
         CutBusiness other = (CutBusiness)obj;
         if (!this.getBizID().equals(other.getBizID())) {
            return false;
         } else if (!this.getNick().equals(other.getNick())) {
            return false;
         } else if (!this.getAvatar().equals(other.getAvatar())) {
            return false;
         } else if (this.getSex() != other.getSex()) {
            return false;
         } else if (this.getBirthYear() != other.getBirthYear()) {
            return false;
         } else if (!this.getCountry().equals(other.getCountry())) {
            return false;
         } else if (!this.getProvince().equals(other.getProvince())) {
            return false;
         } else if (!this.getCity().equals(other.getCity())) {
            return false;
         } else if (!this.internalGetTitle().equals(other.internalGetTitle())) {
            return false;
         } else if (!this.getDesc().equals(other.getDesc())) {
            return false;
         } else if (this.getStatus() != other.getStatus()) {
            return false;
         } else if (this.getLoginTime() != other.getLoginTime()) {
            return false;
         } else if (this.getUpdateTime() != other.getUpdateTime()) {
            return false;
         } else {
            // Unknown fields must also match, so two messages with the same known fields can still
            // differ.
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * Cached in memoizedHashCode, where 0 means not computed, so a hash that happens to be 0 is
    * recomputed on every call. Starts from the descriptor's hash, then mixes in each field's
    * number with multiplier 37 and its value with multiplier 53, and the unknown fields last with
    * 29.
    */
   @Override
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779;
         hash = 37 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getBizID().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getNick().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getAvatar().hashCode();
         hash = 37 * hash + 4;
         // Integer fields are added as their raw value, with no separate hashing step.
         hash = 53 * hash + this.getSex();
         hash = 37 * hash + 5;
         hash = 53 * hash + this.getBirthYear();
         hash = 37 * hash + 6;
         hash = 53 * hash + this.getCountry().hashCode();
         hash = 37 * hash + 7;
         hash = 53 * hash + this.getProvince().hashCode();
         hash = 37 * hash + 8;
         hash = 53 * hash + this.getCity().hashCode();
         // An empty map adds nothing, so the hash is the same whether or not title_ was ever
         // allocated, which keeps it consistent with equals.
         if (!this.internalGetTitle().getMap().isEmpty()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + this.internalGetTitle().hashCode();
         }

         hash = 37 * hash + 10;
         hash = 53 * hash + this.getDesc().hashCode();
         hash = 37 * hash + 11;
         hash = 53 * hash + this.getStatus();
         hash = 37 * hash + 12;
         // Internal.hashLong folds the 64-bit value into an int by XOR-ing its high and low
         // halves.
         hash = 53 * hash + Internal.hashLong(this.getLoginTime());
         hash = 37 * hash + 13;
         hash = 53 * hash + Internal.hashLong(this.getUpdateTime());
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each byte-based overload hands the data to PARSER, which parses it and then checks
    * initialization; with no required fields that check passes.
    */
   public static CutBusiness parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CutBusiness parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CutBusiness parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CutBusiness parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CutBusiness parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CutBusiness parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * parseWithIOException lets stream read failures surface as IOException rather than
    * InvalidProtocolBufferException.
    */
   public static CutBusiness parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static CutBusiness parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes, so several messages can be
    * read one after another from one stream; returns null if the stream ends before the prefix.
    */
   public static CutBusiness parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static CutBusiness parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads from a stream the caller already holds, which lets the caller control settings such as
    * size limits.
    */
   public static CutBusiness parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static CutBusiness parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public CutBusiness.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * toBuilder on the default instance skips merging, so this gives a fresh Builder with every
    * field at its default.
    */
   public static CutBusiness.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies every non-default field of prototype into a fresh builder, following mergeFrom's
    * rules.
    */
   public static CutBusiness.Builder newBuilder(CutBusiness prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * Skips mergeFrom for the default instance, since merging it would change nothing.
    */
   @Override
   public CutBusiness.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new CutBusiness.Builder() : (new CutBusiness.Builder()).mergeFrom(this);
   }

   /**
    * Creates a builder tied to a parent builder, so that onChanged calls on it notify the parent;
    * the runtime uses it when this message is edited as a nested field.
    */
   @Override
   public CutBusiness.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      CutBusiness.Builder builder = new CutBusiness.Builder(parent);
      return builder;
   }

   public static CutBusiness getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<CutBusiness> parser() {
      return PARSER;
   }

   @Override
   public Parser<CutBusiness> getParserForType() {
      return PARSER;
   }

   @Override
   public CutBusiness getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Gives Builder.mergeFrom access to another message's private title map; it returns an empty
    * MapField if that map is unset.
    */
   static MapField getTitleMapField(CutBusiness business) {
      return business.internalGetTitle();
   }

   /**
    * Mutable counterpart of the message: it holds the same fields, caches strings lazily in the
    * same way, and produces messages through build or buildPartial. Setters return this for
    * chaining and call onChanged to notify any parent builder.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<CutBusiness.Builder> implements CutBusinessOrBuilder {
      private int bitField0_;
      private Object bizID_;
      private Object nick_;
      private Object avatar_;
      private int sex_;
      private int birthYear_;
      private Object country_;
      private Object province_;
      private Object city_;
      /**
       * After buildPartial this MapField is shared with the built message and frozen;
       * internalGetMutableTitle copies it before any further write.
       */
      private MapField<Integer, TitleInfo> title_;
      private Object desc_;
      private int status_;
      private long loginTime_;
      private long updateTime_;

      public static final Descriptors.Descriptor getDescriptor() {
         return PersonBase.internal_static_trpc_wesee_user_common_CutBusiness_descriptor;
      }

      @Override
      public MapField internalGetMapField(int number) {
         switch(number) {
            case 9:
               return this.internalGetTitle();
            default:
               throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      /**
       * Used by reflective writes such as setField on field 9; it goes through
       * internalGetMutableTitle, so the map is created or copied as needed.
       */
      @Override
      public MapField internalGetMutableMapField(int number) {
         switch(number) {
            case 9:
               return this.internalGetMutableTitle();
            default:
               throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return PersonBase.internal_static_trpc_wesee_user_common_CutBusiness_fieldAccessorTable.ensureFieldAccessorsInitialized(CutBusiness.class, CutBusiness.Builder.class);
      }

      /**
       * Starts text fields at the empty string, matching the message defaults, so getters never
       * return null.
       */
      private Builder() {
         this.bizID_ = "";
         this.nick_ = "";
         this.avatar_ = "";
         this.country_ = "";
         this.province_ = "";
         this.city_ = "";
         this.desc_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * Same defaults as the no-argument constructor, but with a parent that receives change
       * notifications.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.bizID_ = "";
         this.nick_ = "";
         this.avatar_ = "";
         this.country_ = "";
         this.province_ = "";
         this.city_ = "";
         this.desc_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Resets every field to its default. The title map is cleared through
       * internalGetMutableTitle, which first copies it if a built message still shares it, so
       * clearing never empties a message that was already built.
       */
      @Override
      public CutBusiness.Builder clear() {
         super.clear();
         this.bizID_ = "";
         this.nick_ = "";
         this.avatar_ = "";
         this.sex_ = 0;
         this.birthYear_ = 0;
         this.country_ = "";
         this.province_ = "";
         this.city_ = "";
         this.internalGetMutableTitle().clear();
         this.desc_ = "";
         this.status_ = 0;
         this.loginTime_ = 0L;
         this.updateTime_ = 0L;
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return PersonBase.internal_static_trpc_wesee_user_common_CutBusiness_descriptor;
      }

      @Override
      public CutBusiness getDefaultInstanceForType() {
         return CutBusiness.getDefaultInstance();
      }

      /**
       * buildPartial plus an initialization check; with no required fields the check passes, so
       * both give the same result here.
       */
      @Override
      public CutBusiness build() {
         CutBusiness result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies fields into a new message by reference; sharing text fields is harmless because
       * String and ByteString are immutable. The title MapField itself is handed over and frozen,
       * so the builder's next map edit copies it first and the built message is left unchanged.
       */
      @Override
      public CutBusiness buildPartial() {
         CutBusiness result = new CutBusiness(this);
         result.bizID_ = this.bizID_;
         result.nick_ = this.nick_;
         result.avatar_ = this.avatar_;
         result.sex_ = this.sex_;
         result.birthYear_ = this.birthYear_;
         result.country_ = this.country_;
         result.province_ = this.province_;
         result.city_ = this.city_;
         result.title_ = this.internalGetTitle();
         // Freezing here is what makes internalGetMutableTitle copy the map on the builder's next
         // write; without it, later builder edits would show through in this message.
         result.title_.makeImmutable();
         result.desc_ = this.desc_;
         result.status_ = this.status_;
         result.loginTime_ = this.loginTime_;
         result.updateTime_ = this.updateTime_;
         // Tells the base builder that a message was produced, which matters for change tracking
         // when this builder has a parent.
         this.onBuilt();
         return result;
      }

      @Override
      public CutBusiness.Builder clone() {
         return super.clone();
      }

      @Override
      public CutBusiness.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public CutBusiness.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public CutBusiness.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
      public CutBusiness.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
      public CutBusiness.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Takes the typed path for CutBusiness; any other Message is merged by the superclass
       * through descriptors.
       */
      @Override
      public CutBusiness.Builder mergeFrom(Message other) {
         if (other instanceof CutBusiness) {
            return this.mergeFrom((CutBusiness)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Proto3 merge rules: a field from other overwrites this builder's field only if it is
       * non-default, so an empty string or a zero in other never clears a value here. For example,
       * if this builder has nick "a" and other has nick "", nick stays "a". Title pairs merge key
       * by key, with other's value winning on a shared key.
       */
      public CutBusiness.Builder mergeFrom(CutBusiness other) {
         if (other == CutBusiness.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getBizID().isEmpty()) {
               // Copies the raw field, String or ByteString, so no conversion is needed; getBizID
               // on the line above may already have turned it into a String.
               this.bizID_ = other.bizID_;
               this.onChanged();
            }

            if (!other.getNick().isEmpty()) {
               this.nick_ = other.nick_;
               this.onChanged();
            }

            if (!other.getAvatar().isEmpty()) {
               this.avatar_ = other.avatar_;
               this.onChanged();
            }

            // Goes through setSex, which calls onChanged, just as the direct assignments above do.
            if (other.getSex() != 0) {
               this.setSex(other.getSex());
            }

            if (other.getBirthYear() != 0) {
               this.setBirthYear(other.getBirthYear());
            }

            if (!other.getCountry().isEmpty()) {
               this.country_ = other.country_;
               this.onChanged();
            }

            if (!other.getProvince().isEmpty()) {
               this.province_ = other.province_;
               this.onChanged();
            }

            if (!other.getCity().isEmpty()) {
               this.city_ = other.city_;
               this.onChanged();
            }

            // Merges other's title pairs into this builder's map, copying the builder's map first
            // if it is still frozen from an earlier build; an empty map in other adds nothing.
            this.internalGetMutableTitle().mergeFrom(CutBusiness.getTitleMapField(other));
            if (!other.getDesc().isEmpty()) {
               this.desc_ = other.desc_;
               this.onChanged();
            }

            if (other.getStatus() != 0) {
               this.setStatus(other.getStatus());
            }

            if (other.getLoginTime() != 0L) {
               this.setLoginTime(other.getLoginTime());
            }

            if (other.getUpdateTime() != 0L) {
               this.setUpdateTime(other.getUpdateTime());
            }

            // Other's unknown fields are merged into this builder's unknown fields, so unknown
            // data from both sources is kept.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * The schema has no required fields, so a builder in any state can build.
       */
      @Override
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole message first and then merges it, so fields follow mergeFrom's non-default
       * rules rather than being assigned directly.
       */
      @Override
      public CutBusiness.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         CutBusiness parsedMessage = null;

         try {
            parsedMessage = (CutBusiness)CutBusiness.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // If parsing fails, the partial message is taken from the exception and merged in the
            // finally block before the error propagates, so the builder keeps the fields that were
            // read.
            parsedMessage = (CutBusiness)e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException when the failure came from the
            // stream itself rather than from malformed data.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Same lazy conversion as the message getter: it decodes a ByteString once and keeps the
       * String.
       */
      @Override
      public String getBizID() {
         Object ref = this.bizID_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.bizID_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getBizIDBytes() {
         Object ref = this.bizID_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.bizID_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * A null value throws NullPointerException; any string is accepted, and an empty string
       * equals unset, so writeTo drops it.
       */
      public CutBusiness.Builder setBizID(String value) {
         Objects.requireNonNull(value);
         this.bizID_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Restores the default instance's value, the empty string.
       */
      public CutBusiness.Builder clearBizID() {
         this.bizID_ = CutBusiness.getDefaultInstance().getBizID();
         this.onChanged();
         return this;
      }

      /**
       * Bytes that are not valid UTF-8 throw IllegalArgumentException, which keeps the rule that
       * every text field decodes as UTF-8.
       */
      public CutBusiness.Builder setBizIDBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.bizID_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public String getNick() {
         Object ref = this.nick_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.nick_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getNickBytes() {
         Object ref = this.nick_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.nick_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same null check and storage as setBizID, applied to nick_; the other string setters follow
       * the same pattern.
       */
      public CutBusiness.Builder setNick(String value) {
         Objects.requireNonNull(value);
         this.nick_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearNick() {
         this.nick_ = CutBusiness.getDefaultInstance().getNick();
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder setNickBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.nick_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public String getAvatar() {
         Object ref = this.avatar_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.avatar_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getAvatarBytes() {
         Object ref = this.avatar_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.avatar_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public CutBusiness.Builder setAvatar(String value) {
         Objects.requireNonNull(value);
         this.avatar_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearAvatar() {
         this.avatar_ = CutBusiness.getDefaultInstance().getAvatar();
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder setAvatarBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.avatar_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public int getSex() {
         return this.sex_;
      }

      /**
       * Any int is accepted, with no range check. 0 is the default and is not written; a negative
       * value is sign-extended and takes 10 bytes on the wire.
       */
      public CutBusiness.Builder setSex(int value) {
         this.sex_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearSex() {
         this.sex_ = 0;
         this.onChanged();
         return this;
      }

      @Override
      public int getBirthYear() {
         return this.birthYear_;
      }

      /**
       * Stored as given; 0 equals unset, so writeTo drops it and mergeFrom will not copy it from
       * another message.
       */
      public CutBusiness.Builder setBirthYear(int value) {
         this.birthYear_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearBirthYear() {
         this.birthYear_ = 0;
         this.onChanged();
         return this;
      }

      @Override
      public String getCountry() {
         Object ref = this.country_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.country_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getCountryBytes() {
         Object ref = this.country_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.country_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public CutBusiness.Builder setCountry(String value) {
         Objects.requireNonNull(value);
         this.country_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearCountry() {
         this.country_ = CutBusiness.getDefaultInstance().getCountry();
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder setCountryBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.country_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public String getProvince() {
         Object ref = this.province_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.province_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getProvinceBytes() {
         Object ref = this.province_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.province_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public CutBusiness.Builder setProvince(String value) {
         Objects.requireNonNull(value);
         this.province_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearProvince() {
         this.province_ = CutBusiness.getDefaultInstance().getProvince();
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder setProvinceBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.province_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public String getCity() {
         Object ref = this.city_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.city_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getCityBytes() {
         Object ref = this.city_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.city_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public CutBusiness.Builder setCity(String value) {
         Objects.requireNonNull(value);
         this.city_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearCity() {
         this.city_ = CutBusiness.getDefaultInstance().getCity();
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder setCityBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.city_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Read-only access that avoids allocating: an unset map appears as an empty MapField instead
       * of being created.
       */
      private MapField<Integer, TitleInfo> internalGetTitle() {
         return this.title_ == null ? MapField.emptyMapField(CutBusiness.TitleDefaultEntryHolder.defaultEntry) : this.title_;
      }

      /**
       * Called before every map write. It calls onChanged, creates the map on first use, and
       * copies it when it is immutable, as it is after buildPartial handed it to a message, so
       * writes never reach a built message.
       */
      private MapField<Integer, TitleInfo> internalGetMutableTitle() {
         this.onChanged();
         if (this.title_ == null) {
            this.title_ = MapField.newMapField(CutBusiness.TitleDefaultEntryHolder.defaultEntry);
         }

         if (!this.title_.isMutable()) {
            this.title_ = this.title_.copy();
         }

         return this.title_;
      }

      @Override
      public int getTitleCount() {
         return this.internalGetTitle().getMap().size();
      }

      @Override
      public boolean containsTitle(int key) {
         return this.internalGetTitle().getMap().containsKey(key);
      }

      @Override
      @Deprecated
      public Map<Integer, TitleInfo> getTitle() {
         return this.getTitleMap();
      }

      @Override
      public Map<Integer, TitleInfo> getTitleMap() {
         return this.internalGetTitle().getMap();
      }

      @Override
      public TitleInfo getTitleOrDefault(int key, TitleInfo defaultValue) {
         Map<Integer, TitleInfo> map = this.internalGetTitle().getMap();
         return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      @Override
      public TitleInfo getTitleOrThrow(int key) {
         Map<Integer, TitleInfo> map = this.internalGetTitle().getMap();
         if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
         } else {
            return map.get(key);
         }
      }

      /**
       * Empties the builder's map; messages built earlier keep their own frozen copies.
       */
      public CutBusiness.Builder clearTitle() {
         this.internalGetMutableTitle().getMutableMap().clear();
         return this;
      }

      /**
       * Removing an absent key leaves the map as it was, but it still goes through
       * internalGetMutableTitle, so the map may be copied and onChanged is still called.
       */
      public CutBusiness.Builder removeTitle(int key) {
         this.internalGetMutableTitle().getMutableMap().remove(key);
         return this;
      }

      /**
       * Returns the live map, so edits change the builder directly until the next build freezes
       * and shares it.
       */
      @Deprecated
      public Map<Integer, TitleInfo> getMutableTitle() {
         return this.internalGetMutableTitle().getMutableMap();
      }

      /**
       * A null value throws NullPointerException; an existing key is replaced, so putTitle(7, a)
       * then putTitle(7, b) leaves only b.
       */
      public CutBusiness.Builder putTitle(int key, TitleInfo value) {
         Objects.requireNonNull(value);
         this.internalGetMutableTitle().getMutableMap().put(key, value);
         return this;
      }

      /**
       * Copies every entry of values into the map, replacing the entries whose keys match.
       */
      public CutBusiness.Builder putAllTitle(Map<Integer, TitleInfo> values) {
         this.internalGetMutableTitle().getMutableMap().putAll(values);
         return this;
      }

      @Override
      public String getDesc() {
         Object ref = this.desc_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.desc_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getDescBytes() {
         Object ref = this.desc_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.desc_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public CutBusiness.Builder setDesc(String value) {
         Objects.requireNonNull(value);
         this.desc_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearDesc() {
         this.desc_ = CutBusiness.getDefaultInstance().getDesc();
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder setDescBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.desc_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public int getStatus() {
         return this.status_;
      }

      /**
       * Any int is accepted, and 0 equals unset.
       */
      public CutBusiness.Builder setStatus(int value) {
         this.status_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearStatus() {
         this.status_ = 0;
         this.onChanged();
         return this;
      }

      @Override
      public long getLoginTime() {
         return this.loginTime_;
      }

      /**
       * Any long is accepted and written as an int64 varint, so negative times take 10 bytes on
       * the wire and 0 is omitted.
       */
      public CutBusiness.Builder setLoginTime(long value) {
         this.loginTime_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearLoginTime() {
         this.loginTime_ = 0L;
         this.onChanged();
         return this;
      }

      @Override
      public long getUpdateTime() {
         return this.updateTime_;
      }

      /**
       * Same behaviour as setLoginTime, applied to field 13.
       */
      public CutBusiness.Builder setUpdateTime(long value) {
         this.updateTime_ = value;
         this.onChanged();
         return this;
      }

      public CutBusiness.Builder clearUpdateTime() {
         this.updateTime_ = 0L;
         this.onChanged();
         return this;
      }

      /**
       * Replaces the unknown fields outright, unlike mergeUnknownFields, which combines them with
       * those already held.
       */
      @Override
      public final CutBusiness.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      @Override
      public final CutBusiness.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }

   /**
    * Holds the prototype entry for the title map: an int32 key with default 0 and a message value
    * whose default is TitleInfo.getDefaultInstance(). Parsing, sizing and serialization all build
    * map entries from it.
    */
   public static final class TitleDefaultEntryHolder {
      public static final MapEntry<Integer, TitleInfo> defaultEntry;

      static {
         // The entry descriptor from PersonBase has to agree with these wire types, since every
         // title pair is encoded and decoded through this prototype.
         defaultEntry = MapEntry.newDefaultInstance(PersonBase.internal_static_trpc_wesee_user_common_CutBusiness_TitleEntry_descriptor, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, TitleInfo.getDefaultInstance());
      }

      /**
       * Private so the holder cannot be instantiated.
       */
      private TitleDefaultEntryHolder() {}
   }
}
