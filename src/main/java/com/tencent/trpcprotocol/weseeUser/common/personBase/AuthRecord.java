/*
 * Holds one immutable record of six scalar values (three strings, two 32-bit ints and one 64-bit
 * int) and converts it to and from the protocol buffers binary format. Parsing goes through
 * PARSER, whose parsePartialFrom calls the stream constructor; that constructor reads tags until
 * the input ends, stores each known field and keeps everything else in unknownFields. Writing goes
 * through getSerializedSize and writeTo, which both skip any field still at its empty or zero
 * default. The nested Builder holds mutable copies of the same six fields: build and buildPartial
 * copy them into a new record, and toBuilder and mergeFrom copy them back. Each string field holds
 * either a String or a UTF-8 ByteString, and the getters switch the stored form on demand.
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

/**
 * <pre>
 * 授权节点的信息
 * </pre>
 *
 * Protobuf type {@code com.tencent.trpcprotocol.weseeUser.common.personBase.AuthRecord}
 */
public final class AuthRecord extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.AuthRecord)
        AuthRecordOrBuilder {
    /**
     * <pre>
     * 授权类型
     * </pre>
     *
     * <code>int32 authType = 3;</code>
     */
    public static final int AUTHTYPE_FIELD_NUMBER = 3;
    /**
     * <pre>
     * 业务类型
     * </pre>
     *
     * <code>int32 businessType = 6;</code>
     */
    public static final int BUSINESSTYPE_FIELD_NUMBER = 6;
    /**
     * <pre>
     * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
     * </pre>
     *
     * <code>string openID = 2;</code>
     */
    public static final int OPENID_FIELD_NUMBER = 2;
    /**
     * <pre>
     * 全局用户id
     * </pre>
     *
     * <code>string personID = 1;</code>
     */
    public static final int PERSONID_FIELD_NUMBER = 1;
    /**
     * <pre>
     * QQ 用户号
     * </pre>
     *
     * <code>int64 qq = 4;</code>
     */
    public static final int QQ_FIELD_NUMBER = 4;
    /**
     * <pre>
     * 微信字符串号
     * </pre>
     *
     * <code>string strWechat = 5;</code>
     */
    public static final int STRWECHAT_FIELD_NUMBER = 5;
    /**
     * Fixed at zero so Java serialization does not derive a version number from the shape of the
     * class.
     */
    private static final long serialVersionUID = 0L;
    // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.weseeUser.common.personBase.AuthRecord)
    private static final AuthRecord
            DEFAULT_INSTANCE;
    /**
     * Every static parseFrom and parseDelimitedFrom overload and Builder.mergeFrom use this
     * parser. It builds partial messages only, which is enough here because isInitialized has no
     * required field to check.
     */
    private static final Parser<AuthRecord>
            PARSER = new AbstractParser<AuthRecord>() {
        @Override
        public AuthRecord parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Delegates to the stream constructor, so a parse failure reaches the caller with the
            // partly filled record attached to the exception.
            return new AuthRecord(input, extensionRegistry);
        }
    };

    static {
        // Runs after PARSER has been assigned, because static initialisers run in textual order.
        // The no-arg constructor gives the three string fields empty strings.
        DEFAULT_INSTANCE = new AuthRecord();
    }

    private int authType_;
    private int businessType_;
    /**
     * Declared as Object so the field can hold either a decoded String or the raw UTF-8
     * ByteString. Declared volatile so that when a getter swaps one form for the other, other
     * threads see the new reference.
     */
    private volatile Object openID_;
    private volatile Object personID_;
    private long qq_;
    private volatile Object strWechat_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    // Use AuthRecord.newBuilder() to construct.
    private AuthRecord(GeneratedMessageV3.Builder<?> builder) {
        // The superclass constructor takes only the builder's unknown fields; buildPartial assigns
        // the six field values right after this call.
        super(builder);
    }

    /**
     * Empty strings make every string getter return a non-null value for a field that never
     * appeared. The numeric fields keep Java's default of zero.
     */
    private AuthRecord() {
        personID_ = "";
        openID_ = "";
        strWechat_ = "";
    }

    private AuthRecord(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Calls the no-arg constructor first, so any field absent from the input keeps its empty
        // or zero default.
        this();
        // A null registry is rejected here, before any bytes are read, instead of failing later
        // inside parseUnknownField.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every field this record does not recognise, so writeTo can later write those
        // fields back out unchanged.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input. Any other value is the field number
                // times 8 plus the wire type: field 1 as length-delimited (type 2) gives 10, and
                // field 3 as varint (type 0) gives 24.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so after parsing the string fields always hold
                        // Strings, never ByteStrings.
                        String s = input.readStringRequireUtf8();

                        // If a field appears more than once in the input, each occurrence
                        // overwrites the previous one, so the last value wins.
                        personID_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        openID_ = s;
                        break;
                    }
                    case 24: {
                        // Field 3 arrives as a varint. Negative values are read back correctly
                        // because the sender writes them sign-extended.
                        int rawValue = input.readInt32();

                        authType_ = rawValue;
                        break;
                    }
                    case 32: {

                        // Field 4 (tag 32) is read as a 64-bit varint straight into qq_.
                        qq_ = input.readInt64();
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        strWechat_ = s;
                        break;
                    }
                    case 48: {
                        int rawValue = input.readInt32();

                        businessType_ = rawValue;
                        break;
                    }
                    default: {
                        // Any other tag goes here, including a known field number sent with an
                        // unexpected wire type, such as tag 11 for field 1. parseUnknownField
                        // returns false on an end-group tag, which ends the loop the same way tag
                        // 0 does.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read record to the exception, so callers such as
            // Builder.mergeFrom can still recover the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps any other I/O error in the protobuf exception type, with the unfinished record
            // attached as well.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished record carries the unknown
            // fields read up to the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static AuthRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held by PersonBase; the Builder returns the same object from
        // getDescriptorForType.
        return PersonBase.internal_static_trpc_wesee_user_common_AuthRecord_descriptor;
    }

    public static Builder newBuilder() {
        // Calling toBuilder on the default instance returns a fresh empty Builder without any
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AuthRecord prototype) {
        // Copies only the prototype's non-default fields, plus its unknown fields, into a fresh
        // Builder, following the rules of Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static AuthRecord parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several records
        // written one after another can be read back in turn. Returns null if the stream is
        // already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static AuthRecord parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AuthRecord parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The in-memory forms (ByteBuffer, ByteString and byte array) pass straight to PARSER and
        // report errors only as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static AuthRecord parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AuthRecord parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AuthRecord parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AuthRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AuthRecord parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AuthRecord parseFrom(InputStream input)
            throws IOException {
        // Reads until the stream ends. parseWithIOException lets a plain IOException from the
        // stream reach the caller as an IOException instead of a wrapped parse error.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AuthRecord parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AuthRecord parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AuthRecord parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<AuthRecord> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        // The same object is always equal to itself, so the field comparison is skipped.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthRecord)) {
            // A different message type is handed to the superclass, which compares by descriptor
            // and field values.
            return super.equals(obj);
        }
        AuthRecord other = (AuthRecord) obj;

        // Strings are compared through the getters, so a record holding a ByteString and one
        // holding a String with the same text are equal. As a side effect, both records may switch
        // their stored form to String.
        if (!getPersonID()
                .equals(other.getPersonID())) {
            return false;
        }
        if (!getOpenID()
                .equals(other.getOpenID())) {
            return false;
        }
        if (authType_ != other.authType_) {
            return false;
        }
        if (getQq()
                != other.getQq()) {
            return false;
        }
        if (!getStrWechat()
                .equals(other.getStrWechat())) {
            return false;
        }
        if (businessType_ != other.businessType_) {
            return false;
        }
        // Unknown fields count as well: two records with the same six values but different
        // unrecognised data are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * <pre>
     * 授权类型
     * </pre>
     *
     * <code>int32 authType = 3;</code>
     * @return The authType.
     */
    @Override
    public int getAuthType() {
        return authType_;
    }

    /**
     * <pre>
     * 业务类型
     * </pre>
     *
     * <code>int32 businessType = 6;</code>
     * @return The businessType.
     */
    @Override
    public int getBusinessType() {
        return businessType_;
    }

    @Override
    public AuthRecord getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
     * </pre>
     *
     * <code>string openID = 2;</code>
     * @return The openID.
     */
    @Override
    public String getOpenID() {
        // Decodes lazily. If the field holds a ByteString, it is decoded as UTF-8 once and the
        // String is stored, so later calls return that String directly.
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
     * <pre>
     * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
     * </pre>
     *
     * <code>string openID = 2;</code>
     * @return The bytes for openID.
     */
    @Override
    public ByteString
    getOpenIDBytes() {
        // Works in the opposite direction to getOpenID: a String is encoded as UTF-8 and the
        // ByteString is kept, so the stored form follows whichever getter ran last.
        Object ref = openID_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            openID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<AuthRecord> getParserForType() {
        return PARSER;
    }

    /**
     * <pre>
     * 全局用户id
     * </pre>
     *
     * <code>string personID = 1;</code>
     * @return The personID.
     */
    @Override
    public String getPersonID() {
        // Same lazy decoding as getOpenID, applied to personID_.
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
     * <pre>
     * 全局用户id
     * </pre>
     *
     * <code>string personID = 1;</code>
     * @return The bytes for personID.
     */
    @Override
    public ByteString
    getPersonIDBytes() {
        // Same lazy encoding as getOpenIDBytes, applied to personID_.
        Object ref = personID_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            personID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * QQ 用户号
     * </pre>
     *
     * <code>int64 qq = 4;</code>
     * @return The qq.
     */
    @Override
    public long getQq() {
        return qq_;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. Caching works because field values never change
        // after construction; the getters only switch a string between its two forms.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Only non-default fields are counted, matching writeTo. For example, personID "ab" alone
        // gives 1 tag byte + 1 length byte + 2 text bytes = 4.
        size = 0;
        // Testing emptiness through the byte getter leaves personID_ as a ByteString, so
        // computeStringSize measures the bytes without encoding the text a second time.
        if (!getPersonIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, personID_);
        }
        if (!getOpenIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, openID_);
        }
        if (authType_ != 0) {
            // computeInt32Size counts a negative int32 as ten varint bytes because it is
            // sign-extended to 64 bits. With authType -1 this adds 1 + 10 = 11 bytes.
            size += CodedOutputStream
                    .computeInt32Size(3, authType_);
        }
        if (qq_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, qq_);
        }
        if (!getStrWechatBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, strWechat_);
        }
        if (businessType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, businessType_);
        }
        // Unknown fields are counted too, because writeTo writes them after the known fields.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * <pre>
     * 微信字符串号
     * </pre>
     *
     * <code>string strWechat = 5;</code>
     * @return The strWechat.
     */
    @Override
    public String getStrWechat() {
        // Same lazy decoding as getOpenID, applied to strWechat_.
        Object ref = strWechat_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            strWechat_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 微信字符串号
     * </pre>
     *
     * <code>string strWechat = 5;</code>
     * @return The bytes for strWechat.
     */
    @Override
    public ByteString
    getStrWechatBytes() {
        // Same lazy encoding as getOpenIDBytes, applied to strWechat_.
        Object ref = strWechat_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            strWechat_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode uses 0 to mean not computed, so a hash that actually works out to 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number followed by its value, then the unknown
        // fields. Strings hash through the getters, so the String and ByteString forms hash alike,
        // consistent with equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + PERSONID_FIELD_NUMBER;
        hash = (53 * hash) + getPersonID().hashCode();
        hash = (37 * hash) + OPENID_FIELD_NUMBER;
        hash = (53 * hash) + getOpenID().hashCode();
        hash = (37 * hash) + AUTHTYPE_FIELD_NUMBER;
        hash = (53 * hash) + authType_;
        hash = (37 * hash) + QQ_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int by combining its high and low 32
        // bits.
        hash = (53 * hash) + Internal.hashLong(
                getQq());
        hash = (37 * hash) + STRWECHAT_FIELD_NUMBER;
        hash = (53 * hash) + getStrWechat().hashCode();
        hash = (37 * hash) + BUSINESSTYPE_FIELD_NUMBER;
        hash = (53 * hash) + businessType_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection table to this class and its Builder on first use. The superclass's
        // descriptor-based getField and setField read the fields through it.
        return PersonBase.internal_static_trpc_wesee_user_common_AuthRecord_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        AuthRecord.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field of this type is required, so the first call stores 1 and every later call
        // returns true from the cache.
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
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // Creates a Builder tied to a parent builder, so that changes notify the parent when this
        // record is edited as part of another message's builder.
        return new Builder(parent);
    }

    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the base class a blank record through the no-arg constructor, with empty strings
        // and zeros.
        return new AuthRecord();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Testing emptiness on the byte form hands writeString a ByteString, so the text is not
        // encoded again while writing.
        if (!getPersonIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, personID_);
        }
        if (!getOpenIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, openID_);
        }
        if (authType_ != 0) {
            // Written only when non-zero; a record with authType 0 produces no bytes for field 3,
            // and parsing those bytes gives 0 back.
            output.writeInt32(3, authType_);
        }
        if (qq_ != 0L) {
            output.writeInt64(4, qq_);
        }
        if (!getStrWechatBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, strWechat_);
        }
        if (businessType_ != 0) {
            output.writeInt32(6, businessType_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * <pre>
     * 授权节点的信息
     * </pre>
     *
     * Protobuf type {@code com.tencent.trpcprotocol.weseeUser.common.personBase.AuthRecord}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.AuthRecord)
            AuthRecordOrBuilder {
        /**
         * The Builder's mutable copies of the record's fields. As in the record, each string
         * starts empty and holds either a String or a UTF-8 ByteString.
         */
        private int authType_;
        private int businessType_;
        private Object openID_ = "";
        private Object personID_ = "";
        private long qq_;
        private Object strWechat_ = "";

        private Builder() {
            // Reached only through newBuilder and toBuilder; the Builder starts with empty strings
            // and zeros.
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PersonBase.internal_static_trpc_wesee_user_common_AuthRecord_descriptor;
        }

        /**
         * The body is empty because all six fields are scalars, so there are no nested field
         * builders to create.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * <pre>
         * 授权类型
         * </pre>
         *
         * <code>int32 authType = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearAuthType() {

            authType_ = 0;
            // onChanged notifies a parent builder, if there is one, that this builder's contents
            // changed.
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 业务类型
         * </pre>
         *
         * <code>int32 businessType = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearBusinessType() {

            businessType_ = 0;
            onChanged();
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

        /**
         * <pre>
         * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
         * </pre>
         *
         * <code>string openID = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearOpenID() {

            // Resets the field to the default instance's value, which is an empty string, so it is
            // no longer written.
            openID_ = getDefaultInstance().getOpenID();
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * <pre>
         * 全局用户id
         * </pre>
         *
         * <code>string personID = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearPersonID() {

            personID_ = getDefaultInstance().getPersonID();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * QQ 用户号
         * </pre>
         *
         * <code>int64 qq = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearQq() {

            qq_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 微信字符串号
         * </pre>
         *
         * <code>string strWechat = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearStrWechat() {

            strWechat_ = getDefaultInstance().getStrWechat();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 授权类型
         * </pre>
         *
         * <code>int32 authType = 3;</code>
         * @return The authType.
         */
        @Override
        public int getAuthType() {
            return authType_;
        }

        /**
         * <pre>
         * 业务类型
         * </pre>
         *
         * <code>int32 businessType = 6;</code>
         * @return The businessType.
         */
        @Override
        public int getBusinessType() {
            return businessType_;
        }

        @Override
        public AuthRecord getDefaultInstanceForType() {
            return AuthRecord.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return PersonBase.internal_static_trpc_wesee_user_common_AuthRecord_descriptor;
        }

        /**
         * <pre>
         * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
         * </pre>
         *
         * <code>string openID = 2;</code>
         * @return The openID.
         */
        @Override
        public String getOpenID() {
            // Same lazy conversion as the record's getter, but on the Builder's own field.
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
         * <pre>
         * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
         * </pre>
         *
         * <code>string openID = 2;</code>
         * @return The bytes for openID.
         */
        @Override
        public ByteString
        getOpenIDBytes() {
            // Same lazy encoding as the record's getOpenIDBytes, but on the Builder's field.
            Object ref = openID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                openID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 全局用户id
         * </pre>
         *
         * <code>string personID = 1;</code>
         * @return The personID.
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
         * <pre>
         * 全局用户id
         * </pre>
         *
         * <code>string personID = 1;</code>
         * @return The bytes for personID.
         */
        @Override
        public ByteString
        getPersonIDBytes() {
            Object ref = personID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                personID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * QQ 用户号
         * </pre>
         *
         * <code>int64 qq = 4;</code>
         * @return The qq.
         */
        @Override
        public long getQq() {
            return qq_;
        }

        /**
         * <pre>
         * 微信字符串号
         * </pre>
         *
         * <code>string strWechat = 5;</code>
         * @return The strWechat.
         */
        @Override
        public String getStrWechat() {
            Object ref = strWechat_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                strWechat_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 微信字符串号
         * </pre>
         *
         * <code>string strWechat = 5;</code>
         * @return The bytes for strWechat.
         */
        @Override
        public ByteString
        getStrWechatBytes() {
            Object ref = strWechat_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                strWechat_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PersonBase.internal_static_trpc_wesee_user_common_AuthRecord_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AuthRecord.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so build can rely on this and never reports a missing field.
            return true;
        }

        /**
         * <pre>
         * 授权类型
         * </pre>
         *
         * <code>int32 authType = 3;</code>
         * @param value The authType to set.
         * @return This builder for chaining.
         */
        public Builder setAuthType(int value) {

            // Any int is accepted. A value of 0 is the same as clearing the field, because 0 is
            // never written to the wire.
            authType_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 业务类型
         * </pre>
         *
         * <code>int32 businessType = 6;</code>
         * @param value The businessType to set.
         * @return This builder for chaining.
         */
        public Builder setBusinessType(int value) {

            businessType_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
         * </pre>
         *
         * <code>string openID = 2;</code>
         * @param value The openID to set.
         * @return This builder for chaining.
         */
        public Builder setOpenID(
                String value) {
            // null is rejected with NullPointerException; clearOpenID is the way back to an empty
            // value.
            if (value == null) {
                throw new NullPointerException();
            }

            openID_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
         * </pre>
         *
         * <code>string openID = 2;</code>
         * @param value The bytes for openID to set.
         * @return This builder for chaining.
         */
        public Builder setOpenIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, the same rule the parser enforces with readStringRequireUtf8.
            checkByteStringIsUtf8(value);

            // Stored as bytes and decoded only when getOpenID is first called.
            openID_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 全局用户id
         * </pre>
         *
         * <code>string personID = 1;</code>
         * @param value The personID to set.
         * @return This builder for chaining.
         */
        public Builder setPersonID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            personID_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 全局用户id
         * </pre>
         *
         * <code>string personID = 1;</code>
         * @param value The bytes for personID to set.
         * @return This builder for chaining.
         */
        public Builder setPersonIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setOpenIDBytes, so personID_ never holds bytes that cannot be
            // decoded.
            checkByteStringIsUtf8(value);

            personID_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * QQ 用户号
         * </pre>
         *
         * <code>int64 qq = 4;</code>
         * @param value The qq to set.
         * @return This builder for chaining.
         */
        public Builder setQq(long value) {

            // Any long is accepted; 0 means the field is left out when the record is written.
            qq_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 微信字符串号
         * </pre>
         *
         * <code>string strWechat = 5;</code>
         * @param value The strWechat to set.
         * @return This builder for chaining.
         */
        public Builder setStrWechat(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            strWechat_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 微信字符串号
         * </pre>
         *
         * <code>string strWechat = 5;</code>
         * @param value The bytes for strWechat to set.
         * @return This builder for chaining.
         */
        public Builder setStrWechatBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setOpenIDBytes, applied to strWechat_.
            checkByteStringIsUtf8(value);

            strWechat_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Descriptor-based setter that delegates to the superclass, which reaches these fields
            // through internalGetFieldAccessorTable.
            return super.setField(field, value);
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

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder clear() {
            // super.clear drops the unknown fields; each field below then returns to its default,
            // so the Builder ends up equal to a fresh newBuilder().
            super.clear();
            personID_ = "";

            openID_ = "";

            authType_ = 0;

            qq_ = 0L;

            strWechat_ = "";

            businessType_ = 0;

            return this;
        }

        @Override
        public AuthRecord build() {
            // Since isInitialized on the record is always true, build returns the same record
            // buildPartial produced.
            AuthRecord result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public AuthRecord buildPartial() {
            // The constructor copies the unknown fields, and the six values are then assigned
            // directly. String and ByteString are immutable, so later setter calls on the Builder
            // cannot change a record that has already been built.
            AuthRecord result = new AuthRecord(this);
            result.personID_ = personID_;
            result.openID_ = openID_;
            result.authType_ = authType_;
            result.qq_ = qq_;
            result.strWechat_ = strWechat_;
            result.businessType_ = businessType_;
            // onBuilt records in the base class that a result was produced from this builder.
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(
                Message other) {
            // Takes a fast path for the same type. Any other message type goes through the
            // superclass's descriptor-based merge, which throws IllegalArgumentException if the
            // descriptors differ.
            if (other instanceof AuthRecord) {
                return mergeFrom((AuthRecord) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(AuthRecord other) {
            // Merging the default instance changes nothing, so the method returns early without
            // calling onChanged.
            if (other == AuthRecord.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite, so an empty string or 0 in other never clears a
            // value already set here. For example, with personID "a" here and "" in other, "a" is
            // kept, while authType 5 in other replaces whatever authType this Builder holds.
            if (!other.getPersonID().isEmpty()) {
                // Copies the raw field object, String or ByteString, so no UTF-8 conversion takes
                // place during the merge.
                personID_ = other.personID_;
                onChanged();
            }
            if (!other.getOpenID().isEmpty()) {
                openID_ = other.openID_;
                onChanged();
            }
            if (other.getAuthType() != 0) {
                setAuthType(other.getAuthType());
            }
            if (other.getQq() != 0L) {
                setQq(other.getQq());
            }
            if (!other.getStrWechat().isEmpty()) {
                strWechat_ = other.strWechat_;
                onChanged();
            }
            if (other.getBusinessType() != 0) {
                setBusinessType(other.getBusinessType());
            }
            // Merges unknown fields in as well, so unrecognised data from both sides survives into
            // the next build.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AuthRecord parsedMessage = null;
            try {
                // Parses a whole record first and then merges it field by field, using the same
                // non-default rule as mergeFrom(AuthRecord).
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partly read record taken from the exception is still
                // merged in the finally block before the error is rethrown, so the Builder keeps
                // whatever was read.
                parsedMessage = (AuthRecord) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException if the parse error wrapped
                // one; otherwise it rethrows the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }
}
