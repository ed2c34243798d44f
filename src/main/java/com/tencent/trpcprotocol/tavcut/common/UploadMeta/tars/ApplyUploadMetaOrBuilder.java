package com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars;

import com.tencent.trpcprotocol.weishi.common.KingPublic.KingPublic;

/**
 * Only AuthInfo and VideoParam have has-methods, because they are message fields. When they are
 * unset, their getters return the type's default instance, not null. Scalar and string fields have
 * no presence, so 0 or empty also means unset.
 */
public interface ApplyUploadMetaOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.trpc.weishi.common.stAuth AuthInfo = 1;</code>
   */
  boolean hasAuthInfo();
  /**
   * <code>.trpc.weishi.common.stAuth AuthInfo = 1;</code>
   */
  KingPublic.stAuth getAuthInfo();
  /**
   * <code>.trpc.weishi.common.stAuth AuthInfo = 1;</code>
   */
  KingPublic.stAuthOrBuilder getAuthInfoOrBuilder();

  /**
   * <code>string Qua = 2;</code>
   */
  String getQua();
  /**
   * <code>string Qua = 2;</code>
   */
  com.google.protobuf.ByteString
      getQuaBytes();

  /**
   * <code>.trpc.weishi.common.VideoUploadInfo VideoParam = 3;</code>
   */
  boolean hasVideoParam();
  /**
   * <code>.trpc.weishi.common.VideoUploadInfo VideoParam = 3;</code>
   */
  VideoUploadInfo getVideoParam();
  /**
   * <code>.trpc.weishi.common.VideoUploadInfo VideoParam = 3;</code>
   */
  VideoUploadInfoOrBuilder getVideoParamOrBuilder();

  /**
   * <code>int32 iChid = 4;</code>
   */
  int getIChid();

  /**
   * <code>string fileName = 5;</code>
   */
  String getFileName();
  /**
   * <code>string fileName = 5;</code>
   */
  com.google.protobuf.ByteString
      getFileNameBytes();

  /**
   * <code>string netType = 6;</code>
   */
  String getNetType();
  /**
   * <code>string netType = 6;</code>
   */
  com.google.protobuf.ByteString
      getNetTypeBytes();

  /**
   * <code>string netCarrier = 7;</code>
   */
  String getNetCarrier();
  /**
   * <code>string netCarrier = 7;</code>
   */
  com.google.protobuf.ByteString
      getNetCarrierBytes();
}
