package com.tencent.falco.base.libapi.log;

import android.app.Application;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LogSdkServiceInterface extends ServiceBaseInterface {
    void init(Application arg0);  // EnvInitializer.java:94
}
