/*
 * Holds the page's UI components (loading view, progress bar, title, error view) in a SparseArray
 * keyed 1 to 4 and passes each WebView page event to all of them. create reads a WebConfig to
 * decide which components to build and binds each one to the web client. The loading callbacks
 * move a shared state through -1 (none), 0 (loading), 1 (complete) and 2 (failed), and notify
 * Observers with the new state only when it changes. Beginning a load arms a 30-second timeout on
 * the UI thread, which completion, error, reset and destroy cancel. A failure blocks later
 * completion until the next begin.
 */
package com.tencent.okweb.framework.core.ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.tencent.okweb.framework.component.ErrorViewController;
import com.tencent.okweb.framework.component.IComponent;
import com.tencent.okweb.framework.component.ProgressBarController;
import com.tencent.okweb.framework.component.TitleController;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.thread.OkWebThread;
import com.tencent.okweb.utils.OkWebLog;

import java.util.Observable;

public class ComponentManager extends Observable {
    private static final String TAG = "WebClient|ComponentManager";
    //页面最长加载时间
    private static final long PAGE_OPEN_TIMEOUT_DURATION = 30000L;
    /**
     * Keys are fixed slots set by the Builder: 1 loading view, 2 progress bar, 3 title, 4 error
     * view. SparseArray keeps its keys sorted, so every loop below calls the components in that
     * key order. The list becomes null after onDestroy, and the loops treat null as empty.
     */
    private SparseArray<IComponent> mComponentList;

    //更新Observer
    private int mLastLoadingState = -1;
    /**
     * The last value sent to observers and the current value. Both start at -1, so the first real
     * state always differs and gets sent.
     */
    private int mCurrentLoadingState = -1;

