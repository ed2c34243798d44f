/*
 * Holds the result of an authentication check, a status enum plus three identifier strings, and
 * converts it to and from the protobuf wire format. Bytes come in through PARSER, which runs the
 * stream-reading constructor, or through Builder.mergeFrom. New messages are made through Builder,
 * whose buildPartial copies its field values into a fresh instance. Each string field holds either
 * a String or a UTF-8 ByteString and is converted lazily, with the converted form cached back into
 * the field. Serialization skips fields that hold their default value, and the serialized size and
 * the hash code are each computed once and then memoized.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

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

public final class CheckAuthRsp extends
        GeneratedMessageV3 implements
        CheckAuthRspOrBuilder {

    /**
     * Field numbers from the wire schema; hashCode also mixes them in, so each field's
     * contribution depends on its number as well as its value.
     */
    public static final int AUTHSTATUS_FIELD_NUMBER = 1;
    public static final int PERSONID_FIELD_NUMBER = 2;
    public static final int OPENID_FIELD_NUMBER = 3;
    public static final int FORMALOPENID_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;

    /**
     * Shared all-defaults instance with status number 0 and three empty strings; newBuilder,
     * toBuilder and getDefaultInstance all start from it.
     */
    private static final CheckAuthRsp DEFAULT_INSTANCE = new CheckAuthRsp();
    /**
     * Every static parse method routes through this parser, which builds the message with the
     * stream-reading constructor; parsePartialFrom itself skips the initialization check.
     */
    private static final Parser<CheckAuthRsp>
            PARSER = new AbstractParser<CheckAuthRsp>() {
        @Override
        public CheckAuthRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CheckAuthRsp(input, extensionRegistry);
        }
    };
    /**
     * Raw enum number as read or set, kept even when it matches no AuthStatus constant so that
     * unknown values survive a round trip.
     */
    private int authStatus_;
    /**
     * Holds a String or a UTF-8 ByteString; the getters swap in whichever form they computed, and
     * volatile makes that cached swap visible to other threads.
     */
    private volatile Object personID_;
    private volatile Object openID_;
    private volatile Object formalOpenID_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    // Use CheckAuthRsp.newBuilder() to construct.
    private CheckAuthRsp(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder's unknown fields; buildPartial then assigns the four
        // field values directly.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE, for newInstance and as the first step of parsing, so any field
     * absent from the input keeps these values.
     */
    private CheckAuthRsp() {
        authStatus_ = 0;
        personID_ = "";
        openID_= "";
        formalOpenID_ = "";
    }

    private CheckAuthRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects fields whose tags match no case below, so they are kept and later written back
        // out by writeTo.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as number*8+type; readTag returns 0 at
                // the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (varint): 1*8+0.
                    case 8: {
                        // The number is stored without checking it against AuthStatus, so an
                        // unknown status still parses.
                        authStatus_ = input.readEnum();

                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (length-delimited): 2*8+2; in the same
                    // way, 26 and 34 are fields 3 and 4.
                    case 18: {
                        // Invalid UTF-8 makes this read throw, which ends the parse through the
                        // catch below.
                        String s = input.readStringRequireUtf8();
                        personID_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();
                        openID_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();
                        formalOpenID_ = s;
                        break;
                    }
                    default: {
                        // parseUnknownField stores the field in unknownFields and returns false
                        // only for a tag that closes the current group, which stops the loop.
                        if (!parseUnknownField(input,
                                unknownFields,
                                extensionRegistry,
                                tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller such as Builder.mergeFrom can still
            // merge whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message has its unknown
            // fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return TvcLogin.internal_static_trpc_tvc_tvc_login_CheckAuthRsp_descriptor;
    }

    public static CheckAuthRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CheckAuthRsp prototype) {
        // Merging copies only non-default fields plus unknown fields onto an empty builder, so the
        // result equals the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static CheckAuthRsp parseDelimitedFrom(
            InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes, so several
        // messages can follow one another in one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CheckAuthRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CheckAuthRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The parseFrom overloads, unlike parsePartialFrom, also check isInitialized, which always
        // passes for this message.
        return PARSER.parseFrom(data);
    }

    public static CheckAuthRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CheckAuthRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CheckAuthRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CheckAuthRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CheckAuthRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CheckAuthRsp parseFrom(InputStream input)
            throws IOException {
        // Wraps the stream and rethrows the underlying IOException, where there is one, instead of
        // the protobuf exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CheckAuthRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CheckAuthRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CheckAuthRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<CheckAuthRsp> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // A different message type falls back to the superclass comparison instead of returning
        // false directly.
        if (!(obj instanceof CheckAuthRsp)) {
            return super.equals(obj);
        }
        CheckAuthRsp other = (CheckAuthRsp) obj;

        // Compares raw numbers, so two unrecognized statuses are equal only when their numbers
        // match, not merely because both read as UNRECOGNIZED.
        if (authStatus_ != other.authStatus_) {
            return false;
        }
        // The getters decode ByteString to String, so a field held as bytes in one message and as
        // text in the other still compares equal.
        if (!getPersonID()
                .equals(other.getPersonID())) {
            return false;
        }
        if (!getOpenID()
                .equals(other.getOpenID())) {
            return false;
        }
        if (!getFormalOpenID()
                .equals(other.getFormalOpenID())) {
            return false;
        }
        // Unknown fields count as well: two messages with identical known fields but different
        // extra wire data are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public AuthStatus getAuthStatus() {
        // valueOf gives null for a number with no constant, and that case maps to UNRECOGNIZED;
        // for a stored number with no matching constant, getAuthStatusValue still returns the
        // number itself.
        @SuppressWarnings("deprecation")
        AuthStatus result = AuthStatus.valueOf(authStatus_);
        return result == null ? AuthStatus.UNRECOGNIZED : result;
    }

    @Override
    public int getAuthStatusValue() {
        return authStatus_;
    }

    /**
     * <code>string formalOpenID = 4;</code>
     */
    @Override
    public String getFormalOpenID() {
        // Decodes once and caches the String back into the field, so later calls return it without
        // decoding again.
        Object ref = formalOpenID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            formalOpenID_ = s;
            return s;
        }
    }

    /**
     * <code>string formalOpenID = 4;</code>
     */
    @Override
    public ByteString
    getFormalOpenIDBytes() {
        // The reverse conversion: it encodes the String as UTF-8 and caches the ByteString, which
        // writeTo and getSerializedSize use to test for emptiness.
        Object ref = formalOpenID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            formalOpenID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string openID = 3;</code>
     */
    @Override
    public String getOpenID() {
        Object ref = openID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            openID_ = s;
            return s;
        }
    }

    /**
     * <code>string openID = 3;</code>
     */
    @Override
    public ByteString
    getOpenIDBytes() {
        Object ref = openID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            openID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<CheckAuthRsp> getParserForType() {
        return PARSER;
    }

    /**
     * <code>string personID = 2;</code>
     */
    @Override
    public String getPersonID() {
        Object ref = personID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            personID_ = s;
            return s;
        }
    }

    /**
     * <code>string personID = 2;</code>
     */
    @Override
    public ByteString
    getPersonIDBytes() {
        Object ref = personID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            personID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until computed; later changes to the fields only swap between String
        // and bytes forms, so the first result stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // A field that holds its default value is not written and adds no bytes; writeTo makes the
        // same tests, so the size and the output agree.
        if (authStatus_ != AuthStatus.StatusUndefined.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, authStatus_);
        }
        // Calling getPersonIDBytes caches the encoded bytes, so computeStringSize then sees a
        // ByteString and needn't encode again.
        if (!getPersonIDBytes().isEmpty()) {
            // Example: personID "ab" costs 4 bytes: one tag byte (18), one length byte (2) and two
            // data bytes.
            size += GeneratedMessageV3.computeStringSize(2, personID_);
        }
        if (!getOpenIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, openID_);
        }
        if (!getFormalOpenIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, formalOpenID_);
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
    public int hashCode() {
        // 0 marks a hash not yet computed; each field's number and value are mixed in with fixed
        // primes, and the result is cached.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + AUTHSTATUS_FIELD_NUMBER;
        hash = (53 * hash) + authStatus_;
        hash = (37 * hash) + PERSONID_FIELD_NUMBER;
        // Uses the String form so the hash agrees with equals, which also compares String forms.
        hash = (53 * hash) + getPersonID().hashCode();
        hash = (37 * hash) + OPENID_FIELD_NUMBER;
        hash = (53 * hash) + getOpenID().hashCode();
        hash = (37 * hash) + FORMALOPENID_FIELD_NUMBER;
        hash = (53 * hash) + getFormalOpenID().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return TvcLogin.internal_static_trpc_tvc_tvc_login_CheckAuthRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CheckAuthRsp.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so there is nothing to verify and the first call caches true.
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
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a fresh all-defaults message for the library to fill.
        return new CheckAuthRsp();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order, each only when it isn't the default, followed by
        // any unknown fields kept from parsing.
        if (authStatus_ != AuthStatus.StatusUndefined.getNumber()) {
            output.writeEnum(1, authStatus_);
        }
        if (!getPersonIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, personID_);
        }
        if (!getOpenIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, openID_);
        }
        if (!getFormalOpenIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, formalOpenID_);
        }
        // Re-emits unrecognized fields kept from parsing or merging, so passing a message through
        // loses none of its data.
        unknownFields.writeTo(output);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // Ties the builder to a parent builder, which onChanged notifies when this builder
        // changes.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public CheckAuthRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned without a
        // merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Protobuf type {@code com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.CheckAuthRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            CheckAuthRspOrBuilder {

        /**
         * Mirror the message fields and use the same String-or-ByteString convention; buildPartial
         * copies these references straight into the new message.
         */
        private int authStatus_ = 0;
        private Object personID_ = "";
        private Object openID_ = "";
        private Object formalOpenID_ = "";

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return TvcLogin.internal_static_trpc_tvc_tvc_login_CheckAuthRsp_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            // This message has no message-typed fields, so there are no nested field builders to
            // create even when the flag is set.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * <code>.trpc.tvc.tvc_login.AuthStatus authStatus = 1;</code>
         */
        public Builder clearAuthStatus() {

            // Resets to number 0, the same as the default instance; mergeFrom also treats 0 as
            // unset.
            authStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string formalOpenID = 4;</code>
         */
        public Builder clearFormalOpenID() {

            // Takes the default instance's empty string, so the field reads as unset and is left
            // out when written.
            formalOpenID_ = getDefaultInstance().getFormalOpenID();
            onChanged();
            return this;
        }

        /**
         * <code>string openID = 3;</code>
         */
        public Builder clearOpenID() {

            openID_ = getDefaultInstance().getOpenID();
            onChanged();
            return this;
        }

        /**
         * <code>string personID = 2;</code>
         */
        public Builder clearPersonID() {

            personID_ = getDefaultInstance().getPersonID();
            onChanged();
            return this;
        }

        @Override
        public CheckAuthRsp build() {
            // Differs from buildPartial only by the initialization check, which always passes for
            // this message.
            CheckAuthRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CheckAuthRsp buildPartial() {
            // The constructor takes this builder's unknown fields; the assignments below share the
            // same String or ByteString objects, which are immutable.
            CheckAuthRsp result = new CheckAuthRsp(this);
            result.authStatus_ = authStatus_;
            result.personID_ = personID_;
            result.openID_ = openID_;
            result.formalOpenID_ = formalOpenID_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields; the field values below go back to the same
            // defaults as the message's no-arg constructor.
            super.clear();
            authStatus_ = 0;

            personID_ = "";

            openID_ = "";

            formalOpenID_ = "";

            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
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

        /**
         * <code>.trpc.tvc.tvc_login.AuthStatus authStatus = 1;</code>
         */
        @Override
        public AuthStatus getAuthStatus() {
            @SuppressWarnings("deprecation")
            AuthStatus result = AuthStatus.valueOf(authStatus_);
            // As in the message, an unmatched number maps to UNRECOGNIZED and never to null.
            return result == null ? AuthStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>.trpc.tvc.tvc_login.AuthStatus authStatus = 1;</code>
         */
        @Override
        public int getAuthStatusValue() {
            return authStatus_;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return TvcLogin.internal_static_trpc_tvc_tvc_login_CheckAuthRsp_descriptor;
        }

        @Override
        public CheckAuthRsp getDefaultInstanceForType() {
            return CheckAuthRsp.getDefaultInstance();
        }

        /**
         * <code>string formalOpenID = 4;</code>
         */
        @Override
        public String getFormalOpenID() {
            // Mirrors the message getter with the branches swapped; the result is the same lazy
            // decode-and-cache.
            Object ref = formalOpenID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                formalOpenID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string formalOpenID = 4;</code>
         */
        @Override
        public ByteString
        getFormalOpenIDBytes() {
            // Encodes the String once and caches the bytes, so repeated calls return the same
            // ByteString.
            Object ref = formalOpenID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                formalOpenID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string openID = 3;</code>
         */
        @Override
        public String getOpenID() {
            Object ref = openID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                openID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string openID = 3;</code>
         */
        @Override
        public ByteString
        getOpenIDBytes() {
            Object ref = openID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                openID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string personID = 2;</code>
         */
        @Override
        public String getPersonID() {
            Object ref = personID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                personID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string personID = 2;</code>
         */
        @Override
        public ByteString
        getPersonIDBytes() {
            Object ref = personID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                personID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return TvcLogin.internal_static_trpc_tvc_tvc_login_CheckAuthRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CheckAuthRsp.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Always true because no field is required, so build never throws for a missing value.
            return true;
        }

        public Builder mergeFrom(CheckAuthRsp other) {
            // Merging the default instance would change nothing, so the method returns at once.
            if (other == CheckAuthRsp.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite, so an empty string or status 0 in other never
            // clears a value already set here: with openID "a" here and "" in other, openID stays
            // "a" after the merge.
            if (other.authStatus_ != 0) {
                setAuthStatusValue(other.getAuthStatusValue());
            }
            if (!other.getPersonID().isEmpty()) {
                // Copies the raw field object, String or ByteString, without converting it; the
                // isEmpty test above may have cached a decoded String in other.
                personID_ = other.personID_;
                onChanged();
            }
            if (!other.getOpenID().isEmpty()) {
                openID_ = other.openID_;
                onChanged();
            }
            if (!other.getFormalOpenID().isEmpty()) {
                formalOpenID_ = other.formalOpenID_;
                onChanged();
            }
            // Unknown fields from other are merged with the ones already held instead of replacing
            // them.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                Message other) {
            // Any other message type goes through the descriptor-based merge in the superclass.
            if (other instanceof CheckAuthRsp) {
                return mergeFrom((CheckAuthRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CheckAuthRsp parsedMessage = null;
            try {
                // Parses a whole message and then merges it, so fields present in the stream
                // overwrite this builder's values under the same non-default rule.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the finally block still merges the partly read message before
                // the error is rethrown, so the builder keeps what was read.
                parsedMessage = (CheckAuthRsp) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when there is one, and otherwise the
                // protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * <code>.trpc.tvc.tvc_login.AuthStatus authStatus = 1;</code>
         */
        public Builder setAuthStatus(AuthStatus value) {
            // Rejects null with a NullPointerException and stores only the constant's number.
            Objects.requireNonNull(value);

            authStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.trpc.tvc.tvc_login.AuthStatus authStatus = 1;</code>
         */
        public Builder setAuthStatusValue(int value) {

            // Accepts any int, including numbers with no AuthStatus constant; getAuthStatus then
            // reports UNRECOGNIZED, while the number itself is kept and written out.
            authStatus_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        /**
         * <code>string formalOpenID = 4;</code>
         */
        public Builder setFormalOpenID(
                String value) {
            // Stores the String as given; it is encoded to UTF-8 only when bytes are first needed.
            Objects.requireNonNull(value);

            formalOpenID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string formalOpenID = 4;</code>
         */
        public Builder setFormalOpenIDBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 with an exception, so getFormalOpenID can
            // always decode the field.
            checkByteStringIsUtf8(value);

            formalOpenID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string openID = 3;</code>
         */
        public Builder setOpenID(
                String value) {
            Objects.requireNonNull(value);

            openID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string openID = 3;</code>
         */
        public Builder setOpenIDBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // The same UTF-8 check as setFormalOpenIDBytes, for field 3.
            checkByteStringIsUtf8(value);

            openID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string personID = 2;</code>
         */
        public Builder setPersonID(
                String value) {
            Objects.requireNonNull(value);

            personID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string personID = 2;</code>
         */
        public Builder setPersonIDBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // The same UTF-8 check, for field 2; an invalid value leaves personID_ unchanged
            // because the exception comes before the assignment.
            checkByteStringIsUtf8(value);

            personID_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }

}
