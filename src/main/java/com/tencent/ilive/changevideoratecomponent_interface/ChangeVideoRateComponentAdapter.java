package com.tencent.ilive.changevideoratecomponent_interface;

import com.tencent.falco.base.libapi.log.LogInterface;

/** Written from its implementations (BaseChangeVideoRateModule). */
public interface ChangeVideoRateComponentAdapter {
    LogInterface getLogger();
}
