package com.tencent.ilive.liveovercomponent_interface;

/** What the live-over screen asks of its page; it needs nothing yet (LiveOverComponentImpl.init). */
public interface LiveOverComponentAdapter {
}
