package com.tencent.ilive.pages.liveprepare.report;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.enginemanager.BizEngineMgr;

/**
 * The outcome of one press of the start button, reported with the room, programme, anchor and goods count that the
 * prepare modules noted on the way. startLiveResult: 1 started, 2 no cover, 3 and 5 refused, 4 agreement unchecked,
 * 6 live elsewhere.
 */
public class LiveStartResultReport {
    public static String roomId = "";
    public static String programId = "";
    public static String anchor = "";
    public static String commodityNum = "";
    public static String startLiveResult = "";

    public static void report() {
        DataReportInterface reporter = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
        if (reporter == null) {
            return;
        }
        reporter.newTask()
                .setPage("setting_page")
                .setPageDesc("开播准备页面")
                .setModule("start_live")
                .setModuleDesc("开播结果")
                .setActType("result")
                .setActTypeDesc("开播结果")
                .addKeyValue("roomid", roomId)
                .addKeyValue("program_id", programId)
                .addKeyValue("anchor", anchor)
                .addKeyValue("goods_num", commodityNum)
                .addKeyValue("zt_str1", startLiveResult)
                .send();
    }

    /** Forgets what the page noted, when the page goes. */
    public static void unInit() {
        roomId = "";
        programId = "";
        anchor = "";
        commodityNum = "";
        startLiveResult = "";
    }
}
