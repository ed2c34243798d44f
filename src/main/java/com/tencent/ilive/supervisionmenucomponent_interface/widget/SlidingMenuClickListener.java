package com.tencent.ilive.supervisionmenucomponent_interface.widget;

/** Written from its implementations (BaseSupervisionMenuModule, SupervisionMenuModule, AnchorSupervisionMenuModule). */
public interface SlidingMenuClickListener {
    void onMenuItemClick(SlidingMenuItem menu);
    void onCancelItemClick();
}
