/*
 * Holds an immutable protocol buffers message with two int32 values (field numbers 1 and 2) and
 * one UTF-8 string (field 3), plus a mutable Builder that collects values and copies them into a
 * new message. Parsing always goes through PARSER into the private stream constructor, which reads
 * tags until end of input and keeps any unrecognised fields in unknownFields so they are written
 * back out unchanged. writeTo and getSerializedSize both skip fields holding 0 or an empty string,
 * so an all-default message encodes to zero bytes. The string is stored as either String or
 * ByteString, and each accessor swaps in the form it last produced. The hash code and the
 * serialized size are cached on first use, which relies on the message never changing after
 * construction.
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

public final class stVipMaterialConf extends GeneratedMessageV3 implements stVipMaterialConfOrBuilder {
    /**
     * Wire tags come from these numbers as (number << 3) | wire type, so field 1 as a varint gives
     * 8, field 2 gives 16, and field 3 as length-delimited gives 3 << 3 | 2 = 26; the parsing loop
     * matches on these values.
     */
    public static final int NORMAL_MATERIAL_NUM_FIELD_NUMBER = 2;
    public static final int VIP_MATERIAL_LOC_FIELD_NUMBER = 3;
    public static final int VIP_MATERIAL_NUM_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Tri-state cache where -1 means not yet checked, 1 means initialized and 0 means not
     * initialized; with no required fields only 1 is ever stored.
     */
    private byte memoizedIsInitialized = -1;
    private int normalMaterialNum_;
    private int vipMaterialNum_;
    /**
     * Holds either a String or a ByteString, and the accessors replace one with the other on
     * demand; volatile makes a swapped-in form written by one thread visible to the others.
     */
    private volatile Object vipMaterialLoc_;
    /**
     * All fields are at their defaults (0, 0, ""); toBuilder and Builder.mergeFrom compare against
     * this exact instance to skip work.
     */
    private static final stVipMaterialConf DEFAULT_INSTANCE = new stVipMaterialConf();
    /**
     * parsePartialFrom does no initialization check; the static parseFrom overloads add that check
     * through the library, and it always passes for this type.
     */
    private static final Parser<stVipMaterialConf> PARSER = new AbstractParser<stVipMaterialConf>() {
        @Override
        public stVipMaterialConf parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new stVipMaterialConf(codedInputStream, extensionRegistryLite);
        }
    };

    /**
     * Mutable counterpart of the message; every setter and clear method calls onChanged so that a
     * parent builder, if one is attached, learns of the edit.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements stVipMaterialConfOrBuilder {
        private int normalMaterialNum_;
        private int vipMaterialNum_;
        /**
         * Starts as "" in both constructors, so the getters never see null; it can hold a String
         * or a ByteString, just like the message field.
         */
        private Object vipMaterialLoc_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MetaFeed.internal_static_trpc_weishi_common_stVipMaterialConf_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * Because isInitialized always returns true for this type, the exception branch cannot be
         * reached and build returns the same result as buildPartial.
         */
        @Override
        public stVipMaterialConf build() {
            stVipMaterialConf buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
        }

        @Override
        public stVipMaterialConf buildPartial() {
            // The String or ByteString reference is shared with the new message rather than
            // copied; both types are immutable, so later builder edits cannot reach the built
            // message.
            stVipMaterialConf conf = new stVipMaterialConf(this);
            conf.vipMaterialNum_ = this.vipMaterialNum_;
            conf.normalMaterialNum_ = this.normalMaterialNum_;
            conf.vipMaterialLoc_ = this.vipMaterialLoc_;
            onBuilt();
            return conf;
        }

        @Override
        public Builder clear() {
            // Returns all three fields to the values held by the default instance, so a cleared
            // builder builds a message that equals getDefaultInstance().
            super.clear();
            this.vipMaterialNum_ = 0;
            this.normalMaterialNum_ = 0;
            this.vipMaterialLoc_ = "";
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder) super.clearField(fieldDescriptor);
        }

        public Builder clearNormalMaterialNum() {
            this.normalMaterialNum_ = 0;
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return (Builder) super.clearOneof(oneofDescriptor);
        }

        public Builder clearVipMaterialLoc() {
            // The default instance's value is "", which is the same result as the clear method
            // produces for this field.
            this.vipMaterialLoc_ = stVipMaterialConf.getDefaultInstance().getVipMaterialLoc();
            onChanged();
            return this;
        }

        public Builder clearVipMaterialNum() {
            this.vipMaterialNum_ = 0;
            onChanged();
            return this;
        }

        @Override
        public stVipMaterialConf getDefaultInstanceForType() {
            return stVipMaterialConf.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MetaFeed.internal_static_trpc_weishi_common_stVipMaterialConf_descriptor;
        }

        @Override
        public int getNormalMaterialNum() {
            return this.normalMaterialNum_;
        }

        @Override
        public String getVipMaterialLoc() {
            // Decodes a ByteString once and caches the String; if getVipMaterialLocBytes is called
            // next, it re-encodes and caches bytes again, so alternating between the two calls
            // converts every time.
            Object obj = this.vipMaterialLoc_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.vipMaterialLoc_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        @Override
        public ByteString getVipMaterialLocBytes() {
            Object obj = this.vipMaterialLoc_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.vipMaterialLoc_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public int getVipMaterialNum() {
            return this.vipMaterialNum_;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaFeed.internal_static_trpc_weishi_common_stVipMaterialConf_fieldAccessorTable.ensureFieldAccessorsInitialized(stVipMaterialConf.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * A message of this exact type takes the typed field-by-field merge; any other Message
         * goes to the descriptor-driven merge in the superclass.
         */
        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof stVipMaterialConf) {
                return mergeFrom((stVipMaterialConf) message);
            }
            super.mergeFrom(message);
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.setField(fieldDescriptor, obj);
        }

        public Builder setNormalMaterialNum(int normalMaterialNum) {
            this.normalMaterialNum_ = normalMaterialNum;
            onChanged();
            return this;
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        /**
         * A null argument throws NullPointerException; to reset the field, use clearVipMaterialLoc
         * or set "".
         */
        public Builder setVipMaterialLoc(String str) {
            Objects.requireNonNull(str);
            this.vipMaterialLoc_ = str;
            onChanged();
            return this;
        }

        /**
         * Besides rejecting null, this rejects bytes that are not valid UTF-8, so the stored value
         * always decodes cleanly in getVipMaterialLoc.
         */
        public Builder setVipMaterialLocBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.vipMaterialLoc_ = byteString;
            onChanged();
            return this;
        }

        public Builder setVipMaterialNum(int vipMaterialNum) {
            this.vipMaterialNum_ = vipMaterialNum;
            onChanged();
            return this;
        }

        private Builder() {
            this.vipMaterialLoc_ = "";
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // The whole message is parsed before anything is merged, so on success the builder
            // changes in one step; on failure, only the fields read before the error are merged,
            // by the handler below.
            stVipMaterialConf unfinished = null;
            try {
                try {
                    stVipMaterialConf parsed = stVipMaterialConf.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (stVipMaterialConf) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when the parse failure wrapped one, so
                    // callers see the original I/O error rather than the protocol wrapper.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw th;
            }
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.vipMaterialLoc_ = "";
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        /**
         * Uses proto3 merge rules: only source values that differ from the default overwrite the
         * builder. For example, a builder holding vipMaterialNum 5, merged with a message holding
         * 0, keeps 5, so merging can never clear a field.
         */
        public Builder mergeFrom(stVipMaterialConf stvipmaterialconf) {
            if (stvipmaterialconf == stVipMaterialConf.getDefaultInstance()) {
                return this;
            }
            if (stvipmaterialconf.getVipMaterialNum() != 0) {
                setVipMaterialNum(stvipmaterialconf.getVipMaterialNum());
            }
            if (stvipmaterialconf.getNormalMaterialNum() != 0) {
                setNormalMaterialNum(stvipmaterialconf.getNormalMaterialNum());
            }
            if (!stvipmaterialconf.getVipMaterialLoc().isEmpty()) {
                // Copies the raw stored object rather than calling a getter, so a ByteString value
                // is not decoded just to be stored.
                this.vipMaterialLoc_ = stvipmaterialconf.vipMaterialLoc_;
                onChanged();
            }
            // Unknown fields are merged rather than replaced, so fields the builder already held
            // are kept alongside those from the source.
            mergeUnknownFields(stvipmaterialconf.unknownFields);
            onChanged();
            return this;
        }
    }

    private stVipMaterialConf(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static stVipMaterialConf getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MetaFeed.internal_static_trpc_weishi_common_stVipMaterialConf_descriptor;
    }

    /**
     * Calling toBuilder on the default instance always yields a fresh, empty Builder with no merge
     * step.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream; it returns null if the stream is already at its end.
     */
    public static stVipMaterialConf parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static stVipMaterialConf parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static Parser<stVipMaterialConf> parser() {
        return PARSER;
    }

    /**
     * Two messages are equal when all three field values and their unknown fields match; for an
     * object of any other type, the descriptor-based comparison in the superclass decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stVipMaterialConf)) {
            return super.equals(obj);
        }
        stVipMaterialConf stvipmaterialconf = (stVipMaterialConf) obj;
        if (getVipMaterialNum() != stvipmaterialconf.getVipMaterialNum() || getNormalMaterialNum() != stvipmaterialconf.getNormalMaterialNum() || !getVipMaterialLoc().equals(stvipmaterialconf.getVipMaterialLoc()) || !this.unknownFields.equals(stvipmaterialconf.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int getNormalMaterialNum() {
        return this.normalMaterialNum_;
    }

    @Override
    public Parser<stVipMaterialConf> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; caching is valid only because
        // the message's fields never change after construction.
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        int vipMaterialNum = this.vipMaterialNum_;
        if (vipMaterialNum != 0) {
            // Each int32 costs one tag byte plus its varint. For example, 5 takes 1 + 1 = 2 bytes,
            // while a negative value is sign-extended to 10 varint bytes, for 11 in total.
            size = 0 + CodedOutputStream.computeInt32Size(1, vipMaterialNum);
        }
        int normalMaterialNum = this.normalMaterialNum_;
        if (normalMaterialNum != 0) {
            size += CodedOutputStream.computeInt32Size(2, normalMaterialNum);
        }
        // Checking emptiness through the bytes form also caches the UTF-8 encoding, so the size
        // call and writeTo do not encode the string again.
        if (!getVipMaterialLocBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.vipMaterialLoc_);
        }
        int serializedSize = this.unknownFields.getSerializedSize() + size;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public String getVipMaterialLoc() {
        Object obj = this.vipMaterialLoc_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.vipMaterialLoc_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getVipMaterialLocBytes() {
        Object obj = this.vipMaterialLoc_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.vipMaterialLoc_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public int getVipMaterialNum() {
        return this.vipMaterialNum_;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a message whose hash happens to be 0 is recomputed on
        // every call, though the result does not change.
        int memoizedHash = this.memoizedHashCode;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        // The descriptor hash is mixed with each field number times 37 and each field value times
        // 53, then the unknown fields are added, so equal messages always produce equal hashes.
        int hashCode = this.unknownFields.hashCode() + ((getVipMaterialLoc().hashCode() + ((((getNormalMaterialNum() + ((((getVipMaterialNum() + ((((getDescriptor().hashCode() + 779) * 37) + 1) * 53)) * 37) + 2) * 53)) * 37) + 3) * 53)) * 29);
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MetaFeed.internal_static_trpc_weishi_common_stVipMaterialConf_fieldAccessorTable.ensureFieldAccessorsInitialized(stVipMaterialConf.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * A hook that the library uses to create an empty instance by reflection; it goes through the
     * no-argument constructor, so the string starts as "".
     */
    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new stVipMaterialConf();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int vipMaterialNum = this.vipMaterialNum_;
        if (vipMaterialNum != 0) {
            codedOutputStream.writeInt32(1, vipMaterialNum);
        }
        int normalMaterialNum = this.normalMaterialNum_;
        if (normalMaterialNum != 0) {
            codedOutputStream.writeInt32(2, normalMaterialNum);
        }
        if (!getVipMaterialLocBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.vipMaterialLoc_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    public static Builder newBuilder(stVipMaterialConf stvipmaterialconf) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(stvipmaterialconf);
    }

    public static stVipMaterialConf parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static stVipMaterialConf parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static stVipMaterialConf parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    @Override
    public stVipMaterialConf getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since all its fields are at their defaults and
        // the merge would copy nothing.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    public static stVipMaterialConf parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    /**
     * The int fields start at Java's default of 0, and the string starts as "", which matches the
     * default instance.
     */
    private stVipMaterialConf() {
        this.vipMaterialLoc_ = "";
    }

    public static stVipMaterialConf parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static stVipMaterialConf parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static stVipMaterialConf parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    /**
     * Reads tag by tag until readTag returns 0 at end of input, or until parseUnknownField returns
     * false, for example at an end-group tag. When a field appears more than once, the last value
     * read wins.
     */
    private stVipMaterialConf(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tags: 8 = vip_material_num, 16 = normal_material_num, 26 = vip_material_loc
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag == 8) {
                            this.vipMaterialNum_ = codedInputStream.readInt32();
                            continue;
                        }
                        if (readTag == 16) {
                            this.normalMaterialNum_ = codedInputStream.readInt32();
                            continue;
                        }
                        if (readTag == 26) {
                            // Throws InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8, so the stored string always decodes cleanly.
                            this.vipMaterialLoc_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly filled message so that Builder.mergeFrom can recover
                    // the fields read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // A plain I/O failure is wrapped so the parser's declared exception type
                    // holds; Builder.mergeFrom unwraps it again with unwrapIOException.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Unknown fields are stored even on failure, so the unfinished message attached to
                // the exception still carries what was read.
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }

    public static stVipMaterialConf parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * parseWithIOException rethrows a wrapped I/O failure as the original IOException, unlike the
     * byte-array and ByteString overloads, which report only InvalidProtocolBufferException.
     */
    public static stVipMaterialConf parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static stVipMaterialConf parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }
}
