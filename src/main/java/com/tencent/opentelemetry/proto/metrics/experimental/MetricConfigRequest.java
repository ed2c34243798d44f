/*
 * Holds a request with two optional fields, a Resource in field 1 and a byte-string fingerprint in
 * field 2, as a read-only message plus a mutable Builder, and converts it to and from the protobuf
 * wire format. Parsing runs from the static parseFrom methods through PARSER into the private
 * stream constructor. That constructor reads tags until 0 and keeps any unrecognized fields aside.
 * Building runs the other way: newBuilder or toBuilder yields a Builder, its setters and merges
 * change the Builder's own copies of the fields, and buildPartial copies those into a new message.
 * Serialized size and hash code are computed once and cached on the message.
 */
package com.tencent.opentelemetry.proto.metrics.experimental;

import b.f.d.d1;
import b.f.d.d2;
import b.f.d.g1;
import b.f.d.j0;
import b.f.d.l;
import b.f.d.m0;
import b.f.d.n2;
import b.f.d.r_2;
import b.f.d.u1;
import b.f.d.y_2;

import com.tencent.opentelemetry.proto.resource.v1.Resource;
import com.tencent.opentelemetry.proto.resource.v1.ResourceOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code opentelemetry.proto.metrics.experimental.MetricConfigRequest}
 */
