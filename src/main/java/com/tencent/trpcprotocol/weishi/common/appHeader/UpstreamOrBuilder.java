/*
 * Gives read access to an upstream message that pairs one UpstreamHead, whose presence hasHead
 * reports, with an ordered, index-addressed list of Request messages.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface UpstreamOrBuilder extends MessageOrBuilder {
    UpstreamHead getHead();

    UpstreamHeadOrBuilder getHeadOrBuilder();

    /**
     * Requests are reached by index, from 0 up to getRequestCount() - 1, or as a whole list.
     */
    Request getRequest(int index);

    int getRequestCount();

    List<Request> getRequestList();

    RequestOrBuilder getRequestOrBuilder(int index);

    List<? extends RequestOrBuilder> getRequestOrBuilderList();

    boolean hasHead();
}
