package com.tencent.ilive.locationcomponent_interface;

import com.tencent.falco.base.libapi.log.LogInterface;

/** Written from its implementations (LocationComponentImpl). */
public interface LocationComponentAdapter {
    LogInterface getLogger();
}
