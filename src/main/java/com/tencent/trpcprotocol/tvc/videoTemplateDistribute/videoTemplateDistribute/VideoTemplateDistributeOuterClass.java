package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class VideoTemplateDistributeOuterClass {
    private VideoTemplateDistributeOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_CateInfo_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_CateInfo_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_CardInfo_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_UserInfo_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_UserInfo_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_TemplateInfosEntry_descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_TemplateInfosEntry_fieldAccessorTable;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[] { "\n=tvc/video_template_distribute/video_template_distribute.proto\u0012\"trpc.tvc.video_template_distribute\u001a\u001dweishi/common/meta_feed.proto\"$\n\bCateInfo\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\"\u00f8\u0001\n\bCardInfo\u0012@\n\nauthorInfo\u0018\u0001 \u0001(\u000b2,.trpc.tvc.video_template_distribute.UserInfo\u00128\n\fmaterialInfo\u0018\u0002 \u0001(\u000b2\".trpc.weishi.common.stMetaMaterial\u0012\u0012\n\nauditState\u0018\u0004 \u0001(\u0005\u0012\u0013\n\u000bisCollected\u0018\u0005 \u0001(\u0005\u00122\n\tshareInfo\u0018\u0006 \u0001(\u000b2\u001f.trpc.weishi.common.stShareInfo\u0012\u0013\n\u000bauditReason\u0018\u0007 \u0001(\t\"4\n\bUserInfo\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\f\n\u0004nick\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006avatar\u0018\u0003 \u0001(\t\"'\n\u0016GetTemplateCateListReq\u0012\r\n\u0005isNew\u0018\u0004 \u0001(\u0005\"X\n\u0016GetTemplateCateListRsp\u0012>\n\bcateList\u0018\u0001 \u0003(\u000b2,.trpc.tvc.video_template_distribute.CateInfo\"`\n\u0019GetTemplateInfosByCateReq\u0012\u000e\n\u0006cateID\u0018\u0001 \u0001(\t\u0012\u0012\n\nattachInfo\u0018\u0002 \u0001(\t\u0012\u0010\n\bpageSize\u0018\u0003 \u0001(\u0005\u0012\r\n\u0005isNew\u0018\u0004 \u0001(\u0005\"\u0081\u0001\n\u0019GetTemplateInfosByCateRsp\u0012>\n\bcardList\u0018\u0001 \u0003(\u000b2,.trpc.tvc.video_template_distribute.CardInfo\u0012\u0012\n\nattachInfo\u0018\u0002 \u0001(\t\u0012\u0010\n\bisFinish\u0018\u0003 \u0001(\u0005\"\u00db\u0001\n\u001bBatchGetTemplateInfoByIDReq\u0012\u0016\n\u000ematerialIDList\u0018\u0001 \u0003(\t\u0012\u000f\n\u0007isAudit\u0018\u0002 \u0001(\u0005\u0012a\n\textraInfo\u0018\u0003 \u0003(\u000b2N.trpc.tvc.video_template_distribute.BatchGetTemplateInfoByIDReq.ExtraInfoEntry\u001a0\n\u000eExtraInfoEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"\u00ec\u0001\n\u001bBatchGetTemplateInfoByIDRsp\u0012i\n\rtemplateInfos\u0018\u0001 \u0003(\u000b2R.trpc.tvc.video_template_distribute.BatchGetTemplateInfoByIDRsp.TemplateInfosEntry\u001ab\n\u0012TemplateInfosEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012;\n\u0005value\u0018\u0002 \u0001(\u000b2,.trpc.tvc.video_template_distribute.CardInfo:\u00028\u00012\u00e1\u0003\n\u0017VideoTemplateDistribute\u0012\u008d\u0001\n\u0013GetTemplateCateList\u0012:.trpc.tvc.video_template_distribute.GetTemplateCateListReq\u001a:.trpc.tvc.video_template_distribute.GetTemplateCateListRsp\u0012\u0096\u0001\n\u0016GetTemplateInfosByCate\u0012=.trpc.tvc.video_template_distribute.GetTemplateInfosByCateReq\u001a=.trpc.tvc.video_template_distribute.GetTemplateInfosByCateRsp\u0012\u009c\u0001\n\u0018BatchGetTemplateInfoByID\u0012?.trpc.tvc.video_template_distribute.BatchGetTemplateInfoByIDReq\u001a?.trpc.tvc.video_template_distribute.BatchGetTemplateInfoByIDRspB\u0094\u0001\nLcom.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistributeP\u0001Z:git.org.example/trpcprotocol/tvc/video_template_distribute\u00a2\u0002\u0005TVCPBb\u0006proto3" },
            new Descriptors.FileDescriptor[] { com.tencent.trpcprotocol.weishi.common.MetaFeed.MetaFeed.getDescriptor() });

        internal_static_trpc_tvc_video_template_distribute_CateInfo_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_trpc_tvc_video_template_distribute_CateInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_tvc_video_template_distribute_CateInfo_descriptor, new String[] { "Id", "Name" });
        internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_trpc_tvc_video_template_distribute_CardInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor,
            new String[] { "AuthorInfo", "MaterialInfo", "AuditState", "IsCollected", "ShareInfo", "AuditReason" });
        internal_static_trpc_tvc_video_template_distribute_UserInfo_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_trpc_tvc_video_template_distribute_UserInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_tvc_video_template_distribute_UserInfo_descriptor, new String[] { "Id", "Nick", "Avatar" });
        internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_descriptor = getDescriptor().getMessageTypes()
            .get(3);
        internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_descriptor, new String[] { "IsNew" });
        internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_descriptor = getDescriptor().getMessageTypes()
            .get(4);
        internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_descriptor, new String[] { "CateList" });
        internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_descriptor = getDescriptor()
            .getMessageTypes().get(5);
        internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_descriptor,
            new String[] { "CateID", "AttachInfo", "PageSize", "IsNew" });
        internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_descriptor = getDescriptor()
            .getMessageTypes().get(6);
        internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_descriptor,
            new String[] { "CardList", "AttachInfo", "IsFinish" });
        internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor = getDescriptor()
            .getMessageTypes().get(7);
        internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor,
            new String[] { "MaterialIDList", "IsAudit", "ExtraInfo" });
        internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_descriptor =
            internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor.getNestedTypes()
                .get(0);
        internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_descriptor,
                new String[] { "Key", "Value" });
        internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor = getDescriptor()
            .getMessageTypes().get(8);
        internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor,
            new String[] { "TemplateInfos" });
        internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_TemplateInfosEntry_descriptor =
            internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor.getNestedTypes().get(0);
        internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_TemplateInfosEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_TemplateInfosEntry_descriptor,
                new String[] { "Key", "Value" });
        com.tencent.trpcprotocol.weishi.common.MetaFeed.MetaFeed.getDescriptor();
    }
}
