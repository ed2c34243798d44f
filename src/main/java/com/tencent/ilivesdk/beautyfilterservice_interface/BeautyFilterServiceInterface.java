package com.tencent.ilivesdk.beautyfilterservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.effect.EffectSdkInitInterface;

/**
 * The beauty, filter and magic effects: the effect SDK's start, its render, its items and their downloads.
 */
public interface BeautyFilterServiceInterface extends ServiceBaseInterface {
    void init(IBeautyFilterServiceAdapter adapter);

    EffectSdkInitInterface getEffectInitService();

    EffectRenderInterface getEffectRenderService();

    EffectResourceInterface getEffectResourceService();

    EffectConfigInterface getEffectConfigService();

    EffectDownloadInterface getEffectDownloadService();

    boolean isBeautyEnable(EffectProcessItem item);

    void addOnLoadAssetErrorListener(OnLoadAssetErrorListener listener);

    void removeOnLoadAssetErrorListener(OnLoadAssetErrorListener listener);

    /** Told when the effect engine fails to load an effect's asset. */
    interface OnLoadAssetErrorListener {
        void onLoadAssetError();
    }
}
