/*
 * Holds the protobuf file descriptor for two messages: video upload parameters, and an
 * upload-metadata request that embeds those parameters alongside auth info from KingPublic. The
 * static initializer parses the serialized file descriptor against KingPublic's descriptor. It
 * then takes message types 0 and 1 and builds a FieldAccessorTable for each, which the
 * GeneratedMessageV3 message classes use for reflection. This setup runs once, when the class is
 * first used.
 */
package com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars;

import com.tencent.trpcprotocol.weishi.common.KingPublic.KingPublic;

public final class UploadMetaTars {
  private UploadMetaTars() {}

  /**
   * The body is empty because no extensions are declared here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the Lite overload, so registering with a full registry is also a no-op.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_VideoUploadInfo_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_weishi_common_VideoUploadInfo_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_ApplyUploadMeta_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_weishi_common_ApplyUploadMeta_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // This is the serialized descriptor of the upload-meta .proto file. Any change to its bytes
    // breaks parsing in the step below.
    String[] descriptorData = {
      "\n$weishi/common/upload_meta.tars.proto\022\022" +
      "trpc.weishi.common\032\037weishi/common/king_p" +
      "ublic.proto\"\240\001\n\017VideoUploadInfo\022\r\n\005Width\030" +
      "\001 \001(\r\022\016\n\006Height\030\002 \001(\r\022\020\n\010Duration\030\003 \001(\r\022\017" +
      "\n\007Bitrate\030\004 \001(\r\022\034\n\024TemplateBusinessType\030" +
      "\005 \001(\r\022\033\n\023TranscodingPriority\030\006 \001(\r\022\020\n\010Ke" +
      "yFrame\030\007 \003(\r\"\313\001\n\017ApplyUploadMeta\022,\n\010Auth" +
      "Info\030\001 \001(\0132\032.trpc.weishi.common.stAuth\022\013" +
      "\n\003Qua\030\002 \001(\t\0227\n\nVideoParam\030\003 \001(\0132#.trpc.w" +
      "eishi.common.VideoUploadInfo\022\r\n\005iChid\030\004 " +
      "\001(\005\022\020\n\010fileName\030\005 \001(\t\022\017\n\007netType\030\006 \001(\t\022\022\n" +
      "\nnetCarrier\030\007 \001(\tB:\n6com.tencent.trpcpro" +
      "tocol.tavcut.common.UploadMeta.tarsP\001b\006p" +
      "roto3"
    };
    // KingPublic must be listed because the request's AuthInfo field is of its stAuth type.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          KingPublic.getDescriptor(),
        });
    // Index 0 is the video upload info message, and it is declared first in the serialized data.
    internal_static_trpc_weishi_common_VideoUploadInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The seven names line up with field numbers 1 to 7. "KeyFrame" is the repeated field, so it
    // maps to list-style accessors.
    internal_static_trpc_weishi_common_VideoUploadInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_VideoUploadInfo_descriptor,
        new String[] { "Width", "Height", "Duration", "Bitrate", "TemplateBusinessType", "TranscodingPriority", "KeyFrame", });
    // Index 1 is the upload-meta request that nests the video upload info message as VideoParam.
    internal_static_trpc_weishi_common_ApplyUploadMeta_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // "IChid" is the field iChid with its first letter raised, which gives accessors such as
    // getIChid.
    internal_static_trpc_weishi_common_ApplyUploadMeta_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_ApplyUploadMeta_descriptor,
        new String[] { "AuthInfo", "Qua", "VideoParam", "IChid", "FileName", "NetType", "NetCarrier", });
    // Reads KingPublic's descriptor again and discards the result.
    KingPublic.getDescriptor();
  }
}
