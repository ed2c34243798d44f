package com.tencent.ilive.effectcomponent_interface;

import android.content.Context;
import androidx.annotation.Nullable;
import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectProcessItem.EffectType;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

/** Written from its implementations (FaceFilterModule, FilterButtonModule, MagicButtonModule). */
public interface EffectComponentInterface {
    void onCreate(Context context);
    void onEnterRoom(boolean isFirstEnter);
    void onExitRoom(boolean isFinal);
    void onTabSelected(String selectedTab);
    void onMaterialSelect(EffectProcessItem selectedItem);
    void onDismiss();
    void onEffectNone();
    void onEffectRest(EffectProcessItem.EffectType resetType);
    void onEffectChange(EffectProcessItem item, int which);
    void onEffectComparison(boolean isCompareMode);
    void onInflateComponent();
    void setLutPrefer(int lutPrefer);
    EffectResourceInterface getResourceService();
    EffectRenderInterface getRenderService();
    EffectConfigInterface getConfigService();
    EffectDownloadInterface getDownloadInterface();
    ImageLoaderInterface getImageLoader();
    HttpInterface getHttp();
    LogInterface getLog();
    ToastInterface getToastService();
    boolean isBeautyEnable(EffectProcessItem item);
}
