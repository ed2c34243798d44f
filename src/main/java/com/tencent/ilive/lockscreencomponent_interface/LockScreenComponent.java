/*
 * Lock-screen UI component contract: it is told whether the screen is locked, and who hears lock
 * clicks.
 */
package com.tencent.ilive.lockscreencomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (LockScreenComponentImpl). */
public interface LockScreenComponent extends UIOuter {
    void setLock(Boolean isLock);
    void setLockListener(LockScreenListener listener);
}
