package com.tencent.falco.base.libapi.effect.loader;

/**
 * An IResLoadListener that hears nothing unless its subclass overrides a step.
 */
public abstract class ResLoadListener implements IResLoadListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onEnd() {
    }
}
