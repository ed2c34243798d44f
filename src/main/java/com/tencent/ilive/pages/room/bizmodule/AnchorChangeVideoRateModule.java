/*
 * Manages the anchor's video quality levels during a broadcast. On entering the room, mDataList is
 * seeded with a default item, the shared rate component is hooked up, and the server's level list
 * is fetched. That list replaces the default, is sorted by level in descending order, and selects
 * the item matching the current TRTC gear. Manual picks from the dialog go through rtcSetGear,
 * whose callback updates mCurItem on success. Stutter events raise a rate-limited toast suggesting
 * a lower level. A self-reposting logic task performs the periodic checks and sends reports, and
 * it is skipped while link-mic or accompany-watch sets notNeedWork.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.changevideoratecomponent_interface.model.ChangeVideoRateListener;
import com.tencent.ilive.changevideoratecomponent_interface.model.VideoRateItemData;
import com.tencent.ilive.commonpages.room.basemodule.BaseChangeVideoRateModule;
import com.tencent.ilive.pages.room.events.AccompanyWatchEvent;
import com.tencent.ilive.pages.room.events.AnchorClickVideoRateEvent;
import com.tencent.ilive.pages.room.events.LinkMicStateEvent;
import com.tencent.ilive.pages.room.events.LiveStateEvent;
import com.tencent.ilivesdk.anchorchangerateservice.AnchorChangeRateInterface;
import com.tencent.ilivesdk.anchorchangerateservice.RateInfo;
import com.tencent.ilivesdk.anchorchangerateservice.RateRequestInfo;
import com.tencent.ilivesdk.anchorchangerateservice.VideoRateReceiver;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCGearParam;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class AnchorChangeVideoRateModule extends BaseChangeVideoRateModule implements ThreadCenter.HandlerKeyable {

    private static final String TAG = "AnchorChangeVideoRateModule";
    private TRTCRoomCtrlServiceInterface trtcRoomCtrlServiceInterface;
    /**
     * Wall-clock ms of the latest stutter event; detectNetBandWidth defers while less than
     * goodNetInterval has passed since then.
     */
    private long lastCatonTm;
    /**
     * Starts at 0, so the first stutter always passes the rate limit and shows a formal toast.
     */
    private long lastShowSugLowToastTm;
    /**
     * 10 * 60 * 1000 = 600000 ms, the minimum gap between two stutter toasts.
     */
    private int showLowToastInterval = 10 * 60 * 1000;
    /**
     * Defaults to 300000 ms (5 minutes); initComponent overwrites it from the
     * host_auto_level_interval config value.
     */
    private int goodNetInterval = 5 * 60 * 1000;
    /**
     * Set while a rate-list request is pending; both receiver callbacks clear it.
     */
    private boolean requestBusy = false;

    /**
     * Written by the link-mic and accompany-watch observers and read by the task posted to the
     * logic thread; volatile makes each write visible there.
     */
    private volatile boolean notNeedWork = false;

    /**
     * First runs after getFirstIntervalTime and then re-posts itself every goodNetInterval ms. The
     * checks run in a fixed order: a recent stutter, no current item, notNeedWork, already at the
     * top level, and only then a detection-start report. All branches re-post except the null-item
     * branch.
     */
    public Runnable detectNetBandWidth = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastCatonTm < goodNetInterval) {
                getLog().i(TAG, "detectNetBandWidth not allowed lastCatonTm = " + lastCatonTm
                        + " duration = " + (System.currentTimeMillis() - lastCatonTm)
                );
                ThreadCenter.postDelayedLogicTask(detectNetBandWidth, goodNetInterval);
                return;
            }

            // This branch does not re-post, so the periodic task stops for good once mCurItem is
            // null when it runs.
            if (mCurItem == null) {
                getLog().i(TAG, "mCurItem == null");
                return;
            }

            if (notNeedWork) {
                getLog().i(TAG, "isAnchorLinking just return");
                ThreadCenter.postDelayedLogicTask(detectNetBandWidth, goodNetInterval);
                return;
            }
            //超清 还要升的话 超出范围
            if (mCurItem.level == getHighLevelItem().level) {
                getLog().i(TAG, "mCurItem.level == ChangeVideoRateComponent.SUPER_HIGH is biggest just return");
                ThreadCenter.postDelayedLogicTask(detectNetBandWidth, goodNetInterval);
                return;
            }

            if (qualityReportServiceInterface != null) {
                qualityReportServiceInterface.getVideoRateQualityReporter().anchorStartNetDetect(roomBizContext.mLiveInfo.roomInfo.roomId,
                        roomBizContext.mLiveInfo.anchorInfo.uid,
                        roomBizContext.mLiveInfo.anchorInfo.uid
                );
            }
            showDebugToast("开始测速");
            getLog().i(TAG, "detectNetBandWidth");
            ThreadCenter.postDelayedLogicTask(detectNetBandWidth, goodNetInterval);
        }
    };

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending periodic task first, then clears ThreadCenter work keyed by this
        // module.
        ThreadCenter.removeLogicTask(detectNetBandWidth);
        ThreadCenter.clear(this);
    }

    private VideoRateItemData defaultItem;

    /***
     * 初始化 主播默认设置
     */
    private void initDefaultItem() {
        // This placeholder stands in until the server list arrives. Its levelChangeRate is 2000 *
        // 3 * 1024 = 6144000. It stays at index 0 until transResp clears the list, so the click
        // observer checks by identity whether a fetch is still needed.
        defaultItem = new VideoRateItemData();
        defaultItem.level = 3;
        defaultItem.videoRate = 2000;
        defaultItem.wording = "超清";
        defaultItem.selected = true;
        defaultItem.levelChangeRate = defaultItem.videoRate * 3 * 1024;
        mCurItem = defaultItem;
        mDataList.add(defaultItem);
    }

    private void initEventListener() {
        getEvent().observe(AnchorClickVideoRateEvent.class, new Observer<AnchorClickVideoRateEvent>() {
            @Override
            public void onChanged(@Nullable AnchorClickVideoRateEvent anchorClickVideoRateEvent) {
                // The default item still being first means no server list has been applied, so the
                // fetch is retried on the logic thread.
                if (mDataList.size() != 0 && mDataList.get(0) == defaultItem) {
                    ThreadCenter.postLogicTask(new Runnable() {
                        @Override
                        public void run() {
                            getRateList();
                        }
                    });
                }

                //数据上报 主播点击清晰度按钮
                if (null != mCurItem) {
                    getRoomEngine().getService(DataReportInterface.class).newTask()
                            .setPage("room_page")
                            .setPageDesc("直播间")
                            .setModule("definition")
                            .setModuleDesc("清晰度")
                            .setActType("click")
                            .setActTypeDesc("点击")
                            .addKeyValue("zt_int1", mCurItem.level)
                            .send();
                }

                // The dialog opens right away with the current list; any fetch posted above
                // finishes later.
                mChangeVideoRateComponent.showChangeDialog();
            }
        });

        getEvent().observe(LiveStateEvent.class, new Observer<LiveStateEvent>() {
            @Override
            public void onChanged(@Nullable LiveStateEvent liveStateEvent) {
                getLog().i(TAG, "monitorVideoStatus LiveStateEvent");

                if (liveStateEvent != null) {
                    getLog().i(TAG, "monitorVideoStatus VIDEO_CATON");
                    // Only a VIDEO_CATON state reaches the stutter handling; other states are only
                    // logged.
                    if (liveStateEvent.liveState == LiveStateEvent.LiveState.VIDEO_CATON) {
                        showDebugToast("Debug : 播放器卡顿事件");
                        monitorAnchorVideoState();
                    }
                }
            }
        });

    }

    private void listenAccompanyWatchState() {
        getEvent().observe(AccompanyWatchEvent.class, new Observer<AccompanyWatchEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyWatchEvent accompanyWatchEvent) {
                // Type 1 pauses the periodic work and closes the dialog, and type 2 resumes it;
                // any other type leaves notNeedWork as it is.
                if (accompanyWatchEvent.type == 1) {
                    notNeedWork = true;
                    mChangeVideoRateComponent.hideChangeDialog();
                } else if (accompanyWatchEvent.type == 2) {
                    notNeedWork = false;
                }
            }
        });
    }

    private void listenLinkMicState() {
        getEvent().observe(LinkMicStateEvent.class, new Observer<LinkMicStateEvent>() {
            @Override
            public void onChanged(@Nullable LinkMicStateEvent linkMicStateEvent) {
                // Any state other than 1 clears notNeedWork. Both observers write the same flag,
                // so the latest event of either kind decides its value.
                if (linkMicStateEvent.linkMicState == 1) {
                    notNeedWork = true;
                    mChangeVideoRateComponent.hideChangeDialog();
                } else {
                    notNeedWork = false;
                }
            }
        });
    }

    private void monitorAnchorVideoState() {
        // Recorded before the rate limit is checked, so every stutter pushes back the next
        // detection even when no toast is shown.
        lastCatonTm = System.currentTimeMillis();
        getLog().i(TAG, "caton now!!");

        if (qualityReportServiceInterface != null) {
            qualityReportServiceInterface.getVideoRateQualityReporter().anchorCaton(roomBizContext.mLiveInfo.roomInfo.roomId,
                    roomBizContext.mLiveInfo.anchorInfo.uid,
                    roomBizContext.mLiveInfo.anchorInfo.uid);
        }

        //不管什么定义，10分钟内都只提醒一次
        if ((System.currentTimeMillis() - lastShowSugLowToastTm) < showLowToastInterval) {
            showDebugToast("卡顿，间隔期内已经提醒过了");
            getLog().i(TAG, "System.currentTimeMillis() - lastShowSugLowToastTm < showLowToastInterval"
                    + " = " + (System.currentTimeMillis() - lastShowSugLowToastTm));
        } else {
            lastShowSugLowToastTm = System.currentTimeMillis();
            // At the lowest level there is nothing lower to suggest, so the toast reports that the
            // network cannot support broadcasting with result 2; every other level reports result
            // 4.
            if (mCurItem.level == getLowLevelItem().level) {
                getLog().i(TAG, "mCurShowItem.level == ChangeVideoRateComponent.FLOW");
                showFormalToast("当前的网络不支持开播，请切换网络", 1);
                reportDefinitionChange(2);
            } else {
                showFormalToast("当前网络不佳，建议切换至更低清晰度档位", 1);
                reportDefinitionChange(4);
            }
        }
    }

    /**
     * Code 0 means success: the selection moves to item and result 1 is reported. On failure
     * mCurItem is kept, and only a manual switch (autoSwitch false) shows the code and reports
     * result 3.
     */
    private void onSetGearComplete(VideoRateItemData item, boolean autoSwitch, int code) {
        if (code == 0) {
            showFormalToast("清晰度切换成功！", 2);
            reportDefinitionChange(1);

            // The old flag is cleared before reassigning, so only one list item stays selected.
            mCurItem.selected = false;
            mCurItem = item;
            mCurItem.selected = true;
        } else {
            if (!autoSwitch) {
                String toast = "清晰度切换失败（" + code + "）";
                showFormalToast(toast, 1);
                reportDefinitionChange(3);
            }
        }
    }

    private void qualityReportAnchorNetDetectHigh() {
        if (qualityReportServiceInterface != null) {
            qualityReportServiceInterface.getVideoRateQualityReporter().anchorNetDetectHigher(roomBizContext.mLiveInfo.roomInfo.roomId,
                    roomBizContext.mLiveInfo.anchorInfo.uid,
                    roomBizContext.mLiveInfo.anchorInfo.uid);
        }
    }

    private void qualityReportAutoSwitchHigh() {
        if (qualityReportServiceInterface != null) {
            qualityReportServiceInterface.getVideoRateQualityReporter().anchorAutoSwitchHigh(roomBizContext.mLiveInfo.roomInfo.roomId,
                    roomBizContext.mLiveInfo.anchorInfo.uid,
                    roomBizContext.mLiveInfo.anchorInfo.uid);
        }
    }

    private void qualityReportSwitchLevel() {
        if (qualityReportServiceInterface != null) {
            qualityReportServiceInterface.getVideoRateQualityReporter().anchorSwitchLevel(roomBizContext.mLiveInfo.roomInfo.roomId,
                    roomBizContext.mLiveInfo.anchorInfo.uid,
                    roomBizContext.mLiveInfo.anchorInfo.uid);
        }
    }

    /***
     * 数据上报 清晰度警告浮层
     */
    private void reportDefinitionChange(int result) {
        // Results sent from this module are 1 for a successful switch, 2 for a warning at the
        // lowest level, 3 for a failed manual switch and 4 for a lower-level suggestion. zt_int2
        // is 0 once the user has picked a level by hand, otherwise 1.
        getRoomEngine().getService(DataReportInterface.class).newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("definition_warn_anchor")
                .setModuleDesc("主播端清晰度提示")
                .setActType("view")
                .setActTypeDesc("曝光")
                .addKeyValue("zt_int1", mCurItem.level)
                .addKeyValue("zt_int2", userHasSelected ? 0 : 1)
                .addKeyValue("zt_int3", result)
                .send();
    }

    /***
     * 数据上报 清晰度选择面板上报
     */
    private void reportDefinitionPlatformCancel() {
        // In the same zt_int2 key, a cancel sends 6 while a click sends the chosen level.
        getRoomEngine().getService(DataReportInterface.class).newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("definition_platform")
                .setModuleDesc("清晰度选择面板")
                .setActType("result")
                .setActTypeDesc("结果")
                .addKeyValue("zt_int1", mCurItem.level)
                .addKeyValue("zt_int2", 6)
                .send();
    }

    private void reportDefinitionPlatformClick(VideoRateItemData rateItemData) {
        getRoomEngine().getService(DataReportInterface.class).newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("definition_platform")
                .setModuleDesc("清晰度选择面板")
                .setActType("result")
                .setActTypeDesc("结果")
                .addKeyValue("zt_int1", mCurItem.level)
                .addKeyValue("zt_int2", rateItemData.level)
                .send();
    }

    /**
     * oldLevel is read from the TRTC service rather than from mCurItem. Without the control
     * service nothing is sent and onSetGearComplete is never called.
     */
    private void rtcSetGear(final VideoRateItemData rateItemData, final boolean autoSwitch) {
        if (trtcRoomCtrlServiceInterface == null) {
            return;
        }
        TRTCGearParam trtcGearParam = new TRTCGearParam();
        trtcGearParam.anchorId = roomBizContext.mLiveInfo.anchorInfo.uid;
        trtcGearParam.roomId = roomBizContext.mLiveInfo.roomInfo.roomId;
        trtcGearParam.oldLevel = trtcRoomCtrlServiceInterface.getGear();
        trtcGearParam.newLevel = rateItemData.level;
        trtcRoomCtrlServiceInterface.setGear(trtcGearParam, new TRTCRoomCtrlServiceInterface.OnChangeAnchorGearListener() {
            @Override
            public void onComplete(int code, String err) {
                getLog().i(TAG, "setGear onComplete code "
                        + code
                        + " msg "
                        + err
                );
                onSetGearComplete(rateItemData, autoSwitch, code);
            }
        });
    }

    @Override
    public void onEnterRoom(boolean landscape) {
        super.onEnterRoom(landscape);

        // The default item has to exist before initComponent passes mDataList to the component and
        // before the click observer compares against it.
        initDefaultItem();
        initComponent();
        initEventListener();

        // Must be assigned before getRateList, whose receiver reads the current gear from this
        // service.
        trtcRoomCtrlServiceInterface = getRoomEngine().getService(TRTCRoomServiceInterface.class).getRoomCtrlService();
        getRateList();
        listenLinkMicState();
        listenAccompanyWatchState();
    }

    public void initComponent() {
        mChangeVideoRateComponent.setVideoRateList(mDataList);
        mChangeVideoRateComponent.setChangeVideoRateListener(new ChangeVideoRateListener() {

            @Override
            public void onClickDataItem(@Nullable VideoRateItemData item, int position) {
                // Picking the current item again returns before hideChangeDialog, so the dialog
                // stays open.
                if (item == mCurItem) {
                    return;
                }
                if (trtcRoomCtrlServiceInterface != null) {
                    qualityReportSwitchLevel();
                    reportDefinitionPlatformClick(item);
                    setGearByHand(item);

                    getLog().i(TAG, "setGear " + item.level);
                    // Set as soon as the request is sent, before the switch result is known.
                    userHasSelected = true;
                } else {
                    getLog().i(TAG, "recordInterface = null setGear " + item.level);
                }

                mChangeVideoRateComponent.hideChangeDialog();
            }


            @Override
            public void onDialogDismiss() {
            }

            @Override
            public void onClickCancel() {
                mChangeVideoRateComponent.hideChangeDialog();
                reportDefinitionPlatformCancel();
            }

        });

        // Both intervals are read from the video_level_enable config. With no config, the first
        // run comes after 2 minutes and later runs every 5 minutes.
        JSONObject jsonConfig = getLiveEngine().getService(LiveConfigServiceInterface.class)
                .getJson("video_level_enable");

        // The task reads goodNetInterval only when it runs, so setting the value on the next line
        // still takes effect.
        ThreadCenter.postDelayedLogicTask(detectNetBandWidth, getFirstIntervalTime(jsonConfig));
        goodNetInterval = getIntervalTime(jsonConfig);
    }

    //参数自动调整第一次间隔时间
    public int getFirstIntervalTime(JSONObject jsonObject) {
        // The config value is in minutes, so 3 gives 3 * 60 * 1000 = 180000 ms; a null config or
        // missing key gives 2 minutes.
        int time = 2;
        if (jsonObject != null) {
            time = jsonObject.optInt("host_auto_level_first_interval", 2);
        }

        return time * 60 * 1000;
    }

    //参数自动调整时间间隔
    public int getIntervalTime(JSONObject jsonObject) {
        // Same conversion as above; a null config or missing key gives 5 minutes (300000 ms).
        int time = 5;
        if (jsonObject != null) {
            time = jsonObject.optInt("host_auto_level_interval", 5);
        }

        return time * 60 * 1000;
    }

    //获取直播档位列表，当进入直播的时候或者进入选择清晰度菜单时，都会获取档位信息，之后不会再次获取
    public void getRateList() {
        // A call made while a request is pending is dropped, not queued.
        if (requestBusy) {
            return;
        }
        requestBusy = true;
        RateRequestInfo requestInfo = new RateRequestInfo();
        requestInfo.roomId = roomBizContext.getRoomInfo().roomId;
        requestInfo.anchorId = roomBizContext.getAnchorInfo().uid;
        VideoRateReceiver receiver = new VideoRateReceiver() {
            @Override
            public void onReceive(final List<RateInfo> list) {
                // Items are matched against the gear the TRTC service reports now, not against
                // mCurItem.
                int gear = trtcRoomCtrlServiceInterface.getGear();
                transResp(list, gear);
                requestBusy = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                requestBusy = false;
            }
        };
        getRoomEngine().getService(AnchorChangeRateInterface.class).getAnchorVideoRate(requestInfo, receiver);
    }

    //服务器返回码率列表
    public void transResp(List<RateInfo> rateInfoList, int currentLevel) {
        // A null or empty response leaves the current items in place, including the default
        // placeholder.
        if (rateInfoList != null && rateInfoList.size() > 0) {
            mDataList.clear();

            for (RateInfo i : rateInfoList) {
                VideoRateItemData temp = new VideoRateItemData();
                temp.level = i.level;
                temp.wording = i.name;

                temp.videoRate = i.bitrate;

                temp.width = i.width;

                // Uses the same threshold formula as the default item; for example, a bitrate of
                // 1200 gives 3686400.
                temp.levelChangeRate = temp.videoRate * 3 * 1024;

                // Only an item whose level matches becomes mCurItem; with no match, mCurItem keeps
                // its previous object.
                if (currentLevel == temp.level) {
                    temp.selected = true;
                    mCurItem = temp;
                }

                mDataList.add(temp);
            }

            //按档位降序排列
            Collections.sort(mDataList, new Comparator<VideoRateItemData>() {
                @Override
                public int compare(VideoRateItemData lhs, VideoRateItemData rhs) {
                    return rhs.level - lhs.level;
                }
            });
        }
    }

    /**
     * The input is multiplied by 8, then the sorted list is walked, returning the first item whose
     * levelChangeRate is strictly below it. For example, 500000 becomes 4000000, which passes a
     * level with rate 3686400 but not one with 6144000. If no item fits, currentLevel is returned.
     */
    public VideoRateItemData calUpStream(long upStream, final VideoRateItemData currentLevel) {

        upStream = upStream * 8;
        VideoRateItemData result = null;

        for (VideoRateItemData i : mDataList) {

            if (upStream > i.levelChangeRate) {

                result = i;
                break;
            }

        }

        return result == null ? currentLevel : result;
    }


    /**
     * Returns the module's own list object, not a copy.
     */
    public ArrayList<VideoRateItemData> getDataList() {
        return mDataList;
    }

    private void setGearByHand(VideoRateItemData item) {
        // This is the manual path, so autoSwitch is false and a failure shows a toast with its
        // code.
        rtcSetGear(item, false);
    }

}
