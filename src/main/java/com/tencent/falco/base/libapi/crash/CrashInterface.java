package com.tencent.falco.base.libapi.crash;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface CrashInterface extends ServiceBaseInterface {
    void init(CrashAdapter adapter);
    void setUid(long uid);
    void start();
}
