/*
 * Connects an anchor room's link-mic entry button to the link-mic business service. onCreate
 * builds the entry component and fetches the services, so it must run before onEnterRoom, which
 * registers the listeners and asks for the current state. Pushed state arrives in onStateChange:
 * on the first request it closes any leftover session, and after that it updates the button and
 * posts a LinkMicStateEvent. Clicks go through onclick, which blocks link mic in accompany-watch
 * or chat room mode and then shows the choose dialog, confirms a close, or opens a given mode.
 * This module is the callback for open and close results, and it reports clicks and failures to
 * data reporting.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.NetworkUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateClickListener;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateComponent;
import com.tencent.ilive.pages.room.events.LinkMicOperateStateChangeEvent;
import com.tencent.ilive.pages.room.events.LinkMicStateEvent;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.BaseLinkMicSwitchCallback;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicLinkingState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicOpenState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicStateListener;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicSwitchCallback;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.minisdk.chatroomcaseinterface.IBaseChatRoomLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAnchorLiveCase;

/**
 * 连麦入口组件
 */
public class LinkMicOperateModule extends RoomBizModule implements LinkMicStateListener,
        LinkMicOperateClickListener, LinkMicSwitchCallback {

    /**
     * Log tag used by the state-change and close-error log lines below.
     */
    private String TAG = "LinkMicOperateModule";

    /**
     * These service references are filled in onCreate and are null before it; later methods use
     * most of them without a null check.
     */
    private LinkMicBizServiceInterface linkMicBizService;
    private LoginServiceInterface loginService;
    private RoomEngine roomEngine;

    // 连麦入口
    private LinkMicOperateComponent linkMicComponent;
    /**
     * Used for the open/close error toasts and the no-network toast; onclick fetches
     * ToastInterface again from the engine.
     */
    private ToastInterface toastInterface;
    private DataReportInterface dataReportInterface;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Builds the entry component into the link_mic_operate_slot view of the room layout;
        // initObserver and the state callbacks all drive this one instance.
        linkMicComponent = (LinkMicOperateComponent) getComponentFactory().getComponent(LinkMicOperateComponent.class)
                .setRootView(getRootView().findViewById(R.id.link_mic_operate_slot)).build();

        roomEngine = getRoomEngine();
        linkMicBizService = roomEngine.getService(LinkMicBizServiceInterface.class);
        loginService = roomEngine.getService(LoginServiceInterface.class);
        toastInterface = getRoomEngine().getService(ToastInterface.class);
        dataReportInterface = getRoomEngine().getService(DataReportInterface.class);
    }

    @Override
    public void onEnterRoom(boolean reEnter) {
        super.onEnterRoom(reEnter);
        // Registers the observer before asking for state, so external state-change events are
        // mirrored to the button from the start.
        initObserver();
        if (linkMicComponent != null)
            linkMicComponent.addLinkMicClickListener(this);
        linkMicBizService.addLinkMicStateListener(this);
        // Asks for the state of the logged-in user; the reply comes back through onStateChange
        // with isFirstRequest set, per the listener registered just above.
        linkMicBizService.requestLinkMicState(loginService.getLoginInfo().uid);
        // Both failure kinds, getting the signature and opening link mic, send the same
        // connect_micro_room failure report.
        linkMicBizService.setFailEventListener(new LinkMicBizServiceInterface.FailEventListener() {
            @Override
            public void onGetSigFail() {
                reportConnectMicroRoomError();
            }

            @Override
            public void onOpenLinkMicFail() {
                reportConnectMicroRoomError();
            }
        });
    }

    private void initObserver() {
        getEvent().observe(LinkMicOperateStateChangeEvent.class, new Observer<LinkMicOperateStateChangeEvent>() {
            @Override
            public void onChanged(@Nullable LinkMicOperateStateChangeEvent linkMicOperateStateChangeEvent) {
                // A null event is ignored so the button keeps its last state.
                if (linkMicOperateStateChangeEvent == null) {
                    return;
                }
                linkMicComponent.updateLinkMicViewState(linkMicOperateStateChangeEvent.getState());
            }
        });
    }

    private boolean inChatRoom(){
        // Without an anchor chat room live case the room is treated as not in chat room mode.
        IBaseChatRoomLiveCase chatRoomLiveCase = getRoomEngine().getLiveCase(IChatRoomAnchorLiveCase.class);
        if(chatRoomLiveCase != null){
            return chatRoomLiveCase.inChatRoom();
        }
        return false;
    }

    @Override
    public void onStateChange(boolean isFirstRequest, LinkMicChangePushInfo result) {
        // A null push changes nothing; the states below are read from the service, not from the
        // push.
        if (result == null) {
            return;
        }
        LinkMicOpenState linkMicOpenState = linkMicBizService.getLinkMicState();
        LinkMicLinkingState isLingking = linkMicBizService.getLinkingState();
        // On the first reply after entering, a session that is still linking or open is closed
        // rather than shown, so the button starts from a closed state.
        if (isFirstRequest) {
            if (isLingking == LinkMicLinkingState.LINGKING || linkMicOpenState == LinkMicOpenState.OPENING) {
                linkMicBizService.closeLinkMic(new BaseLinkMicSwitchCallback(){
                    @Override
                    public void onCloseLinkMicError(int i, String s) {
                        getLog().i(TAG,"onStateChange--isFirstRequest--onCloseLinkMicError--code=" +i);
                        // If the close fails, it is retried once with no callback, so a second
                        // failure is not logged or retried.
                        linkMicBizService.closeLinkMic(null);
                    }

                    @Override
                    public void onCloseLinkMicSuccess() {
                        getLog().i(TAG,"onStateChange--isFirstRequest--onCloseLinkMicSuccess--");
                    }
                });
                // The local link state is cleared right after the close is requested, without
                // waiting for its result.
                linkMicBizService.clearLinkState();
            }
        } else {
            LinkMicStateEvent linkMicStateEvent = new LinkMicStateEvent();
            getLog().i(TAG, "onStateChange linkingState = " + isLingking);
            // Linking takes priority over the open state: the button shows LINKING and the event
            // carries 1; every other case sends 0.
            if (isLingking == LinkMicLinkingState.LINGKING) {
                linkMicComponent.updateLinkMicViewState(LinkMicOperateComponent.LinkMicState.LINKING);
                linkMicStateEvent.linkMicState = 1;
            } else {
                // Open states other than UNOPEN and OPENING leave the button as it was, though the
                // event is still posted with 0.
                if (linkMicOpenState == LinkMicOpenState.UNOPEN) {
                    linkMicComponent.updateLinkMicViewState(LinkMicOperateComponent.LinkMicState.UNOPEN);
                } else if (linkMicOpenState == LinkMicOpenState.OPENING) {
                    linkMicComponent.updateLinkMicViewState(LinkMicOperateComponent.LinkMicState.OPENING);
                }
                linkMicStateEvent.linkMicState = 0;
            }
            getEvent().post(linkMicStateEvent);
        }
    }

    @Override
    public void onActivityResume(LifecycleOwner source) {
        super.onActivityResume(source);
    }

    /**
     * 点击连麦操作
     */
    @Override
    public void onclick(OperateType type) {
        // Accompany-watch mode and chat room mode both stop the click before the switch, so no
        // action and no click report happen.
        if (getRoomEngine().getService(AccompanyWatchServiceInterface.class).isAccompanyWatchMode()) {
            String text = context.getString(R.string.tips_in_accompany_video_mode);
            getRoomEngine().getService(ToastInterface.class).showToast(text, 1);
            return;
        }

        if(inChatRoom()){
            String text = context.getString(R.string.tips_in_chat_room_mode);
            getRoomEngine().getService(ToastInterface.class).showToast(text, 1);
            return;
        }
        // The entrance type toggles between choosing and closing; the three other types open link
        // mic with modes 0, 1 and 2.
        switch (type) {
            case LINK_MIC_ENTRANCE:
                openChooseDialogOrCloseLinkMic();
                break;
            case LINK_MIC_PK_BATTLE:
                if (linkMicBizService != null)
                    linkMicBizService.openLinkMic(0, this);
                break;
            case LINK_MIC_VIDEO_LINK:
                if (linkMicBizService != null)
                    linkMicBizService.openLinkMic(1, this);
                break;
            case LINK_MIC_VOICE_LINK:
                if (linkMicBizService != null)
                    linkMicBizService.openLinkMic(2, this);
                break;
        }
        // Runs after any case that was not stopped above, so an entrance click is reported even
        // when openChooseDialogOrCloseLinkMic returned early for no network.
        reportLinkMicOperate(type);
    }

    private void openChooseDialogOrCloseLinkMic() {
        if (linkMicBizService == null) {
            return;
        }
        // Offline, neither the dialog nor the close confirmation is shown; only a toast appears.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            toastInterface.showToast("当前没有网络连接", true);
            return;
        }

        final LinkMicOpenState linkMicOpenState = linkMicBizService.getLinkMicState();
        // A null state is handled like UNOPEN, so the choose dialog appears; any other state, such
        // as OPENING, leads to the close path.
        if (linkMicOpenState == null || linkMicOpenState == LinkMicOpenState.UNOPEN) {
            // 显示连麦选择弹窗
            linkMicComponent.showLinkMicChooseDialog(((FragmentActivity) context), landscape);
        } else {
            // 关闭连麦
            doCloseLinkMic();
        }
    }

    /**
     * 关闭连麦
     */
    private void doCloseLinkMic() {
        if (linkMicBizService == null) {
            return;
        }
        // Without a FragmentActivity no confirmation dialog can be hosted, so link mic is closed
        // at once.
        if (!(context instanceof FragmentActivity)) {
            linkMicBizService.closeLinkMic(this);
            return;
        }

        // Confirmation with a Cancel button, which only dismisses, and an End button, which closes
        // link mic with this module as the callback.
        CustomizedDialog joinDialog = DialogUtil.createDialog(context,
                "", "确定结束连线？",
                "取消", "结束",
                new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                        dialog.dismiss();
                    }
                },
                new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                        linkMicBizService.closeLinkMic(LinkMicOperateModule.this);
                    }
                });

        // A finishing activity cannot show the dialog, so the close is done directly instead of
        // being lost.
        if(((FragmentActivity) context).isFinishing()){
            linkMicBizService.closeLinkMic(this);
        } else {
            joinDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "closeLinkMic");
        }
    }

    @Override
    public void onCloseLinkMicSuccess() {
        // After a confirmed close the button returns to UNOPEN; onStateChange may set it again
        // when the next push arrives.
        linkMicComponent.updateLinkMicViewState(LinkMicOperateComponent.LinkMicState.UNOPEN);

    }

    @Override
    public void onCloseLinkMicError(int i, String s) {
        // The error code is shown in the toast; for example, code 1001 gives 关闭连麦失败（1001）.
        toastInterface.showToast("关闭连麦失败（" + i + "）");
    }

    @Override
    public void onOpenLinkMicSuccess() {
        // A successful open of any mode shows the OPENING state on the button.
        linkMicComponent.updateLinkMicViewState(LinkMicOperateComponent.LinkMicState.OPENING);
    }

    @Override
    public void onOpenLinkMicError(int i, String s) {
        // Same toast format as the close error, with the open-failure text.
        toastInterface.showToast("开启连麦失败（" + i + "）");
    }

    /**
     * Sent by both failure callbacks set in onEnterRoom, always with zt_int1 = 1.
     */
    private void reportConnectMicroRoomError() {
        dataReportInterface.newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("connect_micro_room")
                .setModuleDesc("连麦界面")
                .setActType("failure_in")
                .setActTypeDesc("进入连麦状态失败")
                .addKeyValue("zt_int1", 1)
                .send();
    }

    /**
     * The panel values are one higher than the open modes used in onclick: PK battle opens with 0
     * but is reported as 1, video link 1 as 2, voice link 2 as 3.
     */
    private void reportLinkMicOperate(OperateType operateType) {
        switch (operateType) {
            case LINK_MIC_ENTRANCE:
                reportLinkMicEntranceClick();
                break;
            case LINK_MIC_PK_BATTLE:
                reportLinkMicPlatformClick(1);
                break;
            case LINK_MIC_VIDEO_LINK:
                reportLinkMicPlatformClick(2);
                break;
            case LINK_MIC_VOICE_LINK:
                reportLinkMicPlatformClick(3);
                break;
            default:
        }
    }

    /**
     * Entrance clicks carry no extra key, unlike the panel clicks below.
     */
    private void reportLinkMicEntranceClick() {
        dataReportInterface.newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("connect_micro")
                .setModuleDesc("连麦按钮")
                .setActType("click")
                .setActTypeDesc("点击")
                .send();
    }

    /**
     * Reports a choose-panel click; linkMicPlatformType is the 1 to 3 value picked in
     * reportLinkMicOperate.
     */
    private void reportLinkMicPlatformClick(int linkMicPlatformType) {
        dataReportInterface.newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("connect_micro_platform")
                .setModuleDesc("连麦面板")
                .setActType("click")
                .setActTypeDesc("点击连麦面板")
                .addKeyValue("zt_int1", linkMicPlatformType)
                .send();
    }
}
