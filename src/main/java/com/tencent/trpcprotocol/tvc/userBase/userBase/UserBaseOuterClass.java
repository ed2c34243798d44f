/*
 * Builds and holds protobuf reflection metadata for the user-base schema. A static initializer
 * parses the embedded serialized file descriptor, linked against the PersonBase descriptor it
 * depends on. It then looks up each message descriptor by its declaration position and wraps it in
 * a field accessor table for reflective field access. The class holds no instance state and cannot
 * be instantiated. getDescriptor exposes the parsed file descriptor, and both extension
 * registration methods end in an empty body, so they register nothing.
 */
package com.tencent.trpcprotocol.tvc.userBase.userBase;

public final class UserBaseOuterClass {
  /**
   * Assigned once by the static initializer, and every lookup below reads it through
   * getDescriptor, so it must be set before any of them run.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  /**
   * Each descriptor is paired with an accessor table and fetched by its position in the schema, so
   * the fields follow the message declaration order; reordering messages in the serialized data
   * without changing the indices would bind the wrong types.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_User_descriptor;
  /**
   * A FieldAccessorTable links the property names given at construction to the descriptor's
   * fields, so the protobuf runtime can get and set them reflectively.
   */
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_User_fieldAccessorTable;
  /**
   * Map fields are represented as nested entry messages with Key and Value fields; this pair backs
   * the Title map of User.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_User_TitleEntry_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_User_TitleEntry_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_UpdateUserFieldReq_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_UpdateUserFieldReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_UpdateUserFieldRsp_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_UpdateUserFieldRsp_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_GetUserReq_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_GetUserReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_GetUserRsp_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_GetUserRsp_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_BatchGetUserReq_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_BatchGetUserReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_BatchGetUserResult_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_BatchGetUserResult_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_BatchGetUserRsp_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_BatchGetUserRsp_fieldAccessorTable;
  /**
   * Entry type backing the Results map of BatchGetUserRsp, built the same way as the Title entry
   * of User.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_user_base_BatchGetUserRsp_ResultsEntry_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_user_base_BatchGetUserRsp_ResultsEntry_fieldAccessorTable;

  static {
    // Serialized form of the schema split across string literals; protobuf parses it as raw bytes,
    // so every escape must stay exactly as written.
    String[] descriptorData = {
      "\n\035tvc/user_base/user_base.proto\022\022trpc.tvc" +
      ".user_base\032#wesee_user/common/person_base" +
      ".proto\"\355\001\n\004User\022\n\n\002id\030\001 \001(\t\022\014\n\004type\030\002 \001" +
      "(\005\022\r\n\005cutID\030\003 \001(\t\022\014\n\004nick\030\004 \001(\t\022\016\n\006avata" +
      "r\030\005 \001(\t\0222\n\005title\030\006 \003(\0132#.trpc.tvc.user_b" +
      "ase.User.TitleEntry\022\014\n\004desc\030\007 \001(\t\022\013\n\003acl" +
      "\030\010 \001(\005\032O\n\nTitleEntry\022\013\n\003key\030\001 \001(\t\0220\n\005valu" +
      "e\030\002 \001(\0132!.trpc.wesee_user.common.TitleIn" +
      "fo:\0028\001\"{\n\022UpdateUserFieldReq\0220\n\006fields\030\001" +
      " \003(\0162 .trpc.wesee_user.common.CutField\0223" +
      "\n\006target\030\002 \001(\0132#.trpc.wesee_user.common." +
      "CutBusiness\"\024\n\022UpdateUserFieldRsp\"\014\n\nGetU" +
      "serReq\"4\n\nGetUserRsp\022&\n\004user\030\001 \001(\0132\030.trp" +
      "c.tvc.user_base.User\"\"\n\017BatchGetUserReq\022" +
      "\017\n\007userIDs\030\001 \003(\t\"J\n\022BatchGetUserResult\022\014\n" +
      "\004code\030\001 \001(\005\022&\n\004user\030\002 \001(\0132\030.trpc.tvc.use" +
      "r_base.User\"\254\001\n\017BatchGetUserRsp\022A\n\007resul" +
      "ts\030\001 \003(\01320.trpc.tvc.user_base.BatchGetUs" +
      "erRsp.ResultsEntry\032V\n\014ResultsEntry\022\013\n\003key" +
      "\030\001 \001(\t\0225\n\005value\030\002 \001(\0132&.trpc.tvc.user_b" +
      "ase.BatchGetUserResult:\0028\001*,\n\tTitleType" +
      "\022\013\n\007Unknown\020\000\022\022\n\016CreativeTalent\020\001*\033\n\007ACL" +
      "Type\022\020\n\014ACLType_Post\020\0002\222\002\n\010UserBase\022I\n\007G" +
      "etUser\022\036.trpc.tvc.user_base.GetUserReq\032\036" +
      ".trpc.tvc.user_base.GetUserRsp\022a\n\017Update" +
      "UserField\022&.trpc.tvc.user_base.UpdateUse" +
      "rFieldReq\032&.trpc.tvc.user_base.UpdateUse" +
      "rFieldRsp\022X\n\014BatchGetUser\022#.trpc.tvc.use" +
      "r_base.BatchGetUserReq\032#.trpc.tvc.user_b" +
      "ase.BatchGetUserRspBf\n.com.tencent.trpcp" +
      "rotocol.tvc.userBase.userBaseP\001Z*vcshost." +
      "example/trpcprotocol/tvc/user_base\242\002\005TV" +
      "CPBb\006proto3"
    };
    // Builds the file descriptor and resolves type references against the dependency array. The
    // PersonBase descriptor has to be supplied here because User's title values are TitleInfo
    // messages from that package, as UserOrBuilder shows.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.tencent.trpcprotocol.weseeUser.common.personBase.PersonBase.getDescriptor(),
        });
    // Top-level positions 0 to 7 map in order to User, UpdateUserFieldReq, UpdateUserFieldRsp,
    // GetUserReq, GetUserRsp, BatchGetUserReq, BatchGetUserResult and BatchGetUserRsp.
    internal_static_trpc_tvc_user_base_User_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Property names are listed in field-number order, from Id for field 1 to Acl for field 8,
    // matching the getters declared in UserOrBuilder.
    internal_static_trpc_tvc_user_base_User_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_User_descriptor,
        new String[] { "Id", "Type", "CutID", "Nick", "Avatar", "Title", "Desc", "Acl", });
    // Nested types are indexed within their parent, so TitleEntry is position 0 of User rather
    // than a top-level position.
    internal_static_trpc_tvc_user_base_User_TitleEntry_descriptor =
      internal_static_trpc_tvc_user_base_User_descriptor.getNestedTypes().get(0);
    internal_static_trpc_tvc_user_base_User_TitleEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_User_TitleEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_trpc_tvc_user_base_UpdateUserFieldReq_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_trpc_tvc_user_base_UpdateUserFieldReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_UpdateUserFieldReq_descriptor,
        new String[] { "Fields", "Target", });
    internal_static_trpc_tvc_user_base_UpdateUserFieldRsp_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // An empty name array means the message has no fields; the table is still built so that
    // reflection handles it like any other message.
    internal_static_trpc_tvc_user_base_UpdateUserFieldRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_UpdateUserFieldRsp_descriptor,
        new String[] { });
    internal_static_trpc_tvc_user_base_GetUserReq_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_trpc_tvc_user_base_GetUserReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_GetUserReq_descriptor,
        new String[] { });
    internal_static_trpc_tvc_user_base_GetUserRsp_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_trpc_tvc_user_base_GetUserRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_GetUserRsp_descriptor,
        new String[] { "User", });
    internal_static_trpc_tvc_user_base_BatchGetUserReq_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_trpc_tvc_user_base_BatchGetUserReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_BatchGetUserReq_descriptor,
        new String[] { "UserIDs", });
    internal_static_trpc_tvc_user_base_BatchGetUserResult_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_trpc_tvc_user_base_BatchGetUserResult_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_BatchGetUserResult_descriptor,
        new String[] { "Code", "User", });
    internal_static_trpc_tvc_user_base_BatchGetUserRsp_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_trpc_tvc_user_base_BatchGetUserRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_BatchGetUserRsp_descriptor,
        new String[] { "Results", });
    // Taken from BatchGetUserRsp's own nested types, position 0, not from the file's top-level
    // list.
    internal_static_trpc_tvc_user_base_BatchGetUserRsp_ResultsEntry_descriptor =
      internal_static_trpc_tvc_user_base_BatchGetUserRsp_descriptor.getNestedTypes().get(0);
    internal_static_trpc_tvc_user_base_BatchGetUserRsp_ResultsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_tvc_user_base_BatchGetUserRsp_ResultsEntry_descriptor,
        new String[] { "Key", "Value", });
    // Calls the dependency's getDescriptor once more, which ensures that class has finished its
    // own static initialization; the returned value is discarded.
    com.tencent.trpcprotocol.weseeUser.common.personBase.PersonBase.getDescriptor();
  }

  /**
   * Private constructor so the class serves only as a holder of static members.
   */
  private UserBaseOuterClass() {}

  /**
   * The cast selects the ExtensionRegistryLite overload; without it this call would resolve to the
   * same method and recurse forever.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * The body is empty, so any registry passed in, including null, is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Returns the descriptor built in the static initializer; because a static method call runs that
   * initializer first, outside callers never receive null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
