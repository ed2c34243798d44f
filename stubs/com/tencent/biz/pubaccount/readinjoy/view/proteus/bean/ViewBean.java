package com.tencent.biz.pubaccount.readinjoy.view.proteus.bean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Proteus card engine's view description: a view's name, its click command and its children. */
public class ViewBean {
    public final String viewId;
    public final List<ViewBean> children = new ArrayList<>();
    /** The template's click command of this view (a name of the string table), or null. */
    public String clickEvent;

    public ViewBean(String viewId) {
        this.viewId = viewId;
    }
}
