/*
 * Builds the protobuf file descriptor for the music info proxy schema when the class loads, then
 * derives from it a descriptor and a reflection field accessor table for each of its seven
 * top-level messages and the two nested map entry types. The first static block parses the
 * serialized descriptor data and links it to the music search and meta feed descriptors it depends
 * on. The second static block reads message types back out of that descriptor by position.
 * Generated message classes and service code use these static members for reflection, parsing and
 * descriptor lookup, so the two static blocks must keep their textual order.
 */
package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.tencent.trpcprotocol.shoot.weishiSearchSort.musicSearch.MusicSearch;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.MetaFeed;

/**
 * Holds only static members; its private constructor stops any instance from being created.
 */
public final class MusicInfoProxy {
  private MusicInfoProxy() {}
  /**
   * Accepts the full registry and hands it to the lite overload, so callers with either registry
   * type take the same path.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast makes the compiler pick the lite overload; without it the call would resolve to
    // this same method and recurse until the stack overflows.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * The body is empty, so calling it registers nothing and leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Assigned exactly once in the static block below and then only read, through getDescriptor.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes written as Java string literals split into pieces; the pieces
    // are joined and parsed as one message, so no piece may be edited on its own.
    String[] descriptorData = {
      "\n-shoot/music_info_proxy/music_info_prox" +
      "y.proto\022\033trpc.shoot.music_info_proxy\032+sho" +
      "ot/weishi_search_sort/music_search.proto" +
      "\032\035weishi/common/meta_feed.proto\"\232\001\n\023GetM" +
      "usicInfoRequest\022\022\n\nsongIDList\030\001 \003(\t\022\014\n\004t" +
      "ype\030\002 \001(\005\022\021\n\tisForeign\030\003 \001(\005\022\020\n\010personID" +
      "\030\004 \001(\t\022\016\n\006userIP\030\005 \001(\t\022\020\n\buserName\030\006 \001(\t" +
      "\022\032\n\022withoutCollectData\030\007 \001(\005\"\362\001\n\024GetMusi" +
      "cInfoResponse\022\013\n\003ret\030\001 \001(\005\022\016\n\006subRet\030\002 \001" +
      "(\005\022\013\n\003msg\030\003 \001(\t\022W\n\013mapSongInfo\030\004 \003(\0132B.tr" +
      "pc.shoot.music_info_proxy.GetMusicInfoRe" +
      "sponse.MapSongInfoEntry\032W\n\020MapSongInfoEn" +
      "try\022\013\n\003key\030\001 \001(\t\0222\n\005value\030\002 \001(\0132#.trpc.w" +
      "eishi.common.stMusicFullInfo:\0028\001\"\236\001\n\036Bat" +
      "chGetMusicCustomInfoRequest\022\022\n\nsongIDLi" +
      "st\030\001 \003(\t\022\020\n\010deviceID\030\002 \001(\t\022\020\n\010clientIP\030\003" +
      " \001(\t\022\021\n\tisForeign\030\004 \001(\005\022\023\n\013isUseSongID\030\005" +
      " \001(\005\022\014\n\004type\030\006 \001(\005\022\016\n\006source\030\007 \001(\t\"\210\002\n\037B" +
      "atchGetMusicCustomInfoResponse\022\013\n\003ret\030\001 " +
      "\001(\005\022\016\n\006subRet\030\002 \001(\005\022\013\n\003msg\030\003 \001(\t\022b\n\013mapS" +
      "ongInfo\030\004 \003(\0132M.trpc.shoot.music_info_pr" +
      "oxy.BatchGetMusicCustomInfoResponse.MapS" +
      "ongInfoEntry\032W\n\020MapSongInfoEntry\022\013\n\003key\030" +
      "\001 \001(\t\0222\n\005value\030\002 \001(\0132#.trpc.weishi.common" +
      ".stMusicFullInfo:\0028\001\"Q\n\024QQMusicSearchReq" +
      "uest\022\017\n\007songKey\030\001 \001(\t\022\021\n\tsingerKey\030\002 \001(\t" +
      "\022\025\n\rrequestSource\030\003 \001(\t\"\354\001\n\023QQMusicSearc" +
      "hResult\022\017\n\007song_id\030\001 \001(\003\022\020\n\010song_mid\030\002 \001(" +
      "\t\022\021\n\tsong_name\030\003 \001(\t\022\023\n\013singer_name\030\004 \001(" +
      "\t\022\021\n\talbum_pic\030\005 \001(\t\022\025\n\rsong_play_url\030\006 \001" +
      "(\t\022\022\n\nalbum_name\030\007 \001(\t\022\021\n\ttry_begin\030\010 \001(" +
      "\003\022\017\n\007try_end\030\t \001(\003\022\026\n\016song_play_time\030\n \001(" +
      "\003\022\020\n\010playable\030\013 \001(\005\"\206\001\n\025QQMusicSearchRes" +
      "ponse\022\013\n\003ret\030\001 \001(\005\022\013\n\003msg\030\002 \001(\t\022\022\n\ntotal" +
      "Count\030\003 \001(\005\022?\n\005songs\030\004 \003(\01320.trpc.shoot.m" +
      "usic_info_proxy.QQMusicSearchResult2\225\004\n\020" +
      "music_info_proxy\022s\n\014GetMusicInfo\0220.trpc.s" +
      "hoot.music_info_proxy.GetMusicInfoReques" +
      "t\0321.trpc.shoot.music_info_proxy.GetMusicI" +
      "nfoResponse\022}\n\021CustomSearchMusic\0223.trpc.s" +
      "hoot.weishi_search_sort.stQQKgMusicSearc" +
      "hReq\0323.trpc.shoot.weishi_search_sort.stQ" +
      "QKgMusicSearchRsp\022\224\001\n\027BatchGetMusicCusto" +
      "mInfo\022;.trpc.shoot.music_info_proxy.Batch" +
      "GetMusicCustomInfoRequest\032<.trpc.shoot.m" +
      "usic_info_proxy.BatchGetMusicCustomInfoR" +
      "esponse\022v\n\rSearchQQMusic\0221.trpc.shoot.mu" +
      "sic_info_proxy.QQMusicSearchRequest\0322.tr" +
      "pc.shoot.music_info_proxy.QQMusicSearchR" +
      "esponse2\233\003\n\025music_info_proxy_http\022s\n\014Get" +
      "MusicInfo\0220.trpc.shoot.music_info_proxy." +
      "GetMusicInfoRequest\0321.trpc.shoot.music_in" +
      "fo_proxy.GetMusicInfoResponse\022v\n\rSearchQ" +
      "QMusic\0221.trpc.shoot.music_info_proxy.QQM" +
      "usicSearchRequest\0322.trpc.shoot.music_inf" +
      "o_proxy.QQMusicSearchResponse\022\224\001\n\027BatchG" +
      "etMusicCustomInfo\022;.trpc.shoot.music_inf" +
      "o_proxy.BatchGetMusicCustomInfoRequest\032<" +
      ".trpc.shoot.music_info_proxy.BatchGetMus" +
      "icCustomInfoResponseBu\n<com.tencent.trpc" +
      "protocol.shoot.musicInfoProxy.musicInfoP" +
      "roxyP\001Z3repos.x.example/trpcprotocol/sho" +
      "ot/music_info_proxyb\006proto3"
    };
    // Parses the joined data into a file descriptor and resolves its imports against the two
    // dependency descriptors listed here; if a needed dependency is not in the array, building
    // fails and class initialization fails with it.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          MusicSearch.getDescriptor(),
          MetaFeed.getDescriptor(),
        });
  }
  /**
   * Protobuf type {@code trpc.shoot.music_info_proxy.GetMusicInfoRequest}
   */
  public static final Descriptors.Descriptor
    internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
        internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
        internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_MapSongInfoEntry_descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
        internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_MapSongInfoEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
        internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
        internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_MapSongInfoEntry_descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
        internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_MapSongInfoEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_trpc_shoot_music_info_proxy_QQMusicSearchRequest_descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
        internal_static_trpc_shoot_music_info_proxy_QQMusicSearchRequest_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResult_descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
        internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResult_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResponse_descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
        internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResponse_fieldAccessorTable;

