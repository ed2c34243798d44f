/*
 * Builds the audience room's "more" popup and keeps its items in sync with room state.
 * onInflateComponent inflates the icon and builds popupComponent. onEnterRoom then fills in the
 * clarity label and starts the admin and accompany-watch listeners. Item clicks are routed by
 * dataId to events, reports or player calls. A video scale listener registered in onCreate can
 * fire before the popup exists, so scale state is cached in fields and applied through
 * updateVideoScaleItem whenever the popup is available. popupComponent is used without null checks
 * in most places, so onInflateComponent must run before onEnterRoom and before any observed event
 * arrives.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.login.LoginObserver;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.AccompanyWatchStateEvent;
import com.tencent.ilive.audiencepages.room.events.AudAdminEvent;
import com.tencent.ilive.audiencepages.room.events.OpenShareDialogEvent;
import com.tencent.ilive.audiencepages.room.events.ScreenSwipeClickEvent;
import com.tencent.ilive.audiencepages.room.events.ShowVideoRateEvent;
import com.tencent.ilive.audiencepages.room.events.VideoRateChangeEvent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.ShowSupervisionHistoryEvent;
import com.tencent.ilive.popupcomponent_interface.ItemData;
import com.tencent.ilive.popupcomponent_interface.OnClickItemListener;
import com.tencent.ilive.popupcomponent_interface.PopupComponent;
import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;
import com.tencent.ilivesdk.avplayerservice_interface.AVPlayerServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.ilivesdk.roomservice_interface.model.streaminfo.ServiceFrameInfo;
import com.tencent.ilivesdk.roomservice_interface.model.streaminfo.ServiceStreamInfo;
import com.tencent.ilivesdk.supervisionservice_interface.RoomAdminInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.livesdk.livesdkplayer.OnVideoScaleChangeListener;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAudienceLiveCase;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作区更多漫模块
 */
