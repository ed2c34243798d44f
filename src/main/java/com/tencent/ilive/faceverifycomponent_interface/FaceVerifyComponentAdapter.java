package com.tencent.ilive.faceverifycomponent_interface;

import com.tencent.falco.base.libapi.log.LogInterface;

/** Written from its implementations (AuthComponentBuilder, FaceVerifyComponentBuilder). */
public interface FaceVerifyComponentAdapter {
    LogInterface getLog();
}
