/*
 * Bottom sheet listing report reasons. setReasonListData and setReportReasonCallback only store
 * their values, and initViews hands them to a ReasonListAdapter when the view is created, so both
 * must be called before the dialog is shown. A tap on a reason reaches the callback through the
 * adapter. A tap on the cancel text or the root content calls onCancelClicked with the cancel
 * label. None of these taps dismisses the dialog here.
 */
package com.tencent.ilive.uicomponent.minicardcomponent.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.minicardcomponent.R;
import com.tencent.ilive.uicomponent.minicardcomponent.adapter.ReasonListAdapter;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent;

import java.util.List;

public class ReportReasonDialog extends BaseDialogFragment {
    private TextView mReportTitleTV;
    private TextView mCancelTv;
    private FrameLayout flRootContent;
    private ListView lvReasonList;

    /**
     * Shown on the cancel view and also passed to onCancelClicked, so the label and the reported
     * text always match.
     */
    private static final String CANCEL_TEXT = "取消";

    private boolean isReportAnchor;
    private List<String> reasonList;
    private String reasonOtherText;

    public ReportReasonDialog() {
    }

    public static ReportReasonDialog getInstance() {
        ReportReasonDialog dialog = new ReportReasonDialog();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report_reason_layout;
    }

    @Override
    public String getNameTag() {
        return "ReportDialog";
    }

    @Override
    public void initListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReportReasonCallback != null) {
                    mReportReasonCallback.onCancelClicked(isReportAnchor, CANCEL_TEXT);
                }
            }
        };
        // Setting a listener makes the title clickable, so it consumes its own taps.
        mReportTitleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截标题的点击
            }
        });
        flRootContent.setOnClickListener(onClickListener);
        mCancelTv.setOnClickListener(onClickListener);
    }

    @Override
    public void initParams() {
        setCancelable(true);

        if (getDialog() == null) {
            return;
        }

        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void initViews() {
        flRootContent = mRootView.findViewById(R.id.flRootContent);
        mReportTitleTV = (TextView) mRootView.findViewById(R.id.tv_report_title);

        mCancelTv = (TextView) mRootView.findViewById(R.id.cancel);
        mCancelTv.setText(CANCEL_TEXT);

        lvReasonList = (ListView) mRootView.findViewById(R.id.lvReasonList);
        // requireContext does not fail here because the view is created only while attached. The
        // adapter may append reasonOtherText to the given list.
        lvReasonList.setAdapter(new ReasonListAdapter(requireContext(), isReportAnchor, reasonList, reasonOtherText, mReportReasonCallback));
    }

    /**
     * 设置举报理由列表
     *
     * @param isReportAnchor  举报主播还是观众
     * @param reasons         举报理由的列表
     * @param reasonOtherText 其他理由
     */
    public void setReasonListData(boolean isReportAnchor, List<String> reasons, String reasonOtherText) {
        // Only stored; values set after the views are built do not reach the existing adapter.
        this.isReportAnchor = isReportAnchor;
        reasonList = reasons;
        this.reasonOtherText = reasonOtherText;
    }

    /**
     * Read when the views are built and on each cancel tap. A later change therefore affects
     * cancel but not the adapter, which keeps the earlier reference.
     */
    private MiniCardComponent.ReportReasonCallback mReportReasonCallback;

    /**
     * 设置举报理由回调接口
     *
     * @param reportReasonCallback 举报理由回调
     */
    public void setReportReasonCallback(MiniCardComponent.ReportReasonCallback reportReasonCallback) {
        this.mReportReasonCallback = reportReasonCallback;
    }

}
