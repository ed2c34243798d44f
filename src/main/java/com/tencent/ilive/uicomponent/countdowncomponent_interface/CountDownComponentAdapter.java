package com.tencent.ilive.uicomponent.countdowncomponent_interface;

import com.tencent.falco.base.libapi.log.LogInterface;

/** Written from its caller (CountDownComponentImpl): the logger a failed countdown start writes to. */
public interface CountDownComponentAdapter {
    LogInterface getLogger();
}
