package com.tencent.falco.base.libapi.effect.loader;

/**
 * The loading of the effect SDK's resources: start, progress in percent, and how it ended.
 */
public interface IResLoadListener {
    void onStart();

    void onProgress(int percent);

    void onSuccess();

    void onFail();

    void onEnd();
}
