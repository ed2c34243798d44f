/*
 * Read-only accessors for the SDK settings that a material exposes through getSdkInfo: four int
 * fields, a repeated string list, and minimum and maximum versions also held as strings.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

public interface stMetaMaterialSdkInfoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  int getIsSdk();

  int getSdkMaxVersion();

  int getSdkMinVersion();

  int getSdkMinSptVersion();

  java.util.List<String>
      getSdkAndroidGraysList();
  int getSdkAndroidGraysCount();
  String getSdkAndroidGrays(int index);
  com.google.protobuf.ByteString
      getSdkAndroidGraysBytes(int index);

  String getSdkMinVersionStr();
  com.google.protobuf.ByteString
      getSdkMinVersionStrBytes();

  String getSdkMaxVersionStr();
  com.google.protobuf.ByteString
      getSdkMaxVersionStrBytes();
}
