/*
 * Keeps the base chat behaviour unchanged and adds one thing: a real-time data report whenever the
 * anchor successfully sends a message, carrying the message text as zt_str1.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.commonpages.room.basemodule.BaseChatModule;

public class ChatModule extends BaseChatModule {
    private final static String TAG = "ChatModule";

    /**
     * Pure pass-through to the base class, as is onEnterRoom below.
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
    }


    @Override
    public void onEnterRoom(boolean fromForceOfflineReEnter) {
        super.onEnterRoom(fromForceOfflineReEnter);
    }

    @Override
    public void onReportSendMsgSuc(String msg) {
        // The field is read into a local once; when no report service is set, the send is simply
        // not reported.
        DataReportInterface dataReportInterface = mDataReportInterface;
        if (dataReportInterface != null) {
            dataReportInterface.newTask()
                    .setPage("room_page")
                    .setPageDesc("直播间")
                    .setModule("comment")
                    .setModuleDesc("弹幕发送（有可能不过审）")
                    .setActType("anchor_success")
                    .addKeyValue("zt_str1", msg)
                    .setRealTimeUpload(true)
                    .setActTypeDesc("主播弹幕发布成功时").send();
        }
    }
}
