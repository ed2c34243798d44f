/*
 * Wraps a single room session, which the constructor creates as either an anchor or an audience
 * session, and tracks the client's state in that room. Entering, exiting and service lookups are
 * passed to the session; the audience-only calls do nothing when the session is an anchor session.
 * inRoom is set only by enterRoomSuccess. isReqOrSuccess is set when a fetch starts and cleared
 * when that fetch fails or on exitRoom. reWatchEnterRoom and refreshLoginState report progress to
 * an optional listener and ask the login service to refresh. unInit destroys the session, after
 * which service lookups return null.
 */
package com.tencent.livesdk.roomengine;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.minicore.RoomSession;
import com.tencent.ilive.minisdk.AnchorRoomSession;
import com.tencent.ilive.minisdk.AudRoomSession;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.livesdk.servicefactory.BaseEngine;
import com.tencent.minisdk.livecase.IBaseLiveCase;

import java.util.HashMap;

/**
 * 房间管理类
 */
public class RoomEngine extends BaseEngine {
    private static final String TAG = "RoomEngine";

    private RoomSession mRoomSession;
    private Context context;
    private boolean inRoom = false;
    private boolean isUnInit = false;
    private boolean isSwitchRoomCreate;
    private ReWatchEnterRoomListener reWatchEnterRoomListener;

    /**
     * Volatile, so a write made inside the fetch failure callback is seen by callers of
     * isReqOrSuccess that run on another thread.
     */
    private volatile boolean isReqOrSuccess = false;

    /**
     * reWatchEnterRoom calls onStart and then one of onFail or onSuccess; refreshLoginState calls
     * onStart and then onSuccess directly.
     */
    public interface ReWatchEnterRoomListener {
        void onStart(long roomId);

        void onFail(long roomId, int code, String message);

        void onSuccess(long roomId);
    }

    /**
     * An optional map that this class only stores and returns; it stays null until setSessions is
     * called.
     */
    private HashMap<String, Object> sessionMap;


    /**
     * isAnchor chooses the session type once, and that choice cannot change later; isAnchorRoom
     * reports it by checking the session's class.
     */
    public RoomEngine(Context context, long roomId, boolean isAnchor) {
        this.context = context;
        if (isAnchor) {
            mRoomSession = MiniSDK.createAnchorRoomSession(roomId);
        } else {
            mRoomSession = MiniSDK.createAudRoomSession(roomId);
        }

        isUnInit = false;
    }

    /**
     * 进入房间
     *
     * @param enterRoomInfo 进入房间所需的数据
     * @param listener      进入房间接口回调
     */
    public void enterRoom(EnterRoomInfo enterRoomInfo, EnterExitRoomCallback listener) {
        if (mRoomSession != null) {
            mRoomSession.enterRoom(enterRoomInfo, listener);
        }
    }

    /**
     * enterRoom does not set inRoom, so the caller must call this after a successful enter; only
     * unInit resets it.
     */
    public void enterRoomSuccess() {
        inRoom = true;
    }

    /**
     * 退出房间
     *
     * @param listener 退出房间接口回调
     */
    public void exitRoom(EnterExitRoomCallback listener) {
        // Cleared before the exit request is sent, whatever its outcome.
        isReqOrSuccess = false;
        if (mRoomSession != null) {
            mRoomSession.exitRoom(listener);
        }
    }

    public void fetchLiveRoomInfo(EnterRoomInfo enterRoomInfo, EnterExitRoomCallback listener) {
        if (mRoomSession != null && mRoomSession instanceof AudRoomSession) {
            // Set before the request, so the flag stays true while the fetch is in flight and
            // after it succeeds; the success path only forwards to the listener.
            isReqOrSuccess = true;
            ((AudRoomSession) mRoomSession).fetchLiveRoomInfo(enterRoomInfo, new EnterExitRoomCallback() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    isReqOrSuccess = false;
                    if (getService(LogInterface.class) != null) {
                        getService(LogInterface.class).e(TAG, "fetchLiveRoomInfo--onFail--failCode=" + errCode
                                + ";errMsg=" + errMsg);
                    }

                    if (listener != null) {
                        listener.onFail(errCode, errMsg);
                    }
                }
            });
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Unlike getService, there is no null check here, so this needs a live session and must not be
     * called after unInit.
     */
    public <T extends IBaseLiveCase> T getLiveCase(Class<T> clazz) {
        return mRoomSession.getLiveCase(clazz);
    }

