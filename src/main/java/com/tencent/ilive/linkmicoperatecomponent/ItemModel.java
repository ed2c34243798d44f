/*
 * Read-only description of one entry in the link-mic operation grid: the operation type reported
 * on click, a title, and an icon given both as a resource id and as a URL string.
 */
package com.tencent.ilive.linkmicoperatecomponent;

import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateClickListener;

public class ItemModel {

    private int iconResourceId;
    private String iconResourceUrl;
    private String title;
    private LinkMicOperateClickListener.OperateType type;

    /**
     * Values are stored as given; nothing is checked, so a null title or type passes through.
     */
    public ItemModel(LinkMicOperateClickListener.OperateType type, String title, int iconResourceId, String iconResourceUrl) {
        this.type = type;
        this.title = title;
        this.iconResourceId = iconResourceId;
        this.iconResourceUrl = iconResourceUrl;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public String getIconResourceUrl() {
        return iconResourceUrl;
    }

    public String getTitle() {
        return title;
    }

    public LinkMicOperateClickListener.OperateType getType() {
        return type;
    }
}
