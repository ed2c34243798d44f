/*
 * Full-screen progress dialog with two modes: auto mode shows only an indeterminate default bar,
 * while manual mode lets setProgress drive a round bar and percentage text, switching to a
 * completion icon at 100. Further methods swap the progress area for an action button or a
 * completion text. setProgress may be called from any thread and posts the drawing to the main
 * handler when off the main thread. show() resets the stored progress, so each showing starts
 * again from 0.
 */
package com.tencent.tavcam.ui.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.common.utils.ThreadUtils;
import com.tencent.tavcam.ui.common.view.progressbar.RoundProgressBar;

import java.util.Objects;

public class ProgressDialog extends Dialog {
    private static final String TAG = "MVDownloadingDialog";
    private final ProgressBar mProgressBar;
    private final TextView mDownloadTipText;
    private final RoundProgressBar mRoundProgressBar;
    private final TextView mProgressText;
    private final ImageView mCompleteView;
    private final View mProgressLayout;
    private final Context mContext;
    private final TextView mActionText;
    private final TextView mCompleteText;
    /**
     * Highest progress accepted since the last show(); setProgress never lowers it.
     */
    private int mCurrentProgress = 0;
    /**
     * When true, setProgress returns at once.
     */
    private boolean mIsAutoRound;

    public ProgressDialog(Context context, boolean isAutoRound) {
        super(context, R.style.TAVCam_LoadingDialog);

        Window window = getWindow();
        // Construction fails with NullPointerException when there is no window, instead of going
        // on without content.
        Objects.requireNonNull(window);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = LayoutInflater.from(context).inflate(R.layout.tavcam_dialog_loading_progress, null);

        mContext = context;

        mProgressLayout = view.findViewById(R.id.download_progress_area);
        mRoundProgressBar = view.findViewById(R.id.download_progress_bar);
        mProgressBar = view.findViewById(R.id.download_progress_bar_default);
        mProgressText = view.findViewById(R.id.download_progress_text);
        mDownloadTipText = view.findViewById(R.id.tip);
        mActionText = view.findViewById(R.id.action_btn);
        mCompleteText = view.findViewById(R.id.done);
        mCompleteView = (ImageView) view.findViewById(R.id.download_complete_icon);
        setContentView(view);
        setAutoRound(isAutoRound);
    }

    /**
     * isVisible false means complete: ring and percentage are hidden and the icon shown. Otherwise
     * the 0 to 100 value is scaled to the ring's max, e.g. 45 with a max of 200 gives 90, and
     * visibility changes only if the ring was hidden.
     */
    private void innerSetProgress(boolean isVisible, int progress) {
        if (isVisible) {
            mRoundProgressBar.setProgress((int) ((progress / 100.0f) * mRoundProgressBar.getMax()));
            mProgressText.setText(progress + "%");
            if (mRoundProgressBar.getVisibility() != View.VISIBLE) {
                // 显示进度条，显示进度
                mRoundProgressBar.setVisibility(View.VISIBLE);
                mProgressText.setVisibility(View.VISIBLE);
                mCompleteView.setVisibility(View.GONE);
            }
        } else {
            mRoundProgressBar.setVisibility(View.GONE);
            mProgressText.setVisibility(View.GONE);
            mCompleteView.setVisibility(View.VISIBLE);
        }
    }

    public void dismissDialog() {
        DialogShowUtils.dismiss(this);
    }

    public Context getCurrentContext() {
        return mContext;
    }

    /**
     * The parameter shadows the field. Auto mode shows only the default bar; manual mode shows the
     * ring and text and hides that bar; the complete icon is left as it is.
     */
    public void setAutoRound(boolean mIsAutoRound) {
        this.mIsAutoRound = mIsAutoRound;
        mRoundProgressBar.setVisibility(mIsAutoRound ? View.GONE : View.VISIBLE);
        mProgressText.setVisibility(mIsAutoRound ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(mIsAutoRound ? View.VISIBLE : View.GONE);
    }

    public void setCancelClickListener(View.OnClickListener clickListener) {
        mActionText.setOnClickListener(clickListener);
    }

    public void setCancelOperationVisible(boolean visible) {
        if (mActionText == null) {
            return;
        }
        mActionText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public void setCompleteText(String text) {
        // Empty text is logged and ignored, so this cannot clear the label.
        if (TextUtils.isEmpty(text)) {
            Logger.w("Sync-" + TAG, "[setCompleteText] text not is null.");
            return;
        }
        if (mCompleteText == null) {
            Logger.w("Sync-" + TAG, "[setCompleteText] complete text view not is null.");
            return;
        }
        mCompleteText.setText(text);
    }

    public void setCompleteVisibled(boolean visible) {
        if (mCompleteText != null) {
            mCompleteText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
    }

    // 保证进度是递增的
    public void setProgress(final int newProgress) {
        // 自动进度，不需要接口主动设置
        if (mIsAutoRound) {
            return;
        }

        // Negative values become 0; a value below the current one is ignored but the current value
        // is redrawn, e.g. current 60 then 40 keeps showing 60.
        int progress = newProgress;
        if (progress < 0) {
            progress = 0;
        }

        if (progress >= this.mCurrentProgress) {
            this.mCurrentProgress = progress;
        }

        // Views are touched only on the main thread; the posted task reads mCurrentProgress when
        // it runs, so it draws the latest accepted value, not necessarily this call's.
        if (ThreadUtils.isMainThread()) {
            // 进度为100的时候，隐藏进度，显示完成图标
            innerSetProgress(this.mCurrentProgress != 100, mCurrentProgress);
        } else {
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ProgressDialog.this.innerSetProgress(mCurrentProgress != 100, mCurrentProgress);
                }
            });
        }
    }

    public void setTip(String tip) {
        mDownloadTipText.setText(tip);
    }

    @Override
    public void show() {
        // Reset so a dialog shown again accepts low values; the views keep what they last showed
        // until the next setProgress.
        mCurrentProgress = 0;
        super.show();
    }

    public void showActionText(String tip, View.OnClickListener clickListener) {
        // Replaces the progress area and completion text with the action button, restyles its text
        // and replaces any listener set by setCancelClickListener.
        mProgressLayout.setVisibility(View.GONE);
        mCompleteText.setVisibility(View.GONE);

        mActionText.setVisibility(View.VISIBLE);
        mActionText.setText(tip);
        mActionText.setTextAppearance(getContext(), R.style.tavcam_f6);
        mActionText.setOnClickListener(clickListener);
    }

    public void showCompleteIcon() {
        // Hides every progress view, including the default bar used in auto mode.
        mRoundProgressBar.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        mCompleteView.setVisibility(View.VISIBLE);
    }

    public void showCompleteText(String completeTip) {
        // Shows the completion text and hides the action button; the progress area is left as it
        // is.
        mCompleteText.setText(completeTip);
        mCompleteText.setVisibility(View.VISIBLE);
        mActionText.setVisibility(View.GONE);
    }

    public void showDialog() {
        DialogShowUtils.show(this);
    }
}
