package com.tencent.ilive.roomadminlistcomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.roomadminlistcomponent_interface.model.SimpleRoomAdminInfo;

import java.util.List;

/** What the room admin list needs of its room: the room's admins, taking one's admin rights away, and the SDK's services. Written from its callers (RoomAdminListDialog, AdminListViewAdapter). */
public interface RoomAdminListAdapter {
    LogInterface getLogger();

    ToastInterface getToast();

    ImageLoaderInterface getImageLoader();

    DataReportInterface getReporter();

    String getUserLogoUrl(String oriHeadUrl, String faceId, int size);

    void getCurrentRoomAdminList(GetAdminListCallback callback);

    void cancelCurrentRoomAdmin(long uid, CancelAdminCallback callback);

    interface GetAdminListCallback {
        /** counts: how many admins the room may have. */
        void onSuccess(List<SimpleRoomAdminInfo> roomAdminList, int counts);

        void onFail(boolean isTimeout, int errorCode, String errorMsg);
    }

    interface CancelAdminCallback {
        /** count: how many admins the room may have. */
        void onSuccess(long uid, long count);

        void onFail(boolean isTimeout, int errCode, String msg);
    }
}
