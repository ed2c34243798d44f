/*
 * Runs the anchor side of link-mic audio and video. onCreate gets the room services and registers
 * a listener for server-pushed link-mic state. Each qualifying push is compared with
 * mLinkMicUserNatives, the map of users currently shown. That comparison yields added and removed
 * users, who are started or stopped through the AV service and the link-mic component view. The
 * map also decides when start and stop media events are posted and which uid goes into reports.
 * Opposite-status events schedule a 20-second delayed close on the UI thread, keyed by this
 * module; mute toggles go through the biz service and roll back on error.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.network.OnNetworkListener;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.commonpages.room.basemodule.BaseLinkMicAVModule;
import com.tencent.ilive.linkmiccomponent_interface.LinkMicComponent;
import com.tencent.ilive.linkmiccomponent_interface.LinkMicMediaInfo;
import com.tencent.ilive.pages.room.events.LinkMicMediaEvent;
import com.tencent.ilive.pages.room.events.LinkMicOppositeStatusEvent;
import com.tencent.ilive.pages.room.events.OnComponentContentLoadEvent;
import com.tencent.ilivesdk.domain.factory.LiveCaseType;
import com.tencent.ilivesdk.domain.factory.LiveUseCase;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvInfo;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.BaseLinkMicSwitchCallback;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicLinkingState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicStateListener;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicUserNative;
import com.tencent.ilivesdk.linkmicbizserviceinterface.MuteAnchorAudioCallback;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements HandlerKeyable so the module itself can serve as the ThreadCenter key. That lets the
 * delayed close task be removed by key, one task or all of them.
 */
public class AnchorLinkMicAVModule extends BaseLinkMicAVModule implements LinkMicComponent.OnLinkMicListener, OnNetworkListener ,ThreadCenter.HandlerKeyable {

    private static final String TAG = "LinkMic|AnchorLinkMicAVModule";

    /**
     * Null until onInflateComponent builds it. startShowLinkMic and stopShowLinkMic return early
     * while it is null, but the notice and unlink paths call it directly.
     */
    public LinkMicComponent linkmicComponent;

    public LinkMicAvServiceInterface linkMicAvService;
    public LinkMicBizServiceInterface linkMicBizService;
    public RoomServiceInterface roomService;
    public NetworkStateInterface networkService;
    public ToastInterface toastInterface;
    public DataReportInterface dataReportInterface;
    public LoginServiceInterface loginServiceInterface;

    /**
     * Keyed by uid, this is the module's record of users whose link-mic view is shown. Each notify
     * push's current_list is compared against it. Whenever it ends up empty after a push, a stop
     * media event is posted.
     */
    public Map<Long, LinkMicUserNative> mLinkMicUserNatives = new HashMap<>();

    public LiveUseCase getLinkMicUserInfoCase;
    /**
     * Flipped before the server answers and flipped back on error. The report methods read it, so
     * they see the pending value.
     */
    public boolean isMute = false;
    /**
     * Stamped each time a user starts showing. reportCloseLinkMicRoom subtracts it to get the
     * session length.
     */
    public long linkMicStartTimeMillis;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        linkMicBizService = getRoomEngine().getService(LinkMicBizServiceInterface.class);
        linkMicAvService = getRoomEngine().getService(LinkMicAvServiceInterface.class);
        roomService = getRoomEngine().getService(RoomServiceInterface.class);
        networkService = getRoomEngine().getService(NetworkStateInterface.class);
        toastInterface = getRoomEngine().getService(ToastInterface.class);
        dataReportInterface = getRoomEngine().getService(DataReportInterface.class);
        loginServiceInterface = getRoomEngine().getService(LoginServiceInterface.class);

        // Registers this module for network changes; onDestroy removes the registration.
        networkService.addListener(this);

