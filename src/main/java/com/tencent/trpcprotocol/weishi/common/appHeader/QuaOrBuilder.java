/*
 * Read-only accessors shared by the Qua message and its builder, mostly string fields that each
 * come with a ByteString getter. Four fields are plain ints: getPlatform, getRootStatus,
 * getRootTemp and getVersionCode. getPlatform returns the raw number, not a Platform constant.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface QuaOrBuilder extends
        MessageOrBuilder {

    String getBrand();

    ByteString
    getBrandBytes();

    String getModel();

    ByteString
    getModelBytes();

    String getVersion();

    ByteString
    getVersionBytes();

    String getResolution();

    ByteString
    getResolutionBytes();

    String getRomVersion();

    ByteString
    getRomVersionBytes();

    int getPlatform();

    String getBuildNO();

    ByteString
    getBuildNOBytes();

    String getApp();

    ByteString
    getAppBytes();

    String getType();

    ByteString
    getTypeBytes();

    int getRootStatus();

    int getRootTemp();

    String getProductName();

    ByteString
    getProductNameBytes();

    String getVendor();

    ByteString
    getVendorBytes();

    String getChannel();

    ByteString
    getChannelBytes();

    String getSemver();

    ByteString
    getSemverBytes();

    int getVersionCode();
}
