/*
 * Describes a page's UI part: it is given its web client and told of back presses, page loads,
 * errors, timeouts, title changes and destruction.
 */
package com.tencent.okweb.framework.component;

import com.tencent.okweb.framework.core.client.BaseWebClient;

public interface IComponent {
    void onBackPress();
    void onDestroy();
    void onPageBegin(boolean thisLoad);
    void onPageComplete();
    void onPageError(String code, String msg, boolean isSupportRefresh);
    void onTimeout(String url);
    void onTitleChange(String title);
    void reset();
    void setWebClient(BaseWebClient client);
}