        //监听后台push的连麦状态变化
        linkMicBizService.addLinkMicStateListener(new LinkMicStateListener() {
            @Override
            public void onStateChange(boolean result, LinkMicChangePushInfo changePushInfo) {
                // A push without info is logged and dropped before any state is touched.
                if (changePushInfo == null) {
                    getLog().e(TAG, "addLinkMicStateListener--onStateChange info is null");
                    return;
                }
                // A push with result true returns here, so only pushes with result false refresh
                // state and can reach the list comparison.
                if (result) {
                    return;
                }
                // Asks the biz service for the current link-mic state before the push type is
                // checked.
                linkMicBizService.getLinkMicState();

                // The push type is an int, so it is compared with the enum's ordinal. Only
                // notify-type pushes go on to update the user list.
                if (changePushInfo.type == LinkMicStateListener.LinkMicEventType.LINK_MIC_EVENT_NOTIFY.ordinal()) {
                    onPushLinkListChange(changePushInfo);
                }
            }
        });
    }

    @Override
    public void onCreateCases() {
        //获取连麦用户信息
        getLinkMicUserInfoCase = getLiveCaseFactory().getCase(LiveCaseType.REQUEST_LINKMIC_USERINFO);
    }

    /**
     * Besides the base teardown, this detaches from the network service and drops UI tasks posted
     * under this key.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkService != null) {
            networkService.removeListener(this);
        }
        // clear(this) removes every UI task posted with this module as key, including a pending
        // closeLinkMicRunnable, so the delayed close cannot fire after destroy.
        ThreadCenter.clear(this);
    }

    @Override
    public void onEnterRoom(boolean result) {
        super.onEnterRoom(result);
    }

    @Override
    public void onInflateComponent() {
        // The component's root is the link_mic_slot view inside the module root.
        linkmicComponent = (LinkMicComponent) getComponentFactory().getComponent(LinkMicComponent.class)
                .setRootView(getRootView().findViewById(R.id.link_mic_slot))
                .build();
        //连麦组件监听事件
        linkmicComponent.setLinkMicListener(this);
        //连麦组件数据上报
        linkmicComponent.setReportListener(new LinkMicComponent.ReportListener() {
            @Override
            public void reportMuteBtnClickFrequently() {
                reportMuteBtnTooFast();
            }
        });


        // The video container is looked up on the root view's parent, not the root itself. It
        // therefore has to live in the parent's hierarchy.
        ViewGroup viewGroup = (ViewGroup) getRootView().getParent();
        ViewGroup viewLayout = (ViewGroup) viewGroup.findViewById(R.id.anchor_linkmic_video_view);
        linkmicComponent.setLinkMicLayout(viewLayout);
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        initOppositeStatusEventListener();
    }

    /**
     * 连麦状态变化（插播）事件监听器
     */
    public void initOppositeStatusEventListener() {
        getEvent().observe(LinkMicOppositeStatusEvent.class, new Observer<LinkMicOppositeStatusEvent>() {
            @Override
            public void onChanged(@Nullable LinkMicOppositeStatusEvent event) {
                // Opposite-status events matter only while LINGKING; in any other state they
                // change nothing and schedule nothing.
                LinkMicLinkingState linkingState = linkMicBizService.getLinkingState();
                if (linkingState == LinkMicLinkingState.LINGKING) {             //连麦中
                    if (event.oppositeStatus == LinkMicOppositeStatusEvent.OppositeStatus.PAUSE) {  //对方暂停插播，提示假挂断
                        // Pause shows a notice in the opposite user's area and posts
                        // closeLinkMicRunnable to run after 20 * 1000 = 20000 ms.
                        linkmicComponent.showOppositeNoticeText(true, "主播暂时离开...");
                        //20s未恢复，做假挂断处理
                        ThreadCenter.postDelayedUITask(AnchorLinkMicAVModule.this, closeLinkMicRunnable, 20 * 1000);

                    } else if (event.oppositeStatus == LinkMicOppositeStatusEvent.OppositeStatus.RESUME) { //对方恢复插播，取消假挂断操作
                        linkmicComponent.showOppositeNoticeText(false, "");
                        // Resume hides the notice and cancels the pending close. If the 20 s
                        // already elapsed, the close has run and nothing is cancelled.
                        ThreadCenter.removeUITask(AnchorLinkMicAVModule.this, closeLinkMicRunnable);

                    }
                }
            }
        });
    }


    @Override
    public void onNetWorkChange(boolean isConnected, boolean isWifiConnect) {

        // The anchor notice is only updated while linking; outside LINGKING, network changes are
        // ignored here.
        LinkMicLinkingState linkingState = linkMicBizService.getLinkingState();
        if (linkingState == LinkMicLinkingState.LINGKING) {             //连麦中
            if (isConnected) {
                linkmicComponent.showAnchorNoticeText(true, "网络异常，\n直播重连中...");
            } else {
                linkmicComponent.showAnchorNoticeText(false, "");
            }
        }

    }

    //连麦组件点击事件--静音
    @Override
    public void onLinkMicMute(long muteUid) {
        // Toggled before the request so the callbacks and the click report see the requested
        // value. Example: false becomes true and is sent; onMuteError turns it back to false.
        isMute = !isMute;

        if (linkMicBizService != null) {
            linkMicBizService.muteAnchorAudio(muteUid, isMute, new MuteAnchorAudioCallback() {
                @Override
                public void onMuteError(int errorCode, String msg) {
                    getLog().i(TAG, "onMuteError:" + "code=" + errorCode + ";msg=" + msg);
                    isMute = !isMute;

                    if (toastInterface != null) {
                        toastInterface.showToast("静音失败：" + msg, 1);
                    }
                }

                @Override
                public void onMuteSuccess() {
                    getLog().i(TAG, "onMuteSuccess:");
                    // The mute view and the AV mute flag follow isMute only after the server
                    // confirms.
                    linkmicComponent.showOppsiteMuteView(isMute);
                    if (linkMicAvService != null) {
                        linkMicAvService.setLinkMicMute(isMute);
                    }
                }
            });

            // Reported as soon as the request is sent, with the optimistic value, whatever the
            // later outcome.
            reportMuteBtnClick(isMute);
        }
    }

    /**
     * 连麦状态变化事件回调(后台push)
     * <p>
     * 1.比较连麦列表，得到新增和丢失的连麦用户
     * 2.删除丢失的用户，并根据连麦类型对新增用户开始连麦
     */
    public void onPushLinkListChange(LinkMicStateListener.LinkMicChangePushInfo updateInfo) {
        // The order matters. The start event is posted while the map still shows whether anyone
        // was linked before this push; deletions and additions then change the map.
        // judgeLinkMicOver looks at the result last.
        LinkMicLinkingState linkingState = linkMicBizService.getLinkingState();
        int linkMicType = linkMicBizService.getCurrentLinkMicType();
        getLog().i(TAG, "连onPushLinkListChange--linkMicType=" + linkMicType + ";linkingState=" + linkingState);

        if (linkingState == LinkMicLinkingState.LINGKING) {             //连麦中
            //执行 添加、删除
            Map<Long, LinkMicUserNative> currentMap = getBackCurrentUserMap(updateInfo);
            //1.新增的
            List<LinkMicUserNative> addList = getAddLinkMicList(currentMap, updateInfo.linkMicList.current_list);
            //2.本轮推送中丢失的
            List<LinkMicUserNative> delList = getDelLinkMicList(currentMap);

            getLog().i(TAG, "连麦列表change-LINK_MIC_EVENT_NOTIFY--addList=" + addList);
            getLog().i(TAG, "连麦列表change-LINK_MIC_EVENT_NOTIFY--delList=" + delList);

            //控制条件：是否推流(是否有多路流),用于触发数据上报事件
            postLinkMicStartEvent(addList, linkMicType);

            //删除不在列表中的uid
            executeDelList(delList, linkMicType);

            //走进入的流程，刷新连麦列表，并开始连麦
            executeLinking(linkMicType, addList, updateInfo);

        } else {
            // Not linking: every shown user is stopped and the map emptied, so judgeLinkMicOver
            // then posts the stop event.
            unLinkingAll(linkMicType);
        }

        //判断是否为mIsPushingStream(连麦结束回调)
        judgeLinkMicOver(linkMicType);
    }

    //获取新增连麦用户列表
    public List<LinkMicUserNative> getAddLinkMicList(Map<Long, LinkMicUserNative> currentMap, List<LinkMicUserNative> pushNotifyList) {
        //新增的uid
        List<LinkMicUserNative> AddUidsList = new ArrayList<>();

        // An empty push list yields no additions.
        if (currentMap.size() <= 0) {
            return AddUidsList;
        }

        //如果当前连麦状态下，已有连麦用户，则继续判断是否有新增
        if (mLinkMicUserNatives.size() > 0) {
            for (Long uid : currentMap.keySet()) {
                if (!mLinkMicUserNatives.containsKey(uid)) {
                    AddUidsList.add(currentMap.get(uid));
                }
            }
        } else {
            if (pushNotifyList == null) {
                return new ArrayList<>();
            }
            // With nobody shown yet, the push's list object itself is returned as the additions.
            AddUidsList = pushNotifyList;
        }
        return AddUidsList;
    }

    //获取本轮推送中丢失的
    public List<LinkMicUserNative> getDelLinkMicList(Map<Long, LinkMicUserNative> currentMap) {
        List<LinkMicUserNative> delList = new ArrayList<>();
        // With nobody shown there is nothing to remove.
        if (mLinkMicUserNatives.size() <= 0) return delList;

        if (currentMap.size() > 0) {
            // Removals are shown uids missing from the push. Example: map {1,2}, push {2,3} gives
            // [1].
            for (Long uid : mLinkMicUserNatives.keySet()) {
                if (!currentMap.containsKey(uid)) {
                    delList.add(mLinkMicUserNatives.get(uid));
                }
            }
        } else {
            //后台push无连麦人，当前列表全部删除
            for (Long uid : mLinkMicUserNatives.keySet()) {
                delList.add(mLinkMicUserNatives.get(uid));
            }
        }

        return delList;
    }

    //获取后台push的
    private Map<Long, LinkMicUserNative> getBackCurrentUserMap(LinkMicStateListener.LinkMicChangePushInfo updateInfo) {
        Map<Long, LinkMicUserNative> currentMap = new HashMap<>();
        // If current_list repeats a uid, the later entry replaces the earlier one.
        if (updateInfo.linkMicList.current_list.size() > 0) {
            for (LinkMicUserNative mem : updateInfo.linkMicList.current_list) {
                currentMap.put(mem.uid, mem);
            }
        }
        return currentMap;
    }


    /**
     * 得到连麦房间的对方主播uid,用于数据上报中的主播uid
     */
    public long getLinkMicAnchorUid() {
        // Returns the first map uid that differs from the logged-in uid, or 0 if there is none.
        // With several such users, the one chosen follows HashMap iteration order.
        long anchorUid = 0;
        for (Long uid : mLinkMicUserNatives.keySet()) {
            if (!uid.equals(loginServiceInterface.getLoginInfo().uid)) {
                anchorUid = uid;
                break;
            }
        }
        return anchorUid;
    }

    //判断是否为mIsPushingStream(连麦结束回调)
    private void judgeLinkMicOver(int linkMicType) {
        //mIsPushingStream == false，是连麦结束，需要告知appdemo结束连麦
        if (mLinkMicUserNatives.size() == 0) {
            LinkMicMediaEvent linkMicMediaEvent = new LinkMicMediaEvent();
            // isLinckMicStart false tells observers the link-mic session has ended.
            linkMicMediaEvent.isLinckMicStart = false;
            linkMicMediaEvent.linkMicType = linkMicType;

            getEvent().post(linkMicMediaEvent);

        }
    }

    //事件：是否开始推流
    private void postLinkMicStartEvent(List<LinkMicUserNative> addList, int linkMicType) {
        //坑位都没有人，后台push也推送人
        if (mLinkMicUserNatives.size() == 0 && addList.size() > 0) {
            //第一个用户连麦成功，可触发数据上报--连麦开始回调(未mIsPushingStream之前)
            LinkMicMediaEvent linkMicMediaEvent = new LinkMicMediaEvent();
            linkMicMediaEvent.isLinckMicStart = true;
            linkMicMediaEvent.linkMicType = linkMicType;

            getEvent().post(linkMicMediaEvent);
        }
    }

    //删除本地连麦列表
    private void executeDelList(List<LinkMicUserNative> delList, int linkMicType) {
        if (delList.size() > 0) {
            for (LinkMicUserNative mem : delList) {
                // Each user is stopped before leaving the map. stopShowLinkMic's report therefore
                // still sees that user when it picks the opposite anchor uid.
                unLinkMicUser(linkMicType, mem);
                //移除旧列表，当前连麦列表
                for (Iterator<Long> it = mLinkMicUserNatives.keySet().iterator(); it.hasNext(); ) {
                    if (it.next() == mem.uid) {
                        it.remove();
                    }
                }
            }
        }
    }

    //添加新的
    private void executeLinking(int linkMicType, List<LinkMicUserNative> addList, LinkMicStateListener.LinkMicChangePushInfo updateInfo) {
        //单人连麦
        if (linkMicType == 0) {
            if (addList.size() > 0) {
                LinkMicUserNative mem = addList.get(0);

                mLinkMicUserNatives.clear();
                mLinkMicUserNatives.put(mem.uid, mem);

                startLinkMicUser(linkMicType, mem);
            }
            //多人连麦
        } else {
            //先更新当前连麦列表
            mLinkMicUserNatives.clear();
            for (LinkMicUserNative mem : updateInfo.linkMicList.current_list) {
                mLinkMicUserNatives.put(mem.uid, mem);
            }
            //是否新增
            if (addList.size() > 0) {
                for (LinkMicUserNative mem : addList) {
                    startLinkMicUser(linkMicType, mem);
                }
            }
        }
    }

    //所有连麦自下麦(自身被插播)
    private void unLinkingAll(int linkMicType) {
        if (mLinkMicUserNatives.size() > 0) {
            //关闭当前连麦列表

            for (Long uid : mLinkMicUserNatives.keySet()) {
                unLinkMicUser(linkMicType, mLinkMicUserNatives.get(uid));
            }
            mLinkMicUserNatives.clear();
        }

        //同时清除假挂断
        ThreadCenter.removeUITask(AnchorLinkMicAVModule.this, closeLinkMicRunnable);
        linkmicComponent.showOppositeNoticeText(false, "");
    }

    //解除连麦，关闭连麦画面
    public void unLinkMicUser(int linkMicType, LinkMicUserNative userNative) {
        // The stop request carries type, room and uid but no anchorUid, unlike the start request.
        LinkMicAvInfo linkMicAvInfo = new LinkMicAvInfo();
        linkMicAvInfo.linkMicType = linkMicType;
        linkMicAvInfo.roomId = userNative.roomid;
        linkMicAvInfo.uid = userNative.uid;

        stopShowLinkMic(linkMicAvInfo);
    }

    //开启连麦
    public void startLinkMicUser(int linkMicType, LinkMicUserNative userNative) {
        // A null user is ignored.
        if (userNative == null) {
            return;
        }

        LinkMicAvInfo linkMicAvInfo = new LinkMicAvInfo();
        linkMicAvInfo.linkMicType = linkMicType;
        linkMicAvInfo.roomId = userNative.roomid;
        linkMicAvInfo.uid = userNative.uid;
        // anchorUid comes from this room's live info, not from the linked user.
        linkMicAvInfo.anchorUid = roomService.getLiveInfo().anchorInfo.uid;

        startShowLinkMic(linkMicAvInfo);
    }

    /**
     * A null input gives a media info with default fields. Only the fields copied here reach the
     * component.
     */
    public LinkMicMediaInfo parseAvInfoToMediaInfo(LinkMicAvInfo avInfo) {
        LinkMicMediaInfo linkMicMediaInfo = new LinkMicMediaInfo();
        if (avInfo == null) {
            return linkMicMediaInfo;
        }
        linkMicMediaInfo.roomId = avInfo.roomId;
        linkMicMediaInfo.businessUid = avInfo.businessUid;
        linkMicMediaInfo.linkMicSig = avInfo.linkMicSig;
        linkMicMediaInfo.linkMicType = avInfo.linkMicType;
        linkMicMediaInfo.uid = avInfo.uid;
        linkMicMediaInfo.isMute = avInfo.isMute;
        return linkMicMediaInfo;
    }

    /**
     * Does nothing before the component exists. The view is shown first because it returns the
     * ViewGroup the AV service renders into. The map already holds the user here, so the connect
     * report can name them.
     */
    public void startShowLinkMic(LinkMicAvInfo avInfo) {
        if (linkmicComponent == null) {
            return;
        }
        LinkMicMediaInfo linkMicMediaInfo = parseAvInfoToMediaInfo(avInfo);
        ViewGroup linkMicView = linkmicComponent.showLinkMicView(true, linkMicMediaInfo);
        getEvent().post(new OnComponentContentLoadEvent(linkmicComponent.getClass().getSimpleName()));
        if (linkMicAvService != null) {
            linkMicAvService.startLinkMicAv(avInfo, linkMicView);
        }
        reportConnectLinkMicRoom();
        // Recorded after the connect report; each new start overwrites the previous stamp.
        linkMicStartTimeMillis = System.currentTimeMillis();
    }

    public void stopShowLinkMic(LinkMicAvInfo avInfo) {
        if (linkmicComponent == null) {
            return;
        }

        // The AV stream is stopped before the view is hidden.
        if (linkMicAvService != null) {
            linkMicAvService.stopLinkMicAv(avInfo);
        }
        LinkMicMediaInfo linkMicMediaInfo = parseAvInfoToMediaInfo(avInfo);
        linkmicComponent.showLinkMicView(false, linkMicMediaInfo);

        reportCloseLinkMicRoom();
    }


    public void reportConnectLinkMicRoom() {
        if (dataReportInterface != null) {
            // Sent once per started user and keyed by the opposite anchor uid from
            // getLinkMicAnchorUid.
            dataReportInterface
                    .newTask()
                    .setPage("room_page")
                    .setPageDesc("直播间")
                    .setModule("connect_micro_room")
                    .setModuleDesc("连麦界面")
                    .setActType("in")
                    .setActTypeDesc("成功进入连麦状态")
                    .addKeyValue("zt_int1", 1)
                    .addKeyValue("zt_str1", getLinkMicAnchorUid())
                    .send();
        }
    }

    public void reportCloseLinkMicRoom() {
        if (dataReportInterface != null) {
            // timelong is now minus linkMicStartTimeMillis. Example: start at 1000 ms and close at
            // 61000 ms give 60000. With several users it counts from the most recent start.
            dataReportInterface.newTask()
                    .setPage("room_page")
                    .setPageDesc("直播间")
                    .setModule("connect_micro_pk")
                    .setModuleDesc("连麦PK玩法界面")
                    .setActType("exit")
                    .setActTypeDesc("退出连麦pk界面")
                    .addKeyValue("zt_str1", getLinkMicAnchorUid())
                    .addKeyValue("timelong", System.currentTimeMillis() - linkMicStartTimeMillis)
                    .send();
        }
    }

    public void reportMuteBtnClick(boolean isMute) {
        if (dataReportInterface != null) {
            // zt_int2 is 2 when the new state is unmuted and 1 when muted. Example: clicking to
            // mute sends isMute true, so 1.
            dataReportInterface.newTask()
                    .setPage("room_page")
                    .setPageDesc("直播间").setModule("connect_micro_silent")
                    .setModuleDesc("连麦界面静音按钮")
                    .setActType("click")
                    .setActTypeDesc("点击静音按钮")
                    .addKeyValue("zt_int1", 1)
                    .addKeyValue("zt_int2", !isMute ? 2 : 1)        //是否已经静音(否)
                    .addKeyValue("zt_str1", getLinkMicAnchorUid())
                    .send();
        }
    }

    public void reportMuteBtnTooFast() {
        if (dataReportInterface != null) {
            // Uses the isMute field as it is when the component reports rapid clicks.
            dataReportInterface.newTask()
                    .setPage("room_page")
                    .setPageDesc("直播间")
                    .setModule("connect_micro_silent_warn")
                    .setModuleDesc("连麦界面不要频繁点击静音提示")
                    .setActType("view")
                    .setActTypeDesc("提示曝光")
                    .addKeyValue("zt_int1", 1)
                    .addKeyValue("zt_int2", !isMute ? 2 : 1)
                    .addKeyValue("zt_str1", getLinkMicAnchorUid())
                    .send();
        }
    }


    /**
     * 假挂断处理，定时任务20s
     */
    public Runnable closeLinkMicRunnable = new Runnable() {
        @Override
        public void run() {
            if (linkMicAvService != null) {
                linkMicBizService.closeLinkMic(new BaseLinkMicSwitchCallback() {
                    @Override
                    public void onCloseLinkMicError(int errorCode, String msg) {
                        getLog().i(TAG, "超时请求--closeLinkMic--onCloseLinkMicError--");
                        linkMicBizService.closeLinkMic(null);
                    }

                    @Override
                    public void onCloseLinkMicSuccess() {
                        getLog().i(TAG, "超时请求--closeLinkMic--onCloseLinkMicSuccess--");
                    }
                });
            }
        }
    };
}