    //超时
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onPageOpenTimeout();
        }
    };

    /**
     * Collects components into their fixed slots. A null argument leaves the slot unchanged, and
     * setting the same slot twice keeps only the last component.
     */
    public static class Builder {
        private SparseArray<IComponent> mList;

        public Builder() {
            mList = new SparseArray<>();
        }

        public ComponentManager build() {
            return new ComponentManager(mList);
        }

        public Builder setTitle(IComponent title) {
            if (title == null) {
                return this;
            }
            mList.put(3, title);
            return this;
        }

        public Builder setLoadingView(IComponent loading) {
            if (loading == null) {
                return this;
            }
            mList.put(1, loading);
            return this;
        }

        public Builder setProcessBar(IComponent processBar) {
            if (processBar == null) {
                return this;
            }
            mList.put(2, processBar);
            return this;
        }

        public Builder setErrorView(IComponent errorView) {
            if (errorView == null) {
                return this;
            }
            mList.put(4, errorView);
            return this;
        }
    }

    private ComponentManager(SparseArray<IComponent> list) {
        mComponentList = list;
    }

    /**
     * A null controller or a null config falls back to the default WebConfig. The loading and
     * error views are built only when enabled and when rootView is non-null. The default loading
     * view attaches to rootView, while the default error view attaches to webContainer. A title
     * component is added whenever the config has a title, and no progress bar is set here.
     */
    public static ComponentManager create(WebUiController uiController, BaseWebClient baseClient,
                                          ViewGroup rootView, ViewGroup webContainer) {
        WebConfig config = null;
        if (uiController != null) {
            config = uiController.getConfig();
        }
        if (config == null) {
            OkWebLog.e(TAG, "createComponentManager: mWebConfig is null, use default");
            config = WebConfig.getDefaultConfig();
        }
        Builder builder = new Builder();
        if (config.getNeedLoading() && rootView != null) {
            //loadingView
            IComponent loadingView = config.getCustomLoadingView();
            if (loadingView == null) {
                loadingView = new ProgressBarController(rootView);
            }
            loadingView.setWebClient(baseClient);
            builder.setLoadingView(loadingView);
        }
        if (config.getTitle() != null) {
            IComponent titleView = new TitleController(config.getTitle());
            titleView.setWebClient(baseClient);
            builder.setTitle(titleView);
        }
        if (config.getNeedErrorView() && rootView != null) {
            //errorView
            IComponent errorView = config.getCustomErrorView();
            if (errorView == null) {
                errorView = new ErrorViewController(webContainer);
            }
            errorView.setWebClient(baseClient);
            builder.setErrorView(errorView);
        }

        return builder.build();
    }

    /**
     * Sends only on a change: calling onLoadingPageBegin twice gives 0 then 0, so observers hear
     * it once. setChanged must come before notifyObservers, or Observable sends nothing.
     */
    private void notifyEx() {
        if (mCurrentLoadingState != mLastLoadingState) {
            mLastLoadingState = mCurrentLoadingState;
            setChanged();
            notifyObservers(mCurrentLoadingState);
        }
    }

    /**
     * Hides the views by sending each component the same onPageComplete call used for a finished
     * load. It does not touch the loading state or the timeout.
     */
    public void hideAllViews() {
        int size = mComponentList == null ? 0 : mComponentList.size();
        for (int i = 0; i < size; i++) {
            IComponent component = mComponentList.get(mComponentList.keyAt(i));
            if (component != null) {
                component.onPageComplete();
            }
        }
    }

    public void onBackPress() {
        int size = mComponentList == null ? 0 : mComponentList.size();
        for (int i = 0; i < size; i++) {
            IComponent component = mComponentList.get(mComponentList.keyAt(i));
            if (component != null) {
                component.onBackPress();
            }
        }
    }

    /**
     * Cancels the pending timeout first so it cannot fire on destroyed components. Afterwards the
     * list is null, and every later call loops zero times.
     */
    public void onDestroy() {
        OkWebThread.removeUITask(mTimeoutRunnable);
        int size = mComponentList == null ? 0 : mComponentList.size();
        for (int i = 0; i < size; i++) {
            IComponent component = mComponentList.get(mComponentList.keyAt(i));
            if (component != null) {
                component.onDestroy();
            }
        }

        if (mComponentList != null) {
            mComponentList.clear();
        }
        mComponentList = null;
    }

    /**
     * ---------------------------页面加载状态回调----------------------------------
     */

    public void onLoadingPageBegin(boolean onOff) {
        // Resets the state to loading even after a failure, which lets a retry complete normally
        // again.
        mCurrentLoadingState = 0;
        notifyEx();

        // Arms the 30-second timeout. Completion, error, reset or destroy must remove it before it
        // fires.
        OkWebThread.postUITask(mTimeoutRunnable, PAGE_OPEN_TIMEOUT_DURATION);

        OkWebLog.i(TAG, "onLoadingPageBegin --- begin show loading");
        int size = mComponentList == null ? 0 : mComponentList.size();
        for (int i = 0; i < size; i++) {
            IComponent component = mComponentList.get(mComponentList.keyAt(i));
            if (component != null) {
                component.onPageBegin(onOff);
            }
        }
    }

    public void onLoadingPageComplete(boolean force) {
        // Once a timeout or error has set state 2, a late completion is ignored so the error view
        // stays up. The force flag does not change this.
        if (mCurrentLoadingState == 2) {
            OkWebLog.i(TAG, "onLoadingPageComplete ---- loading fail, return");
            return;
        }

        mCurrentLoadingState = 1;
        notifyEx();

        OkWebThread.removeUITask(mTimeoutRunnable);
        OkWebLog.i(TAG, "onLoadingPageComplete ---- loading complete");
        int size = mComponentList == null ? 0 : mComponentList.size();
        for (int i = 0; i < size; i++) {
            IComponent component = mComponentList.get(mComponentList.keyAt(i));
            if (component != null) {
                component.onPageComplete();
            }
        }
    }

    public void onPageOpenTimeout() {
        // Runs from mTimeoutRunnable on the UI thread. It removes nothing, because the runnable
        // has already fired.
        mCurrentLoadingState = 2;
        notifyEx();

        int size = mComponentList == null ? 0 : mComponentList.size();
        OkWebLog.i(TAG, "onPageOpenTimeout ---- loading timeout");
        for (int i = 0; i < size; i++) {
            IComponent component = mComponentList.get(mComponentList.keyAt(i));
            if (component != null) {
                component.onTimeout("页面加载失败, 请点击重试");
            }
        }
    }

    public void onReceivedErr(int errorCode, String description, String errStr, String failedUrl) {
        // Removing the timeout first stops it from later replacing this error with the timeout
        // message.
        OkWebThread.removeUITask(mTimeoutRunnable);
        mCurrentLoadingState = 2;
        notifyEx();

        // For example, description "net error" with code -2 becomes "net error code: -2". errStr
        // is the user-facing text passed alongside it.
        description += " code: " + errorCode;
        int size = mComponentList == null ? 0 : mComponentList.size();
        OkWebLog.i(TAG, "onReceivedErr ---- loading error");
        for (int i = 0; i < size; i++) {
            IComponent component = mComponentList.get(mComponentList.keyAt(i));
            if (component != null) {
                component.onPageError(description, errStr, true);
            }
        }
    }

    public void onReceivedTitle(String title) {
        int size = mComponentList == null ? 0 : mComponentList.size();
        OkWebLog.i(TAG, "onReceivedTitle ---- title change");
        for (int i = 0; i < size; i++) {
            IComponent component = mComponentList.get(mComponentList.keyAt(i));
            if (component != null) {
                component.onTitleChange(title);
            }
        }
    }

    /**
     * Only cancels the timeout and resets the components. The loading state is kept, so observers
     * are not told, and a failed state still blocks completion until the next begin.
     */
    public void resetComponent() {
        OkWebThread.removeUITask(mTimeoutRunnable);
        int size = mComponentList == null ? 0 : mComponentList.size();
        for (int i = 0; i < size; i++) {
            IComponent component = mComponentList.get(mComponentList.keyAt(i));
            if (component != null) {
                component.reset();
            }
        }
    }
}
