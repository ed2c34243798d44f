package com.tencent.tavcam.picker.protocal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;

import com.tencent.tavcam.picker.data.MediaPickType;
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;
import com.tencent.tavcam.picker.interfaces.IMediaProviderLifecycle;
import com.tencent.tavcam.picker.interfaces.PickerResultListener;

public interface PublishPickerService {

    /**
     * 获取媒体数据提供者
     *
     * @param context       上下文
     * @param loaderManager 加载器
     * @param type          支持的类型
     * @return 媒体数据提供者
     */
    @NonNull
    IMediaProviderLifecycle getMediaDataProvider(@NonNull Context context,
                                                 @NonNull LoaderManager loaderManager,
                                                 @NonNull MediaPickType type);

    /**
     * 获取拾取器图片加载器
     *
     * @return 拾取器图片加载器
     */
    @NonNull
    MediaThumbnailLoader getPickerThumbnailLoader();

    /**
     * 显示拾取器
     *
     * @param fragmentManager fragment 管理器
     * @param type            支持的类型
     */
    void showPicker(@NonNull FragmentManager fragmentManager,
                    @NonNull MediaPickType type,
                    @NonNull PickerResultListener pickerResultListener);

    /**
     * 检测图片角度是否正确
     *
     * @param infoBean 图片信息
     */
    void checkMediaRotation(@NonNull TinLocalImageInfoBean infoBean);
}
