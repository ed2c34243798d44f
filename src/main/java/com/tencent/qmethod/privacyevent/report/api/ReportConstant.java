package com.tencent.qmethod.privacyevent.report.api;

/**
 * 记录隐私保护数据常量
 */
public class ReportConstant {

    /**
     * 账号为空时的默认 account id
     */
    public static final String DEFAULT_ACCOUNT_ID = "0";

    /**
     * 默认描述是空字符串
     */
    public static final String DEFAULT_DESC = "";

}
