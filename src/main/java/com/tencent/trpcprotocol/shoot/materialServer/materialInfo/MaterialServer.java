/*
 * Builds the file descriptor for a schema that declares a service with three methods and no
 * message types of its own. Its request and response types are named from two imported common
 * schemas, whose descriptors are passed in as dependencies. The descriptor is built once in the
 * static initializer and returned by getDescriptor.
 */
package com.tencent.trpcprotocol.shoot.materialServer.materialInfo;

public final class MaterialServer {
  private MaterialServer() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor whose method types are fully qualified names, resolved against the
    // dependency descriptors below.
    java.lang.String[] descriptorData = {
      "\n\025material_server.proto\022\032trpc.shoot.mate" +
      "rial_server\032\035weishi/common/interface.pro" +
      "to\032#weishi/common/material_server.proto2\265" +
      "\003\n\017material_server\022\200\001\n\030BatchGetMaterialI" +
      "nfoById\0221.trpc.weishi.common.stBatchGetM" +
      "aterialInfoByIdReq\0321.trpc.weishi.common." +
      "stBatchGetMaterialInfoByIdRsp\022\222\001\n\036WSBatc" +
      "hGetMaterialCategoryList\0227.trpc.weishi.c" +
      "ommon.stWSBatchGetMaterialCategoryListRe" +
      "q\0327.trpc.weishi.common.stWSBatchGetMater" +
      "ialCategoryListRsp\022\211\001\n\033WSGetMaterialPage" +
      "ByCategroy\0224.trpc.weishi.common.stWSGetMa" +
      "terialPageByCategroyReq\0324.trpc.weishi.co" +
      "mmon.stWSGetMaterialPageByCategroyRspBp\n" +
      ":com.tencent.trpcprotocol.shoot.materialS" +
      "erver.materialInfoZ2gitcode.example/trpcp" +
      "rotocol/shoot/material_serverb\006proto3"
    };
    // Evaluating each dependency's getDescriptor here initializes that class first; the array must
    // stay in the order the schema lists its imports.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.tencent.trpcprotocol.weishi.common.Interface.Interface.getDescriptor(),
          com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer.getDescriptor(),
        });
    // Return values are discarded; these calls only touch both dependency classes again after the
    // build.
    com.tencent.trpcprotocol.weishi.common.Interface.Interface.getDescriptor();
    com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
