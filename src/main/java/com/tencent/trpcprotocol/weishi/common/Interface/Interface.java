package com.tencent.trpcprotocol.weishi.common.Interface;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.MetaFeed;

public final class Interface {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{"\n\u001dweishi/common/interface.proto\u0012\u0012trpc.weishi.common\u001a\u001dweishi/common/meta_feed.proto\"ð\u0001\n\u001dstBatchGetMaterialInfoByIdReq\u0012\u0014\n\fmaterial_ids\u0018\u0001 \u0003(\t\u0012\u000b\n\u0003env\u0018\u0002 \u0001(\u0005\u0012\u0015\n\rmaterial_type\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006source\u0018\u0004 \u0001(\u0005\u0012S\n\textraInfo\u0018\u0005 \u0003(\u000b2@.trpc.weishi.common.stBatchGetMaterialInfoByIdReq.ExtraInfoEntry\u001a0\n\u000eExtraInfoEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"×\u0001\n\u001dstBatchGetMaterialInfoByIdRsp\u0012\\\n\u000ematerial_infos\u0018\u0001 \u0003(\u000b2D.trpc.weishi.common.stBatchGetMaterialInfoByIdRsp.MaterialInfosEntry\u001aX\n\u0012MaterialInfosEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u00121\n\u0005value\u0018\u0002 \u0001(\u000b2\".trpc.weishi.common.stMetaMaterial:\u00028\u0001\"N\n\u0015stWSGetQQMusicInfoReq\u0012\u0013\n\u000battach_info\u0018\u0001 \u0001(\t\u0012\u0012\n\nvecSongMid\u0018\u0002 \u0003(\t\u0012\f\n\u0004type\u0018\u0003 \u0001(\u0005\"\u0085\u0002\n\u0015stWSGetQQMusicInfoRsp\u0012\u0013\n\u000battach_info\u0018\u0001 \u0001(\t\u0012\f\n\u0004iRet\u0018\u0002 \u0001(\u0005\u0012\u000f\n\u0007iSubRet\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006strMsg\u0018\u0004 \u0001(\t\u0012O\n\u000bmapSongInfo\u0018\u0005 \u0003(\u000b2:.trpc.weishi.common.stWSGetQQMusicInfoRsp.MapSongInfoEntry\u001aW\n\u0010MapSongInfoEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u00122\n\u0005value\u0018\u0002 \u0001(\u000b2#.trpc.weishi.common.stMusicFullInfo:\u00028\u0001\"h\n\u0012stWSSearchMusicReq\u0012\u0013\n\u000battach_info\u0018\u0001 \u0001(\t\u0012\u0011\n\tstrSearch\u0018\u0002 \u0001(\t\u0012\r\n\u0005iPage\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004iNum\u0018\u0004 \u0001(\u0005\u0012\r\n\u0005iType\u0018\u0005 \u0001(\u0005\"\u0084\u0003\n\u0012stWSSearchMusicRsp\u0012\u0013\n\u000battach_info\u0018\u0001 \u0001(\t\u0012\f\n\u0004iRet\u0018\u0002 \u0001(\u0005\u0012\u000f\n\u0007iSubRet\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006strMsg\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007iCurNum\u0018\u0005 \u0001(\u0005\u0012\u0010\n\biCurPage\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tiTotalNum\u0018\u0007 \u0001(\u0005\u0012\u0012\n\nstrKeyword\u0018\b \u0001(\t\u0012\u0013\n\u000biIsFinished\u0018\t \u0001(\u0005\u00125\n\bvecMusic\u0018\n \u0003(\u000b2#.trpc.weishi.common.stMusicFullInfo\u0012\u0010\n\bvecAbout\u0018\u000b \u0003(\t\u00127\n\nvecTopRcmd\u0018\f \u0003(\u000b2#.trpc.weishi.common.stMusicFullInfo\u00127\n\u000bvecMatMusic\u0018\r \u0003(\u000b2\".trpc.weishi.common.stMetaMaterial\u0012\u0010\n\bsearchId\u0018\u000e \u0001(\t*U\n\u0010eQQMusicInfoType\u0012\u001f\n\u001beQQMusicInfoType_eMusicFull\u0010\u0000\u0012 \n\u001ceQQMusicInfoType_eMusicLyric\u0010\u0001Bj\n0com.tencent.trpcprotocol.weishi.common.InterfaceP\u0001Z4src.dev.example/trpcprotocol/weishi/common_interfaceb\u0006proto3"},
                    new Descriptors.FileDescriptor[]{
                            MetaFeed.getDescriptor()
                    });
    public static final Descriptors.Descriptor internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_ExtraInfoEntry_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_ExtraInfoEntry_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_descriptor = ((Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(0));
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_descriptor,
            new String[]{"MaterialIds", "Env", "MaterialType", "Source", "ExtraInfo"});
    public static final Descriptors.Descriptor internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdRsp_MaterialInfosEntry_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdRsp_MaterialInfosEntry_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdRsp_descriptor = ((Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(1));
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdRsp_descriptor, new String[]{"MaterialInfos"});
    public static final Descriptors.Descriptor internal_static_trpc_weishi_common_stWSGetQQMusicInfoReq_descriptor = ((Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(2));
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_weishi_common_stWSGetQQMusicInfoReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_stWSGetQQMusicInfoReq_descriptor,
            new String[]{"AttachInfo", "VecSongMid", "Type"});
    public static final Descriptors.Descriptor internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_MapSongInfoEntry_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_MapSongInfoEntry_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_descriptor = ((Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(3));
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_descriptor,
            new String[]{"AttachInfo", "IRet", "ISubRet", "StrMsg", "MapSongInfo"});
    public static final Descriptors.Descriptor internal_static_trpc_weishi_common_stWSSearchMusicReq_descriptor = ((Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(4));
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_weishi_common_stWSSearchMusicReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_stWSSearchMusicReq_descriptor,
            new String[]{"AttachInfo", "StrSearch", "IPage", "INum", "IType"});
    public static final Descriptors.Descriptor internal_static_trpc_weishi_common_stWSSearchMusicRsp_descriptor = ((Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(5));
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_weishi_common_stWSSearchMusicRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_stWSSearchMusicRsp_descriptor,
            new String[]{"AttachInfo", "IRet", "ISubRet", "StrMsg", "ICurNum", "ICurPage", "ITotalNum", "StrKeyword", "IIsFinished", "VecMusic", "VecAbout", "VecTopRcmd", "VecMatMusic", "SearchId"});

    private Interface() {
    }

    static {
        // Map entry types are nested inside their owning messages
        Descriptors.Descriptor extraInfoEntryDescriptor = (Descriptors.Descriptor) internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_descriptor
                .getNestedTypes().get(0);
        internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_ExtraInfoEntry_descriptor = extraInfoEntryDescriptor;
        internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_ExtraInfoEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                extraInfoEntryDescriptor, new String[]{"Key", "Value"});
        Descriptors.Descriptor materialInfosEntryDescriptor = (Descriptors.Descriptor) internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdRsp_descriptor
                .getNestedTypes().get(0);
        internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdRsp_MaterialInfosEntry_descriptor = materialInfosEntryDescriptor;
        internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdRsp_MaterialInfosEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                materialInfosEntryDescriptor, new String[]{"Key", "Value"});
        Descriptors.Descriptor mapSongInfoEntryDescriptor = (Descriptors.Descriptor) internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_descriptor
                .getNestedTypes().get(0);
        internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_MapSongInfoEntry_descriptor = mapSongInfoEntryDescriptor;
        internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_MapSongInfoEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                mapSongInfoEntryDescriptor, new String[]{"Key", "Value"});
        MetaFeed.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
