/*
 * Adapts an image picked from local storage to the MagicMediaData interface. Its thumbnail is the
 * local file path and its duration is always an empty string.
 */
package com.tencent.tavcam.uibusiness.camera.data;

import androidx.annotation.NonNull;

import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;

/**
 * @desc: 魔镜功能，本地选择的模版数据
 */
public class LocalMagicMediaData extends MagicMediaData {

    @NonNull
    private final TinLocalImageInfoBean data;

    /**
     * The wrapped bean is final and is exposed through getData.
     */
    public LocalMagicMediaData(@NonNull TinLocalImageInfoBean data) {
        this.data = data;
    }

    @NonNull
    public TinLocalImageInfoBean getData() {
        return data;
    }

    @Override
    public String getThumbUrl() {
        // Returns the local file path, not a network URL, as the thumbnail source.
        return data.getPath();
    }

    @Override
    public String getDuration() {
        return "";
    }

}
