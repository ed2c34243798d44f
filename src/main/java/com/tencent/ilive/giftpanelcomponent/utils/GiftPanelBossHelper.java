/*
 * Reports gift panel clicks on the room page through a static data reporter. Nothing is sent until
 * init has given the reporter.
 */
package com.tencent.ilive.giftpanelcomponent.utils;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;

/** Reports the gift panel's clicks (opening the panel, the charge button) through the SDK's data report. */
public class GiftPanelBossHelper {
    private static DataReportInterface sDataReport;

    /**
     * Sets the reporter for later reports; a later call replaces it.
     */
    public static void init(DataReportInterface dataReport) {
        sDataReport = dataReport;
    }

    public static void clickOpenPanelBtn() {
        report("gift_entrance", "礼物入口", "click", "点击礼物入口");
    }

    public static void clickChargeBtn() {
        report("gift_panel_charge", "礼物面板充值", "click", "点击充值");
    }

    /**
     * Reports made before init are dropped silently.
     */
    private static void report(String module, String moduleDesc, String actType, String actTypeDesc) {
        if (sDataReport == null) {
            return;
        }
        sDataReport.newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule(module)
                .setModuleDesc(moduleDesc)
                .setActType(actType)
                .setActTypeDesc(actTypeDesc)
                .send();
    }
}
