/*
 * Holds one slot record as a protocol buffer message with eight fields: five UTF-8 strings (field
 * numbers 1, 5, 6, 7 and 8) and three int32 values (2, 3 and 4). Bytes come in through the static
 * parseFrom methods and PARSER, which run the private stream constructor to fill a new instance.
 * writeTo and getSerializedSize turn an instance back into wire bytes and leave out fields that
 * hold their defaults. New or changed instances come from Builder: mergeFrom and the setters fill
 * it, and buildPartial copies its fields into a fresh instance. Each string field holds either a
 * String or a ByteString and is converted on demand, with the converted form cached back into the
 * same field.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Field values stay fixed after construction; only the cached form of each string field and the
 * memoized size, hash and initialized flag change later.
 */
public final class stSlotDetail extends GeneratedMessageV3 implements stSlotDetailOrBuilder {

  private static final long serialVersionUID = 0L;

  /**
   * Called only from Builder.buildPartial, which assigns every field right after this call; the
   * superclass constructor takes the builder's unknown fields.
   */
  private stSlotDetail(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Starts every string field at "" so the getters never see null; the int fields keep Java's
   * default of 0. Backs DEFAULT_INSTANCE, newInstance and the first step of stream parsing.
   */
  private stSlotDetail() {
    slotID_ = "";
    vedioID_ = "";
    resourceURL_ = "";
    desc_ = "";
    videoID_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new stSlotDetail();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until the input ends, assigning each known field and collecting every other field
   * into an UnknownFieldSet.
   */
  private stSlotDetail(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is checked before any byte is read, so a null registry fails without consuming
    // input.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as (number << 3) | type, so every case label
        // below equals a field number shifted left by three plus its wire type.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 marks the end of the input, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised fields are kept so that writeTo emits them again. A false result means
            // an end-group tag was read, which also stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). readStringRequireUtf8 throws
          // InvalidProtocolBufferException on malformed UTF-8. A field that appears twice is
          // simply assigned again, so the last value wins.
          case 10: {
            java.lang.String s = input.readStringRequireUtf8();

            slotID_ = s;
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0); the same rule gives 24 and 32 for fields 3
          // and 4, and 42, 50, 58 and 66 for string fields 5 to 8.
          case 16: {

            slotType_ = input.readInt32();
            break;
          }
          case 24: {

            isReplace_ = input.readInt32();
            break;
          }
          case 32: {

            duration_ = input.readInt32();
            break;
          }
          case 42: {
            java.lang.String s = input.readStringRequireUtf8();

            vedioID_ = s;
            break;
          }
          case 50: {
            java.lang.String s = input.readStringRequireUtf8();

            resourceURL_ = s;
            break;
          }
          case 58: {
            java.lang.String s = input.readStringRequireUtf8();

            desc_ = s;
            break;
          }
          case 66: {
            java.lang.String s = input.readStringRequireUtf8();

            videoID_ = s;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly filled instance so that callers such as Builder.mergeFrom can still
      // keep the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped in the protobuf exception type with the partial instance
      // attached, so this constructor throws only InvalidProtocolBufferException.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so a partial instance handed out with an exception also
      // carries the unknown fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Returns the descriptor held in MetaFeed, which drives reflection-based access and hashCode.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return MetaFeed.internal_static_trpc_weishi_common_stSlotDetail_descriptor;
  }

  /**
   * Binds the descriptor's fields to this class and Builder for reflective get and set calls; the
   * ensure call prepares the table before it is returned.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MetaFeed.internal_static_trpc_weishi_common_stSlotDetail_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            stSlotDetail.class, Builder.class);
  }

  public static final int SLOTID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString of UTF-8 bytes. It is volatile so that a form cached by
   * one thread's getter is seen whole by other threads.
   */
  private volatile Object slotID_;
  /**
   * Decodes a ByteString only once: the decoded String replaces the field, so later calls return
   * it directly.
   */
  public String getSlotID() {
    Object ref = slotID_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      slotID_ = s;
      return s;
    }
  }
  /**
   * The reverse of getSlotID: it encodes a String into UTF-8 once, caches the ByteString in the
   * field and returns it. writeTo and getSerializedSize rely on this cached form.
   */
  public ByteString
      getSlotIDBytes() {
    Object ref = slotID_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      slotID_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SLOTTYPE_FIELD_NUMBER = 2;
  /**
   * Holds 0 both when the field was absent and when it was sent as 0; writeTo cannot tell these
   * apart and omits the field in both cases.
   */
  private int slotType_;

  public int getSlotType() {
    return slotType_;
  }

  public static final int ISREPLACE_FIELD_NUMBER = 3;
  private int isReplace_;

  public int getIsReplace() {
    return isReplace_;
  }

  public static final int DURATION_FIELD_NUMBER = 4;
  private int duration_;

  public int getDuration() {
    return duration_;
  }

  public static final int VEDIOID_FIELD_NUMBER = 5;
  /**
   * Same String-or-ByteString caching as slotID_, for field 5; the getter pair below converts it
   * the same way.
   */
  private volatile Object vedioID_;
  public String getVedioID() {
    Object ref = vedioID_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      vedioID_ = s;
      return s;
    }
  }
  public ByteString
      getVedioIDBytes() {
    Object ref = vedioID_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      vedioID_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int RESOURCEURL_FIELD_NUMBER = 6;
  /**
   * Same lazy String-or-ByteString storage as slotID_, for field 6.
   */
  private volatile Object resourceURL_;
  public String getResourceURL() {
    Object ref = resourceURL_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      resourceURL_ = s;
      return s;
    }
  }
  public ByteString
      getResourceURLBytes() {
    Object ref = resourceURL_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      resourceURL_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DESC_FIELD_NUMBER = 7;
  /**
   * Same lazy String-or-ByteString storage as slotID_, for field 7.
   */
  private volatile Object desc_;
  public String getDesc() {
    Object ref = desc_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      desc_ = s;
      return s;
    }
  }
  public ByteString
      getDescBytes() {
    Object ref = desc_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      desc_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int VIDEOID_FIELD_NUMBER = 8;
  /**
   * Same lazy String-or-ByteString storage as slotID_, for field 8, kept apart from vedioID_ in
   * field 5.
   */
  private volatile Object videoID_;
  public String getVideoID() {
    Object ref = videoID_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      videoID_ = s;
      return s;
    }
  }
  public ByteString
      getVideoIDBytes() {
    Object ref = videoID_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      videoID_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Memo for isInitialized: -1 means not yet checked, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is checked before the memo is set, so this message always reports itself as
    // initialized.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // getSlotIDBytes encodes and caches the bytes, so the length check and writeString both use
    // that ByteString without encoding again. An empty string is not written at all.
    if (!getSlotIDBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, slotID_);
    }
    // Zero values are skipped. A negative int32 is still written as a 10-byte sign-extended
    // varint, for example -1 in field 2 takes 11 bytes with its tag.
    if (slotType_ != 0) {
      output.writeInt32(2, slotType_);
    }
    if (isReplace_ != 0) {
      output.writeInt32(3, isReplace_);
    }
    if (duration_ != 0) {
      output.writeInt32(4, duration_);
    }
    if (!getVedioIDBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, vedioID_);
    }
    if (!getResourceURLBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, resourceURL_);
    }
    if (!getDescBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, desc_);
    }
    if (!getVideoIDBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, videoID_);
    }
    // Unknown fields kept from parsing are written after all known fields, so they survive a parse
    // and write round trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize comes from the superclass and starts at -1. The first call computes the size
    // and later calls return the cached value.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getSlotIDBytes().isEmpty()) {
      // For example slotID "abc" adds 1 tag byte + 1 length byte + 3 data bytes = 5.
      size += GeneratedMessageV3.computeStringSize(1, slotID_);
    }
    if (slotType_ != 0) {
      // For example slotType 5 adds 1 tag byte + 1 varint byte = 2, while -1 adds 1 + 10 = 11. The
      // same skip-on-zero rule as writeTo keeps the two in step.
      size += CodedOutputStream
        .computeInt32Size(2, slotType_);
    }
    if (isReplace_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(3, isReplace_);
    }
    if (duration_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(4, duration_);
    }
    if (!getVedioIDBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, vedioID_);
    }
    if (!getResourceURLBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, resourceURL_);
    }
    if (!getDescBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, desc_);
    }
    if (!getVideoIDBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(8, videoID_);
    }
    // Counts the kept unknown fields too, matching the last step of writeTo.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // The same object compares equal without any field checks.
    if (obj == this) {
     return true;
    }
    // Any other type goes to the superclass comparison, which can still compare field values with
    // another Message of the same descriptor.
    if (!(obj instanceof stSlotDetail)) {
      return super.equals(obj);
    }
    stSlotDetail other = (stSlotDetail) obj;

    // Compares each field in field-number order through the getters, so a cached ByteString is
    // decoded before the String comparison.
    if (!getSlotID()
        .equals(other.getSlotID())) return false;
    if (getSlotType()
        != other.getSlotType()) return false;
    if (getIsReplace()
        != other.getIsReplace()) return false;
    if (getDuration()
        != other.getDuration()) return false;
    if (!getVedioID()
        .equals(other.getVedioID())) return false;
    if (!getResourceURL()
        .equals(other.getResourceURL())) return false;
    if (!getDesc()
        .equals(other.getDesc())) return false;
    if (!getVideoID()
        .equals(other.getVideoID())) return false;
    // Instances whose known fields match but whose kept unknown fields differ are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 stands for "not computed", so a hash that really works out to 0 is computed again on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixes the descriptor, then each field number and value with prime multipliers. The fields
    // are the same ones equals compares, so equal instances get equal hashes.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SLOTID_FIELD_NUMBER;
    hash = (53 * hash) + getSlotID().hashCode();
    hash = (37 * hash) + SLOTTYPE_FIELD_NUMBER;
    hash = (53 * hash) + getSlotType();
    hash = (37 * hash) + ISREPLACE_FIELD_NUMBER;
    hash = (53 * hash) + getIsReplace();
    hash = (37 * hash) + DURATION_FIELD_NUMBER;
    hash = (53 * hash) + getDuration();
    hash = (37 * hash) + VEDIOID_FIELD_NUMBER;
    hash = (53 * hash) + getVedioID().hashCode();
    hash = (37 * hash) + RESOURCEURL_FIELD_NUMBER;
    hash = (53 * hash) + getResourceURL().hashCode();
    hash = (37 * hash) + DESC_FIELD_NUMBER;
    hash = (53 * hash) + getDesc().hashCode();
    hash = (37 * hash) + VIDEOID_FIELD_NUMBER;
    hash = (53 * hash) + getVideoID().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload hands its input to PARSER, which builds the instance through
   * parsePartialFrom and then checks isInitialized; that check cannot fail here.
   */
  public static stSlotDetail parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stSlotDetail parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stSlotDetail parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stSlotDetail parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stSlotDetail parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stSlotDetail parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * parseWithIOException reports a failing stream as a plain IOException instead of wrapping it in
   * InvalidProtocolBufferException.
   */
  public static stSlotDetail parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stSlotDetail parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can be
   * read one after another from one stream.
   */
  public static stSlotDetail parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static stSlotDetail parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static stSlotDetail parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stSlotDetail parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, so every field of the new builder begins at "" or 0.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype with merge rules. Fields the prototype holds at "" or 0 stay at the
   * builder's defaults, which are the same values.
   */
  public static Builder newBuilder(stSlotDetail prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so an empty Builder is returned without a merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent builder receives change notices from this builder's onChanged calls.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable counterpart of stSlotDetail with the same eight fields. Its own string fields use the
   * same String-or-ByteString caching but are not volatile.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stSlotDetailOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return MetaFeed.internal_static_trpc_weishi_common_stSlotDetail_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MetaFeed.internal_static_trpc_weishi_common_stSlotDetail_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              stSlotDetail.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to the value the private no-argument constructor gives, after the
     * superclass clears unknown fields.
     */
    @Override
    public Builder clear() {
      super.clear();
      slotID_ = "";

      slotType_ = 0;

      isReplace_ = 0;

      duration_ = 0;

      vedioID_ = "";

      resourceURL_ = "";

      desc_ = "";

      videoID_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return MetaFeed.internal_static_trpc_weishi_common_stSlotDetail_descriptor;
    }

    @Override
    public stSlotDetail getDefaultInstanceForType() {
      return stSlotDetail.getDefaultInstance();
    }

    @Override
    public stSlotDetail build() {
      stSlotDetail result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public stSlotDetail buildPartial() {
      // Hands each field's current object, String or ByteString, to the new instance as it is. The
      // builder can still be changed afterwards without affecting the built message, because the
      // builder only ever replaces these objects.
      stSlotDetail result = new stSlotDetail(this);
      result.slotID_ = slotID_;
      result.slotType_ = slotType_;
      result.isReplace_ = isReplace_;
      result.duration_ = duration_;
      result.vedioID_ = vedioID_;
      result.resourceURL_ = resourceURL_;
      result.desc_ = desc_;
      result.videoID_ = videoID_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof stSlotDetail) {
        return mergeFrom((stSlotDetail)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(stSlotDetail other) {
      // Merging the shared default instance would change nothing, so it returns at once.
      if (other == stSlotDetail.getDefaultInstance()) return this;
      // Only non-empty strings and non-zero ints overwrite the builder. For example, a builder
      // with slotType 3 merged with an instance holding slotType 0 keeps 3. A string field is
      // copied in its raw stored form without conversion.
      if (!other.getSlotID().isEmpty()) {
        slotID_ = other.slotID_;
        onChanged();
      }
      if (other.getSlotType() != 0) {
        setSlotType(other.getSlotType());
      }
      if (other.getIsReplace() != 0) {
        setIsReplace(other.getIsReplace());
      }
      if (other.getDuration() != 0) {
        setDuration(other.getDuration());
      }
      if (!other.getVedioID().isEmpty()) {
        vedioID_ = other.vedioID_;
        onChanged();
      }
      if (!other.getResourceURL().isEmpty()) {
        resourceURL_ = other.resourceURL_;
        onChanged();
      }
      if (!other.getDesc().isEmpty()) {
        desc_ = other.desc_;
        onChanged();
      }
      if (!other.getVideoID().isEmpty()) {
        videoID_ = other.videoID_;
        onChanged();
      }
      // The other instance's unknown fields are merged into the builder's, not swapped for them.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      stSlotDetail parsedMessage = null;
      try {
        // Parses a whole instance first, so the builder is not touched until parsing ends.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the partly read instance is recovered from the exception, and the
        // exception is rethrown as an IOException when it wraps one.
        parsedMessage = (stSlotDetail) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Runs on both success and failure, so fields read before an error are still merged into
        // this builder before the exception reaches the caller.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Builder copy of field 1, starting at "" and converted lazily like the message's field.
     */
    private Object slotID_ = "";
    public String getSlotID() {
      Object ref = slotID_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        slotID_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getSlotIDBytes() {
      Object ref = slotID_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        slotID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Rejects null with NullPointerException; onChanged then tells any parent builder that this
     * one changed.
     */
    public Builder setSlotID(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      slotID_ = value;
      onChanged();
      return this;
    }
    public Builder clearSlotID() {
      
      // Resets to the default instance's value, which is "".
      slotID_ = getDefaultInstance().getSlotID();
      onChanged();
      return this;
    }
    /**
     * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8, so
     * only valid text is ever stored.
     */
    public Builder setSlotIDBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      slotID_ = value;
      onChanged();
      return this;
    }

    private int slotType_ ;

    public int getSlotType() {
      return slotType_;
    }

    /**
     * Accepts any int, negatives included. A value of 0 will be left out when the message is
     * written.
     */
    public Builder setSlotType(int value) {
      
      slotType_ = value;
      onChanged();
      return this;
    }

    public Builder clearSlotType() {
      
      slotType_ = 0;
      onChanged();
      return this;
    }

    private int isReplace_ ;

    public int getIsReplace() {
      return isReplace_;
    }

    public Builder setIsReplace(int value) {
      
      isReplace_ = value;
      onChanged();
      return this;
    }

    public Builder clearIsReplace() {
      
      isReplace_ = 0;
      onChanged();
      return this;
    }

    private int duration_ ;

    public int getDuration() {
      return duration_;
    }

    public Builder setDuration(int value) {
      
      duration_ = value;
      onChanged();
      return this;
    }

    public Builder clearDuration() {
      
      duration_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 5, stored and converted as slotID_ is.
     */
    private Object vedioID_ = "";
    public String getVedioID() {
      Object ref = vedioID_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        vedioID_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getVedioIDBytes() {
      Object ref = vedioID_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        vedioID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Rejects null; any non-null string, including "", replaces the current value.
     */
    public Builder setVedioID(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      vedioID_ = value;
      onChanged();
      return this;
    }
    public Builder clearVedioID() {
      
      vedioID_ = getDefaultInstance().getVedioID();
      onChanged();
      return this;
    }
    /**
     * Stores the bytes only after the UTF-8 check passes.
     */
    public Builder setVedioIDBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      vedioID_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 6, stored and converted as slotID_ is.
     */
    private Object resourceURL_ = "";
    public String getResourceURL() {
      Object ref = resourceURL_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        resourceURL_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getResourceURLBytes() {
      Object ref = resourceURL_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        resourceURL_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setResourceURL(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      resourceURL_ = value;
      onChanged();
      return this;
    }
    public Builder clearResourceURL() {
      
      resourceURL_ = getDefaultInstance().getResourceURL();
      onChanged();
      return this;
    }
    public Builder setResourceURLBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      resourceURL_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 7, stored and converted as slotID_ is.
     */
    private Object desc_ = "";
    public String getDesc() {
      Object ref = desc_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        desc_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getDescBytes() {
      Object ref = desc_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        desc_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setDesc(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      desc_ = value;
      onChanged();
      return this;
    }
    public Builder clearDesc() {
      
      desc_ = getDefaultInstance().getDesc();
      onChanged();
      return this;
    }
    public Builder setDescBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      desc_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 8, separate from vedioID_ in field 5.
     */
    private Object videoID_ = "";
    public String getVideoID() {
      Object ref = videoID_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        videoID_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getVideoIDBytes() {
      Object ref = videoID_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        videoID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setVideoID(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      videoID_ = value;
      onChanged();
      return this;
    }
    public Builder clearVideoID() {
      
      videoID_ = getDefaultInstance().getVideoID();
      onChanged();
      return this;
    }
    public Builder setVideoIDBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      videoID_ = value;
      onChanged();
      return this;
    }
    /**
     * Replaces all kept unknown fields at once; the method is final and simply calls the
     * superclass.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    /**
     * Adds the given unknown fields to those already kept instead of replacing them.
     */
    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  @Override
  public stSlotDetail getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared instance with every field at its default. toBuilder and Builder.mergeFrom test for it
   * by identity to skip work.
   */
  private static final stSlotDetail DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new stSlotDetail();
  }

  public static stSlotDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single parser used by every parseFrom overload and by Builder.mergeFrom. Each parsePartialFrom
   * call builds a new instance from the stream through the private constructor.
   */
  private static final Parser<stSlotDetail>
      PARSER = new AbstractParser<stSlotDetail>() {
    @Override
    public stSlotDetail parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new stSlotDetail(input, extensionRegistry);
    }
  };

  /**
   * Returns the same PARSER that getParserForType returns, for callers that hold no instance.
   */
  public static Parser<stSlotDetail> parser() {
    return PARSER;
  }

  @Override
  public Parser<stSlotDetail> getParserForType() {
    return PARSER;
  }

}
