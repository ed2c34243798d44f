/*
 * Connects the supervision-history UI component to the room's supervision service, so the
 * component can list and lift chat bans and kick-outs. onCreate builds the component and hands it
 * an adapter, then subscribes to ShowSupervisionHistoryEvent to open the dialog. The component's
 * data requests come back through the adapter to the private helpers here. Each helper reads the
 * anchor uid and room id from the room business context, calls the ban-chat or kick-out interface,
 * and relays the outcome to the component's optional callback. History pages are converted from
 * service user records into PunishedPerson items before delivery.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.StringUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.ShowSupervisionHistoryEvent;
import com.tencent.ilive.supervisionhistorycomponent_interface.SupervisionHistoryAdapter;
import com.tencent.ilive.supervisionhistorycomponent_interface.SupervisionHistoryComponent;
import com.tencent.ilive.supervisionhistorycomponent_interface.model.PunishedPerson;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.BanChatInterface;
import com.tencent.ilivesdk.supervisionservice_interface.KickOutRoomInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.model.PunishedUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseSupervisionHistoryModule extends RoomBizModule {

    public SupervisionHistoryComponent historyComponent;
    /**
     * The component reaches data and services only through this adapter. The cancel, history and
     * avatar methods delegate to the Inner helpers below. The logger, toast, image loader and
     * reporter are looked up from the room engine on every call rather than held in fields.
     */
    public final SupervisionHistoryAdapter supervisionAdapter = new SupervisionHistoryAdapter() {
        @Override
        public void cancelBanChat(long uid, CancelPunishCallback cancelPunishCallback) {
            cancelBanChatInner(uid, cancelPunishCallback);
        }

        @Override
        public void cancelKickOutUser(long uid, CancelPunishCallback cancelPunishCallback) {
            cancelKickOutUserInner(uid, cancelPunishCallback);
        }

        @Override
        public void getBanedHistory(int pageNum, int pageSize, GetPunishHistoryCallback getBanedHistory) {
            getBanedHistoryInner(pageNum, pageSize, getBanedHistory);
        }

        @Override
        public void getKickOutHistory(int pageNum, int pageSize, GetPunishHistoryCallback getKickOutListener) {
            getKickOutHistoryInner(pageNum, pageSize, getKickOutListener);
        }

        @Override
        public LogInterface getLogger() {
            return getRoomEngine().getService(LogInterface.class);
        }

        @Override
        public ToastInterface getToast() {
            return getRoomEngine().getService(ToastInterface.class);
        }

        @Override
        public ImageLoaderInterface getImageLoader() {
            return getRoomEngine().getService(ImageLoaderInterface.class);
        }

        @Override
        public DataReportInterface getReporter() {
            return getRoomEngine().getService(DataReportInterface.class);
        }

        @Override
        public String getUserLogoUrl(String oriHeadUrl, String faceId, int size) {
            return getUserLogoUrlInner(oriHeadUrl, faceId, size);
        }
    };

    /**
     * Lifts the chat ban on cancelUid in the current room, acting as the anchor, and passes the
     * service's result through unchanged. When there is no room context it returns without
     * invoking punishCallback, so the caller gets no reply at all.
     */
    private void cancelBanChatInner(long cancelUid,
                                    @Nullable final SupervisionHistoryAdapter.CancelPunishCallback punishCallback) {
        RoomBizContext roomBizContext = getRoomBizContext();
        if (roomBizContext == null) {
            return;
        }
        long uid = roomBizContext.getAnchorInfo().uid;
        long roomId = roomBizContext.getRoomInfo().roomId;
        SupervisionServiceInterface supervisionService = getRoomEngine().getService(SupervisionServiceInterface.class);
        supervisionService.getBanChatInterface().cancelBanChat(uid, roomId, cancelUid, new BanChatInterface.SetBanChatCallback() {
            // punishCallback is @Nullable, so each relay checks it before forwarding.
            @Override
            public void onSuccess(long operateUid) {
                if (punishCallback != null) {
                    punishCallback.onSuccess(operateUid);
                }
            }

            @Override
            public void onFail(boolean isTimeout, int errCode, String errMsg) {
                if (punishCallback != null) {
                    punishCallback.onFail(isTimeout, errCode, errMsg);
                }
            }
        });
    }


    /**
     * Kick-out counterpart of cancelBanChatInner. It sends the anchor uid, room id and target uid
     * to the kick-out interface and has the same early return when the room context is missing.
     */
    private void cancelKickOutUserInner(long cancelUid,
                                        @Nullable final SupervisionHistoryAdapter.CancelPunishCallback punishCallback) {
        RoomBizContext roomBizContext = getRoomBizContext();
        if (roomBizContext == null) {
            return;
        }
        long uid = roomBizContext.getAnchorInfo().uid;
        long roomId = roomBizContext.getRoomInfo().roomId;

        SupervisionServiceInterface supervisionService = getRoomEngine().getService(SupervisionServiceInterface.class);
        supervisionService.getKickOutRoomInterface().cancelKickOutUser(uid, roomId, cancelUid, new KickOutRoomInterface.KickOutUserCallback() {
            @Override
            public void onSuccess(long operateUid) {
                if (punishCallback != null) {
                    punishCallback.onSuccess(operateUid);
                }
            }

            @Override
            public void onFail(boolean isTimeout, int errCode, String errMsg) {
                if (punishCallback != null) {
                    punishCallback.onFail(isTimeout, errCode, errMsg);
                }
            }
        });
    }

    /**
     * Fetches one page of banned users for the anchor's room, passing pageNum and pageSize to the
     * service unchanged. The result reaches the caller as PunishedPerson items through
     * transUserInfoList.
     */
    private void getBanedHistoryInner(int pageNum, int pageSize,
                                      @Nullable final SupervisionHistoryAdapter.GetPunishHistoryCallback getBanedHistory) {
        RoomBizContext roomBizContext = getRoomBizContext();
        if (roomBizContext == null) {
            return;
        }
        long uid = roomBizContext.getAnchorInfo().uid;
        long roomId = roomBizContext.getRoomInfo().roomId;

        SupervisionServiceInterface supervisionService = getRoomEngine().getService(SupervisionServiceInterface.class);
        supervisionService.getBanChatInterface().queryBanedHistory(uid, roomId, pageNum, pageSize, new BanChatInterface.QueryBanedHistoryCallback() {
            @Override
            public void onSuccess(List<PunishedUserInfo> banedUserList, int totalCount, boolean isFinished) {
                // A null list while more pages remain (isFinished false) is reported as a failure
                // with code -1 and an empty message. A null list on the final page falls through
                // and is delivered as a success, with a null list because transUserInfoList maps
                // null to null.
                if (banedUserList == null) {
                    if (!isFinished && getBanedHistory != null) {
                        getBanedHistory.onFail(false, -1, "");
                        return;
                    }
                }
                if (getBanedHistory != null) {
                    getBanedHistory.onSuccess(transUserInfoList(banedUserList), totalCount, isFinished);
                }
            }

            @Override
            public void onFail(boolean isTimeout, int errCode, String errMsg) {
                if (getBanedHistory != null) {
                    getBanedHistory.onFail(isTimeout, errCode, errMsg);
                }
            }
        });
    }

    /**
     * Kick-out history counterpart of getBanedHistoryInner, with the same paging arguments and the
     * same early return when the room context is missing.
     */
    private void getKickOutHistoryInner(int pageNum, int pageSize, @Nullable final SupervisionHistoryAdapter.GetPunishHistoryCallback getKickOutListener) {
        RoomBizContext roomBizContext = getRoomBizContext();
        if (roomBizContext == null) {
            return;
        }
        long uid = roomBizContext.getAnchorInfo().uid;
        long roomId = roomBizContext.getRoomInfo().roomId;

        SupervisionServiceInterface supervisionService = getRoomEngine().getService(SupervisionServiceInterface.class);
        supervisionService.getKickOutRoomInterface().queryKickOutHistory(uid, roomId, pageNum, pageSize, new KickOutRoomInterface.QueryKickOutHistoryCallback() {
            @Override
            public void onFail(boolean isTimeout, int errCode, String errMsg) {
                if (getKickOutListener != null) {
                    getKickOutListener.onFail(isTimeout, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<PunishedUserInfo> list, int totalCount, boolean isFinished) {
                // Same null-list rule as the ban history: a null list with more pages is a failure
                // with code -1, and a null list on the last page is a success with null data.
                if (list == null) {
                    if (!isFinished && getKickOutListener != null) {
                        getKickOutListener.onFail(false, -1, "");
                        return;
                    }
                }
                if (getKickOutListener != null) {
                    getKickOutListener.onSuccess(transUserInfoList(list), totalCount, isFinished);
                }
            }
        });
    }

    /**
     * Resolves an avatar URL in three steps. A non-empty original URL is returned as is. Otherwise
     * an empty faceId yields "". Otherwise the URL is built from a base URL plus faceId and size.
     * For example, with headUrl empty, faceId "abc" and size 40, the result is the base followed
     * by "abc/40".
     */
    private String getUserLogoUrlInner(String logUrl, String faceId, int size) {
        if (!StringUtil.isEmpty(logUrl)) {
            return logUrl;
        } else {
            if (StringUtil.isEmpty(faceId)) {
                return "";
            } else {
                String url = null;
                try {
                    LiveConfigServiceInterface
                            liveConfigServiceInterface = getRoomEngine().getService(LiveConfigServiceInterface.class);
                    // The base URL comes from the "person_head_pic" entry of the "common_urls"
                    // config JSON when that entry is present and non-empty. JSONObject.get throws
                    // JSONException for a missing key; that exception is printed here and leaves
                    // url null, so the fallback below applies.
                    JSONObject jsonObject = liveConfigServiceInterface.getJson("common_urls");
                    if (jsonObject != null) {
                        String boss3Url = (String) jsonObject.get("person_head_pic");
                        if (!StringUtil.isEmpty(boss3Url)) {
                            url = boss3Url;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(url)) {
                    url = "https://nowpic.gtimg.com/hy_personal/";
                }

                AppGeneralInfoService appGeneralInfoService = getRoomEngine().getService(AppGeneralInfoService.class);
                appGeneralInfoService.isSvrTestEnv();
                // The base is prepended to the format pattern, then faceId fills %s and size fills
                // %d, giving base + faceId + "/" + size.
                String headPicUrl = String.format(url + "%s/%d", faceId, size);
                return headPicUrl;
            }
        }
    }

    /**
     * Copies uid, nick, head URL, head key and end time from each service record into a new
     * PunishedPerson. Records with a null userInfo are skipped, so the result can be shorter than
     * the input. Null or empty input returns null rather than an empty list.
     */
    private List<PunishedPerson> transUserInfoList(List<PunishedUserInfo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        List<PunishedPerson> deskList = new ArrayList<>();
        for (final PunishedUserInfo item : list) {
            if (item.userInfo != null) {
                PunishedPerson newItem = new PunishedPerson();
                newItem.uid = item.userInfo.uid;
                newItem.nick = item.userInfo.nick;
                newItem.headUrl = item.userInfo.headUrl;
                newItem.headKey = item.userInfo.headKey;
                newItem.endTime = item.endTime;
                deskList.add(newItem);
            }
        }
        return deskList;
    }

    /**
     * The component is built before the event subscription, so the observer normally finds
     * historyComponent set. The incoming context is cast to FragmentActivity when the event fires,
     * so the module must be created with an activity context.
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        initHistoryComponent();
        // 显示禁言被踢人列表
        getEvent().observe(ShowSupervisionHistoryEvent.class, new Observer<ShowSupervisionHistoryEvent>() {
            @Override
            public void onChanged(@Nullable ShowSupervisionHistoryEvent event) {
                if (historyComponent != null) {
                    // The second argument is true when the screen is not in portrait, which lets
                    // the dialog lay itself out for landscape.
                    historyComponent.showHistoryDialog((FragmentActivity) context, !UIUtil.isScreenPortrait(context));
                }
            }
        });
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);

    }

    /**
     * Builds the component through the component factory and binds the adapter to it. From then
     * on, the component's cancel and history requests arrive at the Inner helpers above.
     */
    private void initHistoryComponent() {
        historyComponent = (SupervisionHistoryComponent) getComponentFactory()
                .getComponent(SupervisionHistoryComponent.class).build();
        historyComponent.init(supervisionAdapter);
    }


}
