/*
 * Holds one log batch message with three fields: an optional Resource (field 1), a repeated list
 * of InstrumentationLibraryLogs (field 2) and a schema URL string (field 3). Built messages are
 * read-only; the nested Builder collects values, and buildPartial moves them into a new
 * ResourceLogs. Bytes enter through the static parseFrom methods and PARSER, which call the
 * private stream constructor. That constructor attaches a partly read message to any parse
 * exception, so Builder.mergeFrom_13 can still merge it. Size and hash results are cached on the
 * message, and the schema URL is cached in whichever of its two forms was last requested.
 */
package com.tencent.opentelemetry.proto.logs.v1;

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
import b.f.d.z1;

import com.tencent.opentelemetry.proto.resource.v1.Resource;
import com.tencent.opentelemetry.proto.resource.v1.ResourceOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable message type; every mutation goes through Builder, and the accessors here only read
 * the fields that buildPartial or the parsing constructor filled in.
 */
public final class ResourceLogs extends j0 implements ResourceLogsOrBuilder {
    public static final int INSTRUMENTATION_LIBRARY_LOGS_FIELD_NUMBER = 2;
    public static final int RESOURCE_FIELD_NUMBER = 1;
    public static final int SCHEMA_URL_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty message from the no-arg constructor: no resource, empty list, empty schema URL.
     * toBuilder and mergeFrom compare against it by identity to skip work.
     */
    private static final ResourceLogs DEFAULT_INSTANCE;
    private static final u1<ResourceLogs> PARSER;
    /**
     * Set once by buildPartial or the parsing constructor and then only read; the parsing
     * constructor wraps its own list as unmodifiable before the message escapes.
     */
    private List<InstrumentationLibraryLogs> instrumentationLibraryLogs_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true; both constructors start
     * it at -1.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or the encoded form returned by getSchemaUrlBytes; each getter swaps
     * in the form it produced, so repeated calls of the same getter skip the conversion.
     */
    private volatile Object schemaUrl_;
    /**
     * Null means the resource field is absent; getResource then returns
     * Resource.getDefaultInstance(), so use hasResource to tell "unset" from "set to default".
     */
    private Resource resource_;

    /**
     * Mutable collector for ResourceLogs. Each of the resource and list fields lives in one of two
     * places: a plain field, or a lazily created builder object. Once that object exists, the
     * plain field is nulled and every accessor for that field routes through the object.
     */
    public static final class Builder extends j0.b_2 implements ResourceLogsOrBuilder {
        /**
         * Bit 1 set means instrumentationLibraryLogs_ is an ArrayList owned by this builder and
         * safe to mutate. Clear means the list may be shared with a built message, another message
         * or Collections.emptyList().
         */
        private int bitField0_;
        /**
         * Null until getInstrumentationLibraryLogsFieldBuilder first runs; after that it is the
         * only holder of the list's elements, and instrumentationLibraryLogs_ stays null.
         */
        private z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> instrumentationLibraryLogsBuilder_;
        private List<InstrumentationLibraryLogs> instrumentationLibraryLogs_;
        /**
         * Null until getResourceFieldBuilder runs; once set, resource_ is null and the resource
         * value is read from this object.
         */
        private d2<Resource, Resource.Builder, ResourceOrBuilder> resourceBuilder_;
        private Resource resource_;
        private Object schemaUrl_;

        public static final r_2.b_2 getDescriptor() {
            return LogsProto.internal_static_opentelemetry_proto_logs_v1_ResourceLogs_descriptor;
        }

