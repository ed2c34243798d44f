/*
 * Downloads an effect item's resource using the DownLoaderInterface it is given.
 * startDownloadObserver returns LiveData carrying the item, and cancelDownload takes the same
 * item.
 */
package com.tencent.falco.base.libapi.effect;

import androidx.lifecycle.LiveData;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;

public interface EffectDownloadInterface {
    void cancelDownload(EffectProcessItem processItem);
    void setDownLoaderInterface(DownLoaderInterface downLoaderInterface);
    LiveData<EffectProcessItem> startDownloadObserver(EffectProcessItem processItem);
}
