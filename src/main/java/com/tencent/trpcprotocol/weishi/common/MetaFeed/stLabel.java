/*
 * Immutable protobuf message with two string fields, label id (field 1) and label name (field 2),
 * plus a nested Builder that collects values and produces instances. Bytes become a message
 * through PARSER, which calls the private stream constructor. Builders become a message through
 * buildPartial, which hands over the builder's field objects. Each string field holds either a
 * String or a UTF-8 ByteString, and the getters convert on demand and store the converted form
 * back into the field. Serialization skips empty strings, and the size and hash code are cached
 * after the first computation.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import java.util.Objects;

public final class stLabel extends GeneratedMessageV3 implements stLabelOrBuilder {
    /**
     * Shared empty message whose fields are both ""; newBuilder, toBuilder and the clear methods
     * all take their defaults from it.
     */
    private static final stLabel DEFAULT_INSTANCE = new stLabel();
    public static final int LABELID_FIELD_NUMBER = 1;
    public static final int LABELNAME_FIELD_NUMBER = 2;
    /**
     * Every static parse method routes through this parser, whose parsePartialFrom builds a
     * message straight from the stream without an initialization check.
     */
    private static final Parser<stLabel> PARSER = new AbstractParser<stLabel>() {
        @Override
        public stLabel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new stLabel(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Caches the isInitialized answer: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a ByteString; volatile because the getters may swap the stored form
     * after construction.
     */
    private volatile Object labelId_;
    private volatile Object labelName_;

    /**
     * Used by Builder.buildPartial, which assigns labelId_ and labelName_ right after this
     * returns, so they are left unset here.
     */
    private stLabel(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private stLabel() {
        this.memoizedIsInitialized = -1;
        this.labelId_ = "";
        this.labelName_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MetaFeed.internal_static_trpc_weishi_common_stLabel_descriptor;
    }

    public static stLabel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<stLabel> parser() {
        return PARSER;
    }

    /**
     * The result carries only the prototype's non-empty fields and its unknown fields, because
     * mergeFrom skips empty strings.
     */
    public static Builder newBuilder(stLabel prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static stLabel parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static stLabel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static stLabel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static stLabel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stLabel parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a plain builder is returned instead of
        // copying it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static stLabel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static stLabel parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stLabel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stLabel parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stLabel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static stLabel parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stLabel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Parser<stLabel> getParserForType() {
        return PARSER;
    }

    @Override
    public stLabel getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField refuses a tag. Tag 10 is
     * field 1 with the length-delimited wire type, (1 << 3) | 2, and tag 18 is field 2, (2 << 3) |
     * 2. A repeated tag overwrites the earlier value, so the last one wins. Any other tag is kept
     * in unknownFields so it survives re-serialization.
     */
    private stLabel(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Starts from empty strings, so fields absent from the input read as "".
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8.
                        this.labelId_ = input.readStringRequireUtf8();
                    } else if (tag != 18) {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        this.labelName_ = input.readStringRequireUtf8();
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so callers such as Builder.mergeFrom can
                    // keep the fields read so far.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Wraps plain I/O failures in the same exception type, again carrying the
                    // partial message.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                // Unknown fields are stored even on failure, so the unfinished message attached to
                // the exception includes them.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MetaFeed.internal_static_trpc_weishi_common_stLabel_fieldAccessorTable.ensureFieldAccessorsInitialized(stLabel.class, Builder.class);
    }

    @Override
    public String getLabelId() {
        // Bytes stored by parsing are decoded once, and the String replaces them, so later calls
        // skip decoding.
        Object ref = this.labelId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.labelId_ = s;
        return s;
    }

    @Override
    public ByteString getLabelIdBytes() {
        Object ref = this.labelId_;
        // The reverse of getLabelId: a stored String is encoded to UTF-8 once and the ByteString
        // is kept; writeTo and getSerializedSize use this form to test for emptiness.
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.labelId_ = b;
        return b;
    }

    @Override
    public String getLabelName() {
        // Same decode-once-and-keep scheme as getLabelId, applied to the name field.
        Object ref = this.labelName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.labelName_ = s;
        return s;
    }

    @Override
    public ByteString getLabelNameBytes() {
        Object ref = this.labelName_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.labelName_ = b;
        return b;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call stores 1 and every later call returns true from
        // the cache.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Empty strings are defaults and are not written. For example, labelId "" with labelName
        // "x" emits only field 2: tag 18, length 1, then one data byte.
        if (!getLabelIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.labelId_);
        }
        if (!getLabelNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.labelName_);
        }
        // Unknown fields are written after the known ones, so tags this class does not recognize
        // are carried through.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; field values do not change once the message is
        // built, so a computed size stays valid.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // For example, labelId "ab" with labelName "" gives 1 tag byte + 1 length byte + 2 data
        // bytes = 4, plus the size of any unknown fields.
        if (!getLabelIdBytes().isEmpty()) {
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.labelId_);
        }
        if (!getLabelNameBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.labelName_);
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stLabel)) {
            // A message of another type is left to the superclass comparison.
            return super.equals(obj);
        }
        stLabel other = (stLabel) obj;
        if (!getLabelId().equals(other.getLabelId())) {
            return false;
        }
        // Compares decoded strings, so a String-stored copy and a ByteString-stored copy of the
        // same text are equal.
        return (getLabelName().equals(other.getLabelName())) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; if the formula itself yields 0, it is simply recomputed on
        // each call with the same result.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes in the descriptor, each field number and each field's String hash, so messages
        // that are equal under equals get equal hashes.
        int hash = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getLabelId().hashCode()) * 37) + 2) * 53) + getLabelName().hashCode();
        this.memoizedHashCode = (29 * hash) + this.unknownFields.hashCode();
        return this.memoizedHashCode;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new stLabel();
    }

    /**
     * Mutable counterpart of stLabel whose fields use the same String-or-ByteString scheme; build
     * and buildPartial copy them into a new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements stLabelOrBuilder {
        private Object labelId_;
        private Object labelName_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MetaFeed.internal_static_trpc_weishi_common_stLabel_descriptor;
        }

        /**
         * Fields start as empty strings, matching the default instance.
         */
        private Builder() {
            this.labelId_ = "";
            this.labelName_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Takes the parent handed in by stLabel.newBuilderForType(parent) and passes it to the
         * base builder.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.labelId_ = "";
            this.labelName_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean forceBuilders = stLabel.alwaysUseFieldBuilders;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaFeed.internal_static_trpc_weishi_common_stLabel_fieldAccessorTable.ensureFieldAccessorsInitialized(stLabel.class, Builder.class);
        }

        @Override
        public Builder clear() {
            // super.clear resets the base builder state, and the two string fields are reset here.
            super.clear();
            this.labelId_ = "";
            this.labelName_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MetaFeed.internal_static_trpc_weishi_common_stLabel_descriptor;
        }

        @Override
        public stLabel getDefaultInstanceForType() {
            return stLabel.getDefaultInstance();
        }

        @Override
        public stLabel build() {
            // stLabel.isInitialized returns true on every path, so build returns the same message
            // buildPartial would.
            stLabel result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public stLabel buildPartial() {
            stLabel result = new stLabel(this);
            // String and ByteString are immutable, so later builder changes replace the builder's
            // reference and leave this message untouched.
            result.labelId_ = this.labelId_;
            result.labelName_ = this.labelName_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of the same type takes the field-by-field path below; any other Message
            // goes through the base merge.
            if (other instanceof stLabel) {
                return mergeFrom((stLabel) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(stLabel other) {
            // Merging the default instance is skipped as a no-op.
            if (other == stLabel.getDefaultInstance()) {
                return this;
            }
            // Only non-empty values overwrite, so a merge cannot clear a field. For example,
            // builder labelId "a" merged with other labelId "" stays "a", while other labelId "b"
            // replaces it.
            if (!other.getLabelId().isEmpty()) {
                this.labelId_ = other.labelId_;
                onChanged();
            }
            if (!other.getLabelName().isEmpty()) {
                this.labelName_ = other.labelName_;
                onChanged();
            }
            // Unknown fields are merged into the builder's set rather than replacing it.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Holds the partly read message from a failed parse so its fields can still be merged
            // before the exception is rethrown.
            stLabel parsedMessage = null;
            stLabel parsedMessage2;
            try {
                try {
                    parsedMessage2 = stLabel.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (stLabel) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from I/O, and otherwise the exception itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // keep whatever was parsed before the failure
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            // A successful parse is merged under the same non-empty-only rule as
            // mergeFrom(stLabel).
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        @Override
        public String getLabelId() {
            Object ref = this.labelId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.labelId_ = s;
            return s;
        }

        @Override
        public ByteString getLabelIdBytes() {
            Object ref = this.labelId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.labelId_ = b;
            return b;
        }

        public Builder setLabelId(String value) {
            // Null is rejected with NullPointerException; an empty string is allowed and leaves
            // the field off the wire.
            Objects.requireNonNull(value);
            this.labelId_ = value;
            onChanged();
            return this;
        }

        public Builder clearLabelId() {
            // Resets to the default instance's value, which is "".
            this.labelId_ = stLabel.getDefaultInstance().getLabelId();
            onChanged();
            return this;
        }

        public Builder setLabelIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing them, so getLabelId can always
            // decode the field.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.labelId_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getLabelName() {
            Object ref = this.labelName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.labelName_ = s;
            return s;
        }

        @Override
        public ByteString getLabelNameBytes() {
            Object ref = this.labelName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.labelName_ = b;
            return b;
        }

        public Builder setLabelName(String value) {
            // Same null rule as setLabelId.
            Objects.requireNonNull(value);
            this.labelName_ = value;
            onChanged();
            return this;
        }

        public Builder clearLabelName() {
            this.labelName_ = stLabel.getDefaultInstance().getLabelName();
            onChanged();
            return this;
        }

        public Builder setLabelNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Same UTF-8 check as setLabelIdBytes.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.labelName_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
