/*
 * Defines an immutable protobuf message that declares no fields of its own, together with its
 * Builder. Parsing always ends in the private stream constructor, whether it starts from the
 * static parseFrom overloads, from PARSER or from Builder.mergeFrom. That constructor files every
 * nonzero tag into the unknown-field set. writeTo, getSerializedSize, equals and hashCode work
 * only from that set, so unrecognised data is kept and written back out. The Builder gathers
 * unknown fields by merging and hands them to the message in buildPartial. DEFAULT_INSTANCE stands
 * for the empty message and lets merges and toBuilder skip work.
 */
package com.tencent.trpcprotocol.tvc.userBase.userBase;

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
 * Protobuf type {@code com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq}
 */
public final class GetUserReq extends
        GeneratedMessageV3 implements
        GetUserReqOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * The shared empty message, set in the static block. mergeFrom(GetUserReq) and toBuilder
     * compare against it by identity to skip merging.
     */
    private static final GetUserReq DEFAULT_INSTANCE;
    /**
     * Parses by running the private stream constructor. Every static parseFrom and
     * Builder.mergeFrom(CodedInputStream) goes through it.
     */
    private static final Parser<GetUserReq> PARSER;
    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means true. The first call moves it
     * from -1 to 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by Builder.buildPartial. The base constructor takes the builder's unknown fields as
     * this message's own.
     */
    private GetUserReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private GetUserReq() {
    }

    /**
     * Reads tags until the input ends. No field numbers are matched, so each tag and its value are
     * kept as an unknown field. A null registry is rejected at once with NullPointerException.
     */
    private GetUserReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }

        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                // readTag gives 0 at the end of the input, which is the normal way out of the
                // loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // parseUnknownField returns false on an end-group tag, so a
                        // group-delimited read stops here and leaves the rest to the caller.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly built message is attached so that Builder.mergeFrom can still merge what
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so that callers of parsePartialFrom see one exception
            // type, still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Keep whatever was read, even when parsing fails
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return UserBaseOuterClass.internal_static_trpc_tvc_user_base_GetUserReq_descriptor;
    }

    public static GetUserReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder newBuilder() {
        // Building from the default instance goes through toBuilder, which returns a fresh, empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder newBuilder(GetUserReq prototype) {
        // Starts empty and copies in the prototype's unknown fields. A prototype that is the
        // default instance leaves the builder empty.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length first, then exactly that many bytes as the message, so several
     * messages can share one stream.
     */
    public static GetUserReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GetUserReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetUserReq parseFrom(ByteBuffer data) throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetUserReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetUserReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetUserReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetUserReq parseFrom(InputStream input) throws IOException {
        // parseWithIOException unwraps a wrapped IOException from the stream, so callers see the
        // original I/O error rather than InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetUserReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetUserReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetUserReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetUserReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetUserReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<GetUserReq> parser() {
        return PARSER;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this message and its Builder on first use. Later
        // calls return the same table.
        return UserBaseOuterClass.internal_static_trpc_tvc_user_base_GetUserReq_fieldAccessorTable.ensureFieldAccessorsInitialized(com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.class, com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Nothing is validated here: the first call stores 1 and every call returns true, which
        // lets Builder.build succeed.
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

    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        return new GetUserReq();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only the unknown fields are written, so data read by the parsing constructor is written
        // back out.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until it is first computed. An instance with no unknown fields has
        // size 0, which is cached like any other value.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof GetUserReq)) {
            // Objects of another type are left to the base class comparison.
            return super.equals(obj);
        } else {
            GetUserReq other = (GetUserReq) obj;
            // Two instances are equal exactly when their unknown field sets are equal, since
            // nothing else is stored.
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed, so a hash that happens to come out as 0 is
        // recomputed on each call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            // Mixes the descriptor into the hash as 41 * 19 = 779 plus the descriptor's hash code,
            // then multiplies by 29 and adds the unknown fields' hash. With both hashes 0 the
            // result is 779 * 29 = 22591.
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(BuilderParent parent) {
        GetUserReq.Builder builder = new GetUserReq.Builder(parent);
        return builder;
    }

    @Override
    public GetUserReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<GetUserReq> getParserForType() {
        return PARSER;
    }

    @Override
    public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder toBuilder() {
        // The default instance needs no merge, so it gets a plain new Builder. Any other instance
        // has its unknown fields merged in.
        return this == DEFAULT_INSTANCE ? new GetUserReq.Builder() : (new GetUserReq.Builder()).mergeFrom(this);
    }

    static {
        // Both statics are filled once when the class loads. Every static accessor and parse
        // method reads these two fields.
        DEFAULT_INSTANCE = new GetUserReq();
        PARSER = new AbstractParser<GetUserReq>() {
            @Override
            public GetUserReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Returns the message even if it is incomplete. Completeness checks are left to
                // the AbstractParser entry points.
                return new GetUserReq(input, extensionRegistry);
            }
        };
    }

    /**
     * Protobuf type {@code com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder> implements
            GetUserReqOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return UserBaseOuterClass.internal_static_trpc_tvc_user_base_GetUserReq_descriptor;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return UserBaseOuterClass.internal_static_trpc_tvc_user_base_GetUserReq_fieldAccessorTable.ensureFieldAccessorsInitialized(com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.class, com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

        }

        @Override
        public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder clear() {
            // Only the unknown fields live in the base builder, so clearing them returns the
            // builder to the empty state.
            super.clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return UserBaseOuterClass.internal_static_trpc_tvc_user_base_GetUserReq_descriptor;
        }

        @Override
        public GetUserReq getDefaultInstanceForType() {
            return GetUserReq.getDefaultInstance();
        }

        @Override
        public GetUserReq build() {
            // build adds an isInitialized check on top of buildPartial. This type reports true, so
            // the check passes.
            GetUserReq result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        @Override
        public GetUserReq buildPartial() {
            // The new message takes the builder's unknown fields. onBuilt then marks the builder
            // clean, so its next change is again reported to a parent.
            GetUserReq result = new GetUserReq(this);
            this.onBuilt();
            return result;
        }

        @Override
        public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder clone() {
            return super.clone();
        }

        @Override
        public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public final com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder mergeFrom(Message other) {
            // A GetUserReq takes the typed merge. Any other Message goes through the base class
            // reflective merge.
            if (other instanceof GetUserReq) {
                return this.mergeFrom((GetUserReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public GetUserReq.Builder mergeFrom(GetUserReq other) {
            // An identity check against the shared empty message skips both the merge and the
            // change notice.
            if (other == GetUserReq.getDefaultInstance()) {
                return this;
            } else {
                // Unknown fields are combined with those already held, not replaced. onChanged
                // then notifies any parent builder.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            GetUserReq parsedMessage = null;

            try {
                // parsePartialFrom runs the parsing constructor directly, so no completeness check
                // happens here.
                parsedMessage = GetUserReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partial message is kept, and the underlying IOException, if
                // there is one, is rethrown.
                parsedMessage = (GetUserReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs on success and on failure alike, so fields read before an error still
                    // end up in this builder.
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }
    }
}
