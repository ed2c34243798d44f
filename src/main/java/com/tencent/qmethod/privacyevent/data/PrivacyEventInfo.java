/*
 * Wraps one PrivacyEventItem with the aggregation key it is stored under and a running count of
 * occurrences. Constructors that take no count keep infoCount at 1, and those that take no key
 * leave aggFlag null.
 */
package com.tencent.qmethod.privacyevent.data;

/**
 * 隐私事件的核心数据结构
 */
public class PrivacyEventInfo {
    /**
     * 隐私事件的聚合标识，作为存储的 key
     */
    public String aggFlag;

    /**
     * 该事件累计的次数
     */
    public int infoCount = 1;

    /**
     * 隐私事件完整信息
     */
    public PrivacyEventItem item;


    public PrivacyEventInfo(PrivacyEventItem item) {
        this.item = item;
    }

    public PrivacyEventInfo(PrivacyEventItem item, String aggFlag) {
        this.aggFlag = aggFlag;
        this.item = item;
    }

    public PrivacyEventInfo(PrivacyEventItem item, int infoCount) {
        this.item = item;
        this.infoCount = infoCount;
    }

    public PrivacyEventInfo(PrivacyEventItem item, String aggFlag, int infoCount) {
        this.item = item;
        this.aggFlag = aggFlag;
        this.infoCount = infoCount;
    }
}
