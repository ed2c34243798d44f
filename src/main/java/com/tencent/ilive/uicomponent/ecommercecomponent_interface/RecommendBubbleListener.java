package com.tencent.ilive.uicomponent.ecommercecomponent_interface;

/** Written from its implementations (ECommerceModule, AudECommerceModule). */
public interface RecommendBubbleListener {
    void onBubbleHide();
    void onBubbleShow();
}
