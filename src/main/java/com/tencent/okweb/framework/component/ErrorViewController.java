/*
 * Shows a full-screen error overlay above the web page when loading fails or times out, and hides
 * it again when any page starts or finishes loading. The overlay is inflated once, on the first
 * error, added to the root view and then reused; onDestroy removes it and clears the reference.
 * When the error allows refresh, tapping the tip text checks the network and asks the client given
 * to setWebClient to reload. Without a network it shows a short toast instead.
 */
package com.tencent.okweb.framework.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.okweb.R;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.framework.widget.IWebRefreshParent;
import com.tencent.okweb.utils.OkWebNetUtil;

/**
 * 网页异常页
 */
public class ErrorViewController implements IComponent {

    private static final String TAG = "ErrorViewController";
    private BaseWebClient mClient;
    private TextView mErrorTips;
    private View mErrorView;
    private ViewGroup mRootView;
    private Context mContext;

    /**
     * If the parent implements IWebRefreshParent, the overlay goes into that parent's own parent,
     * beside the refresh wrapper rather than inside it. The context still comes from the given
     * parent. A null parent leaves both mRootView and mContext null.
     */
    public ErrorViewController(ViewGroup parentView) {
        this.mRootView = parentView;
        if (parentView != null) {
            mContext = parentView.getContext();
            if (parentView instanceof IWebRefreshParent) {
                this.mRootView = (ViewGroup) parentView.getParent();
            }
        }
    }

    @Override
    public void onBackPress() {
        //预留
    }

    @Override
    public void onDestroy() {
        // Without a client, a later tap on the tip can no longer trigger a refresh.
        mClient = null;
        if (mErrorTips != null) {
            mErrorTips.setOnClickListener(null);
            mErrorTips.setOnLongClickListener(null);
        }

        if (mRootView != null && mErrorView != null) {
            mRootView.removeView(mErrorView);
        }

        // Cleared so that a later onPageError inflates and adds a fresh overlay.
        mErrorView = null;
    }

    @Override
    public void onPageBegin(boolean thisLoad) {
        // Hidden for every load start, whatever thisLoad says.
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * 页面加载完成
     */
    @Override
    public void onPageComplete() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * 页面错误
     *
     * @param errorMsg 显示的错误信息
     * @param showPage 点击提示是否刷新页面
     */
    @Override
    public void onPageError(String errCode, String errorMsg, boolean showPage) {

        // 初始化ErrorView
        if (mErrorView == null) {
            // Inflated with no parent, so the layout params set below are the ones the root view
            // receives.
            mErrorView = LayoutInflater.from(mContext).inflate(R.layout.error_view_layout, null);
            mErrorView.setBackgroundColor(0xfff2f2f2);
            // 先行解决页面穿透问题
            mErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //预留
                }
            });
            // MATCH_PARENT in both directions makes the overlay cover the whole root view.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mErrorView.setLayoutParams(params);

            // Added as the last child, so in the default drawing order it is drawn over the web
            // content.
            mRootView.addView(mErrorView);
            mErrorTips = mErrorView.findViewById(R.id.tips);
            mErrorTips.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.prompt_error, 0, 0);
        }

        // The listener is replaced on every error, so the showPage flag of the latest error
        // decides whether a tap refreshes.
        mErrorTips.setText(errorMsg);
        if (showPage) {
            mErrorTips.setOnClickListener(mOnClickListener);
        } else {
            mErrorTips.setOnClickListener(null);
        }

        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTimeout(String url) {
        // A timeout reuses the error path with an empty code, the URL as the shown text, and
        // refresh enabled.
        onPageError("", url, true);
    }

    @Override
    public void onTitleChange(String title) {
        //预留
    }

    @Override
    public void reset() {
        //预留
    }

    @Override
    public void setWebClient(BaseWebClient client) {
        mClient = client;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the application context from OkWebManager, not the parent's context, for both
            // the network check and the toast.
            Context context = OkWebManager.getInstance().getApplication().getApplicationContext();
            if (OkWebNetUtil.isNetworkAvailable(context)) {
                if (mClient != null) {
                    mClient.refreshPage(true);
                }
            } else {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
