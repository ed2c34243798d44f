/*
 * Runs the magic effect panel on the live-prepare page and the button that opens it. onCreate
 * takes the beauty filter, effect resource and report services from the user engine and loads the
 * saved magic resource into the panel component. It then wires the button so a press hides the
 * page's start controls and opens the panel. While the panel is open, the module is its adapter:
 * selections and tab changes go into the shared resourceInfo, and effects are applied through the
 * render service. onDismiss reverses the setup, saves resourceInfo and reports the final magic
 * values.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInfo;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.effect.light.render.light.LightConfig;
import com.tencent.ilive.effectcomponent_interface.EffectComponentInterface;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;
import com.tencent.ilive.effectcomponent_interface.MagicComponentInterface;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.magicbuttoncomponentinterface.MagicButtonComponent;
import com.tencent.ilive.magicbuttoncomponentinterface.MagicButtonComponentAdapter;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.events.ChangeLiveStartOpVisibilityEvent;
import com.tencent.ilive.pages.liveprepare.events.EffectItemSelectEvent;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.livesdk.accountengine.UserEngine;

public class MagicButtonModule extends LivePrepareBaseModule implements ThreadCenter.HandlerKeyable, EffectInterfaceAdapter, EffectComponentInterface.OnDismissListener {

    private MagicComponentInterface effectComponentImp;
    private EffectResourceInterface effectResourceInterface;
    /**
     * Current magic resource, holding the data map, selected tab and selected item. The panel
     * callbacks update it, and onDismiss saves it back.
     */
    private EffectResourceInfo resourceInfo;
    private BeautyFilterServiceInterface beautyFilterServiceInterface;
    private DataReportInterface dataReportService;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // The services below come from the user engine. getLog, getImageLoader and the button's
        // reporter further down use the live engine instead.
        UserEngine userEngine = BizEngineMgr.getInstance().getUserEngine();
        if (userEngine != null) {
            beautyFilterServiceInterface = userEngine.getService(BeautyFilterServiceInterface.class);
            effectResourceInterface = beautyFilterServiceInterface.getEffectResourceService();
            dataReportService = userEngine.getService(DataReportInterface.class);
        }

        // Loaded once here so the panel opens with the saved tab and selection. showPortraitDialog
        // reloads it only when its list is empty.
        resourceInfo = effectResourceInterface.getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC);

        effectComponentImp = (MagicComponentInterface) getComponentFactory().getComponent(MagicComponentInterface.class)
                .setRootView(getRootView())
                .build();
        effectComponentImp.setItemListShowParams(resourceInfo.itemListShowType, resourceInfo.itemListShowHeight);
        effectComponentImp.setEffectData(resourceInfo.dataMap, resourceInfo.selectedTab, resourceInfo.selectedItem);
        // The module itself supplies services to the panel and receives its callbacks.
        effectComponentImp.setEffectAdapter(this);

        MagicButtonComponent magicButtonComponent = (MagicButtonComponent) getComponentFactory().getComponent(MagicButtonComponent.class)
                .setRootView(getRootView().findViewById(R.id.magic_slot))
                .build();

        magicButtonComponent.init(new MagicButtonComponentAdapter() {
            @Override
            public DataReportInterface getDataReporter() {
                return BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
            }

            @Override
            public String getProgramId() {
                // Returns an empty string when no biz context is attached, so callers never get
                // null.
                if (getBizLogicContext() != null) {
                    return ((LivePrepareBizContext) getBizLogicContext()).programId;
                }
                return "";
            }

            @Override
            public void needShowBeautyPanel() {
                // Hides the start controls before the panel opens. onDismiss shows them again.
                setBeautyRootViewVisibility(false);
                showPortraitDialog();
            }
        });

    }

    /**
     * Posts the event first so listeners hear of the change even when the root view is gone. Only
     * then does it set both local containers to the same value, VISIBLE for true and GONE for
     * false.
     */
    private void setBeautyRootViewVisibility(boolean show) {
        ChangeLiveStartOpVisibilityEvent operateChangeEvent = new ChangeLiveStartOpVisibilityEvent();
        if (show) {
            operateChangeEvent.mVisibility = View.VISIBLE;
        } else {
            operateChangeEvent.mVisibility = View.GONE;
        }
        getEvent().post(operateChangeEvent);
        if (getRootView() == null) {
            return;
        }
        getRootView().findViewById(R.id.operate_root).setVisibility(operateChangeEvent.mVisibility);
        getRootView().findViewById(R.id.rl_start_live_info).setVisibility(operateChangeEvent.mVisibility);
    }

    /**
     * Registered only while the panel is open. If an asset fails to load, the panel falls back to
     * no magic effect. The null check covers an error arriving before the component exists.
     */
    private final BeautyFilterServiceInterface.OnLoadAssetErrorListener assetErrorListener = new BeautyFilterServiceInterface.OnLoadAssetErrorListener() {
        @Override
        public void onLoadAssetError() {
            if (effectComponentImp != null) {
                effectComponentImp.setMagicEffectNone();
            }
        }
    };
    /**
     * Fetches and re-feeds the resource only if its list was empty, but sets the show params on
     * every open. Both listeners registered here are removed in onDismiss. Passing this makes
     * onDismiss run when the panel closes.
     */
    private void showPortraitDialog() {
        if (resourceInfo.dataMapListEmpty()) {
            resourceInfo = effectResourceInterface.getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC);
            effectComponentImp.setEffectData(resourceInfo.dataMap, resourceInfo.selectedTab, resourceInfo.selectedItem);
        }
        effectComponentImp.setItemListShowParams(resourceInfo.itemListShowType, resourceInfo.itemListShowHeight);
        beautyFilterServiceInterface.getEffectRenderService().setOnDetectorCheckListener(new EffectRenderInterface.OnDetectorCheckListener() {
            @Override
            public void onCheck(int type, boolean enabled) {
                effectComponentImp.onDetectorCheck(type, enabled);
            }
        });
        beautyFilterServiceInterface.addOnLoadAssetErrorListener(assetErrorListener);
        effectComponentImp.showPortraitDialog(this);
    }

    @Override
    public void onMaterialSelect(@Nullable EffectProcessItem item) {
        // Records the choice so onDismiss saves it, then tells other modules. A null item is
        // passed on as it is.
        if (resourceInfo != null)
            resourceInfo.selectedItem = item;
        getEvent().post(new EffectItemSelectEvent(item));
    }

    @Override
    public void onEffectChange(EffectProcessItem effectProcess, int depth) {
        // The renderer gets every item, including null. The cosmetic reset below runs only for a
        // non-null item with a non-empty id: the cosmetic entry in the beauty resource is
        // deselected, its effect reset, and the beauty resource saved.
        beautyFilterServiceInterface.getEffectRenderService().setEffectItem(effectProcess);
        // 切换素材时，重置美妆的选中状态和效果
        if (effectProcess != null && !TextUtils.isEmpty(effectProcess.itemId)) {
            EffectResourceInfo beautyResource = beautyFilterServiceInterface.getEffectResourceService().getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_BEAUTY);
            beautyFilterServiceInterface.getEffectResourceService().refreshSelected(beautyResource, EffectProcessItem.EffectType.ITEM_TYPE_COSMETIC, false);
            beautyFilterServiceInterface.getEffectConfigService().getEffectProcess(EffectProcessItem.EffectType.ITEM_TYPE_COSMETIC).resetEffect();
            effectResourceInterface.saveResourceInfo(beautyResource);
        }
    }

    @Override
    public void onEffectNone() {
        // Clears the effect type held by the current resource and posts a null selection, the same
        // event onMaterialSelect(null) would post.
        beautyFilterServiceInterface.getEffectRenderService().setNoneEffect(resourceInfo.effectType);
        getEvent().post(new EffectItemSelectEvent(null));
    }

    @Override
    public void onTabSelected(String tab) {
        // Kept only in resourceInfo. It persists when onDismiss saves the resource.
        if (resourceInfo != null)
            resourceInfo.selectedTab = tab;
    }

    @Override
    public void onEffectRest(EffectProcessItem.EffectType effectType) {
        beautyFilterServiceInterface.getEffectRenderService().resetEffect(effectType);
    }

    @Override
    public void onEffectComparison(boolean preview) {
        // Comparison is set on every call, but a click is reported only when preview is true and a
        // report service was found.
        beautyFilterServiceInterface.getEffectRenderService().setEnableComparison(preview);
        if(null != dataReportService && preview) {
            dataReportService.newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")//页面描述
                    .setModule("magic_platform_contrast")//模块标识
                    .setModuleDesc("魔法挂件面板上的对比按钮")//模块描述
                    .setActType("click")//事件标识
                    .setActTypeDesc("主播点击魔法挂件面板下的对比按钮一次")//事件描述
                    .setCommonet("主播点击魔法挂件面板下的对比按钮一次上报").send();
        }
    }

    @Override
    public void setLutPrefer(int prefer) {
        LightConfig.setLUTPrefer(prefer);
    }

    @Override
    public LogInterface getLog() {
        return BizEngineMgr.getInstance().getLiveEngine().getService(LogInterface.class);
    }

    @Override
    public ToastInterface getToastService() {
        // Unlike the other getters, this one resolves through getUserEngine().
        return getUserEngine().getService(ToastInterface.class);
    }

    @Override
    public ImageLoaderInterface getImageLoader() {
        return BizEngineMgr.getInstance().getLiveEngine().getService(ImageLoaderInterface.class);
    }

    @Override
    public EffectResourceInterface getResourceService() {
        return beautyFilterServiceInterface.getEffectResourceService();
    }

    @Override
    public EffectDownloadInterface getDownloadInterface() {
        return beautyFilterServiceInterface.getEffectDownloadService();
    }

    @Override
    public EffectRenderInterface getRenderService() {
        return beautyFilterServiceInterface.getEffectRenderService();
    }

    @Override
    public EffectConfigInterface getConfigService() {
        return beautyFilterServiceInterface.getEffectConfigService();
    }

    @Override
    public boolean isBeautyEnable(EffectProcessItem effectProcessItem) {
        // Treats every item as enabled when the beauty service was not found.
        return beautyFilterServiceInterface == null || beautyFilterServiceInterface.isBeautyEnable(effectProcessItem);
    }

    @Override
    public void onDismiss() {
        // Undoes showPortraitDialog: controls shown, detector listener cleared, asset-error
        // listener removed. The resource is then saved so the next open starts from the last tab
        // and item.
        setBeautyRootViewVisibility(true);
        beautyFilterServiceInterface.getEffectRenderService().setOnDetectorCheckListener(null);
        beautyFilterServiceInterface.removeOnLoadAssetErrorListener(assetErrorListener);
        effectResourceInterface.saveResourceInfo(resourceInfo);
        if(null != dataReportService) {
            // The resource service's summary string for the magic type is sent as zt_str1. The
            // whole report is skipped when no report service was found.
            String result = effectResourceInterface.getReportString(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC);//获取魔法上报数值
            dataReportService.newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")//页面描述
                    .setModule("magic_platform")//模块标识
                    .setModuleDesc("魔法面板")//模块描述
                    .setActType("result")//事件标识
                    .setActTypeDesc("魔法面板消失后上报所有魔法数值")//事件描述
                    .setCommonet("直播准备页魔法面板消失之后上报魔法结果").addKeyValue("zt_str1", result).send();
        }

    }

}
