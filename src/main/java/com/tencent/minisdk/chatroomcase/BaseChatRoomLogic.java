/*
 * Keeps a local copy of the chat room's state, fed by business events, and drops any event whose
 * version is not newer than the last one accepted. Broadcast events replace that copy, detect
 * open/closed transitions and fan out to ChatRoomUpdateListener instances, while subclasses handle
 * everything else through the abstract hooks. The constructor registers this object for AV
 * callbacks, onEnterRoom subscribes to business events and pulls an initial snapshot, and
 * onExitRoom unsubscribes and stops the volume poll. Volume values reach listeners from two
 * sources: polling the local user's volume every second, and SEI packets, which are also routed to
 * listeners registered per SEI type.
 */
package com.tencent.minisdk.chatroomcase;

import android.content.Context;
import android.util.SparseLongArray;
import android.view.ViewGroup;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.CommonSeiInfo;
import com.tencent.falco.utils.SeiUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.chatroomavserviceinterface.ChatRoomAvServiceInterface;
import com.tencent.ilivesdk.chatroombizserviceinterface.AudienceSeatInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizEventListener;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizServiceInterface;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.GetChatRoomInfoCallback;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;
import com.tencent.ilivesdk.trtcservice.sei.ChatRoomSeiInfo;
import com.tencent.ilivesdk.trtcservice.sei.TRTCSeiUtil;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.chatroomcaseinterface.ChatRoomUpdateListener;
import com.tencent.minisdk.chatroomcaseinterface.OnSeatLayoutListener;
import com.tencent.minisdk.chatroomcaseinterface.SeiInfoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class BaseChatRoomLogic implements ChatRoomBizEventListener, ChatRoomAvServiceInterface.AvEventListener {
    private static final String TAG = "BaseChatRoomLogic";

    // 更新直播间核心信息的事件码
    private static final Integer[] UPDATE_CHAT_CORE_INFO_EVENTS = new Integer[] {
            1, 2, 4, 7, 9, 10, 11, 15, 16, 17
    };

    /**
     * Sentinel meaning no broadcast has been accepted yet; any broadcast with version 0 or more
     * passes the check against it.
     */
    private static final long VERSION_NO_CHAT_ROOM_INFO = -1;
    private static final long VERSION_INIT = 0;
    /**
     * Delay in milliseconds between volume polls, passed to ThreadCenter.postDefaultUITask.
     */
    private static final int GET_VOLUME_INTERVAL_TIME = 1000;

    public ChatRoomBizServiceInterface chatRoomBizService;
    public ChatRoomAvServiceInterface chatRoomAvService;

    public ServiceAccessor serviceAccessor;
    /**
     * Holds the same accessor object as serviceAccessor; the volume runnable resolves the TRTC
     * service through this one.
     */
    public ServiceAccessor mServiceAccessor;
    public OnSeatLayoutListener seatLayoutListener;

    /**
     * Each loop over this list holds its monitor, as iteration over a synchronized list requires,
     * while add and remove rely on the wrapper's own locking.
     */
    public List<ChatRoomUpdateListener> chatRoomUpdateListeners = Collections.synchronizedList(new ArrayList<ChatRoomUpdateListener>());
    public LoginServiceInterface loginService;
    public RoomServiceInterface roomService;
    public RoomStatusInterface roomStatusService;
    public ToastInterface toastInterface;
    public LogInterface mLogger;
    public Set<Integer> updateChatCoreInfoEvents;

    public ChatRoomBizInfo localChatRoomInfo;
    /**
     * Highest version accepted for broadcast events: -1 until the first one arrives, and reset to
     * 0 when a broadcast shows the room not open.
     */
    public long chatRoomInfoVersion = VERSION_NO_CHAT_ROOM_INFO;
    /**
     * Highest version accepted per non-broadcast event id; an id not yet seen reads as -1 in
     * onBizEvent.
     */
    public SparseLongArray actionEventVersions = new SparseLongArray();
    /**
     * inChatSeat decides whether broadcasts subscribe seat streams, and inAvRoom decides whether
     * the volume poll keeps running; both are volatile because the UI-thread runnable reads them.
     */
    public volatile boolean inChatSeat = false;
    public volatile boolean inAvRoom = false;
    public Context context;
    public ChatRoomReportHelper chatRoomReporter;
    public String currentChatId;


    /**
     * Maps an SEI type to its listeners; each value is a plain ArrayList created on first
     * registration.
     */
    private final Map<String, List<SeiInfoListener>> seiListenerMap = new ConcurrentHashMap<>();


    public TRTCRoomServiceInterface trtcRoomService;
    /**
     * The AV listener is registered here rather than in onEnterRoom, so SEI callbacks can arrive
     * before the business listener exists; the reporter reads currentChatId at each call, not
     * once.
     */
    public BaseChatRoomLogic(ServiceAccessor serviceAccessor) {
        this.serviceAccessor = serviceAccessor;
        mServiceAccessor = serviceAccessor;
        chatRoomBizService = serviceAccessor.getService(ChatRoomBizServiceInterface.class);

        chatRoomAvService = serviceAccessor.getService(ChatRoomAvServiceInterface.class);
        // 监听AV事件
        chatRoomAvService.setAvEventListener(this);
        loginService = serviceAccessor.getService(LoginServiceInterface.class);
        roomService = serviceAccessor.getService(RoomServiceInterface.class);
        toastInterface = serviceAccessor.getService(ToastInterface.class);
        mLogger = serviceAccessor.getService(LogInterface.class);
        roomStatusService = serviceAccessor.getService(RoomStatusInterface.class);
        chatRoomReporter = new ChatRoomReportHelper(serviceAccessor, new ChatRoomReportHelper.ChatroomReportAdapter() {
            @Override
            public String getChatroomId() {
                return currentChatId;
            }
        });

        // Built once from the event-code array so that isUpdateChatInfoBroadcast is a set lookup.
        updateChatCoreInfoEvents = new HashSet<>(Arrays.asList(UPDATE_CHAT_CORE_INFO_EVENTS));
    }

    @Override
    public void onReceiveSei(String userId, byte[] data) {
        // sei信息目前用于获取音量大小
        LiveLogger.d(TAG, "onReceiveSei");
        handleReceiveSei(data);
    }

    @Override
    public void onEnterRoom(long code, String msg) {
    }

    /**
     * The snapshot is replayed as broadcast event 17 with version 0, so it is accepted only while
     * chatRoomInfoVersion is -1; after a reset to 0 it is dropped. A null result or a failure
     * changes nothing.
     */
    public void onEnterRoom() {
        chatRoomBizService.addChatRoomEventListener(this);
        chatRoomBizService.requestChatRoomInfo(new GetChatRoomInfoCallback() {
            @Override
            public void onSuccess(ChatRoomBizInfo chatRoomBizInfo) {
                if (chatRoomBizInfo != null) {
                    onBizEvent(17, chatRoomBizInfo, 0);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {

            }
        });
    }

    public void onExitRoom() {
        chatRoomBizService.removeChatRoomEventListener(this);
        // Cancels a pending poll so the self-rescheduling volume runnable stops after leaving.
        ThreadCenter.removeDefaultUITask(getDynamicVolumeRunnable);
    }

    public void onDestroy() {

    }

    public void onCreate(Context context) {
        this.context = context;
    }

    public boolean inChatRoom() {
        // Uses the same state value of 1 as handleRoomStateChange to mean the room is open.
        return localChatRoomInfo != null
                && localChatRoomInfo.chatRoomState == 1;
    }


    public boolean isInChatSeat() {
        return inChatSeat;
    }

    public void onErrorToast(String toast, int code, String msg) {
        // For example, toast "X", code 3 and msg "m" produce "X, code:3,msg:m".
        toastInterface.showToast(toast + ", code:" + code + ",msg:" + msg);
    }

    public abstract void handleBizActionEventBySelf(int eventId, ChatRoomBizInfo chatRoomBizInfo);

    public abstract void handleBizInfoEventBySelf(int eventId, ChatRoomBizInfo chatRoomBizInfo);

    public abstract void onRoomStateChange(boolean isChatOn, ChatRoomBizInfo chatRoomBizInfo);

    public abstract int getVoiceState();

    /**
     * Records the chat id from any non-null info before filtering, so even a stale event can
     * change currentChatId. Broadcast events update the shared state and notify listeners, and all
     * other events go to handleBizActionEventBySelf.
     */
    @Override
    public void onBizEvent(int eventID, ChatRoomBizInfo chatRoomBizInfo, long version) {
        LiveLogger.i(TAG, "onBizEvent code:%d, version:%d, bizInfo:%s", eventID, version, chatRoomBizInfo == null ? "null" : chatRoomBizInfo.toString());
        if (chatRoomBizInfo != null) {
            currentChatId = chatRoomBizInfo.chatId;
        }
        // Broadcasts are compared with one shared counter: with chatRoomInfoVersion at 5, a
        // broadcast of version 5 is ignored and version 6 is processed.
        if (isUpdateChatInfoBroadcast(eventID)) { // 通告事件
            if (version <= chatRoomInfoVersion) {
                return;
            }
        } else { // 接口事件
            // Each action id keeps its own counter: after event 3 is accepted at version 5, a
            // later event 3 at version 5 returns here, while event 8 at version 1 still passes.
            if (version <= actionEventVersions.get(eventID, VERSION_NO_CHAT_ROOM_INFO)) {
                return;
            }
            actionEventVersions.put(eventID, version);
        }
        if (isUpdateChatInfoBroadcast(eventID)) {
            chatRoomInfoVersion = version;
            // Subclass and seat handling run only while the room is open; when it is not, the
            // version drops back to 0, so a later broadcast of version 1 is accepted even if older
            // ones were higher.
            if (handleRoomStateChange(chatRoomBizInfo)) { // 在直播间
                handleBizInfoEventBySelf(eventID, chatRoomBizInfo); //依赖状态变更的回调
                if (inChatSeat) {//依赖状态变更的回调
                    updateSeatListStreamState(chatRoomBizInfo);
                }
            } else { // 不在直播间
                // 清除状态值
                chatRoomInfoVersion = VERSION_INIT;
            }
            // Assigned only after handleRoomStateChange, which compares against the previous copy;
            // the new value is stored even when it is null.
            localChatRoomInfo = chatRoomBizInfo;
            synchronized (chatRoomUpdateListeners) {
                for (ChatRoomUpdateListener listener : chatRoomUpdateListeners) {
                    listener.updateChatRoomInfo(chatRoomBizInfo); //依赖状态变更的回调
                }
            }
        } else {
            handleBizActionEventBySelf(eventID, chatRoomBizInfo); //依赖状态变更的回调
        }
    }


    /**
     * Reports a change only when the open flag flips. For example, old state 1 and new state 0
     * give true XOR false, so the hook and listeners receive false. A null old or new info counts
     * as not open, and the method returns the new flag.
     */
    private boolean handleRoomStateChange(ChatRoomBizInfo chatRoomBizInfo) {
        boolean oldv = false;
        boolean newv = false;
        if (localChatRoomInfo != null) {
            oldv = localChatRoomInfo.chatRoomState == 1;
        }
        if (chatRoomBizInfo != null) {
            newv = chatRoomBizInfo.chatRoomState == 1;
        }
        if (oldv ^ newv) {
            onRoomStateChange(newv, chatRoomBizInfo);
            synchronized (chatRoomUpdateListeners) {
                for (ChatRoomUpdateListener listener : chatRoomUpdateListeners) {
                    listener.onRoomStateChange(newv);
                }
            }
        }
        return newv;
    }

    public boolean isUpdateChatInfoBroadcast(int eventID) {
        // 判断是否为更新直播间信息的事件
        return updateChatCoreInfoEvents.contains(eventID);
    }


    /**
     * Starts playback for each seated user whose remote video is waiting to connect; seats without
     * a user or without a positive uid are skipped.
     */
    public void updateSeatListStreamState(ChatRoomBizInfo chatRoomBizInfo) {
        LiveLogger.d(TAG, "updateSeatListStreamState");
        if (chatRoomBizInfo != null
                && chatRoomBizInfo.audienceSeatList != null) {
            // The field is copied to a local once, so the null check and the loop use the same
            // reference.
            final ChatRoomAvServiceInterface chatRoomAvService = this.chatRoomAvService;
            if (chatRoomAvService == null) {
                return;
            }
            for (AudienceSeatInfo audienceSeatInfo : chatRoomBizInfo.audienceSeatList) {
                if (audienceSeatInfo.chatUser != null) {
                    final long uid = audienceSeatInfo.chatUser.uid;
                    if(uid > 0){
                        final String userId = String.valueOf(uid);
                        if (chatRoomAvService.isRemoteVideoWaitForConnect(userId)) {
                            ViewGroup renderView = null;
                            // With no layout listener, startRemoteView receives a null container.
                            if (seatLayoutListener != null) {
                                renderView = seatLayoutListener.getSeatVideoContainer(userId);
                            }
                            chatRoomAvService.startRemoteView(userId, renderView);
                            LiveLogger.onlineLogImmediately().i("订阅麦上观众音视频流","BaseChatRoomLogic", "remote user id : " + userId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the chat id from the latest business event; on failure the caller's callback runs
     * before the error toast.
     */
    public void requestMute(final boolean mute, final CommonChatCallback callback) {
        // 申请静音
        chatRoomBizService.requestMute(currentChatId, mute, new CommonChatCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                onErrorToast("静音/取消静音操作失败", code, msg);
            }
        });
    }

    /**
     * Reports the logged-in user's volume to the update listeners and then reposts itself, forming
     * a one-second loop on the UI thread.
     */
    public Runnable getDynamicVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here without reposting ends the loop; only getSelfVolumeEverySecond starts
            // it again.
            if (!inAvRoom) {
                mLogger.d(TAG, "not in chat seat");
                return;
            }
            if (localChatRoomInfo == null) {
                mLogger.d(TAG, "chat room info is null");
            } else {
                if (trtcRoomService == null) {
                    // The TRTC service is looked up on first use and then cached in the field.
                    trtcRoomService = mServiceAccessor.getService(TRTCRoomServiceInterface.class);
                }
                if (localChatRoomInfo.audienceSeatList != null && trtcRoomService.getRoomCtrlService() != null
                        && loginService != null && loginService.getLoginInfo() != null) {
                    String uid = String.valueOf(loginService.getLoginInfo().uid);
                    long volumeSize = trtcRoomService.getRoomCtrlService().getDynamicVolume(uid);
                    if (chatRoomUpdateListeners != null) {
                        synchronized (chatRoomUpdateListeners) {
                            for (ChatRoomUpdateListener listener : chatRoomUpdateListeners) {
                                listener.updateSeatVolumeInfo(uid, volumeSize);
                            }
                        }
                    }
                }
            }
            // Reposts even when room info is null, so polling continues until inAvRoom is false or
            // onExitRoom removes the task.
            ThreadCenter.postDefaultUITask(getDynamicVolumeRunnable, GET_VOLUME_INTERVAL_TIME);
        }
    };

    public void getSelfVolumeEverySecond() {
        // Removing first keeps a single loop alive when this is called repeatedly.
        ThreadCenter.removeDefaultUITask(getDynamicVolumeRunnable);
        ThreadCenter.postDefaultUITask(getDynamicVolumeRunnable, GET_VOLUME_INTERVAL_TIME);
    }

    /****************************************************Sei start************************************************/
    public void sendCustomSei(String seiType, JSONObject dataObject) {
        if (chatRoomAvService != null) {
            chatRoomAvService.sendCustomSei(seiType, dataObject);
        }
    }

    /**
     * Sei处理
     *
     * @param data Sei数据
     */
    public void handleReceiveSei(byte[] data) {
        // The packet is parsed once, and the same result feeds both the volume listeners and the
        // per-type SEI listeners.
        CommonSeiInfo commonSeiInfo = SeiUtil.parseSei(data);
        if (chatRoomUpdateListeners != null) {
            synchronized (chatRoomUpdateListeners) {
                for (ChatRoomUpdateListener listener : chatRoomUpdateListeners) {
                    // Only packets of type "chat_room" with subtype "volume" become seat volume
                    // updates; every update listener receives the same user id and volume.
                    if(commonSeiInfo.seiType.equals("chat_room")){
                        ChatRoomSeiInfo segVolume = TRTCSeiUtil.parseSeiData(commonSeiInfo.dataObject);
                        if (segVolume != null && "volume".equals(segVolume.subType)) {
                            listener.updateSeatVolumeInfo(segVolume.userId, segVolume.volume);
                        }

                    }

                }
            }
        }
        // Runs for every packet, including chat_room volume packets.
        notifySeiInfoListener(commonSeiInfo);
    }

    /**
     * 通知Sei信息的监听者
     *
     * @param commonSeiInfo
     */
    public void notifySeiInfoListener(CommonSeiInfo commonSeiInfo) {
        // Only the entry whose key equals the packet's SEI type is delivered; a type with no
        // registered key reaches no one.
        for (Map.Entry<String, List<SeiInfoListener>> entry : seiListenerMap.entrySet()) {
            if (entry.getKey().equals(commonSeiInfo.seiType)) {
                List<SeiInfoListener> infoListeners = entry.getValue();
                for (SeiInfoListener listener : infoListeners) {
                    listener.onReceiveSei(commonSeiInfo.seiType, commonSeiInfo.dataObject);
                }
            }
        }
    }

    /**
     * 注册Sei信息监听，在对应播放流中，会收到对应的相关信息
     * 例如：有新增SEI信息类型，可在这里进行注册监听，在使用地方，注册对应的SeiInfoListener
     * @param seiInfoKey
     * @param listener
     */
    public void registerSeiInfoListener(String seiInfoKey, SeiInfoListener listener) {
        // The same listener can be added twice under one key, and it is then called twice per
        // packet.
        List<SeiInfoListener> listenerList = seiListenerMap.get(seiInfoKey);
        if (listenerList == null) {
            listenerList = new ArrayList<SeiInfoListener>();
        }
        listenerList.add(listener);
        seiListenerMap.put(seiInfoKey, listenerList);
    }

    /**
     * 移除Sei信息监听
     *
     * @param seiInfoKey
     * @param listener
     */
    public void removeSeiInfoListener(String seiInfoKey, SeiInfoListener listener) {
        List<SeiInfoListener> listenerList = seiListenerMap.get(seiInfoKey);
        if (listenerList != null) {
            // Removes one occurrence; the key stays in the map even when its list becomes empty.
            listenerList.remove(listener);
        }
    }
    /****************************************************Sei end**************************************************/


    /**
     * 设置座位编排所要交互的参数信息
     *
     * @param listener
     */
    public void setSeatLayoutListener(OnSeatLayoutListener listener) {
        this.seatLayoutListener = listener;
    }

    public void addChatRoomUpdateListener(ChatRoomUpdateListener chatRoomUpdateListener) {
        chatRoomUpdateListeners.add(chatRoomUpdateListener);
    }

    public void removeChatRoomUpdateListener(ChatRoomUpdateListener chatRoomUpdateListener) {
        chatRoomUpdateListeners.remove(chatRoomUpdateListener);
    }
}
