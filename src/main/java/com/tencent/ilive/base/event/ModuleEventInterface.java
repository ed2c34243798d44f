package com.tencent.ilive.base.event;

/**
 * Marks an event that the biz modules of a page post to each other through their ModuleEvent.
 */
public interface ModuleEventInterface {
}
