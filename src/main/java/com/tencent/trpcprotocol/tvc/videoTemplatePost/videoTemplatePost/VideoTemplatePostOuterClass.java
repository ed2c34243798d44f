package com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.MetaFeed;

public final class VideoTemplatePostOuterClass
{
  private static Descriptors.FileDescriptor descriptor;
  public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_post_TemplatePostReq_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_tvc_video_template_post_TemplatePostRsp_fieldAccessorTable;
  
  private VideoTemplatePostOuterClass() {}
  
  public static void registerAllExtensions(ExtensionRegistry registry)
  {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }
  
  static
  {
    String[] descriptorData = {
      "\n1tvc/video_template_post/video_template_post.proto\u0012\u001ctrpc.tvc.video_template_post\u001a\u001dweishi/common/meta_feed.proto\"\u008c\u0003\n\u000fTemplatePostReq\u0012\u0012\n\npackageURL\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007videoID\u0018\u0002 \u0001(\t\u0012\r\n\u0005title\u0018\u0003 \u0001(\t\u0012\f\n\u0004desc\u0018\u0004 \u0001(\t\u0012\u0010\n\bthumbURL\u0018\u0005 \u0001(\t\u0012\u0017\n\u000fthumbResolution\u0018\u0006 \u0001(\t\u0012\u0010\n\bduration\u0018\u0007 \u0001(\u0005\u00122\n\bslotInfo\u0018\b \u0003(\u000b2 .trpc.weishi.common.stSlotDetail\u0012\u0013\n\u000bincludeMIDs\u0018\t \u0003(\t\u0012\u0015\n\rneedAbilities\u0018\n \u0003(\t\u0012\u0017\n\u000fincludeMusicIDs\u0018\u000b \u0003(\t\u0012O\n\textraInfo\u0018\f \u0003(\u000b2<.trpc.tvc.video_template_post.TemplatePostReq.ExtraInfoEntry\u001a0\n\u000eExtraInfoEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"%\n\u000fTemplatePostRsp\u0012\u0012\n\nmaterialID\u0018\u0001 \u0001(\t2\u0081\u0001\n\u0011VideoTemplatePost\u0012l\n\fTemplatePost\u0012-.trpc.tvc.video_template_post.TemplatePostReq\u001a-.trpc.tvc.video_template_post.TemplatePostRspB\u0082\u0001\n@com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePostP\u0001Z4src.vcs.example/trpcprotocol/tvc/video_template_post\u00a2\u0002\u0005TVCPBb\u0006proto3" };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { MetaFeed.getDescriptor() });
    

    internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    

    internal_static_trpc_tvc_video_template_post_TemplatePostReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor, new String[] { "PackageURL", "VideoID", "Title", "Desc", "ThumbURL", "ThumbResolution", "Duration", "SlotInfo", "IncludeMIDs", "NeedAbilities", "IncludeMusicIDs", "ExtraInfo" });
    

    internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_descriptor = (Descriptors.Descriptor)internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor.getNestedTypes().get(0);
    

    internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_descriptor, new String[] { "Key", "Value" });
    

    internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
    

    internal_static_trpc_tvc_video_template_post_TemplatePostRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor, new String[] { "MaterialID" });
    


    MetaFeed.getDescriptor();
  }
}
