/*
 * Sends analytics events for the cover flow on the setup page: the cover tap, the choice sheet,
 * the crop screen and the upload confirm window. One shared instance holds the anchor, room and
 * program ids set by init and attaches them to each event along with page setting_page. The data
 * report service is taken from CoverComponentImpl's static adapter only when the instance is first
 * built. If that happens while the adapter is null, every report method returns without sending.
 */
package com.tencent.ilive.covercomponent;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.covercomponent_interface.CoverComponentAdapter;

public class CoverDataReporter {
    /**
     * Set by init; events sent before init carry 0, 0 and null.
     */
    private long anchor;
    private long roomId;
    private String programId;

    private static CoverDataReporter mCoverDataReporter;
    private DataReportInterface reportInterface;

    /**
     * reportInterface is never reassigned after this, so it keeps the service it got here even
     * after CoverComponentImpl clears mAdapter.
     */
    private CoverDataReporter(){
        CoverComponentAdapter adapter = CoverComponentImpl.mAdapter;
        if (adapter != null){
            reportInterface = adapter.getDataReport();
        }
    }

    /**
     * Creates the single instance on the first call and returns it afterwards; there is no reset,
     * so the ids and the service last as long as the class.
     */
    public static CoverDataReporter getInstance() {
        if (mCoverDataReporter == null) {
            mCoverDataReporter = new CoverDataReporter();
        }
        return mCoverDataReporter;
    }

    /**
     * Only overwrites the ids; the data report service is not refreshed here.
     */
    public void init(long anchor, long roomId, String programId) {
        this.anchor = anchor;
        this.roomId = roomId;
        this.programId = programId;
    }

    /**
     * A click on module cover_choice; flag goes out as zt_str1, and CoverComponentImpl passes 0, 1
     * or 2 for cancel, camera and album.
     */
    public void reportCoverChoicClick(int flag) {
        if (reportInterface == null){
            return;
        }
        reportInterface.newTask().setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("cover_choice").setModuleDesc("封面选择").setActType("click")
                .setActTypeDesc("用户选择上传封面的方式")
                .addKeyValue("anchor", anchor).addKeyValue("roomid", roomId).addKeyValue("program_id", programId)
                .addKeyValue("zt_str1", flag).send();
    }

    /**
     * A view event for module cover_choice, sent when the choice sheet is shown; it has no
     * zt_str1.
     */
    public void reportCoverChoiceExpose() {
        if (reportInterface == null){
            return;
        }
        reportInterface.newTask().setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("cover_choice").setModuleDesc("封面选择").setActType("view")
                .setActTypeDesc("拉起的封面半屏选择页曝光")
                .addKeyValue("anchor", anchor).addKeyValue("roomid", roomId).addKeyValue("program_id", programId).send();
    }

    /**
     * A click on module cover, sent on each tap after the adapter check but before the room id
     * check, so taps with room id 0 are counted too.
     */
    public void reportCoverClick() {
        if (reportInterface == null){
            return;
        }
        reportInterface.newTask().setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("cover").setModuleDesc("封面").setActType("click")
                .setActTypeDesc("点击上传封面").addKeyValue("anchor", anchor).addKeyValue("roomid", roomId)
                .addKeyValue("program_id", programId).send();
    }

    /**
     * The crop-screen reporters share module cover_cut and differ in act type (click, drag, view,
     * result); where there is an int argument, it goes out as zt_str1.
     */
    public void reportCoverCutClick(int param) {
        if (reportInterface == null){
            return;
        }
        reportInterface.newTask().setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("cover_cut").setModuleDesc("封面裁剪").setActType("click")
                .setActTypeDesc("封面裁剪页点击").addKeyValue("anchor", anchor).addKeyValue("roomid", roomId)
                .addKeyValue("program_id", programId).addKeyValue("zt_str1", param).send();
    }

    public void reportCoverCutDrag(int playRatio) {
        if (reportInterface == null){
            return;
        }
        reportInterface.newTask().setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("cover_cut").setModuleDesc("封面裁剪").setActType("drag")
                .setActTypeDesc("封面裁剪页").addKeyValue("anchor", anchor).addKeyValue("roomid", roomId)
                .addKeyValue("program_id", programId).addKeyValue("zt_str1", playRatio).send();
    }

    public void reportCoverCutExpose() {
        if (reportInterface == null){
            return;
        }
        reportInterface.newTask().setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("cover_cut").setModuleDesc("封面裁剪").setActType("view")
                .setActTypeDesc("封面裁剪页曝光").addKeyValue("anchor", anchor).addKeyValue("roomid", roomId)
                .addKeyValue("program_id", programId).send();
    }

    public void reportCoverCutResult(int playRatio) {
        if (reportInterface == null){
            return;
        }
        reportInterface.newTask().setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("cover_cut").setModuleDesc("封面裁剪").setActType("result")
                .setActTypeDesc("封面上传结果").addKeyValue("anchor", anchor).addKeyValue("roomid", roomId)
                .addKeyValue("program_id", programId).addKeyValue("zt_str1", playRatio).send();
    }

    /**
     * The cover_cut_window pair covers the upload confirm window: a click with result as zt_str1,
     * and a view event with no extra key.
     */
    public void reportCoverCutWindowClick(int result) {
        if (reportInterface == null){
            return;
        }
        reportInterface.newTask().setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("cover_cut_window").setModuleDesc("封面裁剪").setActType("click")
                .setActTypeDesc("封面上传确认弹窗点击").addKeyValue("anchor", anchor).addKeyValue("roomid", roomId)
                .addKeyValue("program_id", programId).addKeyValue("zt_str1", result).send();
    }

    public void reportCoverCutWindowExpose() {
        if (reportInterface == null){
            return;
        }
        reportInterface.newTask().setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("cover_cut_window").setModuleDesc("封面裁剪").setActType("view")
                .addKeyValue("anchor", anchor).addKeyValue("roomid", roomId).addKeyValue("program_id", programId)
                .setActTypeDesc("封面上传确认弹窗曝光").send();
    }

}
