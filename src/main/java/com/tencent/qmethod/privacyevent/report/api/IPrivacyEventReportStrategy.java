package com.tencent.qmethod.privacyevent.report.api;

import com.tencent.qmethod.privacyevent.data.PrivacyEventItem;

/**
 * 上报策略接口
 * 注意：不同的策略子类，对记录方法、上报方法会有不同的实现
 */
public interface IPrivacyEventReportStrategy {

    /**
     * 当用户登录后，再在 DB 中记录事件
     *
     * @param accountID 账号 id
     */
    void handleAfterLogin(String accountID);

    /**
     * 当记录用户隐私保护的时候调用
     *
     * @param item    隐私保护 data
     * @param isCount 是否计数，true 表示 count 加 1
     */
    void onEventRecord(PrivacyEventItem item, boolean isCount);

    /**
     * 上报隐私事件
     */
    void reportPrivacyEvent();
}
