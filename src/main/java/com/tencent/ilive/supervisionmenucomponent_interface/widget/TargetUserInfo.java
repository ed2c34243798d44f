package com.tencent.ilive.supervisionmenucomponent_interface.widget;

/** The user a supervision menu acts on, as SupervisionMenuAdapter.QueryTargetUserInfo gives it. */
public class TargetUserInfo {
    public long uid;
    public String nick;
    public String headUrl;
}
