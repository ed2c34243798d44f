package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;

import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.commonpages.room.basemodule.BaseMiniCardModule;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUidInfo;

/**
 * Audience mini profile card module that reports follow-button clicks in real time. The login
 * service is fetched in onCreate, so that must run before any report, which includes the viewer's
 * own uid alongside the card owner's uid.
 */
public class AudMiniCardModule extends BaseMiniCardModule {

    private static final String TAG = "minicard";
    private LoginServiceInterface loginServiceInterface;


    @Override
    public void onCreate(Context contextP) {
        super.onCreate(contextP);
        // Needed by onReportMinicardFollow for the viewer's uid.
        loginServiceInterface = getRoomEngine().getService(LoginServiceInterface.class);
    }

    @Override
    public void onReportMinicardFollow(boolean isFollow, MiniCardUidInfo info){
        // zt_str1 is 1 for follow and 2 for unfollow; the viewer's uid goes in zt_str2 and the
        // card owner's uid in zt_str3.
        mDataReporter.newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("minicard_follow")
                .setModuleDesc("迷你资料卡关注按钮")
                .setActType("click")
                .setActTypeDesc("迷你资料卡关注按钮点击")
                .addKeyValue("zt_str1", isFollow?1:2)
                .addKeyValue("zt_str2", loginServiceInterface.getLoginInfo().uid)
                .addKeyValue("zt_str3", info.uid)
                .setRealTimeUpload(true)
                .send();
    }

}
