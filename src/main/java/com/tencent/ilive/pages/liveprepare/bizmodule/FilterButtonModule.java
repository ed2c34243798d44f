/*
 * Ties a filter button to an effect panel and to the beauty-filter service. onCreate gets the
 * services from the user engine, builds the panel on the root view, loads the filter resources and
 * the last selection, and builds the button in filter_slot. Pressing the button hides the
 * start-live controls and opens the panel, except when the active item's subType is 101, which
 * shows a toast instead. The module is also the panel's adapter: it supplies the services, sends
 * chosen items to the render service, toggles comparison and records the selected material. When
 * the panel closes, the controls come back, the resource info is saved and the filter value is
 * reported.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInfo;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.effect.light.render.light.LightConfig;
import com.tencent.ilive.effectcomponent_interface.EffectComponentInterface;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.filterbuttoncomponent_interface.FilterButtonComponent;
import com.tencent.ilive.filterbuttoncomponent_interface.FilterButtonComponentAdapter;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.events.ChangeLiveStartOpVisibilityEvent;
import com.tencent.ilive.pages.liveprepare.events.EffectItemSelectEvent;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.livesdk.accountengine.UserEngine;

/**
 * Acts as page module, panel adapter and panel dismiss listener, so all panel callbacks arrive in
 * this one object.
 */
