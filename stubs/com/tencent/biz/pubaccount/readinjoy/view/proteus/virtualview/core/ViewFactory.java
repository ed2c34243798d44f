package com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.TemplateBean;
import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.ViewBean;
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container;

/**
 * Stand-in for the Proteus card engine's view factory: builds a container of plain views from a template (a text or
 * image view where the description names that kind).
 */
public class ViewFactory {
    public Container inflate(VafContext context, TemplateBean template) {
        if (template == null || template.getViewBean() == null) return null;
        Container container = new Container(context.getContext());
        ViewBase root = build(context, template.getViewBean());
        container.setVirtualView(root);
        container.addView(root.getNativeView());
        return container;
    }

    private ViewBase build(VafContext context, ViewBean bean) {
        View view;
        if ("Text".equals(bean.type)) view = new TextView(context.getContext());
        else if ("Image".equals(bean.type)) view = new ImageView(context.getContext());
        else view = bean.children.isEmpty() ? new View(context.getContext()) : new LinearLayout(context.getContext());
        ViewBase vb = new ViewBase(bean.viewId, view);
        vb.setClickEvent(bean.clickEvent);
        for (ViewBean child : bean.children) {
            ViewBase c = build(context, child);
            ((LinearLayout) view).addView(c.getNativeView());
            vb.addChild(c);
        }
        return vb;
    }
}
