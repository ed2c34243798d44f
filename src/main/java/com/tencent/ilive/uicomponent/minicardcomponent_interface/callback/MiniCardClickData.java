/*
 * Plain mutable holder that pairs a clicked user's id info with a follow flag.
 */
package com.tencent.ilive.uicomponent.minicardcomponent_interface.callback;

import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUidInfo;

public class MiniCardClickData {
    public boolean isFollow;//用户是否关注操作对象
    public MiniCardUidInfo clickedUid; //操作对象
}
