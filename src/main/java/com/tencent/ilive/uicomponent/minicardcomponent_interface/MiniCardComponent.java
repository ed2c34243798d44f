package com.tencent.ilive.uicomponent.minicardcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardFollowCallback;

public interface MiniCardComponent extends UIOuter {

    /**
     * Supplies the adapter through which the component reaches its services and queries.
     */
    void init(MiniCardAdapter adapter);

    void openMiniCard(MiniCardOpenReq openReq);

    /**
     * Callbacks for the report-reason dialog buttons; data is a JSON string shaped as in each
     * method's example.
     */
    interface ReportReasonCallback {
        /**
         * 举报原因对话框「确定」按钮回调
         * @param isAnonymous 是否匿名举报
         * @param data {"reason_idx":["0", "1"],"text":"xxxxxx", "mobile_num":"1xxxxxxxxxx"}
         */
        void onReasonClick(boolean isAnonymous, int position, String data);

        /**
         * 举报原因对话框「其他」按钮回调
         * @param isAnonymous 是否匿名举报
         * @param data {"text":"other info.", "mobile_num":"1xxxxxxxxxx"}
         */
        void onOtherClicked(boolean isAnonymous, String data);

        /**
         * 举报原因对话框「取消」按钮回调
         * @param isAnonymous 是否匿名举报
         * @param data {"text":"Maybe next time.", "mobile_num":"1xxxxxxxxxx"}
         */
        void onCancelClicked(boolean isAnonymous, String data);
    }

    void setMiniCardCallback(MiniCardCallback callback);
    void setFollowCallback(MiniCardFollowCallback callback);
    void setReportReasonCallback(ReportReasonCallback merchantCallback);

    /**
     * Opens or closes the dialog whose buttons drive ReportReasonCallback.
     */
    void openReportReasonDialog();
    void dismissReportReasonDialog();
    void dismissMiniCard();
}