  /**
   * Returns the descriptor set by the first static block, which Java runs before the second block
   * because it comes first in the source.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static {
    // Message types come back in their declaration order in the serialized data, so index 0 is the
    // song info request; the index and the field name must stay paired or every lookup after it
    // binds to the wrong message.
    internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are camel-cased field names, one per field in declaration order; the table uses
    // them to find the generated accessors by reflection, so a name like SongIDList is matched to
    // methods such as getSongIDList.
    internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_descriptor,
        new String[] { "SongIDList", "Type", "IsForeign", "PersonID", "UserIP", "UserName", "WithoutCollectData", });
    // Index 1 is the song info response, which holds the result codes, the message text and the
    // song info map.
    internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_descriptor,
        new String[] { "Ret", "SubRet", "Msg", "MapSongInfo", });
    // A map field is carried as a repeated nested entry message, so the entry type is read from
    // the response's nested types at index 0 rather than from the file's top-level list.
    internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_MapSongInfoEntry_descriptor =
      internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_descriptor.getNestedTypes().get(0);
    // Every map entry has exactly two fields, so its table always names Key and Value in that
    // order.
    internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_MapSongInfoEntry_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_music_info_proxy_GetMusicInfoResponse_MapSongInfoEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 2 is the batch custom info request; its table lists seven names, one for each of its
    // seven fields.
    internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_descriptor,
        new String[] { "SongIDList", "DeviceID", "ClientIP", "IsForeign", "IsUseSongID", "Type", "Source", });
    // Index 3 is the batch response, with the same four field names as the single-song response
    // but a separate descriptor.
    internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_descriptor,
        new String[] { "Ret", "SubRet", "Msg", "MapSongInfo", });
    // This entry type is nested in the batch response, so it stays distinct from the single-song
    // map entry even though both have the same key and value types.
    internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_MapSongInfoEntry_descriptor =
      internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_descriptor.getNestedTypes().get(0);
    internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_MapSongInfoEntry_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoResponse_MapSongInfoEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 4 is the search request, which carries three string fields.
    internal_static_trpc_shoot_music_info_proxy_QQMusicSearchRequest_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_trpc_shoot_music_info_proxy_QQMusicSearchRequest_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_music_info_proxy_QQMusicSearchRequest_descriptor,
        new String[] { "SongKey", "SingerKey", "RequestSource", });
    // Index 5 is the search result; fields written in snake case map to camel-case names here, so
    // song_play_url becomes SongPlayUrl and the table looks for accessors such as getSongPlayUrl.
    internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResult_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResult_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResult_descriptor,
        new String[] { "SongId", "SongMid", "SongName", "SingerName", "AlbumPic", "SongPlayUrl", "AlbumName", "TryBegin", "TryEnd", "SongPlayTime", "Playable", });
    // Index 6 is the search response; its Songs name maps to a repeated field of search result
    // messages.
    internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResponse_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResponse_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_shoot_music_info_proxy_QQMusicSearchResponse_descriptor,
        new String[] { "Ret", "Msg", "TotalCount", "Songs", });
    // The return values are discarded; these calls only make sure both dependency classes have
    // finished their static initialization before this class is used.
    MusicSearch.getDescriptor();
    MetaFeed.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
