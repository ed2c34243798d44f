/*
 * Defines an immutable protobuf message with seven fields: an authInfo sub-message (1), the
 * strings qua (2), fileName (5), netType (6) and netCarrier (7), a videoParam sub-message (3), and
 * the int32 iChid (4). Bytes come in through PARSER, whose private constructor reads tags in a
 * loop and keeps any tag it does not recognize in unknownFields. writeTo and getSerializedSize go
 * the other way and emit only fields that differ from their defaults. The nested Builder collects
 * values, switches a sub-message to a SingleFieldBuilderV3 once that sub-message's builder is
 * requested, and buildPartial copies everything into a fresh instance. String fields in both
 * classes hold either a String or a UTF-8 ByteString, convert lazily, and cache whichever form was
 * asked for last.
 */
package com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.tencent.trpcprotocol.weishi.common.KingPublic.KingPublic;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta}
 */
public  final class ApplyUploadMeta extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta)
        ApplyUploadMetaOrBuilder {
    
    private static final long serialVersionUID = 0L;
    // Use ApplyUploadMeta.newBuilder() to construct.
    private ApplyUploadMeta(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial, which assigns every field on the new instance right
        // after this call, so nothing here sets them.
        super(builder);
    }
    /**
     * Starts every string field at "" so the String getters never meet null; both message fields
     * stay null, which means unset, and iChid_ keeps its zero default. DEFAULT_INSTANCE and the
     * parsing constructor both begin here.
     */
    private ApplyUploadMeta() {
        qua_ = "";
        fileName_ = "";
        netType_ = "";
        netCarrier_ = "";
    }
    
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a fresh empty message from the no-arg constructor, with the same defaults as
        // DEFAULT_INSTANCE but a distinct object.
        return new ApplyUploadMeta();
    }
    
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds the fields whose tags the parsing switch did not handle, so that writeTo can write
        // them back out unchanged.
        return this.unknownFields;
    }
    private ApplyUploadMeta(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first, so any field whose tag never appears in the input
        // keeps its empty default.
        this();
        // A null registry fails here with a NullPointerException before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        // Gathers every field whose tag has no case below; the set is built in the finally block
        // whether or not parsing succeeds.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (fieldNumber << 3) | wireType. For example, field 1 with wire type 2
                // (length-delimited) is (1 << 3) | 2 = 10, and field 4 with wire type 0 (varint)
                // is (4 << 3) | 0 = 32.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Java matches case labels by value, so placing default first changes
                        // nothing. parseUnknownField stores the field in unknownFields and returns
                        // false only when it meets an end-group tag, which also stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        KingPublic.stAuth.Builder subBuilder = null;
                        // If field 1 appears more than once, the later copy is merged into the
                        // earlier one instead of replacing it, keeping sub-fields that only the
                        // first copy set.
                        if (authInfo_ != null) {
                            subBuilder = authInfo_.toBuilder();
                        }
                        authInfo_ = input.readMessage(KingPublic.stAuth.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(authInfo_);
                            authInfo_ = subBuilder.buildPartial();
                        }
                        
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2. Invalid UTF-8 makes readStringRequireUtf8 throw
                        // InvalidProtocolBufferException, and a repeated occurrence simply
                        // overwrites the earlier value, so the last one wins.
                        String s = input.readStringRequireUtf8();
                        
                        qua_ = s;
                        break;
                    }
                    case 26: {
                        VideoUploadInfo.Builder subBuilder = null;
                        // Same merge-on-repeat handling as authInfo, here for field 3 (tag 26).
                        if (videoParam_ != null) {
                            subBuilder = videoParam_.toBuilder();
                        }
                        videoParam_ = input.readMessage(VideoUploadInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(videoParam_);
                            videoParam_ = subBuilder.buildPartial();
                        }
                        
                        break;
                    }
                    case 32: {
                        
                        // Tag 32 is field 4 as a varint. A negative int32 takes ten bytes on the
                        // wire, and readInt32 keeps its low 32 bits.
                        iChid_ = input.readInt32();
                        break;
                    }
                    case 42: {
                        // Tags 42, 50 and 58 are fields 5, 6 and 7, all strings with the same
                        // UTF-8 check and the same last-one-wins rule as qua.
                        String s = input.readStringRequireUtf8();
                        
                        fileName_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();
                        
                        netType_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();
                        
                        netCarrier_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this half-filled message to the exception; Builder.mergeFrom reads it back
            // with getUnfinishedMessage so the fields read before the failure are kept.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so callers see a single exception type that still
            // carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so the unfinished message handed out by the catch blocks has
            // an immutable unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in UploadMetaTars; reflection, hashCode and the field accessor
        // table all rely on it.
        return UploadMetaTars.internal_static_trpc_weishi_common_ApplyUploadMeta_descriptor;
    }
    
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder;
        // ensureFieldAccessorsInitialized sets up the table on first use and returns it after
        // that.
        return UploadMetaTars.internal_static_trpc_weishi_common_ApplyUploadMeta_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ApplyUploadMeta.class, ApplyUploadMeta.Builder.class);
    }
    
    /**
     * These field-number constants match the numbers written in writeTo and mixed into hashCode.
     */
    public static final int AUTHINFO_FIELD_NUMBER = 1;
    
    /**
     * Null means authInfo was never set, which hasAuthInfo can tell apart from a message
     * explicitly set to the default instance.
     */
    private KingPublic.stAuth authInfo_;
    /**
     * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
     *
     * @return Whether the authInfo field is set.
     */
    @Override
    public boolean hasAuthInfo() {
        return authInfo_ != null;
    }
    /**
     * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
     *
     * @return The authInfo.
     */
    @Override
    public KingPublic.stAuth getAuthInfo() {
        // Never returns null: an unset field reads as the shared empty stAuth instance.
        return authInfo_ == null ? KingPublic.stAuth.getDefaultInstance() : authInfo_;
    }
    /**
     * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
     */
    @Override
    public KingPublic.stAuthOrBuilder getAuthInfoOrBuilder() {
        return getAuthInfo();
    }
    
    public static final int QUA_FIELD_NUMBER = 2;
    
    /**
     * Holds either a String or a ByteString. It is volatile so a conversion cached by one thread
     * is seen by others; two threads racing here only repeat an equal conversion.
     */
    private volatile Object qua_;
    /**
     * <code>string qua = 2;</code>
     *
     * @return The qua.
     */
    @Override
    public String getQua() {
        // Decodes on first String access and caches the result. For example, a value parsed as
        // bytes "ab" is turned into the String "ab" once, and later calls return it directly.
        Object ref = qua_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            qua_ = s;
            return s;
        }
    }
    /**
     * <code>string qua = 2;</code>
     *
     * @return The bytes for qua.
     */
    @Override
    public ByteString
    getQuaBytes() {
        Object ref = qua_;
        if (ref instanceof String) {
            // Encodes on first byte access and caches the result; writeTo calls this method, so
            // after a serialization qua_ holds the ByteString form.
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            qua_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    public static final int VIDEOPARAM_FIELD_NUMBER = 3;
    
    /**
     * Null means unset, with the same presence rules as authInfo_.
     */
    private VideoUploadInfo videoParam_;
    /**
     * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
     *
     * @return Whether the videoParam field is set.
     */
    @Override
    public boolean hasVideoParam() {
        return videoParam_ != null;
    }
    /**
     * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
     *
     * @return The videoParam.
     */
    @Override
    public VideoUploadInfo getVideoParam() {
        return videoParam_ == null ? VideoUploadInfo.getDefaultInstance() : videoParam_;
    }
    /**
     * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
     */
    @Override
    public VideoUploadInfoOrBuilder getVideoParamOrBuilder() {
        return getVideoParam();
    }
    
    public static final int ICHID_FIELD_NUMBER = 4;
    
    /**
     * A plain int with no presence flag, so 0 and "never set" cannot be told apart.
     */
    private int iChid_;
    /**
     * <code>int32 iChid = 4;</code>
     *
     * @return The iChid.
     */
    @Override
    public int getIChid() {
        return iChid_;
    }
    
    public static final int FILENAME_FIELD_NUMBER = 5;
    
    /**
     * Same dual String-or-ByteString storage as qua_; it starts as "" from the default
     * constructor.
     */
    private volatile Object fileName_;
    /**
     * <code>string fileName = 5;</code>
     *
     * @return The fileName.
     */
    @Override
    public String getFileName() {
        Object ref = fileName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            fileName_ = s;
            return s;
        }
    }
    /**
     * <code>string fileName = 5;</code>
     *
     * @return The bytes for fileName.
     */
    @Override
    public ByteString
    getFileNameBytes() {
        Object ref = fileName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            fileName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    public static final int NETTYPE_FIELD_NUMBER = 6;
    
    /**
     * Same dual storage as qua_, for field 6.
     */
    private volatile Object netType_;
    /**
     * <code>string netType = 6;</code>
     *
     * @return The netType.
     */
    @Override
    public String getNetType() {
        Object ref = netType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            netType_ = s;
            return s;
        }
    }
    /**
     * <code>string netType = 6;</code>
     *
     * @return The bytes for netType.
     */
    @Override
    public ByteString
    getNetTypeBytes() {
        Object ref = netType_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            netType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    public static final int NETCARRIER_FIELD_NUMBER = 7;
    
    /**
     * Same dual storage as qua_, for field 7.
     */
    private volatile Object netCarrier_;
    /**
     * <code>string netCarrier = 7;</code>
     *
     * @return The netCarrier.
     */
    @Override
    public String getNetCarrier() {
        Object ref = netCarrier_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            netCarrier_ = s;
            return s;
        }
    }
    /**
     * <code>string netCarrier = 7;</code>
     *
     * @return The bytes for netCarrier.
     */
    @Override
    public ByteString
    getNetCarrierBytes() {
        Object ref = netCarrier_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            netCarrier_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    /**
     * Caches the initialization check: -1 means not checked yet, 1 means true, 0 means false. With
     * no required fields, the first call always stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        
        memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order, and each message field is written only
        // when it is present.
        if (authInfo_ != null) {
            output.writeMessage(1, getAuthInfo());
        }
        // An empty string is skipped, so a message with qua "" adds no bytes for field 2 and
        // parses back as "" anyway.
        if (!getQuaBytes().isEmpty()) {
            // writeString takes qua_ in either String or ByteString form, so no extra conversion
            // happens here.
            GeneratedMessageV3.writeString(output, 2, qua_);
        }
        if (videoParam_ != null) {
            output.writeMessage(3, getVideoParam());
        }
        // Zero is omitted; a reader therefore sees iChid 0 whether it was set to 0 or never set.
        if (iChid_ != 0) {
            output.writeInt32(4, iChid_);
        }
        if (!getFileNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, fileName_);
        }
        if (!getNetTypeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, netType_);
        }
        if (!getNetCarrierBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, netCarrier_);
        }
        // Unknown fields are written after all known ones, so a round trip keeps their bytes but
        // may not keep their original position.
        unknownFields.writeTo(output);
    }
    
    @Override
    public int getSerializedSize() {
        // -1 means not computed yet; since the message is immutable, a computed size stays valid.
        int size = memoizedSize;
        if (size != -1) return size;
        
        size = 0;
        if (authInfo_ != null) {
            // computeMessageSize counts the tag, the length prefix and the sub-message body.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getAuthInfo());
        }
        if (!getQuaBytes().isEmpty()) {
            // For example, qua "abc" takes 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
            size += GeneratedMessageV3.computeStringSize(2, qua_);
        }
        if (videoParam_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getVideoParam());
        }
        if (iChid_ != 0) {
            // For example, iChid 1 takes 1 tag byte plus 1 varint byte, 2 in total, while a
            // negative value takes 11.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, iChid_);
        }
        if (!getFileNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, fileName_);
        }
        if (!getNetTypeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, netType_);
        }
        if (!getNetCarrierBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, netCarrier_);
        }
        size += unknownFields.getSerializedSize();
        // Stored so repeated calls, such as the one writeMessage makes for a parent message, are
        // not recomputed.
        memoizedSize = size;
        return size;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApplyUploadMeta)) {
            // Any other object falls back to the base class comparison instead of returning false
            // outright.
            return super.equals(obj);
        }
        ApplyUploadMeta other = (ApplyUploadMeta) obj;
        
        // Presence is compared first, so an unset authInfo is not equal to one set to the empty
        // default instance.
        if (hasAuthInfo() != other.hasAuthInfo()) return false;
        if (hasAuthInfo()) {
            if (!getAuthInfo()
                    .equals(other.getAuthInfo())) return false;
        }
        // Strings are compared as decoded Strings, so a message holding a String and one holding
        // the equal ByteString compare equal.
        if (!getQua()
                .equals(other.getQua())) return false;
        if (hasVideoParam() != other.hasVideoParam()) return false;
        if (hasVideoParam()) {
            if (!getVideoParam()
                    .equals(other.getVideoParam())) return false;
        }
        // iChid is compared as a plain int, so an unset field and an explicit 0 count as equal.
        if (getIChid()
                != other.getIChid()) return false;
        if (!getFileName()
                .equals(other.getFileName())) return false;
        if (!getNetType()
                .equals(other.getNetType())) return false;
        if (!getNetCarrier()
                .equals(other.getNetCarrier())) return false;
        // Unknown fields count too: two messages with equal known fields but different extra tags
        // are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // 0 means not computed yet; a hash that really works out to 0 is just recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its number and then its value. Message fields are mixed in only when
        // present, matching equals, while strings and iChid are always mixed in because equals
        // always compares them.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAuthInfo()) {
            hash = (37 * hash) + AUTHINFO_FIELD_NUMBER;
            hash = (53 * hash) + getAuthInfo().hashCode();
        }
        hash = (37 * hash) + QUA_FIELD_NUMBER;
        hash = (53 * hash) + getQua().hashCode();
        if (hasVideoParam()) {
            hash = (37 * hash) + VIDEOPARAM_FIELD_NUMBER;
            hash = (53 * hash) + getVideoParam().hashCode();
        }
        hash = (37 * hash) + ICHID_FIELD_NUMBER;
        hash = (53 * hash) + getIChid();
        hash = (37 * hash) + FILENAME_FIELD_NUMBER;
        hash = (53 * hash) + getFileName().hashCode();
        hash = (37 * hash) + NETTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getNetType().hashCode();
        hash = (37 * hash) + NETCARRIER_FIELD_NUMBER;
        hash = (53 * hash) + getNetCarrier().hashCode();
        // Unknown fields are mixed in last, matching their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }
    
    public static ApplyUploadMeta parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload hands off to PARSER, which runs the private parsing constructor
        // over the whole input.
        return PARSER.parseFrom(data);
    }
    public static ApplyUploadMeta parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ApplyUploadMeta parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ApplyUploadMeta parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ApplyUploadMeta parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ApplyUploadMeta parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ApplyUploadMeta parseFrom(InputStream input)
            throws IOException {
        // Reads the stream to its end as one message; a plain IOException from the stream reaches
        // the caller as it is rather than wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ApplyUploadMeta parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ApplyUploadMeta parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another on one stream; it returns null if the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    
    public static ApplyUploadMeta parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ApplyUploadMeta parseFrom(
            CodedInputStream input)
            throws IOException {
        // For a stream the caller already holds; parsing stops at a zero tag or an end-group tag,
        // not necessarily at the end of the stream.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ApplyUploadMeta parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // The default instance always yields a new, empty Builder through toBuilder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ApplyUploadMeta prototype) {
        // Only the prototype's non-default fields are copied, following the rules of
        // Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since there is nothing to copy.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }
    
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent lets this builder, when it is nested inside another builder, report changes
        // upward.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta)
            ApplyUploadMetaOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return UploadMetaTars.internal_static_trpc_weishi_common_ApplyUploadMeta_descriptor;
        }
        
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return UploadMetaTars.internal_static_trpc_weishi_common_ApplyUploadMeta_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ApplyUploadMeta.class, ApplyUploadMeta.Builder.class);
        }
        
        // Construct using com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta.newBuilder()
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
            // Resets each field to its default and drops any nested field builder, so the next
            // get*Builder call starts from a fresh one.
            super.clear();
            if (authInfoBuilder_ == null) {
                authInfo_ = null;
            } else {
                authInfo_ = null;
                authInfoBuilder_ = null;
            }
            qua_ = "";
            
            if (videoParamBuilder_ == null) {
                videoParam_ = null;
            } else {
                videoParam_ = null;
                videoParamBuilder_ = null;
            }
            iChid_ = 0;
            
            fileName_ = "";
            
            netType_ = "";
            
            netCarrier_ = "";
            
            return this;
        }
        
        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return UploadMetaTars.internal_static_trpc_weishi_common_ApplyUploadMeta_descriptor;
        }
        
        @Override
        public ApplyUploadMeta getDefaultInstanceForType() {
            return ApplyUploadMeta.getDefaultInstance();
        }
        
        @Override
        public ApplyUploadMeta build() {
            // result.isInitialized() always returns true for this message, so this check never
            // throws and build behaves like buildPartial.
            ApplyUploadMeta result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }
        
        @Override
        public ApplyUploadMeta buildPartial() {
            // Nested field builders are built into snapshots, while string fields are copied in
            // whatever form they hold; later changes to this Builder do not reach result.
            ApplyUploadMeta result = new ApplyUploadMeta(this);
            if (authInfoBuilder_ == null) {
                result.authInfo_ = authInfo_;
            } else {
                result.authInfo_ = authInfoBuilder_.build();
            }
            result.qua_ = qua_;
            if (videoParamBuilder_ == null) {
                result.videoParam_ = videoParam_;
            } else {
                result.videoParam_ = videoParamBuilder_.build();
            }
            result.iChid_ = iChid_;
            result.fileName_ = fileName_;
            result.netType_ = netType_;
            result.netCarrier_ = netCarrier_;
            // Tells the base builder that its current state has been built.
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
            // A message of the same type takes the typed merge below; any other message goes
            // through the base class's reflective merge.
            if (other instanceof ApplyUploadMeta) {
                return mergeFrom((ApplyUploadMeta)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }
        
        public Builder mergeFrom(ApplyUploadMeta other) {
            // An identity check: merging the shared default instance is a no-op.
            if (other == ApplyUploadMeta.getDefaultInstance()) return this;
            // Message fields merge recursively, while strings and iChid overwrite only when the
            // other side is non-default. For example, with this.qua "a" and other.qua "", qua
            // stays "a"; with other.iChid 7, iChid becomes 7. A "" or 0 in other can never clear a
            // value here.
            if (other.hasAuthInfo()) {
                mergeAuthInfo(other.getAuthInfo());
            }
            if (!other.getQua().isEmpty()) {
                // Copies the raw representation, String or ByteString, so no conversion is needed.
                qua_ = other.qua_;
                onChanged();
            }
            if (other.hasVideoParam()) {
                mergeVideoParam(other.getVideoParam());
            }
            if (other.getIChid() != 0) {
                setIChid(other.getIChid());
            }
            if (!other.getFileName().isEmpty()) {
                fileName_ = other.fileName_;
                onChanged();
            }
            if (!other.getNetType().isEmpty()) {
                netType_ = other.netType_;
                onChanged();
            }
            if (!other.getNetCarrier().isEmpty()) {
                netCarrier_ = other.netCarrier_;
                onChanged();
            }
            // Unknown fields from other are merged with this builder's, not substituted for them.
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
                throws IOException {
            // Parses a complete message and then merges it. If parsing fails, the finally block
            // still merges the part read before the error, and only then does the exception
            // propagate.
            ApplyUploadMeta parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ApplyUploadMeta) e.getUnfinishedMessage();
                // If the parse exception wraps an IOException, that underlying exception is
                // rethrown, so callers see the stream's own error.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        
        /**
         * The current value lives in authInfo_ until getAuthInfoFieldBuilder runs; after that,
         * authInfoBuilder_ holds it and authInfo_ stays null.
         */
        private KingPublic.stAuth authInfo_;
        private com.google.protobuf.SingleFieldBuilderV3<
                KingPublic.stAuth, KingPublic.stAuth.Builder, KingPublic.stAuthOrBuilder> authInfoBuilder_;
        /**
         * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
         *
         * @return Whether the authInfo field is set.
         */
        public boolean hasAuthInfo() {
            // Either holder counts as set, because creating the field builder nulls authInfo_.
            return authInfoBuilder_ != null || authInfo_ != null;
        }
        /**
         * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
         *
         * @return The authInfo.
         */
        public KingPublic.stAuth getAuthInfo() {
            // Reads from whichever holder is active; an unset field yields the empty default
            // instance.
            if (authInfoBuilder_ == null) {
                return authInfo_ == null ? KingPublic.stAuth.getDefaultInstance() : authInfo_;
            } else {
                return authInfoBuilder_.getMessage();
            }
        }
        /**
         * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
         */
        public Builder setAuthInfo(KingPublic.stAuth value) {
            // In plain mode a null value throws a NullPointerException; in field-builder mode the
            // value is passed to setMessage instead.
            if (authInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                authInfo_ = value;
                onChanged();
            } else {
                authInfoBuilder_.setMessage(value);
            }
            
            return this;
        }
        /**
         * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
         */
        public Builder setAuthInfo(
                KingPublic.stAuth.Builder builderForValue) {
            if (authInfoBuilder_ == null) {
                // Stores a snapshot of builderForValue, so later edits to that builder are not
                // seen here.
                authInfo_ = builderForValue.build();
                onChanged();
            } else {
                authInfoBuilder_.setMessage(builderForValue.build());
            }
            
            return this;
        }
        /**
         * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
         */
        public Builder mergeAuthInfo(KingPublic.stAuth value) {
            // With a value already present, merges value into a copy of it; otherwise adopts value
            // as it is. For example, with an existing value that has sub-field A set and an
            // incoming value that has only B set, the result has both A and B.
            if (authInfoBuilder_ == null) {
                if (authInfo_ != null) {
                    authInfo_ =
                            KingPublic.stAuth.newBuilder(authInfo_).mergeFrom(value).buildPartial();
                } else {
                    authInfo_ = value;
                }
                onChanged();
            } else {
                authInfoBuilder_.mergeFrom(value);
            }
            
            return this;
        }
        /**
         * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
         */
        public Builder clearAuthInfo() {
            // In field-builder mode both holders are nulled, which returns the field to plain
            // mode.
            if (authInfoBuilder_ == null) {
                authInfo_ = null;
                onChanged();
            } else {
                authInfo_ = null;
                authInfoBuilder_ = null;
            }
            
            return this;
        }
        /**
         * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
         */
        public KingPublic.stAuth.Builder getAuthInfoBuilder() {
            
            // Marks the builder changed and switches to field-builder mode; edits made through the
            // returned builder show up in the next buildPartial.
            onChanged();
            return getAuthInfoFieldBuilder().getBuilder();
        }
        /**
         * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
         */
        public KingPublic.stAuthOrBuilder getAuthInfoOrBuilder() {
            // Returns the live builder view in field-builder mode, without building a snapshot.
            if (authInfoBuilder_ != null) {
                return authInfoBuilder_.getMessageOrBuilder();
            } else {
                return authInfo_ == null ?
                        KingPublic.stAuth.getDefaultInstance() : authInfo_;
            }
        }
        /**
         * <code>.trpc.weishi.common.stAuth authInfo = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                KingPublic.stAuth, KingPublic.stAuth.Builder, KingPublic.stAuthOrBuilder>
        getAuthInfoFieldBuilder() {
            // Created lazily, seeded with the current value; getParentForChildren and isClean let
            // it report its changes to this builder.
            if (authInfoBuilder_ == null) {
                authInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        KingPublic.stAuth, KingPublic.stAuth.Builder, KingPublic.stAuthOrBuilder>(
                        getAuthInfo(),
                        getParentForChildren(),
                        isClean());
                // Cleared so the field builder alone holds the value from now on.
                authInfo_ = null;
            }
            return authInfoBuilder_;
        }
        
        /**
         * Starts as "" to match the message default; it can later hold a ByteString after
         * setQuaBytes or getQuaBytes.
         */
        private Object qua_ = "";
        /**
         * <code>string qua = 2;</code>
         *
         * @return The qua.
         */
        public String getQua() {
            Object ref = qua_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                qua_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string qua = 2;</code>
         *
         * @return The bytes for qua.
         */
        public ByteString
        getQuaBytes() {
            Object ref = qua_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                qua_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string qua = 2;</code>
         *
         * @param value The qua to set.
         * @return This builder for chaining.
         */
        public Builder setQua(
                String value) {
            // Null is rejected; use clearQua to reset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            
            qua_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string qua = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearQua() {
            
            // Resets to the default instance's value, which is "".
            qua_ = getDefaultInstance().getQua();
            onChanged();
            return this;
        }
        /**
         * <code>string qua = 2;</code>
         *
         * @param value The bytes for qua to set.
         * @return This builder for chaining.
         */
        public Builder setQuaBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 throw an IllegalArgumentException here, so a later
            // getQua always decodes valid text.
            checkByteStringIsUtf8(value);
            
            qua_ = value;
            onChanged();
            return this;
        }
        
        /**
         * Same two-holder scheme as authInfo_: videoParam_ until getVideoParamFieldBuilder runs,
         * then videoParamBuilder_.
         */
        private VideoUploadInfo videoParam_;
        private com.google.protobuf.SingleFieldBuilderV3<
                VideoUploadInfo, VideoUploadInfo.Builder, VideoUploadInfoOrBuilder> videoParamBuilder_;
        /**
         * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
         *
         * @return Whether the videoParam field is set.
         */
        public boolean hasVideoParam() {
            return videoParamBuilder_ != null || videoParam_ != null;
        }
        /**
         * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
         *
         * @return The videoParam.
         */
        public VideoUploadInfo getVideoParam() {
            if (videoParamBuilder_ == null) {
                return videoParam_ == null ? VideoUploadInfo.getDefaultInstance() : videoParam_;
            } else {
                return videoParamBuilder_.getMessage();
            }
        }
        /**
         * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
         */
        public Builder setVideoParam(VideoUploadInfo value) {
            // Same null rule as setAuthInfo: rejected in plain mode, passed on to setMessage in
            // field-builder mode.
            if (videoParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                videoParam_ = value;
                onChanged();
            } else {
                videoParamBuilder_.setMessage(value);
            }
            
            return this;
        }
        /**
         * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
         */
        public Builder setVideoParam(
                VideoUploadInfo.Builder builderForValue) {
            if (videoParamBuilder_ == null) {
                videoParam_ = builderForValue.build();
                onChanged();
            } else {
                videoParamBuilder_.setMessage(builderForValue.build());
            }
            
            return this;
        }
        /**
         * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
         */
        public Builder mergeVideoParam(VideoUploadInfo value) {
            // Same merge-or-adopt rule as mergeAuthInfo, applied to the video upload message.
            if (videoParamBuilder_ == null) {
                if (videoParam_ != null) {
                    videoParam_ =
                            VideoUploadInfo.newBuilder(videoParam_).mergeFrom(value).buildPartial();
                } else {
                    videoParam_ = value;
                }
                onChanged();
            } else {
                videoParamBuilder_.mergeFrom(value);
            }
            
            return this;
        }
        /**
         * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
         */
        public Builder clearVideoParam() {
            if (videoParamBuilder_ == null) {
                videoParam_ = null;
                onChanged();
            } else {
                videoParam_ = null;
                videoParamBuilder_ = null;
            }
            
            return this;
        }
        /**
         * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
         */
        public VideoUploadInfo.Builder getVideoParamBuilder() {
            
            // Switches field 3 to field-builder mode; edits made through the returned builder show
            // up in the next buildPartial.
            onChanged();
            return getVideoParamFieldBuilder().getBuilder();
        }
        /**
         * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
         */
        public VideoUploadInfoOrBuilder getVideoParamOrBuilder() {
            if (videoParamBuilder_ != null) {
                return videoParamBuilder_.getMessageOrBuilder();
            } else {
                return videoParam_ == null ?
                        VideoUploadInfo.getDefaultInstance() : videoParam_;
            }
        }
        /**
         * <code>.trpc.weishi.common.VideoUploadInfo videoParam = 3;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                VideoUploadInfo, VideoUploadInfo.Builder, VideoUploadInfoOrBuilder>
        getVideoParamFieldBuilder() {
            // Created lazily with the current value, after which videoParam_ is cleared so that
            // only the builder holds the value.
            if (videoParamBuilder_ == null) {
                videoParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        VideoUploadInfo, VideoUploadInfo.Builder, VideoUploadInfoOrBuilder>(
                        getVideoParam(),
                        getParentForChildren(),
                        isClean());
                videoParam_ = null;
            }
            return videoParamBuilder_;
        }
        
        /**
         * Defaults to 0, the value writeTo treats as absent.
         */
        private int iChid_ ;
        /**
         * <code>int32 iChid = 4;</code>
         *
         * @return The iChid.
         */
        @Override
        public int getIChid() {
            return iChid_;
        }
        /**
         * <code>int32 iChid = 4;</code>
         *
         * @param value The iChid to set.
         * @return This builder for chaining.
         */
        public Builder setIChid(int value) {
            
            // Accepts any int; setting 0 makes the field the same as unset once serialized.
            iChid_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 iChid = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIChid() {
            
            iChid_ = 0;
            onChanged();
            return this;
        }
        
        /**
         * Same String-or-ByteString storage as qua_, starting as "".
         */
        private Object fileName_ = "";
        /**
         * <code>string fileName = 5;</code>
         *
         * @return The fileName.
         */
        public String getFileName() {
            Object ref = fileName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                fileName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string fileName = 5;</code>
         *
         * @return The bytes for fileName.
         */
        public ByteString
        getFileNameBytes() {
            Object ref = fileName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                fileName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string fileName = 5;</code>
         *
         * @param value The fileName to set.
         * @return This builder for chaining.
         */
        public Builder setFileName(
                String value) {
            // Null is rejected; clearFileName resets the field to "".
            if (value == null) {
                throw new NullPointerException();
            }
            
            fileName_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string fileName = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFileName() {
            
            fileName_ = getDefaultInstance().getFileName();
            onChanged();
            return this;
        }
        /**
         * <code>string fileName = 5;</code>
         *
         * @param value The bytes for fileName to set.
         * @return This builder for chaining.
         */
        public Builder setFileNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, as setQuaBytes does.
            checkByteStringIsUtf8(value);
            
            fileName_ = value;
            onChanged();
            return this;
        }
        
        /**
         * Same dual storage and lazy conversion as qua_, for field 6.
         */
        private Object netType_ = "";
        /**
         * <code>string netType = 6;</code>
         *
         * @return The netType.
         */
        public String getNetType() {
            Object ref = netType_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                netType_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string netType = 6;</code>
         *
         * @return The bytes for netType.
         */
        public ByteString
        getNetTypeBytes() {
            Object ref = netType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                netType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string netType = 6;</code>
         *
         * @param value The netType to set.
         * @return This builder for chaining.
         */
        public Builder setNetType(
                String value) {
            // Null is rejected; clearNetType resets the field to the default "".
            if (value == null) {
                throw new NullPointerException();
            }
            
            netType_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string netType = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNetType() {
            
            netType_ = getDefaultInstance().getNetType();
            onChanged();
            return this;
        }
        /**
         * <code>string netType = 6;</code>
         *
         * @param value The bytes for netType to set.
         * @return This builder for chaining.
         */
        public Builder setNetTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, so getNetType can always decode them.
            checkByteStringIsUtf8(value);
            
            netType_ = value;
            onChanged();
            return this;
        }
        
        /**
         * Same dual storage and lazy conversion as qua_, for field 7.
         */
        private Object netCarrier_ = "";
        /**
         * <code>string netCarrier = 7;</code>
         *
         * @return The netCarrier.
         */
        public String getNetCarrier() {
            Object ref = netCarrier_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                netCarrier_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string netCarrier = 7;</code>
         *
         * @return The bytes for netCarrier.
         */
        public ByteString
        getNetCarrierBytes() {
            Object ref = netCarrier_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                netCarrier_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string netCarrier = 7;</code>
         *
         * @param value The netCarrier to set.
         * @return This builder for chaining.
         */
        public Builder setNetCarrier(
                String value) {
            // Null is rejected; clearNetCarrier resets the field to the default "".
            if (value == null) {
                throw new NullPointerException();
            }
            
            netCarrier_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string netCarrier = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNetCarrier() {
            
            netCarrier_ = getDefaultInstance().getNetCarrier();
            onChanged();
            return this;
        }
        /**
         * <code>string netCarrier = 7;</code>
         *
         * @param value The bytes for netCarrier to set.
         * @return This builder for chaining.
         */
        public Builder setNetCarrierBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, so getNetCarrier can always decode them.
            checkByteStringIsUtf8(value);
            
            netCarrier_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields outright, unlike mergeUnknownFields, which
            // combines the two sets.
            return super.setUnknownFields(unknownFields);
        }
        
        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
        
        
        // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta)
    }
    
    // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta)
    private static final ApplyUploadMeta DEFAULT_INSTANCE;
    static {
        // Built once with every field empty; newBuilder, toBuilder and the typed mergeFrom compare
        // against this exact object by identity.
        DEFAULT_INSTANCE = new ApplyUploadMeta();
    }
    
    public static ApplyUploadMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * parsePartialFrom runs the private parsing constructor, and the parseFrom entry points above
     * all go through this parser.
     */
    private static final com.google.protobuf.Parser<ApplyUploadMeta>
            PARSER = new com.google.protobuf.AbstractParser<ApplyUploadMeta>() {
        @Override
        public ApplyUploadMeta parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ApplyUploadMeta(input, extensionRegistry);
        }
    };
    
    public static com.google.protobuf.Parser<ApplyUploadMeta> parser() {
        // Hands out the same shared PARSER instance on every call.
        return PARSER;
    }
    
    @Override
    public com.google.protobuf.Parser<ApplyUploadMeta> getParserForType() {
        return PARSER;
    }
    
    @Override
    public ApplyUploadMeta getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
    
}
