package com.tencent.ilivesdk.beautyfilterservice;

import android.content.Context;

import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.effect.EffectSdkInitInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.ilive.effect.light.render.chain.LightEffectConfigService;
import com.tencent.ilive.effect.light.render.chain.LightEffectResourceService;
import com.tencent.ilive.effect.light.render.chain.TRTCLightEffectRenderService;
import com.tencent.ilive.effect.light.render.light.LightInitInfo;
import com.tencent.ilive.effect.light.render.listerner.TipsListener;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.ilivesdk.beautyfilterservice_interface.IBeautyFilterServiceAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's beauty/filter service, which a host extends: the host hands in the effect SDK's start and its
 * downloads (getEffectInitService, getEffectDownloadService). The effect items, their progresses and their render
 * come from the Light effect chain: its resource, config and TRTC render services, each made on first use.
 */
public class BeautyFilterService implements BeautyFilterServiceInterface {
    protected IBeautyFilterServiceAdapter adapter;
    protected Context context;
    private EffectResourceInterface resourceService;
    private EffectConfigInterface configService;
    private TRTCLightEffectRenderService renderService;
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

    /**
     * The Light chain's render of the camera texture the TRTC engine hands over, with the host's Light licence and
     * the config service's progresses; it tells the asset error listeners when a template fails to load.
     */
    @Override
    public EffectRenderInterface getEffectRenderService() {
        if (renderService == null) {
            renderService = new TRTCLightEffectRenderService();
            renderService.onCreate(context);
            AppGeneralInfoService appInfo = adapter.getAppGeneraInfoService();
            LightInitInfo initInfo = new LightInitInfo();
            initInfo.lightSDKAppId = appInfo.getLightSDKAppId();
            initInfo.lightSDKEntity = appInfo.getLightSDKEntity();
            initInfo.lightSDKLicensePath = appInfo.getLightSDKLicensePath();
            renderService.setLightSDKInitInfo(initInfo);
            renderService.setEffectConfig(getEffectConfigService());
            renderService.setTipsListener(new TipsListener() {
                @Override
                public void onTipsShow(String tips, String tipsIcon, int type, int durationMs) {
                }

                @Override
                public void onTipsHide(String tips, String tipsIcon, int type) {
                }

                @Override
                public void onLoadAssetError(int errCode) {
                    for (OnLoadAssetErrorListener listener : assetErrorListeners) {
                        listener.onLoadAssetError();
                    }
                }
            });
        }
        return renderService;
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
        if (configService == null) {
            configService = new LightEffectConfigService();
        }
        return configService;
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
        if (renderService != null) {
            renderService.onDestroy();
        }
    }
}
