/*
 * Holds one instrumentation library, its list of spans and a schema URL as a message whose
 * contents stay fixed once it is built, and converts it to and from a tagged binary form. Reading
 * goes through PARSER into the private stream constructor, which reads tags until it meets 0.
 * Writing goes through getSerializedSize and writeTo, which handle fields in number order 1, 2, 3
 * and then the unknown fields. The nested Builder collects values either in plain fields or in
 * field builders it creates on demand, and buildPartial hands its span list to the new message
 * without copying it. Serialized size, hash code and initialization status are each computed once
 * and cached on the message.
 */
package com.tencent.opentelemetry.proto.trace.v1;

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

public final class InstrumentationLibrarySpans extends j0 implements InstrumentationLibrarySpansOrBuilder {
    /**
     * These field numbers are the first argument when sizing and writing each field. They also
     * appear as the tags 10, 18 and 26 in the parsing constructor, because each tag is the field
     * number times 8 plus 2.
     */
    public static final int INSTRUMENTATION_LIBRARY_FIELD_NUMBER = 1;
    public static final int SCHEMA_URL_FIELD_NUMBER = 3;
    public static final int SPANS_FIELD_NUMBER = 2;

    private static final long serialVersionUID = 0L;
    /**
     * Every parse entry point shares this one parser. parsePartialFrom builds through the stream
     * constructor, so a parse error arrives with the partly read message attached to it.
     */
    private static final u1<InstrumentationLibrarySpans> PARSER = new b.f.d.c<InstrumentationLibrarySpans>() {
        public InstrumentationLibrarySpans parsePartialFrom(b.f.d.j input, y_2 extensionRegistry) throws m0 {
            return new InstrumentationLibrarySpans(input, extensionRegistry);
        }
    };
    /**
     * An empty message with no library, no spans and an empty schema URL. toBuilder and
     * Builder.mergeFrom compare against this exact instance to skip needless work.
     */
    private static final InstrumentationLibrarySpans DEFAULT_INSTANCE = new InstrumentationLibrarySpans();
    /**
     * Caches the result of isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Null means the library is absent. Getters substitute the library's default instance, but
     * hasInstrumentationLibrary, equals, hashCode and the writers still treat it as unset.
     */
    private InstrumentationLibrary instrumentationLibrary_;
    /**
     * Holds either a String or an i_2 value. getSchemaUrl and getSchemaUrlBytes each convert to
     * the form they return and store it back, and volatile makes that swap visible across threads.
     */
    private volatile Object schemaUrl_;
    /**
     * Read-only once the message exists: it is either the shared empty list or a list wrapped by
     * Collections.unmodifiableList.
     */
    private List<Span> spans_;

    /**
     * Used by DEFAULT_INSTANCE, by newInstance and as the first step of parsing, so every path
     * starts from the empty field values.
     */
    private InstrumentationLibrarySpans() {
        spans_ = Collections.emptyList();
        schemaUrl_ = "";
    }

