/*
 * Draws a thin, simulated loading bar near the top of the root layout. The bar is created hidden
 * in the constructor. onPageBegin shows it for the current page and starts mRunnable, which
 * reposts itself on the UI thread and advances the progress in shrinking steps that stall before
 * the maximum of 500. Completion, error, timeout and reset all go through hide(), which stops the
 * ticking and then either hides the bar at once (no title) or runs it to the end. isLoadFinished
 * lets the bar start only once, until onDestroy clears it.
 */
package com.tencent.okweb.framework.component;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.widget.WebLoadProgressBar;
import com.tencent.okweb.thread.OkWebThread;
import com.tencent.okweb.utils.OkWebDeviceUtil;
import com.tencent.okweb.utils.OkWebLog;

/**
 * 加载进度条
 * topMargin 默认为 45dp
 */
public class ProgressBarController implements IComponent{
    /* =============================================定义变量============================================= */
    private static final String TAG = "ProgressBarController";

    /**
     * 进度条最大值
     */
    private static final int MAX_PROGRESS = 500;

    /**
     * Null if the root layout was null, and null after onDestroy.
     */
    private WebLoadProgressBar mProgressBar;
    /**
     * 进度条是否已开始跑动, 销毁时置为false值
     */
    private boolean isLoadFinished = false;
    /**
     * 是否有标题, 无标题时进度条直接隐藏
     */
    private boolean isHasTitle = true;
    /**
     * 加载进度条对齐Title, 默认为45dp
     */
    private int mTopMargin;

    private ViewGroup mRootView;

    /** =============================================公有方法============================================= */
    public ProgressBarController(ViewGroup rootLayout) {
        // No setter can run before this, so mTopMargin is still 0 here and the 45dp default margin
        // is applied; setTopMargin can change it afterwards.
        initProgressBar(rootLayout);
    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed first, so none run against a bar that is being taken down.
        OkWebThread.removeUITask(mRunnable);
        if (mRootView != null && mProgressBar != null) {
            mRootView.removeView(mProgressBar);
        }
        mProgressBar = null;
        isLoadFinished = false;
    }

    /**
     * 页面开始加载
     *
     * @param thisLoad 是否为当前页面的加载
     */
    @Override
    public void onPageBegin(boolean thisLoad) {
        if (!isHasTitle) { //没有标题, 保持默认行为
            return;
        }

        if (!thisLoad) { // 非当前页面加载
            return;
        }

        // Once set, the flag is not cleared by hide(), so further load starts do not restart the
        // bar until onDestroy.
        if (!isLoadFinished) { // 进度条尚未开始跑动
            isLoadFinished = true;
            // Any queued tick is removed before posting, so only one tick chain advances the bar.
            OkWebThread.removeUITask(mRunnable);
            mProgressBar.setVisibility(View.VISIBLE);
            OkWebThread.postUITask(mRunnable);
        }
    }

    /**
     * 页面加载完成
     */
    @Override
    public void onPageComplete() {
        hide();
    }

    /**
     * 页面错误
     */
    @Override
    public void onPageError(String code, String msg, boolean isSupportRefresh) {
        hide();
    }


    /**
     * 页面加载超时
     */
    @Override
    public void onTimeout(String url) {
        hide();
    }


    /**
     * 标题变化
     *
     * @param title
     */
    @Override
    public void onTitleChange(String title) {

    }

    /**
     * 重置时结束进度条
     */
    @Override
    public void reset() {
        hide();
    }

    @Override
    public void setWebClient(BaseWebClient client) {
        //预留
    }

    /**
     * 设置是否有title
     */
    public void setHasTitle(boolean hasTitle) {
        this.isHasTitle = hasTitle;
    }


    /**
     * Reads the color from the _pcr query parameter, written without a leading "#". For example,
     * "?_pcr=ff0000" becomes "#ff0000", which is red. A value that Color.parseColor rejects is
     * logged and leaves the color unchanged.
     */
    public void setProgressBarColor(String url) {
        if (TextUtils.isEmpty(url) || mProgressBar == null) {
            return;
        }

        Uri uri = Uri.parse(url);
        String colorHex = uri.getQueryParameter("_pcr");
        if (TextUtils.isEmpty(colorHex)) {
            return;
        }

        // 只处理不带"#"的颜色值
        if (colorHex.startsWith("#")) {
            return;
        }
        colorHex = "#" + colorHex;

        try {
            int color = Color.parseColor(colorHex);
            mProgressBar.setProgressBarColor(color);
        } catch (IllegalArgumentException e) {
            OkWebLog.printStackTrace(e);
        }
    }

