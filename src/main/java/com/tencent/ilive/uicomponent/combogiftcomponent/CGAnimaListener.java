package com.tencent.ilive.uicomponent.combogiftcomponent;

/** Told when a combo banner's hide animation has ended. */
public interface CGAnimaListener {
    void onAnimationEnd();
}