        /**
         * Copy-on-write guard: before the first mutation it copies the possibly shared list into a
         * private ArrayList and sets bit 1. Later calls skip the copy until buildPartial or a
         * clear resets the bit. Without it, add or remove could change a list that a built message
         * still exposes.
         */
        private void ensureInstrumentationLibraryLogsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.instrumentationLibraryLogs_ = new ArrayList(this.instrumentationLibraryLogs_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * Moves the elements from the plain list into a new builder object, passing whether bit 1
         * marks the list as owned, then nulls the list. Every list accessor checks
         * instrumentationLibraryLogsBuilder_ first, so after this call none of them read the
         * nulled field.
         */
        private z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> getInstrumentationLibraryLogsFieldBuilder() {
            if (this.instrumentationLibraryLogsBuilder_ == null) {
                this.instrumentationLibraryLogsBuilder_ = new z1(this.instrumentationLibraryLogs_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.instrumentationLibraryLogs_ = null;
            }
            return this.instrumentationLibraryLogsBuilder_;
        }

        /**
         * Seeds the builder object from getResource(), so an absent resource starts as
         * Resource.getDefaultInstance(). It then nulls resource_, which makes hasResource report
         * true from here on.
         */
        private d2<Resource, Resource.Builder, ResourceOrBuilder> getResourceFieldBuilder() {
            if (this.resourceBuilder_ == null) {
                this.resourceBuilder_ = new d2(getResource(), getParentForChildren(), isClean());
                this.resource_ = null;
            }
            return this.resourceBuilder_;
        }

        /**
         * When the j0.alwaysUseFieldBuilders flag is set, the list's builder object is created at
         * construction time instead of on first use.
         */
        private void maybeForceBuilderInitialization() {
            if (j0.alwaysUseFieldBuilders) {
                getInstrumentationLibraryLogsFieldBuilder();
            }
        }

        /**
         * In the plain-list branch it copies the list first if it is shared, then appends the
         * iterable's elements in iteration order. Otherwise the iterable is handed to the builder
         * object.
         */
        public Builder addAllInstrumentationLibraryLogs(Iterable<? extends InstrumentationLibraryLogs> iterable) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                ensureInstrumentationLibraryLogsIsMutable();
                b.f.d.b_2.a.addAll(iterable, this.instrumentationLibraryLogs_);
                onChanged();
            } else {
                logsBuilder.a(iterable);
            }
            return this;
        }

