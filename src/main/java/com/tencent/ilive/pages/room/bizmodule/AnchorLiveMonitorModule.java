/*
 * Shows live quality samples to the anchor by passing data from the room engine's monitor live
 * case to a display component. onCreate looks up the live case, onEnterRoom registers the observer
 * with the module's lifecycle owner, and onInflateComponent builds the component on the
 * anchor_monitor view. Each sample the observer receives is copied into a new UI bean and pushed
 * to the component. A sample is dropped if it is null or if the component has not been built yet.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.anchorlivemonitorcomponentinterface.AnchorLiveMonitorComponent;
import com.tencent.ilive.anchorlivemonitorcomponentinterface.AnchorLiveMonitorUIBean;
import com.tencent.minisdk.livemonitorinterface.AnchorLiveMonitorBean;
import com.tencent.minisdk.livemonitorinterface.AnchorLiveMonitorLiveCase;

/**
 * 直播质量监控，仅主播端
 */
public class AnchorLiveMonitorModule extends RoomBizModule {

    private static final String TAG = "AnchorLiveStatusModule";

    /**
     * Stays null until onInflateComponent runs, which is why the observer checks it.
     */
    private AnchorLiveMonitorComponent mAnchorLiveMonitorComponent;

    private AnchorLiveMonitorLiveCase mAnchorLiveMonitorUseCase;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // This can be null, so onEnterRoom checks it before registering.
        mAnchorLiveMonitorUseCase = getRoomEngine().getLiveCase(AnchorLiveMonitorLiveCase.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);

        if (mAnchorLiveMonitorUseCase == null) return;
        // Registration runs whenever the room is entered, whatever the value of success, and it is
        // bound to the module's lifecycle owner.
        mAnchorLiveMonitorUseCase.registerObserver(mLifecycleOwner, mObserver);
    }

    @Override
    public void onExitRoom(boolean exitRoom) {
        super.onExitRoom(exitRoom);
    }

    @Override
    public void onInflateComponent() {
        // The component is rooted at the anchor_monitor view inside the module's root view, not at
        // the root view itself.
        mAnchorLiveMonitorComponent = (AnchorLiveMonitorComponent) getComponentFactory().getComponent(AnchorLiveMonitorComponent.class)
                .setRootView(getRootView().findViewById(R.id.anchor_monitor))
                .build();
    }

    /**
     * Maps fields whose names differ on each side: the upload side takes trtcTXSpeed and
     * trtcUpLoss, the download side takes trtcRXSpeed and trtcDownLoss, and rtt takes trtcRTT.
     */
    private AnchorLiveMonitorUIBean tranMonitorDataToUIBean(AnchorLiveMonitorBean monitorBean) {
        AnchorLiveMonitorUIBean bean = new AnchorLiveMonitorUIBean();
        bean.liveTime = monitorBean.liveTime;
        bean.speedTxType = monitorBean.speedTXType;
        bean.txSpeed = monitorBean.trtcTXSpeed;
        bean.txLoss = monitorBean.trtcUpLoss;
        bean.speedRxType = monitorBean.speedRXType;
        bean.rxSpeed = monitorBean.trtcRXSpeed;
        bean.rxLoss = monitorBean.trtcDownLoss;
        bean.rtt = monitorBean.trtcRTT;
        return bean;
    }


    private final Observer<AnchorLiveMonitorBean> mObserver = new Observer<AnchorLiveMonitorBean>() {
        @Override
        public void onChanged(@Nullable AnchorLiveMonitorBean monitorBean) {
            // Covers samples sent before the component is inflated, and null values from the
            // observable.
            if (mAnchorLiveMonitorComponent == null || monitorBean == null) {
                return;
            }
            AnchorLiveMonitorUIBean bean = tranMonitorDataToUIBean(monitorBean);
            mAnchorLiveMonitorComponent.updateMonitorData(bean);
        }
    };
}
