/*
 * Holds one message with three optional sub-messages, PersonBasic as field 1, AuthRecord as field
 * 2 and PersonMarker as field 3, and converts it to and from the protobuf wire format. Incoming
 * bytes go from the static parseFrom methods to PARSER, whose parsePartialFrom runs the private
 * stream constructor; that constructor fills the three fields and keeps any unrecognised fields.
 * Built instances have no setters, so changes go through Builder, which keeps each sub-message
 * either as a finished message or as a nested field builder and assembles a new instance in
 * buildPartial. Serialized size and hash code are cached on each instance, and the shared
 * DEFAULT_INSTANCE, with all three fields absent, is the starting point for every new builder.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Objects;

/**
 * Implements PersonChangeDataOrBuilder so that code which only reads fields can accept either a
 * finished message or a live Builder.
 */
public final class PersonChangeData extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeData)
        PersonChangeDataOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Field numbers are also mixed into hashCode; AUTHRECORD_FIELD_NUMBER (2) and
     * PERSONMARKER_FIELD_NUMBER (3) are declared further down in the class.
     */
    public static final int PERSONBASIC_FIELD_NUMBER = 1;

    /**
     * Null means field 1 is absent, and the getter then returns PersonBasic's default instance
     * instead, so presence must be tested with hasPersonBasic rather than by inspecting what
     * getPersonBasic returns.
     */
    private PersonBasic personBasic_;

    /**
     * The descriptor is held by the PersonBase class and is shared by this class and its Builder
     * for reflection-based field access.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeData_descriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and to Builder on first use; later
        // calls reuse the table that is already set up.
        return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeData_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PersonChangeData.class, Builder.class);
    }

    @Override
    public boolean hasPersonBasic() {
        // Presence is only a non-null reference, so a sub-message that was set but has no fields
        // of its own still counts as present and is still written.
        return personBasic_ != null;
    }

    @Override
    public PersonBasic getPersonBasic() {
        return personBasic_ == null ? PersonBasic.getDefaultInstance() : personBasic_;
    }

    @Override
    public PersonBasicOrBuilder getPersonBasicOrBuilder() {
        return getPersonBasic();
    }

    @Override
    public boolean hasAuthRecord() {
        return authRecord_ != null;
    }

    @Override
    public AuthRecord getAuthRecord() {
        return authRecord_ == null ? AuthRecord.getDefaultInstance() : authRecord_;
    }

    @Override
    public AuthRecordOrBuilder getAuthRecordOrBuilder() {
        return getAuthRecord();
    }

    @Override
    public boolean hasPersonMarker() {
        return personMarker_ != null;
    }

    @Override
    public PersonMarker getPersonMarker() {
        return personMarker_ == null ? PersonMarker.getDefaultInstance() : personMarker_;
    }

    @Override
    public PersonMarkerOrBuilder getPersonMarkerOrBuilder() {
        return getPersonMarker();
    }

    /**
     * Three-state cache: -1 means not yet checked, 0 means known to be uninitialised, and 1 means
     * known to be initialised.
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

        // There are no required fields to check, so the first call stores 1 and returns true; no
        // code in this class ever stores 0.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Present fields are written in field-number order, each as a length-prefixed sub-message,
        // and absent fields produce no bytes at all.
        if (personBasic_ != null) {
            output.writeMessage(1, getPersonBasic());
        }
        if (authRecord_ != null) {
            output.writeMessage(2, getAuthRecord());
        }
        if (personMarker_ != null) {
            output.writeMessage(3, getPersonMarker());
        }
        // Unknown fields collected while parsing are written after the known ones, so data from
        // fields this class does not know survives a parse-and-write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks the size as not yet computed, and any other value is returned as is.
        // This is sound only because a built message never changes.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (personBasic_ != null) {
            // computeMessageSize counts the tag, the length prefix and the body. For example, a
            // PersonBasic whose body is 5 bytes adds 1 tag byte, 1 length byte and 5 body bytes,
            // for 7 in total.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getPersonBasic());
        }
        if (authRecord_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, getAuthRecord());
        }
        if (personMarker_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getPersonMarker());
        }
        // Unknown fields are counted too, so the cached size matches exactly what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // An object of any other class falls back to the base-class comparison, which compares
        // descriptors and field values.
        if (!(obj instanceof PersonChangeData)) {
            return super.equals(obj);
        }
        PersonChangeData other = (PersonChangeData) obj;

        // Presence is compared before values. An absent field and a field set to an empty message
        // both return the default instance from the getter, yet the two messages are not equal.
        if (hasPersonBasic() != other.hasPersonBasic()) {
            return false;
        }
        if (hasPersonBasic()) {
            if (!getPersonBasic()
                    .equals(other.getPersonBasic())) {
                return false;
            }
        }
        if (hasAuthRecord() != other.hasAuthRecord()) {
            return false;
        }
        if (hasAuthRecord()) {
            if (!getAuthRecord()
                    .equals(other.getAuthRecord())) {
                return false;
            }
        }
        if (hasPersonMarker() != other.hasPersonMarker()) {
            return false;
        }
        if (hasPersonMarker()) {
            if (!getPersonMarker()
                    .equals(other.getPersonMarker())) {
                return false;
            }
        }
        // Messages whose known fields match but whose unrecognised fields differ are still
        // unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed. A hash that truly works out to 0 is then recomputed
        // on every call, which is slower but still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field adds 37*hash plus its number and then 53*hash plus its value's hash,
        // so the same sub-message under a different field number changes the result. With no
        // fields set, the result is (19*41 + descriptor hash)*29 + unknown-field hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasPersonBasic()) {
            hash = (37 * hash) + PERSONBASIC_FIELD_NUMBER;
            hash = (53 * hash) + getPersonBasic().hashCode();
        }
        if (hasAuthRecord()) {
            hash = (37 * hash) + AUTHRECORD_FIELD_NUMBER;
            hash = (53 * hash) + getAuthRecord().hashCode();
        }
        if (hasPersonMarker()) {
            hash = (37 * hash) + PERSONMARKER_FIELD_NUMBER;
            hash = (53 * hash) + getPersonMarker().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static PersonChangeData parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The in-memory overloads delegate to PARSER, which throws InvalidProtocolBufferException
        // on malformed bytes.
        return PARSER.parseFrom(data);
    }

    public static PersonChangeData parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonChangeData parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonChangeData parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonChangeData parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonChangeData parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonChangeData parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream overloads go through parseWithIOException, so a failure of the stream itself
        // reaches the caller as a plain IOException rather than wrapped in a parse exception.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PersonChangeData parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PersonChangeData parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first and then only that many bytes, so several messages
        // can be read one after another from one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PersonChangeData parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PersonChangeData parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PersonChangeData parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Every new builder starts from the empty default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PersonChangeData prototype) {
        // Copies the prototype's present fields and its unknown fields into an empty builder
        // through mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing, so merging it is skipped; any other instance is
        // copied into a fresh builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent notifies that parent when it changes, which lets an
        // enclosing message's builder see edits made through this nested builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeData}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeData)
            PersonChangeDataOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeData_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PersonChangeData.class, Builder.class);
        }

        // Construct using com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeData.newBuilder()
        private Builder() {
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
            // super.clear resets the unknown fields. Each sub-message is then dropped in both its
            // plain form and its field-builder form, so every hasX method reports absent
            // afterwards.
            super.clear();
            if (personBasicBuilder_ == null) {
                personBasic_ = null;
            } else {
                personBasic_ = null;
                personBasicBuilder_ = null;
            }
            if (authRecordBuilder_ == null) {
                authRecord_ = null;
            } else {
                authRecord_ = null;
                authRecordBuilder_ = null;
            }
            if (personMarkerBuilder_ == null) {
                personMarker_ = null;
            } else {
                personMarker_ = null;
                personMarkerBuilder_ = null;
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeData_descriptor;
        }

        @Override
        public PersonChangeData getDefaultInstanceForType() {
            return PersonChangeData.getDefaultInstance();
        }

        @Override
        public PersonChangeData build() {
            // The only thing build adds is the initialisation check. isInitialized always returns
            // true for this message, so build never throws here and acts like buildPartial.
            PersonChangeData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PersonChangeData buildPartial() {
            // The message constructor takes over the builder's unknown fields. Each sub-message is
            // taken from whichever form currently holds it, and a nested builder is built when one
            // exists.
            PersonChangeData result = new PersonChangeData(this);
            if (personBasicBuilder_ == null) {
                result.personBasic_ = personBasic_;
            } else {
                result.personBasic_ = personBasicBuilder_.build();
            }
            if (authRecordBuilder_ == null) {
                result.authRecord_ = authRecord_;
            } else {
                result.authRecord_ = authRecordBuilder_.build();
            }
            if (personMarkerBuilder_ == null) {
                result.personMarker_ = personMarker_;
            } else {
                result.personMarker_ = personMarkerBuilder_.build();
            }
            // Marks this builder clean, so the next change made through it notifies its parent
            // again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A message of this exact class takes the typed merge below, and any other Message
            // goes through the base class's reflective merge.
            if (other instanceof PersonChangeData) {
                return mergeFrom((PersonChangeData) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PersonChangeData other) {
            // Merging the default instance would change nothing, so the method returns at once and
            // does not mark the builder changed.
            if (other == PersonChangeData.getDefaultInstance()) {
                return this;
            }
            // Only present fields are merged, and each is merged into any existing value field by
            // field rather than replacing it.
            if (other.hasPersonBasic()) {
                mergePersonBasic(other.getPersonBasic());
            }
            if (other.hasAuthRecord()) {
                mergeAuthRecord(other.getAuthRecord());
            }
            if (other.hasPersonMarker()) {
                mergePersonMarker(other.getPersonMarker());
            }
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
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PersonChangeData parsedMessage = null;
            try {
                // parsePartialFrom skips the initialisation check. Whatever part of the message
                // was read before a failure is still merged in the finally block, so the builder
                // keeps the fields read up to the error.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (PersonChangeData) e.getUnfinishedMessage();
                // When the parse failure came from the stream itself, unwrapIOException rethrows
                // that underlying IOException.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Each sub-message lives in exactly one of two places: in personBasic_ while no field
         * builder exists, or in personBasicBuilder_ once getPersonBasicFieldBuilder has created
         * one, which also sets personBasic_ to null.
         */
        private PersonBasic personBasic_;

        private com.google.protobuf.SingleFieldBuilderV3<
                PersonBasic, PersonBasic.Builder, PersonBasicOrBuilder> personBasicBuilder_;

        @Override
        public boolean hasPersonBasic() {
            // Either form counts as present. A field builder created by getPersonBasicBuilder
            // marks the field as present even if nothing is ever set on it.
            return personBasicBuilder_ != null || personBasic_ != null;
        }

        @Override
        public PersonBasic getPersonBasic() {
            if (personBasicBuilder_ == null) {
                return personBasic_ == null ? PersonBasic.getDefaultInstance() : personBasic_;
            } else {
                return personBasicBuilder_.getMessage();
            }
        }

        /**
         * When no field builder exists, a null value is rejected with NullPointerException; when
         * one exists, the value replaces that builder's message.
         */
        public Builder setPersonBasic(PersonBasic value) {
            if (personBasicBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                personBasic_ = value;

                onChanged();
            } else {
                personBasicBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * The given builder is built at the time of this call, so later changes to builderForValue
         * do not reach this field.
         */
        public Builder setPersonBasic(
                PersonBasic.Builder builderForValue) {
            if (personBasicBuilder_ == null) {
                personBasic_ = builderForValue.build();
                onChanged();
            } else {
                personBasicBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With an existing value, the fields set in value are merged over it into a new
         * PersonBasic; with no existing value, value is stored as is. Where both set the same
         * scalar field, value's setting wins; where each sets a different field, the result
         * carries both.
         */
        public Builder mergePersonBasic(PersonBasic value) {
            if (personBasicBuilder_ == null) {
                if (personBasic_ != null) {
                    personBasic_ =
                            PersonBasic.newBuilder(personBasic_).mergeFrom(value).buildPartial();
                } else {
                    personBasic_ = value;
                }
                onChanged();
            } else {
                personBasicBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops both the plain value and any field builder, so a later call to
         * getPersonBasicBuilder starts again from the default instance.
         */
        public Builder clearPersonBasic() {
            if (personBasicBuilder_ == null) {
                personBasic_ = null;
                onChanged();
            } else {
                personBasic_ = null;
                personBasicBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches the field to builder form for the rest of this builder's life and marks it
         * present. Edits made on the returned builder are seen by getPersonBasic and buildPartial.
         */
        public PersonBasic.Builder getPersonBasicBuilder() {

            onChanged();
            return getPersonBasicFieldBuilder().getBuilder();
        }

        @Override
        public PersonBasicOrBuilder getPersonBasicOrBuilder() {
            // When a field builder exists, this returns its live view, which may be the nested
            // builder itself rather than a built message.
            if (personBasicBuilder_ != null) {
                return personBasicBuilder_.getMessageOrBuilder();
            } else {
                return personBasic_ == null ?
                        PersonBasic.getDefaultInstance() : personBasic_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                PersonBasic, PersonBasic.Builder, PersonBasicOrBuilder>
        getPersonBasicFieldBuilder() {
            if (personBasicBuilder_ == null) {
                // The field builder is seeded with the current value (the default instance when
                // the field is unset) and with this builder as its parent, so nested edits
                // propagate upward. isClean tells it whether the parent still needs to be notified
                // of changes.
                personBasicBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        PersonBasic, PersonBasic.Builder, PersonBasicOrBuilder>(
                        getPersonBasic(), getParentForChildren(),
                        isClean());
                // Setting the plain field to null keeps the one-form rule; from here on, all reads
                // and writes of field 1 go through personBasicBuilder_.
                personBasic_ = null;
            }
            return personBasicBuilder_;
        }

        /**
         * Field 2 uses the same two-form storage as personBasic_: a plain value until
         * getAuthRecordFieldBuilder moves it into authRecordBuilder_.
         */
        private AuthRecord authRecord_;

        private com.google.protobuf.SingleFieldBuilderV3<
                AuthRecord, AuthRecord.Builder, AuthRecordOrBuilder> authRecordBuilder_;

        @Override
        public boolean hasAuthRecord() {
            // True when either the plain value or the field builder exists.
            return authRecordBuilder_ != null || authRecord_ != null;
        }

        @Override
        public AuthRecord getAuthRecord() {
            if (authRecordBuilder_ == null) {
                return authRecord_ == null ? AuthRecord.getDefaultInstance() : authRecord_;
            } else {
                return authRecordBuilder_.getMessage();
            }
        }

        /**
         * Rejects null only while no field builder exists; otherwise the value goes into the field
         * builder.
         */
        public Builder setAuthRecord(AuthRecord value) {
            if (authRecordBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                authRecord_ = value;

                onChanged();
            } else {
                authRecordBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setAuthRecord(
                AuthRecord.Builder builderForValue) {
            if (authRecordBuilder_ == null) {
                authRecord_ = builderForValue.build();
                onChanged();
            } else {
                authRecordBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges value over any existing AuthRecord field by field, and stores value directly when
         * none is set yet.
         */
        public Builder mergeAuthRecord(AuthRecord value) {
            if (authRecordBuilder_ == null) {
                if (authRecord_ != null) {
                    authRecord_ =
                            AuthRecord.newBuilder(authRecord_).mergeFrom(value).buildPartial();
                } else {
                    authRecord_ = value;
                }
                onChanged();
            } else {
                authRecordBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearAuthRecord() {
            if (authRecordBuilder_ == null) {
                authRecord_ = null;
                onChanged();
            } else {
                authRecord_ = null;
                authRecordBuilder_ = null;
            }

            return this;
        }

        /**
         * Moves field 2 into builder form and marks it present, even if the returned builder is
         * never edited.
         */
        public AuthRecord.Builder getAuthRecordBuilder() {

            onChanged();
            return getAuthRecordFieldBuilder().getBuilder();
        }

        @Override
        public AuthRecordOrBuilder getAuthRecordOrBuilder() {
            if (authRecordBuilder_ != null) {
                return authRecordBuilder_.getMessageOrBuilder();
            } else {
                return authRecord_ == null ?
                        AuthRecord.getDefaultInstance() : authRecord_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                AuthRecord, AuthRecord.Builder, AuthRecordOrBuilder>
        getAuthRecordFieldBuilder() {
            if (authRecordBuilder_ == null) {
                // Seeded with the current AuthRecord, or its default instance when unset, and
                // linked to this builder so that nested edits mark it changed.
                authRecordBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        AuthRecord, AuthRecord.Builder, AuthRecordOrBuilder>(
                        getAuthRecord(), getParentForChildren(),
                        isClean());
                authRecord_ = null;
            }
            return authRecordBuilder_;
        }

        /**
         * Field 3 uses the same two-form storage: a plain value until getPersonMarkerFieldBuilder
         * moves it into personMarkerBuilder_.
         */
        private PersonMarker personMarker_;

        private com.google.protobuf.SingleFieldBuilderV3<
                PersonMarker, PersonMarker.Builder, PersonMarkerOrBuilder> personMarkerBuilder_;

        @Override
        public boolean hasPersonMarker() {
            return personMarkerBuilder_ != null || personMarker_ != null;
        }

        @Override
        public PersonMarker getPersonMarker() {
            if (personMarkerBuilder_ == null) {
                return personMarker_ == null ? PersonMarker.getDefaultInstance() : personMarker_;
            } else {
                return personMarkerBuilder_.getMessage();
            }
        }

        /**
         * Null is refused with NullPointerException only in the plain-value form.
         */
        public Builder setPersonMarker(PersonMarker value) {
            if (personMarkerBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                personMarker_ = value;

                onChanged();
            } else {
                personMarkerBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setPersonMarker(
                PersonMarker.Builder builderForValue) {
            if (personMarkerBuilder_ == null) {
                personMarker_ = builderForValue.build();
                onChanged();
            } else {
                personMarkerBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Combines value with any existing PersonMarker field by field; with none set, value
         * itself is stored.
         */
        public Builder mergePersonMarker(PersonMarker value) {
            if (personMarkerBuilder_ == null) {
                if (personMarker_ != null) {
                    personMarker_ =
                            PersonMarker.newBuilder(personMarker_).mergeFrom(value).buildPartial();
                } else {
                    personMarker_ = value;
                }
                onChanged();
            } else {
                personMarkerBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearPersonMarker() {
            if (personMarkerBuilder_ == null) {
                personMarker_ = null;
                onChanged();
            } else {
                personMarker_ = null;
                personMarkerBuilder_ = null;
            }

            return this;
        }

        /**
         * After this call field 3 always reports present, and edits on the returned builder flow
         * into buildPartial.
         */
        public PersonMarker.Builder getPersonMarkerBuilder() {

            onChanged();
            return getPersonMarkerFieldBuilder().getBuilder();
        }

        @Override
        public PersonMarkerOrBuilder getPersonMarkerOrBuilder() {
            if (personMarkerBuilder_ != null) {
                return personMarkerBuilder_.getMessageOrBuilder();
            } else {
                return personMarker_ == null ?
                        PersonMarker.getDefaultInstance() : personMarker_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                PersonMarker, PersonMarker.Builder, PersonMarkerOrBuilder>
        getPersonMarkerFieldBuilder() {
            if (personMarkerBuilder_ == null) {
                // The field builder starts from the current PersonMarker value and this builder as
                // its parent, then the plain field is cleared so that only one form holds the
                // value.
                personMarkerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        PersonMarker, PersonMarker.Builder, PersonMarkerOrBuilder>(
                        getPersonMarker(), getParentForChildren(),
                        isClean());
                personMarker_ = null;
            }
            return personMarkerBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces the whole set of unknown fields, which the built message writes after its
            // known fields.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Adds the given unknown fields to those already held, in the same way that mergeFrom
            // carries over another message's unknown fields.
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeData)
    }

    // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeData)
    private static final PersonChangeData DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor, so all three fields are null and every getter
        // returns its sub-message's default instance. newBuilder, getDefaultInstance and the merge
        // shortcut all use this shared instance.
        DEFAULT_INSTANCE = new PersonChangeData();
    }

    public static PersonChangeData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<PersonChangeData>
            PARSER = new com.google.protobuf.AbstractParser<PersonChangeData>() {
        @Override
        public PersonChangeData parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Builds straight from the stream through the parsing constructor. The inherited
            // parseFrom paths add the initialisation check, which always passes for this message.
            return new PersonChangeData(input, extensionRegistry);
        }
    };

    public static com.google.protobuf.Parser<PersonChangeData> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PersonChangeData> getParserForType() {
        return PARSER;
    }

    @Override
    public PersonChangeData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Field 2's number, used by hashCode. Its wire tag is 18, that is 2 << 3 | 2, for a
     * length-delimited value.
     */
    public static final int AUTHRECORD_FIELD_NUMBER = 2;

    private AuthRecord authRecord_;

    /**
     * Field 3's number, used by hashCode. Its wire tag is 26, that is 3 << 3 | 2.
     */
    public static final int PERSONMARKER_FIELD_NUMBER = 3;

    private PersonMarker personMarker_;

    private PersonChangeData(GeneratedMessageV3.Builder<?> builder) {
        // Used by buildPartial; the base constructor takes over the builder's unknown fields.
        super(builder);
    }

    private PersonChangeData() {
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // The protobuf runtime calls this to create a blank instance; the parameter's type only
        // limits who can call it.
        return new PersonChangeData();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private PersonChangeData(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails with NullPointerException before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop normally.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                    continue;
                }

                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), which is a length-prefixed
                // sub-message.
                if (tag == 10) {
                    PersonBasic.Builder subBuilder = null;
                    // If field 1 occurs more than once, the earlier value is kept in subBuilder
                    // and the new one is merged over it, so repeated occurrences are combined
                    // rather than the last one simply replacing the rest.
                    if (personBasic_ != null) {
                        subBuilder = personBasic_.toBuilder();
                    }
                    personBasic_ = input.readMessage(PersonBasic.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(personBasic_);
                        personBasic_ = subBuilder.buildPartial();
                    }
                    continue;
                }
                // Tag 18 is field 2; repeated occurrences are merged in the same way as for field
                // 1.
                if (tag == 18) {
                    AuthRecord.Builder subBuilder = null;
                    if (authRecord_ != null) {
                        subBuilder = authRecord_.toBuilder();
                    }
                    authRecord_ = input.readMessage(AuthRecord.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(authRecord_);
                        authRecord_ = subBuilder.buildPartial();
                    }
                    continue;
                }
                // Tag 26 is field 3, which is handled the same way.
                if (tag == 26) {
                    PersonMarker.Builder subBuilder = null;
                    if (personMarker_ != null) {
                        subBuilder = personMarker_.toBuilder();
                    }
                    personMarker_ = input.readMessage(PersonMarker.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(personMarker_);
                        personMarker_ = subBuilder.buildPartial();
                    }
                    continue;
                }
                // Unrecognised tags are kept in unknownFields. parseUnknownField returns false on
                // an end-group tag, which stops the loop.
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so Builder.mergeFrom can
            // still merge whatever was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped so that callers see a single exception type, which also
            // carries the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the unfinished message attached to the exception
            // above still carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

}
