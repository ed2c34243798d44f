package com.tencent.tavcam.base.common.res;

import androidx.annotation.NonNull;

/**
 * Resource names are the ResList constants; ResManager holds the active implementation.
 */
public interface LightResLoader {

    /**
     * 加载 Light SDK 的 so 库
     *
     * @return 是否加载成功
     */
    boolean loadLightSDKSo();

    /**
     * 资源是否下载完成
     *
     * @param resName 资源名称
     * @return 资源完成
     * @see ResList
     */
    boolean isResDownloaded(@NonNull String resName);

    /**
     * 获取资源
     * @param resName 资源名称
     * @return 资源路径
     * @see ResList
     */
    String getResPath(@NonNull String resName);

}
