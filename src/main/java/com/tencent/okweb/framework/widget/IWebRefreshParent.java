package com.tencent.okweb.framework.widget;

import android.view.View;

/**
 * A pull-to-refresh layout that holds a page's WebView (made by the binding proxy's createRefreshLayout).
 */
public interface IWebRefreshParent {
    void setEnableRefresh(boolean enable);

    void addContentView(View contentView);

    void removeContentView();

    void setRefreshListener(RefreshListener listener);

    void setInterceptHorizonScroll(boolean intercept);

    void stopRefresh();

    interface RefreshListener {
    }
}
