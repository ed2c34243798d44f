/*
 * Drives the room's beauty, filter and magic-effect panels. onInflateComponent builds the two
 * panel components, and onCreate loads the saved filter resource and subscribes to panel-show
 * events. Each show method stores the panel kind in showType, loads that kind's EffectResourceInfo
 * into resourceInfo and opens a dialog with this module as its adapter. The panels then call back
 * into onMaterialSelect, onEffectChange and the other adapter methods, which forward to the
 * render, resource and config services of the beauty-filter service. On dismiss, resourceInfo is
 * saved and a report is sent for the panel kind in showType, and a play-over event sets a flag so
 * that the next resume closes any open dialog.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInfo;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.event.FaceFilterDialogEvent;
import com.tencent.ilive.effect.light.render.light.LightConfig;
import com.tencent.ilive.effectcomponent.EffectComponentImp;
import com.tencent.ilive.effectcomponent.magic.MagicComponentImpl;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;
import com.tencent.ilive.pages.room.events.FaceFilterPanelShowEvent;
import com.tencent.ilive.pages.room.events.PlayOverEvent;
import com.tencent.ilive.uicomponent.UIBaseAdapter;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.livesdk.accountengine.UserEngine;

public class FaceFilterModule extends RoomBizModule implements EffectInterfaceAdapter, UIBaseAdapter,
        com.tencent.ilive.effectcomponent_interface.EffectComponentInterface.OnDismissListener {
    public static final int DIALOG_SHOW_TYPE_FILTER = 1;
    public static final int DIALOG_SHOW_TYPE_BEAUTY = 2;
    public static final int DIALOG_SHOW_TYPE_MAGIC = 3;
    private EffectComponentImp effectComponentImp;
    private MagicComponentImpl magicComponentImpl;
    private Context mContext;
    private EffectResourceInterface effectResourceInterface;
    private BeautyFilterServiceInterface beautyFilterServiceInterface;
    private DataReportInterface dataReportService;
    /**
     * Resource of the panel opened last (the filter resource before any panel opens); it is
     * replaced on every opening and is what onDismiss saves and what canSelectOtherItem inspects.
     */
    private EffectResourceInfo resourceInfo;
    /**
     * Its selectedItem is copied onto the filter resource once, in onCreate.
     */
    private EffectResourceInfo lastSelectResourceInfo;
    private ToastInterface toastInterface;
    /**
     * Holds one of the DIALOG_SHOW_TYPE values once a panel opens; 0 means no panel has been
     * opened, so onDismiss and the asset-error listener act on no branch.
     */
    private int showType = 0;
    /**
     * Set by PlayOverEvent, cleared whenever a panel opens, and read in onActivityResume.
     */
    private boolean isPlayOver = false;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        UserEngine liveEngine = com.tencent.ilive.enginemanager.BizEngineMgr.getInstance().getUserEngine();
        dataReportService = com.tencent.ilive.enginemanager.BizEngineMgr.getInstance().getLiveEngine()
                .getService(DataReportInterface.class);
        toastInterface = com.tencent.ilive.enginemanager.BizEngineMgr.getInstance().getLiveEngine()
                .getService(ToastInterface.class);

        // Both services come from the user engine, while the data-report and toast services above
        // come from the live engine.
        if (liveEngine != null) {
            beautyFilterServiceInterface = liveEngine.getService(BeautyFilterServiceInterface.class);
            effectResourceInterface = beautyFilterServiceInterface.getEffectResourceService();
        }

        // Copies the last chosen item onto the filter resource; if either resource is null the
        // filter resource keeps its own selection.
        resourceInfo = effectResourceInterface.getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_FILTER);
        lastSelectResourceInfo = effectResourceInterface.getLastSelectResource();
        if (resourceInfo != null && lastSelectResourceInfo != null) {
            resourceInfo.selectedItem = lastSelectResourceInfo.selectedItem;
        }
        // effectComponentImp and magicComponentImpl are assigned only in onInflateComponent, so
        // that must run before onCreate reaches this line.
        effectComponentImp.setEffectData(resourceInfo.dataList);

        effectComponentImp.onCreate(getRootView());
        effectComponentImp.setEffectAdapter(this);

        effectComponentImp.hideComparisonLayout();

        magicComponentImpl.onCreate(getRootView());
        magicComponentImpl.setEffectAdapter(this);

        getEvent().observe(FaceFilterPanelShowEvent.class, new Observer<FaceFilterPanelShowEvent>() {
            @Override
            public void onChanged(@Nullable FaceFilterPanelShowEvent event) {
                if (event == null) {
                    return;
                }

                // Filter and beauty panels are refused with a toast while the current selection
                // has subType 101; the magic panel opens regardless of that selection.
                if (event.type != DIALOG_SHOW_TYPE_MAGIC) { // 魔法表情不进行直播进行判断
                    if (!canSelectOtherItem()) {
                        toastInterface.showToast(R.string.tips_live2d_selected);
                        return;
                    }
                }

                // Event type 1 opens the beauty panel and type 2 the filter panel; these event
                // codes are a different numbering from the DIALOG_SHOW_TYPE values the panels put
                // into showType.
                if (event.type == 1) {
                    showPortraitBeautyDialog();
                } else if (event.type == 2) {
                    showPortraitFilterDialog();
                } else if (event.type == DIALOG_SHOW_TYPE_MAGIC) {   // 当前把三个点击态都放到了这里处理
                    showPortraitMagicDialog();
                }
            }
        });
    }

    public void unInit() {

    }

    /**
     * Returns false only when resourceInfo's selected item has subType 101; a null resource or a
     * null selection gives true. Since resourceInfo follows the last opened panel, the check reads
     * that panel's selection.
     */
    private boolean canSelectOtherItem() {
        boolean result = true;
        if (resourceInfo != null && resourceInfo.selectedItem != null && resourceInfo.selectedItem.subType == 101) {
            result = false;
        }
        return result;
    }

    /**
     * Sends the beauty resource's report string as zt_str1 of a room_page result event; nothing is
     * sent when no data-report service was found.
     */
    private void reportBeauty() {
        if (dataReportService == null) {
            return;
        }

        String reportBeauty = effectResourceInterface.getReportString(EffectProcessItem.EffectType.ITEM_TYPE_BEAUTY);
        dataReportService.newTask()
                .setPage("room_page").setPageDesc("直播间")
                .setModule("beauty_platform").setModuleDesc("美颜面板")
                .setActType("result").setActTypeDesc("美颜面板消失之后上报所有美颜数值")
                .setCommonet("直播间美颜面板消失之后上报所有美颜数值")
                .addKeyValue("zt_str1", reportBeauty)
                .send();
    }

    /**
     * Same report as reportBeauty, but for the filter resource under the filter_platform module.
     */
    private void reportFilter() {
        if (dataReportService == null) {
            return;
        }
        String reportFilter = effectResourceInterface.getReportString(EffectProcessItem.EffectType.ITEM_TYPE_FILTER);
        dataReportService.newTask()
                .setPage("room_page").setPageDesc("直播间")
                .setModule("filter_platform").setModuleDesc("滤镜面板")
                .setActType("result").setActTypeDesc("滤镜面板消失之后上报滤镜数值")
                .setCommonet("直播前准备滤镜面板消失之后上报滤镜数值")
                .addKeyValue("zt_str1", reportFilter)
                .send();
    }

    /**
     * Same report as reportBeauty, but for the magic resource under the magic_platform module.
     */
    private void reportMagicData() {
        if (dataReportService == null) {
            return;
        }
        //魔法表情结果上报
        String reportResult = effectResourceInterface.getReportString(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC);
        dataReportService.newTask()
                .setPage("room_page").setPageDesc("直播间")
                .setModule("magic_platform").setModuleDesc("魔法面板")
                .setActType("result").setActTypeDesc("魔法面板消失后上报所有魔法数值")
                .setCommonet("直播准备页魔法面板消失之后上报魔法结果")
                .addKeyValue("zt_str1", reportResult)
                .send();

    }

    @Override
    public void onEnterRoom(boolean isFirstEnter) {
        super.onEnterRoom(isFirstEnter);
        // Registered on each room entry and removed in onExitRoom; the same field instance is used
        // in both calls so the removal matches the registration.
        getEvent().observe(PlayOverEvent.class, mPlayOverEventObserver);
    }

    @Override
    public void onExitRoom(boolean isFinal) {
        super.onExitRoom(isFinal);
        getEvent().removeObserver(PlayOverEvent.class, mPlayOverEventObserver);
    }

    @Override
    public void onActivityResume(LifecycleOwner owner) {
        super.onActivityResume(owner);
        // If play ended while a panel was open, resuming closes both panels; isPlayOver stays true
        // until a panel is opened again, so every later resume closes them too.
        if ((isPlayOver) && (effectComponentImp != null)) {
            effectComponentImp.hideDialog();
        }
        if ((isPlayOver) && (magicComponentImpl != null)) {
            magicComponentImpl.hideDialog();
        }
    }

    /**
     * Only raises the flag; the dialogs are closed later, in onActivityResume.
     */
    private final Observer<PlayOverEvent> mPlayOverEventObserver = new Observer<PlayOverEvent>() {
        @Override
        public void onChanged(@Nullable PlayOverEvent event) {
            isPlayOver = true;
        }

    };


    /**
     * Posts FaceFilterDialogEvent(1) on opening, matching the FaceFilterDialogEvent(2) that
     * onDismiss posts. Face-detection results are routed to the effect component, and the
     * asset-error listener added here is removed in onDismiss for the beauty panel kind.
     */
    private void showPortraitBeautyDialog() {
        showType = DIALOG_SHOW_TYPE_BEAUTY;
        isPlayOver = false;
        getEvent().post(new FaceFilterDialogEvent(1));
        resourceInfo = effectResourceInterface.getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_BEAUTY, false);
        effectComponentImp.showNoneBtn(false);
        // The second value is 88 dp converted to pixels, e.g. 264 px on a screen with density 3.
        effectComponentImp.setItemListShowParams(0, UIUtil.dp2px(context, 88.0f));
        // The beauty panel is fed the resource's dataMap, while the filter panel is fed its
        // dataList.
        effectComponentImp.setEffectData(resourceInfo.dataMap);
        beautyFilterServiceInterface.getEffectRenderService().setOnDetectorCheckListener(new EffectRenderInterface.OnDetectorCheckListener() {
            @Override
            public void onCheck(int nDetectorFilterBit, boolean bDetected) {
                effectComponentImp.onDetectorCheck(nDetectorFilterBit, bDetected);
            }
        });
        beautyFilterServiceInterface.addOnLoadAssetErrorListener(assetErrorListener);
        effectComponentImp.showPortraitDialog(this);
    }

    /**
     * Unlike the beauty and magic panels, this one registers no detector or asset-error listener,
     * and onDismiss removes none for it.
     */
    private void showPortraitFilterDialog() {
        showType = DIALOG_SHOW_TYPE_FILTER;
        isPlayOver = false;
        getEvent().post(new FaceFilterDialogEvent(1));
        resourceInfo = effectResourceInterface.getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_FILTER, false);
        effectComponentImp.showNoneBtn(false);
        effectComponentImp.setItemListShowParams(0, UIUtil.dp2px(context, 88.0f));
        effectComponentImp.setEffectData(resourceInfo.dataList);
        effectComponentImp.showPortraitDialog(this);
    }

    /**
     * List layout comes from the resource itself, and the saved tab and item are handed to the
     * component so the panel reopens on them.
     */
    private void showPortraitMagicDialog() {
        showType = DIALOG_SHOW_TYPE_MAGIC;
        isPlayOver = false;
        getEvent().post(new FaceFilterDialogEvent(1));
        resourceInfo = effectResourceInterface.getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC, false);
        magicComponentImpl.setItemListShowParams(resourceInfo.itemListShowType, resourceInfo.itemListShowHeight);
        beautyFilterServiceInterface.getEffectRenderService().setOnDetectorCheckListener(new EffectRenderInterface.OnDetectorCheckListener() {
            @Override
            public void onCheck(int nDetectorFilterBit, boolean bDetected) {
                magicComponentImpl.onDetectorCheck(nDetectorFilterBit, bDetected);
            }
        });
        beautyFilterServiceInterface.addOnLoadAssetErrorListener(assetErrorListener);
        magicComponentImpl.setEffectData(resourceInfo.dataMap, resourceInfo.selectedTab, resourceInfo.selectedItem);
        magicComponentImpl.showPortraitDialog(this);
    }

    @Override
    public void onTabSelected(String selectedTab) {
        if (resourceInfo != null) {
            resourceInfo.selectedTab = selectedTab;
        }
    }

    @Override
    public void onMaterialSelect(@Nullable EffectProcessItem selectedItem) {
        if (selectedItem != null && selectedItem.subType != 101) {
            if (!canSelectOtherItem()) {
                toastInterface.showToast(R.string.tips_live2d_selected);
                return;
            }
        }

        if (showType == DIALOG_SHOW_TYPE_MAGIC) {
            if (resourceInfo != null) {
                resourceInfo.selectedItem = selectedItem;
            }
        } else {
            EffectResourceInfo effectResource = effectResourceInterface.getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC);
            effectResource.selectedItem = selectedItem;
        }
    }


    @Override
    public void onDismiss() {
        // Posted before saving and reporting, pairing with the FaceFilterDialogEvent(1) posted
        // when a panel opens.
        getEvent().post(new FaceFilterDialogEvent(2));
        // Saves whichever resource the last opened panel loaded, including any tab or item stored
        // by onTabSelected and onMaterialSelect.
        effectResourceInterface.saveResourceInfo(resourceInfo);
        if (showType == DIALOG_SHOW_TYPE_BEAUTY) {
            beautyFilterServiceInterface.removeOnLoadAssetErrorListener(assetErrorListener);
            reportBeauty();
        } else if (showType == DIALOG_SHOW_TYPE_FILTER) {
            reportFilter();
        } else if (showType == DIALOG_SHOW_TYPE_MAGIC) {
            beautyFilterServiceInterface.removeOnLoadAssetErrorListener(assetErrorListener);
            reportMagicData();
        }
    }

    /**
     * One shared instance, so the add in a show method and the remove in onDismiss refer to the
     * same listener; on an asset load error it clears the cosmetic choice in the beauty panel or
     * the magic choice in the magic panel.
     */
    private final BeautyFilterServiceInterface.OnLoadAssetErrorListener assetErrorListener = new BeautyFilterServiceInterface.OnLoadAssetErrorListener() {
        @Override
        public void onLoadAssetError() {
            if (showType == DIALOG_SHOW_TYPE_BEAUTY && effectComponentImp != null) {
                effectComponentImp.setCosmeticNone();
            } else if (showType == DIALOG_SHOW_TYPE_MAGIC && magicComponentImpl != null) {
                magicComponentImpl.setMagicEffectNone();
            }
        }
    };

    @Override
    public void onEffectNone() {
        // Only the magic panel clears its effect here; in other panels this call does nothing.
        if (showType == DIALOG_SHOW_TYPE_MAGIC && resourceInfo != null) {
            beautyFilterServiceInterface.getEffectRenderService().setNoneEffect(resourceInfo.effectType);
        }
    }

    @Override
    public void onEffectRest(EffectProcessItem.EffectType resetType) {
        beautyFilterServiceInterface.getEffectRenderService().resetEffect(resetType);
    }

    @Override
    public void onEffectChange(EffectProcessItem item, int which) {
        // The item goes to the render service first, even when it is null; the cross-type clearing
        // below happens only for items with a non-empty itemId.
        beautyFilterServiceInterface.getEffectRenderService().setEffectItem(item);
        if (item == null || TextUtils.isEmpty(item.itemId)) {
            return;
        }

        if (item.itemType == EffectProcessItem.EffectType.ITEM_TYPE_COSMETIC) {
            // 选中美妆，把magic选中的effect置为none
            EffectResourceInfo effectResourceInfo = beautyFilterServiceInterface.getEffectResourceService().getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC);
            // Together with the magic branch this keeps cosmetic and magic choices exclusive:
            // choosing one clears the other's selection and resets its processing.
            beautyFilterServiceInterface.getEffectResourceService().refreshSelected(effectResourceInfo, EffectProcessItem.EffectType.ITEM_TYPE_MAGIC, false);
            beautyFilterServiceInterface.getEffectConfigService().getEffectProcess(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC).resetEffect();
        } else if (item.itemType == EffectProcessItem.EffectType.ITEM_TYPE_MAGIC) {
            // 选中魔法，把美妆置为none
            EffectResourceInfo effectResourceInfo = beautyFilterServiceInterface.getEffectResourceService().getEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_BEAUTY);
            beautyFilterServiceInterface.getEffectResourceService().refreshSelected(effectResourceInfo, EffectProcessItem.EffectType.ITEM_TYPE_COSMETIC, false);
            beautyFilterServiceInterface.getEffectConfigService().getEffectProcess(EffectProcessItem.EffectType.ITEM_TYPE_COSMETIC).resetEffect();
            // Only this branch saves the resource it changed; the cosmetic branch leaves the magic
            // resource unsaved.
            effectResourceInterface.saveResourceInfo(effectResourceInfo);
        } else if (item.itemType == EffectProcessItem.EffectType.ITEM_TYPE_AI_BEAUTY) {
            final EffectConfigInterface configInterface = beautyFilterServiceInterface.getEffectConfigService();
            // The old flag is read before the new one is written so the toast appears only on an
            // on-to-off change: old flag 1 and item deselected writes 0 and shows the toast, old
            // flag 0 and item deselected shows nothing.
            boolean isAutoBeautyEnable = configInterface.getAIBeautyFlag(context) != 0;
            configInterface.setAIBeautyFlag(context, item.isSelected() ? 1 : 0);
            if (!item.isSelected() && isAutoBeautyEnable != item.isSelected() && getToastService() != null) {
                getToastService().showToast("已关闭智能美颜");
            }
        }
    }

    @Override
    public void onEffectComparison(boolean isCompareMode) {
        beautyFilterServiceInterface.getEffectRenderService().setEnableComparison(isCompareMode);
    }

    @Override
    public void onInflateComponent() {
        // Both panels are built on the room root view and cast to their concrete classes, whose
        // extra methods such as hideComparisonLayout and setMagicEffectNone this module calls.
        super.onInflateComponent();
        effectComponentImp = (com.tencent.ilive.effectcomponent.EffectComponentImp) getComponentFactory().getComponent(com.tencent.ilive.effectcomponent_interface.EffectComponentInterface.class)
                .setRootView(getRootView()).build();
        magicComponentImpl = (com.tencent.ilive.effectcomponent.magic.MagicComponentImpl) getComponentFactory().getComponent
                (com.tencent.ilive.effectcomponent_interface.MagicComponentInterface.class)
                .setRootView(getRootView()).build();
    }

    @Override
    public void setLutPrefer(int lutPrefer) {
        LightConfig.setLUTPrefer(lutPrefer);
    }

    @Override
    public EffectResourceInterface getResourceService() {
        return beautyFilterServiceInterface.getEffectResourceService();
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
    public EffectDownloadInterface getDownloadInterface() {
        return beautyFilterServiceInterface.getEffectDownloadService();
    }

    @Override
    public ImageLoaderInterface getImageLoader() {
        return com.tencent.ilive.enginemanager.BizEngineMgr.getInstance().getLiveEngine().getService(ImageLoaderInterface
                .class);
    }


    @Override
    public HttpInterface getHttp() {
        return null;
    }

    @Override
    public LogInterface getLog() {
        return null;
    }

    @Override
    public ToastInterface getToastService() {
        return getUserEngine().getService(ToastInterface.class);
    }

    @Override
    public boolean isBeautyEnable(EffectProcessItem item) {
        // Defaults to true when the beauty-filter service was not obtained in onCreate.
        boolean isBeautyEnable = true;
        BeautyFilterServiceInterface service = beautyFilterServiceInterface;

        if (service != null) {
            isBeautyEnable = service.isBeautyEnable(item);
        }
        return isBeautyEnable;
    }
}
