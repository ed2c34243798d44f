package com.tencent.ilivesdk.beautyfilterservice;

import android.content.Context;

import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.effect.EffectSdkInitInterface;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.ilivesdk.beautyfilterservice_interface.IBeautyFilterServiceAdapter;

/**
 * The SDK's beauty/filter service, which a host extends: the host hands in the effect SDK's start and its
 * downloads (getEffectInitService, getEffectDownloadService). The render, resource and config services belong
 * to the Light effect chain (ilive/effect/light/render/chain), which is not in the build yet: none until then.
 */
public class BeautyFilterService implements BeautyFilterServiceInterface {
    protected IBeautyFilterServiceAdapter adapter;
    protected Context context;

    @Override
    public void init(IBeautyFilterServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
    }

    @Override
    public EffectSdkInitInterface getEffectInitService() {
        return null;
    }

    @Override
    public EffectDownloadInterface getEffectDownloadService() {
        return null;
    }

    @Override
    public EffectRenderInterface getEffectRenderService() {
        return null;
    }

    @Override
    public EffectResourceInterface getEffectResourceService() {
        return null;
    }

    @Override
    public EffectConfigInterface getEffectConfigService() {
        return null;
    }

    /**
     * An item can be adjusted once its resources are on the device.
     */
    @Override
    public boolean isBeautyEnable(EffectProcessItem item) {
        return item != null && item.itemDownloadStatus == EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED;
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
