/*
 * Defines a message with two string fields, key (field 1) and value (field 2), that also keeps any
 * unknown fields read from input, and a mutable Builder that assembles it. Every static parse
 * method goes through PARSER into the private reading constructor. writeTo and getSerializedSize
 * emit only non-empty fields, so the default instance serialises to nothing but its unknown
 * fields. Each string is held as either a String or an i_2 and converted lazily, with the
 * converted form stored back in the field. A Builder starts from empty strings, buildPartial
 * copies its two fields into a new message, and mergeFrom(StringKeyValue) copies only the
 * non-empty fields of another message.
 */
package com.tencent.opentelemetry.proto.common.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i_2;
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

@Deprecated
public final class StringKeyValue extends j0 implements StringKeyValueOrBuilder {
    /**
     * These numbers are the first argument to computeStringSize and writeString and are mixed into
     * hashCode. In the reading constructor, key arrives under tag 10 and value under tag 18.
     */
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty instance whose no-arg constructor sets both fields to "". newBuilder, toBuilder
     * and mergeFrom compare against it by identity.
     */
    private static final StringKeyValue DEFAULT_INSTANCE = new StringKeyValue();

    /**
     * Every static parse overload funnels through this parser. parsePartialFrom runs the reading
     * constructor, which on failure still hands its partly filled message out through the thrown
     * m0.
     */
    private static final u1<StringKeyValue> PARSER = new b.f.d.c<StringKeyValue>() {
        @Override
        public StringKeyValue parsePartialFrom(b.f.d.j input,
                                               y_2 extensionRegistry)
                throws m0 {
            return new StringKeyValue(input, extensionRegistry);
        }
    };

    public static StringKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final r_2.b_2 getDescriptor() {
        return CommonProto.internal_static_opentelemetry_proto_common_v1_StringKeyValue_descriptor;
    }

    /**
     * toBuilder on the default instance returns a fresh Builder without merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static StringKeyValue parseDelimitedFrom(InputStream input) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input);
    }

    public static StringKeyValue parseFrom(ByteBuffer data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static u1<StringKeyValue> parser() {
        return PARSER;
    }

    /**
     * Each holds either a String or an i_2. getKey and getValue store back the String form, while
     * getKeyBytes and getValueBytes store the i_2 form, so the runtime type flips with use.
     * Volatile, so a form swapped in by one thread is visible to others.
     */
    private volatile Object key_;
    private volatile Object value_;
    /**
     * Cache for isInitialized, where -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used only by Builder.buildPartial, which then assigns key_ and value_ itself.
     */
    private StringKeyValue(j0.b_2<?> builder) {
        super(builder);
    }

    /**
     * The reading constructor calls this first, so a field absent from the input reads as "".
     */
    private StringKeyValue() {
        key_ = "";
        value_ = "";
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type is left to the superclass comparison.
        if (!(obj instanceof StringKeyValue)) {
            return super.equals(obj);
        }
        StringKeyValue other = (StringKeyValue) obj;
        // Compares through getKey and getValue rather than the raw fields, since one side may hold
        // a String and the other an i_2.
        if (!getKey()
                .equals(other.getKey())) {
            return false;
        }
        if (!getValue()
                .equals(other.getValue())) {
            return false;
        }
        // Unknown fields must also match for the messages to be equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        Object ref = key_;
        // Returns a String directly. An i_2 is converted with u() and the String is cached, so
        // later calls skip the conversion.
        if (ref instanceof String) {
            return (String) ref;
        } else {
            i_2 bs =
                    (i_2) ref;
            String s = bs.u();
            key_ = s;
            return s;
        }
    }

    @Override
    public i_2 getKeyBytes() {
        Object ref = key_;
        // Converts with i_2.k and caches the i_2. writeTo and getSerializedSize call this first,
        // so the raw key_ they then pass on is already in that form.
        if (ref instanceof String) {
            i_2 b =
                    i_2.k(
                            (String) ref);
            key_ = b;
            return b;
        } else {
            return (i_2) ref;
        }
    }

