package com.tencent.biz.pubaccount.readinjoy.view.proteus.bean;

import org.json.JSONObject;

/**
 * Stand-in for the Proteus card engine's TemplateBean (the engine is not rebuilt): a named card
 * template, its root view description, and the data last bound to it (the description then carries its values).
 */
public class TemplateBean {
    private final String styleName;
    private final ViewBean template;
    private ViewBean viewBean;
    private JSONObject data;

    public TemplateBean(String styleName, ViewBean viewBean) {
        this.styleName = styleName;
        this.template = viewBean;
        this.viewBean = viewBean;
    }

    public String getStyleName() {
        return styleName;
    }

    public ViewBean getViewBean() {
        return viewBean;
    }

    public void bindData(JSONObject data) {
        this.data = data;
        viewBean = template.bind(data);
    }

    public JSONObject getData() {
        return data;
    }
}
