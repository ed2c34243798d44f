/*
 * Read accessors shared by stVipMaterialConf and its Builder, with the string also available as
 * UTF-8 bytes.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface stVipMaterialConfOrBuilder extends MessageOrBuilder {
    int getNormalMaterialNum();

    String getVipMaterialLoc();

    ByteString getVipMaterialLocBytes();

    int getVipMaterialNum();
}
