/*
 * Defines an immutable protobuf message with seven fields (the UTF-8 strings nick, avatar and
 * address, the int32 values personType, sex and age, and the int64 authorizetime) together with
 * its mutable Builder. Bytes come in through the static parseFrom overloads, which all go through
 * PARSER; its parsePartialFrom runs the private stream constructor, which reads tags until the
 * input ends. Output goes through writeTo and getSerializedSize, and both skip any field that
 * holds its default value. Builders start from DEFAULT_INSTANCE, and buildPartial copies their
 * fields into a new message. Each string field holds either a String or a ByteString, and
 * whichever getter needs the other form converts it and caches the result.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code com.tencent.trpcprotocol.weseeUser.common.personBase.PersonRegister}
 */
public final class PersonRegister extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonRegister)
        PersonRegisterOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use PersonRegister.newBuilder() to construct.
  private PersonRegister(GeneratedMessageV3.Builder<?> builder) {
    // Used by Builder.buildPartial: the superclass constructor takes over the builder's unknown
    // fields, and buildPartial then copies each declared field onto the new instance.
    super(builder);
  }
  /**
   * Sets the three string fields to "" so that getters and writeTo never see null. The numeric
   * fields keep the Java default of zero, which is also the protobuf default.
   */
  private PersonRegister() {
    nick_ = "";
    avatar_ = "";
    address_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh instance in which every string is empty and every number is zero, the same
    // state as DEFAULT_INSTANCE.
    return new PersonRegister();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds the unknown fields captured by the parsing constructor, or those taken from the
    // builder in buildPartial.
    return this.unknownFields;
  }
  /**
   * Parses one message from the stream. Each field keeps the last value read for its tag, so if
   * field 6 appears twice with 20 and then 30, age_ ends as 30.
   */
  private PersonRegister(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the no-arg constructor first, so any field absent from the input reads as "" or 0
    // instead of null.
    this();
    // Throws NullPointerException at once for a null registry, before any bytes are read.
    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 once the input is exhausted. A tag is the field number shifted left by
        // 3, ORed with the wire type.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // An unrecognized tag is kept in unknownFields so it can be written again later.
            // parseUnknownField returns false for an end-group tag, which also stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is (1 << 3) | 2, a length-delimited field 1. readStringRequireUtf8 throws
          // InvalidProtocolBufferException if the bytes are not valid UTF-8, so nick_ only ever
          // receives a checked String.
          case 10: {
            String s = input.readStringRequireUtf8();

            nick_ = s;
            break;
          }
          // Tag 16 is (2 << 3) | 0, a varint for field 2. Tags 32 and 48 follow the same pattern
          // for fields 4 and 6.
          case 16: {

            personType_ = input.readInt32();
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            avatar_ = s;
            break;
          }
          case 32: {

            sex_ = input.readInt32();
            break;
          }
          // Tag 42 is (5 << 3) | 2. Tag 26 above is (3 << 3) | 2, for avatar.
          case 42: {
            String s = input.readStringRequireUtf8();

            address_ = s;
            break;
          }
          case 48: {

            age_ = input.readInt32();
            break;
          }
          // Tag 56 is (7 << 3) | 0. It is read as a 64-bit varint, so values beyond the int range
          // stay intact.
          case 56: {

            authorizetime_ = input.readInt64();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly filled instance to the exception, so Builder.mergeFrom can still
      // merge the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped so that callers see only InvalidProtocolBufferException,
      // again carrying the partial message.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even a partial message handed out through the
      // exception has its unknown fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    // The descriptor lives in the PersonBase outer class; reflection-based code such as equals on
    // foreign messages and TextFormat relies on it.
    return PersonBase.internal_static_trpc_wesee_user_common_PersonRegister_descriptor;
  }

  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder on
    // first use; later calls return the same table.
    return PersonBase.internal_static_trpc_wesee_user_common_PersonRegister_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PersonRegister.class, Builder.class);
  }

  public static final int NICK_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. volatile makes a representation swapped in by one
   * getter visible to other threads, and both forms carry the same text.
   */
  private volatile Object nick_;
  /**
   * <pre>
   *昵称
   * </pre>
   *
   * <code>string nick = 1;</code>
   * @return The nick.
   */
  @Override
  public String getNick() {
    // If the parser or a builder left a ByteString here, it is decoded once, and the String
    // replaces it so later calls skip the decoding.
    Object ref = nick_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      nick_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *昵称
   * </pre>
   *
   * <code>string nick = 1;</code>
   * @return The bytes for nick.
   */
  @Override
  public ByteString
      getNickBytes() {
    Object ref = nick_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      // Caches the UTF-8 bytes in place of the String, so writeTo and getSerializedSize do not
      // encode the same text again on every call.
      nick_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PERSONTYPE_FIELD_NUMBER = 2;
  /**
   * A plain int with no range checks; any value, negative ones included, is stored and serialized
   * as given.
   */
  private int personType_;
  /**
   * <code>int32 personType = 2;</code>
   * @return The personType.
   */
  @Override
  public int getPersonType() {
    return personType_;
  }

  public static final int AVATAR_FIELD_NUMBER = 3;
  private volatile Object avatar_;
  /**
   * <pre>
   *头像
   * </pre>
   *
   * <code>string avatar = 3;</code>
   * @return The avatar.
   */
  @Override
  public String getAvatar() {
    Object ref = avatar_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      avatar_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *头像
   * </pre>
   *
   * <code>string avatar = 3;</code>
   * @return The bytes for avatar.
   */
  @Override
  public ByteString
      getAvatarBytes() {
    Object ref = avatar_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      avatar_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SEX_FIELD_NUMBER = 4;
  private int sex_;
  /**
   * <pre>
   *性别
   * </pre>
   *
   * <code>int32 sex = 4;</code>
   * @return The sex.
   */
  @Override
  public int getSex() {
    return sex_;
  }

  public static final int ADDRESS_FIELD_NUMBER = 5;
  private volatile Object address_;
  /**
   * <pre>
   *地址
   * </pre>
   *
   * <code>string address = 5;</code>
   * @return The address.
   */
  @Override
  public String getAddress() {
    Object ref = address_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      address_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *地址
   * </pre>
   *
   * <code>string address = 5;</code>
   * @return The bytes for address.
   */
  @Override
  public ByteString
      getAddressBytes() {
    Object ref = address_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      address_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int AGE_FIELD_NUMBER = 6;
  private int age_;
  /**
   * <pre>
   *年龄
   * </pre>
   *
   * <code>int32 age = 6;</code>
   * @return The age.
   */
  @Override
  public int getAge() {
    return age_;
  }

  public static final int AUTHORIZETIME_FIELD_NUMBER = 7;
  private long authorizetime_;
  /**
   * <pre>
   *授权时间戳
   * </pre>
   *
   * <code>int64 authorizetime = 7;</code>
   * @return The authorizetime.
   */
  @Override
  public long getAuthorizetime() {
    return authorizetime_;
  }

  /**
   * Holds -1 while unchecked, 1 once known to be initialized and 0 if not. The message has no
   * required fields, so only 1 is ever stored.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields at their default (empty string or zero) are not written at all, which is why a parsed
    // message cannot tell an absent field from a default one. Calling getNickBytes first also
    // caches the bytes that writeString then uses.
    if (!getNickBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, nick_);
    }
    if (personType_ != 0) {
      // A negative int32 is written as a 10-byte sign-extended varint, so personType = -1 costs 11
      // bytes including the one-byte tag.
      output.writeInt32(2, personType_);
    }
    if (!getAvatarBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, avatar_);
    }
    if (sex_ != 0) {
      output.writeInt32(4, sex_);
    }
    if (!getAddressBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, address_);
    }
    if (age_ != 0) {
      output.writeInt32(6, age_);
    }
    if (authorizetime_ != 0L) {
      output.writeInt64(7, authorizetime_);
    }
    // Unknown fields are appended after the known fields, so data this class does not recognise
    // survives a parse and write round trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation; after that the cached total is returned,
    // because field values never change once the message is built.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!getNickBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, nick_);
    }
    if (personType_ != 0) {
      // For example, personType = 5 adds 2 bytes (1 for the tag and 1 for the value), while
      // personType = -1 adds 11.
      size += CodedOutputStream.computeInt32Size(2, personType_);
    }
    if (!getAvatarBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, avatar_);
    }
    if (sex_ != 0) {
      size += CodedOutputStream.computeInt32Size(4, sex_);
    }
    if (!getAddressBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, address_);
    }
    if (age_ != 0) {
      size += CodedOutputStream.computeInt32Size(6, age_);
    }
    if (authorizetime_ != 0L) {
      size += CodedOutputStream.computeInt64Size(7, authorizetime_);
    }
    size += unknownFields.getSerializedSize();
    // The stored total must match what writeTo produces; both methods check the same default
    // conditions in the same order.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Compares the string fields by their decoded text through the getters, so a String on one
    // side and an equal ByteString on the other still match.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PersonRegister)) {
      // For any other object the superclass comparison takes over; for a message, it compares
      // descriptors and field values.
      return super.equals(obj);
    }
    PersonRegister other = (PersonRegister) obj;

    if (!getNick()
        .equals(other.getNick())) {
      return false;
    }
    if (getPersonType()
        != other.getPersonType()) {
      return false;
    }
    if (!getAvatar()
        .equals(other.getAvatar())) {
      return false;
    }
    if (getSex()
        != other.getSex()) {
      return false;
    }
    if (!getAddress()
        .equals(other.getAddress())) {
      return false;
    }
    if (getAge()
        != other.getAge()) {
      return false;
    }
    if (getAuthorizetime()
        != other.getAuthorizetime()) {
      return false;
    }
    // Two messages with equal known fields but different unknown fields are not equal.
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means "not yet computed". A hash that really comes out as 0 is recomputed on every call
    // but stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor's hash keeps messages of different types with the same field values
    // from hashing alike by construction.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + NICK_FIELD_NUMBER;
    hash = (53 * hash) + getNick().hashCode();
    hash = (37 * hash) + PERSONTYPE_FIELD_NUMBER;
    hash = (53 * hash) + getPersonType();
    hash = (37 * hash) + AVATAR_FIELD_NUMBER;
    hash = (53 * hash) + getAvatar().hashCode();
    hash = (37 * hash) + SEX_FIELD_NUMBER;
    hash = (53 * hash) + getSex();
    hash = (37 * hash) + ADDRESS_FIELD_NUMBER;
    hash = (53 * hash) + getAddress().hashCode();
    hash = (37 * hash) + AGE_FIELD_NUMBER;
    hash = (53 * hash) + getAge();
    hash = (37 * hash) + AUTHORIZETIME_FIELD_NUMBER;
    // Internal.hashLong folds the 64-bit value into an int by XORing its upper and lower halves.
    hash = (53 * hash) + Internal.hashLong(
        getAuthorizetime());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PersonRegister parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload delegates to PARSER, which builds through the parsing constructor
    // and then checks isInitialized; that check always passes for this type.
    return PARSER.parseFrom(data);
  }
  public static PersonRegister parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonRegister parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonRegister parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonRegister parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonRegister parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonRegister parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException unwraps an InvalidProtocolBufferException that merely wraps a stream
    // IOException, so callers get the underlying IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PersonRegister parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static PersonRegister parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes. It returns null if the stream
    // is already at its end before the prefix, which suits reading a sequence of messages from one
    // stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static PersonRegister parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PersonRegister parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PersonRegister parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Equivalent to new Builder(), since toBuilder special-cases DEFAULT_INSTANCE.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PersonRegister prototype) {
    // Only the prototype's non-default fields are copied, as in mergeFrom(PersonRegister), and its
    // unknown fields are merged too.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a bare Builder and skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder made with a parent reports its changes to that parent through onChanged, for
    // nested-builder use.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.tencent.trpcprotocol.weseeUser.common.personBase.PersonRegister}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonRegister)
      PersonRegisterOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PersonBase.internal_static_trpc_wesee_user_common_PersonRegister_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PersonBase.internal_static_trpc_wesee_user_common_PersonRegister_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PersonRegister.class, Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.weseeUser.common.personBase.PersonRegister.newBuilder()
    private Builder() {
      // The builder starts with "" strings and zero numbers from its field initializers.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // super.clear also drops any unknown fields. Each field is then reset to the value the
      // no-arg message constructor would give it.
      super.clear();
      nick_ = "";

      personType_ = 0;

      avatar_ = "";

      sex_ = 0;

      address_ = "";

      age_ = 0;

      authorizetime_ = 0L;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return PersonBase.internal_static_trpc_wesee_user_common_PersonRegister_descriptor;
    }

    @Override
    public PersonRegister getDefaultInstanceForType() {
      return PersonRegister.getDefaultInstance();
    }

    @Override
    public PersonRegister build() {
      // isInitialized always returns true for this message, so build never throws here and behaves
      // like buildPartial.
      PersonRegister result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PersonRegister buildPartial() {
      // The new message shares the builder's String or ByteString objects; both types are
      // immutable, so a later change to the builder does not reach the built message.
      PersonRegister result = new PersonRegister(this);
      result.nick_ = nick_;
      result.personType_ = personType_;
      result.avatar_ = avatar_;
      result.sex_ = sex_;
      result.address_ = address_;
      result.age_ = age_;
      result.authorizetime_ = authorizetime_;
      // Informs the base builder that a message was produced, so that a later change notifies the
      // parent again.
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
      // A PersonRegister takes the typed field-by-field merge; any other Message falls back to the
      // reflective merge in the superclass.
      if (other instanceof PersonRegister) {
        return mergeFrom((PersonRegister)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PersonRegister other) {
      // Merging the shared default instance changes nothing, so this identity check returns early
      // and skips the onChanged call below.
      if (other == PersonRegister.getDefaultInstance()) {
          return this;
      }
      // Only non-empty strings and non-zero numbers overwrite. A builder with age 30 merged with a
      // message whose age is 0 keeps 30, so merging can never reset a field to its default.
      if (!other.getNick().isEmpty()) {
        // Copies the raw representation (String or ByteString) without converting it, so merging
        // does not force decoding.
        nick_ = other.nick_;
        onChanged();
      }
      if (other.getPersonType() != 0) {
        // The numeric fields go through their setters, and each setter already calls onChanged.
        setPersonType(other.getPersonType());
      }
      if (!other.getAvatar().isEmpty()) {
        avatar_ = other.avatar_;
        onChanged();
      }
      if (other.getSex() != 0) {
        setSex(other.getSex());
      }
      if (!other.getAddress().isEmpty()) {
        address_ = other.address_;
        onChanged();
      }
      if (other.getAge() != 0) {
        setAge(other.getAge());
      }
      if (other.getAuthorizetime() != 0L) {
        setAuthorizetime(other.getAuthorizetime());
      }
      // Unknown fields are combined with those already held, not replaced.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is complete in every state.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PersonRegister parsedMessage = null;
      try {
        // Parses a full message from the stream, then merges it into this builder in the finally
        // block below.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse failure the fields read so far come from the exception, so they are still
        // merged before the error propagates.
        parsedMessage = (PersonRegister) e.getUnfinishedMessage();
        // If the failure was an IOException from the stream, it is rethrown as that IOException
        // and not as the protobuf wrapper.
        throw e.unwrapIOException();
      } finally {
        // parsedMessage is null only if parsing failed without a partial message; otherwise the
        // full or partial result is merged here.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Same dual String/ByteString representation as in the message, but not volatile, since a
     * builder is used by one thread at a time.
     */
    private Object nick_ = "";
    /**
     * <pre>
     *昵称
     * </pre>
     *
     * <code>string nick = 1;</code>
     * @return The nick.
     */
    public String getNick() {
      Object ref = nick_;
      // A ByteString set through setNickBytes or copied by mergeFrom is decoded here once and
      // cached as a String.
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        nick_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *昵称
     * </pre>
     *
     * <code>string nick = 1;</code>
     * @return The bytes for nick.
     */
    public ByteString
        getNickBytes() {
      Object ref = nick_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        nick_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *昵称
     * </pre>
     *
     * <code>string nick = 1;</code>
     * @param value The nick to set.
     * @return This builder for chaining.
     */
    public Builder setNick(
        String value) {
      // A null value throws NullPointerException; use clearNick to return to the default.
      Objects.requireNonNull(value);

      nick_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *昵称
     * </pre>
     *
     * <code>string nick = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearNick() {

      // Resets to the default instance's value, which is the empty string, and notifies any parent
      // builder.
      nick_ = getDefaultInstance().getNick();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *昵称
     * </pre>
     *
     * <code>string nick = 1;</code>
     * @param value The bytes for nick to set.
     * @return This builder for chaining.
     */
    public Builder setNickBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Throws IllegalArgumentException if the bytes are not valid UTF-8, so the field never holds
      // text that writeTo would later emit as an invalid string.
      checkByteStringIsUtf8(value);

      nick_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts at 0. setPersonType, clearPersonType and mergeFrom are the only ways to change it.
     */
    private int personType_ ;
    /**
     * <code>int32 personType = 2;</code>
     * @return The personType.
     */
    @Override
    public int getPersonType() {
      return personType_;
    }
    /**
     * <code>int32 personType = 2;</code>
     * @param value The personType to set.
     * @return This builder for chaining.
     */
    public Builder setPersonType(int value) {

      // No range check: any int is accepted, including negatives, which cost 10 bytes on the wire.
      personType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 personType = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPersonType() {

      personType_ = 0;
      onChanged();
      return this;
    }

    private Object avatar_ = "";
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     * @return The avatar.
     */
    public String getAvatar() {
      Object ref = avatar_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        avatar_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     * @return The bytes for avatar.
     */
    public ByteString
        getAvatarBytes() {
      Object ref = avatar_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        avatar_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     * @param value The avatar to set.
     * @return This builder for chaining.
     */
    public Builder setAvatar(
        String value) {
      // Same null check as setNick; use clearAvatar instead of passing null.
      Objects.requireNonNull(value);

      avatar_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvatar() {

      avatar_ = getDefaultInstance().getAvatar();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     * @param value The bytes for avatar to set.
     * @return This builder for chaining.
     */
    public Builder setAvatarBytes(
        ByteString value) {
      // Bytes are validated as UTF-8 before storage, as in setNickBytes.
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);

      avatar_ = value;
      onChanged();
      return this;
    }

    private int sex_ ;
    /**
     * <pre>
     *性别
     * </pre>
     *
     * <code>int32 sex = 4;</code>
     * @return The sex.
     */
    @Override
    public int getSex() {
      return sex_;
    }
    /**
     * <pre>
     *性别
     * </pre>
     *
     * <code>int32 sex = 4;</code>
     * @param value The sex to set.
     * @return This builder for chaining.
     */
    public Builder setSex(int value) {

      // Accepts any int; 0 is treated as unset and is neither written by writeTo nor copied by
      // mergeFrom.
      sex_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *性别
     * </pre>
     *
     * <code>int32 sex = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSex() {

      sex_ = 0;
      onChanged();
      return this;
    }

    private Object address_ = "";
    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 5;</code>
     * @return The address.
     */
    public String getAddress() {
      Object ref = address_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        address_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 5;</code>
     * @return The bytes for address.
     */
    public ByteString
        getAddressBytes() {
      Object ref = address_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        address_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 5;</code>
     * @param value The address to set.
     * @return This builder for chaining.
     */
    public Builder setAddress(
        String value) {
      // Same null check as the other string setters; the empty string is accepted and counts as
      // unset when serialized.
      Objects.requireNonNull(value);

      address_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearAddress() {

      address_ = getDefaultInstance().getAddress();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 5;</code>
     * @param value The bytes for address to set.
     * @return This builder for chaining.
     */
    public Builder setAddressBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Invalid UTF-8 throws IllegalArgumentException, and the previous address is kept.
      checkByteStringIsUtf8(value);

      address_ = value;
      onChanged();
      return this;
    }

    private int age_ ;
    /**
     * <pre>
     *年龄
     * </pre>
     *
     * <code>int32 age = 6;</code>
     * @return The age.
     */
    @Override
    public int getAge() {
      return age_;
    }
    /**
     * <pre>
     *年龄
     * </pre>
     *
     * <code>int32 age = 6;</code>
     * @param value The age to set.
     * @return This builder for chaining.
     */
    public Builder setAge(int value) {

      // Accepts any int, negative ones included; only 0 is skipped when serializing and merging.
      age_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *年龄
     * </pre>
     *
     * <code>int32 age = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearAge() {

      age_ = 0;
      onChanged();
      return this;
    }

    private long authorizetime_ ;
    /**
     * <pre>
     *授权时间戳
     * </pre>
     *
     * <code>int64 authorizetime = 7;</code>
     * @return The authorizetime.
     */
    @Override
    public long getAuthorizetime() {
      return authorizetime_;
    }
    /**
     * <pre>
     *授权时间戳
     * </pre>
     *
     * <code>int64 authorizetime = 7;</code>
     * @param value The authorizetime to set.
     * @return This builder for chaining.
     */
    public Builder setAuthorizetime(long value) {

      // Stores the full 64-bit value; any non-zero value is written as tag 56 followed by a
      // varint.
      authorizetime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *授权时间戳
     * </pre>
     *
     * <code>int64 authorizetime = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearAuthorizetime() {

      authorizetime_ = 0L;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the builder's unknown fields outright; buildPartial then hands them to the new
      // message.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Merges into the existing unknown fields, the same way mergeFrom(PersonRegister) combines
      // them.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonRegister)
  }

  // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonRegister)
  private static final PersonRegister DEFAULT_INSTANCE;
  static {
    // Built once during class initialization; newBuilder, clearNick and the other clear methods
    // read their defaults from it.
    DEFAULT_INSTANCE = new PersonRegister();
  }

  public static PersonRegister getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser instance. parsePartialFrom skips the initialization check, and
   * AbstractParser's parseFrom methods call it and then run that check.
   */
  private static final Parser<PersonRegister>
      PARSER = new AbstractParser<PersonRegister>() {
    @Override
    public PersonRegister parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each call parses into a new instance through the private stream constructor, so no parsing
      // state is shared between calls.
      return new PersonRegister(input, extensionRegistry);
    }
  };

  /**
   * Exposes the same shared PARSER that the static parseFrom methods use.
   */
  public static Parser<PersonRegister> parser() {
    return PARSER;
  }

  @Override
  public Parser<PersonRegister> getParserForType() {
    return PARSER;
  }

  @Override
  public PersonRegister getDefaultInstanceForType() {
    // Returns the shared default instance, the same object that getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

}
