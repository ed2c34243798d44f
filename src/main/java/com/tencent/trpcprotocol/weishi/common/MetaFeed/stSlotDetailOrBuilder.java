package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of the ad slot fields, shared by the message and its builder. getVedioID and
 * getVideoID are separate fields despite the matching comments, so one never returns the other's
 * value.
 */
public interface stSlotDetailOrBuilder extends
    MessageOrBuilder {

  int getSlotType();

  /**
   * <pre>
   *广告广告位id
   * </pre>
   */
  String getSlotID();

  /**
   * <pre>
   *广告广告位id
   * </pre>
   */
  ByteString
      getSlotIDBytes();

  /**
   * <pre>
   *广告时长
   * </pre>
   */
  int getDuration();

  /**
   * <pre>
   *视频广告资源ID
   * </pre>
   */
  String getVedioID();

  /**
   * <pre>
   *视频广告资源ID
   * </pre>
   */
  ByteString
      getVedioIDBytes();

  /**
   * <pre>
   *视频广告资源ID
   * </pre>
   */
  String getVideoID();

  /**
   * <pre>
   *视频广告资源ID
   * </pre>
   */
  ByteString
      getVideoIDBytes();

  /**
   * <pre>
   *视频内容描述
   * </pre>
   */
  String getDesc();

  /**
   * <pre>
   *视频内容描述
   * </pre>
   */
  ByteString
      getDescBytes();

  /**
   * <pre>
   *广告资源地址
   * </pre>
   */
  String getResourceURL();

  /**
   * <pre>
   *广告资源地址
   * </pre>
   */
  ByteString
      getResourceURLBytes();

  int getIsReplace();
}
