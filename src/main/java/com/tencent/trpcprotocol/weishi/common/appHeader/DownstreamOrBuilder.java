/*
 * Read-only view shared by the Downstream message and its builder: an optional head, checked with
 * hasHead, plus an ordered list of Response entries read by index.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface DownstreamOrBuilder extends
        MessageOrBuilder {

    boolean hasHead();

    DownstreamHead getHead();

    DownstreamHeadOrBuilder getHeadOrBuilder();

    List<Response>
    getResponseList();

    Response getResponse(int index);

    int getResponseCount();

    List<? extends ResponseOrBuilder>
    getResponseOrBuilderList();

    ResponseOrBuilder getResponseOrBuilder(
            int index);
}
