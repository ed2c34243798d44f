package com.tencent.ilive.pages.room;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.tencent.ilive.base.bizmodule.BizModule;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.base.bizmodule.BootBizModules;
import com.tencent.ilive.commonpages.room.basemodule.BaseRoomCtrlModule;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.EnterRoomEvent;
import com.tencent.ilive.pages.room.events.FirstFrameEvent;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizServiceInterface;
import com.tencent.ilivesdk.chatroombizserviceinterface.RequestChatInfoCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.UserEnterChatInfo;

/**
 * The biz modules of a room page. They share one RoomBizContext; the room page tells them, through these calls,
 * when the room is entered or left, when the live is over and when the screen turns; a FirstFrameEvent that a
 * module posts reaches them all as onFirstFrame, an EnterRoomEvent as onEnterRoom. Back goes to the modules in turn until one consumes it.
 */
public abstract class RoomBootBizModules extends BootBizModules {

    protected RoomBizContext roomBizContext = new RoomBizContext();

    /** The module that enters and exits the room; set by the subclass when it adds its modules. */
    public BaseRoomCtrlModule roomCtrlModule;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        if (moduleEvent != null) {
            moduleEvent.observe(FirstFrameEvent.class, new Observer<FirstFrameEvent>() {
                @Override
                public void onChanged(FirstFrameEvent firstFrameEvent) {
                    onFirstFrame();
                }
            });
            // The anchor's room control module posts it once the room is entered; the modules hear of it once the
            // room's TRTC parameters are in the room context.
            moduleEvent.observe(EnterRoomEvent.class, new Observer<EnterRoomEvent>() {
                @Override
                public void onChanged(EnterRoomEvent enterRoomEvent) {
                    if (enterRoomEvent.success) {
                        requestTRTCInfo();
                    } else {
                        onEnterRoom(false);
                    }
                }
            });
        }
    }

    /**
     * The anchor enters the room's TRTC room (TRTCMediaModule, TRTCScreenCapModule) with the room's enter
     * parameters: the signature, stream id and business info that the chat room server gives for the room.
     */
    private void requestTRTCInfo() {
        roomEngine.getService(ChatRoomBizServiceInterface.class).requestEnterChatInfo(new RequestChatInfoCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                roomCtrlModule.showErrExitDialog(errMsg + "（" + errCode + "）");
            }

            @Override
            public void onSuccess(UserEnterChatInfo chatInfo) {
                roomBizContext.mTRTCInfo = chatInfo;
                onEnterRoom(true);
            }
        });
    }

    public void onFirstFrame() {
        for (BizModule module : bizModules) {
            if (module instanceof RoomBizModule) {
                ((RoomBizModule) module).onFirstFrame();
            }
        }
    }

    @Override
    public <T extends BizModuleContext> T getBizModuleContext() {
        return (T) roomBizContext;
    }

    @Override
    public <T extends BizModuleContext> void setBizModuleContext(T bizModuleContext) {
        setRoomBizContext((RoomBizContext) bizModuleContext);
    }

    public void setRoomBizContext(RoomBizContext roomBizContext) {
        this.roomBizContext = roomBizContext;
        for (BizModule module : bizModules) {
            if (module instanceof RoomBizModule) {
                ((RoomBizModule) module).setBizLogicContext(roomBizContext);
            }
        }
    }

    public RoomBizContext getRoomBizContext() {
        return roomBizContext;
    }

    @Override
    public void addBizModuleExtData(BizModule bizModule) {
    }

    public void onEnterRoom(boolean success) {
        for (BizModule module : bizModules) {
            if (module instanceof RoomBizModule) {
                ((RoomBizModule) module).onEnterRoom(success);
            }
        }
    }

    public void onExitRoom(boolean success) {
        for (BizModule module : bizModules) {
            if (module instanceof RoomBizModule) {
                ((RoomBizModule) module).onExitRoom(success);
            }
        }
    }

    public void onPlayOver() {
        for (BizModule module : bizModules) {
            if (module instanceof RoomBizModule) {
                ((RoomBizModule) module).onPlayOver();
            }
        }
    }

    /** The room's page became visible to the user (resumed), or stopped being visible. */
    public void onVisibleToUser(boolean visible) {
        for (BizModule module : bizModules) {
            if (module instanceof RoomBizModule) {
                ((RoomBizModule) module).onVisibleToUser(visible);
            }
        }
    }

    public void onSwitchScreen(boolean isLandscape) {
        for (BizModule module : bizModules) {
            if (module instanceof RoomBizModule) {
                ((RoomBizModule) module).onSwitchScreen(isLandscape);
            }
        }
    }

    /** Returns true when a module consumed the back key. */
    public boolean onBackPressed() {
        for (BizModule module : bizModules) {
            if (module instanceof RoomBizModule && ((RoomBizModule) module).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
