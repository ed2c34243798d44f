/*
 * Holds a protobuf message with two UTF-8 string fields, code as field 1 and appID as field 2,
 * plus any unknown fields met while reading. Bytes are read by PARSER, which runs the stream
 * constructor at the bottom of the class: it reads tags until input ends and keeps unrecognised
 * ones. Builder collects values, and buildPartial copies them into a new instance. Each string
 * field is held as an Object that is either a String or a ByteString, and each getter replaces the
 * cached form with the form it returns. Serialized size and hash code are cached after their first
 * computation, and empty strings are left out when writing.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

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

public final class TicketWXOAuth2Code extends GeneratedMessageV3 implements TicketWXOAuth2CodeOrBuilder {
    public static final int APPID_FIELD_NUMBER = 2;
    /**
     * Field numbers give the wire tags the stream constructor matches: (1 << 3) | 2 = 10 for code
     * and (2 << 3) | 2 = 18 for appID, with wire type 2 meaning length-delimited.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Both fields are empty strings here. newBuilder starts from this instance, toBuilder returns
     * a plain Builder for it, and Builder.mergeFrom returns at once when given it.
     */
    private static final TicketWXOAuth2Code DEFAULT_INSTANCE = new TicketWXOAuth2Code();
    /**
     * Returns whatever the stream constructor produced without the initialization check that build
     * applies. Every static parseFrom and parseDelimitedFrom overload goes through this parser.
     */
    private static final Parser<TicketWXOAuth2Code> PARSER = new AbstractParser<TicketWXOAuth2Code>() {
        public TicketWXOAuth2Code parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new TicketWXOAuth2Code(codedInputStream, extensionRegistryLite);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Holds a String or a ByteString. The getters swap one for the other, and volatile makes a
     * swap done on one thread visible to others.
     */
    private volatile Object appID_;
    private volatile Object code_;
    /**
     * -1 means not yet computed and 1 means initialized. The shown code never stores 0.
     */
    private byte memoizedIsInitialized;

    /**
     * Leaves code_ and appID_ unset. buildPartial assigns them right after this constructor
     * returns.
     */
    private TicketWXOAuth2Code(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    public static TicketWXOAuth2Code getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AppHeader.internal_static_trpc_weishi_common_TicketWXOAuth2Code_descriptor;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TicketWXOAuth2Code ticketWXOAuth2Code) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(ticketWXOAuth2Code);
    }

    public static TicketWXOAuth2Code parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static TicketWXOAuth2Code parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static TicketWXOAuth2Code parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static TicketWXOAuth2Code parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static TicketWXOAuth2Code parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static TicketWXOAuth2Code parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static TicketWXOAuth2Code parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static TicketWXOAuth2Code parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static TicketWXOAuth2Code parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static TicketWXOAuth2Code parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static TicketWXOAuth2Code parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TicketWXOAuth2Code parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static Parser<TicketWXOAuth2Code> parser() {
        return PARSER;
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new TicketWXOAuth2Code();
    }

    /**
     * Compares the decoded strings and the unknown fields. An argument of another type falls back
     * to super.equals.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TicketWXOAuth2Code)) {
            return super.equals(other);
        }
        TicketWXOAuth2Code ticketWXOAuth2Code = (TicketWXOAuth2Code) other;
        return getCode().equals(ticketWXOAuth2Code.getCode()) && getAppID().equals(ticketWXOAuth2Code.getAppID()) && this.unknownFields.equals(ticketWXOAuth2Code.unknownFields);
    }

    @Override // com.tencent.trpcprotocol.weishi.common.appHeader.TicketWXOAuth2CodeOrBuilder
    public String getAppID() {
        // If the cached value is a ByteString, it is decoded as UTF-8 and stored back, so later
        // calls return the String without decoding again.
        Object ref = this.appID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String stringUtf8 = ((ByteString) ref).toStringUtf8();
        this.appID_ = stringUtf8;
        return stringUtf8;
    }

    @Override // com.tencent.trpcprotocol.weishi.common.appHeader.TicketWXOAuth2CodeOrBuilder
    public ByteString getAppIDBytes() {
        // If the cached value is a String, it is encoded to UTF-8 and stored back as a ByteString.
        // getSerializedSize and writeTo call this to test for emptiness, so after serializing,
        // this field holds bytes.
        Object ref = this.appID_;
        if (ref instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.appID_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) ref;
    }

    @Override // com.tencent.trpcprotocol.weishi.common.appHeader.TicketWXOAuth2CodeOrBuilder
    public String getCode() {
        // Same String caching as getAppID, applied to code_.
        Object ref = this.code_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String stringUtf8 = ((ByteString) ref).toStringUtf8();
        this.code_ = stringUtf8;
        return stringUtf8;
    }

    @Override // com.tencent.trpcprotocol.weishi.common.appHeader.TicketWXOAuth2CodeOrBuilder
    public ByteString getCodeBytes() {
        // Same ByteString caching as getAppIDBytes, applied to code_.
        Object ref = this.code_;
        if (ref instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.code_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) ref;
    }

    public TicketWXOAuth2Code getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public Parser<TicketWXOAuth2Code> getParserForType() {
        return PARSER;
    }

    public int getSerializedSize() {
        // -1 means not yet computed. The message cannot change after it is built, so the cached
        // size stays valid.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // An empty string adds nothing. Example: code "ab" costs 1 tag byte, 1 length byte and 2
        // data bytes, 4 in total. With an empty appID and no unknown fields, the size is 4.
        int computeStringSize = !getCodeBytes().isEmpty() ? 0 + GeneratedMessageV3.computeStringSize(1, this.code_) : 0;
        if (!getAppIDBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(2, this.appID_);
        }
        int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public int hashCode() {
        // 0 is treated as not yet computed, so a result that happens to be 0 is computed again on
        // each call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Mixes the descriptor hash, then each field number with its string hash, then the unknown
        // fields. Equal messages under equals therefore get equal hashes.
        int hashCode = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getCode().hashCode()) * 37) + 2) * 53) + getAppID().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AppHeader.internal_static_trpc_weishi_common_TicketWXOAuth2Code_fieldAccessorTable.ensureFieldAccessorsInitialized(TicketWXOAuth2Code.class, Builder.class);
    }

    /**
     * The message has no required fields, so past the cache check this always records and returns
     * true.
     */
    public final boolean isInitialized() {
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

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public Builder toBuilder() {
        // Copying from the default instance would change nothing, so it is skipped.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes field 1, then field 2, then the unknown fields. The emptiness tests must match
     * getSerializedSize, or the cached size will not fit the bytes written.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!getCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.code_);
        }
        if (!getAppIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.appID_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * A mutable holder for the two string fields. It uses the same String/ByteString caching as
     * the message, and build or buildPartial turns it into a message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TicketWXOAuth2CodeOrBuilder {
        private Object appID_;
        private Object code_;

        /**
         * Both fields start empty, matching DEFAULT_INSTANCE, so building an untouched Builder
         * gives a message equal to the default.
         */
        private Builder() {
            this.code_ = "";
            this.appID_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.code_ = "";
            this.appID_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AppHeader.internal_static_trpc_weishi_common_TicketWXOAuth2Code_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            // The body is empty because there are no nested message fields whose builders would
            // need creating.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return super.addRepeatedField(fieldDescriptor, value);
        }

        public TicketWXOAuth2Code build() {
            TicketWXOAuth2Code buildPartial = buildPartial();
            // This is always true for this type, so the exception below is not reached with the
            // shown isInitialized.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        public TicketWXOAuth2Code buildPartial() {
            TicketWXOAuth2Code ticketWXOAuth2Code = new TicketWXOAuth2Code(this);
            // Hands over the current String or ByteString references. Both types are immutable, so
            // later setter calls on this Builder do not reach the built message.
            ticketWXOAuth2Code.code_ = this.code_;
            ticketWXOAuth2Code.appID_ = this.appID_;
            onBuilt();
            return ticketWXOAuth2Code;
        }

        public Builder clear() {
            // Resets the state kept by the base class, including unknown fields, before the two
            // strings are emptied.
            super.clear();
            this.code_ = "";
            this.appID_ = "";
            return this;
        }

        public Builder clearAppID() {
            // The default instance's value is the empty string, which writeTo leaves out.
            this.appID_ = TicketWXOAuth2Code.getDefaultInstance().getAppID();
            onChanged();
            return this;
        }

        public Builder clearCode() {
            this.code_ = TicketWXOAuth2Code.getDefaultInstance().getCode();
            onChanged();
            return this;
        }

        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        public Builder clone() {
            return super.clone();
        }

        @Override // com.tencent.trpcprotocol.weishi.common.appHeader.TicketWXOAuth2CodeOrBuilder
        public String getAppID() {
            // Same decode-and-cache step as the message's getAppID, but on the Builder's own
            // field.
            Object ref = this.appID_;
            if (!(ref instanceof String)) {
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.appID_ = stringUtf8;
                return stringUtf8;
            }
            return (String) ref;
        }

        @Override // com.tencent.trpcprotocol.weishi.common.appHeader.TicketWXOAuth2CodeOrBuilder
        public ByteString getAppIDBytes() {
            // Encodes a String value to UTF-8 once and keeps the ByteString.
            Object ref = this.appID_;
            if (ref instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.appID_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) ref;
        }

        @Override // com.tencent.trpcprotocol.weishi.common.appHeader.TicketWXOAuth2CodeOrBuilder
        public String getCode() {
            // Decodes cached bytes once and keeps the String.
            Object ref = this.code_;
            if (!(ref instanceof String)) {
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.code_ = stringUtf8;
                return stringUtf8;
            }
            return (String) ref;
        }

        @Override // com.tencent.trpcprotocol.weishi.common.appHeader.TicketWXOAuth2CodeOrBuilder
        public ByteString getCodeBytes() {
            // Encodes a String value to UTF-8 once and keeps the ByteString.
            Object ref = this.code_;
            if (ref instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.code_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) ref;
        }

        public TicketWXOAuth2Code getDefaultInstanceForType() {
            return TicketWXOAuth2Code.getDefaultInstance();
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AppHeader.internal_static_trpc_weishi_common_TicketWXOAuth2Code_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AppHeader.internal_static_trpc_weishi_common_TicketWXOAuth2Code_fieldAccessorTable.ensureFieldAccessorsInitialized(TicketWXOAuth2Code.class, Builder.class);
        }

        public final boolean isInitialized() {
            // Always true because no field is required.
            return true;
        }

        public Builder mergeFrom(Message message) {
            // The same message type takes the field-by-field merge below. Any other Message goes
            // through the reflection-based merge in the base class.
            if (message instanceof TicketWXOAuth2Code) {
                return mergeFrom((TicketWXOAuth2Code) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Parses a whole message first, then merges it, so the Builder is changed only by the
         * merge step.
         */
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            TicketWXOAuth2Code ticketWXOAuth2Code = null;
            try {
                try {
                    // A null result is skipped rather than merged.
                    TicketWXOAuth2Code ticketWXOAuth2Code2 = (TicketWXOAuth2Code) TicketWXOAuth2Code.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (ticketWXOAuth2Code2 != null) {
                        mergeFrom(ticketWXOAuth2Code2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // The stream constructor attaches its partly filled instance to the exception.
                    // unwrapIOException rethrows an underlying IOException when there is one, and
                    // otherwise the exception itself.
                    ticketWXOAuth2Code = (TicketWXOAuth2Code) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // keep whatever was parsed before the failure
                if (ticketWXOAuth2Code != null) {
                    mergeFrom(ticketWXOAuth2Code);
                }
                throw t;
            }
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        public Builder setAppID(String value) {
            // Throws NullPointerException on null before anything is stored.
            value.getClass();
            this.appID_ = value;
            onChanged();
            return this;
        }

        public Builder setAppIDBytes(ByteString byteString) {
            byteString.getClass();
            // Rejects bytes that are not valid UTF-8, so later decoding in the getters always
            // works on valid text.
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.appID_ = byteString;
            onChanged();
            return this;
        }

        public Builder setCode(String value) {
            value.getClass();
            this.code_ = value;
            onChanged();
            return this;
        }

        public Builder setCodeBytes(ByteString byteString) {
            // Null check, then the same UTF-8 check as setAppIDBytes.
            byteString.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.code_ = byteString;
            onChanged();
            return this;
        }

        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return super.setField(fieldDescriptor, value);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
            return super.setRepeatedField(fieldDescriptor, index, value);
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        /**
         * A non-empty field overwrites the Builder's value, and an empty one leaves it alone.
         * Example: with Builder code "x" and a source of code "" and appID "y", code stays "x" and
         * appID becomes "y". Unknown fields are merged, not replaced.
         */
        public Builder mergeFrom(TicketWXOAuth2Code ticketWXOAuth2Code) {
            if (ticketWXOAuth2Code == TicketWXOAuth2Code.getDefaultInstance()) {
                return this;
            }
            if (!ticketWXOAuth2Code.getCode().isEmpty()) {
                this.code_ = ticketWXOAuth2Code.code_;
                onChanged();
            }
            if (!ticketWXOAuth2Code.getAppID().isEmpty()) {
                this.appID_ = ticketWXOAuth2Code.appID_;
                onChanged();
            }
            mergeUnknownFields(ticketWXOAuth2Code.unknownFields);
            onChanged();
            return this;
        }
    }

    /**
     * Used by DEFAULT_INSTANCE, by newInstance and, through this(), by the stream constructor, so
     * every path starts with both fields empty.
     */
    private TicketWXOAuth2Code() {
        this.memoizedIsInitialized = -1;
        this.code_ = "";
        this.appID_ = "";
    }

    /**
     * Loops over tags until readTag returns 0 at end of input, or parseUnknownField returns false
     * when an end-group tag is met. A field that appears more than once keeps its last value
     * because each read simply overwrites the last.
     */
    private TicketWXOAuth2Code(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // Fails with NullPointerException on a null registry before any input is read.
        extensionRegistryLite.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, and the handler below turns that into a
                        // partial result.
                        this.code_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag != 18) {
                        // Tags other than 10 and 18 are kept in the unknown-field builder, so
                        // writeTo emits them again.
                        if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } else {
                        this.appID_ = codedInputStream.readStringRequireUtf8();
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this half-read instance so Builder.mergeFrom can keep the fields
                    // read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O failures are wrapped so callers see only
                    // InvalidProtocolBufferException, with the partial message attached.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                // The unknown fields read so far are stored before rethrowing, so the partial
                // message attached to the exception is complete up to the failure.
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }
}
