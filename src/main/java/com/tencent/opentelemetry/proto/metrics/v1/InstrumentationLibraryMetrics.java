/*
 * An immutable-looking message that holds an optional instrumentation library (field 1), an
 * ordered list of Metric entries (field 2) and a schema URL string (field 3). Instances come
 * either from the stream-reading private constructor, which PARSER and every static parseFrom and
 * parseDelimitedFrom overload reach, or from the nested Builder's buildPartial, which hands its
 * values straight to a new instance. The schema URL is kept as either a String or the form
 * returned by getSchemaUrlBytes, and each getter swaps the field to the form it returns.
 * getSerializedSize and hashCode memoize their results, and writeTo must emit exactly what
 * getSerializedSize counts. Builder keeps each field either as a plain value or list, or inside a
 * lazily created field builder, and every mutator branches on which one is active.
 */
package com.tencent.opentelemetry.proto.metrics.v1;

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

import com.tencent.opentelemetry.proto.common.v1.InstrumentationLibrary;
import com.tencent.opentelemetry.proto.common.v1.InstrumentationLibraryOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Read-only once built: no public setters exist, so every change goes through toBuilder or
 * newBuilder and a fresh build.
 */
public final class InstrumentationLibraryMetrics extends j0 implements InstrumentationLibraryMetricsOrBuilder {
    /**
     * Field numbers match the tags the parsing constructor checks: for length-delimited fields a
     * tag is number * 8 + 2, so field 1 gives 10, field 2 gives 18 and field 3 gives 26.
     */
    public static final int INSTRUMENTATION_LIBRARY_FIELD_NUMBER = 1;
    public static final int METRICS_FIELD_NUMBER = 2;
    public static final int SCHEMA_URL_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;
    /**
     * Has no instrumentation library, an empty metrics list and an empty schema URL; toBuilder and
     * Builder.mergeFrom both special-case this exact instance by identity.
     */
    private static final InstrumentationLibraryMetrics DEFAULT_INSTANCE = new InstrumentationLibraryMetrics();
    /**
     * Builds each message by running the private reading constructor over the input, so every
     * parse path shares the tag loop and its error handling.
     */
    private static final u1<InstrumentationLibraryMetrics> PARSER = new b.f.d.c<InstrumentationLibraryMetrics>() {
        @Override
        public InstrumentationLibraryMetrics parsePartialFrom(b.f.d.j input, y_2 extensionRegistry) throws m0 {
            return new InstrumentationLibraryMetrics(input, extensionRegistry);
        }
    };
    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized; isInitialized
     * only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Starts as the shared empty list; the parsing constructor replaces it with an unmodifiable
     * wrapper only when at least one metric was read.
     */
    private List<Metric> metrics_;
    /**
     * Holds either a String or the bytes form; volatile so that a conversion cached by one thread
     * is seen whole by others.
     */
    private volatile Object schemaUrl_;
    /**
     * Null means the field is absent; getters substitute the library's default instance so callers
     * never see null.
     */
    private InstrumentationLibrary instrumentationLibrary_;

    // Accessors used by the nested Builder.
    public static void access$1000(b.f.d.i_2 value) throws IllegalArgumentException {
        b.f.d.b_2.checkByteStringIsUtf8(value);
    }

    /**
     * Exposes the shared alwaysUseFieldBuilders flag; when true, a new Builder creates its metrics
     * field builder at once instead of on first use.
     */
    public static boolean access$200() {
        return j0.alwaysUseFieldBuilders;
    }

    /**
     * Same flag, read by Builder.mergeFrom to decide whether to recreate the metrics field builder
     * after adopting another message's list.
     */
    public static boolean access$700() {
        return j0.alwaysUseFieldBuilders;
    }

    public static InstrumentationLibraryMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final r_2.b_2 getDescriptor() {
        return MetricsProto.internal_static_opentelemetry_proto_metrics_v1_InstrumentationLibraryMetrics_descriptor;
    }