public class AudOptMoreModule extends RoomBizModule {
    private static final String TAG = "AudOptMoreModule";
    private ImageView ivOperateMoreIcon;
    private PopupComponent popupComponent;
    /**
     * Last level passed to getVideoLevelWording; sent as zt_int1 in the exposure report when the
     * icon is tapped.
     */
    private int mCurVideoRateLevel;
    private AVPlayerServiceInterface mAvPlayer;
    /**
     * Set only by the scale listener; combined with mCurrentInAccompanyWatch in
     * updateVideoScaleItem.
     */
    private boolean mShowVideoScaleItem; //是否显示视频比例选项
    /**
     * Latest playerCallbackScale from the player; decides which fill mode a scale-item click
     * requests.
     */
    private int mCurrentVideoCallbackScale;
    private boolean mCurrentInAccompanyWatch;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Registered here, before the popup is built, so its callbacks only record state until
        // popupComponent exists.
        initVideoScaleListener();
    }

    @Override
    public void onEnterRoom(boolean succ) {
        super.onEnterRoom(succ);
        listenAudAdminEvent();
        listenAccompanyWatchStateEvent();
        // Admin status is queried once now and again after every room re-login, because the answer
        // depends on the logged-in uid.
        initSupervise();
        getRoomEngine().getService(LoginServiceInterface.class).addRoomReLoginObserver(new LoginObserver() {
            @Override
            public void onLoginSuccess() {
                initSupervise();
            }

            @Override
            public void onLoginFail() {
            }
        });
        // Needs popupComponent from onInflateComponent; it also applies any scale state cached
        // before the popup existed.
        initComponentData();
    }

    @Override
    public void onInflateComponent() {
        initView();
        initComponent();
    }

    @Override
    public void onInitComponentEvent() {
        getEvent().observe(VideoRateChangeEvent.class, new Observer<VideoRateChangeEvent>() {
            @Override
            public void onChanged(@Nullable VideoRateChangeEvent videoRateChangeEvent) {
                // The event's level is mapped to its display word, which also updates
                // mCurVideoRateLevel.
                popupComponent.setCurVideoLevel(getVideoLevelWording(videoRateChangeEvent.curLevel));
            }
        });
    }

    @Override
    public void onPlayOver() {
        super.onPlayOver();
        popupComponent.dismissPopup();
    }

    /**
     * Looks up the frame whose level matches and returns the first space-separated token of its
     * word; for example, a word "HD 720p" yields "HD". An empty string means no label: no stream
     * info, no frames, or no matching frame with a non-empty word. It also records level in
     * mCurVideoRateLevel as a side effect.
     */
    private String getVideoLevelWording(int level) {
        LiveInfo liveInfo = getRoomEngine().getService(RoomServiceInterface.class).getLiveInfo();
        getLog().i(TAG, "getVideoLevelWording " + level);
        mCurVideoRateLevel = level;
        ServiceStreamInfo serviceStreamInfo = liveInfo.watchMediaInfo.serviceStreamInfo;
        if (serviceStreamInfo == null) {
            return "";
        }

        List<ServiceFrameInfo> frames = serviceStreamInfo.frames;
        if (frames == null) {
            return "";
        }

        for (ServiceFrameInfo frame : frames) {
            if (level == frame.level && !TextUtils.isEmpty(frame.word)) {
                return frame.word.split(" ")[0];
            }
        }
        return "";
    }

    private void initComponent() {
        // The popup is attached to the room root view and starts with the three items from
        // initDefaultItemData.
        popupComponent = (PopupComponent) getComponentFactory().getComponent(PopupComponent.class).setRootView(getRootView()).build();
        popupComponent.addDefaultItemData(initDefaultItemData(getRootView().getContext()));
        popupComponent.addOnItemClickListener(new OnClickItemListener() {
            @Override
            public void onClick(int position, ItemData itemData) {
                // dataId selects the action; ids 2 and 5 are not created in initDefaultItemData
                // and appear only when the popup adds the supervise or scale items.
                switch (itemData.dataId) {
                    case 1:
                        reportShareClicked();
                        getEvent().post(new OpenShareDialogEvent());
                        break;
                    case 2: //上报管理历史点击
                        reportHistoryClicked();
                        getEvent().post(new ShowSupervisionHistoryEvent());
                        break;
                    case 3:
                        if (isInChatRoomSeat()) {
                            // 上麦中不切换清晰度，浮层保持显示
                            getRoomEngine().getService(ToastInterface.class).showToast(R.string.tips_in_chat_room_seat);
                            return;
                        } else {
                            getEvent().post(new ShowVideoRateEvent());
                        }
                        break;
                    case 4:
                        ScreenSwipeClickEvent screenSwipeClickEvent = new ScreenSwipeClickEvent();
                        screenSwipeClickEvent.swiped = true;
                        getEvent().post(screenSwipeClickEvent);
                        reportCleanEvent();
                        break;
                    case 5:
                        onClickVideoScaleItem();
                        break;
                    default:
                        break;
                }
                // Every handled or unknown id closes the popup except the early return for case 3.
                popupComponent.dismissPopup();
            }
        });
    }

    private void initComponentData() {
        // watchMediaInfo is dereferenced without checks, so live info must already be loaded on
        // room entry.
        int curlevel = getRoomEngine().getService(RoomServiceInterface.class).getLiveInfo().watchMediaInfo.mLevel;
        //如果清晰度显示为空，则移除高清晰度适配项；
        if (TextUtils.isEmpty(getVideoLevelWording(curlevel))) {
            // An empty label for the current level means the clarity switch would show nothing, so
            // the item is taken out.
            popupComponent.removeLevelSwitchItem();
        }
        popupComponent.setCurVideoLevel(getVideoLevelWording(curlevel));
        // Applies the scale state gathered by the listener before the popup was built.
        updateVideoScaleItem();
    }

    private void initView() {
        // The icon is inflated into the ViewStub slot; inflate can succeed only once per stub, so
        // initView must not run twice.
        ViewStub vsOperateMoreIcon = (ViewStub) getRootView().findViewById(R.id.operate_admin_more_slot);
        vsOperateMoreIcon.setLayoutResource(R.layout.operate_more_audience_icon);
        ImageView operateMorePanel = (ImageView) vsOperateMoreIcon.inflate();
        this.ivOperateMoreIcon = operateMorePanel;

        operateMorePanel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is anchored to this icon; the same tap reports a "view"
                        // exposure for the clarity module with the current level.
                        popupComponent.showMoreOperateView(ivOperateMoreIcon);
                        getRoomEngine().getService(DataReportInterface.class)
                                .newTask()
                                .setPage("room_page")
                                .setPageDesc("直播间")
                                .setModule("definition")
                                .setModuleDesc("清晰度")
                                .setActType("view")
                                .setActTypeDesc("曝光")
                                .addKeyValue("zt_int1", mCurVideoRateLevel)
                                .send();
                    }
                });
    }

    private void initSupervise() {
        final SupervisionServiceInterface adminService = getRoomEngine().getService(SupervisionServiceInterface.class);
        LoginServiceInterface loginService = getRoomEngine().getService(LoginServiceInterface.class);
        // Falls back to uid 0 when there is no login info, so the admin query still runs for a
        // logged-out viewer.
        long myUid = loginService.getLoginInfo() != null ? loginService.getLoginInfo().uid : 0;
        adminService.getRoomAdminInterface().isAdmin(
                getRoomBizContext().mLiveInfo.anchorInfo.uid,
                getRoomBizContext().getRoomInfo().roomId,
                myUid,
                new RoomAdminInterface.QueryIsAdminCallback() {
                    @Override
                    public void onSuccess(long uid, boolean isAdmin) {
                        // A null icon means onInflateComponent has not run, so popupComponent is
                        // not built yet and the result is dropped.
                        if (ivOperateMoreIcon == null) {
                            return;
                        }
                        if (isAdmin) {
                            popupComponent.addSuperviseItem();
                        } else {
                            popupComponent.removeSuperviseItem();
                        }
                    }

                    @Override
                    public void onFail(boolean isGetInfoFailed, int errorCode, String msg) {
                    }
                });
    }

    /**
     * Builds the fixed items in display order: share (id 1), clear screen (id 4) and clarity (id
     * 3). Ids must match the switch in initComponent's click listener.
     */
    public List<ItemData> initDefaultItemData(Context context) {
        List<ItemData> list = new ArrayList<>();

        ItemData dataShare = new ItemData();
        dataShare.dataId = 1;
        dataShare.icon = context.getResources().getDrawable(com.tencent.ilive.popupcomponent.R.drawable.ic_more_operate_share);
        dataShare.wording = "分享";
        list.add(dataShare);

        // 清屏按钮
        ItemData dataSwipeScreen = new ItemData();
        dataSwipeScreen.icon = context.getResources().getDrawable(com.tencent.ilive.popupcomponent.R.drawable.ic_more_swipe_screen);
        dataSwipeScreen.wording = "清屏";
        dataSwipeScreen.dataId = 4;

        list.add(dataSwipeScreen);

        ItemData videoRate = new ItemData();
        videoRate.icon = context.getResources().getDrawable(com.tencent.ilive.popupcomponent.R.drawable.ic_more_operate_video_rate);
        videoRate.wording = "高清";
        videoRate.dataId = 3;
        list.add(videoRate);

        return list;
    }

    private void listenAudAdminEvent() {
        getEvent().observe(AudAdminEvent.class, new Observer<AudAdminEvent>() {
            @Override
            public void onChanged(@Nullable AudAdminEvent audAdminEvent) {
                if (audAdminEvent == null) {
                    return;
                }
                if (ivOperateMoreIcon == null) {
                    return;
                }
                // Promotion adds the supervise entry. Demotion closes any open popup before
                // removing the entry, so the popup is not left open while its item list changes.
                if (audAdminEvent.isAdmin()) {
                    popupComponent.addSuperviseItem();
                } else {
                    popupComponent.dismissPopup();
                    popupComponent.removeSuperviseItem();
                }
            }
        });
    }

    private void listenAccompanyWatchStateEvent() {
        getEvent().observe(AccompanyWatchStateEvent.class, new Observer<AccompanyWatchStateEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyWatchStateEvent accompanyWatchStateEvent) {
                if (accompanyWatchStateEvent == null) {
                    return;
                }
                // While this is true, updateVideoScaleItem hides the scale item whatever the
                // player reports.
                mCurrentInAccompanyWatch = accompanyWatchStateEvent.inBiz;
                updateVideoScaleItem();
                // The popup is closed on every state change so an open popup does not show a scale
                // item that was just added or removed.
                popupComponent.dismissPopup();
            }
        });
    }

    /**
     * 监听视频比例变化，更新视频比例选项
     */
    private void initVideoScaleListener() {
        mAvPlayer = getRoomEngine().getService(AVPlayerBuilderServiceInterface.class);
        mAvPlayer.setVideoScaleListener(new OnVideoScaleChangeListener() {
            @Override
            public void onVideoScaleChange(OnVideoScaleChangeListener.VideoScaleInfo info) {
                if (info == null) {
                    return;
                }
                // In landscape the scale item is always hidden. In portrait, visibility is
                // recomputed only when fillMode is 0, and then shows only when playerCallbackScale
                // is 1; any other portrait fillMode keeps the previous visibility.
                if (info.isLandscape) {
                    //横屏情况下
                    mShowVideoScaleItem = false;
                } else {
                    final int fillMode = info.fillMode;
                    if (fillMode == 0) {
                        boolean showItem = info.playerCallbackScale == 1;
                        // Closes the popup only on a shown-to-hidden change; a null popup means
                        // nothing can be showing yet.
                        if (mShowVideoScaleItem != showItem && !showItem && popupComponent != null) {
                            //当隐藏该选项时，应该从浮层里消失
                            popupComponent.dismissPopup();
                        }
                        mShowVideoScaleItem = showItem;
                    }
                }
                // The scale is recorded even in landscape, so a later click or update uses the
                // latest value.
                mCurrentVideoCallbackScale = info.playerCallbackScale;
                updateVideoScaleItem();
            }
        });
    }

    private boolean isInChatRoomSeat() {
        IChatRoomAudienceLiveCase chatRoomLiveCase = getRoomEngine().getLiveCase(IChatRoomAudienceLiveCase.class);
        // False when there is no chat room live case, so outside a chat room the clarity switch is
        // never blocked.
        return chatRoomLiveCase != null && chatRoomLiveCase.isOnChatSeat();
    }

    private void updateVideoScaleItem() {
        // Called from the scale listener, possibly before initComponent; the cached fields are
        // applied later from initComponentData.
        if (popupComponent == null) {
            return;
        }
        // The current scale is passed on every update, even when the item ends up removed.
        popupComponent.updateVideoCallbackScale(mCurrentVideoCallbackScale);
        if (mShowVideoScaleItem && !mCurrentInAccompanyWatch) {
            popupComponent.addVideoScaleItem();
        } else {
            popupComponent.removeVideoScaleItem();
        }
    }

    private void onClickVideoScaleItem() {
        if (mAvPlayer == null) {
            return;
        }
        // A recorded scale of 1 requests fill mode 1; any other value, including the initial 0,
        // requests fill mode 2.
        if (mCurrentVideoCallbackScale == 1) {
            mAvPlayer.setPortraitVideoFillMode(1);
        } else {
            mAvPlayer.setPortraitVideoFillMode(2);
        }
    }

    private void reportCleanEvent() {
        DataReportInterface dataReport = getRoomEngine().getService(DataReportInterface.class);
        if (dataReport == null) {
            return;
        }
        dataReport.newTask().setPage("room_page")
                .setPageDesc("直播间")
                .setModule("clean")  //清屏按钮
                .setModuleDesc("清屏按钮")
                .setActType("click")
                .setActTypeDesc("清屏按钮点击")
                .addKeyValue("timelong", System.currentTimeMillis())//点击时间
                .send();
    }

    private void reportHistoryClicked() {
        DataReportInterface dataReport = getRoomEngine().getService(DataReportInterface.class);
        if (dataReport == null) {
            return;
        }
        dataReport.newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("manager_history")//	string	直播间管理历史按钮
                .setModuleDesc("管理历史")//string	直播间管理历史按钮
                .setActType("click")//string	曝光用view，点击用click
                .setActTypeDesc("管理历史按钮点击一次")
                .addKeyValue("room_type", roomBizContext.mLiveInfo.roomInfo.roomType)
                .addKeyValue("room_mode", 0)
                .send();
    }

    private void reportShareClicked() {
        DataReportInterface dataReport = getRoomEngine().getService(DataReportInterface.class);
        if (dataReport == null) {
            return;
        }
        dataReport.newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("share")//	string	分享按钮
                .setModuleDesc("分享")//string	分享按钮
                .setActType("click")//string	曝光用view，点击用click
                .setActTypeDesc("点击分享按钮")
                .setRealTimeUpload(true)
                .send();
    }

}
