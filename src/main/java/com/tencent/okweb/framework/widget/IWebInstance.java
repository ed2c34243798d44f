package com.tencent.okweb.framework.widget;

import android.view.View;

/**
 * The web instance an adapter shows a page in (for WebView pages: the WebView itself).
 */
public interface IWebInstance {
    View getView();
}
