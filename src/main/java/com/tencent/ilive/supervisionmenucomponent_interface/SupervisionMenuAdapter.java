/*
 * The host side of the supervision menu: QueryTargetUserInfo looks a user up and answers through
 * the callback. SupervisionMenuComponentImpl uses the onSuccess nick as the sheet title and logs
 * onFail through getLogger.
 */
package com.tencent.ilive.supervisionmenucomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.TargetUserInfo;

/** Written from its implementations (SupervisionMenuAdapterImpl). */
public interface SupervisionMenuAdapter {
    void QueryTargetUserInfo(long targetUid, OnQueryTargetUserInfoCallback queryCallback);

    ImageLoaderInterface getImageLoader();

    LogInterface getLogger();

    DataReportInterface getReporter();

    interface OnQueryTargetUserInfoCallback {
        void onFail(boolean fromCache, int errCode, String msg);

        void onSuccess(TargetUserInfo userInfo);
    }
}
