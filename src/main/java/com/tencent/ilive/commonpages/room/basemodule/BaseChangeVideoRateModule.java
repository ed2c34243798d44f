/*
 * Room module that wires up the change-video-rate component once the room is entered. In
 * onEnterRoom it fetches the config and quality-report services, then builds the component on the
 * root view and gives it a logger. It hides the component's dialog when playback ends. mDataList
 * holds rate items: the getters treat index 0 as the high level and the last entry as the low
 * level. The toast helpers post to the UI thread, so any thread may call them.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;
import android.widget.Toast;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.changevideoratecomponent_interface.ChangeVideoRateComponent;
import com.tencent.ilive.changevideoratecomponent_interface.ChangeVideoRateComponentAdapter;
import com.tencent.ilive.changevideoratecomponent_interface.model.VideoRateItemData;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilivesdk.changevideorateservice_interface.ChangeVideoRateServiceInterface;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.qualityreportservice_interface.QualityReportServiceInterface;
import com.tencent.livesdk.roomengine.RoomEngine;

import java.util.ArrayList;

public class BaseChangeVideoRateModule extends RoomBizModule implements ThreadCenter.HandlerKeyable {
    public ChangeVideoRateComponent mChangeVideoRateComponent;
    public VideoRateItemData mCurItem;
    public LiveConfigServiceInterface mConfigInterface;
    public ChangeVideoRateServiceInterface mChangeVideoRateService;
    public QualityReportServiceInterface qualityReportServiceInterface;

    public ArrayList<VideoRateItemData> mDataList = new ArrayList<>();
    public boolean userHasSelected = false;

    /**
     * Throws IndexOutOfBoundsException if mDataList is empty, so the list must be filled first.
     */
    public VideoRateItemData getHighLevelItem() {
        return mDataList.get(0);
    }

    /**
     * Also throws on an empty list; with a single item, this and getHighLevelItem return the same
     * object.
     */
    public VideoRateItemData getLowLevelItem() {
        return mDataList.get(mDataList.size() - 1);
    }

    @Override
    public void onCreate(Context activity) {
        super.onCreate(activity);
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        // These fields stay null until onEnterRoom runs, so code using them must run after room
        // entry.
        mConfigInterface = getRoomEngine().getService(LiveConfigServiceInterface.class);
        // The root view is set before build() so the component attaches to this room's layout.
        mChangeVideoRateComponent = (ChangeVideoRateComponent) getComponentFactory()
                .getComponent(ChangeVideoRateComponent.class)
                .setRootView(getRootView())
                .build();
        // The adapter fetches the logger from the room engine on each call rather than caching it.
        mChangeVideoRateComponent.init(new ChangeVideoRateComponentAdapter() {
            @Override
            public LogInterface getLogger() {
                return getRoomEngine().getService(LogInterface.class);
            }
        });
        qualityReportServiceInterface = getRoomEngine().getService(QualityReportServiceInterface.class);
    }

    @Override
    public void onPlayOver() {
        super.onPlayOver();
        // Guards the case where playback ends before onEnterRoom has built the component.
        if (mChangeVideoRateComponent != null) {
            mChangeVideoRateComponent.hideChangeDialog();
        }
    }

    /**
     * Shows a toast only when the app reports debug mode, with "Debug: " prepended to the text.
     */
    public void showDebugToast(final String str) {
        if (getRoomEngine().getService(AppGeneralInfoService.class).isDebug()) {
            ThreadCenter.postDefaultUITask(new Runnable() {
                @Override
                public void run() {
                    getRoomEngine().getService(ToastInterface.class).showToast("Debug: " +  str, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Always posts the task, but looks up the room engine and toast service when it runs and
     * silently drops the toast if either is null. duration is passed straight through, for example
     * Toast.LENGTH_SHORT.
     */
    public void showFormalToast(final String str, final int duration) {
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                RoomEngine roomEngine = getRoomEngine();
                if (null != roomEngine) {
                    ToastInterface toastInterface = roomEngine.getService(ToastInterface.class);
                    if (null != toastInterface) {
                        toastInterface.showToast(str, duration);
                    }
                }
            }
        });
    }
}