    private InstrumentationLibrarySpans(b.f.d.j input, y_2 extensionRegistry) throws m0 {
        this();
        Objects.requireNonNull(extensionRegistry);
        n2.b_2 unknownFieldSetBuilder = n2.b();
        // Records whether spans_ was replaced by a fresh ArrayList. The finally block then wraps
        // only a list this constructor owns, and leaves the shared empty list alone when no span
        // arrives.
        boolean mutable_bitField0_ = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.G();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1: instrumentation library, merged into any earlier occurrence
                    InstrumentationLibrary.Builder subBuilder = null;
                    if (instrumentationLibrary_ != null) {
                        subBuilder = instrumentationLibrary_.toBuilder();
                    }
                    // The newly read library is parsed on its own and then merged over a builder
                    // of the earlier one. Fields set in the later occurrence therefore override,
                    // and the rest are kept.
                    this.instrumentationLibrary_ = input.w(InstrumentationLibrary.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(instrumentationLibrary_);
                        this.instrumentationLibrary_ = subBuilder.buildPartial();
                    }
                } else if (tag == 18) {
                    // field 2: repeated spans
                    if (!(mutable_bitField0_)) {
                        // The list is created on the first span only, so a message without spans
                        // keeps the empty list from the no-argument constructor.
                        this.spans_ = new ArrayList<Span>();
                        mutable_bitField0_ |= true;
                    }
                    // Spans are appended in the order they are read, which is the order getSpans
                    // indexes and writeTo emits.
                    this.spans_.add(input.w(Span.parser(), extensionRegistry));
                } else if (tag == 26) {
                    // field 3: schema url
                    String s = input.F();
                    // A repeated field 3 simply overwrites the earlier value, so the last schema
                    // URL read wins.
                    this.schemaUrl_ = s;
                } else {
                    // Unrecognised tags are kept in unknownFieldSetBuilder so they can be written
                    // back out. A false return ends the loop, just as a zero tag does.
                    if (!parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (m0 e) {
            // Attaching this partly filled message lets Builder.mergeFrom_13 recover the fields
            // read before the failure.
            e.b = this;
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped in m0, so callers see one exception type, and it also
            // carries the partial message.
            m0 m = new m0(e);
            m.b = this;
            throw m;
        } finally {
            // Runs on success and on failure alike. Even the partial message attached to an
            // exception therefore has a read-only span list and its unknown fields.
            if (mutable_bitField0_) {
                this.spans_ = Collections.unmodifiableList(spans_);
            }
            this.unknownFields = unknownFieldSetBuilder.build_2();
            makeExtensionsImmutable();
        }
    }

    private InstrumentationLibrarySpans(j0.b_2<?> builder) {
        // Used by Builder.buildPartial, which fills in the three fields right after this call.
        super(builder);
    }

    public static InstrumentationLibrarySpans getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final r_2.b_2 getDescriptor() {
        return TraceProto.internal_static_opentelemetry_proto_trace_v1_InstrumentationLibrarySpans_descriptor;
    }

    public static Builder newBuilder() {
        // For DEFAULT_INSTANCE, toBuilder returns a fresh empty Builder without any merge step.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(InstrumentationLibrarySpans prototype) {
        // Starts from an empty builder and merges prototype into it, so the builder also takes the
        // prototype's unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static InstrumentationLibrarySpans parseDelimitedFrom(InputStream input) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input);
    }

    public static InstrumentationLibrarySpans parseDelimitedFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstrumentationLibrarySpans parseFrom(ByteBuffer data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static InstrumentationLibrarySpans parseFrom(ByteBuffer data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InstrumentationLibrarySpans parseFrom(b.f.d.i_2 data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static InstrumentationLibrarySpans parseFrom(b.f.d.i_2 data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InstrumentationLibrarySpans parseFrom(b.f.d.j input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static InstrumentationLibrarySpans parseFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstrumentationLibrarySpans parseFrom(InputStream input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static InstrumentationLibrarySpans parseFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstrumentationLibrarySpans parseFrom(byte[] data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static InstrumentationLibrarySpans parseFrom(byte[] data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Exposes the same PARSER instance that getParserForType returns and that Builder.mergeFrom_13
     * uses.
     */
    public static u1<InstrumentationLibrarySpans> parser() {
        return PARSER;
    }

    /**
     * Compares whether the library is present before comparing its value, so an unset library
     * differs from one explicitly set to its default instance. Spans are compared in order, and
     * unknown fields count too.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstrumentationLibrarySpans)) {
            // Objects of another type are left to the superclass comparison instead of returning
            // false here.
            return super.equals(obj);
        }
        InstrumentationLibrarySpans other = (InstrumentationLibrarySpans) obj;
        if (hasInstrumentationLibrary() != other.hasInstrumentationLibrary()) {
            return false;
        }
        if (hasInstrumentationLibrary()) {
            if (!getInstrumentationLibrary().equals(other.getInstrumentationLibrary())) {
                return false;
            }
        }
        if (!getSpansList().equals(other.getSpansList())) {
            return false;
        }
        if (!getSchemaUrl().equals(other.getSchemaUrl())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    public g1 getDefaultInstanceForType_2() {
        return DEFAULT_INSTANCE;
    }

    public InstrumentationLibrarySpans getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public InstrumentationLibrary getInstrumentationLibrary() {
        // Never returns null: an unset library reads as InstrumentationLibrary's default instance.
        return instrumentationLibrary_ == null ? InstrumentationLibrary.getDefaultInstance() : instrumentationLibrary_;
    }

    public InstrumentationLibraryOrBuilder getInstrumentationLibraryOrBuilder() {
        return getInstrumentationLibrary();
    }

    public u1<InstrumentationLibrarySpans> getParserForType() {
        return PARSER;
    }

    /**
     * A stored i_2 value is replaced by the String from bs.u() on the first call, so later calls
     * return the cached String directly.
     */
    public String getSchemaUrl() {
        Object ref = schemaUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            b.f.d.i_2 bs = (b.f.d.i_2) ref;
            String s = bs.u();
            schemaUrl_ = s;
            return s;
        }
    }

    /**
     * Works the other way round from getSchemaUrl: a stored String is turned into an i_2 value
     * with i_2.k and cached, so sizing and writing reuse it.
     */
    public b.f.d.i_2 getSchemaUrlBytes() {
        Object ref = schemaUrl_;
        if (ref instanceof String) {
            b.f.d.i_2 bytes = b.f.d.i_2.k((String) ref);
            schemaUrl_ = bytes;
            return bytes;
        } else {
            return (b.f.d.i_2) ref;
        }
    }

    public int getSerializedSize() {
        // The result is cached in memoizedSize, where -1 means not yet computed. The message does
        // not change afterwards, so the cached total stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // An absent library adds nothing, while a present one is counted even if all of its own
        // fields are empty.
        if (instrumentationLibrary_ != null) {
            size += l.r(1, getInstrumentationLibrary());
        }
        // Each span is counted separately under field 2, even a span with only default values.
        for (int i = 0; i < spans_.size(); i++) {
            size += l.r(2, spans_.get(i));
        }
        // An empty schema URL adds nothing. This check also leaves schemaUrl_ in its i_2 form
        // before computeStringSize reads it.
        if (!getSchemaUrlBytes().isEmpty()) {
            size += computeStringSize(3, schemaUrl_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * index must be from 0 to getSpansCount() - 1; otherwise the list throws
     * IndexOutOfBoundsException.
     */
    public Span getSpans(int index) {
        return spans_.get(index);
    }

    public int getSpansCount() {
        return spans_.size();
    }

    public List<Span> getSpansList() {
        // Returns the message's own read-only list, not a copy.
        return spans_;
    }

    public SpanOrBuilder getSpansOrBuilder(int index) {
        return spans_.get(index);
    }

    public List<? extends SpanOrBuilder> getSpansOrBuilderList() {
        return spans_;
    }

    public final n2 getUnknownFields() {
        return this.unknownFields;
    }

    public boolean hasInstrumentationLibrary() {
        // Presence is only a non-null check, so a library set to its default instance still counts
        // as present.
        return instrumentationLibrary_ != null;
    }

    public int hashCode() {
        // Cached in memoizedHashCode, where 0 means not yet computed. Each present field is mixed
        // in as 37 times hash plus its number, then 53 times hash plus the hash of its value,
        // after the descriptor and before the unknown fields.
        int hash = memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasInstrumentationLibrary()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getInstrumentationLibrary().hashCode();
        }
        // Spans are mixed in only when there is at least one, whereas the schema URL below is
        // mixed in even when it is empty.
        if (getSpansCount() > 0) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getSpansList().hashCode();
        }
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getSchemaUrl().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public j0.f internalGetFieldAccessorTable() {
        j0.f table = TraceProto.internal_static_opentelemetry_proto_trace_v1_InstrumentationLibrarySpans_fieldAccessorTable;
        table.c(InstrumentationLibrarySpans.class, Builder.class);
        return table;
    }

    /**
     * No field here is required. The first call stores 1, and every later call returns true from
     * the cache.
     */
    public final boolean isInitialized() {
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

    public Object newInstance(j0.g unused) {
        // Returns a new empty message; the argument is ignored.
        return new InstrumentationLibrarySpans();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder newBuilderForType(j0.c parent) {
        return new Builder(parent);
    }

    public Builder toBuilder() {
        // The default instance gives a plain new Builder, and any other message is copied in
        // through mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in number order: the library only when set, then each span in list order as
     * its own field 2 entry, then the schema URL only when non-empty, then the unknown fields kept
     * from parsing. This must stay in step with getSerializedSize.
     */
    public void writeTo(l output) throws IOException {
        if (instrumentationLibrary_ != null) {
            output.Y(1, getInstrumentationLibrary());
        }
        for (int i = 0; i < spans_.size(); i++) {
            output.Y(2, spans_.get(i));
        }
        if (!getSchemaUrlBytes().isEmpty()) {
            j0.writeString(output, 3, schemaUrl_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * The mutable counterpart of the message. The library and the spans each live either in a
     * plain field or, once their field builder exists, only in that builder, and every accessor
     * checks which mode is active.
     */
    public static final class Builder extends j0.b_2 implements InstrumentationLibrarySpansOrBuilder {
        /**
         * Bit 0x1 set means spans_ is a private ArrayList this builder may change. Clear means the
         * list may be shared with a message and must be copied before any write.
         */
        private int bitField0_;
        /**
         * Becomes non-null once getInstrumentationLibraryFieldBuilder runs. From then on
         * instrumentationLibrary_ is null, and the library value is reached only through this
         * field.
         */
        private d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder> instrumentationLibraryBuilder_;
        private InstrumentationLibrary instrumentationLibrary_;
        private Object schemaUrl_ = "";
        /**
         * Becomes non-null once getSpansFieldBuilder runs. From then on spans_ is null and every
         * span method takes its spansBuilder_ branch, so the list-mode branches must not run.
         */
        private z1<Span, Span.Builder, SpanOrBuilder> spansBuilder_;
        private List<Span> spans_ = Collections.emptyList();

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(j0.c parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final r_2.b_2 getDescriptor() {
            return TraceProto.internal_static_opentelemetry_proto_trace_v1_InstrumentationLibrarySpans_descriptor;
        }

        /**
         * Copy-on-write. The first change after the list is shared copies it, for example after
         * mergeFrom or buildPartial, so the other holder's list is never altered.
         */
        private void ensureSpansIsMutable() {
            if ((bitField0_ & 0x00000001) == 0) {
                spans_ = new ArrayList<Span>(spans_);
                bitField0_ |= 0x00000001;
            }
        }

        private d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder>
        getInstrumentationLibraryFieldBuilder() {
            // Seeds the field builder with the current value, or the default instance when none is
            // set. It then nulls the plain field so only one place holds the library.
            if (instrumentationLibraryBuilder_ == null) {
                instrumentationLibraryBuilder_ = new d2<InstrumentationLibrary, InstrumentationLibrary.Builder, InstrumentationLibraryOrBuilder>(
                        getInstrumentationLibrary(), getParentForChildren(), isClean());
                instrumentationLibrary_ = null;
            }
            return instrumentationLibraryBuilder_;
        }

        private z1<Span, Span.Builder, SpanOrBuilder> getSpansFieldBuilder() {
            // Hands over the current list together with whether this builder owns it, then drops
            // spans_, so the two modes never both hold spans.
            if (spansBuilder_ == null) {
                spansBuilder_ = new z1<Span, Span.Builder, SpanOrBuilder>(
                        spans_, ((bitField0_ & 0x00000001) != 0), getParentForChildren(), isClean());
                spans_ = null;
            }
            return spansBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            // When j0.alwaysUseFieldBuilders is set, a new builder starts in span field-builder
            // mode right away.
            if (j0.alwaysUseFieldBuilders) {
                getSpansFieldBuilder();
            }
        }

        public Builder addAllSpans(Iterable<? extends Span> values) {
            if (spansBuilder_ == null) {
                // The list is copied before appending if it is shared, so a list owned by a built
                // message is never extended.
                ensureSpansIsMutable();
                b.f.d.b_2.a.addAll(values, spans_);
                onChanged();
            } else {
                spansBuilder_.a(values);
            }
            return this;
        }

        public Builder addRepeatedField(r_2.g field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        public Builder addSpans(Span value) {
            if (spansBuilder_ == null) {
                // The null check is done here only in list mode. In field-builder mode the value
                // goes straight to spansBuilder_.e.
                Objects.requireNonNull(value);
                ensureSpansIsMutable();
                spans_.add(value);
                onChanged();
            } else {
                spansBuilder_.e(value);
            }
            return this;
        }

        public Builder addSpans(int index, Span value) {
            // In list mode, index may range from 0 to getSpansCount(), where the upper value
            // appends. Outside that range ArrayList.add throws IndexOutOfBoundsException.
            if (spansBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureSpansIsMutable();
                spans_.add(index, value);
                onChanged();
            } else {
                spansBuilder_.d(index, value);
            }
            return this;
        }

        public Builder addSpans(Span.Builder builderForValue) {
            // builderForValue is built at this call, so what gets stored is the Span it produced
            // at that moment.
            if (spansBuilder_ == null) {
                ensureSpansIsMutable();
                spans_.add(builderForValue.build());
                onChanged();
            } else {
                spansBuilder_.e(builderForValue.build());
            }
            return this;
        }

        public Builder addSpans(int index, Span.Builder builderForValue) {
            if (spansBuilder_ == null) {
                ensureSpansIsMutable();
                spans_.add(index, builderForValue.build());
                onChanged();
            } else {
                spansBuilder_.d(index, builderForValue.build());
            }
            return this;
        }

        public Span.Builder addSpansBuilder() {
            // Always switches spans to field-builder mode and appends a default Span, whose
            // builder is returned for the caller to fill.
            return getSpansFieldBuilder().c(Span.getDefaultInstance());
        }

        public Span.Builder addSpansBuilder(int index) {
            return getSpansFieldBuilder().b(index, Span.getDefaultInstance());
        }

        public InstrumentationLibrarySpans build() {
            // Adds an isInitialized check on the result of buildPartial before returning it.
            InstrumentationLibrarySpans result = buildPartial();
            if (!result.isInitialized()) {
                throw b.f.d.a.a_2.newUninitializedMessageException(result);
            }
            return result;
        }

        public g1 build_2() {
            return build();
        }

        public InstrumentationLibrarySpans buildPartial() {
            // In list mode the owned list is wrapped read-only and the ownership bit cleared. The
            // builder and the message then share the list, and the builder's next write copies it
            // first.
            InstrumentationLibrarySpans result = new InstrumentationLibrarySpans(this);
            if (instrumentationLibraryBuilder_ == null) {
                result.instrumentationLibrary_ = instrumentationLibrary_;
            } else {
                result.instrumentationLibrary_ = instrumentationLibraryBuilder_.a();
            }
            if (spansBuilder_ == null) {
                if ((bitField0_ & 0x00000001) != 0) {
                    spans_ = Collections.unmodifiableList(spans_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.spans_ = spans_;
            } else {
                result.spans_ = spansBuilder_.f();
            }
            // schemaUrl_ is passed on in whichever form it currently holds, String or i_2.
            result.schemaUrl_ = schemaUrl_;
            onBuilt();
            return result;
        }

        public Builder clear() {
            return clear_3();
        }

        public Builder clear_3() {
            // Resets every field to its default. A library field builder is discarded, but an
            // existing span field builder is kept and given the g call instead of being replaced.
            super.clear_4();
            if (instrumentationLibraryBuilder_ == null) {
                instrumentationLibrary_ = null;
            } else {
                instrumentationLibrary_ = null;
                instrumentationLibraryBuilder_ = null;
            }
            if (spansBuilder_ == null) {
                spans_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                spansBuilder_.g();
            }
            schemaUrl_ = "";
            return this;
        }

        public Builder clear_2() {
            // clear, clear_2 and clear_4 all lead to clear_3, so any reset logic belongs there.
            return clear_3();
        }

        public Builder clear_4() {
            return clear_3();
        }

        public Builder clearField(r_2.g field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearInstrumentationLibrary() {
            // Leaves both the plain field and the field builder null. hasInstrumentationLibrary
            // becomes false, and a later getInstrumentationLibraryBuilder starts from the default
            // library.
            if (instrumentationLibraryBuilder_ == null) {
                instrumentationLibrary_ = null;
                onChanged();
            } else {
                instrumentationLibrary_ = null;
                instrumentationLibraryBuilder_ = null;
            }
            return this;
        }

        public Builder clearOneof(r_2.k oneof) {
            return (Builder) super.clearOneof_2(oneof);
        }

        public Builder clearOneof_2(r_2.k oneof) {
            return (Builder) super.clearOneof_2(oneof);
        }

        public Builder clearSchemaUrl() {
            // Resets to the default instance's value, the empty string, which writeTo and
            // getSerializedSize then skip.
            schemaUrl_ = getDefaultInstance().getSchemaUrl();
            onChanged();
            return this;
        }

        public Builder clearSpans() {
            if (spansBuilder_ == null) {
                // Installs the shared empty list with the ownership bit cleared, so the next add
                // copies it into a fresh ArrayList.
                spans_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                spansBuilder_.g();
            }
            return this;
        }

        public Builder clone() {
            return clone_4();
        }

        public Builder clone_2() {
            return clone_4();
        }

        public b.f.d.b_2.a clone_3() {
            return clone_4();
        }

        public Builder clone_4() {
            return (Builder) super.clone_4();
        }

        public InstrumentationLibrarySpans getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public g1 getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public r_2.b_2 getDescriptorForType() {
            return TraceProto.internal_static_opentelemetry_proto_trace_v1_InstrumentationLibrarySpans_descriptor;
        }

        public InstrumentationLibrary getInstrumentationLibrary() {
            // Reads from whichever mode holds the value, and never returns null.
            if (instrumentationLibraryBuilder_ == null) {
                return instrumentationLibrary_ == null ? InstrumentationLibrary.getDefaultInstance()
                        : instrumentationLibrary_;
            } else {
                return instrumentationLibraryBuilder_.d();
            }
        }

        public InstrumentationLibrary.Builder getInstrumentationLibraryBuilder() {
            // Calling this marks the library present, because hasInstrumentationLibrary is true
            // whenever the field builder exists, even if the returned builder is never touched.
            onChanged();
            return getInstrumentationLibraryFieldBuilder().c();
        }

        public InstrumentationLibraryOrBuilder getInstrumentationLibraryOrBuilder() {
            if (instrumentationLibraryBuilder_ != null) {
                return instrumentationLibraryBuilder_.e();
            } else {
                return instrumentationLibrary_ == null ? InstrumentationLibrary.getDefaultInstance()
                        : instrumentationLibrary_;
            }
        }

        public String getSchemaUrl() {
            // Uses the same caching as the message's getSchemaUrl: an i_2 value is converted once
            // and the String kept.
            Object ref = schemaUrl_;
            if (!(ref instanceof String)) {
                b.f.d.i_2 bs = (b.f.d.i_2) ref;
                String s = bs.u();
                schemaUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public b.f.d.i_2 getSchemaUrlBytes() {
            Object ref = schemaUrl_;
            if (ref instanceof String) {
                b.f.d.i_2 bytes = b.f.d.i_2.k((String) ref);
                schemaUrl_ = bytes;
                return bytes;
            } else {
                return (b.f.d.i_2) ref;
            }
        }

        public Span getSpans(int index) {
            // index must be from 0 to getSpansCount() - 1 in either mode.
            if (spansBuilder_ == null) {
                return spans_.get(index);
            } else {
                return spansBuilder_.m(index, false);
            }
        }

        public Span.Builder getSpansBuilder(int index) {
            // Forces field-builder mode, so from then on spans are reached only through
            // spansBuilder_.
            return getSpansFieldBuilder().j(index);
        }

        public List<Span.Builder> getSpansBuilderList() {
            return getSpansFieldBuilder().k();
        }

        public int getSpansCount() {
            if (spansBuilder_ == null) {
                return spans_.size();
            } else {
                return spansBuilder_.l();
            }
        }

        public List<Span> getSpansList() {
            if (spansBuilder_ == null) {
                // Returns a read-only wrapper, so callers cannot change the builder's list through
                // the returned value.
                return Collections.unmodifiableList(spans_);
            } else {
                return spansBuilder_.n();
            }
        }

        public SpanOrBuilder getSpansOrBuilder(int index) {
            if (spansBuilder_ == null) {
                return spans_.get(index);
            } else {
                return spansBuilder_.o(index);
            }
        }

        public List<? extends SpanOrBuilder> getSpansOrBuilderList() {
            if (spansBuilder_ != null) {
                return spansBuilder_.p();
            } else {
                return Collections.unmodifiableList(spans_);
            }
        }

        public boolean hasInstrumentationLibrary() {
            // True as soon as a library field builder exists, whatever it contains.
            return instrumentationLibraryBuilder_ != null || instrumentationLibrary_ != null;
        }

        public j0.f internalGetFieldAccessorTable() {
            j0.f table = TraceProto.internal_static_opentelemetry_proto_trace_v1_InstrumentationLibrarySpans_fieldAccessorTable;
            table.c(InstrumentationLibrarySpans.class, Builder.class);
            return table;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(d1 other) {
            // Messages of this exact type go to the typed merge below; anything else goes through
            // the superclass merge.
            if (other instanceof InstrumentationLibrarySpans) {
                return mergeFrom((InstrumentationLibrarySpans) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(InstrumentationLibrarySpans other) {
            // The library is merged into the current one, spans are appended after the current
            // ones, a non-empty schema URL replaces the current one, and unknown fields are
            // combined. For example, current spans [A] merged with other's [B, C] give [A, B, C].
            if (other == getDefaultInstance())
                return this;
            if (other.hasInstrumentationLibrary()) {
                mergeInstrumentationLibrary(other.getInstrumentationLibrary());
            }
            if (spansBuilder_ == null) {
                if (!other.spans_.isEmpty()) {
                    // When this builder has no spans yet, other's read-only list is adopted
                    // without copying and the bit is cleared, so a later write copies it.
                    if (spans_.isEmpty()) {
                        spans_ = other.spans_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureSpansIsMutable();
                        spans_.addAll(other.spans_);
                    }
                    onChanged();
                }
            } else {
                if (!other.spans_.isEmpty()) {
                    // When spansBuilder_.r() holds, the field builder is dropped and other's list
                    // adopted as in list mode. The field builder is recreated only when
                    // j0.alwaysUseFieldBuilders is set.
                    if (spansBuilder_.r()) {
                        spansBuilder_.a = null;
                        spansBuilder_ = null;
                        spans_ = other.spans_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        spansBuilder_ = j0.alwaysUseFieldBuilders ? getSpansFieldBuilder() : null;
                    } else {
                        spansBuilder_.a(other.spans_);
                    }
                }
            }
            // An empty schema URL in other never overwrites a value already set here.
            if (!other.getSchemaUrl().isEmpty()) {
                schemaUrl_ = other.schemaUrl_;
                onChanged();
            }
            mergeUnknownFields_2(other.unknownFields);
            onChanged();
            return this;
        }

        public Builder mergeFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        public b.f.d.b_2.a mergeFrom_11(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        public Builder mergeFrom_13(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            InstrumentationLibrarySpans parsedMessage = null;
            try {
                // If parsing fails, the partial message attached to the exception is merged in the
                // finally block before e.j() is thrown. Fields read before the error are therefore
                // kept in this builder.
                parsedMessage = (InstrumentationLibrarySpans) PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (m0 e) {
                parsedMessage = (InstrumentationLibrarySpans) e.b;
                throw e.j();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder mergeInstrumentationLibrary(InstrumentationLibrary value) {
            if (instrumentationLibraryBuilder_ == null) {
                // With a current library, value is merged into a builder made from it and the
                // result stored. With none, value is stored as it is.
                if (instrumentationLibrary_ != null) {
                    instrumentationLibrary_ = InstrumentationLibrary.newBuilder(instrumentationLibrary_)
                            .mergeFrom(value).buildPartial();
                } else {
                    instrumentationLibrary_ = value;
                }
                onChanged();
            } else {
                instrumentationLibraryBuilder_.f(value);
            }
            return this;
        }

        public Builder mergeUnknownFields(n2 unknownFields) {
            return mergeUnknownFields_2(unknownFields);
        }

        public final Builder mergeUnknownFields_2(n2 unknownFields) {
            return (Builder) super.mergeUnknownFields_2(unknownFields);
        }

        public Builder removeSpans(int index) {
            if (spansBuilder_ == null) {
                // In list mode, index must be from 0 to getSpansCount() - 1, and the spans after
                // it shift down by one.
                ensureSpansIsMutable();
                spans_.remove(index);
                onChanged();
            } else {
                spansBuilder_.t(index);
            }
            return this;
        }

        public Builder setField(r_2.g field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder setInstrumentationLibrary(InstrumentationLibrary value) {
            // Replaces the whole library, unlike mergeInstrumentationLibrary. In list mode a null
            // value is rejected before anything changes.
            if (instrumentationLibraryBuilder_ == null) {
                Objects.requireNonNull(value);
                instrumentationLibrary_ = value;
                onChanged();
            } else {
                instrumentationLibraryBuilder_.h(value);
            }
            return this;
        }

        public Builder setInstrumentationLibrary(InstrumentationLibrary.Builder builderForValue) {
            if (instrumentationLibraryBuilder_ == null) {
                // Stores the library built from builderForValue at this call.
                instrumentationLibrary_ = builderForValue.build();
                onChanged();
            } else {
                instrumentationLibraryBuilder_.h(builderForValue.build());
            }
            return this;
        }

        public Builder setRepeatedField(r_2.g field, int index, Object value) {
            return (Builder) super.setRepeatedField_2(field, index, value);
        }

        public Builder setRepeatedField_2(r_2.g field, int index, Object value) {
            return (Builder) super.setRepeatedField_2(field, index, value);
        }

        public Builder setSchemaUrl(String value) {
            // Stores the String form, which getSchemaUrlBytes converts on demand.
            Objects.requireNonNull(value);
            schemaUrl_ = value;
            onChanged();
            return this;
        }

        public Builder setSchemaUrlBytes(b.f.d.i_2 value) {
            Objects.requireNonNull(value);
            // The bytes go through checkByteStringIsUtf8 first, so the stored URL is replaced only
            // after that check returns.
            checkByteStringIsUtf8(value);
            schemaUrl_ = value;
            onChanged();
            return this;
        }

        public Builder setSpans(int index, Span value) {
            // Replaces one span in place. index must be from 0 to getSpansCount() - 1, and a
            // shared list is copied first.
            if (spansBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureSpansIsMutable();
                spans_.set(index, value);
                onChanged();
            } else {
                spansBuilder_.u(index, value);
            }
            return this;
        }

        public Builder setSpans(int index, Span.Builder builderForValue) {
            if (spansBuilder_ == null) {
                ensureSpansIsMutable();
                spans_.set(index, builderForValue.build());
                onChanged();
            } else {
                spansBuilder_.u(index, builderForValue.build());
            }
            return this;
        }

        public final Builder setUnknownFields(n2 unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }
    }
}
