/*
 * Puts the gift button in its stub slot, builds the gift panel component on it, and bridges that
 * panel to the room event bus. After room entry, a click checks guest login, requests a fresh auth
 * state with a type 2 GiftNeedAuthEvent, then opens the panel. The panel's callbacks become
 * room-wide SendGiftEvent, GiftOverEvent and type 1 GiftNeedAuthEvent posts. AuthResultEvents
 * coming back from the auth module are pushed into the panel. The panel is closed on screen
 * switch, when the page is hidden, when playback ends and on destroy.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.SdkInfoInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.login.NoLoginObserver;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.AuthResultEvent;
import com.tencent.ilive.audiencepages.room.events.GiftNeedAuthEvent;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponent;
import com.tencent.ilive.giftpanelcomponent_interface.callbacksimple.SimplePanelEventListener;
import com.tencent.ilive.giftpanelcomponent_interface.model.OpenPanelReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.AudLoadUiEvent;
import com.tencent.ilive.pages.room.events.GiftOverEvent;
import com.tencent.ilive.pages.room.events.SendGiftEvent;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomInfo;

public class GiftPanelModule extends RoomBizModule {
    private static final String TAG = "GiftPanelModule";

    /**
     * Both stay null when the stub slot is missing, and every later use checks for that.
     */
    public GiftPanelComponent mGiftPanelComponent;
    public FrameLayout mGiftView;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        initView();
        listenAuthResult();
    }

    @Override
    public void onSwitchScreen(boolean isLandscape) {
        // onSwitchScreen, onVisibleToUser(false), onPlayOver and onDestroy all close the panel;
        // without a component this does nothing.
        dismissGiftPanelDialog();
        super.onSwitchScreen(isLandscape);
    }

    @Override
    public void onVisibleToUser(boolean isShow) {
        super.onVisibleToUser(isShow);
        if (!isShow) {
            dismissGiftPanelDialog();
        }
    }

    @Override
    public void onPlayOver() {
        dismissGiftPanelDialog();
    }

    public void onDestroy() {
        super.onDestroy();
        dismissGiftPanelDialog();
    }

    @Override
    public void onEnterRoom(boolean b) {
        super.onEnterRoom(b);

        // Posted on every room entry, whether or not the gift view exists.
        AudLoadUiEvent loadUiEvent = new AudLoadUiEvent((short)1);
        getEvent().post(loadUiEvent);

        // Without the stub view or component, the button gets no click handler, the panel gets no
        // listener and the entry-hiding config is not applied.
        if (mGiftView != null && mGiftPanelComponent != null) {
            mGiftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginServiceInterface loginServiceInterface =
                            getRoomEngine().getService(LoginServiceInterface.class);
                    // Guests are sent to the login prompt and the panel is not opened.
                    if (loginServiceInterface.isGuest()) {
                        loginServiceInterface.notifyNoLogin(NoLoginObserver.NoLoginReason.GUEST);
                        return;
                    }
                    OpenPanelReq openPanelReq = new OpenPanelReq();
                    RoomBizContext roomBizContext = getRoomBizContext();
                    openPanelReq.setRoomId(roomBizContext.getRoomInfo().roomId);
                    openPanelReq.setRoomType(roomBizContext.getRoomInfo().roomType);
                    openPanelReq.setGiftSortingMethod(getGiftSortingMethod());


                    //取一次用户认证结果
                    GiftNeedAuthEvent giftNeedAuthEvent = new GiftNeedAuthEvent();
                    // Type 2 makes AuthModule query the host. The answer arrives as
                    // AuthResultEvent types 1 and 2 whenever the host replies, which may be after
                    // the panel below has opened.
                    giftNeedAuthEvent.eventType = 2;
                    getEvent().post(giftNeedAuthEvent);

                    //打开礼物面板
                    mGiftPanelComponent.openGiftPanel(openPanelReq, null);
                }
            });

            // Combo sends and finished sends are turned into room-wide events; plain sendGift and
            // low-balance notices are ignored here.
            mGiftPanelComponent.setPEL(new SimplePanelEventListener() {
                @Override
                public void sendGift(PanelSendGiftEvent sendGiftEvent) {
                }

                @Override
                public void sendComboGiftEvent(PanelSendGiftEvent sendGiftEvent) {
                    SendGiftEvent sendGiftEventGlobal = new SendGiftEvent();
                    // Field names differ between the two event types: the panel's mSenderUid lands
                    // in mSenderUin.
                    sendGiftEventGlobal.mSenderUin = sendGiftEvent.mSenderUid;
                    sendGiftEventGlobal.mSenderName = sendGiftEvent.mSenderName;
                    sendGiftEventGlobal.mSenderHeadUrl = sendGiftEvent.mSenderHeadUrl;

                    sendGiftEventGlobal.mBenefitName = sendGiftEvent.mBenefitName;
                    sendGiftEventGlobal.mBenefitUin = sendGiftEvent.mBenefitUin;
                    sendGiftEventGlobal.mPlayName = sendGiftEvent.mPlayName;
                    sendGiftEventGlobal.mPlayUin = sendGiftEvent.mPlayUin;

                    sendGiftEventGlobal.mComboCount = sendGiftEvent.mComboCount;
                    sendGiftEventGlobal.mComboPointF = sendGiftEvent.mComboPointF;
                    sendGiftEventGlobal.mComboSeq = sendGiftEvent.mComboSeq;
                    sendGiftEventGlobal.mFromType = sendGiftEvent.mFromType;
                    sendGiftEventGlobal.mGiftId = sendGiftEvent.mGiftId;
                    sendGiftEventGlobal.mGiftName = sendGiftEvent.mGiftName;
                    sendGiftEventGlobal.mGiftType = sendGiftEvent.mGiftType;
                    sendGiftEventGlobal.mSmallIcon = sendGiftEvent.mSmallIcon;


                    getEvent().post(sendGiftEventGlobal);
                }

                @Override
                public void onSendGiftNeedAuth() {
                    GiftNeedAuthEvent giftNeedAuthEvent = new GiftNeedAuthEvent();
                    // Type 1 makes AuthModule open the verification dialog.
                    giftNeedAuthEvent.eventType = 1;
                    getEvent().post(giftNeedAuthEvent);
                }

                @Override
                public void onLeftBalanceLow(int leftBalance) {
                }

                @Override
                public void sendGiftOver(PanelSendGiftEvent sendGiftEvent) {
                    GiftOverEvent event = new GiftOverEvent();
                    event.mComboSeq = sendGiftEvent.mComboSeq;
                    event.mGiftId = sendGiftEvent.mGiftId;
                    event.mGiftName = sendGiftEvent.mGiftName;
                    event.mGiftType = sendGiftEvent.mGiftType;
                    // Mapping notes: the combo count becomes mSendCount, the sender UID becomes
                    // mSpeakerId, and the big icon URL becomes mGiftIconUrl.
                    event.mSendCount = sendGiftEvent.mComboCount;
                    event.mSendNickName = sendGiftEvent.mSenderName;
                    event.mSpeakerId = sendGiftEvent.mSenderUid;
                    event.mPlayUin = sendGiftEvent.mPlayUin;
                    event.mGiftIconUrl = sendGiftEvent.mBigIconUrl;
                    event.mHeadUrl = sendGiftEvent.mSenderHeadUrl;
                    event.mPlayName = sendGiftEvent.mPlayName;
                    event.mSendGiftFrom = sendGiftEvent.mFromType;
                    event.mBusinessUid = sendGiftEvent.mSenderBusinessUid;
                    event.mSenderClientType = sendGiftEvent.mSenderClientType;
                    getEvent().post(event);
                }
            });
            mGiftPanelComponent.initBackpackGiftDot();
            // Runs after wiring, so a room with gifts disabled still has the handlers but no
            // visible button.
            handleEntryStatusForConfig();
        }
    }

    private int getGiftSortingMethod() {
        // Reads the order from the live engine's host proxy, not the room engine. Returns 0 if
        // either the proxy or its SDK info is missing.
        HostProxyInterface hostProxyInterface = BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class);
        if (hostProxyInterface == null) {
            return 0;
        }
        SdkInfoInterface sdkInfoInterface = hostProxyInterface.getSdkInfoInterface();
        if (sdkInfoInterface == null) {
            return 0;
        }
        return sdkInfoInterface.giftSortingMethod();
    }

    private void handleEntryStatusForConfig() {
        if (!isShowGiftEntry()) {
            getLog().i(TAG, "hide gift entry!");
            hideGiftEntry();
        }
    }

    private void hideGiftEntry() {
        // Visibility is written only when it is not already GONE; nothing happens without a gift
        // view.
        if (mGiftView != null && mGiftView.getVisibility() != View.GONE) {
            mGiftView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Subclasses override getStubRootView to inflate into a different slot, such as the
        // landscape module's slot.
        ViewStub stubView = (ViewStub) getStubRootView();
        // A missing slot leaves mGiftView and mGiftPanelComponent null, which turns off the whole
        // gift entry for this module.
        if (stubView == null) {
            return;
        }
        stubView.setLayoutResource(R.layout.operate_gift_icon);

        mGiftView = (FrameLayout) stubView.inflate();
        mGiftPanelComponent = getComponentFactory().getComponent(GiftPanelComponent.class)
                .setRootView(mGiftView)
                .build();

    }

    public View getStubRootView() {
        return getRootView().findViewById(R.id.operate_gift_slot);
    }

    public void dismissGiftPanelDialog() {
        if (mGiftPanelComponent != null) {
            mGiftPanelComponent.closeGiftPanel();
        }
    }

    private void listenAuthResult() {
        // Type 1 carries only the auth flag, type 2 only the adult flag, and type 3 both. Any
        // other type is ignored, as is every event while the component is null.
        getEvent().observe(AuthResultEvent.class, new Observer<AuthResultEvent>() {
            @Override
            public void onChanged(@Nullable AuthResultEvent authResultEvent) {
                if (authResultEvent.eventType == 1) {
                    if (mGiftPanelComponent != null) {
                        mGiftPanelComponent.setUserAuthResult(authResultEvent.mAuthSuccess);
                    }
                } else if (authResultEvent.eventType == 2) {
                    if (mGiftPanelComponent != null) {
                        mGiftPanelComponent.setUserIsAdult(authResultEvent.mIsAdult);
                    }
                } else if (authResultEvent.eventType == 3) {
                    if (mGiftPanelComponent != null) {
                        mGiftPanelComponent.setUserAuthResult(authResultEvent.mAuthSuccess);
                        mGiftPanelComponent.setUserIsAdult(authResultEvent.mIsAdult);
                    }
                }
            }
        });


    }

    public boolean isLandscape() {
        // Checks each link of the context, resources and configuration chain, and returns false at
        // any null.
        return context != null && context.getResources() != null &&
                context.getResources().getConfiguration() != null &&
                context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isShowGiftEntry() {
        LiveRoomInfo info = getRoomBizContext().getRoomInfo();
        // Missing room info logs an error and keeps the entry shown; otherwise the entry is hidden
        // exactly when disableGift is set.
        if (info == null) {
            String msg = "error: roomInfo is null";
            getLog().e(TAG, msg);
            return true;
        }
        return !info.disableGift;
    }
}
