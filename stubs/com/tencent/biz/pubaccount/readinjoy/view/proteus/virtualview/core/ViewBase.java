package com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Proteus card engine's virtual view: a named node over a native view. */
public class ViewBase {
    private final String name;
    private final View nativeView;
    private final List<ViewBase> children = new ArrayList<>();
    private String clickEvent;

    public ViewBase(String name, View nativeView) {
        this.name = name;
        this.nativeView = nativeView;
    }

    public String getName() {
        return name;
    }

    public View getNativeView() {
        return nativeView;
    }

    public List<ViewBase> getChildren() {
        return children;
    }

    /** The template's click command of this view, or null. */
    public String getClickEvent() {
        return clickEvent;
    }

    public void setClickEvent(String clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void addChild(ViewBase child) {
        children.add(child);
    }

    public ViewBase findViewBaseByName(String name) {
        if (this.name != null && this.name.equals(name)) return this;
        for (ViewBase c : children) {
            ViewBase found = c.findViewBaseByName(name);
            if (found != null) return found;
        }
        return null;
    }

    public void setVisibility(int visibility) {
        nativeView.setVisibility(visibility);
    }
}
