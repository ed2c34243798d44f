/*
 * Mutable pair of paths, one for the native library and one for the model files; LightEffectNode
 * fills both with the same resource directory.
 */
package com.tencent.tavcam.light.model;

public class SoAndModel {
    private String mSoPath;
    private String mModelPath;

    public String getModelPath() {
        return mModelPath;
    }

    public String getSoPath() {
        return mSoPath;
    }

    public void setModelPath(String modelPath) {
        mModelPath = modelPath;
    }

    public void setSoPath(String soPath) {
        mSoPath = soPath;
    }
}
