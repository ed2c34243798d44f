/*
 * Builds, once per class load, the runtime protobuf description of the trpc.weishi.common message
 * types and makes it available for reflection. The static initializer parses one embedded
 * serialized descriptor into a FileDescriptor. It then walks that file's top-level message types
 * by index, and the nested key/value entry types under some of them, storing each descriptor in a
 * public static field. Each descriptor is paired with a field accessor table built from a list of
 * camel-case field names. getDescriptor hands out the parsed file, and the two
 * registerAllExtensions overloads end in a method that adds nothing to the registry.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

/**
 * Holds only static state and static methods. The class is final and its constructor is private,
 * so it acts as a namespace for the descriptors of one proto file rather than as a type that
 * callers instantiate or extend.
 */
public final class MetaFeed {
  /**
   * Private and empty so that no instance can be created; every member is static and reached
   * through the class name.
   */
  private MetaFeed() {}
  /**
   * Accepts the lite registry and returns without touching it, because the body is empty. Calling
   * it any number of times, with any registry, leaves that registry exactly as it was.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry is a subclass of ExtensionRegistryLite, so this overload can forward its
   * argument to the lite overload and share its behaviour.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload when the call is resolved. Without it, the call would bind
    // to this same method and recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Descriptor of top-level message type 0, stMetaMaterial, assigned in the static initializer
   * from getDescriptor().getMessageTypes().get(0). It is final, so it is set exactly once and
   * keeps that value for the life of the class.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMetaMaterial_descriptor;
  /**
   * Reflection table for stMetaMaterial. It pairs the descriptor above with 53 camel-case names,
   * one per field in declaration order, from which GeneratedMessageV3 later derives accessor
   * method names.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMetaMaterial_fieldAccessorTable;
  /**
   * Descriptor of nested type 0 under stMetaMaterial. It comes from the parent's getNestedTypes()
   * list rather than from the file's top-level list, because entry types are declared inside their
   * parent message.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMetaMaterial_ReserveEntry_descriptor;
  /**
   * Accessor table for ReserveEntry. Its two names, Key and Value, cover the entry's two fields in
   * that order.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMetaMaterial_ReserveEntry_fieldAccessorTable;
  /**
   * Nested type index 1 of stMetaMaterial. If the nested declarations in the embedded data were
   * reordered, this index would bind the RandomPackageUrlsEntry name to a different type.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMetaMaterial_RandomPackageUrlsEntry_descriptor;
  /**
   * Key/Value accessor table for RandomPackageUrlsEntry, built from the descriptor in the field
   * above.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMetaMaterial_RandomPackageUrlsEntry_fieldAccessorTable;
  /**
   * Nested type index 2 of stMetaMaterial. Its suffix matches the PackageUrlsEntry under
   * stBriefMetaMaterial, but the two are separate descriptors with different parent messages.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMetaMaterial_PackageUrlsEntry_descriptor;
  /**
   * Key/Value table for the PackageUrlsEntry owned by stMetaMaterial. It is a different object
   * from the stBriefMetaMaterial table with the same suffix.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMetaMaterial_PackageUrlsEntry_fieldAccessorTable;
  /**
   * Nested type index 3, the last of the four entry types read from under stMetaMaterial.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMetaMaterial_MaterialPackageUrlsEntry_descriptor;
  /**
   * Key/Value table for MaterialPackageUrlsEntry.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMetaMaterial_MaterialPackageUrlsEntry_fieldAccessorTable;
  /**
   * Top-level message index 1. The static initializer reads indices 0 through 25 in one pass, and
   * each top-level descriptor field here corresponds to exactly one of those positions.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stSlotDetail_descriptor;
  /**
   * Table for stSlotDetail with eight names. Both VedioID and VideoID appear, and each is matched
   * to its own field slot by its position in the list.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stSlotDetail_fieldAccessorTable;
  /**
   * Top-level message index 2, stBriefMetaMaterial, which owns one nested entry type.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stBriefMetaMaterial_descriptor;
  /**
   * Table for stBriefMetaMaterial with five names. The third, PackageUrls, goes with the key/value
   * entries described by the nested type declared next.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stBriefMetaMaterial_fieldAccessorTable;
  /**
   * Sole nested type of stBriefMetaMaterial, read from index 0 of its parent's nested list.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stBriefMetaMaterial_PackageUrlsEntry_descriptor;
  /**
   * Key/Value table for the entry type under stBriefMetaMaterial.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stBriefMetaMaterial_PackageUrlsEntry_fieldAccessorTable;
  /**
   * Top-level message index 3, stMaterialComposedInfo, which also owns one nested entry type.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMaterialComposedInfo_descriptor;
  /**
   * Table for stMaterialComposedInfo with seven names, ending in IncludeMaterialInfo.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMaterialComposedInfo_fieldAccessorTable;
  /**
   * Only nested type of stMaterialComposedInfo, at index 0 of its nested list.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMaterialComposedInfo_IncludeMaterialInfoEntry_descriptor;
  /**
   * Key/Value table for IncludeMaterialInfoEntry.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMaterialComposedInfo_IncludeMaterialInfoEntry_fieldAccessorTable;
  /**
   * Top-level message index 4, stMetaMaterialSdkInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMetaMaterialSdkInfo_descriptor;
  /**
   * Seven-name table for stMetaMaterialSdkInfo, running from IsSdk to SdkMaxVersionStr.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMetaMaterialSdkInfo_fieldAccessorTable;
  /**
   * Top-level message index 5, stMetaDemoVideo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMetaDemoVideo_descriptor;
  /**
   * Table for stMetaDemoVideo. The name PackaageUrl must keep this exact spelling, because
   * accessor lookup builds method names from it and would otherwise look for methods under a
   * different name.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMetaDemoVideo_fieldAccessorTable;
  /**
   * Top-level message index 6. The name is used exactly as it appears in the field name.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stFollowShotInfo_NS_KING_SOCIALIZE_META_descriptor;
  /**
   * Thirteen-name table for stFollowShotInfo_NS_KING_SOCIALIZE_META, running from
   * IsFollowShotShown to CategoryFollowShotInfo.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stFollowShotInfo_NS_KING_SOCIALIZE_META_fieldAccessorTable;
  /**
   * Top-level message index 7, stMaterialPackage.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMaterialPackage_descriptor;
  /**
   * Two-name table for stMaterialPackage: PackageUrl first, then SdkInfo.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMaterialPackage_fieldAccessorTable;
  /**
   * Top-level message index 8, stCategoryFollowShotInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stCategoryFollowShotInfo_descriptor;
  /**
   * Table for stCategoryFollowShotInfo with three names: IsFollowShotShown, Priority,
   * FollowShotStyle.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stCategoryFollowShotInfo_fieldAccessorTable;
  /**
   * Top-level message index 9, stMetaCategory, which owns one nested entry type.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMetaCategory_descriptor;
  /**
   * Thirty-name table for stMetaCategory, the second longest list here after the 53 names of
   * stMetaMaterial.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMetaCategory_fieldAccessorTable;
  /**
   * Nested type index 0 of stMetaCategory, read through the parent descriptor.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMetaCategory_MaterialRecommendPositionEntry_descriptor;
  /**
   * Key/Value table for MaterialRecommendPositionEntry.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMetaCategory_MaterialRecommendPositionEntry_fieldAccessorTable;
  /**
   * Top-level message index 10, stRcmdMaterialInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stRcmdMaterialInfo_descriptor;
  /**
   * Two-name table for stRcmdMaterialInfo: StartTime, then EndTime.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stRcmdMaterialInfo_fieldAccessorTable;
  /**
   * Top-level message index 11, stVipMaterialConf.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stVipMaterialConf_descriptor;
  /**
   * Three-name table for stVipMaterialConf.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stVipMaterialConf_fieldAccessorTable;
  /**
   * Top-level message index 12, stMusicFullInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMusicFullInfo_descriptor;
  /**
   * Twelve-name table for stMusicFullInfo, from AlbumInfo through MusicSrcType.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMusicFullInfo_fieldAccessorTable;
  /**
   * Top-level message index 13, stLabelInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stLabelInfo_descriptor;
  /**
   * Three-name table for stLabelInfo, ending in Label.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stLabelInfo_fieldAccessorTable;
  /**
   * Top-level message index 14, stLabel.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stLabel_descriptor;
  /**
   * Two-name table for stLabel: LabelId, LabelName.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stLabel_fieldAccessorTable;
  /**
   * Top-level message index 15, stUnplayableInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stUnplayableInfo_descriptor;
  /**
   * Two-name table for stUnplayableInfo: UnplayableCode, UnplayableMsg.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stUnplayableInfo_fieldAccessorTable;
  /**
   * Top-level message index 16, stAlbumInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stAlbumInfo_descriptor;
  /**
   * Four-name table for stAlbumInfo: UiId, StrMid, StrName, StrPic.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stAlbumInfo_fieldAccessorTable;
  /**
   * Top-level message index 17, stSingerInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stSingerInfo_descriptor;
  /**
   * Five-name table for stSingerInfo: the four names of stAlbumInfo plus StrSchema. The tables are
   * separate objects even where their names coincide.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stSingerInfo_fieldAccessorTable;
  /**
   * Top-level message index 18, stSongInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stSongInfo_descriptor;
  /**
   * Twenty-two-name table for stSongInfo, the third longest list here.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stSongInfo_fieldAccessorTable;
  /**
   * Top-level message index 19, stLyricInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stLyricInfo_descriptor;
  /**
   * Five-name table for stLyricInfo, from UiSongId to StrMatchLyric.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stLyricInfo_fieldAccessorTable;
  /**
   * Top-level message index 20, stConfInfo, the parent of two nested entry types.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stConfInfo_descriptor;
  /**
   * Nineteen-name table for stConfInfo. SongLabels and SongLabelCategory sit 16th and 17th,
   * matching the two entry types read below.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stConfInfo_fieldAccessorTable;
  /**
   * Nested type index 0 of stConfInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stConfInfo_SongLabelsEntry_descriptor;
  /**
   * Key/Value table for SongLabelsEntry.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stConfInfo_SongLabelsEntry_fieldAccessorTable;
  /**
   * Nested type index 1 of stConfInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stConfInfo_SongLabelCategoryEntry_descriptor;
  /**
   * Key/Value table for SongLabelCategoryEntry.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stConfInfo_SongLabelCategoryEntry_fieldAccessorTable;
  /**
   * Top-level message index 21, stMusicRecommendInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stMusicRecommendInfo_descriptor;
  /**
   * Three-name table for stMusicRecommendInfo.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stMusicRecommendInfo_fieldAccessorTable;
  /**
   * Top-level message index 22, stShareBody.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stShareBody_descriptor;
  /**
   * Four-name table for stShareBody: Title, Desc, ImageUrl, Url.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stShareBody_fieldAccessorTable;
  /**
   * Top-level message index 23, stWxMiniProg.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stWxMiniProg_descriptor;
  /**
   * Fourteen-name table for stWxMiniProg, from WebpageUrl to Disableforward.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stWxMiniProg_fieldAccessorTable;
  /**
   * Top-level message index 24, stSqArk.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stSqArk_descriptor;
  /**
   * Three-name table for stSqArk: ArkData, ShareBody, CoverProto.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stSqArk_fieldAccessorTable;
  /**
   * Top-level message index 25, stShareInfo, the highest top-level index read. It is the parent of
   * two nested entry types.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stShareInfo_descriptor;
  /**
   * Fourteen-name table for stShareInfo. BodyMap and HaibaoBodyMap match the two entry types read
   * under it.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stShareInfo_fieldAccessorTable;
  /**
   * Nested type index 0 of stShareInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stShareInfo_BodyMapEntry_descriptor;
  /**
   * Key/Value table for BodyMapEntry.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stShareInfo_BodyMapEntry_fieldAccessorTable;
  /**
   * Nested type index 1 of stShareInfo.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_weishi_common_stShareInfo_HaibaoBodyMapEntry_descriptor;
  /**
   * Key/Value table for HaibaoBodyMapEntry.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_trpc_weishi_common_stShareInfo_HaibaoBodyMapEntry_fieldAccessorTable;

  /**
   * Returns the file descriptor parsed in the static initializer. A call from another class first
   * triggers initialization of this class, so such callers see the built descriptor rather than
   * null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Reads the private static field directly, with no lazy building or copying. Every caller gets
    // the same FileDescriptor instance.
    return descriptor;
  }
  /**
   * Private and non-final, but assigned only once, inside the static block. Outside code reaches
   * it only through getDescriptor.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Holds the serialized file descriptor in protobuf's descriptor format as string pieces, where
    // each char carries one byte. The library joins the array elements and turns the chars back
    // into bytes before parsing. The + pieces form a single array element; the split only keeps
    // source lines short.
    java.lang.String[] descriptorData = {
      "\n\035weishi/common/meta_feed.proto\022\022trpc.we" +
      "ishi.common\"\344\r\n\016stMetaMaterial\022\n\n\002id\030\001 " +
      "\001(\t\022\014\n\004name\030\002 \001(\t\022\014\n\004desc\030\003 \001(\t\022\014\n\004typ" +
      "e\030\004 \001(\t\022\020\n\010thumbUrl\030\005 \001(\t\022\017\n\007version\030\006 \001" +
      "(\005\022\026\n\016miniSptVersion\030\007 \001(\005\022\022\n\npackageUrl" +
      "\030\010 \001(\t\022\030\n\020feedlist_time_id\030\t \001(\t\022\027\n\017feed" +
      "list_hot_id\030\n \001(\t\022\021\n\ttopic_ids\030\013 \003(\t\022\014\n\004" +
      "mask\030\014 \001(\005\022\021\n\tshortName\030\r \001(\t\022\021\n\trich_fl" +
      "ag\030\016 \001(\005\022\020\n\010effectId\030\017 \001(\t\022\020\n\010rgbcolor\030\020 " +
      "\001(\t\022\023\n\013isCollected\030\021 \001(\005\022\027\n\017bubbleStartT" +
      "ime\030\022 \001(\r\022\025\n\rbubbleEndTime\030\023 \001(\r\022\023\n\013coll" +
      "ectTime\030\024 \001(\003\022:\n\007sdkInfo\030\025 \001(\0132).trpc.w" +
      "eishi.common.stMetaMaterialSdkInfo\022\023\n\013bi" +
      "gThumbUrl\030\026 \001(\t\022\020\n\010priority\030\027 \001(\005\022\020\n\010mus" +
      "icIDs\030\030 \003(\t\022\020\n\010platform\030\031 \001(\t\022@\n\007reserve" +
      "\030\032 \003(\0132/.trpc.weishi.common.stMetaMateri" +
      "al.ReserveEntry\022\020\n\010category\030\033 \001(\t\022\025\n\rsho" +
      "oting_tips\030\034 \001(\t\022\027\n\017vec_subcategory\030\035 \003(" +
      "\t\022<\n\017demo_video_list\030\036 \003(\0132#.trpc.weishi" +
      ".common.stMetaDemoVideo\022\035\n\025recommendTemp" +
      "lateTags\030\037 \003(\t\022\035\n\025inspirationButtonText\030" +
      "  \001(\t\022\037\n\027inspirationButtonSchema\030! \001(\t\022\032\n" +
      "\022relationMaterialId\030\" \001(\t\022\030\n\020moreMateria" +
      "lLink\030# \001(\t\022\021\n\tstartTime\030$ \001(\r\022\017\n\007endTim" +
      "e\030% \001(\r\022T\n\021randomPackageUrls\030& \003(\01329.trp" +
      "c.weishi.common.stMetaMaterial.RandomPac" +
      "kageUrlsEntry\022\020\n\010hideType\030\' \001(\005\022O\n\nfollo" +
      "wInfo\030( \001(\0132;.trpc.weishi.common.stFollow" +
      "ShotInfo_NS_KING_SOCIALIZE_META\022\r\n\005state" +
      "\030) \001(\005\022\017\n\007deleted\030* \001(\005\022\020\n\010packages\030+ \001(" +
      "\t\022H\n\013packageUrls\030, \003(\01323.trpc.weishi.com" +
      "mon.stMetaMaterial.PackageUrlsEntry\022X\n\023m" +
      "aterialPackageUrls\030- \003(\0132;.trpc.weishi.c" +
      "ommon.stMetaMaterial.MaterialPackageUrls" +
      "Entry\022\025\n\rroundThumbUrl\030. \001(\t\022\030\n\020bigRoundT" +
      "humbUrl\030/ \001(\t\022\r\n\005title\0300 \001(\t\022\r\n\005carID\0301 \001" +
      "(\t\022@\n\014composedInfo\0302 \001(\0132*.trpc.weishi.co" +
      "mmon.stMaterialComposedInfo\022\020\n\010authorID\030" +
      "3 \001(\t\022\020\n\010useCount\0304 \001(\005\022\016\n\006cardID\0305 \001(\t\032." +
      "\n\014ReserveEntry\022\013\n\003key\030\001 \001(\005\022\r\n\005value\030\002 \001(" +
      "\t:\0028\001\0328\n\026RandomPackageUrlsEntry\022\013\n\003key\030\001 " +
      "\001(\t\022\r\n\005value\030\002 \001(\005:\0028\001\0322\n\020PackageUrlsEnt" +
      "ry\022\013\n\003key\030\001 \001(\005\022\r\n\005value\030\002 \001(\t:\0028\001\032a\n\030Mat" +
      "erialPackageUrlsEntry\022\013\n\003key\030\001 \001(\005\0224\n\005va" +
      "lue\030\002 \001(\0132%.trpc.weishi.common.stMateria" +
      "lPackage:\0028\001\"\232\001\n\014stSlotDetail\022\016\n\006slotID\030\001" +
      " \001(\t\022\020\n\010slotType\030\002 \001(\005\022\021\n\tisReplace\030\003 \001(\005" +
      "\022\020\n\010duration\030\004 \001(\005\022\017\n\007vedioID\030\005 \001(\t\022\023\n\013re" +
      "sourceURL\030\006 \001(\t\022\014\n\004desc\030\007 \001(\t\022\017\n\007videoID" +
      "\030\010 \001(\t\"\331\001\n\023stBriefMetaMaterial\022\n\n\002id\030\001 \001(" +
      "\t\022\014\n\004name\030\002 \001(\t\022M\n\013packageUrls\030\003 \003(\01328.tr" +
      "pc.weishi.common.stBriefMetaMaterial.Pack" +
      "ageUrlsEntry\022\017\n\007version\030\004 \001(\005\022\024\n\014material" +
      "Type\030\005 \001(\t\0322\n\020PackageUrlsEntry\022\013\n\003key\030\001 " +
      "\001(\005\022\r\n\005value\030\002 \001(\t:\0028\001\"\206\003\n\026stMaterialCom" +
      "posedInfo\022\025\n\rvideoDuration\030\001 \001(\005\022\026\n\016incl" +
      "udeMIDList\030\002 \003(\t\022\023\n\013abilityList\030\003 \003(\t\022\020\n" +
      "\010slotInfo\030\004 \001(\t\022\027\n\017thumbResolution\030\005 \001(\t\022" +
      "6\n\014slotInfoList\030\006 \003(\0132 .trpc.weishi.comm" +
      "on.stSlotDetail\022`\n\023includeMaterialInfo\030\007" +
      " \003(\0132C.trpc.weishi.common.stMaterialCompo" +
      "sedInfo.IncludeMaterialInfoEntry\032c\n\030Incl" +
      "udeMaterialInfoEntry\022\013\n\003key\030\001 \001(\t\0226\n\005valu" +
      "e\030\002 \001(\0132\'.trpc.weishi.common.stBriefMeta" +
      "Material:\0028\001\"\273\001\n\025stMetaMaterialSdkInfo\022\r" +
      "\n\005isSdk\030\001 \001(\005\022\025\n\rsdkMinVersion\030\002 \001(\005\022\025\n\rs" +
      "dkMaxVersion\030\003 \001(\005\022\030\n\020sdkMinSptVersion\030\004" +
      " \001(\005\022\027\n\017sdkAndroidGrays\030\005 \003(\t\022\030\n\020sdkMinV" +
      "ersionStr\030\006 \001(\t\022\030\n\020sdkMaxVersionStr\030\007 \001(" +
      "\t\"Q\n\017stMetaDemoVideo\022\021\n\tcover_url\030\001 \001(\t\022" +
      "\024\n\014packaage_url\030\002 \001(\t\022\025\n\rbig_cover_url\030\003" +
      " \001(\t\"\240\003\n\'stFollowShotInfo_NS_KING_SOCIALI" +
      "ZE_META\022\031\n\021isFollowShotShown\030\001 \001(\005\022\022\n\ns" +
      "chemeType\030\002 \001(\005\022\016\n\006scheme\030\003 \001(\t\022\017\n\007iconU" +
      "rl\030\004 \001(\t\022\025\n\rsharePageMark\030\005 \001(\t\022\027\n\017shareB" +
      "uttonMark\030\006 \001(\t\022\014\n\004name\030\007 \001(\t\022\033\n\023followN" +
      "ewPagIconUrl\030\010 \001(\t\022\037\n\027followNewDefaultIc" +
      "onUrl\030\t \001(\t\022\033\n\023followNewIconScheme\030\n \001(\t" +
      "\022\033\n\023followNewNameScheme\030\013 \001(\t\022!\n\031followNe" +
      "wMultiLabelScheme\030\014 \001(\t\022L\n\026categoryFollo" +
      "wShotInfo\030\r \001(\0132,.trpc.weishi.common.stC" +
      "ategoryFollowShotInfo\"c\n\021stMaterialPacka" +
      "ge\022\022\n\npackageUrl\030\001 \001(\t\022:\n\007sdkInfo\030\002 \001(\0132)" +
      ".trpc.weishi.common.stMetaMaterialSdkInfo" +
      "\"\206\001\n\030stCategoryFollowShotInfo\022\031\n\021isFollo" +
      "wShotShown\030\001 \001(\005\022\020\n\010priority\030\002 \001(\005\022=\n\017fo" +
      "llowShotStyle\030\003 \001(\0162$.trpc.weishi.common." +
      "eFollowShotStyle\"\337\007\n\016stMetaCategory\022\n\n\002i" +
      "d\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\0227\n\013subCategory\030\003 \003" +
      "(\0132\".trpc.weishi.common.stMetaCategory\0225" +
      "\n\tmaterials\030\004 \003(\0132\".trpc.weishi.common.s" +
      "tMetaMaterial\022\014\n\004mask\030\005 \001(\005\022\021\n\trich_flag" +
      "\030\006 \001(\005\022\017\n\007version\030\007 \001(\005\022\021\n\ttimestamp\030\010 \001" +
      "(\005\022\020\n\010rgbColor\030\t \001(\r\022\023\n\013thumbUrlAnd\030\n \001(" +
      "\t\022\023\n\013thumbUrlIos\030\013 \001(\t\0227\n\nmusicInfos\030\014 \003" +
      "(\0132#.trpc.weishi.common.stMusicFullInfo\022" +
      "\017\n\007bigicon\030\r \001(\005\022=\n\021recommendMaterial\030\016 \001" +
      "(\0132\".trpc.weishi.common.stMetaMaterial\022\036" +
      "\n\026recommendSubCategoryId\030\017 \001(\t\022@\n\020rcmdMa" +
      "terialInfo\030\020 \001(\0132&.trpc.weishi.common.st" +
      "RcmdMaterialInfo\022\017\n\007has_bgm\030\021 \001(\005\022@\n\021vip" +
      "_material_conf\030\022 \001(\0132%.trpc.weishi.commo" +
      "n.stVipMaterialConf\022\030\n\020video_story_type\030" +
      "\023 \001(\t\022\020\n\010bgm_list\030\024 \003(\t\022\026\n\016material_coun" +
      "t\030\025 \001(\005\022\020\n\010hideType\030\026 \001(\005\022\023\n\013materialIds" +
      "\030\027 \003(\t\022\014\n\004hash\030\030 \001(\t\022\017\n\007showTag\030\031 \001(\005\022\023\n\013" +
      "randomStart\030\032 \001(\005\022\025\n\rrecommendable\030\033 \001(\005\022" +
      "d\n\031materialRecommendPosition\030\034 \003(\0132A.tr" +
      "pc.weishi.common.stMetaCategory.MaterialR" +
      "ecommendPositionEntry\022\017\n\007cardIDs\030\035 \003(\t\022\025" +
      "\n\rextraThumbURL\030\036 \001(\t\032@\n\036MaterialRecomme" +
      "ndPositionEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 " +
      "\001(\005:\0028\001\"8\n\022stRcmdMaterialInfo\022\021\n\tstartTi" +
      "me\030\001 \001(\005\022\017\n\007endTime\030\002 \001(\005\"d\n\021stVipMateri" +
      "alConf\022\030\n\020vip_material_num\030\001 \001(\005\022\033\n\023norm" +
      "al_material_num\030\002 \001(\005\022\030\n\020vip_material_lo" +
      "c\030\003 \001(\t\"\335\004\n\017stMusicFullInfo\0222\n\talbumInfo\030" +
      "\001 \001(\0132\037.trpc.weishi.common.stAlbumInfo\0224" +
      "\n\nsingerInfo\030\002 \001(\0132 .trpc.weishi.common." +
      "stSingerInfo\0220\n\010songInfo\030\003 \001(\0132\036.trpc.we" +
      "ishi.common.stSongInfo\0222\n\tlyricInfo\030\004 \001(" +
      "\0132\037.trpc.weishi.common.stLyricInfo\0220\n\010co" +
      "nfInfo\030\005 \001(\0132\036.trpc.weishi.common.stConf" +
      "Info\0225\n\014subtitleInfo\030\006 \001(\0132\037.trpc.weishi" +
      ".common.stLyricInfo\0225\n\014foreignlyric\030\007 \001(" +
      "\0132\037.trpc.weishi.common.stLyricInfo\022?\n\rre" +
      "commendInfo\030\010 \001(\0132(.trpc.weishi.common.s" +
      "tMusicRecommendInfo\022<\n\016unplayableInfo\030\t " +
      "\001(\0132$.trpc.weishi.common.stUnplayableInfo" +
      "\0222\n\tlabelInfo\030\n \003(\0132\037.trpc.weishi.common" +
      ".stLabelInfo\022\021\n\tmusicType\030\013 \001(\005\022\024\n\014music" +
      "SrcType\030\014 \001(\005\"c\n\013stLabelInfo\022\022\n\ncategory" +
      "Id\030\001 \001(\t\022\024\n\014categoryName\030\002 \001(\t\022*\n\005label\030" +
      "\003 \003(\0132\033.trpc.weishi.common.stLabel\"-\n\007st" +
      "Label\022\017\n\007labelId\030\001 \001(\t\022\021\n\tlabelName\030\002 \001(" +
      "\t\"A\n\020stUnplayableInfo\022\026\n\016unplayableCode\030" +
      "\001 \001(\005\022\025\n\runplayableMsg\030\002 \001(\t\"L\n\013stAlbumIn" +
      "fo\022\f\n\004uiId\030\001 \001(\003\022\016\n\006strMid\030\002 \001(\t\022\017\n\007strNa" +
      "me\030\003 \001(\t\022\016\n\006strPic\030\004 \001(\t\"`\n\014stSingerInfo" +
      "\022\f\n\004uiId\030\001 \001(\003\022\016\n\006strMid\030\002 \001(\t\022\017\n\007strNam" +
      "e\030\003 \001(\t\022\016\n\006strPic\030\004 \001(\t\022\021\n\tstrSchema\030\005 \001" +
      "(\t\"\251\003\n\nstSongInfo\022\f\n\004uiId\030\001 \001(\003\022\016\n\006strMid" +
      "\030\002 \001(\t\022\017\n\007strName\030\003 \001(\t\022\020\n\010strGenre\030\004 \001(" +
      "\t\022\017\n\007iIsOnly\030\005 \001(\005\022\023\n\013strLanguage\030\006 \001(\t\022\021" +
      "\n\tiPlayable\030\007 \001(\005\022\020\n\010iTrySize\030\010 \001(\005\022\021\n\tiT" +
      "ryBegin\030\t \001(\005\022\017\n\007iTryEnd\030\n \001(\005\022\021\n\tiPlayT" +
      "ime\030\013 \001(\005\022\020\n\010strH5Url\030\014 \001(\t\022\022\n\nstrPlayUr" +
      "l\030\r \001(\t\022\032\n\022strPlayUrlStandard\030\016 \001(\t\022\024\n\fs" +
      "trPlayUrlHq\030\017 \001(\t\022\024\n\014strPlayUrlSq\030\020 \001(\t\022" +
      "\r\n\005iSize\030\021 \001(\005\022\025\n\riSizeStandard\030\022 \001(\005\022\017\n" +
      "\007iSizeHq\030\023 \001(\005\022\017\n\007iSizeSq\030\024 \001(\005\022\021\n\tcopyri" +
      "ght\030\025 \001(\005\022\017\n\007iSource\030\026 \001(\005\"o\n\013stLyricInf" +
      "o\022\020\n\buiSongId\030\001 \001(\003\022\022\n\nstrSongMid\030\002 \001(\t\022\021" +
      "\n\tstrFormat\030\003 \001(\t\022\020\n\010strLyric\030\004 \001(\t\022\025\n\rst" +
      "rMatchLyric\030\005 \001(\t\"\202\005\n\nstConfInfo\022\r\n\005iTyp" +
      "e\030\001 \001(\005\022\021\n\tiStartPos\030\002 \001(\003\022\020\n\010strLabel\030\003 " +
      "\001(\t\022\023\n\013isCollected\030\004 \001(\005\022\023\n\013collectTime\030\005" +
      " \001(\003\022\021\n\texclusive\030\006 \001(\005\022\022\n\nfollowFeed\030\007 \001" +
      "(\t\022\020\n\buseCount\030\010 \001(\005\022\024\n\ftogetherFeed\030\t \001(" +
      "\t\022\024\n\ftogetherType\030\n \001(\005\022\023\n\013feedUseType\030\013" +
      " \001(\005\022\033\n\023defaultFeedPosition\030\014 \001(\005\022\033\n\023defau" +
      "ltTogetherFeed\030\r \001(\005\022\027\n\017bubbleStartTime\030" +
      "\016 \001(\r\022\025\n\rbubbleEndTime\030\017 \001(\r\022B\n\nsongLabel" +
      "s\030\020 \003(\0132..trpc.weishi.common.stConfInfo.S" +
      "ongLabelsEntry\022P\n\021songLabelCategory\030\021 \003(\013" +
      "25.trpc.weishi.common.stConfInfo.SongLabe" +
      "lCategoryEntry\022\024\n\014isStuckPoint\030\022 \001(\010\022\031\n\021" +
      "stuckPointJsonUrl\030\023 \001(\t\0321\n\017SongLabelsEntr" +
      "y\022\013\n\003key\030\001 \001(\005\022\r\n\005value\030\002 \001(\t:\0028\001\0328\n\026Song" +
      "LabelCategoryEntry\022\013\n\003key\030\001 \001(\005\022\r\n\005value" +
      "\030\002 \001(\t:\0028\001\"V\n\024stMusicRecommendInfo\022\020\n\bt" +
      "raceStr\030\001 \001(\t\022\026\n\016analyse_result\030\002 \001(\t\022\024\n\f" +
      "recom_reason\030\003 \001(\t\"J\n\013stShareBody\022\r\n\005tit" +
      "le\030\001 \001(\t\022\014\n\004desc\030\002 \001(\t\022\021\n\timage_url\030\003 \001(" +
      "\t\022\013\n\003url\030\004 \001(\t\"\276\002\n\014stWxMiniProg\022\022\n\nwebpa" +
      "geUrl\030\001 \001(\t\022\020\n\buserName\030\002 \001(\t\022\014\n\004path\030\003 " +
      "\001(\t\022\026\n\016hdImageDataURL\030\004 \001(\t\022\027\n\017withShare" +
      "Ticket\030\005 \001(\005\022\027\n\017miniProgramType\030\006 \001(\005\022\r\n" +
      "\005appid\030\007 \001(\t\022\025\n\rvideoUserName\030\010 \001(\t\022\023\n\013vi" +
      "deoSource\030\t \001(\t\022\027\n\017videoCoverWidth\030\n \001(\005" +
      "\022\030\n\020videoCoverHeight\030\013 \001(\005\022\023\n\013appThumbUr" +
      "l\030\014 \001(\t\022\025\n\runiversalLink\030\r \001(\t\022\026\n\016disabl" +
      "eforward\030\016 \001(\005\"b\n\007stSqArk\022\017\n\007arkData\030\001 \001(" +
      "\t\0222\n\tshareBody\030\002 \001(\0132\037.trpc.weishi.commo" +
      "n.stShareBody\022\022\n\ncoverProto\030\003 \001(\t\"\237\005\n\013st" +
      "ShareInfo\022\020\n\bjump_url\030\001 \001(\t\022>\n\010body_map\030\002" +
      " \003(\0132,.trpc.weishi.common.stShareInfo.Bod" +
      "yMapEntry\0229\n\017wx_mini_program\030\003 \001(\0132 .trp" +
      "c.weishi.common.stWxMiniProg\0220\n\013sq_ark_i" +
      "nfo\030\004 \001(\0132\033.trpc.weishi.common.stSqArk\022\026\n" +
      "\016share_icon_url\030\005 \001(\t\022\030\n\020share_icon_title" +
      "\030\006 \001(\t\022\026\n\016background_url\030\007 \001(\t\022\025\n\ractivit" +
      "y_type\030\010 \001(\005\022\027\n\017haibao_jump_url\030\t \001(\t\022K\n\017" +
      "haibao_body_map\030\n \003(\01322.trpc.weishi.comm" +
      "on.stShareInfo.HaibaoBodyMapEntry\022\036\n\026bac" +
      "kground_title_color\030\013 \001(\t\022\023\n\013haibao_desc" +
      "\030\014 \001(\t\022\021\n\tshare_num\030\r \001(\005\022\032\n\022feed_cover_" +
      "updtime\030\016 \001(\t\032O\n\014BodyMapEntry\022\013\n\003key\030\001 \001(" +
      "\005\022.\n\005value\030\002 \001(\0132\037.trpc.weishi.common.st" +
      "ShareBody:\0028\001\032U\n\022HaibaoBodyMapEntry\022\013\n\003ke" +
      "y\030\001 \001(\005\022.\n\005value\030\002 \001(\0132\037.trpc.weishi.com" +
      "mon.stShareBody:\0028\001*\252\014\n\024eMaterialReserve" +
      "Type\022!\n\035eMaterialReserveType_UnUseDef\020\000\022" +
      "2\n.eMaterialReserveType_eMaterialReserve" +
      "ShowPlace\020\001\0225\n1eMaterialReserveType_eMat" +
      "erialReservevideoPreview\020\002\0228\n4eMaterialR" +
      "eserveType_eMaterialReservevPersonListTyp" +
      "e\020\003\0224\n0eMaterialReserveType_eMaterilalRes" +
      "erveGenpaiTips\020\004\0224\n0eMaterialReserveType" +
      "_eMaterilalReserveGenpaiMask\020\005\0228\n4eMater" +
      "ialReserveType_eMaterialReserveGenpaiStar" +
      "tTime\020\006\0226\n2eMaterialReserveType_eMateria" +
      "lReserveGenpaiEndTime\020\007\022:\n6eMaterialRese" +
      "rveType_eMaterialReserveAppleReviewShield" +
      "\020\010\0225\n1eMaterialReserveType_eMaterialRese" +
      "rveAclGroupList\020\t\022.\n*eMaterialReserveTyp" +
      "e_eMaterialReserveIsVip\020\n\0222\n.eMaterialRe" +
      "serveType_eMaterialReserveHasEnding\020\013\0225\n" +
      "1eMaterialReserveType_eMaterialReserveHas" +
      "WaterMark\020\014\0223\n/eMaterialReserveType_eMate" +
      "rialReserveWangzheBgm\020\r\0221\n-eMaterialRese" +
      "rveType_eMaterialReserveJumpPoly\020\016\0223\n/eM" +
      "aterialReserveType_eMaterialReserveH5ActT" +
      "itle\020\017\0224\n0eMaterialReserveType_eMaterial" +
      "ReserveH5Actschema\020\020\0227\n3eMaterialReserv" +
      "eType_eMaterialOperationCornerMarker\020\021\022*" +
      "\n&eMaterialReserveType_eMaterialMakeType\020" +
      "\022\022;\n7eMaterialReserveType_eMaterialReserv" +
      "eOperationStartTime\020\023\0229\n5eMaterialReserv" +
      "eType_eMaterialReserveOperationEndTime\020\024" +
      "\022.\n*eMaterialReserveType_eMaterialReserve" +
      "Extra\020\025\0224\n0eMaterialReserveType_eMateria" +
      "lReserveAndroidRule\020\026\0220\n,eMaterialReserv" +
      "eType_eMaterialReserveIOSRule\020\027\0227\n3eMate" +
      "rialReserveType_eMaterialReservePublishVe" +
      "rsion\020\030\022/\n+eMaterialReserveType_eMateria" +
      "lReserveSource\020\031\0225\n1eMaterialReserveType" +
      "_eMaterialReserveFromShanMeng\020\032\0228\n4eMater" +
      "ialReserveType_eMaterialReserveRedPacketS" +
      "kinId\020\033\022;\n7eMaterialReserveType_eMateria" +
      "lReserveRedPacketGreetings\020\034*e\n\teSlotTyp" +
      "e\022\026\n\022eSlotType_eDefault\020\000\022\024\n\020eSlotType_e" +
      "Video\020\001\022\024\n\020eSlotType_eImage\020\002\022\024\n\020eSlotTy" +
      "pe_eAudio\020\003*m\n\020eFollowShotStyle\022!\n\035eFoll" +
      "owShotStyle_eIconAndText\020\000\022\032\n\026eFollowSho" +
      "tStyle_eIcon\020\001\022\032\n\026eFollowShotStyle_eText" +
      "\020\002*\277\001\n\014eMusicSource\022\031\n\025eMusicSource_UnUs" +
      "eDef\020\000\022\034\n\030eMusicSource_eOldWsMusic\020\001\022\034\n\030" +
      "eMusicSource_eNewWsMusic\020\002\022\035\n\031eMusicSour" +
      "ce_eFromQQMusic\020\003\022\032\n\026eMusicSource_eBGMMu" +
      "sic\020\004\022\035\n\031eMusicSource_eFromKGMusic\020\005*j\n\017" +
      "eSongLabelsType\022\034\n\030eSongLabelsType_UnUseD" +
      "ef\020\000\022\034\n\030eSongLabelsType_eMainTag\020\001\022\033\n\027eS" +
      "ongLabelsType_eSubTag\020\002*\266\002\n\022eSharePlatfo" +
      "rmType\022&\n\"eSharePlatformType_eShareTypeQ" +
      "zone\020\000\022#\n\037eSharePlatformType_eShareTypeQ" +
      "Q\020\001\022.\n*eSharePlatformType_eShareTypeWech" +
      "atMoments\020\002\022\'\n#eSharePlatformType_eShare" +
      "TypeWechat\020\003\022&\n\"eSharePlatformType_eShar" +
      "eTypeWeibo\020\004\022%\n!eSharePlatformType_eShar" +
      "eTypeCopy\020\005\022+\n\'eSharePlatformType_eShare" +
      "TypeMiniWeChat\020\006*\202\006\n\022eShareActivityType\022" +
      "\037\n\033eShareActivityType_UnUseDef\020\000\0220\n,eSha" +
      "reActivityType_eShareActivityWeishiBonus\020" +
      "\001\022/\n+eShareActivityType_eInteractC2CBegRe" +
      "dPacket\020\002\0220\n,eShareActivityType_eInterac" +
      "tC2CSendRedPacket\020\003\0223\n/eShareActivityTyp" +
      "e_eInteractB2CFissionRedPacket\020\004\0222\n.eSha" +
      "reActivityType_eInteractB2CNormalRedPacke" +
      "t\020\005\022&\n\"eShareActivityType_eInteractNorma" +
      "l\020\006\022\"\n\036eShareActivityType_eInteractAB\020\007\022" +
      "\"\n\036eShareActivityType_eInteractQA\020\010\022%\n!eS" +
      "hareActivityType_eInteractMagic\020\t\022&\n\"eSh" +
      "areActivityType_eInteractUnlock\020\n\022#\n\037eSh" +
      "areActivityType_eInteract202\020\013\022+\n\'eShareA" +
      "ctivityType_eInteractVideoSwitch\020\014\022(\n$eS" +
      "hareActivityType_eInteractRichDing\020\r\022,\n(" +
      "eShareActivityType_eInteractFollowCoupon" +
      "\020\016\022/\n+eShareActivityType_eInteractRedpack" +
      "etCoupon\020\017\0223\n/eShareActivityType_eIntera" +
      "ctReceive30sPrivilege\020\020*\267\001\n\024eMaterialPac" +
      "kageType\0223\n/eMaterialPackageType_eMateria" +
      "lPackageTypeNormal\020\000\0225\n1eMaterialPackage" +
      "Type_eMaterialPackageTypeLightSDK\020\001\0223\n/e" +
      "MaterialPackageType_eMaterialPackageTypeT" +
      "AVCut\020\002Bi\n/com.tencent.trpcprotocol.weis" +
      "hi.common.MetaFeedP\001Z4git.mkr.example/tr" +
      "pcprotocol/weishi/common_meta_feedb\006prot" +
      "o3"
    };
    // internalBuildGeneratedFileFrom parses the joined bytes and builds a FileDescriptor,
    // resolving type references against the dependency array. Because that array is empty, every
    // type the data refers to must be declared within the same data. If the data cannot be parsed
    // or a reference fails to resolve, the build throws. Since this runs during static
    // initialization, the class then fails to initialize and later uses raise errors.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Must run after the assignment above. getDescriptor() returns the static field as it stands,
    // so calling it earlier would yield null and this line would throw a NullPointerException.
    // getMessageTypes() lists top-level messages in declaration order, and index 0 is
    // stMetaMaterial.
    internal_static_trpc_weishi_common_stMetaMaterial_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // This FieldAccessorTable constructor only records the descriptor and the names. Accessor
    // methods are resolved later, when ensureFieldAccessorsInitialized is called with the message
    // and builder classes. Names pair with fields by position, for example Id with the first field
    // and CardID with the 53rd, so the list must follow the descriptor's field order. A name such
    // as FeedlistTimeId leads to a lookup of getFeedlistTimeId.
    internal_static_trpc_weishi_common_stMetaMaterial_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMetaMaterial_descriptor,
        new java.lang.String[] { "Id", "Name", "Desc", "Type", "ThumbUrl", "Version", "MiniSptVersion", "PackageUrl", "FeedlistTimeId", "FeedlistHotId", "TopicIds", "Mask", "ShortName", "RichFlag", "EffectId", "Rgbcolor", "IsCollected", "BubbleStartTime", "BubbleEndTime", "CollectTime", "SdkInfo", "BigThumbUrl", "Priority", "MusicIDs", "Platform", "Reserve", "Category", "ShootingTips", "VecSubcategory", "DemoVideoList", "RecommendTemplateTags", "InspirationButtonText", "InspirationButtonSchema", "RelationMaterialId", "MoreMaterialLink", "StartTime", "EndTime", "RandomPackageUrls", "HideType", "FollowInfo", "State", "Deleted", "Packages", "PackageUrls", "MaterialPackageUrls", "RoundThumbUrl", "BigRoundThumbUrl", "Title", "CarID", "ComposedInfo", "AuthorID", "UseCount", "CardID", });
    // Nested entry types are reached through the parent descriptor, so this step depends on the
    // stMetaMaterial descriptor having been assigned just above.
    internal_static_trpc_weishi_common_stMetaMaterial_ReserveEntry_descriptor =
      internal_static_trpc_weishi_common_stMetaMaterial_descriptor.getNestedTypes().get(0);
    // Two names because an entry type carries exactly a key field and a value field.
    internal_static_trpc_weishi_common_stMetaMaterial_ReserveEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMetaMaterial_ReserveEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Index 1 of the same parent's nested list, which also follows declaration order.
    internal_static_trpc_weishi_common_stMetaMaterial_RandomPackageUrlsEntry_descriptor =
      internal_static_trpc_weishi_common_stMetaMaterial_descriptor.getNestedTypes().get(1);
    // Same Key/Value shape as the other entry tables. Only the descriptor differs.
    internal_static_trpc_weishi_common_stMetaMaterial_RandomPackageUrlsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMetaMaterial_RandomPackageUrlsEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Index 2 under stMetaMaterial, a separate lookup from the PackageUrlsEntry read later under
    // stBriefMetaMaterial.
    internal_static_trpc_weishi_common_stMetaMaterial_PackageUrlsEntry_descriptor =
      internal_static_trpc_weishi_common_stMetaMaterial_descriptor.getNestedTypes().get(2);
    // Pairs Key and Value with this entry descriptor's two fields, in that order.
    internal_static_trpc_weishi_common_stMetaMaterial_PackageUrlsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMetaMaterial_PackageUrlsEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Index 3, the last nested type fetched from stMetaMaterial.
    internal_static_trpc_weishi_common_stMetaMaterial_MaterialPackageUrlsEntry_descriptor =
      internal_static_trpc_weishi_common_stMetaMaterial_descriptor.getNestedTypes().get(3);
    // Table for MaterialPackageUrlsEntry, using the same two-name layout as the other entry
    // tables.
    internal_static_trpc_weishi_common_stMetaMaterial_MaterialPackageUrlsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMetaMaterial_MaterialPackageUrlsEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Back to the top-level list for index 1. Nested lookups for stMetaMaterial are finished
    // before the next top-level type is read.
    internal_static_trpc_weishi_common_stSlotDetail_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The eight names pair with stSlotDetail's fields in order, so VedioID takes slot five and
    // VideoID slot eight.
    internal_static_trpc_weishi_common_stSlotDetail_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stSlotDetail_descriptor,
        new java.lang.String[] { "SlotID", "SlotType", "IsReplace", "Duration", "VedioID", "ResourceURL", "Desc", "VideoID", });
    // Top-level index 2, read before its nested entry type so that the parent descriptor exists
    // for the lookup below.
    internal_static_trpc_weishi_common_stBriefMetaMaterial_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Five names, with PackageUrls in third position.
    internal_static_trpc_weishi_common_stBriefMetaMaterial_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stBriefMetaMaterial_descriptor,
        new java.lang.String[] { "Id", "Name", "PackageUrls", "Version", "MaterialType", });
    // Depends on the stBriefMetaMaterial descriptor assigned two statements above.
    internal_static_trpc_weishi_common_stBriefMetaMaterial_PackageUrlsEntry_descriptor =
      internal_static_trpc_weishi_common_stBriefMetaMaterial_descriptor.getNestedTypes().get(0);
    // Key/Value table for the entry under stBriefMetaMaterial.
    internal_static_trpc_weishi_common_stBriefMetaMaterial_PackageUrlsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stBriefMetaMaterial_PackageUrlsEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Top-level index 3. It must be read before its entry type, which is taken from this
    // descriptor.
    internal_static_trpc_weishi_common_stMaterialComposedInfo_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Seven names, the last being IncludeMaterialInfo.
    internal_static_trpc_weishi_common_stMaterialComposedInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMaterialComposedInfo_descriptor,
        new java.lang.String[] { "VideoDuration", "IncludeMIDList", "AbilityList", "SlotInfo", "ThumbResolution", "SlotInfoList", "IncludeMaterialInfo", });
    // The only nested type of stMaterialComposedInfo, so index 0.
    internal_static_trpc_weishi_common_stMaterialComposedInfo_IncludeMaterialInfoEntry_descriptor =
      internal_static_trpc_weishi_common_stMaterialComposedInfo_descriptor.getNestedTypes().get(0);
    // Key/Value table for IncludeMaterialInfoEntry.
    internal_static_trpc_weishi_common_stMaterialComposedInfo_IncludeMaterialInfoEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMaterialComposedInfo_IncludeMaterialInfoEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Top-level index 4. No nested types are read from this descriptor.
    internal_static_trpc_weishi_common_stMetaMaterialSdkInfo_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Seven names, from IsSdk to SdkMaxVersionStr, in field order.
    internal_static_trpc_weishi_common_stMetaMaterialSdkInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMetaMaterialSdkInfo_descriptor,
        new java.lang.String[] { "IsSdk", "SdkMinVersion", "SdkMaxVersion", "SdkMinSptVersion", "SdkAndroidGrays", "SdkMinVersionStr", "SdkMaxVersionStr", });
    // Top-level index 5.
    internal_static_trpc_weishi_common_stMetaDemoVideo_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // Three names for stMetaDemoVideo. PackaageUrl is kept as written so that lookup finds the
    // matching accessors.
    internal_static_trpc_weishi_common_stMetaDemoVideo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMetaDemoVideo_descriptor,
        new java.lang.String[] { "CoverUrl", "PackaageUrl", "BigCoverUrl", });
    // Top-level index 6.
    internal_static_trpc_weishi_common_stFollowShotInfo_NS_KING_SOCIALIZE_META_descriptor =
      getDescriptor().getMessageTypes().get(6);
    // Thirteen names for stFollowShotInfo_NS_KING_SOCIALIZE_META, with CategoryFollowShotInfo
    // last.
    internal_static_trpc_weishi_common_stFollowShotInfo_NS_KING_SOCIALIZE_META_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stFollowShotInfo_NS_KING_SOCIALIZE_META_descriptor,
        new java.lang.String[] { "IsFollowShotShown", "SchemeType", "Scheme", "IconUrl", "SharePageMark", "ShareButtonMark", "Name", "FollowNewPagIconUrl", "FollowNewDefaultIconUrl", "FollowNewIconScheme", "FollowNewNameScheme", "FollowNewMultiLabelScheme", "CategoryFollowShotInfo", });
    // Top-level index 7.
    internal_static_trpc_weishi_common_stMaterialPackage_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // Two names for stMaterialPackage.
    internal_static_trpc_weishi_common_stMaterialPackage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMaterialPackage_descriptor,
        new java.lang.String[] { "PackageUrl", "SdkInfo", });
    // Top-level index 8.
    internal_static_trpc_weishi_common_stCategoryFollowShotInfo_descriptor =
      getDescriptor().getMessageTypes().get(8);
    // Three names for stCategoryFollowShotInfo.
    internal_static_trpc_weishi_common_stCategoryFollowShotInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stCategoryFollowShotInfo_descriptor,
        new java.lang.String[] { "IsFollowShotShown", "Priority", "FollowShotStyle", });
    // Top-level index 9. This descriptor must be assigned before its nested entry is read at the
    // next step but one.
    internal_static_trpc_weishi_common_stMetaCategory_descriptor =
      getDescriptor().getMessageTypes().get(9);
    // Thirty names for stMetaCategory. MaterialRecommendPosition in 28th place corresponds to the
    // entry type read next.
    internal_static_trpc_weishi_common_stMetaCategory_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMetaCategory_descriptor,
        new java.lang.String[] { "Id", "Name", "SubCategory", "Materials", "Mask", "RichFlag", "Version", "Timestamp", "RgbColor", "ThumbUrlAnd", "ThumbUrlIos", "MusicInfos", "Bigicon", "RecommendMaterial", "RecommendSubCategoryId", "RcmdMaterialInfo", "HasBgm", "VipMaterialConf", "VideoStoryType", "BgmList", "MaterialCount", "HideType", "MaterialIds", "Hash", "ShowTag", "RandomStart", "Recommendable", "MaterialRecommendPosition", "CardIDs", "ExtraThumbURL", });
    // Index 0 of stMetaCategory's nested list.
    internal_static_trpc_weishi_common_stMetaCategory_MaterialRecommendPositionEntry_descriptor =
      internal_static_trpc_weishi_common_stMetaCategory_descriptor.getNestedTypes().get(0);
    // Key/Value table for MaterialRecommendPositionEntry.
    internal_static_trpc_weishi_common_stMetaCategory_MaterialRecommendPositionEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMetaCategory_MaterialRecommendPositionEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Top-level index 10.
    internal_static_trpc_weishi_common_stRcmdMaterialInfo_descriptor =
      getDescriptor().getMessageTypes().get(10);
    // Two names for stRcmdMaterialInfo.
    internal_static_trpc_weishi_common_stRcmdMaterialInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stRcmdMaterialInfo_descriptor,
        new java.lang.String[] { "StartTime", "EndTime", });
    // Top-level index 11.
    internal_static_trpc_weishi_common_stVipMaterialConf_descriptor =
      getDescriptor().getMessageTypes().get(11);
    // Three names for stVipMaterialConf.
    internal_static_trpc_weishi_common_stVipMaterialConf_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stVipMaterialConf_descriptor,
        new java.lang.String[] { "VipMaterialNum", "NormalMaterialNum", "VipMaterialLoc", });
    // Top-level index 12.
    internal_static_trpc_weishi_common_stMusicFullInfo_descriptor =
      getDescriptor().getMessageTypes().get(12);
    // Twelve names for stMusicFullInfo, in the same order as its fields.
    internal_static_trpc_weishi_common_stMusicFullInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMusicFullInfo_descriptor,
        new java.lang.String[] { "AlbumInfo", "SingerInfo", "SongInfo", "LyricInfo", "ConfInfo", "SubtitleInfo", "Foreignlyric", "RecommendInfo", "UnplayableInfo", "LabelInfo", "MusicType", "MusicSrcType", });
    // Top-level index 13.
    internal_static_trpc_weishi_common_stLabelInfo_descriptor =
      getDescriptor().getMessageTypes().get(13);
    // Three names for stLabelInfo.
    internal_static_trpc_weishi_common_stLabelInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stLabelInfo_descriptor,
        new java.lang.String[] { "CategoryId", "CategoryName", "Label", });
    // Top-level index 14.
    internal_static_trpc_weishi_common_stLabel_descriptor =
      getDescriptor().getMessageTypes().get(14);
    // Two names for stLabel.
    internal_static_trpc_weishi_common_stLabel_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stLabel_descriptor,
        new java.lang.String[] { "LabelId", "LabelName", });
    // Top-level index 15.
    internal_static_trpc_weishi_common_stUnplayableInfo_descriptor =
      getDescriptor().getMessageTypes().get(15);
    // Two names for stUnplayableInfo.
    internal_static_trpc_weishi_common_stUnplayableInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stUnplayableInfo_descriptor,
        new java.lang.String[] { "UnplayableCode", "UnplayableMsg", });
    // Top-level index 16.
    internal_static_trpc_weishi_common_stAlbumInfo_descriptor =
      getDescriptor().getMessageTypes().get(16);
    // Four names for stAlbumInfo.
    internal_static_trpc_weishi_common_stAlbumInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stAlbumInfo_descriptor,
        new java.lang.String[] { "UiId", "StrMid", "StrName", "StrPic", });
    // Top-level index 17.
    internal_static_trpc_weishi_common_stSingerInfo_descriptor =
      getDescriptor().getMessageTypes().get(17);
    // Five names for stSingerInfo, ending in StrSchema.
    internal_static_trpc_weishi_common_stSingerInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stSingerInfo_descriptor,
        new java.lang.String[] { "UiId", "StrMid", "StrName", "StrPic", "StrSchema", });
    // Top-level index 18.
    internal_static_trpc_weishi_common_stSongInfo_descriptor =
      getDescriptor().getMessageTypes().get(18);
    // Twenty-two names for stSongInfo, matched to its fields strictly by position.
    internal_static_trpc_weishi_common_stSongInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stSongInfo_descriptor,
        new java.lang.String[] { "UiId", "StrMid", "StrName", "StrGenre", "IIsOnly", "StrLanguage", "IPlayable", "ITrySize", "ITryBegin", "ITryEnd", "IPlayTime", "StrH5Url", "StrPlayUrl", "StrPlayUrlStandard", "StrPlayUrlHq", "StrPlayUrlSq", "ISize", "ISizeStandard", "ISizeHq", "ISizeSq", "Copyright", "ISource", });
    // Top-level index 19.
    internal_static_trpc_weishi_common_stLyricInfo_descriptor =
      getDescriptor().getMessageTypes().get(19);
    // Five names for stLyricInfo.
    internal_static_trpc_weishi_common_stLyricInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stLyricInfo_descriptor,
        new java.lang.String[] { "UiSongId", "StrSongMid", "StrFormat", "StrLyric", "StrMatchLyric", });
    // Top-level index 20. It is read before the two entry types fetched from its nested list.
    internal_static_trpc_weishi_common_stConfInfo_descriptor =
      getDescriptor().getMessageTypes().get(20);
    // Nineteen names for stConfInfo, with SongLabels and SongLabelCategory 16th and 17th.
    internal_static_trpc_weishi_common_stConfInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stConfInfo_descriptor,
        new java.lang.String[] { "IType", "IStartPos", "StrLabel", "IsCollected", "CollectTime", "Exclusive", "FollowFeed", "UseCount", "TogetherFeed", "TogetherType", "FeedUseType", "DefaultFeedPosition", "DefaultTogetherFeed", "BubbleStartTime", "BubbleEndTime", "SongLabels", "SongLabelCategory", "IsStuckPoint", "StuckPointJsonUrl", });
    // Index 0 of stConfInfo's nested list.
    internal_static_trpc_weishi_common_stConfInfo_SongLabelsEntry_descriptor =
      internal_static_trpc_weishi_common_stConfInfo_descriptor.getNestedTypes().get(0);
    // Key/Value table for SongLabelsEntry.
    internal_static_trpc_weishi_common_stConfInfo_SongLabelsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stConfInfo_SongLabelsEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Index 1 of stConfInfo's nested list.
    internal_static_trpc_weishi_common_stConfInfo_SongLabelCategoryEntry_descriptor =
      internal_static_trpc_weishi_common_stConfInfo_descriptor.getNestedTypes().get(1);
    // Key/Value table for SongLabelCategoryEntry.
    internal_static_trpc_weishi_common_stConfInfo_SongLabelCategoryEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stConfInfo_SongLabelCategoryEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Top-level index 21.
    internal_static_trpc_weishi_common_stMusicRecommendInfo_descriptor =
      getDescriptor().getMessageTypes().get(21);
    // Three names for stMusicRecommendInfo.
    internal_static_trpc_weishi_common_stMusicRecommendInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stMusicRecommendInfo_descriptor,
        new java.lang.String[] { "TraceStr", "AnalyseResult", "RecomReason", });
    // Top-level index 22.
    internal_static_trpc_weishi_common_stShareBody_descriptor =
      getDescriptor().getMessageTypes().get(22);
    // Four names for stShareBody.
    internal_static_trpc_weishi_common_stShareBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stShareBody_descriptor,
        new java.lang.String[] { "Title", "Desc", "ImageUrl", "Url", });
    // Top-level index 23.
    internal_static_trpc_weishi_common_stWxMiniProg_descriptor =
      getDescriptor().getMessageTypes().get(23);
    // Fourteen names for stWxMiniProg.
    internal_static_trpc_weishi_common_stWxMiniProg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stWxMiniProg_descriptor,
        new java.lang.String[] { "WebpageUrl", "UserName", "Path", "HdImageDataURL", "WithShareTicket", "MiniProgramType", "Appid", "VideoUserName", "VideoSource", "VideoCoverWidth", "VideoCoverHeight", "AppThumbUrl", "UniversalLink", "Disableforward", });
    // Top-level index 24.
    internal_static_trpc_weishi_common_stSqArk_descriptor =
      getDescriptor().getMessageTypes().get(24);
    // Three names for stSqArk.
    internal_static_trpc_weishi_common_stSqArk_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stSqArk_descriptor,
        new java.lang.String[] { "ArkData", "ShareBody", "CoverProto", });
    // Top-level index 25, the last top-level read. Its two nested types follow.
    internal_static_trpc_weishi_common_stShareInfo_descriptor =
      getDescriptor().getMessageTypes().get(25);
    // Fourteen names for stShareInfo, including BodyMap and HaibaoBodyMap.
    internal_static_trpc_weishi_common_stShareInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stShareInfo_descriptor,
        new java.lang.String[] { "JumpUrl", "BodyMap", "WxMiniProgram", "SqArkInfo", "ShareIconUrl", "ShareIconTitle", "BackgroundUrl", "ActivityType", "HaibaoJumpUrl", "HaibaoBodyMap", "BackgroundTitleColor", "HaibaoDesc", "ShareNum", "FeedCoverUpdtime", });
    // Index 0 of stShareInfo's nested list.
    internal_static_trpc_weishi_common_stShareInfo_BodyMapEntry_descriptor =
      internal_static_trpc_weishi_common_stShareInfo_descriptor.getNestedTypes().get(0);
    // Key/Value table for BodyMapEntry.
    internal_static_trpc_weishi_common_stShareInfo_BodyMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stShareInfo_BodyMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Index 1 of stShareInfo's nested list, the final descriptor assigned in the initializer.
    internal_static_trpc_weishi_common_stShareInfo_HaibaoBodyMapEntry_descriptor =
      internal_static_trpc_weishi_common_stShareInfo_descriptor.getNestedTypes().get(1);
    // Key/Value table for HaibaoBodyMapEntry. Once it is set, every final field in the class has
    // its value.
    internal_static_trpc_weishi_common_stShareInfo_HaibaoBodyMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_weishi_common_stShareInfo_HaibaoBodyMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
