/*
 * Shows combo gift animations in a live room and turns their results into room events. On create
 * it inflates the combo gift slot and builds the combo component, hooking its luxury-animation and
 * gift-over callbacks so they post ShowLuxuryAnimationEvent and GiftOverEvent, and it observes
 * SendGiftEvent so locally posted sends are displayed at once. On room entry it registers a gift
 * service listener, but only if the slot was inflated, and prefetches the room's gift list into
 * giftInfoMap, which supplies the effect type and id for each combo it displays. Incoming gift
 * messages go to displayComboGift or handleOverGift by message type, and landscape mode
 * unregisters that listener until portrait returns.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.GiftOverEvent;
import com.tencent.ilive.pages.room.events.SendGiftEvent;
import com.tencent.ilive.pages.room.events.ShowLuxuryAnimationEvent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGiftComponent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.ComboGiftData;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.NeedShowLuxuryAnimationListener;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.OnPresentGiftOverData;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.OnPresentOverGiftListener;
import com.tencent.ilivesdk.giftservice_interface.GiftServiceInterface;
import com.tencent.ilivesdk.giftservice_interface.model.GiftExtType;
import com.tencent.ilivesdk.giftservice_interface.model.GiftInfo;
import com.tencent.ilivesdk.giftservice_interface.model.GiftMessage;
import com.tencent.ilivesdk.giftservice_interface.model.TabInfo;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ComboGiftModule extends RoomBizModule {
    private static final String TAG = "ComboGiftModule";
    /**
     * Key read from the gift_config JSON; when it is absent it defaults to true, so box-type gift
     * messages are dropped unless the config sets it to false.
     */
    private static final String INTERCEPT_BOX_GIFT_MSG = "intercept_box_gift_msg";

    private GiftServiceInterface giftService;
    public ComboGiftComponent mComboGiftComponent;
    /**
     * Built in initServiceListener, so it stays null until a room is entered with the slot
     * inflated; adding and removing pass this same instance to the gift service.
     */
    public GiftServiceInterface.ReceiveGiftMessageListener receiveGiftMessageListener;
    /** The room's gift list by gift id, prefetched on room entry: it gives a gift its luxury effect. */
    private final Map<Integer, GiftInfo> giftInfoMap = new HashMap<>();

    private void initComboGiftComponent(View rootView) {
        // The component's root is the view inflated from the slot, so this runs only after
        // initComboGiftSlot has inflated it.
        mComboGiftComponent = (ComboGiftComponent) getComponentFactory().
                getComponent(ComboGiftComponent.class)
                .setRootView(rootView)
                .build();
        mComboGiftComponent.setNeedShowLuxuryAnimationListener(new NeedShowLuxuryAnimationListener() {
            @Override
            public void needShowLuxuryAnimationListener(ComboGiftData comboGiftData) {
                ShowLuxuryAnimationEvent giftAnimationEvent = transComboDataToAnimationEvent(comboGiftData);
                // An empty nested data list means a single gift, so the outer data becomes one
                // event; otherwise each nested entry posts its own event and the outer one is not
                // posted, so three nested entries post three events. Null data posts nothing.
                if (comboGiftData != null && comboGiftData.data.size() < 1) {
                    getEvent().post(giftAnimationEvent);
                } else if (comboGiftData != null && comboGiftData.data.size() > 0) {
                    for (ComboGiftData giftData : comboGiftData.data) {
                        ShowLuxuryAnimationEvent data = transComboDataToAnimationEvent(giftData);
                        getEvent().post(data);
                    }
                }
            }
        });
        mComboGiftComponent.setOnPresentOverGiftListener(new OnPresentOverGiftListener() {
            @Override
            public void onPresentOverGiftData(OnPresentGiftOverData data) {
                // Copies the component's end-of-combo data into an event that other modules
                // observe through the room event bus.
                GiftOverEvent overEvent = new GiftOverEvent();
                overEvent.mComboSeq = data.mComboSeq;
                overEvent.mGiftId = data.mGiftId;
                overEvent.mGiftName = data.mGiftName;
                overEvent.mGiftType = data.mGiftType;
                overEvent.mSendCount = data.mSendCount;
                overEvent.mSendNickName = data.mSendNickName;
                // Speaker id and play uin both take the consumer uin.
                overEvent.mSpeakerId = overEvent.mPlayUin = data.mConsumerUin;
                overEvent.mGiftIconUrl = data.mGiftIconUrl;
                overEvent.mHeadUrl = data.mHeadUrl;
                overEvent.mPlayName = data.mPlayName;
                overEvent.mSendGiftFrom = data.mSendGiftFrom;
                overEvent.mBusinessUid = data.mBusinessUid;
                overEvent.mSenderClientType = data.mSenderClientType;
                overEvent.mMsgExtInfo = data.mMsgExtInfo;
                overEvent.mGiftExtType = data.mGiftExtType;
                overEvent.mBlindBoxGiftInfo  =  data.mBlindBoxGiftInfo;
                getEvent().post(overEvent);
            }
        });
        // Gifts announced by SendGiftEvent skip the gift service path and go straight to the
        // component, with their effect looked up in the same way as received ones.
        getEvent().observe(SendGiftEvent.class, new Observer<SendGiftEvent>() {
            @Override
            public void onChanged(@Nullable SendGiftEvent event) {
                ComboGiftData comboGiftData = new ComboGiftData();
                comboGiftData.mSenderUin = event.mSenderUin;
                comboGiftData.mSenderName = event.mSenderName;
                comboGiftData.mConsumerLogoUrl = event.mSenderHeadUrl;
                comboGiftData.playName = event.mPlayName;
                comboGiftData.playUin = event.mPlayUin;
                comboGiftData.giftId = event.mGiftId;
                comboGiftData.giftName = event.mGiftName;
                comboGiftData.giftIcon = event.mSmallIcon;
                comboGiftData.giftType = event.mGiftType;
                comboGiftData.comboCount = event.mComboCount;
                comboGiftData.comboPoint = event.mComboPointF;
                comboGiftData.comboSeq = event.mComboSeq;
                // Runs before display so the component already sees the effect type and id.
                setGiftEffect(comboGiftData);
                mComboGiftComponent.displayComboGift(comboGiftData);
            }
        });
    }

    /**
     * Set only when the ViewStub was found and inflated; onEnterRoom checks it so that no gift
     * listener, which calls into mComboGiftComponent, is registered without a component.
     */
    private boolean isComponentInflated = false;

    public View getStubRootView(){
        // Looked up in the room's root view; initComboGiftSlot casts the result to ViewStub.
        return getRootView().findViewById(R.id.combo_gift_slot);
    }

    private void initComboGiftSlot() {
        ViewStub giftViewStub = (ViewStub) getStubRootView();

        // Without the stub nothing is built, mComboGiftComponent stays null and the flag stays
        // false.
        if (giftViewStub != null) {
            giftViewStub.setLayoutResource(R.layout.combo_gift_layout);
            View rootView = giftViewStub.inflate();
            // The inflated root is cast to FrameLayout, so combo_gift_layout must have a
            // FrameLayout as its root.
            initComboGiftComponent((FrameLayout) rootView);
            isComponentInflated = true;
        }
    }

    private void initServiceListener() {
        receiveGiftMessageListener = new GiftServiceInterface.ReceiveGiftMessageListener() {
            @Override
            public void onGiftMessageReceive(GiftMessage giftMessage) {
                getLog().d(TAG, "giftMessage.messageType is " + giftMessage.mMessageType + " giftMessage.giftType is " + giftMessage.mGiftType);
                // An intercepted box gift reaches neither display nor end-of-combo handling.
                if (isInterceptBoxGiftMsg(giftMessage.mGiftExtType)) {
                    return;
                }
                // message type 4 with gift type 101 is a combo gift; message type 5 ends a combo
                if (giftMessage.mMessageType == 4 && giftMessage.mGiftType == 101) {
                    // isAnchorModule returns false here, so this immediate online log runs only in
                    // a subclass that overrides it to return true.
                    if (isAnchorModule()) {
                        LiveLogger.onlineLogImmediately().i("直播页面收到连击礼物", TAG, giftMessage.dump());
                    }
                    // A type 4 message with a gift type other than 101 matches neither branch and
                    // is ignored, while a type 5 message is handled whatever its gift type.
                    ComboGiftData comboGiftData = transGiftMessageToComboData(giftMessage);
                    mComboGiftComponent.displayComboGift(comboGiftData);
                } else if (giftMessage.mMessageType == 5) {
                    OnPresentGiftOverData data = transGiftMessageToGiftOverData(giftMessage);
                    mComboGiftComponent.handleOverGift(data);
                }
            }
        };
        // Registers the listener just built; with no gift service nothing is registered.
        addReceiveGiftMessageListener();
    }

    private boolean isInterceptBoxGiftMsg(GiftExtType giftExtType) {
        // A gift whose ext type is not box is never intercepted.
        if(!GiftExtType.GIFT_EXT_TYPE_BOX.equals(giftExtType)) {
            return false;
        }
        LiveConfigServiceInterface liveConfigService = getRoomEngine().getService(LiveConfigServiceInterface.class);
        // Without the config service, box messages are intercepted.
        if(liveConfigService == null) {
            return true;
        }
        JSONObject json = liveConfigService.getJson("gift_config");
        // For gift_config {"intercept_box_gift_msg": false} the result is false and the box gift
        // is shown; a missing key or a missing gift_config gives true and the gift is dropped.
        return json != null ? json.optBoolean(INTERCEPT_BOX_GIFT_MSG, true) : true;
    }

    /**
     * Copies the combo's sender, receiver, gift and effect fields into a luxury animation event,
     * with the sender mapped to uin, uName, headUrl and headKey.
     */
    private ShowLuxuryAnimationEvent transComboDataToAnimationEvent(ComboGiftData comboGiftData) {
        if (comboGiftData == null) {
            return null;
        }
        ShowLuxuryAnimationEvent giftAnimationEvent = new ShowLuxuryAnimationEvent();
        giftAnimationEvent.comboEffectWording = comboGiftData.effectWord;
        giftAnimationEvent.effectId = comboGiftData.effectId;
        giftAnimationEvent.effectNum = comboGiftData.effectNum;
        giftAnimationEvent.effectType = comboGiftData.effectType;
        giftAnimationEvent.giftIcon = comboGiftData.giftIcon;
        giftAnimationEvent.giftid = comboGiftData.giftId;
        giftAnimationEvent.giftName = comboGiftData.giftName;
        giftAnimationEvent.giftnum = comboGiftData.giftnum;
        giftAnimationEvent.giftTimestamp = comboGiftData.giftTimestamp;
        giftAnimationEvent.giftType = comboGiftData.giftType;
        giftAnimationEvent.headKey = comboGiftData.mConsumerHeadKey;
        giftAnimationEvent.headTimestamp = comboGiftData.headTimestamp;
        giftAnimationEvent.headUrl = comboGiftData.mConsumerLogoUrl;
        giftAnimationEvent.playName = comboGiftData.playName;
        giftAnimationEvent.playUin = comboGiftData.playUin;
        giftAnimationEvent.roomid = comboGiftData.roomid;
        giftAnimationEvent.subroomid = comboGiftData.subroomid;
        giftAnimationEvent.uin = comboGiftData.mSenderUin;
        giftAnimationEvent.uName = comboGiftData.mSenderName;
        giftAnimationEvent.mBusinessUid = comboGiftData.mBusinessUid;
        giftAnimationEvent.mMsgExtInfo = comboGiftData.mMsgExtInfo;
        return giftAnimationEvent;
    }

    private ComboGiftData transGiftMessageToComboData(GiftMessage message) {
        ComboGiftData comboGiftData = new ComboGiftData();
        comboGiftData.mSenderUin = message.mConsumerId;
        comboGiftData.mSenderName = message.mConsumerNickName;
        comboGiftData.giftType = message.mGiftType;
        // The head key arrives as bytes and is decoded as UTF-8 text.
        comboGiftData.mConsumerHeadKey = new String(message.mConsumerHeadKey, StandardCharsets.UTF_8);
        comboGiftData.mConsumerLogoUrl = message.mConsumerLogoUrl;
        comboGiftData.headTimestamp = message.mLogoTimestamp;
        comboGiftData.playUin = message.mPlayUid;
        comboGiftData.playName = message.mPlayNickname;
        comboGiftData.roomid = message.mRoomId;
        comboGiftData.subroomid = message.mSubRoomId;
        comboGiftData.giftnum = message.mGiftNum;
        comboGiftData.giftId = message.mGiftId;
        comboGiftData.recvTime = message.mRecvTime;
        comboGiftData.sendGiftFrom = message.mFromType;
        comboGiftData.comboSeq = message.mComboSeq;
        comboGiftData.comboCount = message.mComboCount;
        comboGiftData.mBusinessUid = message.mBusinessUid;
        comboGiftData.mSenderClientType = message.mUserClientType;
        comboGiftData.mMsgExtInfo = message.mMsgExtInfo;
        comboGiftData.mGiftExtType = message.mGiftExtType;
        comboGiftData.mBlindBoxGiftInfo = message.mBlindBoxGiftInfo;
        // The effect fields come from the prefetched gift list, not from the message.
        setGiftEffect(comboGiftData);
        getLog().d(TAG, "transGiftMessageToComboData comboGiftData.consumerUin is " + comboGiftData.mSenderUin +
                " comboGiftData.comboSeq = " + comboGiftData.comboSeq +
                " comboGiftData.comboCount = " + comboGiftData.comboCount);

        return comboGiftData;
    }

    /** The gift's luxury effect from its entry in the gift list; a gift not in the list has none. */
    private void setGiftEffect(ComboGiftData comboGiftData) {
        // Looked up by gift id; until the prefetch callback has filled the map, every lookup
        // misses and the effect fields are left as they were.
        GiftInfo giftInfo = giftInfoMap.get(comboGiftData.giftId);
        if (giftInfo != null) {
            comboGiftData.effectType = giftInfo.mEffectType;
            comboGiftData.effectId = giftInfo.mEffectId;
        }
    }

    /**
     * Builds the end-of-combo data: the send count is the message's combo count and the effect
     * number is its gift number.
     */
    private OnPresentGiftOverData transGiftMessageToGiftOverData(GiftMessage message) {
        OnPresentGiftOverData data = new OnPresentGiftOverData();
        data.mConsumerUin = message.mConsumerId;
        data.mSendCount = message.mComboCount;
        data.mGiftType = message.mGiftType;
        data.mGiftName = message.mGiftName;
        data.mGiftId = message.mGiftId;
        data.mEffectNum = message.mGiftNum;
        data.mComboSeq = message.mComboSeq;
        // The sender and play names both take the consumer nickname.
        data.mSendNickName = data.mPlayName = message.mConsumerNickName;
        data.mHeadUrl = message.mConsumerLogoUrl;
        data.mGiftIconUrl = message.mGiftIconUrl;
        data.mSendGiftFrom = message.mFromType;
        data.mBusinessUid = message.mBusinessUid;
        data.mSenderClientType = message.mUserClientType;
        data.mMsgExtInfo = message.mMsgExtInfo;
        data.mGiftExtType = message.mGiftExtType;
        data.mBlindBoxGiftInfo = message.mBlindBoxGiftInfo;
        return data;
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // May be null; every use of giftService in this module checks for that.
        giftService = getRoomEngine().getService(GiftServiceInterface.class);

        // Sets isComponentInflated, which onEnterRoom reads before wiring the gift listener.
        initComboGiftSlot();
    }

    /**
     * Public and overridable; a subclass returning true turns on immediate online logging of each
     * received combo gift.
     */
    public boolean isAnchorModule() {
        return false;
    }

    public void addReceiveGiftMessageListener() {
        if (giftService != null) {
            giftService.addReceiveGiftMessageListener(receiveGiftMessageListener);
        }
    }

    public void removeReceiveGiftMessageListener() {
        if (giftService != null) {
            giftService.delReceiveGiftMessageListener(receiveGiftMessageListener);
        }
    }

    @Override
    public void onEnterRoom(boolean reEnter) {
        super.onEnterRoom(reEnter);
        // The listener is wired only once the component exists.
        if (isComponentInflated) {
            initServiceListener();
        }
        //预取礼物信息
        if (giftService != null && roomBizContext != null && roomBizContext.getRoomInfo() != null) {
            // The gifts are kept by id for their luxury effects.
            giftService.queryAllGiftsInfo(roomBizContext.getRoomInfo().roomId, 0, 0, new GiftServiceInterface.OnQueryAllGiftsInfoCallback() {
                // A failed query is only logged; giftInfoMap keeps whatever it held, so gifts
                // missing from it get no effect.
                @Override
                public void onFail(int i, String s) {
                    getLog().e(TAG, "queryAllGiftsInfo onFail errCode " + i + " errMsg " + s);
                }

                @Override
                public void onGetAllGiftsInfo(Map<Integer, List<GiftInfo>> map, List<TabInfo> list) {
                    getLog().i(TAG, "queryAllGiftsInfo onGetAllGiftsInfo size is " + map.size());
                    // The per-tab lists are merged into one map keyed by gift id; a gift id that
                    // appears under several tabs keeps the last GiftInfo seen.
                    for (List<GiftInfo> gifts : map.values()) {
                        for (GiftInfo gift : gifts) {
                            giftInfoMap.put(gift.mGiftId, gift);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSwitchScreen(boolean toLandscape) {
        if (toLandscape) {
            // In landscape, gift service messages stop reaching this module, while the
            // SendGiftEvent observer stays active.
            removeReceiveGiftMessageListener();
        } else {
            addReceiveGiftMessageListener();
        }
        // The listener change is made before the base class handles the switch.
        super.onSwitchScreen(toLandscape);
    }
}