    /**
     * toBuilder on the default instance returns a fresh empty Builder without any merge work.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a length prefix first and then only that many bytes, so several messages can be read
     * one after another from the same stream.
     */
    public static InstrumentationLibraryMetrics parseDelimitedFrom(InputStream input) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input);
    }

    public static InstrumentationLibraryMetrics parseFrom(ByteBuffer data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static u1<InstrumentationLibraryMetrics> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit; it also lets the default instance compare equal to itself
        // without touching any field.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstrumentationLibraryMetrics)) {
            // Objects of another type are handed to the superclass comparison rather than rejected
            // outright.
            return super.equals(obj);
        }
        InstrumentationLibraryMetrics other = (InstrumentationLibraryMetrics) obj;
        // Presence must match first, because getInstrumentationLibrary returns a default for an
        // absent field and would make absent equal to explicitly empty.
        if (hasInstrumentationLibrary() != other.hasInstrumentationLibrary()) {
            return false;
        }
        // Metrics compare element by element in order through List.equals; the schema URL compares
        // as decoded strings, so the stored form (String or bytes) does not matter; unknown fields
        // must also match.
        return (!hasInstrumentationLibrary() || getInstrumentationLibrary().equals(other.getInstrumentationLibrary())) && getMetricsList().equals(other.getMetricsList()) && getSchemaUrl().equals(other.getSchemaUrl()) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public InstrumentationLibrary getInstrumentationLibrary() {
        InstrumentationLibrary instrumentationLibrary = this.instrumentationLibrary_;
        return instrumentationLibrary == null ? InstrumentationLibrary.getDefaultInstance() : instrumentationLibrary;
    }

    @Override
    public InstrumentationLibraryOrBuilder getInstrumentationLibraryOrBuilder() {
        return getInstrumentationLibrary();
    }

    @Override
    public Metric getMetrics(int index) {
        return this.metrics_.get(index);
    }

    @Override
    public int getMetricsCount() {
        return this.metrics_.size();
    }

    @Override
    public List<Metric> getMetricsList() {
        return this.metrics_;
    }

    @Override
    public MetricOrBuilder getMetricsOrBuilder(int index) {
        return this.metrics_.get(index);
    }

    @Override
    public List<? extends MetricOrBuilder> getMetricsOrBuilderList() {
        return this.metrics_;
    }

    @Override
    public u1<InstrumentationLibraryMetrics> getParserForType() {
        return PARSER;
    }

    @Override
    public String getSchemaUrl() {
        Object ref = this.schemaUrl_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((b.f.d.i_2) ref).u();
        this.schemaUrl_ = s;
        return s;
    }

    @Override
    public b.f.d.i_2 getSchemaUrlBytes() {
        Object ref = this.schemaUrl_;
        if (ref instanceof String) {
            b.f.d.i_2 b2 = b.f.d.i_2.k((String) ref);
            this.schemaUrl_ = b2;
            return b2;
        }
        return (b.f.d.i_2) ref;
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        // An absent library adds nothing, so a default message with no unknown fields sizes to 0.
        if (this.instrumentationLibrary_ != null) {
            size = 0 + l.r(1, getInstrumentationLibrary());
        }
        // Each metric is counted separately under field 2, in list order, matching the loop in
        // writeTo.
        for (int i2 = 0; i2 < this.metrics_.size(); i2++) {
            size += l.r(2, this.metrics_.get(i2));
        }
        // An empty schema URL is neither counted here nor written in writeTo; the two checks must
        // stay alike or the written length would not match this size. The call also leaves
        // schemaUrl_ in its bytes form for the next line.
        if (!getSchemaUrlBytes().isEmpty()) {
            size += j0.computeStringSize(3, this.schemaUrl_);
        }
        int size2 = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = size2;
        return size2;
    }

    @Override
    public final n2 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public boolean hasInstrumentationLibrary() {
        return this.instrumentationLibrary_ != null;
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Each present field mixes in (hash * 37 + fieldNumber) * 53 + valueHash; for a default
        // message with no unknown fields the result is ((d + 779) * 37 + 3) * 53 * 29 + u, where d
        // is the descriptor hash, u the unknown-fields hash and "".hashCode() is 0.
        int hash = getDescriptor().hashCode() + 779;
        if (hasInstrumentationLibrary()) {
            hash = (((hash * 37) + 1) * 53) + getInstrumentationLibrary().hashCode();
        }
        // Metrics are mixed in only when the list is non-empty, while the schema URL below is
        // always mixed in, even when empty.
        if (getMetricsCount() > 0) {
            hash = (((hash * 37) + 2) * 53) + getMetricsList().hashCode();
        }
        int hash2 = (((((hash * 37) + 3) * 53) + getSchemaUrl().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    @Override
    public j0.f internalGetFieldAccessorTable() {
        j0.f table = MetricsProto.internal_static_opentelemetry_proto_metrics_v1_InstrumentationLibraryMetrics_fieldAccessorTable;
        table.c(InstrumentationLibraryMetrics.class, Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        byte b2 = this.memoizedIsInitialized;
        if (b2 == 1) {
            return true;
        }
        if (b2 == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Object newInstance(j0.g unused) {
        return new InstrumentationLibraryMetrics();
    }

    @Override
    public void writeTo(l output) throws IOException {
        // Writes in field-number order: the library if present, each metric under field 2 in list
        // order, the schema URL if non-empty, then the unknown fields.
        if (this.instrumentationLibrary_ != null) {
            output.Y(1, getInstrumentationLibrary());
        }
        for (int i = 0; i < this.metrics_.size(); i++) {
            output.Y(2, this.metrics_.get(i));
        }
        if (!getSchemaUrlBytes().isEmpty()) {
            j0.writeString(output, 3, this.schemaUrl_);
        }
        this.unknownFields.writeTo(output);
    }

    public static Builder newBuilder(InstrumentationLibraryMetrics prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static InstrumentationLibraryMetrics parseFrom(ByteBuffer data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public g1 getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    private InstrumentationLibraryMetrics(j0.b_2<?> builder) {
        super(builder);
    }

    public static InstrumentationLibraryMetrics parseDelimitedFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstrumentationLibraryMetrics parseFrom(b.f.d.i_2 data) throws m0 {
        return PARSER.parseFrom(data);
    }

    @Override
    public InstrumentationLibraryMetrics getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The default instance needs no copy; any other message is merged into a fresh builder
        // field by field.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static InstrumentationLibraryMetrics parseFrom(b.f.d.i_2 data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Sets the empty defaults used by DEFAULT_INSTANCE, newInstance and, through this(), the
     * parsing constructor.
     */
    private InstrumentationLibraryMetrics() {
        this.metrics_ = Collections.emptyList();
        this.schemaUrl_ = "";
    }

    public static InstrumentationLibraryMetrics parseFrom(byte[] data) throws m0 {
        return PARSER.parseFrom(data);
    }

    @Override
    public Builder newBuilderForType(j0.c parent) {
        return new Builder(parent);
    }

    public static InstrumentationLibraryMetrics parseFrom(byte[] data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InstrumentationLibraryMetrics parseFrom(InputStream input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    /**
     * Reads tags until a 0 tag or until parseUnknownField returns false, storing known fields and
     * collecting the rest into unknownFields2.
     */
    private InstrumentationLibraryMetrics(b.f.d.j input, y_2 extensionRegistry) throws m0 {
        this();
        // Fails fast on a null registry before any input is read.
        Objects.requireNonNull(extensionRegistry);
        n2.b_2 unknownFields2 = n2.b();
        boolean done = false;
        int mutable_bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.G();
                    if (tag != 0) {
                        if (tag == 10) {
                            InstrumentationLibrary.Builder subBuilder = null;
                            // When field 1 appears more than once in the stream, the new library
                            // is merged into the earlier one, so values set in the later
                            // occurrence override and the rest are kept.
                            if (this.instrumentationLibrary_ != null) {
                                subBuilder = this.instrumentationLibrary_.toBuilder();
                            }
                            InstrumentationLibrary instrumentationLibrary = input.w(InstrumentationLibrary.parser(), extensionRegistry);
                            this.instrumentationLibrary_ = instrumentationLibrary;
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(instrumentationLibrary);
                                this.instrumentationLibrary_ = subBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            // Bit 1 of mutable_bitField0_ marks that metrics_ has been replaced by
                            // a private ArrayList; the first field-2 tag allocates it and later
                            // tags only append.
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.metrics_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.metrics_.add(input.w(Metric.parser(), extensionRegistry));
                        } else if (tag == 26) {
                            // Stored as read; getSchemaUrl and getSchemaUrlBytes convert it on
                            // demand.
                            this.schemaUrl_ = input.F();
                        } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (m0 e) {
                    // Attaches this partly filled message to the exception so a caller such as
                    // Builder.mergeFrom_13 can still merge the fields read before the failure.
                    e.b = this;
                    throw e;
                } catch (IOException e2) {
                    // Any plain I/O failure is wrapped in the same exception type and gets the
                    // partial message attached too.
                    m0 e3 = new m0(e2);
                    e3.b = this;
                    throw e3;
                }
            } catch (Throwable t) {
                // Runs on every failure before rethrowing, so the partial message attached to the
                // exception still has an unmodifiable list and built unknown fields.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.metrics_ = Collections.unmodifiableList(this.metrics_);
                }
                this.unknownFields = unknownFields2.build_2();
                makeExtensionsImmutable();
                throw t;
            }
        }
        // Bit 1 is set only when at least one metric was read; otherwise metrics_ stays the shared
        // empty list from this().
        if ((mutable_bitField0_ & 1) != 0) {
            this.metrics_ = Collections.unmodifiableList(this.metrics_);
        }
        this.unknownFields = unknownFields2.build_2();
        makeExtensionsImmutable();
    }

    public static InstrumentationLibraryMetrics parseFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstrumentationLibraryMetrics parseFrom(b.f.d.j input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static InstrumentationLibraryMetrics parseFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Bit 1 of bitField0_ means metrics_ is an ArrayList owned by this builder; when clear,
     * metrics_ may be shared with a built message or the empty list and is copied before any
     * change.
     */
    public static final class Builder extends j0.b_2 implements InstrumentationLibraryMetricsOrBuilder {
        private int bitField0_;
        /**
         * Null until first requested; once created, instrumentationLibrary_ is nulled and all
         * reads and writes of field 1 go through it.
         */
        private d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder> instrumentationLibraryBuilder_;
        private InstrumentationLibrary instrumentationLibrary_;
        /**
         * Null until first requested; once created, metrics_ is nulled, which is why every metrics
         * accessor checks metricsBuilder_ before touching metrics_.
         */
        private z1<Metric, Metric.Builder, MetricOrBuilder> metricsBuilder_;
        private List<Metric> metrics_ = Collections.emptyList();
        private Object schemaUrl_ = "";

        public static final r_2.b_2 getDescriptor() {
            return MetricsProto.internal_static_opentelemetry_proto_metrics_v1_InstrumentationLibraryMetrics_descriptor;
        }

        private d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder> getInstrumentationLibraryFieldBuilder() {
            // Seeds the field builder with the current value, or the default when unset, then
            // drops the plain value so only one copy of the state exists.
            if (this.instrumentationLibraryBuilder_ == null) {
                this.instrumentationLibraryBuilder_ = new d2<>(getInstrumentationLibrary(), getParentForChildren(), isClean());
                this.instrumentationLibrary_ = null;
            }
            return this.instrumentationLibraryBuilder_;
        }

        private z1<Metric, Metric.Builder, MetricOrBuilder> getMetricsFieldBuilder() {
            if (this.metricsBuilder_ == null) {
                // Hands over the current list together with whether this builder owns it (bit 1),
                // so the field builder knows if the list may be changed in place.
                this.metricsBuilder_ = new z1<>(this.metrics_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.metrics_ = null;
            }
            return this.metricsBuilder_;
        }

        private void ensureMetricsIsMutable() {
            // Copy-on-write: the first change copies the shared list into a new ArrayList and sets
            // bit 1, and later changes reuse that copy. After mergeFrom adopts another message's
            // list, adding one metric copies it first, so that message never sees the change.
            if ((this.bitField0_ & 1) == 0) {
                this.metrics_ = new ArrayList<>(this.metrics_);
                this.bitField0_ |= 1;
            }
        }

        private void maybeForceBuilderInitialization() {
            // Only when the shared flag is set; otherwise the field builder stays unmade until an
            // accessor asks for it.
            if (InstrumentationLibraryMetrics.access$200()) {
                getMetricsFieldBuilder();
            }
        }

        public Builder addAllMetrics(Iterable<? extends Metric> values) {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                ensureMetricsIsMutable();
                // Appends the elements of values in iteration order after any existing metrics.
                b.f.d.b_2.a.addAll(values, this.metrics_);
                onChanged();
            } else {
                z1Var.a(values);
            }
            return this;
        }

        public Builder addMetrics(Metric metric) {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                // The null check is made only on the plain-list path, before the list is copied.
                Objects.requireNonNull(metric);
                ensureMetricsIsMutable();
                this.metrics_.add(metric);
                onChanged();
            } else {
                z1Var.e(metric);
            }
            return this;
        }

        public Metric.Builder addMetricsBuilder() {
            // Forces the metrics field into field-builder mode; from then on every metrics
            // accessor goes through metricsBuilder_.
            return getMetricsFieldBuilder().c(Metric.getDefaultInstance());
        }

        public Builder clearInstrumentationLibrary() {
            // Drops both the value and any field builder, so hasInstrumentationLibrary reports
            // false afterwards.
            if (this.instrumentationLibraryBuilder_ == null) {
                this.instrumentationLibrary_ = null;
                onChanged();
            } else {
                this.instrumentationLibrary_ = null;
                this.instrumentationLibraryBuilder_ = null;
            }
            return this;
        }

        public Builder clearMetrics() {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                // Goes back to the shared empty list and clears bit 1, so the next add copies it
                // before changing it.
                this.metrics_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                z1Var.g();
            }
            return this;
        }

        public Builder clearSchemaUrl() {
            // Resets to the default instance's value, which the no-arg constructor sets to the
            // empty string.
            this.schemaUrl_ = InstrumentationLibraryMetrics.getDefaultInstance().getSchemaUrl();
            onChanged();
            return this;
        }

        @Override
        public r_2.b_2 getDescriptorForType() {
            return MetricsProto.internal_static_opentelemetry_proto_metrics_v1_InstrumentationLibraryMetrics_descriptor;
        }

        @Override
        public InstrumentationLibrary getInstrumentationLibrary() {
            d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder> d2Var = this.instrumentationLibraryBuilder_;
            if (d2Var == null) {
                InstrumentationLibrary instrumentationLibrary = this.instrumentationLibrary_;
                if (instrumentationLibrary == null) {
                    return InstrumentationLibrary.getDefaultInstance();
                }
                return instrumentationLibrary;
            }
            return d2Var.d();
        }

        public InstrumentationLibrary.Builder getInstrumentationLibraryBuilder() {
            // Switches field 1 into field-builder mode; after this hasInstrumentationLibrary
            // returns true even if no value was ever set.
            onChanged();
            return getInstrumentationLibraryFieldBuilder().c();
        }

        @Override
        public InstrumentationLibraryOrBuilder getInstrumentationLibraryOrBuilder() {
            d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder> d2Var = this.instrumentationLibraryBuilder_;
            if (d2Var != null) {
                return d2Var.e();
            }
            InstrumentationLibrary instrumentationLibrary = this.instrumentationLibrary_;
            if (instrumentationLibrary == null) {
                return InstrumentationLibrary.getDefaultInstance();
            }
            return instrumentationLibrary;
        }

        @Override
        public Metric getMetrics(int index) {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                return this.metrics_.get(index);
            }
            return z1Var.m(index, false);
        }

        public Metric.Builder getMetricsBuilder(int index) {
            return getMetricsFieldBuilder().j(index);
        }

        public List<Metric.Builder> getMetricsBuilderList() {
            return getMetricsFieldBuilder().k();
        }

        @Override
        public int getMetricsCount() {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                return this.metrics_.size();
            }
            return z1Var.l();
        }

        @Override
        public List<Metric> getMetricsList() {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                return Collections.unmodifiableList(this.metrics_);
            }
            return z1Var.n();
        }

        @Override
        public MetricOrBuilder getMetricsOrBuilder(int index) {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                return this.metrics_.get(index);
            }
            return z1Var.o(index);
        }

        @Override
        public List<? extends MetricOrBuilder> getMetricsOrBuilderList() {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var != null) {
                return z1Var.p();
            }
            return Collections.unmodifiableList(this.metrics_);
        }

        @Override
        public String getSchemaUrl() {
            Object ref = this.schemaUrl_;
            if (!(ref instanceof String)) {
                String s = ((b.f.d.i_2) ref).u();
                this.schemaUrl_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public b.f.d.i_2 getSchemaUrlBytes() {
            Object ref = this.schemaUrl_;
            if (ref instanceof String) {
                b.f.d.i_2 b2 = b.f.d.i_2.k((String) ref);
                this.schemaUrl_ = b2;
                return b2;
            }
            return (b.f.d.i_2) ref;
        }

        @Override
        public boolean hasInstrumentationLibrary() {
            // True when either a plain value or a field builder is present; an unset library still
            // counts once a field builder exists.
            return (this.instrumentationLibraryBuilder_ == null && this.instrumentationLibrary_ == null) ? false : true;
        }

        @Override
        public j0.f internalGetFieldAccessorTable() {
            j0.f table = MetricsProto.internal_static_opentelemetry_proto_metrics_v1_InstrumentationLibraryMetrics_fieldAccessorTable;
            table.c(InstrumentationLibraryMetrics.class, Builder.class);
            return table;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeInstrumentationLibrary(InstrumentationLibrary value) {
            // With an existing plain value, merges value into a copy of it so fields set in value
            // override; with none, value is stored as given.
            d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder> d2Var = this.instrumentationLibraryBuilder_;
            if (d2Var == null) {
                InstrumentationLibrary instrumentationLibrary = this.instrumentationLibrary_;
                if (instrumentationLibrary != null) {
                    this.instrumentationLibrary_ = InstrumentationLibrary.newBuilder(instrumentationLibrary).mergeFrom(value).buildPartial();
                } else {
                    this.instrumentationLibrary_ = value;
                }
                onChanged();
            } else {
                d2Var.f(value);
            }
            return this;
        }

        public Builder removeMetrics(int index) {
            // Copies a shared list before removing; an index outside 0 to getMetricsCount() - 1
            // throws from List.remove.
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                ensureMetricsIsMutable();
                this.metrics_.remove(index);
                onChanged();
            } else {
                z1Var.t(index);
            }
            return this;
        }

        public Builder setInstrumentationLibrary(InstrumentationLibrary value) {
            d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder> d2Var = this.instrumentationLibraryBuilder_;
            if (d2Var == null) {
                // Null is rejected on the plain path before the old value is replaced.
                Objects.requireNonNull(value);
                this.instrumentationLibrary_ = value;
                onChanged();
            } else {
                d2Var.h(value);
            }
            return this;
        }

        public Builder setMetrics(int index, Metric value) {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                Objects.requireNonNull(value);
                ensureMetricsIsMutable();
                this.metrics_.set(index, value);
                onChanged();
            } else {
                z1Var.u(index, value);
            }
            return this;
        }

        /**
         * Rejects null and stores the String as given; it is converted only when getSchemaUrlBytes
         * is called.
         */
        public Builder setSchemaUrl(String value) {
            Objects.requireNonNull(value);
            this.schemaUrl_ = value;
            onChanged();
            return this;
        }

        public Builder setSchemaUrlBytes(b.f.d.i_2 value) {
            // Checks non-null and UTF-8 validity before assigning, so an invalid value leaves the
            // old URL in place.
            Objects.requireNonNull(value);
            InstrumentationLibraryMetrics.access$1000(value);
            this.schemaUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * The bridging overrides below forward to the typed methods, so callers using the general
         * interfaces get the same behavior.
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
        public d1.a setRepeatedField(r_2.g field, int index, Object value) {
            return setRepeatedField_2(field, index, value);
        }

        private Builder() {
            // A builder made here may start in field-builder mode when the shared flag is set.
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(r_2.g field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public InstrumentationLibraryMetrics build() {
            // Since isInitialized always returns true, this returns buildPartial's result and the
            // exception branch is not reached.
            InstrumentationLibraryMetrics result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw b.f.d.a.a_2.newUninitializedMessageException(result);
        }

        @Override
        public InstrumentationLibraryMetrics buildPartial() {
            // Moves the builder's current values into a new message without copying them.
            InstrumentationLibraryMetrics result = new InstrumentationLibraryMetrics(this);
            d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder> d2Var = this.instrumentationLibraryBuilder_;
            if (d2Var == null) {
                result.instrumentationLibrary_ = this.instrumentationLibrary_;
            } else {
                result.instrumentationLibrary_ = d2Var.a();
            }
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                // An owned list is wrapped read-only and bit 1 is cleared, so the message and
                // builder share it safely: the next builder change copies it through
                // ensureMetricsIsMutable and the built message never sees later edits.
                if ((this.bitField0_ & 1) != 0) {
                    this.metrics_ = Collections.unmodifiableList(this.metrics_);
                    this.bitField0_ &= -2;
                }
                result.metrics_ = this.metrics_;
            } else {
                result.metrics_ = z1Var.f();
            }
            // Passed on in whatever form it currently has, String or bytes.
            result.schemaUrl_ = this.schemaUrl_;
            onBuilt();
            return result;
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
        public InstrumentationLibraryMetrics getDefaultInstanceForType() {
            return InstrumentationLibraryMetrics.getDefaultInstance();
        }

        @Override
        public b.f.d.b_2.a mergeFrom_11(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public d1.a mergeUnknownFields(n2 unknownFields) {
            return mergeUnknownFields_2(unknownFields);
        }

        @Override
        public Builder setField(r_2.g field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField_2(r_2.g field, int index, Object value) {
            return (Builder) super.setRepeatedField_2(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(n2 unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        public Metric.Builder addMetricsBuilder(int index) {
            return getMetricsFieldBuilder().b(index, Metric.getDefaultInstance());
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
            super.clear_4();
            if (this.instrumentationLibraryBuilder_ == null) {
                this.instrumentationLibrary_ = null;
            } else {
                this.instrumentationLibrary_ = null;
                this.instrumentationLibraryBuilder_ = null;
            }
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                this.metrics_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                z1Var.g();
            }
            this.schemaUrl_ = "";
            return this;
        }

        @Override
        public g1.a clone_2() {
            return clone_4();
        }

        /**
         * Builds builderForValue at once; later changes to that builder are not reflected here.
         */
        public Builder setInstrumentationLibrary(InstrumentationLibrary.Builder builderForValue) {
            d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder> d2Var = this.instrumentationLibraryBuilder_;
            if (d2Var == null) {
                this.instrumentationLibrary_ = builderForValue.build();
                onChanged();
            } else {
                d2Var.h(builderForValue.build());
            }
            return this;
        }

        private Builder(j0.c parent) {
            // Attaches to a parent builder; newBuilderForType(parent) uses this form.
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * index may run from 0 to getMetricsCount(), following List.add(int, E); a shared list is
         * copied first.
         */
        public Builder addMetrics(int index, Metric value) {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                Objects.requireNonNull(value);
                ensureMetricsIsMutable();
                this.metrics_.add(index, value);
                onChanged();
            } else {
                z1Var.d(index, value);
            }
            return this;
        }

        @Override
        public Builder clone_4() {
            return (Builder) super.clone_4();
        }

        @Override
        public Builder mergeFrom(d1 other) {
            if (other instanceof InstrumentationLibraryMetrics) {
                return mergeFrom((InstrumentationLibraryMetrics) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Builds the given builder immediately and stores that result at index.
         */
        public Builder setMetrics(int index, Metric.Builder builderForValue) {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                ensureMetricsIsMutable();
                this.metrics_.set(index, builderForValue.build());
                onChanged();
            } else {
                z1Var.u(index, builderForValue.build());
            }
            return this;
        }

        public Builder mergeFrom(InstrumentationLibraryMetrics other) {
            // Merging the default instance changes nothing, not even unknown fields or change
            // notifications.
            if (other == InstrumentationLibraryMetrics.getDefaultInstance()) {
                return this;
            }
            // An absent library in other leaves the current one untouched; a present one is merged
            // field by field.
            if (other.hasInstrumentationLibrary()) {
                mergeInstrumentationLibrary(other.getInstrumentationLibrary());
            }
            if (this.metricsBuilder_ == null) {
                if (!other.metrics_.isEmpty()) {
                    // With an empty list of its own, the builder adopts other's list as is and
                    // clears bit 1, so a later change copies instead of altering other's data.
                    if (this.metrics_.isEmpty()) {
                        this.metrics_ = other.metrics_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureMetricsIsMutable();
                        this.metrics_.addAll(other.metrics_);
                    }
                    onChanged();
                }
            } else if (!other.metrics_.isEmpty()) {
                // When metricsBuilder_.r() reports true, the field builder is dropped in favor of
                // other's list and recreated only if the shared flag is set; otherwise other's
                // metrics are appended through it.
                if (this.metricsBuilder_.r()) {
                    this.metricsBuilder_.a = null;
                    this.metricsBuilder_ = null;
                    this.metrics_ = other.metrics_;
                    this.bitField0_ &= -2;
                    this.metricsBuilder_ = InstrumentationLibraryMetrics.access$700() ? getMetricsFieldBuilder() : null;
                } else {
                    this.metricsBuilder_.a(other.metrics_);
                }
            }
            // Only a non-empty URL overrides: with "x" held here, other's "" keeps "x" while
            // other's "y" gives "y". The raw stored form is copied, not the decoded string.
            if (!other.getSchemaUrl().isEmpty()) {
                this.schemaUrl_ = other.schemaUrl_;
                onChanged();
            }
            mergeUnknownFields_2(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Builds builderForValue immediately and appends that result.
         */
        public Builder addMetrics(Metric.Builder builderForValue) {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                ensureMetricsIsMutable();
                this.metrics_.add(builderForValue.build());
                onChanged();
            } else {
                z1Var.e(builderForValue.build());
            }
            return this;
        }

        /**
         * Inserts the built value at index, shifting later metrics up by one.
         */
        public Builder addMetrics(int index, Metric.Builder builderForValue) {
            z1<Metric, Metric.Builder, MetricOrBuilder> z1Var = this.metricsBuilder_;
            if (z1Var == null) {
                ensureMetricsIsMutable();
                this.metrics_.add(index, builderForValue.build());
                onChanged();
            } else {
                z1Var.d(index, builderForValue.build());
            }
            return this;
        }

        @Override
        public Builder mergeFrom_13(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            InstrumentationLibraryMetrics parsedMessage = null;
            InstrumentationLibraryMetrics result;
            try {
                try {
                    result = (InstrumentationLibraryMetrics) InstrumentationLibraryMetrics.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (m0 e) {
                    // Keep whatever was parsed before the failure so it can still be merged.
                    parsedMessage = (InstrumentationLibraryMetrics) e.b;
                    throw e.j();
                }
            } catch (Throwable t) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw t;
            }
            // On success the result merges by the same rules as
            // mergeFrom(InstrumentationLibraryMetrics), so parsing twice into one builder appends
            // metrics rather than replacing them.
            if (result != null) {
                mergeFrom(result);
            }
            return this;
        }
    }
}
