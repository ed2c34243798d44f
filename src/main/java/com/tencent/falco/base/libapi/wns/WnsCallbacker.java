package com.tencent.falco.base.libapi.wns;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A WNS answer callback with an id of its own request.
 */
public abstract class WnsCallbacker implements WnsSendCallback {
    private static final AtomicLong NEXT_ID = new AtomicLong();
    private final long msgId = NEXT_ID.incrementAndGet();

    public long getMsgID() {
        return msgId;
    }
}
