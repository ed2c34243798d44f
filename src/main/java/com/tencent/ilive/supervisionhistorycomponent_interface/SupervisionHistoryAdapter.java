/*
 * Everything the supervision history needs from its host: lifting a chat ban or a kick-out for one
 * uid, reading paged lists of banned and kicked-out users, and the log, toast, image-loader and
 * report services. Results come back through the two nested callbacks. A lift reports the uid it
 * acted on, or a failure with a timeout flag, a code and a message. A history page reports its
 * people, the total count and whether the list is finished.
 */
package com.tencent.ilive.supervisionhistorycomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.supervisionhistorycomponent_interface.model.PunishedPerson;

import java.util.List;

/** Written from its implementations (BaseSupervisionHistoryModule, SupervisionHistoryModule). */
public interface SupervisionHistoryAdapter {
    void cancelBanChat(long uid, CancelPunishCallback cancelPunishCallback);
    void cancelKickOutUser(long uid, CancelPunishCallback cancelPunishCallback);
    void getBanedHistory(int pageNum, int pageSize, GetPunishHistoryCallback getBanedHistory);
    void getKickOutHistory(int pageNum, int pageSize, GetPunishHistoryCallback getKickOutListener);
    LogInterface getLogger();
    ToastInterface getToast();
    ImageLoaderInterface getImageLoader();
    DataReportInterface getReporter();
    String getUserLogoUrl(String oriHeadUrl, String faceId, int size);

    interface CancelPunishCallback {
        void onSuccess(long uid);

        void onFail(boolean isTimeout, int errCode, String errMsg);
    }

    /** A page of the history; list is null when the page holds no one. */
    interface GetPunishHistoryCallback {
        void onSuccess(List<PunishedPerson> list, int totalCount, boolean isFinished);

        void onFail(boolean isTimeout, int errCode, String errMsg);
    }
}
