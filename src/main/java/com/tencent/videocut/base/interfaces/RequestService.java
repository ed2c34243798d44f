/*
 * Router service that builds an UpstreamHead from an optional default, reads a trace id from a
 * header, and gives the cmd string for a protobuf Message.
 */
package com.tencent.videocut.base.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.Message;
import com.tencent.router.core.IService;
import com.tencent.trpcprotocol.weishi.common.appHeader.UpstreamHead;

public interface RequestService extends IService {
    @NonNull
    String getTraceId(@Nullable UpstreamHead head);

    @NonNull
    UpstreamHead buildReqHeader(@Nullable UpstreamHead defaultHead);

    String getCmd(@Nullable Message message);
}
