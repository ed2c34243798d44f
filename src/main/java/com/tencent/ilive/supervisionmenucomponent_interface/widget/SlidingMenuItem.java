package com.tencent.ilive.supervisionmenucomponent_interface.widget;

/** One entry of the supervision menu: its id (which action) and its text. */
public class SlidingMenuItem {
    public int mMenuId;
    public String mMenuText;

    public SlidingMenuItem(int menuId, String menuText) {
        mMenuId = menuId;
        mMenuText = menuText;
    }
}
