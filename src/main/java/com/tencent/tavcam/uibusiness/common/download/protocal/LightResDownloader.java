/*
 * Adds downloading to the resource loader contract: resources are fetched by name and files by
 * URL, each with an unzip flag, a lifecycle owner and an optional listener, and both return a
 * boolean.
 */
package com.tencent.tavcam.uibusiness.common.download.protocal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.tavcam.base.common.res.LightResLoader;

//资源下载器：提供资源下载
public interface LightResDownloader extends LightResLoader {
    boolean downloadRes(@NonNull String resName, boolean needUnzip, @NonNull LifecycleOwner owner,
                        @Nullable DownloadListener listener);

    boolean downloadFile(@NonNull String fileUrl, boolean needUnzip, @NonNull LifecycleOwner owner,
                         @Nullable DownloadListener listener);
}
