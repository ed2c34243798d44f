/*
 * Connects the live-prepare page's beauty button to the effect panel. onCreate gathers the user's
 * beauty filter and resource services and the data reporter, builds the effect panel with filter
 * resources and the last saved selection, and builds the button with an adapter. Pressing the
 * button either shows a toast or hides the start-live controls and opens the panel through
 * showPortraitDialog, which attaches a detector listener and an asset error listener. onDismiss
 * detaches both, restores the controls, saves the resource info and reports the beauty values.
 * While the panel is open, the module serves as its EffectInterfaceAdapter, passing effect
 * changes, comparison and resets to the render and config services.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectProcessItem.EffectType;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInfo;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.beautybuttoncomponent_interface.BeautyButtonComponent;
import com.tencent.ilive.beautybuttoncomponent_interface.BeautyButtonComponentAdapter;
import com.tencent.ilive.effect.light.render.light.LightConfig;
import com.tencent.ilive.effectcomponent_interface.EffectComponentInterface;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.events.ChangeLiveStartOpVisibilityEvent;
import com.tencent.ilive.pages.liveprepare.events.EffectItemSelectEvent;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.livesdk.accountengine.UserEngine;

public class BeautyButtonModule extends LivePrepareBaseModule implements EffectInterfaceAdapter, EffectComponentInterface.OnDismissListener {

    /**
     * Effect panel built in onCreate; it also receives asset load errors and detector checks while
     * it is open.
     */
    private EffectComponentInterface effectComponentImp;
    /**
     * Starts as the filter resources. showPortraitDialog replaces it with beauty resources when
     * its data map is empty, onMaterialSelect writes the selection into it, and onDismiss saves
     * it.
     */
    private EffectResourceInfo resourceInfo;
    // 服务容器接口
    private BeautyFilterServiceInterface beautyFilterServiceInterface;
    /**
     * Latest effect item, seeded from the last saved selection and updated by
     * EffectItemSelectEvent; needShowBeautyPanel checks it before opening the panel.
     */
    private EffectProcessItem activeItem;

    private EffectResourceInfo lastSelectResourceInfo;
    private EffectResourceInterface effectResourceInterface;
    private DataReportInterface dataReportService;

    private Context curContext;
    private BeautyButtonComponent mBeautyButtonComponent;
    /**
     * Registered only while the panel is shown; an asset load error resets the panel's cosmetic
     * choice to none.
     */
    private final BeautyFilterServiceInterface.OnLoadAssetErrorListener assetErrorListener = new BeautyFilterServiceInterface.OnLoadAssetErrorListener() {
        @Override
        public void onLoadAssetError() {
            if (effectComponentImp != null) {
                effectComponentImp.setCosmeticNone();
            }
        }
    };

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        curContext = context;

        // The beauty filter and resource services come from the user engine, while data reporting
        // comes from the live engine.
        UserEngine userEngine = BizEngineMgr.getInstance().getUserEngine();
        dataReportService = BizEngineMgr.getInstance().getLiveEngine().getService(
                DataReportInterface.class);
        if (userEngine != null) {
            beautyFilterServiceInterface = userEngine.getService(BeautyFilterServiceInterface.class);
            effectResourceInterface = beautyFilterServiceInterface.getEffectResourceService();
        }
        effectComponentImp = (EffectComponentInterface) getComponentFactory()
                .getComponent(EffectComponentInterface.class)
                .setRootView(getRootView())
                .build();
        resourceInfo = effectResourceInterface.getEffectResource(EffectType.ITEM_TYPE_FILTER); //加载滤镜资源
        //加载上次使用的资源信息
        lastSelectResourceInfo = effectResourceInterface.getLastSelectResource();
        // A saved selection with no selected item leaves activeItem null.
        if (lastSelectResourceInfo != null) {
            EffectProcessItem item = lastSelectResourceInfo.selectedItem;
            if (item != null) {
                activeItem = item;
            }
        }
        // The panel starts with the filter data list; beauty data are loaded only when the panel
        // is opened.
        effectComponentImp.setEffectData(resourceInfo.dataList);
        effectComponentImp.setEffectAdapter(this);


        // The button component is placed inside the beauty_slot view of the page root.
        mBeautyButtonComponent = (BeautyButtonComponent) getComponentFactory().getComponent(BeautyButtonComponent.class)
                .setRootView(getRootView().findViewById(R.id.beauty_slot)).build();

        mBeautyButtonComponent.init(new BeautyButtonComponentAdapter() {
            @Override
            public DataReportInterface getDataReporter() {
                return BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
            }

            @Override
            public String getProgramId() {
                // Returns an empty string when no biz context is set.
                if (getBizLogicContext() != null) {
                    return ((LivePrepareBizContext) getBizLogicContext()).programId;
                } else {
                    return "";
                }
            }

            @Override
            public void needShowBeautyPanel() {
                // 已选中Live2D素材时不展示美颜面板
                if (activeItem != null && activeItem.subType == 101) {
                    getToastService().showToast(R.string.tips_live2d_selected);
                } else {
                    //展示美颜面板前隐藏开播操作区域
                    setBeautyRootViewVisibility(false);
                    showPortraitDialog();
                }

            }
        });

        // Keeps activeItem in step with selections posted elsewhere on the page, so the check in
        // needShowBeautyPanel sees the current choice; null events are ignored.
        getEvent().observe(EffectItemSelectEvent.class, new Observer<EffectItemSelectEvent>() {
            @Override
            public void onChanged(@Nullable EffectItemSelectEvent effectItemSelectEvent) {
                if (effectItemSelectEvent != null) {
                    activeItem = effectItemSelectEvent.getEffectProcessItem();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the visibility on the page event bus before anything else, so other modules get it
     * even when the root view is gone. It then sets the operate area and start-live info views
     * directly; true maps to VISIBLE and false to GONE.
     */
    private void setBeautyRootViewVisibility(boolean visible) {
        ChangeLiveStartOpVisibilityEvent changeLiveStartOpVisibilityEvent = new ChangeLiveStartOpVisibilityEvent();
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
            changeLiveStartOpVisibilityEvent.mVisibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
            changeLiveStartOpVisibilityEvent.mVisibility = View.GONE;
        }
        getEvent().post(changeLiveStartOpVisibilityEvent);
        if (getRootView() == null) {
            return;
        }
        getRootView().findViewById(R.id.operate_root).setVisibility(visibility);
        getRootView().findViewById(R.id.rl_start_live_info).setVisibility(visibility);
    }

    /**
     * Opens the panel. The detector listener and the asset error listener attached here are
     * cleared again in onDismiss.
     */
    private void showPortraitDialog() {
        // Beauty resources are fetched only when the current info has an empty data map, and the
        // panel is then given the map rather than the list.
        if (resourceInfo.dataMapListEmpty()) {
            // 加载美颜资源
            resourceInfo = effectResourceInterface.getEffectResource(EffectType.ITEM_TYPE_BEAUTY);
            effectComponentImp.setEffectData(resourceInfo.dataMap);
        }
        // Passes face detector results from the render service on to the panel.
        beautyFilterServiceInterface.getEffectRenderService().setOnDetectorCheckListener(new EffectRenderInterface.OnDetectorCheckListener() {
            @Override
            public void onCheck(int i, boolean b) {
                effectComponentImp.onDetectorCheck(i, b);
            }
        });
        beautyFilterServiceInterface.addOnLoadAssetErrorListener(assetErrorListener);
        effectComponentImp.showPortraitDialog(this);
    }

    /**
     * Applies the item to the render service first, even when it is null; the follow-up steps run
     * only for an item with a non-empty id.
     */
    @Override
    public void onEffectChange(EffectProcessItem item, int tabIndex) {
        beautyFilterServiceInterface.getEffectRenderService().setEffectItem(item);
        if (item != null && !TextUtils.isEmpty(item.itemId)) {
            EffectConfigInterface effectConfigService = beautyFilterServiceInterface.getEffectConfigService();
            // Choosing a cosmetic clears the magic effect: the magic resource selection is
            // refreshed and its effect process is reset.
            if (item.itemType == EffectType.ITEM_TYPE_COSMETIC) {
                EffectResourceInfo resourceInfo = beautyFilterServiceInterface.getEffectResourceService().getEffectResource(EffectType.ITEM_TYPE_MAGIC);
                beautyFilterServiceInterface.getEffectResourceService().refreshSelected(resourceInfo, EffectType.ITEM_TYPE_MAGIC, false);
                beautyFilterServiceInterface.getEffectConfigService().getEffectProcess(EffectType.ITEM_TYPE_MAGIC).resetEffect();
            } else if (item.itemType == EffectType.ITEM_TYPE_AI_BEAUTY) {
                boolean isOpenAIBeauty = false;
                if (effectConfigService.getAIBeautyFlag(context) != 0) {
                    isOpenAIBeauty = true;
                }
                effectConfigService.setAIBeautyFlag(curContext, item.isSelected() ? 1 : 0);

                if (!item.isSelected() && isOpenAIBeauty != item.isSelected() && getToastService()!=null){
                    getToastService().showToast("已关闭智能美颜");
                }
            }
        }
    }

    /**
     * True when the stored AI beauty flag is non-zero.
     */
    private boolean displayAIBeautyFlag() {
        EffectConfigInterface effectConfigService = beautyFilterServiceInterface.getEffectConfigService();
        return effectConfigService.getAIBeautyFlag(context) != 0;
    }

    /**
     * Nothing is done when the panel reports no effect.
     */
    @Override
    public void onEffectNone() {

    }

    /**
     * Toggles the before/after comparison on the render service; only turning it on is reported.
     */
    @Override
    public void onEffectComparison(boolean enabled) {
        beautyFilterServiceInterface.getEffectRenderService().setEnableComparison(enabled);
        if (dataReportService != null && enabled) {
            dataReportService.newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")
                    .setModule("beauty_platform_contrast")
                    .setModuleDesc("美颜面板上的对比按钮").setActType("click")
                    .setActTypeDesc("主播点击美颜面板下的对比按钮一次")
                    .setCommonet("主播点击美颜面板下的对比按钮一次上报")
                    .send();
        }
    }

    /**
     * Stores the selection in the current resource info so that onDismiss saves it; when there is
     * no resource info, the selection is dropped.
     */
    @Override
    public void onMaterialSelect(@Nullable EffectProcessItem select) {
        if (resourceInfo != null) {
            resourceInfo.selectedItem = select;
        }
    }

    /**
     * Reverses what showPortraitDialog attached, shows the start-live controls again and persists
     * resourceInfo. Then, if a reporter exists, it logs and reports the beauty values string built
     * by the resource service.
     */
    @Override
    public void onDismiss() {
        beautyFilterServiceInterface.getEffectRenderService().setOnDetectorCheckListener(null);
        beautyFilterServiceInterface.removeOnLoadAssetErrorListener(assetErrorListener);

        setBeautyRootViewVisibility(true);
        effectResourceInterface.saveResourceInfo(resourceInfo);

        if (dataReportService != null) {
            String beauty_platform = effectResourceInterface.getReportString(EffectType.ITEM_TYPE_BEAUTY);
            getLog().i("beauty_filter_report", "beauty_platform:" + beauty_platform);
            dataReportService.newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")
                    .setModule("beauty_platform")
                    .setModuleDesc("美颜面板").setActType("result")
                    .setActTypeDesc("美颜面板消失之后上报所有美颜数值")
                    .setCommonet("直播前准备美颜面板消失之后上报所有美颜数值")
                    .addKeyValue("zt_str1", beauty_platform)
                    .send();
        }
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
    public ToastInterface getToastService() {
        // The toast service is taken from the user engine rather than the live engine.
        return getUserEngine().getService(ToastInterface.class);
    }

    @Override
    public void onEffectRest(EffectType effectType) {
        // Resets only the given effect type on the render service.
        beautyFilterServiceInterface.getEffectRenderService().resetEffect(effectType);
    }

    @Override
    public void setLutPrefer(int lutPrefer) {
        // The LUT preference is set statically on LightConfig, not through the filter service.
        LightConfig.setLUTPrefer(lutPrefer);
    }

    @Override
    public EffectConfigInterface getConfigService() {
        return beautyFilterServiceInterface.getEffectConfigService();
    }

    /**
     * Tab changes need no handling here.
     */
    @Override
    public void onTabSelected(String s) {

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
    public boolean isBeautyEnable(EffectProcessItem item) {
        // Without a filter service, every item counts as enabled.
        if (beautyFilterServiceInterface != null) {
            return beautyFilterServiceInterface.isBeautyEnable(item);
        }
        return true;
    }
}