        /**
         * Nulls are rejected with NullPointerException before the list is copied or changed, so a
         * failed call leaves the builder as it was.
         */
        public Builder addInstrumentationLibraryLogs(InstrumentationLibraryLogs instrumentationLibraryLogs) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                Objects.requireNonNull(instrumentationLibraryLogs);
                ensureInstrumentationLibraryLogsIsMutable();
                this.instrumentationLibraryLogs_.add(instrumentationLibraryLogs);
                onChanged();
            } else {
                logsBuilder.e(instrumentationLibraryLogs);
            }
            return this;
        }

        /**
         * Always forces the builder object into existence, so later list accesses go through it.
         * The new element starts from InstrumentationLibraryLogs.getDefaultInstance() and is
         * appended at the end.
         */
        public InstrumentationLibraryLogs.Builder addInstrumentationLibraryLogsBuilder() {
            return (InstrumentationLibraryLogs.Builder) getInstrumentationLibraryLogsFieldBuilder().c(InstrumentationLibraryLogs.getDefaultInstance());
        }

        /**
         * Points the list at the shared immutable empty list and clears bit 1, so the next add
         * copies it into a fresh ArrayList instead of failing on emptyList.
         */
        public Builder clearInstrumentationLibraryLogs() {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                this.instrumentationLibraryLogs_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                logsBuilder.g();
            }
            return this;
        }

        /**
         * Both branches leave resource_ null, so hasResource turns false. When a builder object
         * exists, it is dropped as well, and a later getResourceBuilder starts over from the
         * default Resource.
         */
        public Builder clearResource() {
            if (this.resourceBuilder_ == null) {
                this.resource_ = null;
                onChanged();
            } else {
                this.resource_ = null;
                this.resourceBuilder_ = null;
            }
            return this;
        }

        /**
         * Resets to the default instance's value, which its constructor sets to the empty string;
         * writeTo and getSerializedSize skip field 3 when it is empty.
         */
        public Builder clearSchemaUrl() {
            this.schemaUrl_ = ResourceLogs.getDefaultInstance().getSchemaUrl();
            onChanged();
            return this;
        }

        @Override
        public r_2.b_2 getDescriptorForType() {
            return LogsProto.internal_static_opentelemetry_proto_logs_v1_ResourceLogs_descriptor;
        }

        @Override
        public InstrumentationLibraryLogs getInstrumentationLibraryLogs(int i) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                return this.instrumentationLibraryLogs_.get(i);
            }
            return logsBuilder.m(i, false);
        }

        public InstrumentationLibraryLogs.Builder getInstrumentationLibraryLogsBuilder(int i) {
            return (InstrumentationLibraryLogs.Builder) getInstrumentationLibraryLogsFieldBuilder().j(i);
        }

        public List<InstrumentationLibraryLogs.Builder> getInstrumentationLibraryLogsBuilderList() {
            return getInstrumentationLibraryLogsFieldBuilder().k();
        }

        @Override
        public int getInstrumentationLibraryLogsCount() {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                return this.instrumentationLibraryLogs_.size();
            }
            return logsBuilder.l();
        }

        @Override
        public List<InstrumentationLibraryLogs> getInstrumentationLibraryLogsList() {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                return Collections.unmodifiableList(this.instrumentationLibraryLogs_);
            }
            return logsBuilder.n();
        }

        @Override
        public InstrumentationLibraryLogsOrBuilder getInstrumentationLibraryLogsOrBuilder(int i) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                return this.instrumentationLibraryLogs_.get(i);
            }
            return logsBuilder.o(i);
        }

        @Override
        public List<? extends InstrumentationLibraryLogsOrBuilder> getInstrumentationLibraryLogsOrBuilderList() {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder != null) {
                return logsBuilder.p();
            }
            return Collections.unmodifiableList(this.instrumentationLibraryLogs_);
        }

        @Override
        public Resource getResource() {
            d2<Resource, Resource.Builder, ResourceOrBuilder> resourceBuilder = this.resourceBuilder_;
            if (resourceBuilder == null) {
                Resource resource = this.resource_;
                return resource == null ? Resource.getDefaultInstance() : resource;
            }
            return resourceBuilder.d();
        }

        /**
         * onChanged runs first, then getResourceFieldBuilder creates the builder object if needed.
         * After this call hasResource is true even if the caller never edits the returned builder.
         */
        public Resource.Builder getResourceBuilder() {
            onChanged();
            return (Resource.Builder) getResourceFieldBuilder().c();
        }

        @Override
        public ResourceOrBuilder getResourceOrBuilder() {
            d2<Resource, Resource.Builder, ResourceOrBuilder> resourceBuilder = this.resourceBuilder_;
            if (resourceBuilder != null) {
                return resourceBuilder.e();
            }
            Resource resource = this.resource_;
            return resource == null ? Resource.getDefaultInstance() : resource;
        }

        @Override
        public String getSchemaUrl() {
            Object value = this.schemaUrl_;
            if (!(value instanceof String)) {
                String string = ((b.f.d.i_2) value).u();
                this.schemaUrl_ = string;
                return string;
            }
            return (String) value;
        }

        @Override
        public b.f.d.i_2 getSchemaUrlBytes() {
            Object value = this.schemaUrl_;
            if (value instanceof String) {
                b.f.d.i_2 bytes = b.f.d.i_2.k((String) value);
                this.schemaUrl_ = bytes;
                return bytes;
            }
            return (b.f.d.i_2) value;
        }

        @Override
        public boolean hasResource() {
            return (this.resourceBuilder_ == null && this.resource_ == null) ? false : true;
        }

        @Override
        public j0.f internalGetFieldAccessorTable() {
            j0.f accessorTable = LogsProto.internal_static_opentelemetry_proto_logs_v1_ResourceLogs_fieldAccessorTable;
            accessorTable.c(ResourceLogs.class, Builder.class);
            return accessorTable;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * With no stored resource, the argument is kept as is. With one, a Resource builder seeded
         * from the old value merges the argument in, and buildPartial produces the result. For
         * example, merging into an existing resource keeps the old fields the argument leaves
         * unset.
         */
        public Builder mergeResource(Resource resource) {
            d2<Resource, Resource.Builder, ResourceOrBuilder> resourceBuilder = this.resourceBuilder_;
            if (resourceBuilder == null) {
                Resource resource2 = this.resource_;
                if (resource2 != null) {
                    this.resource_ = Resource.newBuilder(resource2).mergeFrom(resource).buildPartial();
                } else {
                    this.resource_ = resource;
                }
                onChanged();
            } else {
                resourceBuilder.f(resource);
            }
            return this;
        }

        /**
         * Copies a shared list before removing, so a built message that shares the list keeps its
         * elements. Indexes follow List.remove.
         */
        public Builder removeInstrumentationLibraryLogs(int i) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                ensureInstrumentationLibraryLogsIsMutable();
                this.instrumentationLibraryLogs_.remove(i);
                onChanged();
            } else {
                logsBuilder.t(i);
            }
            return this;
        }

        /**
         * Replaces the element at index i; a null element is rejected before any copy, and an
         * out-of-range i throws from List.set.
         */
        public Builder setInstrumentationLibraryLogs(int i, InstrumentationLibraryLogs instrumentationLibraryLogs) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                Objects.requireNonNull(instrumentationLibraryLogs);
                ensureInstrumentationLibraryLogsIsMutable();
                this.instrumentationLibraryLogs_.set(i, instrumentationLibraryLogs);
                onChanged();
            } else {
                logsBuilder.u(i, instrumentationLibraryLogs);
            }
            return this;
        }

        /**
         * Null is rejected only in the plain-field branch; with a builder object the value goes to
         * its h method.
         */
        public Builder setResource(Resource resource) {
            d2<Resource, Resource.Builder, ResourceOrBuilder> resourceBuilder = this.resourceBuilder_;
            if (resourceBuilder == null) {
                Objects.requireNonNull(resource);
                this.resource_ = resource;
                onChanged();
            } else {
                resourceBuilder.h(resource);
            }
            return this;
        }

        /**
         * Stores the String as given; getSchemaUrlBytes converts it later when needed.
         */
        public Builder setSchemaUrl(String str) {
            Objects.requireNonNull(str);
            this.schemaUrl_ = str;
            onChanged();
            return this;
        }

        /**
         * The value must be non-null and pass checkByteStringIsUtf8 before it is stored, so
         * getSchemaUrl can later decode it into a String.
         */
        public Builder setSchemaUrlBytes(b.f.d.i_2 value) {
            Objects.requireNonNull(value);
            b.f.d.b_2.checkByteStringIsUtf8(value);
            this.schemaUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * Bridge overloads such as this one forward to the typed implementations further down, so
         * each inherited signature shares one body.
         */
        @Override
        public g1 build_2() {
            return build();
        }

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
        public d1.a setRepeatedField(r_2.g field, int i, Object value) {
            return setRepeatedField_2(field, i, value);
        }

        /**
         * A builder starts empty: no resource, the shared empty list with bit 1 clear, and an
         * empty schema URL.
         */
        private Builder() {
            this.instrumentationLibraryLogs_ = Collections.emptyList();
            this.schemaUrl_ = "";
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(r_2.g field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * isInitialized on ResourceLogs only ever records and returns true, so build returns the
         * same message buildPartial does.
         */
        @Override
        public ResourceLogs build() {
            ResourceLogs result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw b.f.d.a.a_2.newUninitializedMessageException(result);
        }

        @Override
        public ResourceLogs buildPartial() {
            ResourceLogs resourceLogs = new ResourceLogs(this);
            d2<Resource, Resource.Builder, ResourceOrBuilder> resourceBuilder = this.resourceBuilder_;
            if (resourceBuilder == null) {
                resourceLogs.resource_ = this.resource_;
            } else {
                resourceLogs.resource_ = resourceBuilder.a();
            }
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                // An owned list is wrapped as unmodifiable and bit 1 is cleared before the message
                // takes it. Both now share one list, and the builder's next mutation copies it
                // through ensureInstrumentationLibraryLogsIsMutable instead of changing the built
                // message.
                if ((this.bitField0_ & 1) != 0) {
                    this.instrumentationLibraryLogs_ = Collections.unmodifiableList(this.instrumentationLibraryLogs_);
                    this.bitField0_ &= -2;
                }
                resourceLogs.instrumentationLibraryLogs_ = this.instrumentationLibraryLogs_;
            } else {
                resourceLogs.instrumentationLibraryLogs_ = logsBuilder.f();
            }
            // The schema URL is passed in whichever form it is stored in at this moment.
            resourceLogs.schemaUrl_ = this.schemaUrl_;
            onBuilt();
            return resourceLogs;
        }

        @Override
        public d1.a clear() {
            return clear_3();
        }

        @Override
        public Builder clearField(r_2.g field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public d1.a clearOneof(r_2.k oneof) {
            return clearOneof_2(oneof);
        }

        @Override
        public ResourceLogs getDefaultInstanceForType() {
            return ResourceLogs.getDefaultInstance();
        }

        @Override
        public b.f.d.b_2.a mergeFrom_11(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public d1.a mergeUnknownFields(n2 fields) {
            return mergeUnknownFields_2(fields);
        }

        @Override
        public Builder setField(r_2.g field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField_2(r_2.g field, int i, Object value) {
            return (Builder) super.setRepeatedField_2(field, i, value);
        }

        @Override
        public final Builder setUnknownFields(n2 fields) {
            return (Builder) super.setUnknownFields(fields);
        }

        public InstrumentationLibraryLogs.Builder addInstrumentationLibraryLogsBuilder(int i) {
            return (InstrumentationLibraryLogs.Builder) getInstrumentationLibraryLogsFieldBuilder().b(i, InstrumentationLibraryLogs.getDefaultInstance());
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
        public final Builder mergeUnknownFields_2(n2 fields) {
            return (Builder) super.mergeUnknownFields_2(fields);
        }

        /**
         * Resets every field to the no-arg constructor's state after super.clear_4(), dropping any
         * builder objects for the resource and any plain-list state.
         */
        @Override
        public Builder clear_3() {
            super.clear_4();
            if (this.resourceBuilder_ == null) {
                this.resource_ = null;
            } else {
                this.resource_ = null;
                this.resourceBuilder_ = null;
            }
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                this.instrumentationLibraryLogs_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                logsBuilder.g();
            }
            this.schemaUrl_ = "";
            return this;
        }

        @Override
        public g1.a clone_2() {
            return clone_4();
        }

        /**
         * The argument builder is built at call time, so later edits to that builder do not reach
         * this one.
         */
        public Builder setResource(Resource.Builder builder) {
            d2<Resource, Resource.Builder, ResourceOrBuilder> resourceBuilder = this.resourceBuilder_;
            if (resourceBuilder == null) {
                this.resource_ = builder.build();
                onChanged();
            } else {
                resourceBuilder.h(builder.build());
            }
            return this;
        }

        /**
         * Same starting state as the no-arg constructor, but linked to the given parent through
         * super(parent).
         */
        private Builder(j0.c parent) {
            super(parent);
            this.instrumentationLibraryLogs_ = Collections.emptyList();
            this.schemaUrl_ = "";
            maybeForceBuilderInitialization();
        }

        public Builder addInstrumentationLibraryLogs(int i, InstrumentationLibraryLogs instrumentationLibraryLogs) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                Objects.requireNonNull(instrumentationLibraryLogs);
                ensureInstrumentationLibraryLogsIsMutable();
                this.instrumentationLibraryLogs_.add(i, instrumentationLibraryLogs);
                onChanged();
            } else {
                logsBuilder.d(i, instrumentationLibraryLogs);
            }
            return this;
        }

        @Override
        public Builder clone_4() {
            return (Builder) super.clone_4();
        }

        @Override
        public Builder mergeFrom(d1 other) {
            if (other instanceof ResourceLogs) {
                return mergeFrom((ResourceLogs) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * build() is called at once, so the stored element is a snapshot of the argument builder.
         */
        public Builder setInstrumentationLibraryLogs(int i, InstrumentationLibraryLogs.Builder builder) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                ensureInstrumentationLibraryLogsIsMutable();
                this.instrumentationLibraryLogs_.set(i, builder.build());
                onChanged();
            } else {
                logsBuilder.u(i, builder.build());
            }
            return this;
        }

        /**
         * The merge rules per field: a present resource merges into the current one, list elements
         * are appended after the current ones, and a non-empty schema URL replaces the current
         * one. Unknown fields merge last.
         */
        public Builder mergeFrom(ResourceLogs resourceLogs) {
            // Identity check: merging the shared default instance changes nothing, so the method
            // returns before any onChanged call.
            if (resourceLogs == ResourceLogs.getDefaultInstance()) {
                return this;
            }
            if (resourceLogs.hasResource()) {
                mergeResource(resourceLogs.getResource());
            }
            if (this.instrumentationLibraryLogsBuilder_ == null) {
                if (!resourceLogs.instrumentationLibraryLogs_.isEmpty()) {
                    // When this builder's list is empty, it adopts the other message's list
                    // without copying and clears bit 1. The first later mutation then copies it,
                    // leaving the other message untouched.
                    if (this.instrumentationLibraryLogs_.isEmpty()) {
                        this.instrumentationLibraryLogs_ = resourceLogs.instrumentationLibraryLogs_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureInstrumentationLibraryLogsIsMutable();
                        this.instrumentationLibraryLogs_.addAll(resourceLogs.instrumentationLibraryLogs_);
                    }
                    onChanged();
                }
            } else if (!resourceLogs.instrumentationLibraryLogs_.isEmpty()) {
                // When the builder object's r() check holds, the object is detached and replaced
                // by the other message's list, clearing bit 1. A new object is created again only
                // if alwaysUseFieldBuilders is set. Otherwise the elements are appended through
                // the object's a method.
                if (this.instrumentationLibraryLogsBuilder_.r()) {
                    this.instrumentationLibraryLogsBuilder_.a = null;
                    this.instrumentationLibraryLogsBuilder_ = null;
                    this.instrumentationLibraryLogs_ = resourceLogs.instrumentationLibraryLogs_;
                    this.bitField0_ &= -2;
                    this.instrumentationLibraryLogsBuilder_ = j0.alwaysUseFieldBuilders ? getInstrumentationLibraryLogsFieldBuilder() : null;
                } else {
                    this.instrumentationLibraryLogsBuilder_.a(resourceLogs.instrumentationLibraryLogs_);
                }
            }
            // An empty schema URL in the merged message never overwrites a value already set here.
            if (!resourceLogs.getSchemaUrl().isEmpty()) {
                this.schemaUrl_ = resourceLogs.schemaUrl_;
                onChanged();
            }
            // The final onChanged runs even when no field changed.
            mergeUnknownFields_2(resourceLogs.unknownFields);
            onChanged();
            return this;
        }

        public Builder addInstrumentationLibraryLogs(InstrumentationLibraryLogs.Builder builder) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                ensureInstrumentationLibraryLogsIsMutable();
                this.instrumentationLibraryLogs_.add(builder.build());
                onChanged();
            } else {
                logsBuilder.e(builder.build());
            }
            return this;
        }

        public Builder addInstrumentationLibraryLogs(int i, InstrumentationLibraryLogs.Builder builder) {
            z1<InstrumentationLibraryLogs, InstrumentationLibraryLogs.Builder, InstrumentationLibraryLogsOrBuilder> logsBuilder = this.instrumentationLibraryLogsBuilder_;
            if (logsBuilder == null) {
                ensureInstrumentationLibraryLogsIsMutable();
                this.instrumentationLibraryLogs_.add(i, builder.build());
                onChanged();
            } else {
                logsBuilder.d(i, builder.build());
            }
            return this;
        }

        @Override
        public Builder mergeFrom_13(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            ResourceLogs resourceLogs = null;
            try {
                resourceLogs = (ResourceLogs) ResourceLogs.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (m0 e) {
                // Keep whatever was parsed before the failure
                resourceLogs = (ResourceLogs) e.b;
                throw e.j();
            } finally {
                if (resourceLogs != null) {
                    mergeFrom(resourceLogs);
                }
            }
            return this;
        }
    }

    /**
     * Returns the one shared empty message built in the static initializer.
     */
    public static ResourceLogs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final r_2.b_2 getDescriptor() {
        return LogsProto.internal_static_opentelemetry_proto_logs_v1_ResourceLogs_descriptor;
    }

    /**
     * Starts from the default instance, so the result is a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a length-prefixed message, which lets several messages share one stream; the parsing
     * is delegated to j0 with PARSER.
     */
    public static ResourceLogs parseDelimitedFrom(InputStream inputStream) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static ResourceLogs parseFrom(ByteBuffer byteBuffer) throws m0 {
        return PARSER.parseFrom(byteBuffer);
    }

    public static u1<ResourceLogs> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResourceLogs)) {
            return super.equals(obj);
        }
        ResourceLogs resourceLogs = (ResourceLogs) obj;
        if (hasResource() != resourceLogs.hasResource()) {
            return false;
        }
        // The resource values are compared only when both have one, because hasResource already
        // had to agree above.
        if ((hasResource() && !getResource().equals(resourceLogs.getResource())) || !getInstrumentationLibraryLogsList().equals(resourceLogs.getInstrumentationLibraryLogsList()) || !getSchemaUrl().equals(resourceLogs.getSchemaUrl()) || !this.unknownFields.equals(resourceLogs.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public InstrumentationLibraryLogs getInstrumentationLibraryLogs(int i) {
        return this.instrumentationLibraryLogs_.get(i);
    }

    @Override
    public int getInstrumentationLibraryLogsCount() {
        return this.instrumentationLibraryLogs_.size();
    }

    @Override
    public List<InstrumentationLibraryLogs> getInstrumentationLibraryLogsList() {
        // Returns the stored list itself; both paths that fill it here wrap a list they own as
        // unmodifiable before handing it over.
        return this.instrumentationLibraryLogs_;
    }

    @Override
    public InstrumentationLibraryLogsOrBuilder getInstrumentationLibraryLogsOrBuilder(int i) {
        return this.instrumentationLibraryLogs_.get(i);
    }

    @Override
    public List<? extends InstrumentationLibraryLogsOrBuilder> getInstrumentationLibraryLogsOrBuilderList() {
        return this.instrumentationLibraryLogs_;
    }

    @Override
    public u1<ResourceLogs> getParserForType() {
        return PARSER;
    }

    @Override
    public Resource getResource() {
        Resource resource = this.resource_;
        return resource == null ? Resource.getDefaultInstance() : resource;
    }

    @Override
    public ResourceOrBuilder getResourceOrBuilder() {
        return getResource();
    }

    @Override
    public String getSchemaUrl() {
        Object value = this.schemaUrl_;
        if (value instanceof String) {
            return (String) value;
        }
        String string = ((b.f.d.i_2) value).u();
        this.schemaUrl_ = string;
        return string;
    }

    @Override
    public b.f.d.i_2 getSchemaUrlBytes() {
        Object value = this.schemaUrl_;
        if (value instanceof String) {
            b.f.d.i_2 bytes = b.f.d.i_2.k((String) value);
            this.schemaUrl_ = bytes;
            return bytes;
        }
        return (b.f.d.i_2) value;
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (this.resource_ != null) {
            i2 = 0 + l.r(1, getResource());
        }
        for (int i3 = 0; i3 < this.instrumentationLibraryLogs_.size(); i3++) {
            i2 += l.r(2, this.instrumentationLibraryLogs_.get(i3));
        }
        // getSchemaUrlBytes may replace a String in schemaUrl_ with its encoded form before
        // computeStringSize reads it.
        if (!getSchemaUrlBytes().isEmpty()) {
            i2 += j0.computeStringSize(3, this.schemaUrl_);
        }
        int serializedSize = i2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final n2 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public boolean hasResource() {
        return this.resource_ != null;
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasResource()) {
            hashCode = b.c.a.a.a.o(hashCode, 37, 1, 53) + getResource().hashCode();
        }
        if (getInstrumentationLibraryLogsCount() > 0) {
            hashCode = b.c.a.a.a.o(hashCode, 37, 2, 53) + getInstrumentationLibraryLogsList().hashCode();
        }
        // The schema URL is mixed in even when empty, unlike the resource and the list above.
        int hashCode2 = getSchemaUrl().hashCode() + b.c.a.a.a.o(hashCode, 37, 3, 53);
        int hashCode3 = this.unknownFields.hashCode() + (hashCode2 * 29);
        this.memoizedHashCode = hashCode3;
        return hashCode3;
    }

    @Override
    public j0.f internalGetFieldAccessorTable() {
        j0.f accessorTable = LogsProto.internal_static_opentelemetry_proto_logs_v1_ResourceLogs_fieldAccessorTable;
        accessorTable.c(ResourceLogs.class, Builder.class);
        return accessorTable;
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

    @Override
    public Object newInstance(j0.g unused) {
        return new ResourceLogs();
    }

    @Override
    public void writeTo(l output) throws IOException {
        if (this.resource_ != null) {
            output.Y(1, getResource());
        }
        for (int i = 0; i < this.instrumentationLibraryLogs_.size(); i++) {
            output.Y(2, this.instrumentationLibraryLogs_.get(i));
        }
        if (!getSchemaUrlBytes().isEmpty()) {
            j0.writeString(output, 3, this.schemaUrl_);
        }
        this.unknownFields.writeTo(output);
    }

    public static Builder newBuilder(ResourceLogs resourceLogs) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(resourceLogs);
    }

    public static ResourceLogs parseFrom(ByteBuffer byteBuffer, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    @Override
    public g1 getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public static ResourceLogs parseDelimitedFrom(InputStream inputStream, y_2 extensionRegistry) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static ResourceLogs parseFrom(b.f.d.i_2 data) throws m0 {
        return PARSER.parseFrom(data);
    }

    @Override
    public ResourceLogs getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    public static ResourceLogs parseFrom(b.f.d.i_2 data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType(j0.c parent) {
        return new Builder(parent);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Gives every field its empty value; the parsing constructor calls this first and then
     * overwrites fields as tags arrive.
     */
    private ResourceLogs() {
        this.memoizedIsInitialized = (byte) -1;
        this.instrumentationLibraryLogs_ = Collections.emptyList();
        this.schemaUrl_ = "";
    }

    public static ResourceLogs parseFrom(byte[] data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ResourceLogs parseFrom(InputStream inputStream) throws IOException {
        return j0.parseWithIOException(PARSER, inputStream);
    }

    public static ResourceLogs parseFrom(b.f.d.j input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static ResourceLogs parseFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ResourceLogs parseFrom(InputStream inputStream, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static ResourceLogs parseFrom(byte[] data) throws m0 {
        return PARSER.parseFrom(data);
    }

    /**
     * Leaves the field values to buildPartial, which assigns them right after this constructor
     * returns.
     */
    private ResourceLogs(j0.b_2<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Reads tags until tag 0 or until an unknown tag cannot be handled. Each known tag is field
     * number times 8 plus 2, the length-delimited wire type, so 10, 18 and 26 are fields 1, 2 and
     * 3. Anything else is kept in the unknown-field set.
     */
    private ResourceLogs(b.f.d.j input, y_2 extensionRegistry) throws m0 {
        this();
        Objects.requireNonNull(extensionRegistry);
        n2.b_2 unknownFieldsBuilder = n2.b();
        boolean done = false;
        int mutableBits = 0;
        try {
            while (!done) {
                // A return value of 0 is taken as the end of the message; the loop then stops.
                int tag = input.G();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // Field 1: resource, merged into any value read earlier
                    Resource.Builder resourceBuilder = null;
                    // A resource that appears more than once is not replaced: the new value is
                    // merged over the earlier one through a Resource builder.
                    if (this.resource_ != null) {
                        resourceBuilder = this.resource_.toBuilder();
                    }
                    this.resource_ = input.w(Resource.parser(), extensionRegistry);
                    if (resourceBuilder != null) {
                        resourceBuilder.mergeFrom(this.resource_);
                        this.resource_ = resourceBuilder.buildPartial();
                    }
                } else if (tag == 18) {
                    // Field 2: instrumentation_library_logs
                    if ((mutableBits & 1) == 0) {
                        this.instrumentationLibraryLogs_ = new ArrayList<>();
                        mutableBits |= 1;
                    }
                    // The ArrayList is created on the first field-2 tag only, so a message with no
                    // entries keeps the shared empty list from this().
                    this.instrumentationLibraryLogs_.add(input.w(InstrumentationLibraryLogs.parser(), extensionRegistry));
                } else if (tag == 26) {
                    // Field 3: schema_url
                    this.schemaUrl_ = input.F();
                } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                    // When parseUnknownField returns false, the loop stops without error and the
                    // fields read so far are kept.
                    done = true;
                }
            }
        } catch (m0 e) {
            // The partly built message rides on the exception so Builder.mergeFrom_13 can merge
            // what was read before the failure.
            e.b = this;
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped in m0 with the same partial message attached, so
            // callers handle a single exception type.
            m0 wrapped = new m0(e);
            wrapped.b = this;
            throw wrapped;
        } finally {
            // Runs on both success and failure, so even a partial message handed out through an
            // exception holds an unmodifiable list and a built unknown-field set.
            if ((mutableBits & 1) != 0) {
                this.instrumentationLibraryLogs_ = Collections.unmodifiableList(this.instrumentationLibraryLogs_);
            }
            // The unknown fields are built here and not earlier, because fields keep being added
            // until the loop ends.
            this.unknownFields = unknownFieldsBuilder.build_2();
            makeExtensionsImmutable();
        }
    }

    static {
        // Created before PARSER, so DEFAULT_INSTANCE is already set when any parse or toBuilder
        // call compares against it.
        DEFAULT_INSTANCE = new ResourceLogs();
        // Every static parseFrom overload goes through this object, whose parsePartialFrom runs
        // the private stream constructor.
        PARSER = new b.f.d.c<ResourceLogs>() {
            @Override
            public ResourceLogs parsePartialFrom(b.f.d.j input, y_2 extensionRegistry) throws m0 {
                return new ResourceLogs(input, extensionRegistry);
            }
        };
    }
}
