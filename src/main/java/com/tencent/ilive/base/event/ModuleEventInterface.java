package com.tencent.ilive.base.event;

import android.os.Parcelable;

/**
 * An event that the biz modules of a page post to each other through their ModuleEvent.
 */
public interface ModuleEventInterface extends Parcelable {
}