public final class MetricConfigRequest extends
        j0 implements
        MetricConfigRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use MetricConfigRequest.newBuilder() to construct.
    private MetricConfigRequest(b_2<?> builder) {
        super(builder);
    }
    private MetricConfigRequest() {
        // This form backs DEFAULT_INSTANCE and newInstance. It leaves resource_ null, which
        // hasResource reads as unset, and starts the fingerprint at the same default constant the
        // Builder uses.
        lastKnownFingerprint_ = b.f.d.i_2.b_5;
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            j0.g unused) {
        return new MetricConfigRequest();
    }

    @Override
    public final n2 getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads fields until tag 0, or until parseUnknownField returns false. Each tag is the field
     * number shifted left three bits, or'd with the wire type, so 10 is field 1 and 18 is field 2,
     * both length-delimited.
     */
    private MetricConfigRequest(b.f.d.j input, y_2 extensionRegistry)
            throws m0 {
        this();
        // A null registry fails here, before any input is read.
        Objects.requireNonNull(extensionRegistry);
        // Unrecognized fields collect here and are attached in the finally block, so they are kept
        // even when parsing stops partway.
        n2.b_2 unknownFields = n2.b();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.G();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        Resource.Builder subBuilder = null;
                        // A second field 1 in the stream does not replace the first. The earlier
                        // Resource becomes a builder and the new one is merged over it, as
                        // embedded messages require.
                        if (resource_ != null) {
                            subBuilder = resource_.toBuilder();
                        }
                        resource_ = input.w(Resource.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(resource_);
                            resource_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {

                        // A repeated field 2 replaces the previous bytes, so the last occurrence
                        // wins.
                        lastKnownFingerprint_ = input.n();
                        break;
                    }
                    // Every other tag is kept as an unknown field, and a false result ends the
                    // loop.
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
            // The partly filled message rides on the exception, so Builder.mergeFrom_13 can still
            // merge whatever was read.
            e.b = this;
            throw e;
        } catch (IOException e) {
            // Plain I/O failures are wrapped in the same exception type and carry the partial
            // message in the same way.
            m0 wrapped = new m0(e);
            wrapped.b = this;
            throw wrapped;
        } finally {
            // Runs on success and on failure alike, so the message always gets its unknown-field
            // set.
            this.unknownFields = unknownFields.build_2();
            makeExtensionsImmutable();
        }
    }

    public static final r_2.b_2
    getDescriptor() {
        return MetricConfigServiceProto.internal_static_opentelemetry_proto_metrics_experimental_MetricConfigRequest_descriptor;
    }

    @Override
    public j0.f
    internalGetFieldAccessorTable() {
        j0.f table = MetricConfigServiceProto.internal_static_opentelemetry_proto_metrics_experimental_MetricConfigRequest_fieldAccessorTable;
        table.c(
                MetricConfigRequest.class, Builder.class);
        return table;
    }

    public static final int RESOURCE_FIELD_NUMBER = 1;
    /**
     * Null means unset. The getters then substitute Resource.getDefaultInstance(), but hasResource
     * still reports false.
     */
    private Resource resource_;

    /**
     * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
     * @return Whether the resource field is set.
     */
    @Override
    public boolean hasResource() {
        return resource_ != null;
    }
    /**
     * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
     * @return The resource.
     */
    @Override
    public Resource getResource() {
        return resource_ == null ? Resource.getDefaultInstance() : resource_;
    }
    /**
     * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
     */
    @Override
    public ResourceOrBuilder getResourceOrBuilder() {
        return getResource();
    }

    public static final int LAST_KNOWN_FINGERPRINT_FIELD_NUMBER = 2;
    /**
     * Written only when non-empty, so an empty fingerprint and an untouched one produce the same
     * bytes on the wire.
     */
    private b.f.d.i_2 lastKnownFingerprint_;

    /**
     * <code>bytes last_known_fingerprint = 2;</code>
     * @return The lastKnownFingerprint.
     */
    @Override
    public b.f.d.i_2 getLastKnownFingerprint() {
        return lastKnownFingerprint_;
    }

    /**
     * -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked here, so the first call caches 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(l output)
            throws IOException {
        // Fields are written in field-number order. Each is skipped in exactly the case where
        // getSerializedSize skips it, and the two must change together because the size is cached.
        if (resource_ != null) {
            output.Y(1, getResource());
        }
        if (!lastKnownFingerprint_.isEmpty()) {
            output.O(2, lastKnownFingerprint_);
        }
        // Unknown fields kept during parsing are written back after the known ones.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not computed yet. The fields are assigned only during
        // construction or in buildPartial, so a cached size stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (resource_ != null) {
            size += l.r(1, getResource());
        }
        if (!lastKnownFingerprint_.isEmpty()) {
            size += l.d(2, lastKnownFingerprint_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MetricConfigRequest)) {
            // An object of another type falls back to the inherited comparison instead of
            // returning false.
            return super.equals(obj);
        }
        MetricConfigRequest other = (MetricConfigRequest) obj;

        // Presence is compared first, so an unset resource never equals an explicitly set default
        // Resource.
        if (hasResource() != other.hasResource()) return false;
        if (hasResource()) {
            if (!getResource()
                    .equals(other.getResource())) return false;
        }
        // The fingerprint is compared by content, whether or not it is empty.
        if (!getLastKnownFingerprint()
                .equals(other.getLastKnownFingerprint())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not computed, so a hash that happens to be 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each present field as its number and its value's hash.
        // With no resource the steps are 19*41+d, then 37*that+2, then 53*that+f, then 29*that+u,
        // where d, f and u are the descriptor, fingerprint and unknown-field hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasResource()) {
            hash = (37 * hash) + RESOURCE_FIELD_NUMBER;
            hash = (53 * hash) + getResource().hashCode();
        }
        hash = (37 * hash) + LAST_KNOWN_FINGERPRINT_FIELD_NUMBER;
        hash = (53 * hash) + getLastKnownFingerprint().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. The ByteBuffer, byte-string and array forms
     * declare only the parse exception, while the InputStream and stream forms declare
     * IOException.
     */
    public static MetricConfigRequest parseFrom(
            ByteBuffer data)
            throws m0 {
        return PARSER.parseFrom(data);
    }

    public static MetricConfigRequest parseFrom(
            ByteBuffer data,
            y_2 extensionRegistry)
            throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricConfigRequest parseFrom(
            b.f.d.i_2 data)
            throws m0 {
        return PARSER.parseFrom(data);
    }

    public static MetricConfigRequest parseFrom(
            b.f.d.i_2 data,
            y_2 extensionRegistry)
            throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MetricConfigRequest parseFrom(byte[] data)
            throws m0 {
        return PARSER.parseFrom(data);
    }
    public static MetricConfigRequest parseFrom(
            byte[] data,
            y_2 extensionRegistry)
            throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MetricConfigRequest parseFrom(InputStream input)
            throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }
    public static MetricConfigRequest parseFrom(
            InputStream input,
            y_2 extensionRegistry)
            throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MetricConfigRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input);
    }

    public static MetricConfigRequest parseDelimitedFrom(
            InputStream input,
            y_2 extensionRegistry)
            throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static MetricConfigRequest parseFrom(b.f.d.j input)
            throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }
    public static MetricConfigRequest parseFrom(
            b.f.d.j input,
            y_2 extensionRegistry)
            throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from DEFAULT_INSTANCE sends toBuilder down its no-merge branch, which returns
        // an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MetricConfigRequest prototype) {
        // Copies whatever fields prototype has set into a fresh Builder, using the typed mergeFrom
        // rules.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing set, so it skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            j0.c parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public g1 getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    /**
     * Protobuf type {@code opentelemetry.proto.metrics.experimental.MetricConfigRequest}
     */
    public static final class Builder extends
            j0.b_2 implements
            MetricConfigRequestOrBuilder {
        public static final r_2.b_2
        getDescriptor() {
            return MetricConfigServiceProto.internal_static_opentelemetry_proto_metrics_experimental_MetricConfigRequest_descriptor;
        }

        @Override
        public j0.f
        internalGetFieldAccessorTable() {
            j0.f table = MetricConfigServiceProto.internal_static_opentelemetry_proto_metrics_experimental_MetricConfigRequest_fieldAccessorTable;
            table.c(
                    MetricConfigRequest.class, Builder.class);
            return table;
        }

        // Construct using com.tencent.opentelemetry.proto.metrics.experimental
        // .MetricConfigRequest.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                j0.c parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (j0.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear_3() {
            // Resets both storages of field 1 and drops any nested builder, so hasResource is
            // false afterward. It also restores the default fingerprint.
            super.clear_4();
            if (resourceBuilder_ == null) {
                resource_ = null;
            } else {
                resource_ = null;
                resourceBuilder_ = null;
            }
            lastKnownFingerprint_ = b.f.d.i_2.b_5;

            return this;
        }

        /**
         * clear_4, clear and clear_2 all route to clear_3, so every inherited clear entry point
         * resets the same state.
         */
        @Override
        public j0.b_2 clear_4() {
            return clear_3();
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
        public r_2.b_2 getDescriptorForType() {
            return MetricConfigServiceProto.internal_static_opentelemetry_proto_metrics_experimental_MetricConfigRequest_descriptor;
        }

        @Override
        public MetricConfigRequest getDefaultInstanceForType() {
            return MetricConfigRequest.getDefaultInstance();
        }

        @Override
        public g1 getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public MetricConfigRequest build() {
            // MetricConfigRequest.isInitialized always returns true, so the exception branch is
            // never taken and build behaves like buildPartial.
            MetricConfigRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw b.f.d.a.a_2.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public g1 build_2() {
            return build();
        }

        @Override
        public MetricConfigRequest buildPartial() {
            MetricConfigRequest result = new MetricConfigRequest(this);
            // Reads field 1 from whichever storage holds it: resource_ until
            // getResourceFieldBuilder has been called, and the nested builder after that.
            if (resourceBuilder_ == null) {
                result.resource_ = resource_;
            } else {
                result.resource_ = resourceBuilder_.a();
            }
            result.lastKnownFingerprint_ = lastKnownFingerprint_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone_4() {
            return (Builder) super.clone_4();
        }

        /**
         * clone_3, clone_2 and clone all return clone_4's result, which is narrowed to Builder.
         */
        @Override
        public b.f.d.b_2.a clone_3() {
            return clone_4();
        }

        @Override
        public g1.a clone_2() {
            return clone_4();
        }

        @Override
        public d1.a clone() {
            return clone_4();
        }

        /**
         * The reflective setters defer to the inherited versions and only narrow the return type
         * to Builder for chaining.
         */
        @Override
        public Builder setField(
                r_2.g field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(
                r_2.g field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof_2(
                r_2.k oneof) {
            return (Builder) super.clearOneof_2(oneof);
        }

        @Override
        public d1.a clearOneof(
                r_2.k oneof) {
            return clearOneof_2(oneof);
        }

        @Override
        public Builder setRepeatedField_2(
                r_2.g field,
                int index,
                Object value) {
            return (Builder) super.setRepeatedField_2(field, index, value);
        }

        @Override
        public d1.a setRepeatedField(
                r_2.g field,
                int index,
                Object value) {
            return setRepeatedField_2(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                r_2.g field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(d1 other) {
            // Takes the typed path when possible, so the field-1 merge and the fingerprint rule
            // apply. Other message types go to the inherited generic merge.
            if (other instanceof MetricConfigRequest) {
                return mergeFrom((MetricConfigRequest)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MetricConfigRequest other) {
            // Merging the default instance does nothing, and it also skips onChanged.
            if (other == MetricConfigRequest.getDefaultInstance()) return this;
            // A set resource is merged into the current one rather than replacing it.
            if (other.hasResource()) {
                mergeResource(other.getResource());
            }
            // Compares by reference with the default constant, not by content. Any other
            // fingerprint object replaces this builder's value, and when other holds that exact
            // constant the builder keeps its own fingerprint.
            if (other.getLastKnownFingerprint() != b.f.d.i_2.b_5) {
                setLastKnownFingerprint(other.getLastKnownFingerprint());
            }
            // The unknown fields from both sides are combined.
            this.mergeUnknownFields_2(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Nothing in this builder needs checking, so it always reports true.
            return true;
        }

        @Override
        public Builder mergeFrom_13(
                b.f.d.j input,
                y_2 extensionRegistry)
                throws IOException {
            MetricConfigRequest parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (m0 e) {
                // On a parse error, the partial message that the stream constructor attached is
                // recovered. The finally block merges it before the error propagates, so a failed
                // merge can leave the builder partly updated.
                parsedMessage = (MetricConfigRequest) e.b;
                throw e.j();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public b.f.d.b_2.a mergeFrom_11(
                b.f.d.j input,
                y_2 extensionRegistry)
                throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public d1.a mergeFrom(
                b.f.d.j input,
                y_2 extensionRegistry)
                throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        /**
         * Field 1 lives in one of these at a time. resource_ holds a plain value until a nested
         * builder is requested; after that resourceBuilder_ owns it and resource_ is null.
         */
        private Resource resource_;
        private d2<
                Resource, Resource.Builder, ResourceOrBuilder> resourceBuilder_;
        /**
         * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
         * @return Whether the resource field is set.
         */
        public boolean hasResource() {
            // Either storage being non-null counts as set. A nested builder that was requested but
            // never filled therefore still makes the field present.
            return resourceBuilder_ != null || resource_ != null;
        }
        /**
         * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
         * @return The resource.
         */
        public Resource getResource() {
            if (resourceBuilder_ == null) {
                return resource_ == null ? Resource.getDefaultInstance() : resource_;
            } else {
                return resourceBuilder_.d();
            }
        }
        /**
         * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
         */
        public Builder setResource(Resource value) {
            if (resourceBuilder_ == null) {
                // Null is checked here before the value is stored. With a nested builder, the
                // value is passed to that builder instead.
                Objects.requireNonNull(value);
                resource_ = value;
                onChanged();
            } else {
                resourceBuilder_.h(value);
            }

            return this;
        }
        /**
         * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
         */
        public Builder setResource(
                Resource.Builder builderForValue) {
            if (resourceBuilder_ == null) {
                // The given builder is built right away, so later edits to it do not reach this
                // field.
                resource_ = builderForValue.build();
                onChanged();
            } else {
                resourceBuilder_.h(builderForValue.build());
            }

            return this;
        }
        /**
         * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
         */
        public Builder mergeResource(Resource value) {
            if (resourceBuilder_ == null) {
                // With an existing value, value's fields are merged over it through a temporary
                // Resource builder. With no existing value, value is simply stored.
                if (resource_ != null) {
                    resource_ = Resource.newBuilder(resource_).mergeFrom(value).buildPartial();
                } else {
                    resource_ = value;
                }
                onChanged();
            } else {
                resourceBuilder_.f(value);
            }

            return this;
        }
        /**
         * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
         */
        public Builder clearResource() {
            // Resets the field so hasResource becomes false, and discards any nested builder as
            // well.
            if (resourceBuilder_ == null) {
                resource_ = null;
                onChanged();
            } else {
                resource_ = null;
                resourceBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
         */
        public Resource.Builder getResourceBuilder() {

            // Marks the builder changed up front because the caller may edit the returned nested
            // builder directly. From here on, hasResource reports true.
            onChanged();
            return getResourceFieldBuilder().c();
        }
        /**
         * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
         */
        public ResourceOrBuilder getResourceOrBuilder() {
            // Prefers the nested builder's live view when one exists, and otherwise returns the
            // stored value or the default Resource.
            if (resourceBuilder_ != null) {
                return resourceBuilder_.e();
            } else {
                return resource_ == null ?
                        Resource.getDefaultInstance() : resource_;
            }
        }
        /**
         * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
         */
        private d2<
                Resource, Resource.Builder, ResourceOrBuilder>
        getResourceFieldBuilder() {
            // Created lazily from the current value. resource_ is then cleared so that the nested
            // builder is the only storage.
            if (resourceBuilder_ == null) {
                resourceBuilder_ = new d2<>(
                        getResource(), getParentForChildren(), isClean());
                resource_ = null;
            }
            return resourceBuilder_;
        }

        /**
         * Starts at the same default constant that the message's no-argument constructor assigns.
         */
        private b.f.d.i_2 lastKnownFingerprint_ = b.f.d.i_2.b_5;
        /**
         * <code>bytes last_known_fingerprint = 2;</code>
         * @return The lastKnownFingerprint.
         */
        @Override
        public b.f.d.i_2 getLastKnownFingerprint() {
            return lastKnownFingerprint_;
        }
        /**
         * <code>bytes last_known_fingerprint = 2;</code>
         * @param value The lastKnownFingerprint to set.
         * @return This builder for chaining.
         */
        public Builder setLastKnownFingerprint(b.f.d.i_2 value) {
            // Null is rejected; use clearLastKnownFingerprint to go back to the default.
            Objects.requireNonNull(value);

            lastKnownFingerprint_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bytes last_known_fingerprint = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastKnownFingerprint() {

            // Restores the default instance's value, which is the constant its constructor
            // assigned.
            lastKnownFingerprint_ = MetricConfigRequest.getDefaultInstance().getLastKnownFingerprint();
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final n2 unknownFields) {
            // The unknown-field setters defer to the inherited versions and only narrow the return
            // type for chaining.
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields_2(
                final n2 unknownFields) {
            return (Builder) super.mergeUnknownFields_2(unknownFields);
        }

        @Override
        public d1.a mergeUnknownFields(
                n2 unknownFields) {
            return mergeUnknownFields_2(unknownFields);
        }
    }

    public static MetricConfigRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created by the no-argument constructor during class initialization. toBuilder treats it
     * specially, and the typed mergeFrom uses it to detect a merge with nothing to do.
     */
    private static final MetricConfigRequest DEFAULT_INSTANCE = new MetricConfigRequest();
    public static u1<MetricConfigRequest> parser() {
        return PARSER;
    }
    @Override
    public u1<MetricConfigRequest> getParserForType() {
        return PARSER;
    }
    @Override
    public MetricConfigRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Every parse entry point ends here, and the stream constructor does the actual field
     * decoding.
     */
    private static final u1<MetricConfigRequest>
            PARSER = new b.f.d.c<MetricConfigRequest>() {
        @Override
        public MetricConfigRequest parsePartialFrom(
                b.f.d.j input,
                y_2 extensionRegistry)
                throws m0 {
            return new MetricConfigRequest(input, extensionRegistry);
        }
    };


}
