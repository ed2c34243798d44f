/*
 * Declares what a screen-recording component gets from its host: a logger, a data reporter and a
 * toast helper. It also declares hooks for starting recording, choosing whether danmu is recorded,
 * the recording dialog being dismissed and authorisation being cancelled.
 */
package com.tencent.ilive.recordcomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

public interface RecordScreenComponentAdapter {
    /**
     * 用于打印日志
     */
    LogInterface getLogger();

    /**
     * 用于数据上报
     */
    DataReportInterface getReport();

    /**
     * 用于toast显示
     */
    ToastInterface getToastUtil();

    /**
     * 开始录屏
     */
    void onStartRecordClick();

    /**
     * 更新是否录制弹幕
     */
    void recordWithDanmu(boolean isAddDanmu);

    /**
     * 开启录屏
     */
    void startRecord();

    /**
     * 录屏弹窗消失回调（包括点击开启录屏按钮）
     */
    void onDialogDismiss();

    /**
     * 录屏授权被用户取消
     */
    void onAuthCancle();
}
