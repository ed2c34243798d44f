/*
 * Builds the admin list component and bridges it to the supervision service through an anonymous
 * adapter. The adapter hands out the logger, toast, image loader and reporter from the live
 * accessor, and builds head picture urls from the live config. It turns the component's query and
 * cancel requests into room admin interface calls, keyed by the current anchor uid and room id.
 * Results return through the component's callbacks, with admin records copied into
 * SimpleRoomAdminInfo entries. Nothing is cached, and each call looks up its services again.
 */
package com.tencent.ilive.components.roomadmincomponent;

import android.text.TextUtils;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.roomadminlistcomponent.RoomAdminListComponentImpl;
import com.tencent.ilive.roomadminlistcomponent_interface.RoomAdminListAdapter;
import com.tencent.ilive.roomadminlistcomponent_interface.RoomAdminListComponent;
import com.tencent.ilive.roomadminlistcomponent_interface.model.SimpleRoomAdminInfo;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.ilivesdk.supervisionservice_interface.RoomAdminInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.model.RoomAdminInfo;
import com.tencent.ilivesdk.supervisionservice_interface.model.RoomAdminList;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The room's admin list, over the room's supervision service (the anchor's admins of the room that is entered). */
public class RoomAdminBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        RoomAdminListComponent component = new RoomAdminListComponentImpl();
        component.init(new RoomAdminListAdapter() {
            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public ToastInterface getToast() {
                return getLiveAccessor().getService(ToastInterface.class);
            }

            @Override
            public ImageLoaderInterface getImageLoader() {
                return getLiveAccessor().getService(ImageLoaderInterface.class);
            }

            @Override
            public DataReportInterface getReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            /** The head picture's url, else one from its key under the config's "common_urls".person_head_pic. */
            @Override
            public String getUserLogoUrl(String oriHeadUrl, String faceId, int size) {
                // A non-empty url is returned as given. With no url and no faceId there is nothing
                // to build, so null maps to an empty string; for example, oriHeadUrl null and
                // faceId empty give an empty string.
                if (!TextUtils.isEmpty(oriHeadUrl) || TextUtils.isEmpty(faceId)) {
                    return oriHeadUrl == null ? "" : oriHeadUrl;
                }
                JSONObject urls = getLiveAccessor().getService(LiveConfigServiceInterface.class).getJson("common_urls");
                String prefix = urls == null ? "" : urls.optString("person_head_pic");
                // A missing common_urls object or an empty person_head_pic falls back to the
                // built-in prefix. The result is prefix + faceId + "/" + size, so prefix P, faceId
                // "abc" and size 100 give P + "abc/100".
                return (TextUtils.isEmpty(prefix) ? "https://nowpic.gtimg.com/hy_personal/" : prefix) + faceId + "/" + size;
            }

            @Override
            public void getCurrentRoomAdminList(final GetAdminListCallback callback) {
                // The anchor uid and room id come from the room service's current LiveInfo at call
                // time, so the query targets the room being viewed.
                LiveInfo live = getRoomAccessor().getService(RoomServiceInterface.class).getLiveInfo();
                admins().queryAllAdminList(live.anchorInfo.uid, live.roomInfo.roomId, new RoomAdminInterface.QueryAdminListCallback() {
                    @Override
                    public void onSuccess(RoomAdminList adminList) {
                        // Only uid, nick, head url and head key are copied from each admin. A null
                        // adminInfoList still reports success, with an empty list and the reply's
                        // max.
                        List<SimpleRoomAdminInfo> list = new ArrayList<>();
                        if (adminList.adminInfoList != null) {
                            for (RoomAdminInfo admin : adminList.adminInfoList) {
                                SimpleRoomAdminInfo info = new SimpleRoomAdminInfo();
                                info.uid = admin.userInfo.uid;
                                info.nick = admin.userInfo.nick;
                                info.headUrl = admin.userInfo.headUrl;
                                info.headKey = admin.userInfo.headKey;
                                list.add(info);
                            }
                        }
                        callback.onSuccess(list, adminList.max);
                    }

                    @Override
                    public void onFail(boolean isTimeout, int errCode, String errMsg) {
                        // Failures are forwarded unchanged, keeping the timeout flag, error code
                        // and message.
                        callback.onFail(isTimeout, errCode, errMsg);
                    }
                });
            }

            @Override
            public void cancelCurrentRoomAdmin(long uid, final CancelAdminCallback callback) {
                LiveInfo live = getRoomAccessor().getService(RoomServiceInterface.class).getLiveInfo();
                // Revokes admin rights of uid in the current anchor's current room; both outcomes
                // pass straight through to the component's callback.
                admins().cancelAdmin(live.anchorInfo.uid, live.roomInfo.roomId, uid, new RoomAdminInterface.SetAdminCallback() {
                    @Override
                    public void onSuccess(long adminUid, long maxAllowAdmin) {
                        callback.onSuccess(adminUid, maxAllowAdmin);
                    }

                    @Override
                    public void onFail(boolean isTimeout, int errCode, String errMsg) {
                        callback.onFail(isTimeout, errCode, errMsg);
                    }
                });
            }

            // Shared by the query and cancel paths; fetches the room admin interface from the room
            // accessor's supervision service on every use.
            private RoomAdminInterface admins() {
                return getRoomAccessor().getService(SupervisionServiceInterface.class).getRoomAdminInterface();
            }
        });
        return component;
    }
}
