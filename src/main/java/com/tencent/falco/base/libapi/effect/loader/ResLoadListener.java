package com.tencent.falco.base.libapi.effect.loader;

public interface ResLoadListener {
    void onEnd();
    void onFail();
    void onProgress(int percent);
    void onStart();
    void onSuccess();
}
