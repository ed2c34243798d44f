/*
 * Connects the supervision history component to the room's supervision service, so the anchor can
 * page through and revoke kick-outs and chat bans in the current room. Each service call uses the
 * anchor uid and room id read from RoomBizContext at call time. Results flow back through the
 * component's callbacks, with PunishedUserInfo converted to PunishedPerson by transUserInfoList.
 * innerGetUserLogoUrl picks a head image URL, falling back to a configured or default base
 * combined with the group picture. onCreate builds the component first and then listens for
 * ShowSupervisionHistoryEvent to open the history dialog.
 */
package com.tencent.ilive.pages.room.bizmodule;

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
import com.tencent.ilive.pages.room.events.ShowSupervisionHistoryEvent;
import com.tencent.ilive.supervisionhistorycomponent_interface.SupervisionHistoryAdapter;
import com.tencent.ilive.supervisionhistorycomponent_interface.SupervisionHistoryComponent;
import com.tencent.ilive.supervisionhistorycomponent_interface.model.PunishedPerson;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.BanChatInterface;
import com.tencent.ilivesdk.supervisionservice_interface.KickOutRoomInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.model.PunishedUserInfo;
import com.tencent.ilivesdk.supervisionservice_interface.model.SpvSimpleUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间监管处罚历史
 */
public class SupervisionHistoryModule extends RoomBizModule {

    // 处罚历史组件
    private SupervisionHistoryComponent historyComponent;

