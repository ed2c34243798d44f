package com.tencent.tavcam.picker.interfaces;

import androidx.annotation.NonNull;

import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;

import java.util.List;

/**
 * 数据加载回调
 */
public interface IMediaDataProvider {
    /**
     * 加载相册数据回调，直接加载过滤好的数据
     *
     * @param list 图片数据
     */
    void onMediaLoad(@NonNull List<TinLocalImageInfoBean> list);

    /**
     * 用于文件删除后，校验文件删除
     */
    void onMediaCheckDelete();

    /**
     * 添加新回调
     *
     * @param bean 新图片
     */
    void onMediaAdd(@NonNull TinLocalImageInfoBean bean);
}
