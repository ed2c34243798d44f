/*
 * Holds the protobuf file descriptor for a music search request and response pair, plus the
 * reflection tables that the GeneratedMessageV3 message classes read. The static initializer
 * builds the descriptor once from serialized descriptor data and links it against the MetaFeed
 * file it depends on. It then takes each message type by position and wraps it in a
 * FieldAccessorTable keyed by field names. All of this runs during class initialization, so the
 * first getter call or field read triggers it.
 */
package com.tencent.trpcprotocol.shoot.weishiSearchSort.musicSearch;

public final class MusicSearch {
  private MusicSearch() {}

  /**
   * The body is empty because the file declares no extensions, yet callers can still invoke it the
   * same way as for other files.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts and delegates to the Lite overload, so a full registry gains nothing either.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchReq_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_descriptor;
  public static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // This is the serialized .proto file split into concatenated chunks. It must stay byte-exact,
    // or internalBuildGeneratedFileFrom cannot parse it.
    String[] descriptorData = {
      "\n+shoot/weishi_search_sort/music_search.p" +
      "roto\022\035trpc.shoot.weishi_search_sort\032\035weis" +
      "hi/common/meta_feed.proto\"\210\001\n\024stQQKgMusi" +
      "cSearchReq\022\017\n\007keyWord\030\001 \001(\t\022\f\n\004page\030\002 \001(" +
      "\005\022\013\n\003num\030\003 \001(\005\022\020\n\010personId\030\004 \001(\t\022\020\n\010clie" +
      "ntIp\030\005 \001(\t\022\021\n\tisForeign\030\006 \001(\005\022\r\n\005xType\030\007" +
      " \001(\005\"\237\001\n\024stQQKgMusicSearchRsp\022\f\n\004iRet\030\001 " +
      "\001(\005\022\017\n\007iSubRet\030\002 \001(\005\022\016\n\006strMsg\030\003 \001(\t\022\016\n\006" +
      "curNum\030\004 \001(\005\022\020\n\010totalNum\030\005 \001(\005\0226\n\tmusicLi" +
      "st\030\006 \003(\0132#.trpc.weishi.common.stMusicFul" +
      "lInfo2\213\001\n\014music_search\022{\n\017QQKgMusicSearc" +
      "h\0223.trpc.shoot.weishi_search_sort.stQQKgM" +
      "usicSearchReq\0323.trpc.shoot.weishi_search" +
      "_sort.stQQKgMusicSearchRspB\203\001\n;com.tence" +
      "nt.trpcprotocol.shoot.weishiSearchSort.m" +
      "usicSearchP\001ZBsrc.xyz.example/trpcprotoc" +
      "ol/shoot/weishi_search_sort_music_searchb" +
      "\006proto3"
    };
    // The dependency array must list the files the serialized data imports. Here that is only
    // MetaFeed, which supplies the stMusicFullInfo type used by the response's repeated list
    // field.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.tencent.trpcprotocol.weishi.common.MetaFeed.MetaFeed.getDescriptor(),
        });
    // Index 0 is the request message and index 1 below is the response, following their order in
    // the serialized data.
    internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchReq_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names follow field-number order and map to accessor methods. For example, "KeyWord"
    // resolves to getKeyWord, and "XType" resolves to getXType.
    internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchReq_descriptor,
        new String[] { "KeyWord", "Page", "Num", "PersonId", "ClientIp", "IsForeign", "XType", });
    internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_descriptor,
        new String[] { "IRet", "ISubRet", "StrMsg", "CurNum", "TotalNum", "MusicList", });
    // Reads the dependency descriptor again and discards the result.
    com.tencent.trpcprotocol.weishi.common.MetaFeed.MetaFeed.getDescriptor();
  }
}