    /**
     * Builds the component without a root view and installs an adapter whose methods forward each
     * request to the room engine's services.
     */
    private void initHistoryComponent() {
        historyComponent = (SupervisionHistoryComponent) getComponentFactory()
                .getComponent(SupervisionHistoryComponent.class)
                .build();
        historyComponent.init(new SupervisionHistoryAdapter() {
            @Override
            public String getUserLogoUrl(String personPic, String groupPic, int picType) {
                // Delegates avatar resolution to innerGetUserLogoUrl.
                return innerGetUserLogoUrl(personPic, groupPic, picType);
            }

            @Override
            public void getKickOutHistory(int offset, int count, GetPunishHistoryCallback historyCallback) {
                RoomBizContext roomContext = getRoomBizContext();
                // Without a room context the request is dropped, and historyCallback is never
                // called with either success or failure.
                if (roomContext == null) {
                    return;
                }
                long anchorId = roomContext.getAnchorInfo().uid;
                long liveId = roomContext.getRoomInfo().roomId;
                // offset and count are passed through untouched for paging; totalCount and
                // finished are forwarded exactly as the service returns them.
                getRoomEngine().getService(SupervisionServiceInterface.class).getKickOutRoomInterface()
                        .queryKickOutHistory(anchorId, liveId, offset, count, new KickOutRoomInterface.QueryKickOutHistoryCallback() {
                            @Override
                            public void onSuccess(List<PunishedUserInfo> punishedUserInfoList, int totalCount, boolean finished) {
                                // A null list that is not finished is reported as onFail(false,
                                // -1, ""). onSuccess below is then not called.
                                if (punishedUserInfoList == null && !finished) {
                                    // 错误回调
                                    if (historyCallback != null) {
                                        historyCallback.onFail(false, -1, "");
                                    }
                                    return;
                                }
                                if (historyCallback != null) {
                                    // When finished is true a null list still arrives here, and
                                    // transUserInfoList turns both null and empty lists into a
                                    // null person list.
                                    historyCallback.onSuccess(transUserInfoList(punishedUserInfoList), totalCount, finished);
                                }
                            }

                            @Override
                            public void onFail(boolean isNetworkError, int errCode, String errMsg) {
                                if (historyCallback != null) {
                                    historyCallback.onFail(isNetworkError, errCode, errMsg);
                                }
                            }
                        });
            }

            @Override
            public void cancelKickOutUser(long uid, CancelPunishCallback cancelCallback) {
                RoomBizContext roomContext = getRoomBizContext();
                if (roomContext == null) {
                    return;
                }
                long anchorId = roomContext.getAnchorInfo().uid;
                long liveId = roomContext.getRoomInfo().roomId;
                // Cancels a kick-out for uid; the uid reported back is the one the service
                // returns.
                getRoomEngine().getService(SupervisionServiceInterface.class)
                        .getKickOutRoomInterface()
                        .cancelKickOutUser(anchorId, liveId, uid, new KickOutRoomInterface.KickOutUserCallback() {
                            @Override
                            public void onSuccess(long uid) {
                                if (cancelCallback != null) {
                                    cancelCallback.onSuccess(uid);
                                }
                            }

                            @Override
                            public void onFail(boolean isNetworkError, int errCode, String errMsg) {
                                if (cancelCallback != null) {
                                    cancelCallback.onFail(isNetworkError, errCode, errMsg);
                                }
                            }
                        });
            }

            @Override
            public void getBanedHistory(int offset, int count, GetPunishHistoryCallback historyCallback) {
                RoomBizContext roomContext = getRoomBizContext();
                if (roomContext == null) {
                    return;
                }
                long anchorId = roomContext.getAnchorInfo().uid;
                long liveId = roomContext.getRoomInfo().roomId;
                getRoomEngine().getService(SupervisionServiceInterface.class).getBanChatInterface()
                        .queryBanedHistory(anchorId, liveId, offset, count, new BanChatInterface.QueryBanedHistoryCallback() {
                            @Override
                            public void onSuccess(List<PunishedUserInfo> punishedUserInfoList, int totalCount, boolean finished) {
                                // Same null-list rule as the kick-out query: an unfinished query
                                // with no list is reported as a failure with code -1 and an empty
                                // message.
                                if (punishedUserInfoList == null && !finished) {
                                    // 错误回调
                                    if (historyCallback != null) {
                                        historyCallback.onFail(false, -1, "");
                                    }
                                    return;
                                }
                                if (historyCallback != null) {
                                    historyCallback.onSuccess(transUserInfoList(punishedUserInfoList), totalCount, finished);
                                }
                            }

                            @Override
                            public void onFail(boolean isNetworkError, int errCode, String errMsg) {
                                if (historyCallback != null) {
                                    historyCallback.onFail(isNetworkError, errCode, errMsg);
                                }
                            }
                        });
            }

            @Override
            public void cancelBanChat(long uid, CancelPunishCallback cancelCallback) {
                RoomBizContext roomContext = getRoomBizContext();
                if (roomContext == null) {
                    return;
                }
                long anchorId = roomContext.getAnchorInfo().uid;
                long liveId = roomContext.getRoomInfo().roomId;
                // Lifting a ban follows the same pattern as cancelling a kick-out, but goes
                // through the ban-chat interface.
                getRoomEngine().getService(SupervisionServiceInterface.class)
                        .getBanChatInterface()
                        .cancelBanChat(anchorId, liveId, uid, new BanChatInterface.SetBanChatCallback() {
                            @Override
                            public void onSuccess(long uid) {
                                if (cancelCallback != null) {
                                    cancelCallback.onSuccess(uid);
                                }
                            }

                            @Override
                            public void onFail(boolean isNetworkError, int errCode, String errMsg) {
                                if (cancelCallback != null) {
                                    cancelCallback.onFail(isNetworkError, errCode, errMsg);
                                }
                            }
                        });
            }

            @Override
            public DataReportInterface getReporter() {
                // Each getter looks the service up on the room engine per call rather than caching
                // it.
                return getRoomEngine().getService(DataReportInterface.class);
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
            public LogInterface getLogger() {
                return getRoomEngine().getService(LogInterface.class);
            }
        });
    }

    /**
     * 直播间内, 处理头像
     */
    private String innerGetUserLogoUrl(String personPic, String groupPic, int picType) {
        // A non-empty personal picture wins outright; failing that, an empty group picture yields
        // an empty string.
        if (!StringUtil.isEmpty(personPic)) {
            return personPic;
        }
        if (StringUtil.isEmpty(groupPic)) {
            return "";
        }
        String url = null;
        try {
            //获取 common_urls 配置
            JSONObject jb = getRoomEngine().getService(LiveConfigServiceInterface.class).getJson("common_urls");
            if (jb != null) {
                String tempUrl = (String) jb.get("person_head_pic");
                if (!StringUtil.isEmpty(tempUrl)) {
                    url = tempUrl;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(url)) {
            // Used when the config is absent, lacks the key, or holds an empty value.
            url = "https://img.example/personal/";
        }
        AppGeneralInfoService appInfoService = getRoomEngine().getService(AppGeneralInfoService.class);
        appInfoService.isSvrTestEnv();
        return String.format(url + "%s/%d", groupPic, picType);
    }

    /**
     * 转化成通用的userinfo
     *
     * @param list 原java集合
     * @return PunishedPerson 列表, 入参为空时返回 null
     */
    private List<PunishedPerson> transUserInfoList(List<PunishedUserInfo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<PunishedPerson> punishedPersonList = new ArrayList<>();
        // Entries with a null userInfo are skipped. Three entries with one missing userInfo yield
        // two persons, and a list where every entry lacks userInfo yields an empty list rather
        // than null.
        for (PunishedUserInfo item : list) {
            PunishedPerson person = null;
            if (item.userInfo != null) {
                person = new PunishedPerson();
                SpvSimpleUserInfo userInfo = item.userInfo;
                person.uid = userInfo.uid;
                person.nick = userInfo.nick;
                person.headUrl = userInfo.headUrl;
                person.headKey = userInfo.headKey;

                // endTime comes from the punishment record itself, not from the user info.
                person.endTime = item.endTime;
                punishedPersonList.add(person);
            }
        }
        return punishedPersonList;
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The component is built before the observer is registered, so a show event finds it
        // ready.
        initHistoryComponent();

        getEvent().observe(ShowSupervisionHistoryEvent.class, new Observer<ShowSupervisionHistoryEvent>() {
            @Override
            public void onChanged(@Nullable ShowSupervisionHistoryEvent showSupervisionHistoryEvent) {
                //管理受罚列表
                if (historyComponent != null) {
                    // The onCreate context is cast to FragmentActivity for the dialog, and the
                    // second argument is true whenever the screen is not portrait.
                    historyComponent.showHistoryDialog((FragmentActivity) context, !UIUtil.isScreenPortrait(context));
                }
            }
        });

    }

    @Override
    public void onEnterRoom(boolean isEnterSuc) {
        // Only defers to the base class; entering the room triggers nothing extra here.
        super.onEnterRoom(isEnterSuc);
    }
}
