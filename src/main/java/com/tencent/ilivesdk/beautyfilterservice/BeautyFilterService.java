package com.tencent.ilivesdk.beautyfilterservice;

import android.content.Context;

import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.effect.EffectSdkInitInterface;
import com.tencent.ilive.effect.light.render.chain.LightEffectResourceService;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.ilivesdk.beautyfilterservice_interface.IBeautyFilterServiceAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's beauty/filter service, which a host extends: the host hands in the effect SDK's start and its
 * downloads (getEffectInitService, getEffectDownloadService). The effect items come from the Light effect chain's
 * resource service; its render and config services are not in the build yet: none until then.
 */
public class BeautyFilterService implements BeautyFilterServiceInterface {
    protected IBeautyFilterServiceAdapter adapter;
    protected Context context;
    private EffectResourceInterface resourceService;
    /** Told by the effect render chain when an effect's asset fails to load. */
    protected final List<OnLoadAssetErrorListener> assetErrorListeners = new CopyOnWriteArrayList<>();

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

    /** The effect items and their states, made on first use. */
    @Override
    public EffectResourceInterface getEffectResourceService() {
        if (resourceService == null) {
            resourceService = new LightEffectResourceService(context);
        }
        return resourceService;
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
    public void addOnLoadAssetErrorListener(OnLoadAssetErrorListener listener) {
        if (!assetErrorListeners.contains(listener)) {
            assetErrorListeners.add(listener);
        }
    }

    @Override
    public void removeOnLoadAssetErrorListener(OnLoadAssetErrorListener listener) {
        assetErrorListeners.remove(listener);
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
