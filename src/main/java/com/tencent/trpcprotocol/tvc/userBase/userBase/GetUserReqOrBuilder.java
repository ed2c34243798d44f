/*
 * Read access shared by GetUserReq and its Builder, declaring nothing beyond MessageOrBuilder.
 */
package com.tencent.trpcprotocol.tvc.userBase.userBase;

import com.google.protobuf.MessageOrBuilder;

public interface GetUserReqOrBuilder extends
        MessageOrBuilder {
}
