package com.tencent.ilive.screenswitchcomponent_interface;

/**
 * Where the screen switch button shows and which icon it shows (written from SwitchScreenModule and
 * LandSwitchScreenModule). Offsets are pixels in the button's parent.
 */
public class SwitchButtonStyle {
    public boolean show;
    public LayoutType layoutType;
    public IconStyle iconStyle;
    /** END_TOP: the button's top and its start edge's x. */
    public int top;
    public int end;
    /** LEFT_BOTTOM: the button's distance from the parent's left and bottom. */
    public int left;
    public int boom;

    public enum LayoutType {
        END_TOP, LEFT_BOTTOM
    }

    /** ICON_OUT: to full screen (landscape); ICON_IN: back to portrait. */
    public enum IconStyle {
        ICON_OUT, ICON_IN
    }
}
