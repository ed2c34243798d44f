/*
 * Connects the anchor's sticker panel to the sticker render pipeline, the sticker store and the
 * word-compliance check. onCreate fetches the services and onInflateComponent builds the panel. On
 * entering the room, the module subscribes to show-sticker and live-over events and asks the store
 * to load its resources. The panel calls back into this module as its listener, to load the
 * sticker map and to check words. On live over or destroy, both the rendered stickers and the
 * panel's edited stickers are cleared.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.effect.sticker.IStickerRenderProcess;
import com.tencent.falco.base.libapi.effect.sticker.StickerStoreServiceInterface;
import com.tencent.falco.base.libapi.effect.sticker.bean.StickerBean;
import com.tencent.falco.utils.CollectionsUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.livestickercomponentinterface.LiveStickerPanelComponent;
import com.tencent.ilive.livestickercomponentinterface.StickerItem;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;
import com.tencent.ilive.pages.room.events.ShowStickerEvent;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.ilivesdk.livebroadcastserviceinterface.LiveBroadcastServiceInterface;
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse;
import com.tencent.tavsticker.model.TAVSticker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class AnchorLiveStickerModule extends RoomBizModule implements LiveStickerPanelComponent.PanelComponentListener {

    /**
     * Null when the factory builds no component; each use checks for null first.
     */
    private LiveStickerPanelComponent mLiveStickerPanelComponent;
    private IStickerRenderProcess mStickerRenderProcess;
    private StickerStoreServiceInterface mStickerStoreService;
    private LiveBroadcastServiceInterface mLiveBroadcastService;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // The render process is reached through the beauty filter service's effect render service;
        // it supplies the stickers now rendered and can clear them.
        mStickerRenderProcess = getRoomEngine()
                .getService(BeautyFilterServiceInterface.class)
                .getEffectRenderService()
                .getStickerRenderProcess();

        mStickerStoreService = getRoomEngine().getService(StickerStoreServiceInterface.class);
        mLiveBroadcastService = getRoomEngine().getService(LiveBroadcastServiceInterface.class);

    }

    @Override
    public void onInflateComponent() {
        mLiveStickerPanelComponent = (LiveStickerPanelComponent) getComponentFactory().getComponent(LiveStickerPanelComponent.class)
                .setRootView(getRootView().findViewById(R.id.anchor_sticker))
                .build();
        if (mLiveStickerPanelComponent == null) {
            return;
        }
        // Binding makes this module the panel's listener, so the panel can call
        // loadStickerResource and checkLiveWordCompliance.
        mLiveStickerPanelComponent.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSticker();
    }

    /**
     * Both observers are held in final fields so onExitRoom removes the same instances that
     * onEnterRoom registered.
     */
    private final Observer mObserver = new Observer<ShowStickerEvent>() {
        @Override
        public void onChanged(@Nullable ShowStickerEvent event) {
            openStickerPanel();
        }
    };

    private final Observer mLiveOverObserver = new Observer<ShowLiveOverEvent>() {
        @Override
        public void onChanged(@Nullable ShowLiveOverEvent event) {
            clearSticker();
        }
    };

    /**
     * Each side is skipped if it was never set up. Both the live-over observer and onDestroy call
     * this, so it may run twice.
     */
    private void clearSticker(){
        if (mStickerRenderProcess != null){
            mStickerRenderProcess.clearRenderSticker();
        }
        if (mLiveStickerPanelComponent != null){
            mLiveStickerPanelComponent.clearEditSticker();
        }
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);

        // Registration happens whatever the success flag is, and is undone in onExitRoom.
        getEvent().observe(ShowStickerEvent.class, mObserver);

        getEvent().observe(ShowLiveOverEvent.class, mLiveOverObserver);

        if (mStickerStoreService != null) {
            mStickerStoreService.loadStickerResource();
        }
    }

    @Override
    public void onExitRoom(boolean success) {
        super.onExitRoom(success);
        getEvent().removeObserver(ShowStickerEvent.class, mObserver);
        getEvent().removeObserver(ShowLiveOverEvent.class, mLiveOverObserver);
    }

    private void openStickerPanel() {
        if (mLiveStickerPanelComponent == null) {
            return;
        }
        mLiveStickerPanelComponent.openStickerPanel();
    }

    /**
     * Groups store stickers by category name, keeping input order within each group, and maps any
     * nonzero resType to 1 and zero to 0. For beans (A, type 2, u1), (B, type 0, u2), (A, type 0,
     * u3) the result is A to [(1, u1), (0, u3)] and B to [(0, u2)]. Empty input gives an empty
     * map.
     */
    private Map<String, List<StickerItem>> tranStickerToItems(List<StickerBean> stickerBeans) {
        Map<String, List<StickerItem>> stickerItems = new HashMap<>();
        if (CollectionsUtil.isEmpty(stickerBeans)) {
            return stickerItems;
        }

        for (StickerBean stickerBean : stickerBeans) {
            if (stickerItems.containsKey(stickerBean.getCategoryName())) {
                StickerItem stickerItem = new StickerItem(stickerBean.getResType() != 0 ? 1 : 0, stickerBean.getResUrl());
                stickerItems.get(stickerBean.getCategoryName()).add(stickerItem);
            } else {
                List<StickerItem> items = new ArrayList<>();
                StickerItem stickerItem = new StickerItem(stickerBean.getResType() != 0 ? 1 : 0, stickerBean.getResUrl());
                items.add(stickerItem);
                stickerItems.put(stickerBean.getCategoryName(), items);
            }
        }
        return stickerItems;
    }

    @Override
    public Observable<LiveWordComplianceResponse> checkLiveWordCompliance(List<String> words) {

        // Without the broadcast service, this emits one default-constructed response rather than
        // an error, so subscribers still receive a value.
        if (mLiveBroadcastService == null) {
            return Observable.just(new LiveWordComplianceResponse());
        }
        return mLiveBroadcastService.checkLiveWordCompliance(words);
    }

    @Override
    public Map<String, List<StickerItem>> loadStickerResource() {
        List<StickerItem> myStickers = new ArrayList<>();
        if (mStickerRenderProcess != null) {
            final List<TAVSticker> stickers = mStickerRenderProcess.getRenderStickers();
            for (TAVSticker sticker : stickers) {
                StickerItem item = new StickerItem(sticker.getStickerId(),sticker.getPagFile().copyOriginal());
                myStickers.add(item);
            }
        }
        Map<String, List<StickerItem>> stickersMap = new HashMap<>();
        stickersMap.put("我的", myStickers);
        if (mStickerStoreService != null) {
            // putAll runs after the fixed key is added, so a store category with that same name
            // would replace the rendered list.
            stickersMap.putAll(tranStickerToItems(mStickerStoreService.getStickers()));
        }
        return stickersMap;
    }
}
