/*
 * Passes page events on to an ITitle: title changes are forwarded as they are, while errors and
 * timeouts clear the title to an empty string. setWebClient also hands the client to the title.
 * After onDestroy both references are null and later events are ignored.
 */
package com.tencent.okweb.framework.component;

import com.tencent.okweb.framework.core.client.BaseWebClient;

/**
 * Title控制类
 */
public class TitleController implements IComponent {

    private ITitle mTitle;
    private BaseWebClient mClient;

    /**
     * The title may be null; every callback checks for it.
     */
    public TitleController(ITitle title) {
        this.mTitle = title;
    }

    @Override
    public void onBackPress() {
        //预留
    }

    @Override
    public void onDestroy() {
        mClient = null;
        mTitle = null;
    }

    /**
     * 页面开始加载
     *
     * @param thisLoad 是否为当前页面的加载
     */
    @Override
    public void onPageBegin(boolean thisLoad) {
        //预留
    }

    /**
     * 页面加载完成
     */
    @Override
    public void onPageComplete() {
        //预留
    }

    /**
     * 页面错误时清空标题
     */
    @Override
    public void onPageError(String code, String msg, boolean isSupportRefresh) {
        if (mTitle != null) {
            // An empty string rather than null, so the title shows blank text.
            mTitle.setTitle("");
        }
    }

    @Override
    public void onTimeout(String url) {
        if (mTitle != null) {
            mTitle.setTitle("");
        }
    }

    /**
     * 标题变化
     */
    @Override
    public void onTitleChange(String title) {
        if (mTitle != null) {
            mTitle.setTitle(title);
        }
    }

    /**
     * 每次页面重置时调用
     */
    @Override
    public void reset() {
        //预留
    }

    @Override
    public void setWebClient(BaseWebClient client) {
        // The client is stored and also forwarded, so the title can act on the same page.
        this.mClient = client;
        if (mTitle != null) {
            mTitle.setWebClient(client);
        }
    }
}
