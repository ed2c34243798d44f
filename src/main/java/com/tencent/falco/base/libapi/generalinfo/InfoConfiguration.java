package com.tencent.falco.base.libapi.generalinfo;

import android.app.Application;

public class InfoConfiguration {
    public void setApplication(Application arg0) {}  // EnvInitializer.java:59
    public void setVersionCode(int arg0) {}  // EnvInitializer.java:62
    public void setVersionName(String arg0) {}  // EnvInitializer.java:63
    public void setClientType(int arg0) {}  // EnvInitializer.java:64
    public void setChannelID(String arg0) {}  // EnvInitializer.java:65
    public void setAppId(String arg0) {}  // EnvInitializer.java:66
    public void setLiteSdk(boolean arg0) {}  // EnvInitializer.java:67
    public void setDebug(boolean arg0) {}  // EnvInitializer.java:71
    public void setRelease(boolean arg0) {}  // EnvInitializer.java:72
    public void setSvrTestEnv(boolean arg0) {}  // EnvInitializer.java:73
    public void setTcloudConfig(String arg0, String arg1) {}  // EnvInitializer.java:74
    public void setLightSDKConfig(String arg0, String arg1, String arg2) {}  // EnvInitializer.java:75
    public void setWnsAppid(int arg0) {}  // EnvInitializer.java:76
    public void setWnsDebugIp(String arg0) {}  // EnvInitializer.java:77
    public void setNeedInitTPPlatform(boolean arg0) {}  // EnvInitializer.java:78
    public void setTPPlatform(int arg0) {}  // EnvInitializer.java:79
    public void setRTCAppId(int arg0) {}  // EnvInitializer.java:80
    public void setHostVersionCode(int arg0) {}  // EnvInitializer.java:81
    public void setHostVersionName(String arg0) {}  // EnvInitializer.java:82
    public void setIsHoldPlayerLog(boolean arg0) {}  // EnvInitializer.java:83
    public void setTrtcLinceseUrl(String arg0) {}  // EnvInitializer.java:84
    public void setTrtcLinceseKey(String arg0) {}  // EnvInitializer.java:85
}