public class FilterButtonModule extends LivePrepareBaseModule implements ThreadCenter.HandlerKeyable, EffectInterfaceAdapter,
        EffectComponentInterface.OnDismissListener {

    private FilterButtonComponent mFilterButtonComponent;

    private EffectComponentInterface effectComponentImp;
    /**
     * Filter resources. Its dataList feeds the panel, and its selectedItem is updated by
     * onMaterialSelect and saved in onDismiss.
     */
    private EffectResourceInfo resourceInfo;
    private EffectResourceInterface effectResourceInterface;
    private BeautyFilterServiceInterface beautyFilterServiceInterface;
    private DataReportInterface dataReportService;

    /**
     * Read only in onCreate, to seed activeItem.
     */
    @Nullable
    private EffectResourceInfo lastSelectResourceInfo;
    /**
     * The current effect item, seeded from the last selection and updated by
     * EffectItemSelectEvent. It stays null until either supplies one, and the button reads it to
     * decide whether the panel opens.
     */
    private EffectProcessItem activeItem;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        UserEngine userEngineAccount = BizEngineMgr.getInstance().getUserEngine();
        // All three services are fetched only when a user engine exists.
        if (userEngineAccount != null) {
            beautyFilterServiceInterface = userEngineAccount.getService(BeautyFilterServiceInterface.class);
            effectResourceInterface = beautyFilterServiceInterface.getEffectResourceService();
            dataReportService = userEngineAccount.getService(DataReportInterface.class);
        }
        // Built on the whole root view rather than a slot, so the panel can appear over the page.
        effectComponentImp = (EffectComponentInterface) getComponentFactory()
                .getComponent(EffectComponentInterface.class)
                .setRootView(getRootView())
                .build();

        resourceInfo = effectResourceInterface.getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_FILTER);
        lastSelectResourceInfo = effectResourceInterface.getLastSelectResource();
        // activeItem is set only when a saved selection with a selected item exists.
        if (lastSelectResourceInfo != null && lastSelectResourceInfo.selectedItem != null) {
            activeItem = lastSelectResourceInfo.selectedItem;
        }
        effectComponentImp.setEffectData(resourceInfo.dataList);
        // Registering this as the adapter routes panel calls back to the override methods below.
        effectComponentImp.setEffectAdapter(this);

        // Component
        mFilterButtonComponent = (FilterButtonComponent) getComponentFactory()
                .getComponent(FilterButtonComponent.class)
                .setRootView(getRootView().findViewById(R.id.filter_slot))
                .build();
        mFilterButtonComponent.init(new FilterButtonComponentAdapter() {
            @Override
            public DataReportInterface getDataReporter() {
                // Returns the live engine's report service, while the module's own
                // dataReportService comes from the user engine.
                return BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
            }

            @Override
            public String getProgramId() {
                // Returns an empty string when there is no biz context.
                if (getBizLogicContext() != null) {
                    return ((LivePrepareBizContext) getBizLogicContext()).programId;
                }
                return "";
            }

            @Override
            public void needShowFilterPanel() {
                // A subType of exactly 101 only shows a toast and leaves the controls visible. Any
                // other subType, or no active item, hides the controls and opens the panel.
                if (activeItem != null && activeItem.subType == 101) {
                    getToastService().showToast(R.string.tips_live2d_selected);
                } else {
                    setBeautyRootViewVisibility(false);
                    showPortraitDialog();
                }
            }
        });

        getEvent().observe(EffectItemSelectEvent.class, new Observer<EffectItemSelectEvent>() {
            @Override
            public void onChanged(@Nullable EffectItemSelectEvent effectItemSelectEvent) {
                // Null events are skipped, so activeItem keeps its last value.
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

    private void showPortraitDialog() {
        // When the cached list is empty, the filter resource is fetched again and given to the
        // panel before it is shown.
        if (resourceInfo.dataList.isEmpty()) {
            resourceInfo = effectResourceInterface.getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_FILTER);
            effectComponentImp.setEffectData(resourceInfo.dataList);
        }
        // Passing this as the dismiss listener makes onDismiss run when the panel closes, which
        // restores the hidden controls.
        effectComponentImp.showPortraitDialog(this);
    }

    @Override
    public EffectConfigInterface getConfigService() {
        return beautyFilterServiceInterface.getEffectConfigService();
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
    public EffectResourceInterface getResourceService() {
        return beautyFilterServiceInterface.getEffectResourceService();
    }

    @Override
    public ImageLoaderInterface getImageLoader() {
        return BizEngineMgr.getInstance().getLiveEngine().getService(ImageLoaderInterface.class);
    }

    @Override
    public ToastInterface getToastService() {
        return getUserEngine().getService(ToastInterface.class);
    }

    @Override
    public boolean isBeautyEnable(EffectProcessItem effectProcessItem) {
        // With no service, every item counts as beauty-enabled.
        return beautyFilterServiceInterface == null || beautyFilterServiceInterface.isBeautyEnable(effectProcessItem);
    }

    @Override
    public void onEffectNone() {

    }

    @Override
    public void setLutPrefer(int i) {
        // Writes the LUT preference to static LightConfig, so it applies beyond this module.
        LightConfig.setLUTPrefer(i);
    }

    @Override
    public void onEffectComparison(boolean flag) {
        beautyFilterServiceInterface.getEffectRenderService().setEnableComparison(flag);
        // Comparison is switched on the render service for both true and false, but a click is
        // reported only when it is turned on and a report service exists.
        if (dataReportService != null && flag) {
            //主播点击滤镜面板下的对比按钮一次
            dataReportService.newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")
                    .setModule("filter_platform_contrast")
                    .setModuleDesc("滤镜面板上的对比按钮")
                    .setActType("click")
                    .setActTypeDesc("主播点击滤镜面板下的对比按钮一次")
                    .setCommonet("主播点击滤镜面板下的对比按钮一次上报")
                    .send();
        }
    }

    @Override
    public void onEffectRest(EffectProcessItem.EffectType effectType) {

    }

    @Override
    public void onEffectChange(EffectProcessItem effectProcessItem, int type) {
        // The type argument is not used; the item goes straight to the render service.
        beautyFilterServiceInterface.getEffectRenderService().setEffectItem(effectProcessItem);
    }

    @Override
    public void onTabSelected(String s) {
    }

    private void setBeautyRootViewVisibility(boolean show) {
        ChangeLiveStartOpVisibilityEvent event = new ChangeLiveStartOpVisibilityEvent();
        // Starts as GONE and becomes VISIBLE only when show is true.
        int code = View.GONE;
        if (show) {
            event.mVisibility = View.VISIBLE;
            code = View.VISIBLE;
        } else {
            event.mVisibility = View.GONE;
        }
        // Posted before the root view check, so listeners get the change even when there is no
        // root view to update.
        getEvent().post(event);
        if (getRootView() == null) {
            return;
        }
        // Both start-live views are always set to the same visibility.
        getRootView().findViewById(R.id.operate_root).setVisibility(code);
        getRootView().findViewById(R.id.rl_start_live_info).setVisibility(code);
    }

    @Override
    public void onMaterialSelect(@Nullable EffectProcessItem effectProcessItem) {
        if (resourceInfo != null) {
            // Only records the choice; it is saved when the panel closes.
            resourceInfo.selectedItem = effectProcessItem;
        }
    }

    @Override
    public void onDismiss() {
        // Restores the controls first, then saves the chosen filter so it can be restored as the
        // last selection, then reports.
        setBeautyRootViewVisibility(true);
        effectResourceInterface.saveResourceInfo(resourceInfo);

        if (dataReportService != null) {
            // The filter report string is built only when there is a report service to send it.
            String filterStr = effectResourceInterface.getReportString(EffectProcessItem.EffectType.ITEM_TYPE_FILTER);
            //直播前准备滤镜面板消失之后上报滤镜数值
            dataReportService.newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")
                    .setModule("filter_platform")
                    .setModuleDesc("滤镜面板")
                    .setActType("result")
                    .setActTypeDesc("滤镜面板消失之后上报滤镜数值")
                    .setCommonet("直播前准备滤镜面板消失之后上报滤镜数值")
                    .addKeyValue("zt_str1", filterStr)
                    .send();
        }
    }
}
