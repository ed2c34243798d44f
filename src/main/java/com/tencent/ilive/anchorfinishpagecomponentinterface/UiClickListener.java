/*
 * Callbacks the finish page component invokes for its top and bottom close buttons and for
 * requesting more history pages.
 */
package com.tencent.ilive.anchorfinishpagecomponentinterface;

public interface UiClickListener {
    /**
     * 点击上方关闭按钮，需要关闭页面；或者关闭直播.
     */
    void onClickTopClose();

    /**
     * 点击底部关闭按钮，需要关闭页面；或者关闭直播.
     */
    void onClickBottomClose();

    /**
     * 爆照墙请求分页数据.
     */
    void onClickMoreHistory();


}
