/*
 * Bridges a live room's link-mic (co-host / guest mic) feature to a business service and an
 * audio/video service, both taken from an adapter supplied through setAdapter. Most public methods
 * forward to one of those services and do nothing, or return null or 0, until it is present. The
 * service registers itself as the business service's state listener. On each state push it fans
 * audience updates out to its LinkMicChangeListeners, or, in an anchor room, diffs the pushed
 * linked-user list against its own uid map, stops and starts audio/video streams accordingly and
 * reports who joined and left.
 */
package com.tencent.ilivesdk.linkmicservice;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvInfo;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicLinkingState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicOpenState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicStateListener;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicSwitchCallback;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicUserNative;
import com.tencent.ilivesdk.linkmicbizserviceinterface.MuteAnchorAudioCallback;
import com.tencent.ilivesdk.linkmicserviceinterface.LinkMicChangeListener;
import com.tencent.ilivesdk.linkmicserviceinterface.LinkMicServiceAdapter;
import com.tencent.ilivesdk.linkmicserviceinterface.LinkMicServiceInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LinkMicService implements
        LinkMicServiceInterface, LinkMicStateListener {
    private static final String TAG = "LinkMicBizService";
    private LinkMicServiceAdapter mAdapter;
    private LinkMicBizServiceInterface mLinkMicBizService;
    private LinkMicAvServiceInterface mLinkMicAvService;

    /**
     * Listeners receive every callback in insertion order; the list is only read on the push path,
     * so listeners added later miss earlier pushes.
     */
    private List<LinkMicChangeListener> mLinkMicListenerList = new ArrayList<>();
    private ViewGroup mContainerView;
    /**
     * Anchor-side record of linked users keyed by uid, the baseline each new push is diffed
     * against; it starts empty, so the first notify push treats every pushed user as newly added.
     */
    public Map<Long,LinkMicUserNative> mLinkMicUserNatives = new HashMap<>();

    /**
     * The lifecycle hooks here are empty; all setup happens in setAdapter and the setters.
     */
    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void addLinkMicListener(LinkMicChangeListener linkMicListener) {
        // Recreates the list if it has been set to null, so adding never throws on a missing list.
        if (mLinkMicListenerList == null){
            mLinkMicListenerList = new ArrayList<>();
        }
        // The same listener added twice is notified twice.
        mLinkMicListenerList.add(linkMicListener);
    }

    /**
     * Yields null when no adapter is set, so callers must check before logging.
     */
    private LogInterface getLog()
    {
        return mAdapter != null ? mAdapter.getLogger() : null;
    }

    /**
     * Must be called before any forwarding method does work, since both services come only from
     * the adapter. Passing null clears the adapter but leaves services fetched earlier in place.
     */
    @Override
    public void setAdapter(LinkMicServiceAdapter adapter) {
        mAdapter = adapter;
        if (mAdapter!=null) {
            mLinkMicBizService = adapter.getBizService();
            mLinkMicAvService = adapter.getAVService();
            if (mLinkMicBizService!=null) {
                // Registering here is what routes pushes into onStateChange; without a business
                // service no push is ever handled.
                mLinkMicBizService.addLinkMicStateListener(this);
            }

        }
    }

    @Override
    public void setLinkMicContainerView(ViewGroup containerView) {
        // Stored for later use by startLinkMicAv, which passes whatever is held at that moment,
        // null included, to the audio/video service.
        mContainerView = containerView;
    }

    @Override
    public void setPageExit(boolean isExit) {

    }


    @Override
    public void clearLinkState() {
        if (mLinkMicBizService!=null) {
            mLinkMicBizService.clearLinkState();
        }
    }

    @Override
    public void closeLinkMic(LinkMicSwitchCallback callback) {
        if (mLinkMicBizService!=null) {
            mLinkMicBizService.closeLinkMic(callback);
        }
    }

    @Override
    public List<LinkMicUserNative> getCurrentLinkMicList() {
        // Returns null rather than an empty list when no business service is available, so callers
        // must null-check.
        if (mLinkMicBizService!=null) {
            return mLinkMicBizService.getCurrentLinkMicList();
        }
        return null;
    }

    @Override
    public int getCurrentLinkMicPlayType() {
        // The int getters here fall back to 0 without a business service, which callers cannot
        // tell apart from a real type 0.
        if (mLinkMicBizService!=null) {
            return mLinkMicBizService.getCurrentLinkMicPlayType();
        }
        return 0;
    }

    @Override
    public int getCurrentLinkMicType() {
        if (mLinkMicBizService!=null) {
            return mLinkMicBizService.getCurrentLinkMicType();
        }
        return 0;
    }

    @Override
    public LinkMicOpenState getLinkMicState() {
        if (mLinkMicBizService!=null) {
            return mLinkMicBizService.getLinkMicState();
        }
        return null;
    }

    @Override
    public long getLinkMicTime() {
        if (mLinkMicBizService!=null) {
            return mLinkMicBizService.getLinkMicTime();
        }
        return 0;
    }

    @Override
    public LinkMicLinkingState getLinkingState() {
        if (mLinkMicBizService!=null) {
            return mLinkMicBizService.getLinkingState();
        }
        return null;
    }

    @Override
    public void muteAnchorAudio(long dstUid, boolean isPaused, MuteAnchorAudioCallback callback) {
        if (mLinkMicBizService!=null) {
            mLinkMicBizService.muteAnchorAudio(dstUid, isPaused, callback);
        }
    }

    @Override
    public void onConnectOtherRoom(String userId, final int errCode, final String errInfo) {
        if (mLinkMicAvService!=null) {
            mLinkMicAvService.onConnectOtherRoom(userId, errCode, errInfo);
        }
    }

    @Override
    public void openLinkMic(int openType, LinkMicSwitchCallback callback) {
        if (mLinkMicBizService!=null) {
            mLinkMicBizService.openLinkMic(openType, callback);
        }
    }

    @Override
    public void openLinkMic(int openType, int playType, LinkMicSwitchCallback callback) {
        if (mLinkMicBizService!=null) {
            mLinkMicBizService.openLinkMic(openType, playType, callback);
        }
    }

    @Override
    public void setFailEventListener(LinkMicBizServiceInterface.FailEventListener failEventListener) {
        if (mLinkMicBizService!=null) {
            mLinkMicBizService.setFailEventListener(failEventListener);
        }
    }

    @Override
    public void setLinkMicMute(boolean isPaused) {
        if (mLinkMicAvService!=null) {
            mLinkMicAvService.setLinkMicMute(isPaused);
        }
    }

    @Override
    public void startUpload(LinkMicAvInfo linkMicAvInfo, ViewGroup container) {
        if (mLinkMicAvService!=null) {
            mLinkMicAvService.startUpload(linkMicAvInfo, container);
        }
    }

    @Override
    public void requestLinkMicState(long anchorId) {
        if (mLinkMicBizService!=null) {
            mLinkMicBizService.requestLinkMicState(anchorId);
        }
    }

    /**
     * Audience rooms get every push, first or not; anchor rooms skip the first push apart from a
     * log line and then act only on notify events.
     */
    @Override
    public void onStateChange(boolean isFirst, LinkMicChangePushInfo changeRsp) {
        if (mAdapter == null) {
            return;
        }
        if (!mAdapter.isAnchorRoom()) {
            onAudienceLinkMicChange(isFirst, changeRsp);
        } else {
            if (isFirst){
                mAdapter.getLogger().d(TAG, "onStateChange isFirstRequest");
            } else {
                // The event type arrives as an int and is matched against the enum constant's
                // ordinal, so this depends on the order in which LinkMicEventType declares its
                // constants.
                if (changeRsp.type == LinkMicEventType.LINK_MIC_EVENT_NOTIFY.ordinal()){
                    onAnchorLinkMicChange(changeRsp);
                }
            }
        }
    }

    /**
     * Example: tracked uids {1, 2} and a pushed current_list of {2, 3} give add = [3] and del =
     * [1]. In the linking state uid 1 is stopped, uid 3 started, and listeners hear
     * onUserLinking([3]) and then onUserUnlink([1]).
     */
    private void onAnchorLinkMicChange(LinkMicChangePushInfo changeRsp) {
        LinkMicLinkingState state = mLinkMicBizService.getLinkingState();
        int type = mLinkMicBizService.getCurrentLinkMicType();
        Map<Long, LinkMicUserNative> bakUserNative = getBackCurrentUserMap(changeRsp);
        List<LinkMicUserNative> add = getAddLinkMicList(bakUserNative, changeRsp.linkMicList.current_list);
        List<LinkMicUserNative> del = getDelLinkMicList(bakUserNative);
        // Outside the linking state, listeners are told about del (possibly empty), but no stream
        // is stopped and the tracked map is left unchanged.
        if (state == LinkMicLinkingState.LINGKING){
            //先处理退出连麦的用户
            executeDelList(del, type);
            //处理加入连麦的用户
            executeLinking(type, add, changeRsp);

            if (add!=null&&add.size()>0) {
                for (LinkMicChangeListener listener : mLinkMicListenerList) {
                    listener.onUserLinking(type, add);
                }
            }

            if (del!=null&&del.size()>0) {
                for (LinkMicChangeListener listener : mLinkMicListenerList) {
                    listener.onUserUnlink(type, del);
                }
            }
        } else{
            for (LinkMicChangeListener listener : mLinkMicListenerList) {
                listener.onUserUnlink(type, del);
            }
        }
    }

    /**
     * Uses the pushed current_list as-is with no null check; if a uid repeats, the later entry
     * wins.
     */
    private Map<Long, LinkMicUserNative> getBackCurrentUserMap(LinkMicChangePushInfo changeRsp) {
        Map<Long, LinkMicUserNative> bakUserNative = new HashMap<>();
        if (changeRsp.linkMicList.current_list.size()>0) {
            for (LinkMicUserNative userNative : changeRsp.linkMicList.current_list) {
                bakUserNative.put(userNative.uid, userNative);
            }
        }
        return bakUserNative;
    }

    private void executeLinking(int type, List<LinkMicUserNative> add, LinkMicChangePushInfo changeRsp) {
        // type 0 keeps only a single linked user
        if (type == 0){
            if (add.size()>0){
                // Any further added users are neither started nor tracked. If add is empty, the
                // map is left as it was.
                LinkMicUserNative nativeUser = add.get(0);
                startLinkMicAv(type, nativeUser);
                mLinkMicUserNatives.clear();
                mLinkMicUserNatives.put(nativeUser.uid, nativeUser);
            }
        } else {
            if (add.size() > 0){
                for (LinkMicUserNative userNative : add){
                    startLinkMicAv(type, userNative);
                }
            }
            // For multi-user types the map is replaced with the whole pushed list, not just the
            // added users, so it mirrors the push exactly.
            mLinkMicUserNatives.clear();
            for (LinkMicUserNative userNative : changeRsp.linkMicList.current_list){
                mLinkMicUserNatives.put(userNative.uid, userNative);
            }
        }
    }

    /**
     * Runs before executeLinking, so a departing user's stream is stopped before new ones start.
     */
    private void executeDelList(List<LinkMicUserNative> del, int type) {
        if (del.size()>0){
            for (LinkMicUserNative userNative : del){
                unLinkMicUser(type, userNative);
                Iterator<Long> iterator  = mLinkMicUserNatives.keySet().iterator();
                while (iterator.hasNext()){
                    Long key = iterator.next();
                    // Removes every map entry whose key matches the departing uid, stopping that
                    // user's stream first.
                    if (key == userNative.uid){
                        iterator.remove();
                    }
                }
            }
        }

    }

    /**
     * Returns the pushed users whose uid is not yet tracked; an empty push gives an empty list.
     */
    public List<LinkMicUserNative> getAddLinkMicList(Map<Long, LinkMicUserNative> bakUserNative,
                                                        List<LinkMicUserNative> add) {
        if (bakUserNative.size()<=0){
            return  new ArrayList<>();
        }
        if (mLinkMicUserNatives.size()>0) {
            List<LinkMicUserNative> addList = new ArrayList<>();
            for (Long key : bakUserNative.keySet()) {
                if (!mLinkMicUserNatives.containsKey(key)) {
                    addList.add(bakUserNative.get(key));
                }
            }
            return addList;
        }
        // With nothing tracked yet, the whole pushed list is returned itself rather than a copy,
        // so every pushed user counts as added.
        return add==null? new ArrayList<LinkMicUserNative>():add;
    }

    /**
     * Returns the tracked users whose uid is absent from the push; when the push is empty, every
     * tracked user is returned.
     */
    public List<LinkMicUserNative> getDelLinkMicList(Map<Long, LinkMicUserNative> bakUserNative) {
        List<LinkMicUserNative> delList = new ArrayList<>();
        if (mLinkMicUserNatives.size()<=0){
            return  delList;
        }
        if (bakUserNative.size()>0 ) {
            for (Long key : mLinkMicUserNatives.keySet()) {
                if (!bakUserNative.containsKey(key)) {
                    delList.add(mLinkMicUserNatives.get(key));
                }
            }
        } else {
            for (Long key : mLinkMicUserNatives.keySet()) {
                delList.add(mLinkMicUserNatives.get(key));
            }
        }
        return delList;
    }

    /**
     * The stop request carries only type, room id and uid, so the audio/video service must locate
     * the stream from those three values.
     */
    public void unLinkMicUser(int type, LinkMicUserNative exitUser) {
        LinkMicAvInfo linkMicAvInfo = new LinkMicAvInfo();
        linkMicAvInfo.linkMicType = type;
        linkMicAvInfo.roomId = exitUser.roomid;
        linkMicAvInfo.uid = exitUser.uid;
        //根据roomid uid type停止音视频
        if (mLinkMicAvService!=null) {
            mLinkMicAvService.stopLinkMicAv(linkMicAvInfo);
        }
    }

    /**
     * A null push, or one with neither location nor status info, notifies no one; otherwise each
     * non-null part goes to every listener with the first-push flag.
     */
    private void onAudienceLinkMicChange(boolean isFirst, LinkMicChangePushInfo changeRsp) {
        if (changeRsp==null){
            return;
        }
        if (changeRsp.micLocationInfo!=null){
            for (LinkMicChangeListener listener : mLinkMicListenerList) {
                listener.updateLocationInfo(isFirst, changeRsp.micLocationInfo);
            }
        }

        if (changeRsp.micStatusInfo!=null){
            for (LinkMicChangeListener listener : mLinkMicListenerList) {
                listener.updateLinkMicStatusInfo(isFirst, changeRsp.micStatusInfo);
            }
        }
    }

    /**
     * Ignores a null user. Without an audio/video service nothing starts, yet callers such as
     * executeLinking still record the user as linked.
     */
    public void startLinkMicAv(int type, final LinkMicUserNative nativeUser) {
        if(nativeUser == null){
            return;
        }
        LinkMicAvInfo linkMicAvInfo = new LinkMicAvInfo();
        linkMicAvInfo.linkMicType = type;
        linkMicAvInfo.roomId = nativeUser.roomid;
        linkMicAvInfo.uid = nativeUser.uid;
        //根据roomid uid type开始音视频
        if (mLinkMicAvService!=null){
            mLinkMicAvService.startLinkMicAv(linkMicAvInfo, mContainerView);
        }
    }
}
