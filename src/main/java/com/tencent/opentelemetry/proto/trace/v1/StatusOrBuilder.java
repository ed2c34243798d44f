/*
 * Declares the read-only view of a span status: generic reflective accessors, a message in String
 * and i_2 forms, a current status code, and a deprecated older code kept beside it.
 */
package com.tencent.opentelemetry.proto.trace.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.i_2;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.List;
import java.util.Map;

public interface StatusOrBuilder extends i1 {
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

   /**
    * The deprecated pair reads the older code, so new callers should use getCodeValue and getCode
    * instead.
    */
   @Deprecated
   int getDeprecatedCodeValue();

   @Deprecated
   Status.DeprecatedStatusCode getDeprecatedCode();

   String getMessage();

   i_2 getMessageBytes();

   int getCodeValue();

   Status.StatusCode getCode();
}
