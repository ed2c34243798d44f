/*
 * Declares the read-only view of a span: ids, name, trace state, kind, start and end times, and
 * status, plus three repeated collections (attributes, events and links), each paired with a count
 * of dropped entries. The top block repeats the generic reflective accessors shared with the other
 * OrBuilder interfaces, and the rest are typed getters. Repeated fields come in list, indexed,
 * count and OrBuilder forms, so callers can read either built values or their OrBuilder views.
 */
package com.tencent.opentelemetry.proto.trace.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.i_2;
import b.f.d.n2;
import b.f.d.r_2;

import com.tencent.opentelemetry.proto.common.v1.KeyValue;
import com.tencent.opentelemetry.proto.common.v1.KeyValueOrBuilder;

import java.util.List;
import java.util.Map;

public interface SpanOrBuilder extends i1 {
   String getInitializationErrorString();

   List<String> findInitializationErrors();

   Map<r_2.g, Object> getAllFields();

   d1 getDefaultInstanceForType();

   g1 getDefaultInstanceForType_2();

   r_2.b_2 getDescriptorForType();

   Object getField(r_2.g field);

   r_2.g getOneofFieldDescriptor(r_2.k oneof);

   Object getRepeatedField(r_2.g field, int index);

   int getRepeatedFieldCount(r_2.g field);

   n2 getUnknownFields();

   boolean hasField(r_2.g field);

   boolean hasOneof(r_2.k oneof);

   boolean isInitialized();

   i_2 getTraceId();

   i_2 getSpanId();

   String getTraceState();

   i_2 getTraceStateBytes();

   i_2 getParentSpanId();

   String getName();

   i_2 getNameBytes();

   /**
    * The int form and the Span.SpanKind form give two views of the span kind.
    */
   int getKindValue();

   Span.SpanKind getKind();

   long getStartTimeUnixNano();

   long getEndTimeUnixNano();

   List<KeyValue> getAttributesList();

   /**
    * Valid indexes run from zero to getAttributesCount() minus one, and events and links follow
    * the same rule with their own counts.
    */
   KeyValue getAttributes(int index);

   int getAttributesCount();

   List<? extends KeyValueOrBuilder> getAttributesOrBuilderList();

   KeyValueOrBuilder getAttributesOrBuilder(int index);

   int getDroppedAttributesCount();

   List<Span.Event> getEventsList();

   Span.Event getEvents(int index);

   int getEventsCount();

   List<? extends Span.EventOrBuilder> getEventsOrBuilderList();

   Span.EventOrBuilder getEventsOrBuilder(int index);

   int getDroppedEventsCount();

   List<Span.Link> getLinksList();

   Span.Link getLinks(int index);

   int getLinksCount();

   List<? extends Span.LinkOrBuilder> getLinksOrBuilderList();

   Span.LinkOrBuilder getLinksOrBuilder(int index);

   int getDroppedLinksCount();

   boolean hasStatus();

   Status getStatus();

   StatusOrBuilder getStatusOrBuilder();
}
