package com.tencent.ilive.prepareupperleftcomponent_interface;

/** What the prepare page's top-left button asks of its page; it needs nothing yet (PrepareUpperLeftComponentImpl.init). */
public interface PrepareUpperLeftComponentAdapter {
}
