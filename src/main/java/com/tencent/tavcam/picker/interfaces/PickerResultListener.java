package com.tencent.tavcam.picker.interfaces;

import androidx.annotation.NonNull;

import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;

/**
 * 图片选择器回调
 */
public interface PickerResultListener {

    /**
     * 图片选择后
     *
     * @param item 图片信息
     */
    void onItemClick(@NonNull TinLocalImageInfoBean item);

    /**
     * 选择器消失
     */
    void onDismiss();
}
