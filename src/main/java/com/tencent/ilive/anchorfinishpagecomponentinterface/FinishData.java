/*
 * Data holder passed to the finish page, with cover and avatar URLs, display name, live time and a
 * list of labelled statistics.
 */
package com.tencent.ilive.anchorfinishpagecomponentinterface;

import java.util.ArrayList;

public class FinishData {
    public String coverUrl;         //直播海报
    public String headUrl;          // 头像
    public String nikeName;         // 昵称
    public String liveTime;         // 直播时间
    public ArrayList<NameNumItem> list;    // 结束后的信息
}
