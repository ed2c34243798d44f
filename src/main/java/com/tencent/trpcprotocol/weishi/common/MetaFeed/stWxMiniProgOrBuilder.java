/*
 * Read accessors that a message and its builder both provide. Each string value has a String
 * getter paired with a ByteString getter that gives its UTF-8 bytes, and the remaining values are
 * plain ints with a single getter each.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface stWxMiniProgOrBuilder extends MessageOrBuilder {
    String getAppThumbUrl();

    ByteString getAppThumbUrlBytes();

    String getAppid();

    ByteString getAppidBytes();

    int getDisableforward();

    String getHdImageDataURL();

    ByteString getHdImageDataURLBytes();

    int getMiniProgramType();

    String getPath();

    ByteString getPathBytes();

    String getUniversalLink();

    ByteString getUniversalLinkBytes();

    String getUserName();

    ByteString getUserNameBytes();

    int getVideoCoverHeight();

    int getVideoCoverWidth();

    String getVideoSource();

    ByteString getVideoSourceBytes();

    String getVideoUserName();

    ByteString getVideoUserNameBytes();

    String getWebpageUrl();

    ByteString getWebpageUrlBytes();

    int getWithShareTicket();
}
