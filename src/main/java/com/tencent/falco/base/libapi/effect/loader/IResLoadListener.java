package com.tencent.falco.base.libapi.effect.loader;

public interface IResLoadListener {
    void onEnd();  // LightEffectSdkInitService.java:88
    void onFail();  // LightEffectSdkInitService.java:98
    void onProgress(int arg0);  // LightEffectSdkInitService.java:108
    void onStart();  // LightEffectSdkInitService.java:119
    void onSuccess();  // LightEffectSdkInitService.java:138
}
