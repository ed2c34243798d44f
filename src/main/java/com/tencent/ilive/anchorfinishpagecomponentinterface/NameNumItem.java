/*
 * One labelled statistic on the finish page, with both parts held as strings.
 */
package com.tencent.ilive.anchorfinishpagecomponentinterface;

/**
 * 直播结束页组件
 */
public class NameNumItem {
    public String num;    // 直播时候收获的弹幕数，来访人数等
    public String name;   // 注解了num的含义，比如观看人数
}