    @Override
    public u1<StringKeyValue> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means the size is not yet computed; the first call stores the total
        // for later calls.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Empty strings are skipped, exactly as in writeTo. For example, key "a" with value ""
        // adds only the field-1 size, and the default instance counts only its unknown fields.
        if (!getKeyBytes()
                .isEmpty()) {
            size += j0.computeStringSize(1, key_);
        }
        if (!getValueBytes()
                .isEmpty()) {
            size += j0.computeStringSize(2, value_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final n2 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public String getValue() {
        Object ref = value_;
        // Same lazy conversion and caching as getKey, applied to value_.
        if (ref instanceof String) {
            return (String) ref;
        } else {
            i_2 bs =
                    (i_2) ref;
            String s = bs.u();
            value_ = s;
            return s;
        }
    }

    @Override
    public i_2 getValueBytes() {
        Object ref = value_;
        // Same as getKeyBytes. It leaves value_ in i_2 form for the size and write paths.
        if (ref instanceof String) {
            i_2 b =
                    i_2.k(
                            (String) ref);
            value_ = b;
            return b;
        } else {
            return (i_2) ref;
        }
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed, so a hash that happens to come out as 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, each field number followed by its String value, and then the
        // unknown fields. Because the parts are the same ones equals compares, equal messages get
        // equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor()
                .hashCode();
        hash = (37 * hash) + KEY_FIELD_NUMBER;
        hash = (53 * hash) + getKey().hashCode();
        hash = (37 * hash) + VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getValue().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public j0.f internalGetFieldAccessorTable() {
        // Passes this class and Builder to table.c on every call, then returns the shared table
        // from CommonProto.
        j0.f table = CommonProto.internal_static_opentelemetry_proto_common_v1_StringKeyValue_fieldAccessorTable;
        table.c(
                StringKeyValue.class,
                Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so the first call stores 1 and every call returns true.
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
    public Object newInstance(j0.g unused) {
        return new StringKeyValue();
    }

    @Override
    public void writeTo(l output)
            throws IOException {
        // Writes the fields in number order, skipping empty ones so the byte count matches
        // getSerializedSize. Unknown fields are written last.
        if (!getKeyBytes()
                .isEmpty()) {
            j0.writeString(output, 1, key_);
        }
        if (!getValueBytes()
                .isEmpty()) {
            j0.writeString(output, 2, value_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * Merges the prototype into a fresh builder. The prototype's empty fields leave the builder's
     * "" in place.
     */
    public static Builder newBuilder(StringKeyValue prototype) {
        return DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
    }

    public static StringKeyValue parseFrom(ByteBuffer data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public g1 getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public static StringKeyValue parseDelimitedFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static StringKeyValue parseFrom(
            i_2 data)
            throws m0 {
        return PARSER.parseFrom(data);
    }

    @Override
    public StringKeyValue getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a plain new Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    public static StringKeyValue parseFrom(
            i_2 data,
            y_2 extensionRegistry)
            throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static StringKeyValue parseFrom(byte[] data) throws m0 {
        return PARSER.parseFrom(data);
    }

    @Override
    public Builder newBuilderForType(
            j0.c parent) {
        return new Builder(parent);
    }

    public static StringKeyValue parseFrom(byte[] data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StringKeyValue parseFrom(InputStream input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    /**
     * Reads tag by tag until a zero tag arrives or parseUnknownField returns false. Tag 10 sets
     * key_ and tag 18 sets value_; if a tag repeats, the later value overwrites the earlier one.
     * Every other tag goes to parseUnknownField, which collects it in the local unknownFields
     * builder.
     */
    private StringKeyValue(
            b.f.d.j input,
            y_2 extensionRegistry)
            throws m0 {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        n2.b_2 unknownFields =
                n2.b();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.G();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Stores the String from input.F directly, so key_ starts in String form.
                        String s = input.F();

                        key_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.F();

                        value_ = s;
                        break;
                    }
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (m0 e) {
            // Attaches this partly read message to the exception, so Builder.mergeFrom_13 can
            // still merge what was read.
            e.b = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors are wrapped in an m0 with the same partial message attached.
            m0 wrapped = new m0(e);
            wrapped.b = this;
            throw wrapped;
        } finally {
            // Runs on success and on failure alike, so even a partial message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build_2();
            makeExtensionsImmutable();
        }
    }

    public static StringKeyValue parseFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static StringKeyValue parseFrom(b.f.d.j input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static StringKeyValue parseFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }


    /**
     * Mutable counterpart that holds the same two String-or-i_2 fields. Its setters reject null
     * and call onChanged. build and buildPartial copy the current fields into a new
     * StringKeyValue.
     */
    public static final class Builder extends j0.b_2
            implements StringKeyValueOrBuilder {
        public static final r_2.b_2 getDescriptor() {
            return CommonProto.internal_static_opentelemetry_proto_common_v1_StringKeyValue_descriptor;
        }
        private Object key_ = "";

        private Object value_ = "";

        private void maybeForceBuilderInitialization() {
            if (j0.alwaysUseFieldBuilders) {
            }
        }

        public Builder clearKey() {
            // Resets to the default instance's key, which is "".
            key_ = getDefaultInstance()
                    .getKey();
            onChanged();
            return this;
        }

        public Builder clearValue() {
            value_ = getDefaultInstance()
                    .getValue();
            onChanged();
            return this;
        }

        @Override
        public r_2.b_2 getDescriptorForType() {
            return CommonProto.internal_static_opentelemetry_proto_common_v1_StringKeyValue_descriptor;
        }

        @Override
        public String getKey() {
            Object ref = key_;
            // Converts an i_2 to a String with u() and caches it; a String is returned as is.
            if (!(ref instanceof String)) {
                String s =
                        ((i_2) ref)
                                .u();
                key_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public i_2 getKeyBytes() {
            Object ref = key_;
            // Converts a String with i_2.k and caches the result, so the field then stays in i_2
            // form until getKey is called.
            if (ref instanceof String) {
                i_2 b =
                        i_2.k(
                                (String) ref);
                key_ = b;
                return b;
            } else {
                return (i_2) ref;
            }
        }

        @Override
        public String getValue() {
            Object ref = value_;
            if (!(ref instanceof String)) {
                String s =
                        ((i_2) ref)
                                .u();
                value_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public i_2 getValueBytes() {
            Object ref = value_;
            if (ref instanceof String) {
                i_2 b =
                        i_2.k(
                                (String) ref);
                value_ = b;
                return b;
            } else {
                return (i_2) ref;
            }
        }

        @Override
        public j0.f internalGetFieldAccessorTable() {
            j0.f table = CommonProto.internal_static_opentelemetry_proto_common_v1_StringKeyValue_fieldAccessorTable;
            table.c(StringKeyValue.class, Builder.class);
            return table;
        }

        public Builder setKey(String value) {
            // Null is rejected with a NullPointerException before the field or the change
            // notification is touched.
            if (value == null) {
                throw new NullPointerException();
            }

            key_ = value;
            onChanged();
            return this;
        }

        public Builder setKeyBytes(i_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The value goes through b.f.d.b_2.checkByteStringIsUtf8 first. If that call throws,
            // key_ keeps its previous value.
            b.f.d.b_2.checkByteStringIsUtf8(value);

            key_ = value;
            onChanged();
            return this;
        }

        public Builder setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            value_ = value;
            onChanged();
            return this;
        }

        public Builder setValueBytes(i_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same check as setKeyBytes. If it throws, value_ is left unchanged.
            b.f.d.b_2.checkByteStringIsUtf8(value);

            value_ = value;
            onChanged();
            return this;
        }

        @Override
        public g1 build_2() {
            return build();
        }

        /**
         * clear, clear_2 and clear_4 all end in clear_3. Likewise, clone, clone_2 and clone_3 all
         * end in clone_4.
         */
        @Override
        public j0.b_2 clear_4() {
            return clear_3();
        }

        @Override
        public b.f.d.b_2.a clone_3() {
            return clone_4();
        }

        @Override
        public g1 getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public d1.a setRepeatedField(r_2.g field, int index, Object value) {
            return setRepeatedField_2(field, index, value);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(
                r_2.g field, Object value) {
            return (Builder)
                    super.addRepeatedField(field, value);
        }

        @Override
        public StringKeyValue build() {
            StringKeyValue result = buildPartial();
            if (!result.isInitialized()) {
                throw b.f.d.a.a_2.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public StringKeyValue buildPartial() {
            StringKeyValue result =
                    new StringKeyValue(this);
            // Copies the raw fields, String or i_2, without converting them.
            result.key_ = key_;
            result.value_ = value_;
            onBuilt();
            return result;
        }

        @Override
        public d1.a clear() {
            return clear_3();
        }

        @Override
        public Builder clearField(
                r_2.g field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public d1.a clearOneof(
                r_2.k oneof) {
            return
                    this.clearOneof_2(oneof);
        }

        @Override
        public StringKeyValue getDefaultInstanceForType() {
            return StringKeyValue.getDefaultInstance();
        }

        @Override
        public b.f.d.b_2.a mergeFrom_11(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public d1.a mergeUnknownFields(n2 unknownFields) {
            return
                    this.mergeUnknownFields_2(unknownFields);
        }

        @Override
        public Builder setField(r_2.g field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField_2(
                r_2.g field, int index, Object value) {
            return (Builder)
                    super.setRepeatedField_2(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(n2 unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public g1.a clear_2() {
            return clear_3();
        }

        @Override
        public Builder clearOneof_2(r_2.k oneof) {
            return (Builder) super.clearOneof_2(oneof);
        }

        @Override
        public d1.a clone() {
            return clone_4();
        }

        @Override
        public d1.a mergeFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public final Builder mergeUnknownFields_2(n2 unknownFields) {
            return (Builder) super.mergeUnknownFields_2(unknownFields);
        }

        @Override
        public Builder clear_3() {
            // Calls the superclass clear_4, not this class's override, which would call clear_3
            // again. Both fields are then reset to "".
            super.clear_4();
            key_ = "";

            value_ = "";

            return this;
        }

        @Override
        public g1.a clone_2() {
            return clone_4();
        }

        private Builder(
                j0.c parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clone_4() {
            return (Builder) super.clone_4();
        }

        @Override
        public Builder mergeFrom(d1 other) {
            // A StringKeyValue takes the typed merge below. Any other d1 uses the superclass's
            // generic merge.
            if (other instanceof StringKeyValue) {
                return mergeFrom((StringKeyValue) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(StringKeyValue other) {
            // Merging the default instance changes nothing and does not call onChanged.
            if (other == StringKeyValue.getDefaultInstance()) {
                return this;
            }
            // Only non-empty fields overwrite, so a merge can never clear a field. With builder
            // key "a" and other key "", the key stays "a". The raw key_ is copied, keeping its
            // String or i_2 form.
            if (!other.getKey()
                    .isEmpty()) {
                key_ = other.key_;
                onChanged();
            }
            if (!other.getValue()
                    .isEmpty()) {
                value_ = other.value_;
                onChanged();
            }
            // Unknown fields are merged into the builder's own rather than replacing them.
            this.mergeUnknownFields_2(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom_13(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            StringKeyValue parsedMessage = null;
            try {
                parsedMessage = StringKeyValue.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (m0 e) {
                // On failure, the partial message carried in e.b is merged in the finally block
                // before the exception returned by e.j() propagates. If e.b is null, nothing is
                // merged.
                parsedMessage = (StringKeyValue) e.b;
                throw e.j();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

    }

}
