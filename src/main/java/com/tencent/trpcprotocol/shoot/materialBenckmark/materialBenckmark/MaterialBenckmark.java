/*
 * Holds the protobuf file descriptor for the benchmark schema and the reflection tables its
 * message classes use. The static initializer builds the descriptor once from serialized
 * descriptor text. It then picks the request and reply message descriptors by index and pairs each
 * with a FieldAccessorTable. getDescriptor returns the built descriptor, and
 * MarkSource.getDescriptor reads enum type 0 from it. Both extension-registration methods do
 * nothing.
 */
package com.tencent.trpcprotocol.shoot.materialBenckmark.materialBenckmark;

public final class MaterialBenckmark {
  private MaterialBenckmark() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full-registry overload casts up and delegates to the lite overload, so both entry points
    // share one empty body.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_shoot_material_benckmark_GetMarkLevelReq_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_shoot_material_benckmark_GetMarkLevelReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_shoot_material_benckmark_GetMarkLevelReply_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_shoot_material_benckmark_GetMarkLevelReply_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor split into string pieces that the compiler joins into one constant;
    // its bytes must stay intact or building the descriptor fails at class load.
    java.lang.String[] descriptorData = {
      "\n1shoot/material_benckmark/material_benck" +
      "mark.proto\022\035trpc.shoot.material_benckmar" +
      "k\"O\n\017GetMarkLevelReq\022\020\n\010platform\030\001 \001(\t\022\r" +
      "\n\005model\030\002 \001(\t\022\013\n\003cpu\030\003 \001(\t\022\016\n\006memory\030\004 " +
      "\001(\t\"\200\001\n\021GetMarkLevelReply\022\014\n\004code\030\001 \001(\005" +
      "\022\013\n\003msg\030\002 \001(\t\022\021\n\tmarkLevel\030\003 \001(\005\022=\n\nmar" +
      "kSource\030\004 \001(\0162).trpc.shoot.material_benc" +
      "kmark.MarkSource*4\n\nMarkSource\022\t\n\005noUse\020" +
      "\000\022\014\n\010markFile\020\001\022\r\n\tcpuAndMem\020\0022\206\001\n\022mater" +
      "ial_benckmark\022p\n\014GetMarkLevel\022..trpc.sho" +
      "ot.material_benckmark.GetMarkLevelReq\0320." +
      "trpc.shoot.material_benckmark.GetMarkLev" +
      "elReplyB}\nBcom.tencent.trpcprotocol.shoo" +
      "t.materialBenckmark.materialBenckmarkP\001Z" +
      "5gitcode.example/trpcprotocol/shoot/mate" +
      "rial_benckmarkb\006proto3"
    };
    // The empty dependency array means this schema resolves every type it names within itself.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Index 0 follows message declaration order in the schema, so reordering messages there would
    // bind the wrong descriptor here.
    internal_static_trpc_shoot_material_benckmark_GetMarkLevelReq_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are matched by position to the descriptor's fields and used to find accessors such as
    // getPlatform, so their order must match field declaration order.
    internal_static_trpc_shoot_material_benckmark_GetMarkLevelReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_material_benckmark_GetMarkLevelReq_descriptor,
        new java.lang.String[] { "Platform", "Model", "Cpu", "Memory", });
    // Index 1 is the second declared message, the reply.
    internal_static_trpc_shoot_material_benckmark_GetMarkLevelReply_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The reply table also lists four names in field order; MarkSource is the enum-typed field,
    // read through the MarkSource enum.
    internal_static_trpc_shoot_material_benckmark_GetMarkLevelReply_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_material_benckmark_GetMarkLevelReply_descriptor,
        new java.lang.String[] { "Code", "Msg", "MarkLevel", "MarkSource", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
