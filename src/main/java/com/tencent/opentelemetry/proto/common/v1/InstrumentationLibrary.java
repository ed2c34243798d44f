/*
 * Holds a protocol buffer message with two string fields, name (field 1) and version (field 2),
 * together with its mutable Builder, and converts it to and from wire bytes. Data enters either
 * through the stream-reading constructor, reached through PARSER and the static parseFrom
 * overloads, or through the Builder, whose build and buildPartial copy its current field values
 * into a new instance. Each field lives in one Object slot that holds either a String or its i_2
 * byte form, and the getters switch the slot to whichever form was last asked for. Serialized size
 * and hash code are computed once and cached on the instance. Empty strings count as unset, both
 * when writing and when merging.
 */
package com.tencent.opentelemetry.proto.common.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.j0;
import b.f.d.l;
import b.f.d.m0;
import b.f.d.n2;
import b.f.d.r_2;
import b.f.d.u1;
import b.f.d.y_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class InstrumentationLibrary extends j0 implements InstrumentationLibraryOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    private static final InstrumentationLibrary DEFAULT_INSTANCE = new InstrumentationLibrary();
    /**
     * Shared parser returned by parser() and getParserForType and used by every static parseFrom
     * overload; its parsePartialFrom builds the message through the stream-reading constructor.
     */
    private static final u1<InstrumentationLibrary> PARSER = new b.f.d.c<InstrumentationLibrary>() {
        @Override
        public InstrumentationLibrary parsePartialFrom(b.f.d.j input, y_2 extensionRegistry) throws m0 {
            return new InstrumentationLibrary(input, extensionRegistry);
        }
    };
    /**
     * Caches the isInitialized answer: -1 means not yet checked and 1 means true; nothing in this
     * class stores 0.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or an i_2 with the same text; volatile so that a conversion cached by
     * one getter is visible to other threads.
     */
    private volatile Object name_;
    private volatile Object version_;

    public static boolean access$200() {
        return j0.alwaysUseFieldBuilders;
    }

    /**
     * Called by Builder.setNameBytes so that bytes failing checkByteStringIsUtf8 are rejected
     * before they are stored; access$900 does the same for setVersionBytes.
     */
    public static void access$800(b.f.d.i_2 value) throws IllegalArgumentException {
        b.f.d.b_2.checkByteStringIsUtf8(value);
    }

    public static void access$900(b.f.d.i_2 value) throws IllegalArgumentException {
        b.f.d.b_2.checkByteStringIsUtf8(value);
    }

    private InstrumentationLibrary(j0.b_2<?> builder) {
        super(builder);
    }

    /**
     * Empty strings are the defaults; DEFAULT_INSTANCE and the parsing constructor, which starts
     * with this(), both rely on them.
     */
    private InstrumentationLibrary() {
        this.name_ = "";
        this.version_ = "";
    }

    /**
     * Reads tag after tag until it gets a zero tag or parseUnknownField returns false; any tag
     * other than 10 or 18 is handed to parseUnknownField together with the unknownFields builder.
     * A null extensionRegistry fails at once with NullPointerException.
     */
    private InstrumentationLibrary(b.f.d.j input, y_2 extensionRegistry) throws m0 {
        this();
        Objects.requireNonNull(extensionRegistry);
        n2.b_2 unknownFields = n2.b();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // Tag 10 is field 1 (name), tag 18 is field 2 (version), both length-delimited.
                    int tag = input.G();
                    if (tag != 0) {
                        if (tag == 10) {
                            this.name_ = input.F();
                        } else if (tag != 18) {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            this.version_ = input.F();
                        }
                    } else {
                        done = true;
                    }
                } catch (m0 e) {
                    // Attaching this partly filled object to the exception lets
                    // Builder.mergeFrom_13 recover the fields that were read before the failure.
                    e.b = this;
                    throw e;
                } catch (IOException ioException) {
                    m0 wrapped = new m0(ioException);
                    wrapped.b = this;
                    throw wrapped;
                }
            }
        } finally {
            // Runs in finally so that the partial message handed out on failure still has its
            // unknown fields set.
            this.unknownFields = unknownFields.build_2();
            makeExtensionsImmutable();
        }
    }

    public static final r_2.b_2 getDescriptor() {
        return CommonProto.internal_static_opentelemetry_proto_common_v1_InstrumentationLibrary_descriptor;
    }

    @Override
    public j0.f internalGetFieldAccessorTable() {
        j0.f accessorTable = CommonProto.internal_static_opentelemetry_proto_common_v1_InstrumentationLibrary_fieldAccessorTable;
        accessorTable.c(InstrumentationLibrary.class, Builder.class);
        return accessorTable;
    }

    @Override
    public String getName() {
        // If the slot holds bytes, they are converted with u() and the String is written back, so
        // later calls skip the conversion; getNameBytes does the reverse, so calls that alternate
        // between the two convert every time.
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((b.f.d.i_2) ref).u();
        this.name_ = s;
        return s;
    }

    @Override
    public b.f.d.i_2 getNameBytes() {
        Object ref = this.name_;
        if (!(ref instanceof String)) {
            return (b.f.d.i_2) ref;
        }
        b.f.d.i_2 bytes = b.f.d.i_2.k((String) ref);
        this.name_ = bytes;
        return bytes;
    }

    @Override
    public String getVersion() {
        Object ref = this.version_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((b.f.d.i_2) ref).u();
        this.version_ = s;
        return s;
    }

    @Override
    public b.f.d.i_2 getVersionBytes() {
        Object ref = this.version_;
        if (!(ref instanceof String)) {
            return (b.f.d.i_2) ref;
        }
        b.f.d.i_2 bytes = b.f.d.i_2.k((String) ref);
        this.version_ = bytes;
        return bytes;
    }

    @Override
    public Object newInstance(j0.g unused) {
        return new InstrumentationLibrary();
    }

    @Override
    public final n2 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public u1<InstrumentationLibrary> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields, the first call moves the cache from -1 to 1, and every call
        // returns true.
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
    public void writeTo(l output) throws IOException {
        // Empty strings are skipped, so a message with both fields empty writes only its unknown
        // fields. The getNameBytes call also leaves the slot in byte form for writeString. Fields
        // are written in number order, followed by unknownFields.
        if (!getNameBytes().isEmpty()) {
            j0.writeString(output, 1, this.name_);
        }
        if (!getVersionBytes().isEmpty()) {
            j0.writeString(output, 2, this.version_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed; the emptiness tests here must match those
        // in writeTo so that the cached size equals the number of bytes written.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!getNameBytes().isEmpty()) {
            size2 = 0 + j0.computeStringSize(1, this.name_);
        }
        if (!getVersionBytes().isEmpty()) {
            size2 += j0.computeStringSize(2, this.version_);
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
        if (!(obj instanceof InstrumentationLibrary)) {
            // Objects of any other type fall back to super.equals instead of returning false.
            return super.equals(obj);
        }
        InstrumentationLibrary other = (InstrumentationLibrary) obj;
        // Comparing through getName and getVersion makes a String slot and a byte slot with the
        // same text equal.
        if (!getName().equals(other.getName()) || !getVersion().equals(other.getVersion()) || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash, so a message whose hash really is 0 is recomputed on
        // every call.
        int cached = this.memoizedHashCode;
        if (cached != 0) {
            return cached;
        }
        // The descriptor's hash seeds the chain. Each field then mixes in its number (1, then 2)
        // at multiplier 37 and its value's hash at multiplier 53, and unknownFields is folded in
        // last at multiplier 29.
        int hash = ((getDescriptor().hashCode() + 779) * 37) + 1;
        int hash2 = (((((hash * 53) + getName().hashCode()) * 37) + 2) * 53) + getVersion().hashCode();
        int hashCode = (hash2 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public static InstrumentationLibrary parseFrom(ByteBuffer data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static InstrumentationLibrary parseFrom(ByteBuffer data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InstrumentationLibrary parseFrom(b.f.d.i_2 data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static InstrumentationLibrary parseFrom(b.f.d.i_2 data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InstrumentationLibrary parseFrom(byte[] data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static InstrumentationLibrary parseFrom(byte[] data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream and j overloads go through j0.parseWithIOException and declare IOException, while
     * the ByteBuffer, i_2 and byte[] overloads declare only m0.
     */
    public static InstrumentationLibrary parseFrom(InputStream input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static InstrumentationLibrary parseFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited counterpart of parseFrom(InputStream), routed through
     * j0.parseDelimitedWithIOException.
     */
    public static InstrumentationLibrary parseDelimitedFrom(InputStream input) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input);
    }

    public static InstrumentationLibrary parseDelimitedFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstrumentationLibrary parseFrom(b.f.d.j input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static InstrumentationLibrary parseFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static u1<InstrumentationLibrary> parser() {
        return PARSER;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(InstrumentationLibrary prototype) {
        // Merging into an empty Builder copies every non-empty field and the unknown fields of
        // prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(j0.c parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart that holds the same two String-or-bytes slots. Setters reject null,
     * build and buildPartial copy the slots into a new message, and merges overwrite a slot only
     * with a non-empty value.
     */
    public static final class Builder extends j0.b_2 implements InstrumentationLibraryOrBuilder {
        private Object name_;
        private Object version_;

        public static final r_2.b_2 getDescriptor() {
            return CommonProto.internal_static_opentelemetry_proto_common_v1_InstrumentationLibrary_descriptor;
        }

        @Override
        public j0.f internalGetFieldAccessorTable() {
            j0.f accessorTable = CommonProto.internal_static_opentelemetry_proto_common_v1_InstrumentationLibrary_fieldAccessorTable;
            accessorTable.c(InstrumentationLibrary.class, Builder.class);
            return accessorTable;
        }

        private Builder() {
            this.name_ = "";
            this.version_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(j0.c parent) {
            super(parent);
            this.name_ = "";
            this.version_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            InstrumentationLibrary.access$200();
        }

        @Override
        public Builder clear_3() {
            // Calls the parent's clear_4 directly; calling the overriding clear_4 here would come
            // back into clear_3 and recurse.
            super.clear_4();
            this.name_ = "";
            this.version_ = "";
            return this;
        }

        @Override
        public d1.a clear() {
            return clear_3();
        }

        @Override
        public g1.a clear_2() {
            return clear_3();
        }

        @Override
        public j0.b_2 clear_4() {
            return clear_3();
        }

        @Override
        public r_2.b_2 getDescriptorForType() {
            return CommonProto.internal_static_opentelemetry_proto_common_v1_InstrumentationLibrary_descriptor;
        }

        @Override
        public InstrumentationLibrary getDefaultInstanceForType() {
            return InstrumentationLibrary.getDefaultInstance();
        }

        @Override
        public g1 getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public InstrumentationLibrary build() {
            // Runs buildPartial and then the isInitialized check; because that check returns true
            // for this message, build gives the same result as buildPartial.
            InstrumentationLibrary result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw b.f.d.a.a_2.newUninitializedMessageException(result);
        }

        @Override
        public g1 build_2() {
            return build();
        }

        @Override
        public InstrumentationLibrary buildPartial() {
            // The slots are copied as they stand, String or bytes. Later setters replace the
            // builder's slot, not the object the built message already points to, so they leave
            // the built message unchanged.
            InstrumentationLibrary result = new InstrumentationLibrary(this);
            result.name_ = this.name_;
            result.version_ = this.version_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone_4() {
            return (Builder) super.clone_4();
        }

        @Override
        public d1.a clone() {
            return clone_4();
        }

        @Override
        public g1.a clone_2() {
            return clone_4();
        }

        @Override
        public b.f.d.b_2.a clone_3() {
            return clone_4();
        }

        @Override
        public Builder setField(r_2.g field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(r_2.g field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof_2(r_2.k oneof) {
            return (Builder) super.clearOneof_2(oneof);
        }

        @Override
        public d1.a clearOneof(r_2.k oneof) {
            return clearOneof_2(oneof);
        }

        @Override
        public Builder setRepeatedField_2(r_2.g field, int index, Object value) {
            return (Builder) super.setRepeatedField_2(field, index, value);
        }

        @Override
        public d1.a setRepeatedField(r_2.g field, int index, Object value) {
            return setRepeatedField_2(field, index, value);
        }

        @Override
        public Builder addRepeatedField(r_2.g field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(d1 other) {
            // Another InstrumentationLibrary takes the typed merge below; any other message goes
            // through the parent's generic merge.
            if (other instanceof InstrumentationLibrary) {
                return mergeFrom((InstrumentationLibrary) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(InstrumentationLibrary other) {
            // Merging the default instance changes nothing, so the method returns before calling
            // onChanged.
            if (other == InstrumentationLibrary.getDefaultInstance()) {
                return this;
            }
            // Only non-empty values overwrite. For example, merging name "" and version "2" into a
            // builder with name "a" keeps name "a" and sets version "2". The raw slot is copied,
            // so a value held as bytes stays bytes.
            if (!other.getName().isEmpty()) {
                this.name_ = other.name_;
                onChanged();
            }
            if (!other.getVersion().isEmpty()) {
                this.version_ = other.version_;
                onChanged();
            }
            // Unknown fields are merged rather than replaced, and onChanged runs even when neither
            // string changed.
            mergeUnknownFields_2(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom_13(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            InstrumentationLibrary parsedMessage = null;
            try {
                parsedMessage = (InstrumentationLibrary) InstrumentationLibrary.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (m0 e) {
                // Keep whatever was parsed before the failure.
                parsedMessage = (InstrumentationLibrary) e.b;
                throw e.j();
            } finally {
                // On success this merges the full message; on an m0 it merges the partial message
                // taken from e.b before the rethrown exception leaves the method.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public d1.a mergeFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public b.f.d.b_2.a mergeFrom_11(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public String getName() {
            // Same String-or-bytes caching as the message getters, applied to the builder's own
            // slot.
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((b.f.d.i_2) ref).u();
            this.name_ = s;
            return s;
        }

        @Override
        public b.f.d.i_2 getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (b.f.d.i_2) ref;
            }
            b.f.d.i_2 bytes = b.f.d.i_2.k((String) ref);
            this.name_ = bytes;
            return bytes;
        }

        public Builder setName(String value) {
            // A null value throws NullPointerException; an empty string is accepted and then acts
            // as unset when written or merged.
            Objects.requireNonNull(value);
            this.name_ = value;
            onChanged();
            return this;
        }

        public Builder clearName() {
            // Restores the default, which is the empty string set by the private constructor.
            this.name_ = InstrumentationLibrary.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        public Builder setNameBytes(b.f.d.i_2 value) {
            // After the null check, access$800 runs checkByteStringIsUtf8, so bytes that fail it
            // throw IllegalArgumentException and the slot stays unchanged.
            Objects.requireNonNull(value);
            InstrumentationLibrary.access$800(value);
            this.name_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getVersion() {
            Object ref = this.version_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((b.f.d.i_2) ref).u();
            this.version_ = s;
            return s;
        }

        @Override
        public b.f.d.i_2 getVersionBytes() {
            Object ref = this.version_;
            if (!(ref instanceof String)) {
                return (b.f.d.i_2) ref;
            }
            b.f.d.i_2 bytes = b.f.d.i_2.k((String) ref);
            this.version_ = bytes;
            return bytes;
        }

        public Builder setVersion(String value) {
            // Same rules as setName: null is rejected, and an empty string is accepted and treated
            // as unset.
            Objects.requireNonNull(value);
            this.version_ = value;
            onChanged();
            return this;
        }

        public Builder clearVersion() {
            this.version_ = InstrumentationLibrary.getDefaultInstance().getVersion();
            onChanged();
            return this;
        }

        public Builder setVersionBytes(b.f.d.i_2 value) {
            // Same validation as setNameBytes, done through access$900.
            Objects.requireNonNull(value);
            InstrumentationLibrary.access$900(value);
            this.version_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(n2 unknownFields) {
            // This method and mergeUnknownFields_2 only cast the parent's result back to Builder
            // so calls can be chained.
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields_2(n2 unknownFields) {
            return (Builder) super.mergeUnknownFields_2(unknownFields);
        }

        @Override
        public d1.a mergeUnknownFields(n2 unknownFields) {
            return mergeUnknownFields_2(unknownFields);
        }
    }

    /**
     * Shared instance with both fields empty; toBuilder and Builder.mergeFrom compare against it
     * by identity.
     */
    public static InstrumentationLibrary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public InstrumentationLibrary getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public g1 getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }
}