    public LiveInfo getLiveInfo() {
        RoomServiceInterface roomService = getService(RoomServiceInterface.class);
        return roomService != null ? roomService.getLiveInfo() : null;
    }

    /**
     * Returns null once unInit has cleared the session, so callers check the result before using
     * it.
     */
    public <T extends ServiceBaseInterface> T getService(Class<T> clazz) {
        return mRoomSession != null ? mRoomSession.getService(clazz) : null;
    }

    @Nullable
    public HashMap<String, Object> getSessions() {
        return sessionMap;
    }

    /** The room is the anchor's (created for an anchor). */
    public boolean isAnchorRoom() {
        return mRoomSession instanceof AnchorRoomSession;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public boolean isReqOrSuccess() {
        return isReqOrSuccess;
    }

    public boolean isSwitchRoomCreate() {
        return isSwitchRoomCreate;
    }

    public boolean isUnInit() {
        return isUnInit;
    }

    /**
     * On an anchor session this does nothing and the listener is never called.
     */
    public void notifyUserEnterRoom(EnterRoomInfo enterRoomInfo, EnterExitRoomCallback listener) {
        if (mRoomSession != null && mRoomSession instanceof AudRoomSession) {
            ((AudRoomSession) mRoomSession).notifyUserEnterRoom(enterRoomInfo, listener);
        }
    }

    /**
     * enterRoomInfo must not be null. The listener is read when the result arrives, so results
     * that come after unInit has cleared it are dropped. On an anchor room, onStart fires but no
     * result follows.
     */
    public void reWatchEnterRoom(final EnterRoomInfo enterRoomInfo) {
        if (reWatchEnterRoomListener != null) {
            reWatchEnterRoomListener.onStart(enterRoomInfo.roomId);
        }
        notifyUserEnterRoom(enterRoomInfo, new EnterExitRoomCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                if (reWatchEnterRoomListener != null) {
                    reWatchEnterRoomListener.onFail(enterRoomInfo.roomId, errCode, errMsg);
                }

                if (getService(LogInterface.class) != null) {
                    getService(LogInterface.class).e("RoomEnginLogic", "re-login enter room fail, errCode=" + errCode
                            + ", errMsg:" + errMsg);
                }
            }

            @Override
            public void onSuccess() {
                if (reWatchEnterRoomListener != null) {
                    reWatchEnterRoomListener.onSuccess(enterRoomInfo.roomId);
                }

                if (getService(LoginServiceInterface.class) != null) {
                    getService(LoginServiceInterface.class).notifyLoginRefresh();
                }
            }
        });
    }

    /**
     * Reports a successful re-enter and refreshes the login state without calling the session; a
     * null enterRoomInfo is ignored.
     */
    public void refreshLoginState(EnterRoomInfo enterRoomInfo) {
        if (enterRoomInfo == null) {
            return;
        }
        if (reWatchEnterRoomListener != null) {
            reWatchEnterRoomListener.onStart(enterRoomInfo.roomId);
        }
        if (reWatchEnterRoomListener != null) {
            reWatchEnterRoomListener.onSuccess(enterRoomInfo.roomId);
        }
        if (getService(LoginServiceInterface.class) != null) {
            getService(LoginServiceInterface.class).notifyLoginRefresh();
        }
    }

    public void setIsSwitchRoomCreate(boolean isSwitchRoomCreate) {
        this.isSwitchRoomCreate = isSwitchRoomCreate;
    }

    public void setReWatchEnterRoomListener(ReWatchEnterRoomListener reWatchEnterRoomListener) {
        this.reWatchEnterRoomListener = reWatchEnterRoomListener;
    }

    public void setSessions(@Nullable HashMap<String, Object> sessionMap) {
        this.sessionMap = sessionMap;
    }

    public void setUnInit() {
        isUnInit = true;
    }

    /**
     * The listener is cleared first so that late callbacks notify no one. The session is then
     * destroyed and nulled, so later lookups return null and the audience calls do nothing.
     */
    public void unInit() {
        reWatchEnterRoomListener = null;
        MiniSDK.destroyRoomSession(mRoomSession);
        mRoomSession = null;
        inRoom = false;
        isUnInit = true;
    }
}
