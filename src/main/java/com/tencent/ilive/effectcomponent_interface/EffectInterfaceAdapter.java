/*
 * Lists what an effect panel needs from the module that opened it. The panel reports tab, item,
 * reset, change, comparison and lookup table choices back through it. It also gets the resource,
 * render, config, download, image, toast and log services through it, and asks whether an item's
 * beauty effect is enabled.
 */
package com.tencent.ilive.effectcomponent_interface;

import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

/**
 * What an effect panel (EffectLayoutView, the magic panel) asks of the module that opened it. Written from its
 * implementations (BeautyButtonModule, FilterButtonModule, MagicButtonModule, FaceFilterModule) and callers.
 */
public interface EffectInterfaceAdapter {
    void onTabSelected(String selectedTab);
    /**
     * Called with the item the user picked.
     */
    void onMaterialSelect(EffectProcessItem selectedItem);
    void onEffectNone();
    void onEffectRest(EffectProcessItem.EffectType resetType);
    void onEffectChange(EffectProcessItem item, int which);
    void onEffectComparison(boolean isCompareMode);
    void setLutPrefer(int lutPrefer);
    /**
     * The panel reads its service handles through these getters instead of holding its own.
     */
    EffectResourceInterface getResourceService();
    EffectRenderInterface getRenderService();
    EffectConfigInterface getConfigService();
    EffectDownloadInterface getDownloadInterface();
    ImageLoaderInterface getImageLoader();
    ToastInterface getToastService();
    boolean isBeautyEnable(EffectProcessItem item);
}
