/*
 * Holds the UI customization that shows or hides the gift panel's backpack tab, keyed by its tag
 * string and bound to GiftPanelComponent.
 */
package com.tencent.ilive.giftpanelcomponent_interface;

import com.tencent.ilive.uicomponent.custom.ability.VisibilityCustom;

public class GiftPanelUICustoms {

    /**
     * gift_backpack_tab_tag
     */
    public static final String GIFT_BACKPACK_TAB = "gift_backpack_tab_tag";

    /**
     * 控制礼物面板 背包 tab显示消失
     */
    public static final VisibilityCustom GIFT_BACKPACK_TAB_VISIBLE = new VisibilityCustom(GIFT_BACKPACK_TAB, GiftPanelComponent.class, 0);

}
