/*
 * Holds an immutable protobuf message with two fields: a UTF-8 string at field 1 and a nested
 * stPersonUpdateInfo message at field 2, plus any unknown fields read from the wire. Bytes come in
 * through the shared PARSER, which calls the stream constructor to read tags until the input ends,
 * and every static parseFrom and parseDelimitedFrom overload goes through it. writeTo and
 * getSerializedSize skip an empty string and an absent nested message, so both fields stay at
 * their defaults unless set. The nested Builder collects values and merges other messages into
 * itself, and buildPartial copies its state into a new instance. Size, hash and initialization
 * results are cached on each instance after first use.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances never change after construction, which is what makes the cached size and hash below
 * valid; the string field may be held as a String or a ByteString and is converted lazily by the
 * getters.
 */
public final class PersonUpdateInfo extends GeneratedMessageV3 implements
        PersonUpdateInfoOrBuilder {

    /**
     * On the wire, field 1 uses tag (1 << 3) | 2 = 10, the length-delimited type, which is the
     * case matched in the stream constructor.
     */
    public static final int LASTDOWNLOADAVATAR_FIELD_NUMBER = 1;
    /**
     * Field 2 uses tag (2 << 3) | 2 = 18; both numbers are also mixed into hashCode.
     */
    public static final int UPDATEINFO_FIELD_NUMBER = 2;
    /**
     * Shared empty message; toBuilder checks for it by identity so that building from it skips the
     * merge.
     */
    private static final PersonUpdateInfo DEFAULT_INSTANCE;
    private static final Parser<PersonUpdateInfo> PARSER;
    private static final long serialVersionUID = 0L;

    static {
        // DEFAULT_INSTANCE is created before PARSER, and nothing here needs PARSER during that
        // constructor call.
        DEFAULT_INSTANCE = new PersonUpdateInfo();
        PARSER = new AbstractParser<PersonUpdateInfo>() {
            @Override
            public PersonUpdateInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Partial parse: it reads fields without checking initialization, which build()
                // would otherwise enforce.
                return new PersonUpdateInfo(input, extensionRegistry);
            }
        };
    }

    /**
     * Holds either a String or a ByteString; volatile so that a converted form cached by one
     * thread is seen by others.
     */
    private volatile Object lastDownloadAvatar_;
    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Null means field 2 is absent; getUpdateInfo then returns the nested type's default instance
     * instead of null.
     */
    private stPersonUpdateInfo updateInfo_;

    // Use PersonUpdateInfo.newBuilder() to construct.
    private PersonUpdateInfo(GeneratedMessageV3.Builder<?> builder) {
        // Only the base state comes through here; buildPartial assigns the two fields right after
        // this returns.
        super(builder);
    }

    private PersonUpdateInfo() {
        // Starts empty so the getters never meet null when field 1 is missing from the input.
        lastDownloadAvatar_ = "";
    }

    private PersonUpdateInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first, so the string is "" unless tag 10 appears.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects tags this message does not know so that writeTo can emit them again unchanged.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // readStringRequireUtf8 throws on invalid UTF-8, so a parsed value is always
                    // valid text.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        // If field 1 occurs more than once, the last occurrence wins.
                        lastDownloadAvatar_ = s;
                        break;
                    }
                    case 18:
                        stPersonUpdateInfo.Builder subBuilder = null;
                        // A second occurrence of field 2 is merged onto the first instead of
                        // replacing it: later set subfields overwrite and unset ones keep their
                        // earlier values.
                        if (updateInfo_ != null) {
                            subBuilder = updateInfo_.toBuilder();
                        }
                        updateInfo_ = input.readMessage(
                                stPersonUpdateInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(updateInfo_);
                            updateInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    // parseUnknownField returns false on an end-group tag, which stops the loop
                    // just as tag 0 does.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches whatever was parsed so far, which Builder.mergeFrom recovers through
            // getUnfinishedMessage.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message carries the unknown fields
            // read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static PersonUpdateInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateInfo_descriptor;
    }

    public static Builder newBuilder() {
        // Going through toBuilder on the default instance yields a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PersonUpdateInfo prototype) {
        // Uses merge rules, so an empty string in the prototype leaves the builder's empty default
        // as it is.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static PersonUpdateInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then only that many bytes, so several messages
        // can share one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PersonUpdateInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PersonUpdateInfo parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonUpdateInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonUpdateInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonUpdateInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonUpdateInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonUpdateInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonUpdateInfo parseFrom(InputStream input) throws IOException {
        // Consumes the stream to its end; use parseDelimitedFrom when more data follows the
        // message.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PersonUpdateInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PersonUpdateInfo parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PersonUpdateInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<PersonUpdateInfo> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersonUpdateInfo)) {
            // Other message types fall back to the base comparison.
            return super.equals(obj);
        }
        PersonUpdateInfo other = (PersonUpdateInfo) obj;

        // Compares decoded strings, so a value held as a String and one held as a ByteString with
        // the same text are equal.
        if (!getLastDownloadAvatar()
                .equals(other.getLastDownloadAvatar())) {
            return false;
        }
        // Presence is compared first because getUpdateInfo returns a default for an absent field;
        // otherwise an unset field would equal one set to an empty message.
        if (hasUpdateInfo() != other.hasUpdateInfo()) {
            return false;
        }
        if (hasUpdateInfo()) {
            if (!getUpdateInfo()
                    .equals(other.getUpdateInfo())) {
                return false;
            }
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public String getLastDownloadAvatar() {
        // Reads the volatile field once into a local so the type test and the cast act on the same
        // object.
        Object ref = lastDownloadAvatar_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;

            // Decodes once and caches the String, so later calls skip decoding.
            String s = bs.toStringUtf8();
            lastDownloadAvatar_ = s;
            return s;
        }
    }

    @Override
    public ByteString getLastDownloadAvatarBytes() {
        Object ref = lastDownloadAvatar_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes; writeTo and getSerializedSize call this, so
            // repeated serialization does not encode the text again.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            lastDownloadAvatar_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<PersonUpdateInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // An empty string is not written. For a 5-character ASCII value the size is 1 tag byte + 1
        // length byte + 5 = 7 bytes.
        if (!getLastDownloadAvatarBytes().isEmpty()) {
            // computeStringSize accepts the field as either String or ByteString, and here it is
            // always the ByteString cached on the line above.
            size += GeneratedMessageV3.computeStringSize(1, lastDownloadAvatar_);
        }
        if (updateInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getUpdateInfo());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public stPersonUpdateInfo getUpdateInfo() {
        return updateInfo_ == null ? stPersonUpdateInfo.getDefaultInstance()
                : updateInfo_;
    }

    @Override
    public stPersonUpdateInfoOrBuilder getUpdateInfoOrBuilder() {
        // An immutable message has no builder, so the message itself serves as the read view.
        return getUpdateInfo();
    }

    @Override
    public boolean hasUpdateInfo() {
        return updateInfo_ != null;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to equal 0 is simply recomputed on
        // every call.
        int hash = memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Each field number is mixed in before its value, so the same value in a different field
        // hashes differently; the string is always mixed in, the nested message only when present.
        hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + LASTDOWNLOADAVATAR_FIELD_NUMBER;
        hash = (53 * hash) + getLastDownloadAvatar().hashCode();
        if (hasUpdateInfo()) {
            hash = (37 * hash) + UPDATEINFO_FIELD_NUMBER;
            hash = (53 * hash) + getUpdateInfo().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table backs reflective field access and is initialized on first request.
        return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PersonUpdateInfo.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is required, so the check always records 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent, for use when this message is
        // nested in another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new PersonUpdateInfo();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The write order, field 1 then field 2 then unknown fields, uses the same skip rules as
        // getSerializedSize; change the two together or the declared size will not match the bytes
        // written.
        if (!getLastDownloadAvatarBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, lastDownloadAvatar_);
        }
        if (updateInfo_ != null) {
            output.writeMessage(2, getUpdateInfo());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public PersonUpdateInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a plain new Builder is enough.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Mutable counterpart of the message. The nested field lives either in updateInfo_ or in
     * updateInfoBuilder_, and at most one of the two holds it at a time.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            PersonUpdateInfoOrBuilder {

        /**
         * Like the message field, this holds a String or a ByteString and is converted lazily by
         * the getters.
         */
        private Object lastDownloadAvatar_ = "";
        /**
         * Created only by getUpdateInfoFieldBuilder; once it exists it is the sole owner of the
         * nested value.
         */
        private SingleFieldBuilderV3<
                stPersonUpdateInfo, stPersonUpdateInfo.Builder, stPersonUpdateInfoOrBuilder> updateInfoBuilder_;
        private stPersonUpdateInfo updateInfo_;

        // Construct using com.tencent.trpcprotocol.weseeUser.common.personBase.PersonUpdateInfo.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateInfo_descriptor;
        }

        /**
         * Seeds the field builder with the current value and then nulls updateInfo_, so there is a
         * single source for the value; isClean() passes whether this builder has unsaved changes.
         */
        private SingleFieldBuilderV3<stPersonUpdateInfo, stPersonUpdateInfo.Builder, stPersonUpdateInfoOrBuilder> getUpdateInfoFieldBuilder() {
            if (updateInfoBuilder_ == null) {
                updateInfoBuilder_ = new SingleFieldBuilderV3<>(
                        getUpdateInfo(),
                        getParentForChildren(),
                        isClean());
                updateInfo_ = null;
            }
            return updateInfoBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // The base clear also resets unknown fields.
            super.clear();
            lastDownloadAvatar_ = "";

            // The field builder is dropped as well, so a later getUpdateInfoBuilder starts again
            // from the default message.
            if (updateInfoBuilder_ == null) {
                updateInfo_ = null;
            } else {
                updateInfo_ = null;
                updateInfoBuilder_ = null;
            }
            return this;
        }

        public Builder clearLastDownloadAvatar() {

            // Resets to the default instance's value, which is the empty string.
            lastDownloadAvatar_ = PersonUpdateInfo.getDefaultInstance().getLastDownloadAvatar();
            onChanged();
            return this;
        }

        public Builder clearUpdateInfo() {
            // Without a field builder, clearing only drops the stored message and reports the
            // change.
            if (updateInfoBuilder_ == null) {
                updateInfo_ = null;
                onChanged();
            } else {
                updateInfo_ = null;
                updateInfoBuilder_ = null;
            }

            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateInfo_descriptor;
        }

        @Override
        public String getLastDownloadAvatar() {
            Object ref = lastDownloadAvatar_;
            // Same lazy conversion as the message getter: the decoded String replaces the bytes
            // for later calls.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;

                String s = bs.toStringUtf8();
                lastDownloadAvatar_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getLastDownloadAvatarBytes() {
            Object ref = lastDownloadAvatar_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                lastDownloadAvatar_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public stPersonUpdateInfo getUpdateInfo() {
            // Reads from the field builder once it exists, since updateInfo_ is null from then on.
            if (updateInfoBuilder_ == null) {
                return updateInfo_ == null ? stPersonUpdateInfo.getDefaultInstance() : updateInfo_;
            } else {
                return updateInfoBuilder_.getMessage();
            }
        }

        public stPersonUpdateInfo.Builder getUpdateInfoBuilder() {

            // The change is reported before the nested builder is handed out, because the caller
            // may edit it afterward; from this call on, the field builder owns the value.
            onChanged();
            return getUpdateInfoFieldBuilder().getBuilder();
        }

        @Override
        public stPersonUpdateInfoOrBuilder getUpdateInfoOrBuilder() {
            if (updateInfoBuilder_ != null) {
                return updateInfoBuilder_.getMessageOrBuilder();
            } else {
                return updateInfo_ == null ?
                        stPersonUpdateInfo.getDefaultInstance() : updateInfo_;
            }
        }

        @Override
        public boolean hasUpdateInfo() {
            // True as soon as a field builder exists, so calling getUpdateInfoBuilder alone makes
            // field 2 present with default content.
            return updateInfoBuilder_ != null || updateInfo_ != null;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PersonUpdateInfo.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No required fields, so a build never fails this check.
            return true;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this type take the typed merge below; any other message goes through the
            // base merge.
            if (other instanceof PersonUpdateInfo) {
                return mergeFrom((PersonUpdateInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PersonUpdateInfo other) {
            // Merging the empty default would change nothing, so it returns early by identity.
            if (other == PersonUpdateInfo.getDefaultInstance()) {
                return this;
            }
            // An empty string in other never overwrites: if this holds "a" and other holds "", the
            // result stays "a", so a merge cannot clear the field. The held object is copied as
            // is, String or ByteString.
            if (!other.getLastDownloadAvatar().isEmpty()) {
                lastDownloadAvatar_ = other.lastDownloadAvatar_;
                onChanged();
            }
            // The nested message is merged field by field, not replaced.
            if (other.hasUpdateInfo()) {
                mergeUpdateInfo(other.getUpdateInfo());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PersonUpdateInfo parsedMessage = null;
            try {
                // Parses the input into a separate message first and then merges it, so parse
                // rules and merge rules stay apart.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partial message is taken back, and the finally block merges
                // it before the exception leaves, so this builder keeps every field read before
                // the error.
                parsedMessage = (PersonUpdateInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * With an existing value, the set fields of value are merged onto it through a temporary
         * builder; with none, value is adopted as is.
         */
        public Builder mergeUpdateInfo(stPersonUpdateInfo value) {
            if (updateInfoBuilder_ == null) {
                if (updateInfo_ != null) {
                    updateInfo_ =
                            stPersonUpdateInfo.newBuilder(updateInfo_).mergeFrom(value).buildPartial();
                } else {
                    updateInfo_ = value;
                }
                onChanged();
            } else {
                // With a field builder in place, merging goes through it so any outstanding nested
                // builder sees the change.
                updateInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder setLastDownloadAvatar(
                String value) {
            // A null String is rejected; a String needs no UTF-8 check because it can always be
            // encoded.
            if (value == null) {
                throw new NullPointerException();
            }

            lastDownloadAvatar_ = value;
            onChanged();
            return this;
        }

        public Builder setLastDownloadAvatarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, keeping the same rule
            // the parser enforces.
            checkByteStringIsUtf8(value);

            lastDownloadAvatar_ = value;
            onChanged();
            return this;
        }

        /**
         * Replaces the nested message outright, unlike mergeUpdateInfo.
         */
        public Builder setUpdateInfo(stPersonUpdateInfo value) {
            if (updateInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                updateInfo_ = value;
                onChanged();
            } else {
                updateInfoBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setUpdateInfo(
                stPersonUpdateInfo.Builder builderForValue) {
            if (updateInfoBuilder_ == null) {
                // Builds at once, so later edits to builderForValue do not reach this builder.
                updateInfo_ = builderForValue.build();
                onChanged();
            } else {
                updateInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public PersonUpdateInfo build() {
            // isInitialized is always true here, so build gives the same result as buildPartial.
            PersonUpdateInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PersonUpdateInfo buildPartial() {
            PersonUpdateInfo result = new PersonUpdateInfo(this);
            // Shares the held object directly, which works because String and ByteString are
            // immutable.
            result.lastDownloadAvatar_ = lastDownloadAvatar_;
            if (updateInfoBuilder_ == null) {
                result.updateInfo_ = updateInfo_;
            } else {
                // Builds the nested message from the field builder, which then holds a copy of the
                // result.
                result.updateInfo_ = updateInfoBuilder_.build();
            }
            // Marks this builder as built, so later edits are reported as changes again.
            onBuilt();
            return result;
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
        public PersonUpdateInfo getDefaultInstanceForType() {
            return PersonUpdateInfo.getDefaultInstance();
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }
    }
}
