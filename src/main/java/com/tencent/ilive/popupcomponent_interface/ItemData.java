package com.tencent.ilive.popupcomponent_interface;

import android.graphics.drawable.Drawable;

/** One entry of the room's popup menu: its id (which action), icon and text. */
public class ItemData {
    public int dataId;
    public Drawable icon;
    public String wording;
}
