/*
 * Builds the gift panel component. build() first pulls each service it needs from the live, room
 * and user accessors into fields. It then creates the component and hands it an anonymous adapter
 * whose methods read those fields when they run, so the fields must be filled before the component
 * uses the adapter. Queries and gift sends go to the gift and balance services, and their results
 * are copied from service models into panel models before reaching the panel's callbacks. The gift
 * logo URL format is read once from config and cached in a builder field.
 */
package com.tencent.ilive.components.giftpanelcomponent;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostChargeCallback;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.SdkInfoInterface;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.login.NoLoginObserver;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.StringUtil;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.giftpanelcomponent.GiftPanelComponentImpl;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponent;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter;
import com.tencent.ilive.giftpanelcomponent_interface.callback.BackpackDetailQueryCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.BackpackSingleGiftQueryCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.ChargeCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.GiftPanelResProvider;
import com.tencent.ilive.giftpanelcomponent_interface.callback.UiServiceCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callbacksimple.SimpleGiftPanelResProvider;
import com.tencent.ilive.giftpanelcomponent_interface.callbacksimple.SimpleUiServiceCallback;
import com.tencent.ilive.giftpanelcomponent_interface.model.BackpackDetailGiftReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.BackpackSingleGiftReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.BalanceInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.GiftUserInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.OpenPanelReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;
import com.tencent.ilive.giftpanelcomponent_interface.model.QueryAllGiftRsp;
import com.tencent.ilivesdk.balanceservice_interface.BalanceServiceInterface;
import com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceReq;
import com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceRsp;
import com.tencent.ilivesdk.giftservice_interface.GiftServiceInterface;
import com.tencent.ilivesdk.giftservice_interface.model.GiftInfo;
import com.tencent.ilivesdk.giftservice_interface.model.GiftMessage;
import com.tencent.ilivesdk.giftservice_interface.model.TabInfo;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.qualityreportservice_interface.AudQualityServiceInterface;
import com.tencent.ilivesdk.qualityreportservice_interface.QualityReportServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftPanelCreateBuilder extends BaseComponentBuilder {

    /**
     * Format string with a %s slot for the icon name and a %d slot for the timestamp. It stays
     * empty until getGiftLogoUrl first runs with a non-empty icon name, then every later call
     * reuses it.
     */
    private String mGiftLogoUrlPrefix;

    /**
     * 这里存放所有Service，初始化放到initServiceInterface方法里
     */
    private ChannelInterface mChannelInterface;
    private DataReportInterface mDataReportInterface;
    private HttpInterface mHttpInterface;
    private LogInterface mLogInterface;
    private ActivityLifeService mActivityLifeService;
    private AppGeneralInfoService mAppGeneralInfoService;
    private ImageLoaderInterface mImageLoaderInterface;
    private ToastInterface mToastInterface;
    private LiveConfigServiceInterface mConfigServiceInterface;
    private GiftServiceInterface mGiftServiceInterface;
    private BalanceServiceInterface mBalanceServiceInterface;
    private UserInfoServiceInterface mUserInfoServiceInterface;
    private RoomServiceInterface mRoomServiceInterface;
    private HostProxyInterface mHostProxyInterface;
    private AudQualityServiceInterface audQualityServiceInterface;

    /**
     * Room-scoped services (gift, balance, room) come from the room accessor and the user info
     * service from the user accessor. The rest come from the live accessor, and the audience
     * quality reporter is taken from the quality report service rather than looked up directly.
     */
    private void initServiceInterface() {
        mChannelInterface = getLiveAccessor().getService(ChannelInterface.class);
        mDataReportInterface = getLiveAccessor().getService(DataReportInterface.class);
        mHttpInterface = getLiveAccessor().getService(HttpInterface.class);
        mLogInterface = getLiveAccessor().getService(LogInterface.class);
        mActivityLifeService = getLiveAccessor().getService(ActivityLifeService.class);
        mAppGeneralInfoService = getLiveAccessor().getService(AppGeneralInfoService.class);
        mImageLoaderInterface = getLiveAccessor().getService(ImageLoaderInterface.class);
        mToastInterface = getLiveAccessor().getService(ToastInterface.class);
        mConfigServiceInterface = getLiveAccessor().getService(LiveConfigServiceInterface.class);
        mGiftServiceInterface = getRoomAccessor().getService(GiftServiceInterface.class);
        mBalanceServiceInterface = getRoomAccessor().getService(BalanceServiceInterface.class);
        mUserInfoServiceInterface = getUserAccessor().getService(UserInfoServiceInterface.class);
        mRoomServiceInterface = getRoomAccessor().getService(RoomServiceInterface.class);
        mHostProxyInterface = getLiveAccessor().getService(HostProxyInterface.class);
        audQualityServiceInterface = getLiveAccessor().getService(QualityReportServiceInterface.class).getAudQualityReporter();
    }

    @Override
    public Object build() {
        // Must run before the adapter is used, because the adapter's methods read these fields
        // directly instead of holding their own copies.
        initServiceInterface();

        GiftPanelComponent component = new GiftPanelComponentImpl();
        component.init(getGiftComponentAdapter());
        return component;
    }


    /**
     * The getters hand out the builder's service fields. The query and send methods wrap service
     * callbacks and translate service models into panel models before calling the panel back.
     */
    private GiftPanelComponentAdapter getGiftComponentAdapter() {
        GiftPanelComponentAdapter giftComponentAdapter = new GiftPanelComponentAdapter() {
            @Override
            public ChannelInterface getChannel() {
                return mChannelInterface;
            }

            @Override
            public DataReportInterface getDataReport() {
                return mDataReportInterface;
            }

            @Override
            public HttpInterface getHttp() {
                return mHttpInterface;
            }

            @Override
            public LogInterface getLogger() {
                return mLogInterface;
            }

            @Override
            public ActivityLifeService getActivityLifeService() {
                return mActivityLifeService;
            }

            @Override
            public AppGeneralInfoService getAppGeneralInfoService() {
                return mAppGeneralInfoService;
            }

            @Override
            public ToastInterface getToast() {
                return mToastInterface;
            }

            @Override
            public void queryAllGifts(OpenPanelReq param, final UiServiceCallback callback) {
                // A null callback skips the query entirely, since there is nobody to deliver the
                // result to.
                if (callback == null) {
                    return;
                }
                queryAllGiftsInfo(param, callback);
            }

            @Override
            public void queryTBalance(final UiServiceCallback callback) {
                // Unlike the other queries, a null callback does not stop this request; the null
                // check happens only when the balance arrives.
                mBalanceServiceInterface.queryTBalance(new QueryTBalanceReq(), new BalanceServiceInterface.QueryTBalanceCallback() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // 票据过期
                        if (errCode == 17) {
                            // The login service is told the ticket expired. For this code and for
                            // any other failure, the panel callback is not invoked.
                            getUserAccessor().getService(LoginServiceInterface.class).notifyNoLogin(NoLoginObserver.NoLoginReason.TICKET_EXPIRED);
                        }
                    }

                    @Override
                    public void onGetBalance(QueryTBalanceRsp rsp) {
                        if (callback != null) {
                            // Only the balance and the saved amount are copied into the panel
                            // model.
                            BalanceInfo info = new BalanceInfo();
                            info.mBalance = rsp.mBalance;
                            info.mSaveAmt = rsp.mSaveAmt;
                            callback.onQueryTBalance(info);
                        }
                    }
                });
            }

            @Override
            public void queryBackpackDetailGifts(BackpackDetailGiftReq param, final BackpackDetailQueryCallback callback) {
                if (callback == null) {
                    return;
                }
                // Paging values pass straight through. On success the whole list is converted with
                // mTabId left at its default, since only convertToUiModel fills it; on failure the
                // code and text are dropped and the callback just gets onFail().
                mGiftServiceInterface.queryBackpackDetailGiftsInfo(param.getPageNo(), param.getPageSize(), new GiftServiceInterface.OnQueryBackpackDetailGiftsInfoCallback() {
                    @Override
                    public void onFail(int i, String s) {
                        callback.onFail();
                    }

                    @Override
                    public void onGetGiftsInfo(List<GiftInfo> list, int totalCount, boolean hasMore) {
                        callback.onQueryGifts(convertGiftInfoList2PanelGiftInfoList(list), totalCount, hasMore);
                    }
                });
            }

            @Override
            public void queryBackpackSingleGift(BackpackSingleGiftReq param, final BackpackSingleGiftQueryCallback callback) {
                if (callback == null) {
                    return;
                }
                mGiftServiceInterface.queryBackpackSingleGiftInfo(param.getGiftId(), new GiftServiceInterface.OnQueryBackpackSingleGiftInfoCallback() {
                    @Override
                    public void onFail(int i, String s) {
                        callback.onFail();
                    }

                    @Override
                    public void onGetGiftInfo(GiftInfo info) {
                        // Only the id and the count and expiry fields are copied; name, price and
                        // icons stay at their defaults.
                        PanelGiftInfo panelGiftInfo = new PanelGiftInfo();
                        panelGiftInfo.mGiftId = info.mGiftId;
                        panelGiftInfo.totalCount = info.totalCount;
                        panelGiftInfo.expiryCount = info.expiryCount;
                        panelGiftInfo.expiryTimeStamp = info.expiryTimeStamp;
                        callback.onQuerySingleGift(panelGiftInfo);
                    }
                });
            }

            @Override
            public ImageLoaderInterface getImageLoaderInterface() {
                return mImageLoaderInterface;
            }

            @Override
            public GiftPanelResProvider getResProvider() {
                // Overrides only the charge text colour and the coin icon, both returning 0;
                // everything else comes from SimpleGiftPanelResProvider.
                return new SimpleGiftPanelResProvider() {
                    @Override
                    @ColorInt
                    public int getChargeTvColor() {
                        return 0;
                    }

                    @Override
                    @DrawableRes
                    public int getCoinResId() {
                        return 0;
                    }
                };
            }

            @Override
            public GiftUserInfo getGiftUserInfo() {
                GiftUserInfo userInfo = new GiftUserInfo();
                // When self info is loaded, all sender details come from the user info service.
                // Otherwise the uids come from login info and the client type from general app
                // info, the name becomes "-" and the head URL is empty.
                if (mUserInfoServiceInterface.getSelfInfo() != null) {
                    userInfo.mSenderUid = mUserInfoServiceInterface.getSelfInfo().uid;
                    userInfo.mSenderBusinessUid = mUserInfoServiceInterface.getSelfInfo().businessUid;
                    userInfo.mSenderClientType = mUserInfoServiceInterface.getSelfInfo().clientType;
                    userInfo.mSenderName = mUserInfoServiceInterface.getSelfInfo().nick;
                    userInfo.mSenderHeadUrl = mUserInfoServiceInterface.getSelfInfo().headUrl;
                } else {
                    LoginServiceInterface loginServiceInterface = BizEngineMgr.getInstance().getUserEngine().getService(LoginServiceInterface.class);
                    userInfo.mSenderUid = loginServiceInterface.getLoginInfo().uid;
                    userInfo.mSenderBusinessUid = loginServiceInterface.getLoginInfo().businessUid;
                    userInfo.mSenderClientType = mAppGeneralInfoService.getClientType();
                    userInfo.mSenderName = "-";
                    userInfo.mSenderHeadUrl = "";
                }
                // The receiver is always the current room's anchor, whichever branch filled the
                // sender.
                userInfo.mReceiverUid = mRoomServiceInterface.getLiveInfo().anchorInfo.uid;
                userInfo.mReceiverName = mRoomServiceInterface.getLiveInfo().anchorInfo.getNickName();

                return userInfo;
            }

            @Override
            public String getGiftLogoUrl(String iconName, long timestamp) {
                // An empty or null icon name returns an empty string without reading or filling
                // the cached format.
                if (StringUtil.isEmpty(iconName)) {
                    return "";
                }
                if (TextUtils.isEmpty(mGiftLogoUrlPrefix)) {
                    String logoUrl = null;
                    try {
                        // JSONObject.get throws JSONException when "gift_logo_pic" is missing.
                        // That exception is caught here, so a missing key falls through to the
                        // built-in default format.
                        JSONObject commonUrl = mConfigServiceInterface.getJson("common_urls");
                        if (commonUrl != null) {
                            String giftLogo = (String)commonUrl.get("gift_logo_pic");
                            if (!TextUtils.isEmpty(giftLogo)) {
                                logoUrl = giftLogo;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.isEmpty(logoUrl)) {
                        // Built-in default used when config gives no non-empty format; it takes
                        // the icon name and then the timestamp.
                        logoUrl = "https://gift.example/resource/%s?timastamp=%d";
                    }
                    mGiftLogoUrlPrefix = logoUrl;
                }
                // With icon name "heart" and timestamp 42, %s becomes heart and %d becomes 42. A
                // configured format whose first slot is %d, or that has more than two slots, makes
                // String.format throw.
                return String.format(Locale.CHINA, mGiftLogoUrlPrefix, iconName, timestamp);
            }

            @Override
            public void sendGift(PanelSendGiftEvent event, final SimpleUiServiceCallback callback) {
                // Each send reports its start, then success or failure from whichever callback the
                // gift service invokes.
                audQualityServiceInterface.reportSendGiftStart(event.mGiftId);
                GiftMessage message = new GiftMessage();
                eventToMessage(event, message);
                // The gift service can answer three ways: onPresentGift, onPresentGiftFail
                // carrying a message, or onFail with only a code and text.
                mGiftServiceInterface.presentGift(message, new GiftServiceInterface.SimpleOnPresentGiftCallback() {
                    @Override
                    public void onPresentGift(GiftMessage message) {
                        audQualityServiceInterface.reportSendGiftSuc(message.mGiftId);
                        if (callback == null) {
                            return;
                        }
                        // The fields copied back depend on the message's from type. For 0 only the
                        // new balance is returned; for 4 the id, from type and sent count are
                        // returned; any other value sends an event with default fields.
                        PanelSendGiftEvent event = new PanelSendGiftEvent();
                        int giftType = message.mFromType;
                        if (giftType == 0) {
                            event.mBalance = message.mBalance;
                        } else if (giftType == 4) {
                            event.mGiftId = message.mGiftId;
                            event.mFromType = giftType;
                            event.mComboCurrSendCount = message.mGiftNum;
                        }
                        callback.onPresentGift(event);
                    }

                    @Override
                    public void onPresentGiftFail(GiftMessage message) {
                        // -1 is reported as the code because this failure arrives as a message
                        // without a separate error code. The balance and the service's error code
                        // and text go back to the panel.
                        audQualityServiceInterface.reportSendGiftFail(message.mGiftId, -1);
                        if (callback == null) {
                            return;
                        }
                        PanelSendGiftEvent event = new PanelSendGiftEvent();
                        event.mBalance = message.mBalance;
                        event.sendGiftErrorCode = message.sendGiftErrorCode;
                        event.sendGiftErrorMsg = message.sendGiftErrorMsg;
                        callback.onPresentGiftFail(event);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // No message comes back on this path, so the outgoing event's gift id is
                        // reported. The user is told through a log entry and a toast, and the
                        // panel callback is not called.
                        audQualityServiceInterface.reportSendGiftFail(event.mGiftId, errCode);
                        mLogInterface.e("GiftPanel", "sendGift--onFail--errCode=" + errCode + ";errMsg=" + errMsg);
                        mToastInterface.showToast("送礼失败：" + errMsg, 1);
                    }
                });
            }

            @Override
            public int getRoomType() {
                // Both room getters read the room service's current live info on every call, so
                // they follow whatever room the service holds at that moment.
                return mRoomServiceInterface.getLiveInfo().roomInfo.roomType;
            }

            @Override
            public long getRoomId() {
                return mRoomServiceInterface.getLiveInfo().roomInfo.roomId;
            }

            @Override
            public void onChargeJump(final ChargeCallback callback) {
                // If the host has no SDK event interface, nothing happens and the callback is
                // never called. Otherwise the host's charge result is relayed unchanged.
                if (mHostProxyInterface.getSdkEventInterface() != null) {
                    mHostProxyInterface.getSdkEventInterface().onChargeJump(new HostChargeCallback() {
                        @Override
                        public void onChargeOk(long amt) {
                            callback.onChargeOk(amt);
                        }

                        @Override
                        public void onChargeError(int errCode, String errMsg) {
                            callback.onChargeError(errCode, errMsg);
                        }
                    });
                }
            }

            @Override
            public int getGiftSortingMethod() {
                // Looks up the host proxy through the engine manager's live engine at call time
                // rather than using the cached field. It returns 0 when either the proxy or its
                // SDK info is absent.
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
        };
        return giftComponentAdapter;
    }

    /**
     * Tabs are copied in list order. Gifts are regrouped by each gift's own mTabId, not by the key
     * of the incoming map: {1: [A with tab 3], 2: [B with tab 3]} yields {3: [A, B]}, with each
     * list following the incoming map's iteration order. Empty inputs give an empty tab list and
     * an empty map, not nulls.
     */
    private QueryAllGiftRsp convertToUiModel(Map<Integer, List<GiftInfo>> originGiftInfoMap, List<TabInfo> originTabs){
        QueryAllGiftRsp rsp = new QueryAllGiftRsp();
        rsp.mTabList = new ArrayList<>();
        for (TabInfo originTab:originTabs) {
            com.tencent.ilive.giftpanelcomponent_interface.model.TabInfo tab = new com.tencent.ilive.giftpanelcomponent_interface.model.TabInfo();
            tab.mTabId = originTab.type;
            tab.mTabName = originTab.name;
            rsp.mTabList.add(tab);
        }

        rsp.mGiftTypeMap = new HashMap<>();

        for (Map.Entry<Integer, List<GiftInfo>> integerListEntry : originGiftInfoMap.entrySet()) {
            for (GiftInfo originGift : integerListEntry.getValue()) {
                PanelGiftInfo gift = convertGiftInfo2PanelGiftInfo(originGift);
                gift.mTabId = originGift.mTabId;
                List<PanelGiftInfo> list = rsp.mGiftTypeMap.get(gift.mTabId);
                if (list == null) {
                    list = new ArrayList<>();
                    rsp.mGiftTypeMap.put(gift.mTabId, list);
                }
                list.add(gift);
            }
        }

        return rsp;
    }

    /**
     * Copies display, price and backpack count fields one by one. mTabId is not copied, so callers
     * that need it set it afterwards.
     */
    private PanelGiftInfo convertGiftInfo2PanelGiftInfo(GiftInfo giftInfo) {
        PanelGiftInfo panelGiftInfo = new PanelGiftInfo();

        panelGiftInfo.mGiftId = giftInfo.mGiftId;
        panelGiftInfo.mGiftName = giftInfo.mGiftName;
        panelGiftInfo.mPrice = giftInfo.mPrice;
        panelGiftInfo.mPriority = giftInfo.mPriority;
        panelGiftInfo.mSmallIcon = giftInfo.mSmallIcon;
        panelGiftInfo.mBigIcon = giftInfo.mBigIcon;
        panelGiftInfo.mTimestamp = giftInfo.mTimestamp;
        panelGiftInfo.mGiftType = giftInfo.mGiftType;
        panelGiftInfo.mTagUrl = giftInfo.mTagUrl;
        panelGiftInfo.expiryTimeStamp = giftInfo.expiryTimeStamp;
        panelGiftInfo.expiryCount = giftInfo.expiryCount;
        panelGiftInfo.totalCount = giftInfo.totalCount;

        return panelGiftInfo;
    }

    /**
     * Keeps input order; an empty list gives an empty list.
     */
    private List<PanelGiftInfo> convertGiftInfoList2PanelGiftInfoList(List<GiftInfo> giftInfoList) {
        List<PanelGiftInfo> panelGiftInfoList = new ArrayList<>();
        for (GiftInfo giftInfo : giftInfoList) {
            panelGiftInfoList.add(convertGiftInfo2PanelGiftInfo(giftInfo));
        }
        return panelGiftInfoList;
    }

    private void queryAllGiftsInfo(OpenPanelReq param, final UiServiceCallback callback) {
        // The room id, room type and sorting method all come from the request.
        mGiftServiceInterface.queryAllGiftsInfo(param.getRoomId(), param.getRoomType(), param.getGiftSortingMethod(),
            new GiftServiceInterface.OnQueryAllGiftsInfoCallback() {
                @Override
                public void onGetAllGiftsInfo(Map<Integer, List<GiftInfo>> map, List<TabInfo> list) {
                    callback.onQueryAllGifts(convertToUiModel(map, list));
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    mLogInterface.e("GiftPanel", "queryAllGiftsInfo--onFail--errCode=" + errCode + ";errMsg=" + errMsg);
                    // On failure the panel still gets a response, built from empty inputs, so it
                    // receives empty tabs and an empty gift map instead of an error.
                    callback.onQueryAllGifts(convertToUiModel(new HashMap<Integer, List<GiftInfo>>(), new ArrayList<TabInfo>()));
                }
            });
    }

    /**
     * Both the play uid and the anchor id take mPlayUin, and the per-send count
     * mComboCurrSendCount becomes mGiftNum. Balance and error fields are not set here; they are
     * only filled on the way back from the gift service.
     */
    private void eventToMessage(PanelSendGiftEvent uiEvent, GiftMessage message) {
        message.mPlayUid = uiEvent.mPlayUin;
        message.mAnchorId = uiEvent.mPlayUin;
        message.mRoomId = uiEvent.mRoomId;
        message.mSubRoomId = uiEvent.mSubRoomId;
        message.mGiftType = uiEvent.mGiftType;
        message.mGiftId = uiEvent.mGiftId;
        message.mGiftNum = uiEvent.mComboCurrSendCount;
        message.mComboCount = uiEvent.mComboCount;
        message.mComboSeq = uiEvent.mComboSeq;
        message.mFromType = uiEvent.mFromType;
    }
}