    /**
     * The margin is stored even before the bar exists. It is applied to the current layout params
     * only when a bar is present.
     */
    public void setTopMargin(int topMargin) {
        mTopMargin = topMargin;
        if (mProgressBar == null) { //未初始化
            return;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mProgressBar.getLayoutParams();
        layoutParams.topMargin = topMargin;
        mProgressBar.setLayoutParams(layoutParams);
    }

    /** =============================================私有方法============================================= */
    /**
     * 获取进度条前进的速度
     * @param currentProgress 当前进度
     * @return 本次前进的步长
     */
    private int getNextDelta(int currentProgress) {
        // Traced from 0, the bar goes up by 6 per tick: 330 gives 336. It then goes up by 1 per
        // tick from 336 up to 470, where the step becomes 0 and the ticking stops. So it takes 56
        // fast ticks and 134 slow ones, and the bar never reaches 500 on its own.
        if (currentProgress < 333) {
            return 6;
        }

        if (currentProgress  >= 330 && currentProgress < 470) {
            return 1;
        }

        if (currentProgress  >= 470) {
            return 0;
        }

        return 6;
    }

    /**
     * 进度条跳动
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mProgressBar == null) {
                return;
            }

            int currentProgress = mProgressBar.getProgress();
            int delta = getNextDelta(currentProgress);
            // Rescheduling stops once the step is 0 or the maximum is reached; only progressBarEnd
            // takes the bar the rest of the way.
            if (currentProgress < MAX_PROGRESS && delta > 0) {
                mProgressBar.setProgress(currentProgress + delta);
                // Reposts this same runnable with a delay argument of 1, which keeps the chain
                // going one tick at a time.
                OkWebThread.postUITask(this, 1);
            }
        }
    };

    private void hide() {
        OkWebThread.removeUITask(mRunnable);

        // An already hidden bar needs no ending animation.
        if (mProgressBar.getVisibility() == View.GONE) {
            return;
        }

        if (!isHasTitle) { // 页面无标题, 直接隐藏进度条
            mProgressBar.setVisibility(View.GONE);
        } else {
            progressBarEnd();
        }
    }

    /**
     * 初始化progress bar，已经初始化时不重复创建
     */
    private void initProgressBar(ViewGroup rootLayout) {
        // A null root leaves mProgressBar null and nothing is added.
        if (rootLayout == null) {
            return;
        }
        this.mRootView = rootLayout;

        // The null check keeps repeated calls from adding a second bar.
        if (mProgressBar == null) {
            Context context = rootLayout.getContext();
            mProgressBar = new WebLoadProgressBar(context);
            mProgressBar.setMax(MAX_PROGRESS);
            mProgressBar.setProgress(0);

            // Full width, 2dp tall.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, OkWebDeviceUtil.dp2px(context, 2));
            // 内部默认设置45dp
            layoutParams.topMargin =
                    mTopMargin == 0 ? OkWebDeviceUtil.dp2px(context, 45) : mTopMargin;
            mProgressBar.setLayoutParams(layoutParams);
            mRootView.addView(mProgressBar);
            // Hidden until onPageBegin shows it for the current page.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 结束当前页面的progressbar,若此时progressbar未到最大值，快速加载到结束
     */
    private void progressBarEnd() {
        // Below the maximum, the bar is pushed to 500 through the two-argument setProgress. If it
        // is already at 500 and visible, finish() is called on it instead.
        int currentProgress = mProgressBar.getProgress();
        if (currentProgress < MAX_PROGRESS) {
            OkWebLog.i(TAG, "progressBarEnd: currentProgress is " + currentProgress);
            mProgressBar.setProgress(MAX_PROGRESS, 100);
        } else {
            if (mProgressBar.getVisibility() == View.VISIBLE) {
                mProgressBar.finish();
            }
        }
    }

    /**
     * 获得进度条
     * @return 当前的进度条
     */
    public WebLoadProgressBar getProgressBar() {
        // Null before initialization with a non-null root, and after onDestroy.
        return mProgressBar;
    }
}
