package com.tencent.biz.pubaccount.readinjoy.view.proteus.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Stand-in for the Proteus card engine's view description: a view's name, kind, content, click command and its
 * children.
 */
public class ViewBean {
    private static final Pattern DATA_NAME = Pattern.compile("\\$(\\w+)");

    public final String viewId;
    public final List<ViewBean> children = new ArrayList<>();
    /** The template's click command of this view (a name of the string table), or null. */
    public String clickEvent;
    /** "Text", "Image", or null for a plain view (a row of its children when it has any). */
    public String type;
    /** The view's text or image name in the template; each "$name" in it stands for the card data's value of name. */
    public String content;
    /** The content with the card's data put in (see bind), or null. */
    public String value;

    public ViewBean(String viewId) {
        this.viewId = viewId;
    }

    /** A copy of this tree whose values are its contents with [data]'s values put in. */
    public ViewBean bind(JSONObject data) {
        ViewBean bound = new ViewBean(viewId);
        bound.clickEvent = clickEvent;
        bound.type = type;
        if (content != null) {
            Matcher m = DATA_NAME.matcher(content);
            StringBuffer value = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(value, Matcher.quoteReplacement(data == null ? "" : data.optString(m.group(1))));
            }
            bound.value = m.appendTail(value).toString();
        }
        for (ViewBean child : children) bound.children.add(child.bind(data));
        return bound;
    }
}
